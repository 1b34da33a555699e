/*
 * Hosts a paged list of events in one of two modes read from the launching intent: mode 0 shows a
 * single page under a fixed title, and mode 1 shows two pages switched by a segmented tab bar.
 * initUI reads the mode, finds and sets up the views, then calls initData, which builds the child
 * fragments, their arguments and the pager adapter. The tab bar and the pager each update the
 * other and keep mCurrentType, the type handed to EventCreateActivity. Voice input is published
 * over MQTT with a fresh identify token. revicerMesage, an event-bus subscriber, opens
 * EventCreateActivity only for a reply that carries that same token.
 */
package cn.mc.module.event.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.viewmodel.EventListViewModel;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.elrolia.basic.R;
import com.elrolia.basic.adapter.BasePagerAdapter;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.base.SmartNavigationActivity;
import com.elrolia.basic.bean.SmartNavigationBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.request.MqttRequest;
import com.elrolia.basic.bean.smart.MqttEvent;
import com.elrolia.basic.bean.smart.MqttEventResult;
import com.elrolia.basic.constants.PublicConstants;
import com.elrolia.basic.data.PublicRequestApi;
import com.elrolia.basic.manager.MedicineToHealthyManager;
import com.elrolia.basic.mqtt.paho.MQTTPahoManager;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.VoiceBottomAnimView;
import com.elrolia.basic.views.refresh.MedicineToHealthyDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 用途：事件列表管理界面
 */
public class EventListActivity extends SmartNavigationActivity<EventListViewModel> implements SmartNavigationActivity.FullScreenAdaptation {

    //主内容
    private RelativeLayout rl_root;
    // 头部切换
    private SegmentTabLayout mSegmentTabLayout;
    // 标题
    private TextView mTvTitle;
    //内容的viewpager
    private ViewPager viewPager;
    //添加事件
    private ImageView ivAdd;
    //语音
    private VoiceBottomAnimView voiceBottomAnimView;
    //事件类型:0重要事件,1生日和纪念日
    private int mType;
    //识别返回的消息标识
    private String identify;
    //标题的内容
    private String[] mTitles = {"生日", "纪念日"};
    //适配器
    private BasePagerAdapter basePagerAdapter;
    //数据
    private List<Fragment> eventFragmentList = new ArrayList<>();
    //创建事件的类型
    private int mCurrentType = 0;
    //底部间距
    private View vBottomMargin;
    /**
     * Container whose bottom margin setBottomToolsMargin sets according to the screen mode.
     */
    private ConstraintLayout csLayout;
    //菜单项
    private List<SmartNavigationBean> objects;

    /**
     * Search is offered in both modes, and the ended-events entry only when mType is not 1;
     * entries are appended to the list held in objects, which is created on first use.
     */
    @Override
    public List<SmartNavigationBean> getMenuList() {
        if (objects == null) objects = new ArrayList<>();
        if (mType == 1) {
            objects.add(new SmartNavigationBean("搜索", cn.mc.module.event.R.drawable.tool_smart_search, SEARCH));
        } else {
            objects.add(new SmartNavigationBean("搜索", cn.mc.module.event.R.drawable.tool_smart_search, SEARCH));
            objects.add(new SmartNavigationBean("已结束事件", cn.mc.module.event.R.drawable.tool_smart_over_target, MENU_OVEREVENT_ID));
        }
        return objects;
    }

    /**
     * Handles ids from getMenuList; the search screen receives the current mode.
     */
    @Override
    public void menuClick(int id) {
        if (MENU_OVEREVENT_ID == id) {
            OverEventListActivity.start(this);
        } else if (SEARCH == id) {
            EventSearchActivity.start(mType);
        }
    }

    /**
     * Inflates, without a parent, the same layout that getLayoutId returns.
     */
    @Override
    protected View getUI() {
        return LayoutInflater.from(this).inflate(cn.mc.module.event.R.layout.event_fr_list, null);
    }

    /**
     * Returns 2 in the birthday mode (mType 1) and 1 for every other mode value, including 0.
     */
    @Override
    public int getCurrentActivityId() {
        if (mType == 1) {
            return 2;
        }
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return cn.mc.module.event.R.layout.event_fr_list;
    }

