/*
 * Home-page card that lists WiFi-triggered reminders, reading them from the local WiFi table
 * instead of the list passed to updateView. updateView loads type 2 records, toggles the empty
 * layout, and getCardList parses each usable record's JSON into a row, stopping at three rows.
 * Every row and the "view all" link open the same WiFi remind main screen, and addEvent does
 * nothing for this card.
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
import com.elrolia.basic.bean.wifi.WifiContentJson;
import com.elrolia.basic.bean.wifi.WifiInfo;
import com.elrolia.basic.bean.wifi.WifiLocationDataChange;
import com.elrolia.basic.calendardialog.dialog.SingleTimesSelectorDialog;
import com.elrolia.basic.table.wifi.WiFiDataDAO;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.json.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiRemindCard extends BaseCardView<List<WifiRemindCard>> {

    private TextView queryAll;
    private LinearLayout llImportanceList;
    private View inflate;
    /**
     * Raw records loaded on each update; getCardList reads it and compares sizes against it.
     */
    private List<WifiInfo> mWifiInfoList;
    private SingleTimesSelectorDialog timesSelectorDialog;
    /**
     * Parsed entries for the rows built so far; cleared on each rebuild and used to count rows
     * toward the limit of three.
     */
    private List<WifiContentJson> mWifiCardList = new ArrayList<>();

    public WifiRemindCard(Context context) {
        super(context);
    }

    public WifiRemindCard(Context contexy, @Nullable AttributeSet attrs) {
        super(contexy, attrs);
    }

    @Override
    public void inflateView(ViewGroup group) {
        inflate = LayoutInflater.from(mContext).inflate(R.layout.card_event, null);
        llImportanceList = inflate.findViewById(R.id.ll_importance_list);
        group.addView(inflate);
        queryAll = inflate.findViewById(R.id.tv_query_all);
        queryAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDetail();
            }
        });
    }


    @Override
    public void addEvent() {
    }

    @Override
    public void jumpDetail() {
        JumpUtils.toWifiRemindMainActivity(mContext);
    }

    @Override
    protected int getEmptyContent() {
        return R.string.no_wifi_event;
    }

    @Override
    public Bitmap getCardBitmap() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.find_wifi);
        return bitmap;
    }

    @Override
    public int getCardTitle() {
        return R.string.event_wifi_remind_position;
    }

    @Override
    public void updateView(List<WifiRemindCard> list) {
        LogUtils.i("updateView提醒更新", "更新数据");
        llImportanceList.removeAllViews();

        mWifiInfoList = WifiLocationDataChange.tableToWifiLocationInfoList(WiFiDataDAO.getInstance().queryDataByType(2));

        // The empty layout is shown only when the query returns no records; records that are all
        // skipped later still hide it.
        if (!ListUtils.isEmpty(mWifiInfoList)) {
            getCardList();
            layoutTvEmpty.setVisibility(GONE);
        } else {
            layoutTvEmpty.setVisibility(VISIBLE);
        }


    }

    private void getCardList() {
        mWifiCardList.clear();
        for (WifiInfo wifiInfo : mWifiInfoList) {
            // Skips null records, records without JSON content and records whose status is 1, so
            // these neither count toward the three-row limit nor get a row.
            if (wifiInfo == null || TextUtils.isEmpty(wifiInfo.getContentJson())
                    || wifiInfo.getStatus() == 1) {
                continue;
            }
            WifiContentJson wifiContentJson = GsonUtils.fromJson(wifiInfo.getContentJson(), WifiContentJson.class);
            mWifiCardList.add(wifiContentJson);
            View view = LayoutInflater.from(mContext).inflate(R.layout.event_item_wifi, null);
            TextView tvWifiRemindState = view.findViewById(R.id.tv_wifi_remind_state);
            TextView tvCustomName = view.findViewById(R.id.tv_custom_name);
            TextView tvWifiRemindTime = view.findViewById(R.id.tv_wifi_remind_time);
            TextView tvWifiName = view.findViewById(R.id.tv_wifi_name);
            TextView tvLine = view.findViewById(R.id.tv_line);
            ImageView imgWifiState = view.findViewById(R.id.img_wifi_state);

            // The divider is hidden when the parsed count equals the number of loaded records or
            // reaches three; with five records none skipped, the third row has no line.
            if (mWifiInfoList.size() == mWifiCardList.size() || mWifiCardList.size() == 3) {
                tvLine.setVisibility(View.GONE);
            }
            // The same "wifidog_breakOff" check on the icon sets both this disconnect/connect
            // label and the state image below.
            tvWifiRemindState.setText(wifiContentJson.getIcon().contains("wifidog_breakOff") ? "断开时提醒" : "连接时提醒");
            if (wifiContentJson.isSuperBell()) {
                tvCustomName.setText(com.elrolia.basic.utils.text.TextUtils.setStrongBellText(mContext, wifiContentJson.getIntroduce(), wifiContentJson.isEnable(), 3));
            } else
                tvCustomName.setText(wifiContentJson.getIntroduce());

            view.setOnClickListener(v -> {
                jumpDetail();
            });

            // A span of at least 86340 seconds counts as all day, so 0 to 86340 shows the all-day
            // label, while 28800 to 64800 shows both times joined by a tilde.
            if (wifiContentJson.getEndTime() - wifiContentJson.getStartTime() >= 24 * 3600 - 60) {
                tvWifiRemindTime.setText("全天");

            } else
                tvWifiRemindTime.setText(TimeUtils.secondToTime(wifiContentJson.getStartTime()) + "~" + TimeUtils.secondToTime(wifiContentJson.getEndTime()));

            if (!TextUtils.isEmpty(wifiContentJson.getWifiName())) {
                String wifiName = wifiContentJson.getWifiName();
                // Several networks are stored in one string joined by "♥"; "A♥B" splits into 2 and
                // shows "2个WiFi", a single name is shown as is, and an empty name shows the
                // any-WiFi label.
                String[] wifiNameList = wifiName.split("♥");
                int len = wifiNameList.length;
                tvWifiName.setText(len > 1 ? len + "个WiFi" : wifiContentJson.getWifiName());
            } else {
                tvWifiName.setText("任意WiFi");
            }
            // The connect image is set first and replaced only for disconnect reminders.
            imgWifiState.setImageResource(R.drawable.img_wifi_connect_bg);
            if (wifiContentJson.getIcon().contains("wifidog_breakOff")) {
                imgWifiState.setImageResource(R.drawable.img_wifi_disconnect_bg);
            }

            llImportanceList.addView(view);
            // The check comes after addView, so the third row is added before the loop stops.
            if (mWifiCardList.size() == 3) {
                //最多只显示3个
                break;
            }
        }

    }

    @Override
    public boolean isEmpty() {
        return llImportanceList == null || llImportanceList.getChildCount() < 1;
    }
}
