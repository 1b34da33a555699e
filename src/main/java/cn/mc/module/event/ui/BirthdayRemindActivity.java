/*
 * Hosts a two-page calendar screen: a schedule page (BirthdayScheduleFragment) and a
 * birthday/anniversary list page (BirthdayRemindFragment), held in a pager that cannot be swiped
 * and is switched only by the bottom tabs. The top segmented bar follows the page. The schedule
 * page shows day/week/month plus a back-to-today button, which appears only when the shown date is
 * not today. The list page shows birthday/anniversary. The fragments call back through
 * getTodayActivity and getCurrentTab to keep these bars in step. Long-pressing the new-event
 * button records speech and publishes the recognised text over MQTT, tagged with a timestamp
 * token. The reply comes back through EventBus, is matched on that token, and opens
 * EventCreateActivity prefilled.
 */
package cn.mc.module.event.ui;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;
import cn.mc.module.event.R;
import com.elrolia.basic.adapter.BaseSimplePagerAdapter;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.base.SmartNavigationActivity;
import com.elrolia.basic.bean.SmartNavigationBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.request.MqttRequest;
import com.elrolia.basic.bean.smart.MqttEvent;
import com.elrolia.basic.bean.smart.MqttEventResult;
import com.elrolia.basic.data.PublicRequestApi;
import com.elrolia.basic.mqtt.paho.MQTTPahoManager;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.views.NoScrollViewPager;
import com.elrolia.basic.views.voice.CustomVoiceMask;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 日历页面
 */