    /**
     * All setup happens in initUI, which has to run before mType or any of the view fields are
     * used.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        initUI();
    }

    final private int MENU_OVEREVENT_ID = 4;//已结束事件菜单

    /**
     * 初始化UI
     */
    private void initUI() {
        //1.事件类型
        mType = getIntent().getIntExtra("fragment_important_type", 0);
        // The reported code depends only on whether the mode is 1.
        PublicRequestApi.reportrRecently(mType == 1 ? 22 : 21);
        //2.找到控件
        mSegmentTabLayout = findViewById(cn.mc.module.event.R.id.title_selected_schedule);
        viewPager = findViewById(cn.mc.module.event.R.id.view_pager);
        ivAdd = findViewById(cn.mc.module.event.R.id.iv_add);
        rl_root = findViewById(cn.mc.module.event.R.id.rl_root);
        mTvTitle = findViewById(cn.mc.module.event.R.id.tv_title);
        voiceBottomAnimView = findViewById(cn.mc.module.event.R.id.view_voice_bottom);
        vBottomMargin = findViewById(cn.mc.module.event.R.id.v_bottom_margin);
        csLayout = findViewById(cn.mc.module.event.R.id.cs_layout);

        // The voice view is prepared before its listener is attached; recording itself starts only
        // from the listener's permission check.
        voiceBottomAnimView.voiceRecordInit();
        voiceBottomAnimView.setRoundZoomViewColor(getResources().getColor(cn.mc.module.event.R.color.color_80FF8000));
        voiceBottomAnimView.setVoiceConvertListener(voiceConvertListener);

        // Needs vBottomMargin, csLayout and ivAdd, which are found just above.
        setBottomToolsMargin();

        //3.初始化
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setCurrentTab(0);
        // This local copy shadows the field, and the anonymous page listener below captures it.
        // mCurrentType starts equal to the mode: 0 for important events, or 1 for the birthday tab
        // that is shown first.
        int mType = this.mType;
        mCurrentType = mType;
        if (mType == 0) {//重要界面
            mSegmentTabLayout.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText("事件提醒");

            // Only in mode 0 can this dialog appear, and only when the manager reports a convert
            // type of 1.
            if (MedicineToHealthyManager.getInstance().getConvertToTargetType() == 1) {
                MedicineToHealthyDialog dialog = new MedicineToHealthyDialog(this);
                dialog.show();
            }

        } else if (mType == 1) {//生日
            mSegmentTabLayout.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
            mSegmentTabLayout.setCurrentTab(0);
        }

        // contentLayout comes from the base class; the status view uses the toolbar color with
        // dark status-bar content.
        setStatusBarisDark(true);
        addStatusView(contentLayout, cn.mc.module.event.R.color.tool_bar_color);
        // initData fills the pager and attaches the tab listener, so it relies on viewPager and
        // mSegmentTabLayout found above.
        initData();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //隐藏popup
                for (Fragment fragment : eventFragmentList) {
                    // Every entry is an EventListChildernFragment, as built in initData, so the
                    // cast holds; any popup left open on any page is closed when the page changes.
                    EventListChildernFragment childFragment = (EventListChildernFragment) fragment;
                    if (childFragment.eventPopupwin!=null&&childFragment.eventPopupwin.isShowing()) childFragment.eventPopupwin.dismiss();
                }
                // Maps a page to a creation type. In mode 1, page 0 gives 1 and page 1 gives 2;
                // mode 0 has only page 0, which gives 0. Setting the tab afterwards keeps the
                // segment bar in step with swipes.
                if (mType == 0) {
                    if (position == 0) {
                        mCurrentType = 0;
                    }
                } else if (mType == 1) {
                    if (position == 0) {
                        mCurrentType = 1;
                    } else if (position == 1) {
                        mCurrentType = 2;
                    }
                }
                mSegmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ivAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A second double-tap guard on top of OnMultiClickListener; the add button passes
                // the current type together with 3.
                if (StringUtils.isFastDoubleClick()) return;
                EventCreateActivity.startActivity(EventListActivity.this, mCurrentType, 3);
            }
        });
    }

    /**
     * 加载viewpager
     */
    private void initData() {
        // Mode 0 builds one page and mode 1 builds two; any other mode leaves the list empty and
        // creates no adapter.
        if (mType == 0) {
            eventFragmentList.add(new EventListChildernFragment());
        } else if (mType == 1) {
            eventFragmentList.add(new EventListChildernFragment());
            eventFragmentList.add(new EventListChildernFragment());
        }
        for (Fragment fragment : eventFragmentList) {
            Bundle bundle = new Bundle();
            if (mType == 0) {
                // indexOf gives each fragment's position in the list. The "type" argument matches
                // the mCurrentType value for that page (0 in mode 0; 1 and 2 for the two pages in
                // mode 1), and every page gets isFull false.
                if (eventFragmentList.indexOf(fragment) == 0) {
                    bundle.putInt("type", 0);
                }
            } else if (mType == 1) {
                if (eventFragmentList.indexOf(fragment) == 0) {
                    bundle.putInt("type", 1);
                } else if (eventFragmentList.indexOf(fragment) == 1) {
                    bundle.putInt("type", 2);

                }
            }
            bundle.putBoolean("isFull", false);
            fragment.setArguments(bundle);
        }
        //适配
        if (mType == 0) {
            // Page titles come from a separate string array for each mode, and the adapter
            // receives the same list that the page listener iterates.
            basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), eventFragmentList, Arrays.asList(Utils.getContext().getResources().getStringArray(cn.mc.module.event.R.array.event_list_important)));
        } else if (mType == 1) {
            basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), eventFragmentList, Arrays.asList(Utils.getContext().getResources().getStringArray(cn.mc.module.event.R.array.event_list_birthday)));
        }
        viewPager.setAdapter(basePagerAdapter);
        // With a limit of 1, the neighbour of the shown page is kept, so in mode 1 both pages stay
        // alive.
        viewPager.setOffscreenPageLimit(1);
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Mirrors onPageSelected in the other direction, for example in mode 1 tab 1 sets
                // type 2 and shows page 1. Here mType is the field, since initData has no local
                // copy.
                if (mType == 0) {//重要
                    if (position == 0) {
                        mCurrentType = 0;
                        viewPager.setCurrentItem(0);
                    }
                } else if (mType == 1) {
                    if (position == 0) {//生日
                        mCurrentType = 1;
                        viewPager.setCurrentItem(0);
                    } else if (position == 1) {//纪念日
                        mCurrentType = 2;
                        viewPager.setCurrentItem(1);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // PublicConstants.toEvent works as a one-shot request and is cleared before the jump, so
        // later resumes keep the user's page. Event types 0 and 1 go to page 0 and type 2 to page
        // 1; any other type leaves the page unchanged.
        if (PublicConstants.toEvent && viewPager != null) {
            PublicConstants.toEvent = false;
            if (PublicConstants.eventType == 0) {
                viewPager.setCurrentItem(0);
            } else if (PublicConstants.eventType == 1) {
                viewPager.setCurrentItem(0);
            } else if (PublicConstants.eventType == 2) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    @Override
    public boolean needAdaptation() {
        return false;
    }

    private int source = 0;

    /**
     * 3.创建一个语音转换监听
     */
    VoiceBottomAnimView.VoiceConvertListener voiceConvertListener = new VoiceBottomAnimView.VoiceConvertListener() {
        @Override
        public void onPermissionsCheck() {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,};
            // Recording starts only when the base-class check reports both storage and audio
            // permissions granted; otherwise nothing starts here.
            if (isPermissionsAllGranted(permissions, 8)) {
                voiceBottomAnimView.voiceStartRecord();
            }
        }

        @Override
        public void onVoiceStart() {

        }

        @Override
        public void onVoiceError(String msg) {

        }

        @Override
        public void onVoiceSendMsg(String keyWord, String msg) {
            // identify holds the recognized text until startSendMessage replaces it with a time
            // token. When offline, the method returns before the loading view is shown or anything
            // is sent.
            identify = msg;
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("无法连接网络,请稍后再试");
                return;
            }
            if (voiceBottomAnimView != null) {
                voiceBottomAnimView.loadingParse(getResources().getString(R.string.msg_load_ing));
            }
            source = 4;
            // The function list sent depends on the mode; for a mode other than 0 or 1, no message
            // is published.
            if (mType == 0) {
                startSendMessage("11,18", keyWord);
            } else if (mType == 1) {
                startSendMessage("1,2", keyWord);
            }
        }

        @Override
        public void onVoiceViewClick() {
            if (StringUtils.isFastDoubleClick()) return;
            // Opens creation for the current type, without the extra argument that the add button
            // passes.
            EventCreateActivity.startActivity(EventListActivity.this, mCurrentType);
        }

    };

    /**
     * 4.订阅更新界面UI
     *
     * @param reciverMessage 接收的数据
     */
    @Subscribe
    public void revicerMesage(RxEvent.ReciverMessage reciverMessage) {
        LogUtils.d("connectStatus", reciverMessage.connectStatus);
        LogUtils.d("revicerContent==", reciverMessage.content);
        // Flowable.just with observeOn moves the handling onto the Android main thread, so the
        // view calls below run there whatever thread posted the event.
        Flowable.just(reciverMessage).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<RxEvent.ReciverMessage>() {
                    @Override
                    public void onNext(RxEvent.ReciverMessage reciverMessage) {
                        // Statuses 0, 1 and 2 all close the loading dialog; only status 2 carries
                        // a result that is parsed.
                        if (reciverMessage.connectStatus == 0) {
                            if (voiceBottomAnimView != null) {
                                voiceBottomAnimView.closeLoadingDialog();
                            }
                        } else if (reciverMessage.connectStatus == 2) {
                            if (voiceBottomAnimView != null) {
                                voiceBottomAnimView.closeLoadingDialog();
                            }
                            //发送成功
                            if (!TextUtils.isEmpty(reciverMessage.content)) {
                                // Any exception while parsing or using the reply is caught, and
                                // that reply is dropped.
                                try {
                                    MqttEventResult mqttEventResult = new Gson().fromJson(reciverMessage.content, MqttEventResult.class);
                                    // A nonzero code or missing data shows the unrecognized
                                    // message instead of opening a screen.
                                    if (mqttEventResult.getCode() != 0 || mqttEventResult.getData() == null) {
                                        if (voiceBottomAnimView != null) {
                                            voiceBottomAnimView.loadingFaild(getResources().getString(cn.mc.module.event.R.string.unrecognized));
                                        }
                                    } else {
                                        // Only a reply whose identify equals the token from
                                        // startSendMessage is used, so replies to earlier requests
                                        // are ignored. The type is kept only when it is 1 or 2 and
                                        // otherwise becomes 0. Clearing identify afterwards stops
                                        // a repeated reply from opening the screen a second time.
                                        if (mqttEventResult.getIdentify() != null && mqttEventResult.getIdentify().equals(identify)) {
                                            int type = 0;
                                            if (mqttEventResult.getData().getType() == 1 || mqttEventResult.getData().getType() == 2) {
                                                type = mqttEventResult.getData().getType();
                                            }
                                            MqttEvent mqttEvent = mqttEventResult.getData();
                                            EventCreateActivity.startActivity(EventListActivity.this, type, mqttEvent, 4);
                                            identify = "";

                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }
                        } else if (reciverMessage.connectStatus == 1) {
                            if (voiceBottomAnimView != null) {
                                voiceBottomAnimView.closeLoadingDialog();
                            }
                        }
                    }
                });
    }

    /**
     * @param functions 命令模块
     * @param message   具体的内容
     */
    private void startSendMessage(String functions, String message) {
        // The token is the current time in milliseconds as text, for example 1234567 becomes
        // "1234567"; revicerMesage matches replies against it.
        identify = System.currentTimeMillis() + "";
        MqttRequest mqttRequest = new MqttRequest(functions, message, "event_text_analysis", identify);
        MQTTPahoManager.getInstance().publishMessage(mqttRequest.toJson2());
    }

    private void setBottomToolsMargin() {
        // On full-screen devices the spacer is shown, csLayout gets a bottom margin of 10 and the
        // add button a bottom padding of 16; on other screens the spacer is hidden and the values
        // are 0 and 6.
        if (ScreenUtils.isFullScreen()) {
            vBottomMargin.setVisibility(View.VISIBLE);
            SizeUtils.setViewMargin2(csLayout, true, 0, 0, 0, 10);
            SizeUtils.setViewPadding(ivAdd, true, 0, 0, 0, 16);
        } else {
            vBottomMargin.setVisibility(View.GONE);
            SizeUtils.setViewMargin2(csLayout, true, 0, 0, 0, 0);
            SizeUtils.setViewPadding(ivAdd, true, 0, 0, 0, 6);
        }

    }
}
