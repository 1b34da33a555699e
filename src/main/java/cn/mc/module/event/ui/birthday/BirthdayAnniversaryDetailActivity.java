/*
 * Shows one birthday (type 1) or anniversary (type 2) event in detail. The data comes from the
 * server through the view model or, when the chat-detail extra is "1", from event JSON carried in
 * the launching intent; in that chat view the bottom action bar is hidden and the reminder
 * switches are read-only. create reads the extras, binds the views, attaches click handlers and
 * LiveData observers, then calls initData; onNewIntent rereads the extras and loads again. Each
 * result flows into refreshUI, which rebuilds the per-mode reminder switch list, counts the
 * enabled modes in mOpenStatusNumber and fades the reminder fields when that count is zero.
 * Toggles and deletes go through the view model, and their observers post EventBus events so other
 * screens refresh, while a one-second Timer bridged to the main thread redraws the day-count and
 * age texts until onDestroy stops it.
 */
package cn.mc.module.event.ui.birthday;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.test.espresso.core.deps.guava.collect.Lists;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.calendar.ui.HoroscopeDetailsActivity;
import cn.mc.module.calendar.ui.HoroscopeView;
import cn.mc.module.event.R;
import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.BirthdayTimeModeBean;
import cn.mc.module.event.bean.request.BirthdayStatusRequest;
import cn.mc.module.event.bean.request.DeleteEventRequest;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.ui.ShareAnniverActivity;
import cn.mc.module.event.ui.ShareBirthdayActivity;
import cn.mc.module.event.utils.BirthdayUtils;
import cn.mc.module.event.utils.NoticeTimeMode;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.constants.PublicConstants;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.event.CustomDateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.handler.HandlerCallback;
import com.elrolia.basic.utils.handler.HandlerUtil;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.LoadingLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 原生生日纪念日详情页
 */
public class BirthdayAnniversaryDetailActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> implements View.OnClickListener, HandlerCallback {

    /**
     * Text views filled by refreshUI and by the timer tick; tvOne to tvFour take the four
     * comma-separated wuxing parts and tvOneNumer to tvFiveNumer the five wuxing number parts.
     */
    private TextView tvToBless, tvRemindmode, tvBorn, tvRemark, tvRing, tvIntroduce, tvConstellation, tvBeginning, tvZodiac, tvPrompt, tvSolarAge, tvLunarAge,
            tvBirthday, tvOneNumer, tvTwoNumer, tvThreeNumer, tvOne, tvTwo, tvThree, tvFour, tvFiveNumer, tvFourNumer;
    /**
     * Take the four bazi parts in order, from index 0 to 3: year, month, day, time.
     */
    private TextView tvMonth, tvTime, tvYear, tvDay;
    private LoadingLayout loading;
    private ImageView ivPhone, ivMessage, ivWechat;
    private CircleImageView ivIcon;
    private HoroscopeView mHoroscopeView;
    private CommonTitlebar title;
    /**
     * Event id as a string from the intent; every detail request and every posted EventList parses
     * it with Integer.parseInt, so a server load needs it to hold a number.
     */
    private String eventid;
    /**
     * Last loaded detail, set by initData in chat view or by the detail observer;
     * shareGreetingCard, birthOfAnniverEdit and the timer tick check it for null before use.
     */
    private BirthdayAniveryDetailResult detailResult;
    /**
     * Recall-notice dialog, kept so a second recall event does not open another notice while one
     * is showing.
     */
    private Dialog dialog;
    private LinearLayout llBazi, llWuxing, llWuxingNumber, llCard, llEdit, llSend, llDelete, llEmpty, llDateOfBirth, llToBless;
    private RecyclerView recyclerview;
    private LinearLayoutManager llManager;
    private RemindEventAdapter remindEventAdapter;
    /**
     * Starts as the intent's type extra (0 when absent) and is then overwritten with the loaded
     * result's type in refreshUI; 1 selects the birthday labels and layout.
     */
    private int mType;
    /**
     * Number of reminder modes currently switched on: getModeBeanList recomputes it on each load
     * and each successful toggle moves it by one; any value above zero marks the event as enabled.
     */
    private int mOpenStatusNumber;
    /**
     * Numeric id taken from the loaded result; toggle and delete requests use it, and
     * refreshEventDetails matches incoming events against it, while detail requests use the string
     * eventid.
     */
    private int eventId;
    /**
     * "1" selects chat view: data taken from the intent, bottom bar hidden, switches disabled and
     * enabled channel icons shown as selected regardless of account binding.
     */
    private String mHiddenBottom = "";
    /**
     * Set just before this screen posts its own EventList, so that refreshEventDetails swallows
     * the echo instead of reloading.
     */
    private boolean isRefreDate = false;
    /**
     * Message codes for toMainHandler: UPDATE_TASK (re)starts the timer and UPDATE_DAY redraws the
     * day counts, both handled in onMessageBack on the main thread.
     */
    private static final int UPDATE_TASK = 1;
    private static final int UPDATE_DAY = 2;
    /**
     * Initial adapter list only; getModeBeanList builds a local list of the same name, so later
     * data reaches the adapter through setNewData and not through this field.
     */
    private List<BirthdayTimeModeBean> modeBeanList = new ArrayList<>();
    /**
     * Routes messages to onMessageBack through HandlerCallback; onDestroy clears its queue and
     * nulls it.
     */
    private HandlerUtil toMainHandler = new HandlerUtil(this);
    /**
     * Replaced on each UPDATE_TASK; stopTimer cancels and nulls it.
     */
    Timer timer = new Timer();
    /**
     * Launch source; only one specific value turns on the right title action in initData.
     */
    private String fromType;
    /**
     * Chat message id that a recall event must match before this page offers to close.
     */
    private String identify;
    /**
     * When true on that launch source, the right title action is given no text.
     */
    private boolean isFromEventAdd = false;
    /**
     * Divider views whose visibility and top margin refreshUI sets from the event type and the
     * ignore-year flag.
     */
    private View viewTop, viewBornTop, viewBottom, viewHoroscopeBottom;
    /**
     * Ensures addObserve attaches the LiveData observers only once for the activity's life.
     */
    private boolean isObserveAdded = false;

