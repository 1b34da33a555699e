/*
 * Hosts the screen for creating an important reminder, a birthday or an anniversary. Each kind has
 * its own fragment in a pager: page 0 is the important reminder, page 1 the birthday and page 2
 * the anniversary. When the intent carries from_type 1, Save does not store the event. It
 * serializes the filled request to JSON and posts it on EventBus as a chat message. Before that it
 * may upload a custom icon, and for birthday and anniversary pages it first asks the server for
 * preview texts. Otherwise Save hands the request to the view model, and the observers in
 * addObserver react to the save result. The Save button is made unclickable on each click and is
 * made clickable again on every failure path.
 */
package cn.mc.module.event.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.event.R;
import com.elrolia.basic.adapter.BaseSimplePagerAdapter;
import cn.mc.module.event.bean.PreBirthdayData;
import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.utils.OnMultiClickListener;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.bean.event.RequestImgUpload;
import com.elrolia.basic.bean.event.UploadImgResult;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.smart.MqttEvent;
import com.elrolia.basic.kpswitch.util.KeyboardUtil;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.NoScrollViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventCreateActivity extends BaseAacActivity<EventListViewModel> {

    private TextView tvCancel;
    private TextView tvSave;


    /**
     * Tab index 0 selects pager page 1 and tab index 1 selects page 2, so the important-reminder
     * page has no tab and is shown with tvTitle instead.
     */
    private SegmentTabLayout mSegmentTabLayout;//分段控制器
    private TextView tvTitle;//提醒事项单独显示
    private NoScrollViewPager viewPager;//fragment容器
    /**
     * The order in which initDate adds fragments fixes the pager indices that every getCurrentItem
     * branch relies on: 0 is the important reminder, 1 the birthday and 2 the anniversary.
     */
    private List<BaseAacFragment> eventFragmentList = new ArrayList<>();
    private BaseSimplePagerAdapter pagerAdapter;

    /**
     * Page type: -1 means not yet known, 0 and 3 show the important reminder alone, 1 is birthday
     * and 2 is anniversary; tab selection rewrites it to 1 or 2.
     */
    private int mType = 0;
    private String[] mTitles = {"生日", "纪念日"};


    private EventImportFragment importFragment;
    private EventBirthdayFragment birthdayFragment;
    private EventAnniverFragment anniverFragment;

    private EventRemindRequest mEventRemindRequest;
    private BirthdayJiNianRiRequestBean birthdayRequestBean;
    private BirthdayJiNianRiRequestBean jiNianRiRequestBean;
    /**
     * Event passed in by the launcher; it pre-fills a fragment in initMqttDate and decides the
     * page when no page type is given.
     */
    private MqttEvent result;
    /**
     * Static handle to the live instance, set in initUI and set back to null in finish.
     */
    public static Activity mEventCreateActivity = null;
    /**
     * Ring chosen on a fragment, received through getVoice; it is written to SPUtils only on the
     * chat path of Save.
     */
    public String mSelectVoice;
    /**
     * Stamped onto each request in the save methods; it defaults to 3 when the intent has no
     * source extra.
     */
    public int source = 0;
    /**
     * A value of 1 switches Save to the chat path; none of the starters here put from_type, so it
     * stays -1 unless the launching intent adds it.
     */
    private int fromType;
    /**
     * Passed through unchanged to every ChatSendEvent; it defaults to -1 like fromType.
     */
    private int chatType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_create;
    }

    /**
     * Casts the context to Activity to play the enter animation, so the caller must be an
     * Activity; the source extra is omitted, so initIntent falls back to 3.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, EventCreateActivity.class);
        intent.putExtra("fragment_important_type", type);
        JumpUtils.startAt(context, intent);
        AnimatorUtils.playActivityAnimator((Activity) context, R.anim.push_up_in, R.anim.mainactivity_exit);
    }

    public static void startActivity(Context context, int type, int source) {
        Intent intent = new Intent(context, EventCreateActivity.class);
        intent.putExtra("fragment_important_type", type);
        intent.putExtra("source", source);
        JumpUtils.startAt(context, intent);
        AnimatorUtils.playActivityAnimator((Activity) context, R.anim.push_up_in, R.anim.mainactivity_exit);
    }

    /**
     * Also passes an event, which is serialized into the intent and later fills the matching
     * fragment.
     */
    public static void startActivity(Context context, int type,MqttEvent result, int source) {
        Intent intent = new Intent(context, EventCreateActivity.class);
        intent.putExtra("fragment_important_type", type);
        intent.putExtra("event", result);
        intent.putExtra("source", source);
        JumpUtils.startAt(context, intent);
        AnimatorUtils.playActivityAnimator((Activity) context, R.anim.push_up_in, R.anim.mainactivity_exit);
    }

    /**
     * Reads all launch extras before any view is built, because initCurrentView and initMqttDate
     * depend on mType and result.
     */
    private void initIntent() {
        result = (MqttEvent) getIntent().getSerializableExtra("event");
        source = getIntent().getIntExtra("source", 3);
        fromType = getIntent().getIntExtra("from_type", -1);
        mType = getIntent().getIntExtra("fragment_important_type", -1);
        chatType = getIntent().getIntExtra("chatType", -1);
        //没有传递页面时按事件类型决定
        if (mType == -1) {
            if (result.getType() == 11) {
                mType = 0;
            } else {
                if (result.getType() == 1) {
                    mType = 1;
                } else if (result.getType() == 2) {
                    mType = 2;
                }
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVoice(RxEvent.RxVoice bean) {
        mSelectVoice = bean.eVoice;
    }

    @Override
    protected void create(Bundle bundle) {
        // Order matters: initDate must create the fragments before initMqttDate fills them, and
        // the adapter must be set before initCurrentView calls setCurrentItem. The listeners from
        // initUI only touch the fragments once clicked, so they can be registered first.
        initIntent();
        initUI();
        initListener();
        initDate();
        initMqttDate();
        initCurrentView();
        addObserver();
    }

    private void initUI() {
        mEventCreateActivity = this;
        tvCancel = findViewById(R.id.tv_cancel);
        tvSave = findViewById(R.id.tv_save);
        mSegmentTabLayout = findViewById(R.id.title_selected);
        tvTitle = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.view_pager);

        setRightButtonNewStyle(tvSave);
        mSegmentTabLayout.setTabData(mTitles);

        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Blocks a second submit while this one is running; every branch that stops
                // without leaving the screen makes the button clickable again.
                tvSave.setClickable(false);
                //fromType 为 1 时创建结果发送到聊天
                if (fromType == 1) {
                    // The chosen ring is kept for later only on the chat path; on the save path
                    // the ring returned by the server is stored instead.
                    if (!TextUtils.isEmpty(mSelectVoice)) {
                        SPUtils.getInstance().put("event_voice", mSelectVoice);
                    }
                    if (viewPager.getCurrentItem() == 0) {
                        //重要事项
                        if (importFragment.checkCreateInput(true)) {//true 显示
                            mEventRemindRequest = importFragment.getmEventRemindRequest();
                            // Icon type 0 needs no upload, so the request is sent at once; any
                            // other type first uploads the icon, and the upload observer finishes
                            // the send.
                            if (mEventRemindRequest.iconType == 0) {
                                mEventRemindRequest = importFragment.getmEventRemindRequest();
                                // beginTime arrives as "yyyy-MM-dd HH:mm:ss" text and is replaced
                                // with the epoch milliseconds from Date.getTime, written as a
                                // decimal string.
                                Date date = DateUtil.stringToDate(mEventRemindRequest.beginTime, "yyyy-MM-dd HH:mm:ss");
                                mEventRemindRequest.beginTime = String.valueOf(date.getTime());
                                List<EventRemindRequest> lists = new ArrayList();
                                lists.add(mEventRemindRequest);
                                Gson mGson = new Gson();
                                String list = mGson.toJson(lists);
                                // The payload is a one-element JSON array; the second argument is
                                // 0 for an important reminder and 2 for a birthday or anniversary,
                                // as posted in queryBirthdayNotifyTime.
                                EventBus.getDefault().post(new RxEvent.ChatSendEvent(list, 0, chatType));
                                finish();
                                return;
                            }
                            // Base64-encodes the raw icon text and uploads it; the reply arrives
                            // at the uploadEventRxLiveData observer, which rebuilds the request
                            // from the fragment.
                            String iconBase64Unencode = mEventRemindRequest.iconBaseUnEnCode;
                            mViewmodel.uploadEventImg(new RequestImgUpload(Utils.base64encode(iconBase64Unencode)).toJson2());
                        } else {
                            tvSave.setClickable(true);
                        }
                    } else if (viewPager.getCurrentItem() == 1) {
                        //生日
                        if (birthdayFragment.checkCreateInput(true)) {//true 显示
                            birthdayRequestBean = birthdayFragment.getBirthdayJiNianRiRequestBean();
                            // Icon types 0 and 1 need no upload here; the western and Chinese
                            // zodiac signs are worked out from the birth date before the preview
                            // request.
                            if (birthdayRequestBean.iconType == 0 || birthdayRequestBean.iconType == 1) {
                                birthdayRequestBean = birthdayFragment.getBirthdayJiNianRiRequestBean();
                                Date date = DateUtil.stringToDate(birthdayRequestBean.beginTime, "yyyy-MM-dd HH:mm:ss");
                                birthdayRequestBean.constellation = TimeUtils.getZodiac(date);
                                birthdayRequestBean.zodiac = TimeUtils.getChineseZodiac(date);
                                // Returns without finishing, because the reply to
                                // queryBirthdayNotifyTime either closes the screen or makes Save
                                // clickable again.
                                queryBirthdayNotifyTime(birthdayRequestBean);
                                return;
                            }
                            String iconBase64Unencode = birthdayRequestBean.iconBase64Unencode;
                            mViewmodel.uploadEventImg(new RequestImgUpload(Utils.base64encode(iconBase64Unencode)).toJson2());
                        } else {
                            tvSave.setClickable(true);
                        }
                    } else if (viewPager.getCurrentItem() == 2) {
                        //纪念日
                        if (anniverFragment.checkCreateInput(true)) {//true 显示
                            jiNianRiRequestBean = anniverFragment.getBirthdayJiNianRiRequestBean();
                            // Same as the birthday branch, but no zodiac fields are computed for
                            // an anniversary.
                            if (jiNianRiRequestBean.iconType == 0 || jiNianRiRequestBean.iconType == 1) {
                                jiNianRiRequestBean = anniverFragment.getBirthdayJiNianRiRequestBean();
                                queryBirthdayNotifyTime(jiNianRiRequestBean);
                                return;
                            }
                            String iconBase64Unencode = jiNianRiRequestBean.iconBase64Unencode;
                            mViewmodel.uploadEventImg(new RequestImgUpload(Utils.base64encode(iconBase64Unencode)).toJson2());
                        } else {
                            tvSave.setClickable(true);
                        }
                    }
                } else {
                // The normal save path: it checks the current page's input and calls the matching
                // save method, whose result is handled in addObserver.
                getCurrentShowPage();
                Log.e("you>>onclick>>event", "多次点击创建事件");}
            }
        });
        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Utils.hideSoftKeyboard(EventCreateActivity.this);
                finish();
            }
        });
        // Continues the chat path once an icon upload is done; a failed upload makes Save
        // clickable again and shows the server message.
        mViewmodel.uploadEventRxLiveData.observeData(this, new Observer<BaseResultBean<UploadImgResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UploadImgResult> bean) {
                // Both a non-null data part and code 0 are required; anything else counts as a
                // failure.
                if (bean.data != null && bean.getCode() == 0) {
                    if (fromType == 1) {
                        if (viewPager.getCurrentItem() == 0) {
                            //重要事项
                            if (importFragment.checkCreateInput(true)) {//true 显示
                                mEventRemindRequest = importFragment.getmEventRemindRequest();
                                // The uploaded URL goes into both icon and iconBase64, and
                                // iconType 2 marks the icon as already uploaded.
                                mEventRemindRequest.icon = bean.data.iconUrl;
                                mEventRemindRequest.iconBase64 = bean.data.iconUrl;
                                mEventRemindRequest.iconType = 2;
                                Date date = DateUtil.stringToDate(mEventRemindRequest.beginTime, "yyyy-MM-dd HH:mm:ss");
                                mEventRemindRequest.beginTime = String.valueOf(date.getTime());
                                List<EventRemindRequest> lists = new ArrayList();
                                lists.add(mEventRemindRequest);
                                Gson mGson = new Gson();
                                String list = mGson.toJson(lists);
                                EventBus.getDefault().post(new RxEvent.ChatSendEvent(list, 0, chatType));
                            }
                            // The screen closes here even when the input check fails, so no
                            // important reminder is posted in that case.
                            finish();
                        } else if (viewPager.getCurrentItem() == 1) {
                            //生日
                            if (birthdayFragment.checkCreateInput(true)) {//true 显示
                                birthdayRequestBean = birthdayFragment.getBirthdayJiNianRiRequestBean();
                                birthdayRequestBean.icon = bean.data.iconUrl;
                                birthdayRequestBean.iconBase64 = bean.data.iconUrl;
                                birthdayRequestBean.iconType = 2;
                                Date date = DateUtil.stringToDate(birthdayRequestBean.beginTime, "yyyy-MM-dd HH:mm:ss");
                                birthdayRequestBean.constellation = TimeUtils.getZodiac(date);
                                birthdayRequestBean.zodiac = TimeUtils.getChineseZodiac(date);
                                queryBirthdayNotifyTime(birthdayRequestBean);
                                return;
                            }
                        } else if (viewPager.getCurrentItem() == 2) {
                            //纪念日
                            if (anniverFragment.checkCreateInput(true)) {//true 显示
                                jiNianRiRequestBean = anniverFragment.getBirthdayJiNianRiRequestBean();
                                jiNianRiRequestBean.icon = bean.data.iconUrl;
                                jiNianRiRequestBean.iconBase64 = bean.data.iconUrl;
                                jiNianRiRequestBean.iconType = 2;
                                queryBirthdayNotifyTime(jiNianRiRequestBean);
                                return;
                            }
                        }
                    }
                    // The birthday and anniversary pages return above once queryBirthdayNotifyTime
                    // is in flight; its reply closes the activity.
                    finish();
                } else {
                    tvSave.setClickable(true);
                    ToastUtils.showShort(bean.getMessage());
                }
            }
        });
    }

    /**
     * Fetches server-side display texts for a birthday or anniversary, then posts the filled
     * request to chat. The request is sent on the IO scheduler and the reply is handled on the
     * main thread, so touching tvSave and calling finish there is allowed.
     */
    public void queryBirthdayNotifyTime(BirthdayJiNianRiRequestBean birthdayRequestBean) {
        HttpManager.getHttpApi(EventCreateActivity.this)
                .create(EventApi.class)
                .getPreBirthdayData(birthdayRequestBean.toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean<PreBirthdayData>>() {
                    @Override
                    public void onNext(BaseResultBean<PreBirthdayData> preBirthdayDataBaseResultBean) {
                        if (preBirthdayDataBaseResultBean.isSuccess()) {
                            // A beginTime that ParseUtil reads as 0 is taken to still be in text
                            // form and is converted to epoch milliseconds. A value that already
                            // holds milliseconds is kept as it is.
                            if (ParseUtil.parseLong(birthdayRequestBean.beginTime)==0){
                            Date date = DateUtil.stringToDate(birthdayRequestBean.beginTime, "yyyy-MM-dd HH:mm:ss");
                            birthdayRequestBean.beginTime = String.valueOf(date.getTime());}

                            PreBirthdayData bean = preBirthdayDataBaseResultBean.getData();
                            // Copies the server's preview texts and notice modes onto the request,
                            // so the chat message carries them without a second call.
                            birthdayRequestBean.timeText = bean.getTimeText();
                            birthdayRequestBean.beginTimeText = bean.getBeginTimeText();
                            birthdayRequestBean.birthdayDateText = bean.getBirthdayDateText();
                            birthdayRequestBean.birthdayNoticeTimeText = bean.getBirthdayNoticeTimeText();

                            birthdayRequestBean.baziText = bean.getBaziText();
                            birthdayRequestBean.wuxingText = bean.getWuxingText();
                            birthdayRequestBean.wuxingNumberText = bean.getWuxingNumberText();
                            birthdayRequestBean.noticeTimeMode = bean.getNoticeTimeMode();
                            birthdayRequestBean.birthdayNoticeTimeMode = bean.getBirthdayNoticeTimeMode();
                            birthdayRequestBean.birthdayTime = bean.getBirthdayTime();
                            birthdayRequestBean.bornDays = bean.getBornDays();
                            birthdayRequestBean.constellationJson = bean.getConstellationJson();
                            birthdayRequestBean.toBless = false;
                            List<BirthdayJiNianRiRequestBean> lists = new ArrayList();
                            lists.add(birthdayRequestBean);
                            Gson mGson = new Gson();
                            String list = mGson.toJson(lists);
                            // Kind 2 marks a birthday or anniversary payload, and chatType is
                            // passed through unchanged.
                            EventBus.getDefault().post(new RxEvent.ChatSendEvent(list,2, chatType));
                            finish();
                        } else {
                            tvSave.setClickable(true);
                            ToastUtils.showShort(preBirthdayDataBaseResultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets McSubscriber's own error handling run first, then makes Save
                        // clickable again and shows the no-network toast.
                        super.onError(e);
                        tvSave.setClickable(true);
                        ToastUtils.showShort(R.string.toast_no_net);
                    }
                });
    }

    private void initCurrentView() {
        // A page type that was never resolved leaves the default layout, with pager item 0 and
        // both tabs and title as the layout sets them.
        if (mType == -1) {
            return;
        }
        switch (mType) {
            // Types 0 and 3 show the important-reminder page; the pager stays on its initial item
            // 0, so only the header is changed.
            case 0:
                mSegmentTabLayout.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                break;
            // The tab and the pager page are both set, because setting the tab alone does not move
            // the pager.
            case 1:
                mSegmentTabLayout.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                mSegmentTabLayout.setCurrentTab(0);
                viewPager.setCurrentItem(1);
                break;
            case 2:
                mSegmentTabLayout.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                mSegmentTabLayout.setCurrentTab(1);
                viewPager.setCurrentItem(2);
                break;
            case 3:
                mSegmentTabLayout.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Routes Save on the normal path to the current page's save method once the fragment's own
     * check passes (true asks it to show hints); a failed check only makes Save clickable again.
     */
    private void getCurrentShowPage() {
        if (viewPager.getCurrentItem() == 0) {
            //重要事项
            if (importFragment.checkCreateInput(true)) {//true 显示
                saveEventImport();
            } else {
                tvSave.setClickable(true);
            }
        } else if (viewPager.getCurrentItem() == 1) {
            //生日
            if (birthdayFragment.checkCreateInput(true)) {//true 显示
                saveEventBirthday();
            } else {
                tvSave.setClickable(true);
            }
        } else if (viewPager.getCurrentItem() == 2) {
            //纪念日
            if (anniverFragment.checkCreateInput(true)) {//true 显示
                saveEventAnniver();
            } else {
                tvSave.setClickable(true);
            }
        }
    }

    private void initListener() {
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Maps tab 0 to pager page 1 and tab 1 to page 2, and keeps mType in step with the
                // page.
                if (position == 0) {
                    mType = 1;//生日
                    viewPager.setCurrentItem(1);

                } else if (position == 1) {
                    mType = 2;//纪念日
                    viewPager.setCurrentItem(2);
                }
                hideKeyboard();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initDate() {
        // Each fragment is created and given null data before the adapter is built; initMqttDate
        // may then fill one of them with the launch event.
        importFragment = EventImportFragment.newInstance();
        birthdayFragment = EventBirthdayFragment.newInstance();
        anniverFragment = EventAnniverFragment.newInstance();
        importFragment.setImportDate(null);
        birthdayFragment.setBirthdayDate(null);
        anniverFragment.setAnniverDate(null);

        eventFragmentList.add(importFragment);
        eventFragmentList.add(birthdayFragment);
        eventFragmentList.add(anniverFragment);

        pagerAdapter = new BaseSimplePagerAdapter(getSupportFragmentManager(), eventFragmentList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setNoScroll(true);
        // With three pages, a limit of 2 keeps every fragment alive, so switching tabs keeps the
        // entered input and the fragment fields stay usable from any page.
        viewPager.setOffscreenPageLimit(2);
    }

    private void initMqttDate() {
        // Type 1 fills the birthday page and type 2 the anniversary page, each with its tab
        // selected; any other type, including 11, fills the important-reminder page. Moving the
        // pager is left to initCurrentView.
        if (result != null) {
            if (result.getType() == 1) {
                mSegmentTabLayout.setCurrentTab(0);
                birthdayFragment.setMqttDate(result);
            } else if (result.getType() == 2) {
                mSegmentTabLayout.setCurrentTab(1);
                anniverFragment.setMqttDate(result);
            } else {
                importFragment.setMqttDate(result);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Shared by both save LiveData objects: it shows a dialog when a request starts and closes it
     * when the request completes or fails, and on failure it also makes Save clickable again and
     * logs the error.
     */
    private void rxLiveData(RxLiveData.State state) {
        if (state.isStart()) {
            showDialog(false);
        } else if (state.isComplete()) {
            closeDialog();
        } else if (state.isError()) {
            closeDialog();
            tvSave.setClickable(true);
            LogUtils.e(state.throwable.getMessage());
        }
    }

    private void addObserver() {
        // Result of saving an important reminder on the normal path; a null result is ignored.
        mViewmodel.mSaveRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                rxLiveData(state);
            }
        }).observeData(this, new Observer<BaseResultBean<EventResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventResult> eventResultBaseResultBean) {
                if (eventResultBaseResultBean != null) {
                    if (eventResultBaseResultBean.isSuccess()) {
                        //存储选中铃声
                        SPUtils.getInstance().put("event_voice", eventResultBaseResultBean.getData().ring);
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("21"));
                        EventBus.getDefault().post(new RxEvent.EventList(0, eventResultBaseResultBean, eventResultBaseResultBean.getData().id,1));
                        // After posting the home and list refresh events, the activity stack is
                        // cleared through AppManager with code 0; the birthday observer uses 1 or
                        // 2.
                        AppManager.getAppManager().finishAllActivityUnlessMainToEvent(0);
                    } else {
                        ToastUtils.showShort(eventResultBaseResultBean.getMessage());
                        tvSave.setClickable(true);
                    }
                }
            }
        });

        // Result of saving a birthday or anniversary; the type in the server's reply, not the
        // current page, decides which detail page opens.
        mViewmodel.saveBirthdayEventRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                rxLiveData(state);
            }
        }).observeData(this, new Observer<BaseResultBean<EventResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventResult> eventResultBaseResultBean) {
                if (eventResultBaseResultBean != null) {
                    if (eventResultBaseResultBean.isSuccess()) {
                        // Type 1 opens the birthday detail page and any other type opens the
                        // anniversary detail page; each starts the detail activity before the
                        // stack is cleared.
                        if (eventResultBaseResultBean.getData().type == 1) {//生日
                            //生日详情页
                            BirthdayAnniversaryDetailActivity.start(EventCreateActivity.this, eventResultBaseResultBean.getData().id + "", 1,true);
                            EventBus.getDefault().post(new RxEvent.HomeByIdEvent("22"));
                            //存储选中铃声
                            SPUtils.getInstance().put("event_voice", eventResultBaseResultBean.getData().ring);
                            EventBus.getDefault().post(new RxEvent.EventList(1, eventResultBaseResultBean, eventResultBaseResultBean.getData().id,1));
                            AppManager.getAppManager().finishAllActivityUnlessMainToEvent(1);
                        } else {
                            //纪念日详情页
                            BirthdayAnniversaryDetailActivity.start(EventCreateActivity.this, eventResultBaseResultBean.getData().id + "", 2,true);
                            EventBus.getDefault().post(new RxEvent.HomeByIdEvent("22"));
                            //存储选中铃声
                            SPUtils.getInstance().put("event_voice", eventResultBaseResultBean.getData().ring);
                            EventBus.getDefault().post(new RxEvent.EventList(2, eventResultBaseResultBean, eventResultBaseResultBean.getData().id,1));
                            AppManager.getAppManager().finishAllActivityUnlessMainToEvent(2);
                        }
                    } else {
                        ToastUtils.showShort(eventResultBaseResultBean.getMessage());
                        tvSave.setClickable(true);
                    }
                }
            }
        });
    }

    //    点击保存按钮
    private void saveEventImport() {
        // Each save method reads the current request from its fragment and stamps the launch
        // source on it before handing it to the view model.
        mEventRemindRequest = importFragment.getmEventRemindRequest();
        mEventRemindRequest.source = source;
        mViewmodel.getSaveEvent(mEventRemindRequest);
    }

    private void saveEventBirthday() {
        birthdayRequestBean = birthdayFragment.getBirthdayJiNianRiRequestBean();
        birthdayRequestBean.source = source;
        mViewmodel.saveBirthdayEvent(birthdayRequestBean);
    }

    private void saveEventAnniver() {
        jiNianRiRequestBean = anniverFragment.getBirthdayJiNianRiRequestBean();
        jiNianRiRequestBean.source = source;
        mViewmodel.saveBirthdayEvent(jiNianRiRequestBean);
    }

    @Override
    public void finish() {
        // Hides the keyboard and plays the slide-out animation after the base finish, so every
        // exit from this screen, whether cancel, chat send or preview reply, gets the same
        // animation.
        super.finish();
        hideKeyboard();
        AnimatorUtils.playActivityAnimator(this, 0, R.anim.out_push_activity);
        // Drops the static handle so it does not outlive the closed screen.
        mEventCreateActivity = null;
    }

    public void hideKeyboard() {
        // Only a focused view can own the soft keyboard, so nothing happens when no view has
        // focus.
        View view = getCurrentFocus();
        if (null != view) {
            KeyboardUtil.hideKeyboard(view);
        }
    }
}