public class BirthdayRemindActivity extends SmartNavigationActivity<EventListViewModel> implements View.OnClickListener, BirthdayScheduleFragment.isTodayInterface,
        BirthdayRemindFragment.isCurrentTabInterface, SmartNavigationActivity.FullScreenAdaptation {

    /**
     * Request code handed to isPermissionsAllGranted when storage and microphone are needed before
     * voice recording.
     */
    public static final int RECORDAUDIO_EXTERNAL_STORAGE = 200;

    private SegmentTabLayout mSegmentTabLayoutSchedule;
    private SegmentTabLayout mSegmentTabLayoutList;//切换日程列表

    private ImageView ivSchedule;
    private ImageView ivEvent;
    private ImageView ivNewEvent;
    private TextView tvSchedule;
    private TextView tvEvent;
    private LinearLayout llSchedule;
    private LinearLayout llEvent;
    private LinearLayout llToday;
    private ConstraintLayout csLayout;
    private NoScrollViewPager viewPager;

    private BirthdayScheduleFragment birthdayScheduleFragment;
    private BirthdayRemindFragment birthdayRemindFragment;
    private BaseSimplePagerAdapter birthdayPagerAdapter;
    /**
     * Last value given to isShowToday; kept so setCurrentBottomTab can restore the today button
     * when the schedule page comes back.
     */
    private boolean isTodayFlag;
    /**
     * Event type passed to EventCreateActivity: 1 while the list's first tab is selected, 2 for
     * the second; starts at 1 to match the list tab selected at start.
     */
    private int mCurrentType = 1;
    /**
     * From the "noticeTime" extra, 0 when absent; becomes the schedule fragment's begin time.
     */
    private long mNoticeTime;

    private String[] mScheduleTitles = {"日", "周", "月"};
    private String[] mRemindListTitles = {"生日", "纪念日"};

    private List<BaseAacFragment> birthdayFragmentList = new ArrayList<>();
    /**
     * Page to open from the "index" extra: 0 for schedule, 1 for list; any other value leaves the
     * page that the start-up click chose.
     */
    private int mIndex;
    private CustomVoiceMask customVoiceMask;
    /**
     * Token of the pending voice request: the send time in milliseconds, cleared once the matching
     * reply has opened the editor.
     */
    private String identify;
    private View vBottomMargin;
    private List<SmartNavigationBean> objects;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_birthday_remind;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Extras must be read before initUI, which passes mNoticeTime to the schedule fragment and
        // posts the mIndex switch.
        initIntent();
        initUI();
        initListener();
    }

    private void initIntent() {
        mNoticeTime = getIntent().getLongExtra("noticeTime", 0L);
        mIndex = getIntent().getIntExtra("index", 0);
    }

    public static void start(Context activity, long time, int index) {
        Bundle extras = new Bundle();
        // These keys must match the ones initIntent reads.
        extras.putLong("noticeTime", time);
        extras.putInt("index", index);
        ActivityUtils.startActivity(extras, activity, EventRemindActivity.class);
    }

    private void initUI() {
        PublicRequestApi.reportrRecently(21);
        setStatusBarisDark(true);
        addStatusView(contentLayout, R.color.tool_bar_color);
        mSegmentTabLayoutSchedule = findViewById(R.id.title_selected_schedule);
        mSegmentTabLayoutList = findViewById(R.id.title_selected_list);
        llToday = findViewById(R.id.ll_today);
        ivSchedule = findViewById(R.id.iv_schedule);
        ivEvent = findViewById(R.id.iv_event);
        ivNewEvent = findViewById(R.id.iv_new_event);
        tvSchedule = findViewById(R.id.tv_schedule);
        tvEvent = findViewById(R.id.tv_event);
        llSchedule = findViewById(R.id.ll_schedule);
        llEvent = findViewById(R.id.ll_event);
        vBottomMargin = findViewById(R.id.v_bottom_margin);
        csLayout = findViewById(R.id.cs_layout);

        viewPager = findViewById(R.id.view_pager);
        customVoiceMask = findViewById(R.id.voice_mask);
        customVoiceMask.setVoiceContentStyle(2);
        setBottomToolsMargin();

        birthdayScheduleFragment = new BirthdayScheduleFragment();
        birthdayRemindFragment = new BirthdayRemindFragment();
        birthdayScheduleFragment.setBeginTime(mNoticeTime);

        //加入fragment到集合中
        birthdayFragmentList.add(birthdayScheduleFragment);
        birthdayFragmentList.add(birthdayRemindFragment);

        // List order fixes the page numbers, 0 for schedule and 1 for list, which onNoDoubleClick
        // and isShowToday rely on.
        birthdayPagerAdapter = new BaseSimplePagerAdapter(getSupportFragmentManager(), birthdayFragmentList);
        viewPager.setAdapter(birthdayPagerAdapter);
        viewPager.setNoScroll(true);

        // Posted, so it runs after create has finished, including the performClick in initListener
        // that selects the schedule page; with mIndex 1 this later call switches to the list page.
        viewPager.post(() -> {
            if (mIndex == 0) {
                // The pager is moved first because setCurrentBottomTab, through isShowToday, reads
                // the current page.
                viewPager.setCurrentItem(0);
                setCurrentBottomTab(true, false);
            } else if (mIndex == 1) {
                viewPager.setCurrentItem(1);
                setCurrentBottomTab(false, true);
            }
        });

        mSegmentTabLayoutSchedule.setTabData(mScheduleTitles);
        mSegmentTabLayoutList.setTabData(mRemindListTitles);
        mSegmentTabLayoutSchedule.setCurrentTab(0);
        mSegmentTabLayoutList.setCurrentTab(0);
    }

    @Override
    public List<SmartNavigationBean> getMenuList() {
        if (objects == null) {
            objects = new ArrayList<>();
        }
        objects.add(new SmartNavigationBean("日历设置", R.drawable.tool_smart_setting, EVENT));
        objects.add(new SmartNavigationBean("搜索", R.drawable.tool_smart_search, SEARCH));
        return objects;
    }

    @Override
    public void menuClick(int index) {
        if (SEARCH == index) {
            EventSearchActivity.start(0);
        } else if (EVENT == index) {
            JumpUtils.toCalendarSettingActivity(mActivity, EVENT, "日历设置");
        }
    }

    @Override
    protected View getUI() {
        return LayoutInflater.from(this).inflate(R.layout.activity_birthday_remind, null);
    }

    private void initListener() {
        llSchedule.setOnClickListener(this);
        llEvent.setOnClickListener(this);
        ivNewEvent.setOnClickListener(this);
        //首次启动时选中第一个tab
        llSchedule.performClick();
        llToday.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passing the current time makes isShowToday hide the button; the fragment is then
                // told to return to today and other views refresh through
                // RxEvent.RefreshTodayView.
                getTodayActivity(System.currentTimeMillis());
                birthdayScheduleFragment.isBackToday();
                EventBus.getDefault().post(new RxEvent.RefreshTodayView());
            }
        });

        mSegmentTabLayoutSchedule.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (birthdayScheduleFragment != null) {
                    // Position 0, 1 or 2 (day, week, month) reaches the schedule fragment 300 ms
                    // after the tab is picked.
                    mSegmentTabLayoutSchedule.postDelayed(() -> birthdayScheduleFragment.setEventType(position), 300);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mSegmentTabLayoutList.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 gives type 1 and tab 1 gives type 2; the list pager is then moved and
                // reports back through getCurrentTab with the same position.
                if (position == 0) {
                    mCurrentType = 1;
                } else if (position == 1) {
                    mCurrentType = 2;
                }
                birthdayRemindFragment.updateViewPager(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        ivNewEvent.setOnLongClickListener(view -> {
            roundZoomViewLongClickDown();
            return false;
        });

        customVoiceMask.setOnVoiceListener(new CustomVoiceMask.OnVoiceListener() {
            @Override
            public void onVoiceResult(String result, String resultPath) {
                // A newer recording replaces the token, so a late reply to an older one no longer
                // matches and is ignored.
                identify = System.currentTimeMillis() + "";
                String publicData = new MqttRequest("1,2", result, "event_text_analysis", identify).toJson2();
                MQTTPahoManager.getInstance().publishMessage(publicData);
            }
        });
    }

    @Override
    public void getCurrentTab(int position) {
        if (mSegmentTabLayoutList != null) {
            mSegmentTabLayoutList.setCurrentTab(position);
        }
    }

    /**
     * Marks the chosen bottom icon and label. For the list page it hides the today button
     * outright; for the schedule page it defers to isShowToday with the remembered flag.
     */
    private void setCurrentBottomTab(boolean isScheduleTab, boolean isEventTab) {
        ivSchedule.setSelected(isScheduleTab);
        tvSchedule.setSelected(isScheduleTab);
        ivEvent.setSelected(isEventTab);
        tvEvent.setSelected(isEventTab);
        if (isEventTab) {
            mSegmentTabLayoutSchedule.setVisibility(View.GONE);
            mSegmentTabLayoutList.setVisibility(View.VISIBLE);
            llToday.setVisibility(View.GONE);
        } else {
            mSegmentTabLayoutSchedule.setVisibility(View.VISIBLE);
            mSegmentTabLayoutList.setVisibility(View.GONE);
            isShowToday(isTodayFlag);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int i = v.getId();
        if (i == R.id.ll_schedule) {
            viewPager.setCurrentItem(0);
            setCurrentBottomTab(true, false);

        } else if (i == R.id.ll_event) {
            viewPager.setCurrentItem(1);
            setCurrentBottomTab(false, true);

        } else if (i == R.id.iv_new_event) {
            EventCreateActivity.startActivity(this, mCurrentType, 3);

        }
    }

    @Subscribe
    public void revicerMesage(RxEvent.ReciverMessage reciverMesage) {
        LogUtils.d("connectStatus", reciverMesage.connectStatus);
        LogUtils.d("revicerContent==", reciverMesage.content);
        Flowable.just(reciverMesage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<RxEvent.ReciverMessage>() {
                    @Override
                    public void onNext(RxEvent.ReciverMessage reciverMesage) {
                        // Statuses 0 and 1 only close the voice dialog; status 2 also parses the
                        // content when it is not empty.
                        if (reciverMesage.connectStatus == 0) {
                            closeVoiceIdentifyDialog();
                        } else if (reciverMesage.connectStatus == 2) {
                            closeVoiceIdentifyDialog();
                            if (!TextUtils.isEmpty(reciverMesage.content)) {
                                try {
                                    MqttEventResult mqttResult = new Gson().fromJson(reciverMesage.content, MqttEventResult.class);
                                    // A non-zero code or missing data shows the unrecognised
                                    // message; a successful reply whose identify differs from the
                                    // pending token is dropped.
                                    if (mqttResult.getCode() == 0 && mqttResult.getData() != null) {
                                        if (mqttResult.getIdentify() != null && mqttResult.getIdentify().equals(identify)) {
                                            // Types other than 1 or 2 become 0: a reply of type 2
                                            // opens as 2, one of type 5 opens as 0.
                                            int type = (mqttResult.getData().getType() == 1 || mqttResult.getData().getType() == 2) ? mqttResult.getData().getType() : 0;
                                            MqttEvent mqttEvent = mqttResult.getData();
                                            EventCreateActivity.startActivity(BirthdayRemindActivity.this, type, mqttEvent, 4);
                                            // Clearing the token stops a second delivery of the
                                            // same reply from opening another editor.
                                            identify = "";
                                        }
                                    } else {
                                        loadingVoiceIdentify(getResources().getString(R.string.unrecognized));
                                    }
                                } catch (Exception e) {

                                }
                            }
                        } else if (reciverMesage.connectStatus == 1) {
                            closeVoiceIdentifyDialog();
                        }
                    }
                });
    }

    @Override
    public void getTodayActivity(long time) {
        isShowToday(TimeUtils.isToday(time));
    }

    /**
     * 根据显示的时间判断是否为当天
     */
    public void isShowToday(boolean isTodayFlag) {
        // Stored even while the list page is shown, so returning to the schedule page restores the
        // right state.
        this.isTodayFlag = isTodayFlag;
        //如果当前为日程tab，则根据时间显示today tab
        if (viewPager.getCurrentItem() == 0) {
            // The button shows only when the date is not today; for example, showing yesterday
            // gives false, so the button becomes visible.
            llToday.setVisibility(isTodayFlag ? View.GONE : View.VISIBLE);
            mSegmentTabLayoutSchedule.setVisibility(View.VISIBLE);
            mSegmentTabLayoutList.setVisibility(View.GONE);
        } else {
            llToday.setVisibility(View.GONE);
            mSegmentTabLayoutSchedule.setVisibility(View.GONE);
            mSegmentTabLayoutList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after the screen finishes and resets the "schedule_list_expand" preference to
        // false.
        SPUtils.getInstance().put("schedule_list_expand", false);
    }

    @Override
    public int getCurrentActivityId() {
        return 2;
    }

    @Override
    public boolean needAdaptation() {
        return false;
    }

    /**
     * 根据是否是全面屏调整底部工具栏的边距
     */
    private void setBottomToolsMargin() {
        // Full screen: the spacer is shown, csLayout gets bottom margin 10 and the new-event
        // button bottom padding 16. Otherwise the spacer is gone, the margin is 0 and the padding
        // 6.
        if (ScreenUtils.isFullScreen()) {// 全面屏
            vBottomMargin.setVisibility(View.VISIBLE);
            SizeUtils.setViewMargin2(csLayout, true, 0, 0, 0, 10);
            SizeUtils.setViewPadding(ivNewEvent, true, 0, 0, 0, 16);
        } else {//非全面屏
            vBottomMargin.setVisibility(View.GONE);
            SizeUtils.setViewMargin2(csLayout, true, 0, 0, 0, 0);
            SizeUtils.setViewPadding(ivNewEvent, true, 0, 0, 0, 6);
        }
    }

    //新建按钮长按 录制语音
    public void roundZoomViewLongClickDown() {
        // Continues only when both storage and microphone permissions are granted.
        if (isPermissionsAllGranted(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                RECORDAUDIO_EXTERNAL_STORAGE)) {
            customVoiceMask.setVisibility(View.VISIBLE);
            // After 100 ms, all JzvdStd players are released and recording starts in mask style 1;
            // initUI set the mask to style 2.
            getWindow().getDecorView().getRootView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        JzvdStd.releaseAllVideos();
                    } catch (Exception e) {

                    }
                    customVoiceMask.setVoiceContentStyle(1);
                    customVoiceMask.voiceLongClick();
                }
            }, 100);
            // Set again on each long press. While the mask is visible, every touch on the button,
            // including the same finger's release, is forwarded to the mask's ivVoice, so
            // recording follows the ongoing gesture.
            ivNewEvent.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (customVoiceMask.getVisibility() == View.VISIBLE) {
                        return customVoiceMask.ivVoice.dispatchTouchEvent(event);
                    } else {
                        return false;
                    }
                }
            });
        }
    }

}
