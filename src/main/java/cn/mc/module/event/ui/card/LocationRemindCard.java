/*
 * Builds the location-reminder card on a home card screen. inflateView creates the card body once.
 * Each updateView call clears the row container, reloads rows of type 1 from the WiFi data table,
 * and lets getCardList parse their JSON content into at most three rows. Each row gets its trigger
 * text, a rounded radius, a name, an address label and an icon from small switch helpers. Every
 * row and the "view all" link open the same location-reminder screen, and isEmpty reports whether
 * any row view was added.
 */
package cn.mc.module.event.ui.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.bean.location.LocationContentJson;
import com.elrolia.basic.bean.wifi.WifiInfo;
import com.elrolia.basic.bean.wifi.WifiLocationDataChange;
import com.elrolia.basic.calendardialog.dialog.SingleTimesSelectorDialog;
import com.elrolia.basic.table.wifi.WiFiDataDAO;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.json.GsonUtils;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class LocationRemindCard extends BaseCardView<List<LocationRemindCard>> {

    private LinearLayout llImportanceList;
    private View inflate;
    private TextView queryAll;
    private SingleTimesSelectorDialog timesSelectorDialog;
    /**
     * Converted rows from the last updateView. getCardList reads this list's size to decide on
     * dividers, so it must be assigned before getCardList runs.
     */
    private List<WifiInfo> mLocationList;
    /**
     * Parsed contents of the rows shown so far in the current pass. Its growing size drives both
     * the divider rule and the three-row limit.
     */
    private List<LocationContentJson> mLocationCardList = new ArrayList<>();

    @Override
    public void addEvent() {

    }

    public LocationRemindCard(Context context) {
        super(context);
    }

    public LocationRemindCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateView(ViewGroup cardLlLeft) {
        // llImportanceList is only assigned here and updateView dereferences it, so inflateView
        // has to run before any update.
        inflate = LayoutInflater.from(mContext).inflate(R.layout.card_event, null);
        llImportanceList = inflate.findViewById(R.id.ll_importance_list);
        cardLlLeft.addView(inflate);

        queryAll = inflate.findViewById(R.id.tv_query_all);
        queryAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpDetail();
            }
        });
    }

    @Override
    public void jumpDetail() {
        JumpUtils.toLocationRemindMainActivity(mContext);
    }

    @Override
    protected int getEmptyContent() {
        return R.string.no_location_event;
    }

    @Override
    public Bitmap getCardBitmap() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.find_location);
    }

    @Override
    public int getCardTitle() {
        return R.string.event_location_remind_position;
    }

    @Override
    public void updateView(List<LocationRemindCard> cards) {
        LogUtils.i("updateView提醒更新", "更新数据");
        llImportanceList.removeAllViews();
        // Rows come from the local table, not from the method argument. An empty result shows the
        // placeholder and leaves the container without rows.
        mLocationList = WifiLocationDataChange.tableToWifiLocationInfoList(WiFiDataDAO.getInstance().queryDataByType(1));
        if (!ListUtils.isEmpty(mLocationList)) {
            getCardList();
            layoutTvEmpty.setVisibility(View.GONE);
        } else {
            layoutTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void getCardList() {
        // Cleared so that counts from an earlier update do not leak into the divider and limit
        // checks below.
        mLocationCardList.clear();
        for (WifiInfo info : mLocationList) {
            // Rows that are null, have no content JSON or have status 1 are skipped and do not
            // count toward the limit of three.
            if (info == null || TextUtils.isEmpty(info.getContentJson()) || info.getStatus() == 1) {
                continue;
            }
            String contentJson = info.getContentJson();
            LocationContentJson locationContentJson = GsonUtils.fromJson(contentJson, LocationContentJson.class);

            mLocationCardList.add(locationContentJson);

            View inflate = LayoutInflater.from(mContext).inflate(R.layout.event_item_location, null);
            TextView tvLocationRemindType = inflate.findViewById(R.id.tv_location_remind_type);
            TextView tvLocationScope = inflate.findViewById(R.id.tv_location_scope);
            TextView tvCustomName = inflate.findViewById(R.id.tv_custom_name);
            TextView tvLocationRemindAddress = inflate.findViewById(R.id.tv_location_remind_address);
            ImageView imgLocationType = inflate.findViewById(R.id.img_location_type);
            TextView tvLine = inflate.findViewById(R.id.tv_line);

            // mLocationCardList already includes this row, so its size is this row's 1-based
            // position. The divider is hidden on the third row, or when every entry so far was
            // kept and this is the last one. With five kept entries the third row loses its line;
            // with two entries the second does.
            if (mLocationList.size() == mLocationCardList.size() || mLocationCardList.size() == 3) {
                tvLine.setVisibility(View.GONE);
            }
            tvLocationRemindType.setText(getRemindText(locationContentJson.getLocationType()));
            // Round the distance to the nearest ten metres
            double temp = (double) ((int) (locationContentJson.getDistance() / 10)) * 10 + (locationContentJson.getDistance() % 10 >= 5 ? 10f : 0f);
            // Worked example: a distance of 1235 gives 123 * 10 plus 10 for the remainder 5, so
            // 1240. That is at least 1000, so it is shown as 1240 / 1000 rounded half-up to two
            // places, 1.24, with the kilometre pattern. A distance of 994 gives 990 and is shown
            // as the integer 990 with the metre pattern.
            tvLocationScope.setText(MessageFormat.format(temp < 1000 ? "半径{0}米" : "半径{0}千米", temp < 1000 ? (int) temp : new BigDecimal((float) temp / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
            // Super-bell entries get styled text from the shared helper, which is passed the
            // enabled flag and a fixed 3 as its last argument.
            if (locationContentJson.isSuperBell()) {
                tvCustomName.setText(com.elrolia.basic.utils.text.TextUtils.setStrongBellText(mContext, locationContentJson.getIntroduce(), locationContentJson.isEnable(), 3));
            } else {
                tvCustomName.setText(locationContentJson.getIntroduce());
            }
            tvLocationRemindAddress.setText(getRemarkName(locationContentJson));
            setLocationTypeImgShow(imgLocationType, locationContentJson.getLocationType());
            inflate.setOnClickListener(v -> jumpDetail());
            llImportanceList.addView(inflate);
            // Stops after the third added row, so the card shows at most three reminders however
            // many rows the table holds.
            if (mLocationCardList.size() == 3) {
                break;
            }
        }
    }

    /**
     * Maps the mark type to the address label. Type 0 uses the stored position, with a fixed
     * fallback text when it is blank. Type 3 uses the user's own mark, and 1, 2 and 4 use fixed
     * place names. Any other value yields null, which setText shows as empty text.
     */
    private String getRemarkName(LocationContentJson info) {
        switch (info.getMarkType()) {
            case 0:
                return !TextUtils.isEmpty(info.getPosition()) ? info.getPosition() : "未设置";
            case 1:
                return "家";
            case 2:
                return "公司";
            case 3:
                return info.getMark();
            case 4:
                return "学校";
        }
        return null;
    }

    /**
     * Only types 0 to 2 set an icon; any other value leaves whatever image the item layout
     * declares.
     */
    private void setLocationTypeImgShow(ImageView imgLocationType, int locationType) {
        switch (locationType) {
            case 0:
                imgLocationType.setImageResource(R.drawable.event_remind_img_arrive);
                break;
            case 1:
                imgLocationType.setImageResource(R.drawable.event_remind_leave);
                break;
            case 2:
                imgLocationType.setImageResource(R.drawable.event_remind_leave_and_arrive);
                break;
        }
    }

    /**
     * Chooses the repeat text for a reminder. When both values are zero the view is hidden. A
     * positive count with no interval, or a count of exactly one, shows only the count. A count
     * above one with a positive interval adds the interval in minutes, for example count 3 and
     * interval 5 shows both numbers. Other combinations, such as a zero count with a positive
     * interval, make the view visible but leave its text unchanged.
     */
    private void setRemindTimeShow(LocationContentJson locationContentJson, TextView tvRemindTimeShow) {
        int cycleInterval = locationContentJson.getCycleInterval(); // 间隔时间
        int cycleCount = locationContentJson.getCycleCount(); // 次数
        if (cycleInterval == 0 && cycleCount == 0) {
            tvRemindTimeShow.setVisibility(View.GONE);
            tvRemindTimeShow.setText("无");
        } else {
            tvRemindTimeShow.setVisibility(View.VISIBLE);
            if (cycleCount > 0 && cycleInterval == 0) {
                tvRemindTimeShow.setText(MessageFormat.format("触发时提醒{0}次", cycleCount));
            } else if (cycleCount > 0 && cycleInterval > 0) {
                if (cycleCount == 1) {
                    tvRemindTimeShow.setText(MessageFormat.format("触发时提醒{0}次", cycleCount));
                } else {
                    tvRemindTimeShow.setText(MessageFormat.format("触发时提醒{0}次，每次间隔{1}分钟", cycleCount, cycleInterval));
                }
            }
        }
    }

    /**
     * Unknown types fall back to the arrival text, the same as type 0.
     */
    private String getRemindText(int locationType) {
        switch (locationType) {
            case 0:
                return mContext.getResources().getString(R.string.event_location_remind_arrival);
            case 1:
                return mContext.getResources().getString(R.string.event_location_remind_leaving);
            case 2:
                return mContext.getResources().getString(R.string.event_location_remind_arrival_and_leaving);
            default:
                return mContext.getResources().getString(R.string.event_location_remind_arrival);
        }
    }

    @Override
    public boolean isEmpty() {
        // Null before inflateView has run; otherwise empty means the last update added no rows.
        return llImportanceList == null || llImportanceList.getChildCount() < 1;
    }
}
