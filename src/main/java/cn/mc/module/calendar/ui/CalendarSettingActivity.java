/*
 * Serves two settings screens, chosen in create from the "from_type" extra. In reminder mode,
 * observers are attached and the view model loads the festival settings; each non-null result
 * rebuilds the on/off switch and one row per festival type, a toggle sends the loaded fields back
 * with the new flag, and a FestivalModify event reloads. In calendar mode, the current first
 * weekday comes from McImConstants.START_DAY, and a popup offers a new one. The choice arrives as
 * a SelectWeekStartDay event, which updates the global, the stored settings of tab "2" and the
 * server. EventBus registration spans create to onDestroy.
 */
package cn.mc.module.calendar.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.FestivalSetBean;
import cn.mc.module.calendar.bean.SetFieldsBean;
import cn.mc.module.calendar.bean.request.RequestFestivalSetBean;
import cn.mc.module.calendar.model.SettingViewModel;

import com.google.gson.Gson;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.SmartNavigationActivity;
import com.elrolia.basic.bean.appsetting.CalenderSettingBean;
import com.elrolia.basic.bean.appsetting.FestivalTypeBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.utils.AppSettingHttpUtil;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.WeekStartDayPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 万年历设置 / 节日提醒设置。"from_type" picks the part shown: SmartNavigationActivity.REMIND the
 * festival reminders (on/off and the festivals of each type), any other value the calendar
 * settings (first day of the week, kept in the app settings of tab "2"); "title" overrides the
 * screen title.
 */
public class CalendarSettingActivity extends BaseAacActivity<SettingViewModel> {

    /**
     * Tab id of the stored app-settings row that holds the calendar settings.
     */
    private static final String CALENDAR_TAB_ID = "2";

    private int mFromType;
    private TextView mTvFirstDay;
    private CompoundButton mSwFestivalRemind;
    private LinearLayout mFestivalTypes;
    private WeekStartDayPopup mWeekStartDayPopup;
    /**
     * Last settings loaded with non-null data; the switch listener that reads it is only installed
     * after it is set.
     */
    private FestivalSetBean mFestivalSetBean;

    public static void startAt(Context context) {
        // With no mode given, the reminder part opens.
        startAt(context, SmartNavigationActivity.REMIND);
    }

