package cn.mc.module.calendar.ui.fr;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.custome.SetTopViewInterface;
import cn.mc.module.calendar.iml.ICalendarTopView;
import cn.mc.module.calendar.model.FestivalViewModel;
import cn.mc.module.calendar.ui.CalendarCalculatorActivity;
import cn.mc.module.calendar.ui.HolidayAndFestivalActivity;
import cn.mc.module.calendar.ui.HolidayListActivity;
import cn.mc.module.calendar.ui.HoroscopeDetailsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Grid of fixed calendar tools; each tap is routed by the tool's id, not by its position.
 */
public class FrCalendarMore extends BaseAacFragment<FestivalViewModel> {

    @Retention(RetentionPolicy.SOURCE)
    @interface ToolsId {
    }

    /**
     * These ids are what click handling compares against, so reordering TOOLS_BEANS does not
     * change where a tap leads.
     */
    private static final int ID_FESTIVAL = 0, ID_HOROSCOPE = 1, ID_CALCULATE = 2, ID_HOLIDAY = 3;

    private static final List<ToolsBean> TOOLS_BEANS = Arrays.asList(
            new ToolsBean("节日节气", R.drawable.calendar_icon_festival, ID_FESTIVAL),
            new ToolsBean("星座运势", R.drawable.calendar_icon_horoscope, ID_HOROSCOPE),
            new ToolsBean("日期计算器", R.drawable.calendar_icon_calculate, ID_CALCULATE),
            new ToolsBean("放假安排", R.drawable.calendar_icon_holiday, ID_HOLIDAY)
    );


    @Override
    protected int getLayoutId() {
        return R.layout.calendar_fragment_more;
    }

    private ICalendarTopView mICalendarTopView;

    @Override
    protected void initData() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.calendar_more_tools);
        // Three columns, so the four tools lay out as a row of three and a row of one.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        if (getActivity() instanceof SetTopViewInterface) {
            mICalendarTopView = ((SetTopViewInterface) getActivity()).getTopView();
        }

        BaseQuickAdapter adapter = new BaseQuickAdapter<ToolsBean, BaseViewHolder>(R.layout.calendar_tools_item, TOOLS_BEANS) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ToolsBean item) {
                helper.setText(R.id.tools_title, item.title);
                helper.setImageResource(R.id.tools_icon, item.icon);
                View dot = helper.getView(R.id.unread_dot);
                // Hidden first because holders are recycled; only the holiday row can show the dot
                // again.
                dot.setVisibility(View.GONE);
                if (item.id == ID_HOLIDAY) {
                    // NEW_HOLIDAY_DATA holds a JSON map of Integer to Boolean read flags; the dot
                    // shows when any entry is false.
                    String holidayMapString = SPUtils.getInstance().getString("NEW_HOLIDAY_DATA");
                    if (!TextUtils.isEmpty(holidayMapString)) {
                        Type type = new TypeToken<Map<Integer, Boolean>>() {
                        }.getType();
                        Map<Integer, Boolean> holidayMap = new Gson().fromJson(holidayMapString, type);
                        boolean isAllRead = true;
                        for (Map.Entry<Integer, Boolean> entry : holidayMap.entrySet()) {
                            // A null value here would throw when unboxed, so every stored entry
                            // must hold true or false.
                            if (!entry.getValue()) {
                                isAllRead = false;
                                break;
                            }
                        }
                        dot.setVisibility(isAllRead ? View.GONE : View.VISIBLE);
                    }
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<ToolsBean> datas = adapter.getData();
            if (datas.get(position).id == ID_FESTIVAL) {
                HolidayAndFestivalActivity.start(getContext(), 0);
            } else if (datas.get(position).id == ID_HOROSCOPE) {
                Long birth = null;
                if (LoginInfo.getInstance(getContext()).isLogin()) {
                    birth = UserInfo.getInstance().getUserInfo().getBirthday();
                }
                // Uses the logged-in user's birthday, or the current time when not logged in or no
                // birthday is set.
                String constellation = DateUtil.getConstellationByDate(birth == null ? System.currentTimeMillis() : birth);
                if (!TextUtils.isEmpty(constellation)) {
                    // The constellation string is expected to hold at least one "-", and the part
                    // after the first "-" must parse as an integer, or this throws.
                    String[] split = constellation.split("-");
                    HoroscopeDetailsActivity.start(getContext(), String.format(Locale.CHINESE, ApiConstant.CALENDAR_HOROSCOPE, 1, Integer.parseInt(split[1]), 1));
                }
            } else if (datas.get(position).id == ID_CALCULATE) {
                CalendarCalculatorActivity.start(getContext());
            } else if (datas.get(position).id == ID_HOLIDAY) {
                // Opening the holiday list marks every stored flag as read, saves the map, redraws
                // this row to hide its dot and posts that no new holiday data remains.
                String holidayMapString = SPUtils.getInstance().getString("NEW_HOLIDAY_DATA");
                if (!TextUtils.isEmpty(holidayMapString)) {
                    Type type = new TypeToken<Map<Integer, Boolean>>() {
                    }.getType();
                    Map<Integer, Boolean> holidayMap = new Gson().fromJson(holidayMapString, type);
                    for (Map.Entry<Integer, Boolean> entry : holidayMap.entrySet()) {
                        entry.setValue(true);
                    }
                    SPUtils.getInstance().put("NEW_HOLIDAY_DATA", new Gson().toJson(holidayMap));
                    adapter.notifyItemChanged(position);
                    EventBus.getDefault().post(new RxEvent.HasNewHolidayData(false));
                }
                // Runs whether or not any stored read flags were found.
                HolidayListActivity.start(getContext());
            }
        });
    }


    @Override
    protected void lazyLoadData() {
    }

    private static class ToolsBean {
        public String title;
        @DrawableRes
        public int icon;
        public int id;

        ToolsBean(String title, int icon, int id) {
            this.title = title;
            this.icon = icon;
            this.id = id;
        }
    }
}
