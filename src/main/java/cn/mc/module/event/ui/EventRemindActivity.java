/*
 * Hosts a two-page event screen. Page 0 is a schedule view (EventScheduleFragment), which receives
 * the start time from the launching intent. Page 1 is a reminder list (EventRemindFragment). The
 * toolbar shows either the segment selector with an optional back-to-today button or a plain
 * title, and isShowToday decides this from the current page and the cached isTodayFlag. A long
 * press on the new-event button opens a voice mask, and its recognized text is published over MQTT
 * tagged with a timestamp identifier. The EventBus reply carrying that identifier opens
 * EventCreateActivity prefilled with the parsed event.
 */
package cn.mc.module.event.ui;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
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
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.NoScrollViewPager;
import com.elrolia.basic.views.voice.CustomVoiceMask;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventRemindActivity extends SmartNavigationActivity<EventListViewModel> implements View.OnClickListener, EventScheduleFragment.isTodayInterface {
    private ConstraintLayout csLayout;
    private SegmentTabLayout mSegmentTabLayout;
    private TextView mTvTitle;
    private ImageView ivSchedule;
    private ImageView ivEvent;
    private TextView tvSchedule;
    private TextView tvEvent;
    private LinearLayout llToday;
    private LinearLayout llSchedule;
    private LinearLayout llEvent;
    private ImageView ivNewEvent;
    private CustomVoiceMask customVoiceMask;
    private View vBottomMargin;
    private NoScrollViewPager viewPager;
    /**
     * Start time read from the "noticeTime" extra, 0 when absent, and handed to the schedule
     * fragment.
     */
    private long mNoticeTime;
    /**
     * Page to open first: 0 selects the schedule page and 1 the reminder list; the posted runnable
     * in initUI does nothing for any other value.
     */
    private int mIndex;
    private String[] mTitles = {"日", "周", "月",};
    private EventScheduleFragment eventScheduleFragment;
    private EventRemindFragment eventListChildernFragment;
    private List<BaseAacFragment> eventFragmentList = new ArrayList<>();
    private BaseSimplePagerAdapter eventPagerAdapter;
    /**
     * Identifier of the voice request awaiting a reply. It is set to the current time in
     * milliseconds when a voice result arrives and cleared to an empty string once a matching
     * reply has opened the create screen.
     */
    private String identify;
    private List<SmartNavigationBean> objects;
    private final int MENU_OVEREVENT_ID = 4;
    public static final int RECORDAUDIO_EXTERNAL_STORAGE = 200;
    /**
     * Last known answer to whether the schedule shows today; setCurrentBottomTab reuses it when
     * returning to page 0 so the today button keeps its state.
     */
    private boolean  isTodayFlag;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_remind;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // initUI must run first because initListener attaches listeners to the views it looks up
        // and clicks the schedule tab programmatically.
        initIntent();
        initUI();
        initListener();
    }
    @Override
    public int setStatusColor() {
        return R.color.white;
    }
    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }
    protected boolean statusBarDarkFont(){return true;}
    private void initIntent() {
        mNoticeTime = getIntent().getLongExtra("noticeTime", 0);
        mIndex = getIntent().getIntExtra("index", 0);
    }

    /**
     * Launch helper whose two extras are the ones initIntent reads back; for example start(ctx, t,
     * 1) opens directly on the reminder list with t as the schedule start time.
     */
    public static void start(Context context, long time, int index) {
        Bundle bundle = new Bundle();
        bundle.putLong("noticeTime", time);
        bundle.putInt("index", index);
        ActivityUtils.startActivity(bundle, context, EventRemindActivity.class);
    }

    private void initUI() {
        PublicRequestApi.reportrRecently(21);
        setStatusBarisDark(true);
        addStatusView(contentLayout, R.color.tool_bar_color);
        mSegmentTabLayout = findViewById(R.id.title_selected);
        mTvTitle = findViewById(R.id.tv_title);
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
        mTvTitle.setText("事件列表");
        viewPager = findViewById(R.id.view_pager);
         toolBar = findViewById(R.id.tool_bar);
        setBottomToolsMargin();
        eventScheduleFragment = new EventScheduleFragment();
        eventListChildernFragment = new EventRemindFragment();
        // Set before the fragment is placed in the pager, so the schedule starts from the notice
        // time.
        eventScheduleFragment.setBeginTime(mNoticeTime);
        eventFragmentList.add(eventScheduleFragment);
        eventFragmentList.add(eventListChildernFragment);
        eventPagerAdapter = new BaseSimplePagerAdapter(getSupportFragmentManager(), eventFragmentList);
        viewPager.setAdapter(eventPagerAdapter);
        // Swiping is disabled, so the page changes only through onNoDoubleClick and the posted
        // runnable below.
        viewPager.setNoScroll(true);
        customVoiceMask = findViewById(R.id.voice_mask);
        customVoiceMask.setVoiceContentStyle(4);
        // Posted so the page selection runs after the current setup work on the UI thread has
        // finished, rather than inside initUI.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (mIndex == 0) {
                    viewPager.setCurrentItem(0);
                    setCurrentBottomTab(true, false);
                } else if (mIndex == 1) {
                    viewPager.setCurrentItem(1);
                    setCurrentBottomTab(false, true);
                }
            }
        });
        // The three titles map by position 0, 1 and 2 onto the value later passed to setEventType.
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setCurrentTab(0);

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
    public void menuClick(int id) {
        if (MENU_OVEREVENT_ID == id) {
            OverEventListActivity.start(this);
        } else if (SEARCH == id) {
            EventSearchActivity.start(0);
        }
        // EVENT is the id given to the calendar settings entry in getMenuList, so that entry opens
        // the calendar settings screen.
        if (EVENT== id) {
            JumpUtils.toCalendarSettingActivity(mActivity,SmartNavigationActivity.EVENT,"日历设置");
        }
    }


    @Override
    protected View getUI() {
        return LayoutInflater.from(this).inflate(R.layout.activity_event_remind, null);

    }


    private void initListener() {
        llSchedule.setOnClickListener(this);
        llEvent.setOnClickListener(this);
        ivNewEvent.setOnClickListener(this);
        // Fires the click listener set just above for the schedule tab, which is why it must
        // follow setOnClickListener.
        llSchedule.performClick();
        llToday.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Stores the current time as the schedule date, recomputes the today button from
                // that time, asks the schedule fragment to go back to today and broadcasts a
                // refresh event for other listeners.
                SPUtils.getInstance().put("schedule_date", System.currentTimeMillis());
                getTodayActivty(System.currentTimeMillis());
                eventScheduleFragment.isBackToday();
                EventBus.getDefault().post(new RxEvent.RefreshTodayView());
                LogUtils.d("onDrawSelected"  ,"dddd");
            }
        });
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (eventScheduleFragment != null) {
                    // The selection reaches the schedule fragment 300 ms after the tap; for
                    // example, tapping the third title calls setEventType(2).
                    mSegmentTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            eventScheduleFragment.setEventType(position);
                        }
                    },300);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Returning false leaves the long press unconsumed.
        ivNewEvent.setOnLongClickListener(v -> {
            roundZoomViewLongClickDown();
            return false;
        });
        customVoiceMask.setOnVoiceListener(new CustomVoiceMask.OnVoiceListener() {
            @Override
            public void onVoiceResult(String result, String requestId) {
                // Each recognition result gets a fresh identifier, and revicerMesage accepts only
                // a reply echoing this value.
                identify = "" + System.currentTimeMillis();
                startSendMessage(result, identify);
            }
        });
    }

    /**
     * 根据语音解析结果   与服务器交互
     * @param voiceContent
     * @param identify
     */
    private void startSendMessage(String voiceContent, String identify) {
        Log.e("voiceContent", voiceContent);
        // Without a network connection the request is dropped after a toast and no loading dialog
        // is shown, so nothing waits for a reply.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("无法连接网络,请稍后再试");
            return;
        }
        loadingVoiceIdentify(getResources().getString(R.string.msg_load_ing));
        // The identifier travels inside the request so the asynchronous MQTT reply can be matched
        // back to this request.
        MqttRequest request = new MqttRequest("11,18", voiceContent, "event_text_analysis", identify);
        MQTTPahoManager.getInstance().publishMessage(request.toJson2());
    }

    /**
     * 需要动态申请权限
     * 存储权限WRITE_EXTERNAL_STORAGE、录音权限RECORD_AUDIO、
     * <p>
     * 然后执行
     */
    public void roundZoomViewLongClickDown() {
        String[] p = {Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.RECORD_AUDIO};
        // The voice mask opens only when both storage and audio recording permissions are granted;
        // otherwise this method does nothing more.
        if (isPermissionsAllGranted(p, RECORDAUDIO_EXTERNAL_STORAGE)) {
            customVoiceMask.setVisibility(View.VISIBLE);
            // Runs 100 ms after the mask becomes visible; any playing video is released before the
            // mask starts its voice capture.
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
            // While the mask is visible, each touch on the new-event button is forwarded to the
            // mask's voice button, so the finger that started the long press keeps driving the
            // mask. When the mask is hidden, the listener returns false and the button handles
            // touches itself. Each long press installs a new listener in place of the old one.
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

    private void setCurrentBottomTab(boolean flag1, boolean flag2) {
        ivSchedule.setSelected(flag1);
        tvSchedule.setSelected(flag1);
        ivEvent.setSelected(flag2);
        tvEvent.setSelected(flag2);
        // flag2 marks the reminder list page: the today button and segment selector are hidden,
        // the title is shown and the list is refreshed. For the schedule page, visibility is
        // rebuilt from the cached isTodayFlag.
        if (flag2){
            llToday.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
            mSegmentTabLayout.setVisibility(View.GONE);
            eventListChildernFragment.updateEventList();
        }else {
            isShowToday(isTodayFlag);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int id = v.getId();
        // Each tab changes the page before calling setCurrentBottomTab, because isShowToday reads
        // the pager's current item to choose the toolbar layout.
        if (id == R.id.ll_schedule) {
            viewPager.setCurrentItem(0);
            setCurrentBottomTab(true, false);
        } else if (id == R.id.ll_event) {
            viewPager.setCurrentItem(1);
            setCurrentBottomTab(false, true);
        } else if (id == R.id.iv_new_event) {
            EventCreateActivity.startActivity(this, 0, 3);
        }

    }


    /**
     * Registered without a thread mode, so it runs on the posting thread; the Flowable hop moves
     * handling to the main thread before any dialog or activity call.
     */
    @Subscribe
    public void revicerMesage(RxEvent.ReciverMessage message) {
        LogUtils.d("connectStatus", message.connectStatus);
        LogUtils.d("revicerContent==", message.content);
        Flowable.just(message).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<RxEvent.ReciverMessage>() {
                    @Override
                    public void onNext(RxEvent.ReciverMessage s) {
                        // Statuses 0 and 1 only close the loading dialog, while status 2 also
                        // parses the content as an MqttEventResult. A reply with code 0 and data
                        // is used only if its identifier equals the pending one. A non-zero code
                        // or missing data shows the unrecognized message instead.
                        if (s.connectStatus == 0) {
                            closeVoiceIdentifyDialog();
                        } else if (s.connectStatus == 2) {
                            closeVoiceIdentifyDialog();
                            if (!TextUtils.isEmpty(s.content)) {
                                try {
                                    Gson gson = new Gson();
                                    MqttEventResult result = gson.fromJson(s.content, MqttEventResult.class);
                                    if (result.getCode() == 0 && result.getData() != null) {
                                        if (result.getIdentify() != null && result.getIdentify().equals(identify)) {
                                            // Only types 1 and 2 pass through unchanged, and any
                                            // other type becomes 0; for example, a reply of type 3
                                            // opens the create screen with eventType 0.
                                            int eventType = 0;
                                            switch (result.getData().getType()) {
                                                case 1:
                                                    eventType = 1;
                                                    break;
                                                case 2:
                                                    eventType = 2;
                                                    break;
                                                default:
                                            }
                                            MqttEvent event = result.getData();
                                            EventCreateActivity.startActivity(EventRemindActivity.this, eventType, event, 4);
                                            // After clearing, a duplicate reply carrying the same
                                            // identifier no longer matches.
                                            identify = "";
                                        }
                                    } else {
                                        loadingVoiceIdentify(getResources().getString(R.string.unrecognized));
                                    }
                                } catch (Exception e) {

                                }
                            }
                        } else if (s.connectStatus == 1) {
                            closeVoiceIdentifyDialog();
                        }
                    }
                });
    }

    @Override
    public void getTodayActivty(long millis) {
        boolean isTodayFlag= TimeUtils.isToday(millis);
        isShowToday(isTodayFlag);
    }

    public void isShowToday(boolean isToday) {
        isTodayFlag=isToday;
        // On the schedule page, the today button appears only when the shown date is not today.
        // The reminder list page shows neither the button nor the segment selector.
        if (viewPager.getCurrentItem() == 0) {
            llToday.setVisibility(isToday ? View.GONE : View.VISIBLE);
            mSegmentTabLayout.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
        } else {
            llToday.setVisibility(View.GONE);
            mSegmentTabLayout.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public int getCurrentActivityId() {
        return 1;
    }
    @Override
    public void finish() {
        super.finish();
        // The "schedule_list_expand" preference is reset to false every time this screen finishes.
        SPUtils.getInstance().put("schedule_list_expand",false);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toToday(RxEvent.CalendarSelectDayXY calendarSelectDayXY) {
    }
    private void setBottomToolsMargin() {

        // In full-screen mode, a bottom spacer view is shown and the container margin and button
        // padding grow to 10 and 16, instead of 0 and 6.
        if (ScreenUtils.isFullScreen()) {
            vBottomMargin.setVisibility(View.VISIBLE);
            SizeUtils.setViewMargin2(csLayout, true, 0, 0, 0, 10);
            SizeUtils.setViewPadding(ivNewEvent, true, 0, 0, 0, 16);
        } else {
            vBottomMargin.setVisibility(View.GONE);
            SizeUtils.setViewMargin2(csLayout, true, 0, 0, 0, 0);
            SizeUtils.setViewPadding(ivNewEvent, true, 0, 0, 0, 6);
        }
    }
}