    @Override
    protected int setStatusColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.birthdaydetail_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Registers this object for the @Subscribe handlers below; because EventBus delivers
        // MAIN-mode posts made on the main thread at once, this screen also receives the events it
        // posts itself.
        EventBus.getDefault().register(this);
        // Order matters: initView reads mHiddenBottom set here to hide the bottom bar, and the
        // observers must be attached before initData triggers the request whose result they
        // handle.
        initIntent();
        initView();
        initListener();
        addObserve();
        initData();
    }

    /**
     *  初始化传参数
     */
    private void initIntent(){
        // Any extra may be absent: the string extras then become null, type falls back to 0 and
        // isFromEventAdd to false.
        eventid = getIntent().getStringExtra("eventid");
        mType = getIntent().getIntExtra("type", 0);
        fromType=getIntent().getStringExtra("from_type");
        identify=getIntent().getStringExtra("chat_event_message_id");
        mHiddenBottom = getIntent().getStringExtra("chat_event_detail");
        isFromEventAdd = getIntent().getBooleanExtra("isFromEventAdd",false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls, including the chat JSON read in initData, see the
        // new extras.
        setIntent(intent);
        newIntentGetData();
        // Observers are registered only once. The same lifecycle owner keeps the earlier ones, so
        // each result reaches a single handler.
        addObserve();
        initData();
    }

    /**
     * 收到撤回消息时提示并关闭页面
     *
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChatList(RxEvent.ChatMessageArrived req) {
        // Only chat-view pages react to recall events.
        if(!"1".equals(mHiddenBottom)) return;
        if (req.type == McImConstants.MESSAGE_RECALL_UPDATE) {
            // Recalls of other messages are ignored.
            if(!identify.equals(req.identify)) return;
            LogUtils.d("SendChatMessage", "收到撤回生日纪念日消息=========");
            // A notice already on screen is not stacked with another.
            if (dialog != null && dialog.isShowing()) return;
            dialog = DialogUtils.getInstance().showFileMessageTips(mActivity, getString(R.string.im_recall_message_has_done),
                    new DialogInterface.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            finish();
                        }
                    });
            // The notice can only be left through its confirm button, which finishes the page.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChatList(RxEvent.FinishActivity req) {
        // Any FinishActivity event closes this page, whatever posted it.
        finish();
    }

    /**
     * Rereads the same extras as initIntent except fromType and identify, which keep their
     * first-launch values.
     */
    private void newIntentGetData(){
        eventid = getIntent().getStringExtra("eventid");
        mType = getIntent().getIntExtra("type", 0);
        mHiddenBottom = getIntent().getStringExtra("chat_event_detail");
        isFromEventAdd = getIntent().getBooleanExtra("isFromEventAdd",false);
    }

    /**
     *  初始化View
     */
    private void initView() {
        title = (CommonTitlebar) findViewById(R.id.title);
        title.setBackgroundColor(getResources().getColor(R.color.white));
        loading = (LoadingLayout) findViewById(R.id.loading);
        // Retry runs initData again, which checks the network before loading.
        loading.setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(getString(R.string.loading_no_net))
                .setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                int id = view.getId();
                if (id == R.id.ll_left) {
                    finishActivity();
                } else if (id == R.id.ll_right) {//所有提醒
                    // Sets the shared flags the reminder list screen reads: eventType 1 for
                    // birthdays and 2 for any other type.
                    PublicConstants.toEvent = true;
                    if (mType == 1) {
                        PublicConstants.eventType = 1;
                    } else {
                        PublicConstants.eventType = 2;
                    }
                    JumpUtils.toBirthdayRemindListActivity(BirthdayAnniversaryDetailActivity.this, 1);
                }
            }
        });

        tvIntroduce = (TextView) findViewById(R.id.tv_introduce);
        ivIcon = (CircleImageView) findViewById(R.id.iv_icon);
        llSend = (LinearLayout) findViewById(R.id.ll_send);//发送
        llDelete = (LinearLayout) findViewById(R.id.ll_delete);//删除
        llEdit = (LinearLayout) findViewById(R.id.ll_edit);//编辑
        llCard = (LinearLayout) findViewById(R.id.ll_card);//分享贺卡
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        tvBeginning = (TextView) findViewById(R.id.tv_beginning);
        tvRemindmode = (TextView) findViewById(R.id.tv_remindmode);
        tvRing = (TextView) findViewById(R.id.tv_ring);
        ivPhone = (ImageView) findViewById(R.id.iv_phone);
        ivMessage = (ImageView) findViewById(R.id.iv_message);
        ivWechat = (ImageView) findViewById(R.id.iv_wechat);
        llToBless = (LinearLayout) findViewById(R.id.ll_toBless);//祝福语
        tvToBless = (TextView) findViewById(R.id.tv_toBless);
        llDateOfBirth = (LinearLayout) findViewById(R.id.ll_dateOfBirth);
        mHoroscopeView = (HoroscopeView) findViewById(R.id.calendar_horoscope);
        tvBorn = (TextView) findViewById(R.id.tv_born);
        tvZodiac = (TextView) findViewById(R.id.tv_zodiac);
        tvConstellation = (TextView) findViewById(R.id.tv_constellation);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // A fixed size, no focus and no nested scrolling keep the list from scrolling on its own
        // or taking focus; it is filled only through setNewData.
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusable(false);
        remindEventAdapter = new RemindEventAdapter(R.layout.item_remind_event, modeBeanList);
        llManager = new LinearLayoutManager(Utils.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(llManager);
        recyclerview.setAdapter(remindEventAdapter);
        recyclerview.setNestedScrollingEnabled(false);
        tvPrompt = (TextView) findViewById(R.id.tv_prompt);
        tvYear = (TextView) findViewById(R.id.tv_year);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvDay = (TextView) findViewById(R.id.tv_day);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvOneNumer = (TextView) findViewById(R.id.tv_one_number);
        tvTwoNumer = (TextView) findViewById(R.id.tv_two_number);
        tvThreeNumer = (TextView) findViewById(R.id.tv_three_number);
        tvFourNumer = (TextView) findViewById(R.id.tv_four_number);
        tvFiveNumer = (TextView) findViewById(R.id.tv_five_number);
        tvOne = (TextView) findViewById(R.id.tv_one);
        tvTwo = (TextView) findViewById(R.id.tv_two);
        tvThree = (TextView) findViewById(R.id.tv_three);
        tvFour = (TextView) findViewById(R.id.tv_four);
        tvBirthday = (TextView) findViewById(R.id.tv_birthday);
        tvSolarAge = (TextView) findViewById(R.id.tv_solar_age);
        tvLunarAge = (TextView) findViewById(R.id.tv_lunar_age);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        llBazi = (LinearLayout) findViewById(R.id.ll_bazi);
        llWuxing = (LinearLayout) findViewById(R.id.ll_wuxing);
        llWuxingNumber = (LinearLayout) findViewById(R.id.ll_wuxing_number);
        viewTop = findViewById(R.id.view_top);
        viewBornTop = findViewById(R.id.view_born_top);

        viewBottom = findViewById(R.id.view_bottom);
        viewHoroscopeBottom = findViewById(R.id.view_horoscope_bottom);

        // Chat-view pages hide the bottom action layout, so send, delete, edit and card taps are
        // not offered there.
        if("1".equals(mHiddenBottom)){
            findViewById(R.id.llayout_bottom).setVisibility(View.GONE);
        }
    }


    private void initListener() {
        llSend.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llEdit.setOnClickListener(this);
        llCard.setOnClickListener(this);
        // Opens horoscope details with the data string supplied by the horoscope view.
        mHoroscopeView.setOnViewClickListener(new HoroscopeView.ImplOnViewClickListener() {
            @Override
            public void toHoroscopeDetails(String data) {
                HoroscopeDetailsActivity.start(mActivity, data);
            }
        });
    }

    /**
     * 启动详情页
     *
     * @param context
     * @param eventid
     */
    public static void start(Context context, String eventid) {
        // NEW_TASK lets a non-activity context start the page; no type extra is set, so initIntent
        // reads 0 until refreshUI takes the type from the loaded data.
        Intent intent = new Intent(context, BirthdayAnniversaryDetailActivity.class);
        intent.putExtra("eventid", eventid);
        intent.putExtra("fragment_important_type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 跳转详情页
     * @param context
     * @param eventid
     * @param mFromType 来源类型
     */
    public static void start(Context context, String eventid,String mFromType, int type ) {
        // Only this overload passes from_type, which initData needs to give the title bar its
        // right-side action.
        Intent intent = new Intent(context, BirthdayAnniversaryDetailActivity.class);
        intent.putExtra("eventid", eventid);
        intent.putExtra("type", type);
        intent.putExtra("from_type",mFromType);
        intent.putExtra("fragment_important_type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动详情页
     */
    public static void start(Context context, String eventid, int type) {
        // Same as the first overload but with the type extra, so labels that depend on mType are
        // right before the data loads.
        Intent intent = new Intent(context, BirthdayAnniversaryDetailActivity.class);
        intent.putExtra("eventid", eventid);
        intent.putExtra("type", type);
        intent.putExtra("fragment_important_type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param eventid
     * @param type
     * @param isFromEventAdd 是否为添加日程跳入详情页面
     */
    public static void start(Context context, String eventid, int type,boolean isFromEventAdd) {
        // isFromEventAdd only changes the title when from_type is also set, and this overload does
        // not pass from_type.
        Intent intent = new Intent(context, BirthdayAnniversaryDetailActivity.class);
        intent.putExtra("eventid", eventid);
        intent.putExtra("type", type);
        intent.putExtra("isFromEventAdd",isFromEventAdd);
        intent.putExtra("fragment_important_type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     *  初始化数据
     */
    private void initData() {
        // The right title action is shown only for one launch source; for every other source it is
        // disabled and blank.
        if(!TextUtils.isEmpty(fromType) && fromType.equals("mcsmart")){
            // Coming from event creation, the right title text is cleared; otherwise it names the
            // list of all birthdays or all anniversaries by mType.
            if (isFromEventAdd){
                title.getTitleRight().setEnabled(false);
                title.setTvRight("");
            }else {
                if (mType == 1) {
                    title.setTvRight("所有生日");
                } else {
                    title.setTvRight("所有纪念日");
                }
            }
            title.getTitleRight().setEnabled(true);
            title.setTvRightTextColor(getResources().getColor(R.color.color_222222));
        }else {
            title.getTitleRight().setEnabled(false);
            title.setTvRight("");
        }

        // Without a connection nothing loads and the error view with retry is shown.
        if (NetworkUtils.isConnected()) {
            // Chat view parses the event JSON from the intent and renders it without a request;
            // the reminder list is dimmed to 0.4 alpha to mark it read-only.
            if("1".equals(mHiddenBottom)){
                loading.showContent();
                String eventJson = getIntent().getStringExtra("chat_event_content");
                detailResult = GsonUtils.fromJson(eventJson, BirthdayAniveryDetailResult.class);
                refreshUI(detailResult);
                llEmpty.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                recyclerview.setAlpha(0.4f);
            }else {
                EventDetailRequest request = new EventDetailRequest();
                // eventid must parse as an int here; Integer.parseInt throws NumberFormatException
                // on null or non-numeric text.
                request.setEventId(Integer.parseInt(eventid));
                // The result arrives through the observers attached in addObserve.
                mViewmodel.getBirthdayAniversaryDetail(request);
            }
        } else {
            loading.showError();
        }
    }

    /**
     * 添加订阅
     */
    private void addObserve() {
        // Observers on this lifecycle owner stay attached, so attaching a second set would run
        // each handler twice per result.
        if (isObserveAdded) return;
        isObserveAdded = true;
        //生日详情
        mViewmodel.getBirthdayAniversaryDetailRxLiveData
                .observeState(this, new Observer<RxLiveData.State>() {
                    @Override
                    public void onChanged(@Nullable RxLiveData.State state) {
                        if (null != state) {
                            if (state.isStart()) {
                                showDialog(false);
                            } else if (state.isComplete()) {
                                closeDialog();
                            } else if (state.isError()) {
                                closeDialog();
                                loading.showError();
                                LogUtils.e(state.throwable.getMessage());
                            }
                        }
                    }
                }).observeData(this, new Observer<BaseResultBean<BirthdayAniveryDetailResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BirthdayAniveryDetailResult> state) {
                // Any delivery leaves the loading state; a successful result renders and hides the
                // empty layout, and a failed one shows the empty layout and hides the loading
                // layout.
                loading.showContent();
                if (null != state) {
                    if (state.isSuccess()) {
                        detailResult = state.getData();
                        refreshUI(detailResult);
                        llEmpty.setVisibility(View.GONE);
                        loading.setVisibility(View.VISIBLE);
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Toggle results: the exact enabled-reminder message adds one to the count, any other
        // success message subtracts one, then the fields are restyled, the message is shown and
        // EventList is posted with type 1 for birthdays and 2 otherwise.
        mViewmodel.birthdayStatusRxLiveData
                .observeData(this, new Observer<BaseResultBean>() {
                    @Override
                    public void onChanged(@Nullable BaseResultBean state) {
                        if (null != state) {
                            if (state.isSuccess()) {
                                // Set before posting so this screen's own refreshEventDetails
                                // ignores the EventList echo instead of reloading.
                                isRefreDate = true;
                                // Example: with two modes on (count 2), switching one off returns
                                // another message and the count becomes 1, so the fields stay at
                                // full opacity; switching the last one off gives 0 and fades them
                                // to 0.4.
                                if (state.getMessage().equals("已开启提醒")) {
                                    mOpenStatusNumber++;
                                } else {
                                    mOpenStatusNumber--;
                                }
                                updateCloseStatusUI();
                                showDialog(state.getMessage());
                                if (detailResult.getType() == 1) {
                                    EventBus.getDefault().post(new RxEvent.EventList(1, Integer.parseInt(eventid)));//生日
                                } else {
                                    EventBus.getDefault().post(new RxEvent.EventList(2, Integer.parseInt(eventid)));//纪念日
                                }
                                LogUtils.i("mOpenStatusNumber>>" + mOpenStatusNumber);
                            }

                        }
                        // The progress dialog opened by the switch tap closes 300 ms after any
                        // delivery, successful or not.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                            }
                        }, 300);
                    }
                });

        // On a successful delete the page closes, then several events tell event lists, the home
        // screen and other listeners about the removal, all keyed by the parsed eventid.
        mViewmodel.deleteEventRxLiveData
                .observeData(this, new Observer<BaseResultBean>() {
                    @Override
                    public void onChanged(@Nullable BaseResultBean state) {
                        if (null != state) {
                            if (state.isSuccess()) {
                                isRefreDate = true;
                                finishActivity();
                                if (detailResult.getType() == 1) {
                                    EventBus.getDefault().post(new RxEvent.EventList(1, Integer.parseInt(eventid)));
                                } else {
                                    EventBus.getDefault().post(new RxEvent.EventList(2, Integer.parseInt(eventid)));
                                }
                                EventBus.getDefault().post(new RxEvent.HomeByIdEvent("22"));
                                EventBus.getDefault().post(new RxEvent.McSmartFunctionDelete(eventid));
                                EventBus.getDefault().post(new RxEvent.EventDeleteStatus(Integer.parseInt(eventid)));
                            }

                        }
                    }
                });
    }

    /**
     * 获取列表
     *
     * @param detailResult
     */
    private void getModeBeanList(BirthdayAniveryDetailResult detailResult) {
        // Recounted from server data on every load, so counts from earlier toggles do not carry
        // over.
        mOpenStatusNumber = 0;
        List<BirthdayTimeModeBean> modeBeanList = Lists.newArrayList();
        List<String> birthdayNoticeTimeTextList;
        // Texts separated by '|' give one row per part and text without '|' gives a single row;
        // example: "A|B" gives two rows, "A" gives one.
        if (detailResult.getBirthdayNoticeTimeText().contains("|")) {
            birthdayNoticeTimeTextList = Arrays.asList(detailResult.getBirthdayNoticeTimeText().split("\\|"));
        } else {
            birthdayNoticeTimeTextList = Arrays.asList(detailResult.getBirthdayNoticeTimeText());
        }
        // Mode i is paired with text i by position, so get(i) needs the mode list to hold at least
        // as many entries as there are texts.
        List<Integer> birthdayNoticeTimeModeList = NoticeTimeMode.getNoticeTimeModeList(detailResult.getBirthdayNoticeTimeMode());
        List<Integer> noticeTimeModeList = NoticeTimeMode.getNoticeTimeModeList(detailResult.getNoticeTimeMode());
        for (int i = 0; i < birthdayNoticeTimeTextList.size(); i++) {
            BirthdayTimeModeBean birthdayTimeModeBean = new BirthdayTimeModeBean();
            birthdayTimeModeBean.setBirthdayNoticeTimeText(birthdayNoticeTimeTextList.get(i));
            birthdayTimeModeBean.setBirthdayNoticeTimeMode(birthdayNoticeTimeModeList.get(i));
            // A row is on when its mode also appears in the enabled list, and each match adds one
            // to mOpenStatusNumber; example: modes [a, b] with enabled [b] gives a off, b on and a
            // count of 1.
            for (int j = 0; j < noticeTimeModeList.size(); j++) {
                if (birthdayNoticeTimeModeList.get(i).equals(noticeTimeModeList.get(j))) {
                    birthdayTimeModeBean.setNoticeTimeMode(true);
                    mOpenStatusNumber++;
                }
            }
            modeBeanList.add(birthdayTimeModeBean);
        }

        // The rows are reordered by NoticeTimeMode.nodeListSort before they replace the adapter
        // data.
        List<BirthdayTimeModeBean> beanList = NoticeTimeMode.nodeListSort(modeBeanList);

        remindEventAdapter.setNewData(beanList);
    }

    /**
     * 更新UI
     *
     * @param detailResult
     */
    @SuppressLint("SetTextI18n")
    private void refreshUI(BirthdayAniveryDetailResult detailResult) {
        // Type and id from the result replace the intent values, so later toggles, deletes and
        // adapter labels refer to the loaded event.
        mType = detailResult.getType();
        eventId = detailResult.getId();
        mHoroscopeView.setHoroscopeWay(true);
        // Must run before updateCloseStatusUI, which reads the count set here; both need the
        // detailResult field already set, since updateCloseStatusUI writes the enable flag into
        // it.
        getModeBeanList(detailResult);
        updateCloseStatusUI();
        Integer isLunar = detailResult.getLunar();
        switch (detailResult.getType()) {
            case 1:
                llToBless.setVisibility(View.VISIBLE);
                break;
            case 2:
                llToBless.setVisibility(View.GONE);
                break;
        }

        // A 0.5 dp divider with a top margin of 28 dp for birthdays and 16 dp otherwise.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f));
        layoutParams.setMargins(0,SizeUtils.dp2px((mType == 1) ? 28 : 16),0,0);
        viewTop.setLayoutParams(layoutParams);

        // An empty remark shows the placeholder text instead.
        tvRemark.setText(TextUtils.isEmpty(detailResult.getRemark()) ? "无" : detailResult.getRemark());

        // '|' separators in the date text become line breaks.
        if (detailResult.getBirthdayDateText().contains("|")) {
            tvBorn.setText(detailResult.getBirthdayDateText().replace("|", "\n"));
        } else {
            tvBorn.setText(detailResult.getBirthdayDateText());
        }
        switch (detailResult.getType()) {
            case 1:
                // With the year ignored there is no bazi, wuxing or birth-date block and no
                // zodiac; lunar dates also hide constellation and horoscope, solar dates keep
                // them, and the day-count timer is not started on this path.
                if (detailResult.isIgnoreYear()) {
                    if (isLunar == 1) {
                        tvZodiac.setVisibility(View.GONE);
                        tvConstellation.setVisibility(View.GONE);
                        mHoroscopeView.setVisibility(View.GONE);
                        viewHoroscopeBottom.setVisibility(View.GONE);
                    } else {
                        tvZodiac.setVisibility(View.GONE);
                        tvConstellation.setVisibility(View.VISIBLE);
                        mHoroscopeView.setVisibility(View.VISIBLE);
                        viewHoroscopeBottom.setVisibility(View.VISIBLE);
                        mHoroscopeView.setHoroscope(detailResult.getConstellationJson());
                    }
                    tvPrompt.setVisibility(View.VISIBLE);
                    llBazi.setVisibility(View.GONE);
                    llWuxing.setVisibility(View.GONE);
                    llWuxingNumber.setVisibility(View.GONE);
                    tvConstellation.setText(detailResult.getConstellation());
                    llDateOfBirth.setVisibility(View.GONE);
                    viewBottom.setVisibility(View.GONE);
                } else {
                    // With no birth time only the prompt is shown, without bazi or wuxing.
                    if (TextUtils.isEmpty(detailResult.getBirthdayTime())) {
                        tvPrompt.setVisibility(View.VISIBLE);
                        llBazi.setVisibility(View.GONE);
                        llWuxing.setVisibility(View.GONE);
                        llWuxingNumber.setVisibility(View.GONE);
                    } else {
                        tvPrompt.setVisibility(View.GONE);
                        llBazi.setVisibility(View.VISIBLE);
                        llWuxing.setVisibility(View.VISIBLE);
                        llWuxingNumber.setVisibility(View.VISIBLE);
                        String bazi = detailResult.getBaziText();
                        String wuxing = detailResult.getWuxingText();
                        String wuxingNumber = detailResult.getWuxingNumberText();
                        // The fields are filled only when bazi and wuxing each split on commas
                        // into four parts and the wuxing numbers into five; otherwise the views
                        // keep earlier text. Example: "a,b,c,d" puts a, b, c, d into year, month,
                        // day and time.
                        String[] baziArr = bazi.split(",");
                        String[] wuxingArr = wuxing.split(",");
                        String[] wuxingNumberArr = wuxingNumber.split(",");
                        if (baziArr.length == 4 && wuxingArr.length == 4 && wuxingNumberArr.length == 5) {
                            tvYear.setText(baziArr[0]);
                            tvMonth.setText(baziArr[1]);
                            tvDay.setText(baziArr[2]);
                            tvTime.setText(baziArr[3]);

                            tvOne.setText(wuxingArr[0]);
                            tvTwo.setText(wuxingArr[1]);
                            tvThree.setText(wuxingArr[2]);
                            tvFour.setText(wuxingArr[3]);

                            tvOneNumer.setText(wuxingNumberArr[0]);
                            tvTwoNumer.setText(wuxingNumberArr[1]);
                            tvThreeNumer.setText(wuxingNumberArr[2]);
                            tvFourNumer.setText(wuxingNumberArr[3]);
                            tvFiveNumer.setText(wuxingNumberArr[4]);
                        }
                    }
                    viewBottom.setVisibility(View.VISIBLE);
                    llDateOfBirth.setVisibility(View.VISIBLE);
                    tvZodiac.setVisibility(View.VISIBLE);
                    tvConstellation.setVisibility(View.VISIBLE);
                    mHoroscopeView.setVisibility(View.VISIBLE);
                    viewHoroscopeBottom.setVisibility(View.VISIBLE);
                    tvZodiac.setText("属" + detailResult.getZodiac());
                    tvConstellation.setText(detailResult.getConstellation());
                    mHoroscopeView.setHoroscope(detailResult.getConstellationJson());
                    // Starts the once-a-second refresh of the day counts and ages.
                    updateCurrentDays();
                }
                break;
            case 2:
                tvZodiac.setVisibility(View.GONE);
                tvConstellation.setVisibility(View.GONE);
                llBazi.setVisibility(View.GONE);
                llWuxing.setVisibility(View.GONE);
                llWuxingNumber.setVisibility(View.GONE);

                // Anniversaries swap the top divider for the one above the date and drop zodiac,
                // constellation, bazi, wuxing and horoscope.
                viewTop.setVisibility(View.GONE);
                viewBornTop.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.VISIBLE);
                mHoroscopeView.setVisibility(View.GONE);
                viewHoroscopeBottom.setVisibility(View.GONE);

                updateCurrentDays();
                break;
        }

        tvIntroduce.setText(detailResult.getIntroduce());
        // Types 0 and 1 name a drawable resource, types 2 and 3 carry an image string handed to
        // Glide with a border, and any other value leaves the icon as it was.
        switch (detailResult.getIconType()) {
            case 0://自定义本地头像
            case 1:
                ivIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, detailResult.getIcon()));
                break;
            case 2://选择系统相册或拍照
            case 3:
                ImageGlideUtils.showBorderRoundImage(ivIcon.getContext(), detailResult.getIconBase64(), ivIcon, R.color.color_0D333333);
                break;
        }
        // When the remind text has a ':' and '生' is not its first character, it is split onto two
        // lines before '生' and the one character just before '生' is dropped; example: "12:00 生日"
        // becomes "12:00" and "生日" on separate lines.
        String reminText = CustomDateUtil.getPreRemindText(detailResult.getBeginning());
        if (reminText.contains(":") && reminText.indexOf("生") != 0) {
            String startStr = reminText.substring(0, reminText.indexOf("生") - 1);
            String endStr = reminText.substring(reminText.indexOf("生"));
            reminText = startStr + "\n" + endStr;
        }
        tvBeginning.setText(reminText);
        // Mode 0 describes repeats: no count and no interval shows the none text; a count with
        // zero interval, or a count of 1, shows only the count; otherwise count and interval in
        // minutes, e.g. count 3 with interval 5. A zero count with a positive interval leaves the
        // previous text, and any nonzero mode shows none.
        if (detailResult.getRemindMode() == 0) {
            int mintervalCycle = detailResult.getIntercycle();//每次间隔的时间
            int mRemindNumber = detailResult.getCount();//提醒次数
            if (mintervalCycle == 0 && mRemindNumber == 0) {
                tvRemindmode.setText("无");
            } else if (mRemindNumber > 0 && mintervalCycle == 0) {
                tvRemindmode.setText(MessageFormat.format("提醒{0}次", mRemindNumber));
            } else if (mRemindNumber > 0 && mintervalCycle > 0) {
                if(mRemindNumber == 1){
                    tvRemindmode.setText(MessageFormat.format("提醒{0}次", mRemindNumber));
                }else {
                    tvRemindmode.setText(MessageFormat.format("提醒{0}次，每次间隔{1}分钟", mRemindNumber, mintervalCycle));

                }
            }
        } else {
            tvRemindmode.setText("无");
        }

        // A channel icon is selected when the event enables it and the user has bound the matching
        // account: a phone name for phone and SMS, a WeChat nickname for WeChat; in chat view an
        // enabled channel shows selected without that check.
        boolean isBind = !StringUtils.isEmpty(UserInfo.getInstance().getUserInfo().getPhoneName());
        boolean isWxBind = !StringUtils.isEmpty(UserInfo.getInstance().getUserInfo().getWxNickName());
        if (detailResult.getWeixin() != 0) {
            if("1".equals(mHiddenBottom)){
                ivWechat.setSelected(true);
            }else {
                ivWechat.setSelected(isWxBind);
            }
        } else {
            ivWechat.setSelected(false);
        }
        if (detailResult.getPhone() != 0) {
            if("1".equals(mHiddenBottom)){
                ivPhone.setSelected(true);
            }else{
                ivPhone.setSelected(isBind);
            }
        } else {
            ivPhone.setSelected(false);
        }
        if (detailResult.getSms() != 0) {
            if("1".equals(mHiddenBottom)){
                ivMessage.setSelected(true);
            }else{
                ivMessage.setSelected(isBind);

            }
        } else {
            ivMessage.setSelected(false);
        }
        if (detailResult.isToBless()) {
            tvToBless.setText("已开启");
        } else {
            tvToBless.setText("未开启");
        }
    }

    private void getRing() {
        // The ring name is set, then setTextSeparator restyles the view with super-bell, volume,
        // status and the enable flag, so that flag must be updated before this runs.
        tvRing.setText(VoiceUtils.e2c(detailResult.getRing()));
        com.elrolia.basic.utils.text.TextUtils.setTextSeparator(tvRing, VoiceUtils.e2c(detailResult.getRing()),
                detailResult.getSuperBell(), detailResult.getVolume(),
                detailResult.getStatus(), detailResult.isEnable());
    }

    /**
     * Writes the enable flag into detailResult from the count: zero fades the reminder fields to
     * 0.4 and any positive count restores full opacity, then the ring text is redrawn.
     */
    private void updateCloseStatusUI() {
        if (mOpenStatusNumber > 0) {
            detailResult.setEnable(true);
            tvBeginning.setAlpha(1f);
            tvRemindmode.setAlpha(1f);
            tvRing.setAlpha(1f);
            ivPhone.setAlpha(1f);
            ivMessage.setAlpha(1f);
            ivWechat.setAlpha(1f);
            tvToBless.setAlpha(1f);
            tvRemark.setAlpha(1f);
        } else {
            detailResult.setEnable(false);
            tvBeginning.setAlpha(0.4f);
            tvRemindmode.setAlpha(0.4f);
            tvRing.setAlpha(0.4f);
            ivPhone.setAlpha(0.4f);
            ivMessage.setAlpha(0.4f);
            ivWechat.setAlpha(0.4f);
            tvToBless.setAlpha(0.4f);
            tvRemark.setAlpha(0.4f);
        }
        getRing();
    }


    /**
     * 请求开关
     *
     * @param eventId
     * @param isChecked
     */

    private void birthdayStatus(int eventId, boolean isChecked, int noticeTimeMode) {
        // Status 0 is sent when the switch ends checked and 1 when unchecked, for the single
        // notice mode of that row.
        BirthdayStatusRequest birthdayStatusRequest = new BirthdayStatusRequest();
        birthdayStatusRequest.setStatus(isChecked ? 0 : 1).
                setEventId(eventId).setNoticeTimeMode(noticeTimeMode);
        mViewmodel.birthdayStatus(birthdayStatusRequest);
    }


    @Override
    public void onClick(View v) {
        // Card and send work offline; delete and edit below return early when there is no network.
        int id = v.getId();
        if (id == R.id.ll_card) {//分享贺卡
            shareGreetingCard();
        } else if (id == R.id.ll_send) {//发送
            // Sending needs a logged-in user; otherwise the login screen opens.
            if (LoginInfo.getInstance(mActivity).isLogin()) {
                sendDetail();
            } else {
                JumpUtils.toLoginActivity(mActivity);
            }
        }

        if(NetworkUtils.isNoNetwork()) return;
        if (id == R.id.ll_delete) {//删除
            // Delete asks for confirmation naming the event and whether it is a birthday or
            // anniversary reminder; only the yes button sends the request.
            DialogUtils.getInstance().showClearCacheDialog(this, "", "确定要删除“" + detailResult.getIntroduce() + "”" + (detailResult.getType() == 1 ? "生日提醒吗？" : "纪念日提醒吗？"), new DialogInterface.OnClickYesListener() {
                @Override
                public void onClickYes() {
                    delete();
                }
            }, new DialogInterface.OnClickNoListener() {
                @Override
                public void onClickNo() {

                }
            },false,"删除");
        } else if (id == R.id.ll_edit) {//编辑
            birthOfAnniverEdit();
        }

    }

    /**
     * 分享贺卡
     */
    private void shareGreetingCard() {
        if (detailResult != null) {
            // Types other than 1 and 2 open no share screen.
            int type = detailResult.getType();
            int id = detailResult.getId();
            //判断是生日还是纪念日进入分享
            if (type == 1) {
                ShareBirthdayActivity.startActivity(this, id);
            } else if (type == 2) {
                ShareAnniverActivity.startActivity(this, id);
            }
        }
    }

    /**
     * 发送至聊天
     * 1-生日，2-纪念日
     */
    private void sendDetail() {
        // The single detail is wrapped in a list, serialized with Gson and passed with mType to
        // the contact picker.
        List<BirthdayAniveryDetailResult> detailList = new ArrayList<>();
        detailList.add(detailResult);
        Gson gson = new Gson();
        String json = gson.toJson(detailList);
        JumpUtils.toMcImContactsActivity(mActivity, json, mType);
    }

    /**
     * 生日、纪念日编辑
     */
    private void birthOfAnniverEdit() {
        if (detailResult != null) {
            GsonUtils gsonUtils = new GsonUtils();
            // Passes the detail as JSON, an empty second argument and the event type to the edit
            // screen.
            JumpUtils.toEditEventActivity(this, gsonUtils.toJson(detailResult),"",detailResult.getType());
        }
    }

    /**
     * 删除
     */
    private void delete() {
        // Uses the numeric id from the loaded result; the outcome arrives in the delete observer.
        mViewmodel.deleteEvent(new DeleteEventRequest().setEventId(eventId));
    }


    /**
     * 启动定时器，每秒刷新天数显示
     */

    private void updateCurrentDays() {
        // Goes through the handler so the timer is (re)created on the main thread in
        // onMessageBack.
        toMainHandler.sendEmptyMessage(UPDATE_TASK);
    }

    private class ExecuteTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer's own thread, so it only posts a message and the view updates
            // happen in onMessageBack.
            toMainHandler.sendEmptyMessage(UPDATE_DAY);
        }
    }

    @Override
    public void onMessageBack(Message msg) {
        super.onMessageBack(msg);
        // UPDATE_TASK cancels any running timer before scheduling a new one with 0 ms delay and a
        // 1000 ms period, so repeated loads keep a single ticking timer.
        if (msg.what == UPDATE_TASK) {
            stopTimer();
            timer = new Timer();
            timer.schedule(new ExecuteTimerTask(), 0, 1000);
        } else if (msg.what == UPDATE_DAY) {
            if (detailResult != null) {
                // Three texts come from the same detail with a different pair of flags each; a
                // null detail skips the tick.
                tvBirthday.setText(BirthdayUtils.getBirthOfDays(detailResult, true, true));
                tvSolarAge.setText(BirthdayUtils.getBirthOfDays(detailResult, false, true));
                tvLunarAge.setText(BirthdayUtils.getBirthOfDays(detailResult, false, false));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMoreRemind(RxEvent.MoreRemind moreRemind) {
        // Reloads on MoreRemind through initData, with its network and chat-view checks.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventDetails(RxEvent.EventList ent) {
        // Consumes the flag set by this screen's own toggle or delete post, so the matching echo
        // causes no reload.
        if (isRefreDate) {
            isRefreDate = false;
            return;
        }
        // Events for other ids are ignored, and only types 1 and 2 trigger a reload.
        if (ent.eventId != eventId) return;
        if (ent.type == 1 || ent.type == 2) {
            EventDetailRequest request = new EventDetailRequest();
            // The reload uses the string eventid, parsed like the first request.
            request.setEventId(Integer.parseInt(eventid));
            mViewmodel.getBirthdayAniversaryDetail(request);
        }
    }

    /**
     * 自定义Adapter
     */
    class RemindEventAdapter extends BaseQuickAdapter<BirthdayTimeModeBean, BaseViewHolder> {


        public RemindEventAdapter(int layoutResId, @Nullable List<BirthdayTimeModeBean> data) {
            super(layoutResId, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, final BirthdayTimeModeBean item) {
            // Binds one mode row: its description text, the switch state from the enabled flag and
            // a label chosen by the mode constant.
            final TextView tvName = helper.getView(R.id.tv_name);
            final TextView tvRemindName = helper.getView(R.id.tv_remind_name);
            final SwitchButton swButton = helper.getView(R.id.switch_btn);
            final View mMiddleLineView = helper.getView(R.id.middle_line);
            tvRemindName.setText(item.getBirthdayNoticeTimeText());
            mMiddleLineView.setVisibility(View.GONE);
            // Chat view disables the switches and gives rows that are on the accent color.
            if ("1".equals(mHiddenBottom)) {
                swButton.setEnabled(false);
                swButton.setFocusable(false);
                if (item.isNoticeTimeMode()) {
                    swButton.setBackColor(ContextCompat.getColorStateList(mActivity,R.color.color_ff8000));
                }
            } else {
                // Outside chat view, rows that are off fade their description to 0.4.
                tvRemindName.setAlpha(item.isNoticeTimeMode() ? 1f : 0.4f);
                swButton.setEnabled(true);
                swButton.setFocusable(true);
            }
            swButton.setCheckedImmediately(item.isNoticeTimeMode());
            // Solar, lunar and leap-month labels depend on mType, while the baby milestone labels
            // do not; only the lunar half-year row shows the middle line.
            if (item.getBirthdayNoticeTimeMode() == NoticeTimeMode.SOLAR) {
                tvName.setText((mType == 1 ? "公历生日提醒" : "公历纪念日提醒"));
            }
            if (item.getBirthdayNoticeTimeMode() == NoticeTimeMode.LUNAR) {
                tvName.setText((mType == 1 ? "农历生日提醒" : "农历纪念日提醒"));
            }
            if (item.getBirthdayNoticeTimeMode() == NoticeTimeMode.LEAP_MONTH) {
                tvName.setText((mType == 1 ? "闰月生日提醒" : "闰月纪念日提醒"));
            }
            if (item.getBirthdayNoticeTimeMode() == NoticeTimeMode.PBT_30thDay) {
                tvName.setText("宝宝公历满月提醒");
            }
            if (item.getBirthdayNoticeTimeMode() == NoticeTimeMode.PBT_30thDayOfLunar) {
                tvName.setText("宝宝农历满月提醒");
            }
            if (item.getBirthdayNoticeTimeMode() == NoticeTimeMode.PBT_100thDay) {
                tvName.setText("宝宝百天提醒");
            }
            if (item.getBirthdayNoticeTimeMode() == NoticeTimeMode.PBT_6thMonth) {
                tvName.setText("宝宝公历半岁提醒");
            }
            if (item.getBirthdayNoticeTimeMode() == NoticeTimeMode.PBT_6thMonthOfLunar) {
                tvName.setText("宝宝农历半岁提醒");
                mMiddleLineView.setVisibility(View.VISIBLE);
            }
            // On tap the switch's new state is sent for this row's mode; the progress dialog
            // opened here is closed by the status observer 300 ms after the result.
            swButton.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    showDialog(false);
                    boolean isChecked = ((SwitchButton) view).isChecked();
                    tvRemindName.setAlpha(isChecked ? 1f : 0.4f);
                    birthdayStatus(eventId, isChecked, item.getBirthdayNoticeTimeMode());
                }
            });
        }
    }

    /**
     * cancel stops future runs, purge drops cancelled tasks, and nulling lets the UPDATE_TASK
     * branch build a fresh timer.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and drops pending handler messages so no tick reaches the views after
        // destruction.
        stopTimer();
        if (toMainHandler != null) {
            toMainHandler.removeCallbacksAndMessages(null);
            toMainHandler = null;
        }
        isRefreDate = false;
        // Posts CurrentMsg so other subscribers learn that this page has closed.
        EventBus.getDefault().post(new RxEvent.CurrentMsg());
    }


}