    public static void startAt(Context context, int fromType) {
        Intent intent = new Intent(context, CalendarSettingActivity.class);
        intent.putExtra("from_type", fromType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_setting_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Registered in both modes, since each mode handles one of the two subscribed events.
        EventBus.getDefault().register(this);
        // A missing extra defaults to SETTING, which shows the calendar settings part.
        mFromType = getIntent().getIntExtra("from_type", SmartNavigationActivity.SETTING);
        boolean remind = mFromType == SmartNavigationActivity.REMIND;
        String title = getIntent().getStringExtra("title");
        // A non-empty "title" extra wins; otherwise the title follows the mode.
        setTitle(!TextUtils.isEmpty(title) ? title : remind ? "节日提醒" : "万年历设置");
        mTvFirstDay = findViewById(R.id.tv_first_day);
        mSwFestivalRemind = findViewById(R.id.sw_festival_remind);
        mFestivalTypes = findViewById(R.id.ll_festival_types);
        findViewById(R.id.ll_calendar_setting).setVisibility(remind ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_remind_setting).setVisibility(remind ? View.VISIBLE : View.GONE);
        if (remind) {
            addObserver();
            mViewmodel.getFestivalSet();
        } else {
            // Only START_DAY_SUN shows Sunday; any other value shows Monday.
            mTvFirstDay.setText(McImConstants.START_DAY == McImConstants.START_DAY_SUN ? "星期日" : "星期一");
            findViewById(R.id.ll_first_day).setOnClickListener(v -> {
                // The popup is built on the first tap and reused afterwards.
                if (mWeekStartDayPopup == null) {
                    mWeekStartDayPopup = new WeekStartDayPopup(this);
                }
                // The current label is passed so the popup can mark the current choice.
                mWeekStartDayPopup.setCurrentItem(mTvFirstDay.getText().toString());
                mWeekStartDayPopup.showAsDropDown(mTvFirstDay);
            });
        }
    }

    private void addObserver() {
        mViewmodel.mFestivalSetBeanRxLiveData.observeData(this, new Observer<FestivalSetBean>() {
            @Override
            public void onChanged(@Nullable FestivalSetBean bean) {
                // A null result or one without data is ignored, leaving the previous rows and
                // mFestivalSetBean as they were.
                if (bean == null || bean.data == null) {
                    return;
                }
                mFestivalSetBean = bean;
                showRemindSetting();
            }
        });
        mViewmodel.mSaveBeanRxLiveData.observeState(this, state -> {
            // Only an error state shows a message; a successful save is silent.
            if (state != null && state.isError()) {
                ToastUtils.showShort("无法连接网络，请稍后再试");
            }
        });
    }

    private void showRemindSetting() {
        SetFieldsBean fields = mFestivalSetBean.data.setFields;
        // The listener is removed while the switch is set from loaded data, so that setChecked
        // does not call saveRemindEnable and send a save; it is attached again afterwards.
        mSwFestivalRemind.setOnCheckedChangeListener(null);
        // Missing fields show as off.
        mSwFestivalRemind.setChecked(fields != null && fields.enable);
        mSwFestivalRemind.setOnCheckedChangeListener((buttonView, isChecked) -> saveRemindEnable(isChecked));
        // Rows are cleared before the empty check, so an empty type list leaves no old rows
        // behind.
        mFestivalTypes.removeAllViews();
        if (ListUtils.isEmpty(mFestivalSetBean.data.festivalType)) {
            return;
        }
        for (FestivalTypeBean type : mFestivalSetBean.data.festivalType) {
            View row = LayoutInflater.from(this).inflate(R.layout.calendar_setting_festival_type_item, mFestivalTypes, false);
            ((TextView) row.findViewById(R.id.tv_festival_type)).setText(type.getName());
            // Each row opens ChoiceActivity for its type; festivalModify reloads these settings
            // when a FestivalModify event arrives.
            row.setOnClickListener(v -> ChoiceActivity.startAct(this, type.getName(), type.getId()));
            mFestivalTypes.addView(row);
        }
    }

    /**
     * Sends the loaded reminder fields back with the new on/off state.
     */
    private void saveRemindEnable(boolean enable) {
        // The new flag is also written into the loaded fields, so a later toggle sends the current
        // state.
        SetFieldsBean loaded = mFestivalSetBean.data.setFields;
        RequestFestivalSetBean.SetFieldsBean fields = new RequestFestivalSetBean.SetFieldsBean();
        fields.setEnable(enable);
        // With no loaded fields, the request carries only the enable flag.
        if (loaded != null) {
            loaded.enable = enable;
            fields.setByEmail(loaded.byEmail);
            fields.setByWeixin(loaded.byWeixin);
            fields.setStrategy(loaded.strategy);
            fields.setInterval(loaded.interval);
            fields.setCount(loaded.count);
            fields.setTimes(loaded.times);
            fields.setPrealertTimes(loaded.prealertTimes);
            fields.setRing(loaded.ring);
        }
        RequestFestivalSetBean request = new RequestFestivalSetBean();
        request.setSetId(mFestivalSetBean.data.setId);
        request.setSetFields(fields);
        mViewmodel.saveSet(request.toJson());
    }

    /**
     * The chosen first day ("星期日"/"星期一", from WeekStartDayPopup) is stored in the calendar
     * settings and sent; the calendars take it from the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectWeekStartDay(RxEvent.SelectWeekStartDay event) {
        mTvFirstDay.setText(event.startDay);
        // Any label other than "星期一" is stored as Sunday.
        int firstDay = "星期一".equals(event.startDay) ? McImConstants.START_DAY_MON : McImConstants.START_DAY_SUN;
        McImConstants.START_DAY = firstDay;
        AppCarSetting setting = AppCarSettingDAO.getInstance().queryDataByTabId(CALENDAR_TAB_ID);
        CalenderSettingBean conf = null;
        setting.tabId = CALENDAR_TAB_ID;
        // An existing conf is parsed so that its other settings survive and only firstDay changes;
        // an empty conf starts from a new bean.
        if (!TextUtils.isEmpty(setting.conf)) {
            conf = new Gson().fromJson(setting.conf, CalenderSettingBean.class);
        }
        if (conf == null) {
            conf = new CalenderSettingBean();
        }
        conf.setFirstDay(firstDay);
        // Written back into the row's conf as JSON before the row is stored and the tab is sent.
        setting.conf = new Gson().toJson(conf);
        AppSettingHttpUtil.updateSettingState(setting);
        AppCarSettingDAO.getInstance().insertAppSetting(setting);
        AppSettingHttpUtil.updateSetting(this, CALENDAR_TAB_ID);
    }

    /**
     * A festival type's choice was saved: reload the reminder settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void festivalModify(RxEvent.FestivalModify event) {
        // In calendar mode there are no reminder observers and nothing to reload, so the event is
        // ignored.
        if (mFromType == SmartNavigationActivity.REMIND) {
            mViewmodel.getFestivalSet();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered so EventBus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
