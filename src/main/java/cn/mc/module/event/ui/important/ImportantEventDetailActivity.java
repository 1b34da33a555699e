/*
 * Shows the details of one reminder event and lets the user switch its reminder on or off, delete
 * it, end it now, edit it, share it, or manage its partly closed occurrences. create reads the
 * intent extras, binds views and registers for EventBus in initUI, attaches listeners, then
 * initDate either parses the event from intent JSON (chat mode) or asks the view model for it.
 * Each request's outcome comes back through the observers set in addObserver, which update the
 * shared mBean and refresh the views. isRefreDate lets the screen ignore the single EventList
 * broadcast it posts itself, so it does not refetch data it has already updated locally.
 */
package cn.mc.module.event.ui.important;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.RemindStatusListBean;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.bean.request.DeleteEventRequest;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.bean.request.PartCloseStatusRequest;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.view.RemindStatusPopup;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.google.gson.Gson;
import com.elrolia.basic.appwidget.McAppWidgetManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.EventDetailBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.ViewClickUtils;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.event.CustomDateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.LoadingLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Click listeners set in initListener all point at this activity, and the popup reports the user's
 * choice back through onClickRemindStatus.
 */
public class ImportantEventDetailActivity extends BaseAacActivity<EventListViewModel>
        implements RemindStatusPopup.OnRemindStatusListener{


    private LinearLayout llSend;
    private LinearLayout llEdit;
    private LinearLayout llDelete;
    private LinearLayout llOver;
    private TextView tvTitle;
    private TextView tvStartTime;
    private TextView tvRepeat;
    private TextView tvEndDate;
    private LinearLayout llEndDate;
    private TextView tvBeforeTime;
    private TextView tvAfterTime;
    private TextView tvRemindOther;
    private TextView tvRing;
    private TextView tvRemark;
    private ImageView ivPhone;
    private ImageView ivMessage;
    private ImageView ivWechat;
    private CircleImageView ivIcon;
    private EventItem eiRemind;
    /**
     * Set just before this screen posts its own EventList broadcast. refreshEventDetails clears it
     * and skips that one broadcast.
     */
    private boolean isRefreDate = false;
    /**
     * The event being shown. It stays null until the detail response arrives or the intent JSON is
     * parsed, and most handlers read it without checking.
     */
    private EventDetailBean.EventDetailResultBean mBean;
    /**
     * Read from the "eventId" extra, default 0. It identifies the event for detail, delete-list
     * and partial-status requests and for filtering broadcasts.
     */
    private int mEventId;
    /**
     * Event id of the occurrence last picked in the popup, kept so the status-change observer can
     * broadcast for that event.
     */
    private int mPartEventId;
    private boolean isOverEvent = false;
    private ImageView ivOver;
    private RemindStatusPopup remindStatusPopup;
    private TextView tvPart;
    private LoadingLayout loading;
    private LinearLayout llEmpty;
    /**
     * Holds the "chat_event_detail" extra. The value "1" puts the screen in chat mode: data comes
     * from the intent, the bottom bar is hidden and the switch is disabled.
     */
    private String mHiddenBottom = "";
    private String fromType = "";
    /**
     * The switch state the user asked for while the event was partly closed, held until the
     * confirmation dialog is answered.
     */
    private boolean isCheckFlag;
    /**
     * Message id of the chat message that opened this screen. A recall event is acted on only when
     * its identify matches this value.
     */
    private String identify="";

    /**
     * The recall notice dialog, kept so a second recall event does not open another one on top.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_important_event_detail;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Each missing extra falls back to the default given here. The string extras may be null,
        // so later code compares them with "1".equals or TextUtils.isEmpty before using them.
        mEventId = getIntent().getIntExtra("eventId", 0);
        isOverEvent = getIntent().getBooleanExtra("isOverEvent", false);
        mHiddenBottom = getIntent().getStringExtra("chat_event_detail");
        fromType = getIntent().getStringExtra("from_type");
        identify= getIntent().getStringExtra("chat_event_message_id");

        // initUI must come first because initListener uses tvPart and remindStatusPopup, which are
        // created there.
        initUI();
        initListener();
        initDate();
        addObserver();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service or the application,
     * start this screen.
     */
    public static void startActivity(Context context, int eventId) {
        Intent intent = new Intent(context, ImportantEventDetailActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("fragment_important_type", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passing "mcsmart" as fromType makes the title bar show a right-hand action that opens the
     * smart event list.
     */
    public static void startActivity(Context context, int eventId, String fromType) {
        Intent intent = new Intent(context, ImportantEventDetailActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("from_type", fromType);
        intent.putExtra("fragment_important_type", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * isOverEvent is not used for display. It is only forwarded to the edit screen by editEvent.
     */
    public static void startActivity(Context context, int eventId, boolean isOverEvent) {
        Intent intent = new Intent(context, ImportantEventDetailActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("isOverEvent", isOverEvent);
        intent.putExtra("fragment_important_type", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The state observer drives the loading dialog: it opens on start and closes on completion or
     * error. An error also switches LoadingLayout to its no-network view, whose retry button calls
     * initDate again.
     */
    private void addObserver() {
        // DetailData
        mViewmodel.mEventDetailRxData.observeStateForever(new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state.isStart()) {
                    showDialog();
                }
                if (state.isComplete()) {
                    closeDialog();
                }

                if (state.isError()) {
                    closeDialog();
                    loading.showError();
                    LogUtils.e("eventdetail>>error", state.throwable.getMessage());
                }
            }
        });
        mViewmodel.mEventDetailRxData.observeData(this, new Observer<EventDetailBean>() {
            @Override
            public void onChanged(@Nullable EventDetailBean returnBean) {
                // A response code of 0 shows the event. Any other code hides the loading layout
                // and shows the empty view instead.
                loading.showContent();
                if (returnBean.code == 0) {
                    if (returnBean != null) {
                        llEmpty.setVisibility(View.GONE);
                        loading.setVisibility(View.VISIBLE);
                        mBean = returnBean.data;
                        updateData();
                    }
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                }
            }
        });
        // change status
        mViewmodel.changeStatusRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            // A successful toggle updates mBean locally instead of refetching. The server message
            // text decides the new state, and enabling also clears partlyClosed, so the part label
            // and switch colours reset before the views are redrawn.
            @Override
            public void onChanged(@Nullable BaseResultBean returnBean) {
                if (returnBean.isSuccess()) {
                    // Set before posting EventList below so that refreshEventDetails swallows this
                    // broadcast rather than reloading the detail.
                    isRefreDate = true;
                    if ("已开启提醒".equals(returnBean.getMessage())) {
                        mBean.setEnable(true);
                        mBean.setPartlyClosed(0);
                    } else {
                        mBean.setEnable(false);
                    }
                    getRemindCloseStatus();
                    getRemindStatus();
                    getRing();
                    getPartStatus();
                    showDialog(returnBean.getMessage());
                    EventBus.getDefault().post(new RxEvent.EventList(0, mEventId, 0, 1));
                    // The result message stays visible for 300 ms, then closes on the main looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                        }
                    }, 300);
                }
            }
        });
        // delete Event
        mViewmodel.BaseResultBeanRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            // On success the screen broadcasts the deletion under several event types, then
            // closes. On failure it shows the server message and re-enables the switch that the
            // delete confirmation disabled.
            @Override
            public void onChanged(@Nullable BaseResultBean returnBean) {
                if (returnBean.isSuccess()) {
                    isRefreDate = true;
                    EventBus.getDefault().post(new RxEvent.McSmartFunctionDelete(String.valueOf(mEventId)));
                    EventBus.getDefault().post(new RxEvent.EventDeleteStatus(mEventId));
                    EventBus.getDefault().post(new RxEvent.EventList(0, mEventId));
                    EventBus.getDefault().post(new RxEvent.HomeByIdEvent("21"));
                    finishActivity();
                } else {
                    ToastUtils.showShort(returnBean.getMessage());
                    setEnabled(true);
                }

            }
        });
        // nowEnd Event
        mViewmodel.nowOverBeanRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            // Ending the event now changes it on the server, so the screen reloads through
            // initDate and refreshes the home widget. On failure the switch disabled by the
            // confirmation is enabled again.
            @Override
            public void onChanged(@Nullable BaseResultBean returnBean) {
                if (returnBean.isSuccess()) {
                    EventBus.getDefault().post(new RxEvent.EventList(0, mBean.getId()));
                    McAppWidgetManager.getInstance().updateWidget(Utils.getContext(), "21");
                    initDate();
                } else {
                    ToastUtils.showShort(returnBean.getMessage());
                    setEnabled(true);
                }
            }
        });
        // remindStatus List
        mViewmodel.mRemindStatusListRxLiveData.observeData(this, new Observer<BaseResultBean<RemindStatusListBean>>() {
            // The occurrence popup opens only when the list has rows. It hangs below the part
            // label and is registered with the popup manager, whose list closePartPopup clears.
            @Override
            public void onChanged(@Nullable BaseResultBean<RemindStatusListBean> returnBean) {
                if (returnBean.isSuccess()) {
                    if (!ListUtils.isEmpty(returnBean.data.getRows())) {
                        remindStatusPopup.setCurrentRemind(returnBean.data.getRows());
                        remindStatusPopup.showAsDropDown(tvPart);
                        PopupWindowManagerUtils.getInstance().addPopupWindow(remindStatusPopup);
                    }
                }
            }
        });
        // remindStatus change
        mViewmodel.mRemindStatusRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            // The broadcast names the popup occurrence's event, so refreshEventDetails reloads
            // only when that id equals mEventId and no self-broadcast is pending.
            @Override
            public void onChanged(@Nullable BaseResultBean returnBean) {
                if (returnBean.isSuccess()) {
                    ToastUtils.showShort(returnBean.getMessage());
                    EventBus.getDefault().post(new RxEvent.EventList(0, mPartEventId, 0, 1));
                }
            }
        });

    }

    @Override
    protected int setStatusColor() {
        return R.color.white;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolBar comes from the base class and may be null, so the white background is applied
        // only when it exists.
        if (toolBar != null) {
            toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    private void initUI() {
        // Guarding against double registration matters because EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loading = (LoadingLayout) findViewById(R.id.loading);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivOver = (ImageView) findViewById(R.id.iv_over);
        ivIcon = (CircleImageView) findViewById(R.id.iv_icon);
        eiRemind = (EventItem) findViewById(R.id.ei_remind);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvRepeat = (TextView) findViewById(R.id.tv_repeat);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        tvBeforeTime = (TextView) findViewById(R.id.tv_before_time);
        tvAfterTime = (TextView) findViewById(R.id.tv_after_time);
        tvRemindOther = (TextView) findViewById(R.id.tv_remind_other);
        tvRing = (TextView) findViewById(R.id.tv_ring);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        ivPhone = (ImageView) findViewById(R.id.iv_phone);
        ivMessage = (ImageView) findViewById(R.id.iv_message);
        ivWechat = (ImageView) findViewById(R.id.iv_wechat);
        llOver = (LinearLayout) findViewById(R.id.ll_over);
        llDelete = (LinearLayout) findViewById(R.id.ll_delete);
        llSend = (LinearLayout) findViewById(R.id.ll_send);
        llEdit = (LinearLayout) findViewById(R.id.ll_edit);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        llEndDate = (LinearLayout) findViewById(R.id.ll_end_date);

        //添加点击弹框
        remindStatusPopup = new RemindStatusPopup(mActivity);
        // The part label belongs to the EventItem view, so it can only be fetched after eiRemind
        // is bound.
        tvPart = eiRemind.getTvPart();
    }

    private void initListener() {
        // All four bottom actions and the part label share this activity as their click handler,
        // and onNoDoubleClick tells them apart by view id.
        llOver.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llSend.setOnClickListener(this);
        llEdit.setOnClickListener(this);
        tvPart.setOnClickListener(this);
        ((CommonTitlebar) findViewById(R.id.title)).setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                if (view.getId() == R.id.ll_left) {
                    finishActivity();
                }
            }
        });

    //设置点击默认
        remindStatusPopup.setOnClickRemindStatusListener(this);
        // The right-hand title view is always wired up, but initDate makes it visible only for the
        // mcsmart source.
        getRightTv().setOnClickListener(this);
        loading.setErrorImage(R.drawable.icon_no_wifi).setErrorText(getString(R.string.loading_no_net)).setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDate();
            }
        });

    }

    private void initDate() {
        // TextUtils.isEmpty protects against a null fromType when the extra was not supplied.
        if (!TextUtils.isEmpty(fromType) && fromType.equals("mcsmart")) {
            getRightTv().setVisibility(View.VISIBLE);
            getRightTv().setText("所有事件");
        } else {
            getRightTv().setVisibility(View.GONE);
        }


        //是否是个人空间接受到的提醒
        if ("1".equals(mHiddenBottom)) {
            // In chat mode the event comes from the "chat_event_content" JSON extra with no
            // network call, so the content view is shown directly.
            loading.showContent();
            llEmpty.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            mBean = GsonUtils.fromJson(getIntent().getStringExtra("chat_event_content"), EventDetailBean.EventDetailResultBean.class);
            updateData();
        } else {
            getRemindDetailsData();
        }
    }


    /*
    * 会话状态变化回调
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChatList(RxEvent.ChatMessageArrived event) {
        // Recall notices matter only in chat mode, because only there was the screen opened from a
        // message.
        if (!"1".equals(mHiddenBottom)) {
            return;
        }

        // Only a recall of the same message (matching identify) is acted on. Confirming the notice
        // closes the screen, since the message it showed no longer exists.
        if (event.type==McImConstants.MESSAGE_RECALL_UPDATE) {
            if (!identify.equals(event.identify)){
                return;
            }
            LogUtils.d("SendChatMessage", "收到撤回生日纪念日消息=========");
            // Returning here prevents a second recall event from stacking another notice over one
            // already showing.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            dialog = DialogUtils.getInstance().showFileMessageTips(mActivity, getString(R.string.im_recall_message_has_done), new DialogInterface.OnClickYesListener() {
                @Override
                public void onClickYes() {
                    finish();
                }
            });

        }
    }

    /**
     * Sends a fresh detail request for mEventId. The result arrives in the mEventDetailRxData
     * observers.
     */
    private void getRemindDetailsData() {
        EventDetailRequest request = new EventDetailRequest();
        request.setEventId(mEventId);
        mViewmodel.getRemindDetailEvent(request.toJson());
    }

    /**
     * Redraws every section from mBean. getRemindStatus also re-attaches the switch listener each
     * time it runs.
     */
    private void updateData() {
        tvTitle.setText(mBean.getIntroduce());
        tvStartTime.setText(mBean.getTimeText());
        // An empty remark is shown as a fixed placeholder text instead of a blank line.
        if (TextUtils.isEmpty(mBean.getRemark())) {
            tvRemark.setText("无");
        } else {
            tvRemark.setText(mBean.getRemark());
        }
        getPartStatus();

        //个人空间屏蔽其他
        getEndDate();
        getImg();
        getRepeat();
        getRemindOther();
        getRing();
        getMoreType();
        getRemindStatus();
        getPerWarning();
        getAfterRemind();
        getRemindCloseStatus();
    }

    private void getPartStatus() {
        // The part label appears only when partlyClosed is exactly 1.
        tvPart.setVisibility(mBean.getPartlyClosed() == 1 ? View.VISIBLE : View.GONE);
    }

    private void getEndDate() {
        // Positive endTimeType values mean the event ends after a number of cycles: 1 to 4 map to
        // 5, 10, 15 and 30. Any other positive type uses getValueOfEndTimeType, so type 7 with
        // value 20 shows "20个周期后".
        if (mBean.getEndTimeType() > 0) {
            if (mBean.getEndTimeType() == 1) {
                tvEndDate.setText("5个周期后");
            } else if (mBean.getEndTimeType() == 2) {
                tvEndDate.setText("10个周期后");
            } else if (mBean.getEndTimeType() == 3) {
                tvEndDate.setText("15个周期后");
            } else if (mBean.getEndTimeType() == 4) {
                tvEndDate.setText("30个周期后");
            } else {
                tvEndDate.setText(mBean.getValueOfEndTimeType() + "个周期后");
            }
        } else {
            // Without a cycle count, an endTime of 0 means the event never ends. Otherwise the end
            // date is formatted as lunar or solar according to isLunarEndTime.
            tvEndDate.setText(mBean.getEndTime() == 0 ? "不结束(永久事件)" : DateUtil.parseEventDetailsEndDate(mBean.getEndTime(), mBean.isLunarEndTime()));
        }
    }

    private void getImg() {
        // iconType 0 looks up a drawable by the icon name. Types 2 and 3 load getIconBase64
        // through Glide with a fallback image. Type 1 and unknown types leave the current image
        // unchanged.
        switch (mBean.getIconType()) {
            case 0:
                ivIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, mBean.getIcon()));
                break;
            case 1:
                break;
            case 2:
                ImageGlideUtils.showBorderRoundImage(ivIcon.getContext(), mBean.getIconBase64(), ivIcon, R.drawable.festival_error);
                break;
            case 3:
                ImageGlideUtils.showBorderRoundImage(ivIcon.getContext(), mBean.getIconBase64(), ivIcon, R.drawable.festival_error);
                break;
            default:
                break;
        }
    }

    private void getRepeat() {
        if (mBean == null) {
            return;
        }
        // A one-time event (type 0) hides the end-date row, because there is no repetition to end,
        // and shows the view_repeat view instead.
        if (mBean.getRepetitiveModeType() == 0) {
            llEndDate.setVisibility(View.GONE);
            findViewById(R.id.view_repeat).setVisibility(View.VISIBLE);
        } else {
            llEndDate.setVisibility(View.VISIBLE);
            findViewById(R.id.view_repeat).setVisibility(View.GONE);
        }
        //并不只是只存在公历的时间戳，所以并不能在true/false二者转换，不然会出异常
        long beginTime = Long.valueOf(mBean.getBeginTime());
        // Most labels are built from beginTime formatted in the device locale. For example, type 2
        // with a Monday start shows the weekday name after "每个".
        switch (mBean.getRepetitiveModeType()) {
            case 0:
                tvRepeat.setText("一次性");
                break;
            case 1:
                tvRepeat.setText("每天");
                break;
            case 2:
                tvRepeat.setText("每个" + DateUtil.timeStampToString(beginTime, "EEEE"));
                break;
            case 3:
                tvRepeat.setText("每2个星期的" + DateUtil.timeStampToString(beginTime, "EEEE"));
                break;
            case 4:
                // For a lunar monthly repeat, the day label is the last two characters of the
                // lunar date string.
                if (!mBean.isLunarTimes()) {
                    tvRepeat.setText("每月" + DateUtil.timeStampToString(beginTime, "d日"));
                } else {
                    tvRepeat.setText("每月" + DateUtil.getDate(beginTime, true, false).substring(DateUtil.getDate(beginTime, true, false).length() - 2));
                }
                break;
            case 5:
                // calendarWeek1 is indexed by DateUtil.dayOfMonth minus one, so that result must
                // be 1 or greater to stay in range.
                tvRepeat.setText("每月第" + DateUtil.calendarWeek1[DateUtil.dayOfMonth(beginTime) - 1] + "个" + DateUtil.timeStampToString(beginTime, "EEEE"));
                break;
            case 6:
                String year = DateUtil.getDate(beginTime, mBean.isLunarTimes(), false);
                // The leap-month marker is removed so the yearly label reads the same in leap and
                // ordinary years.
                if (year.contains("闰")) {
                    year = year.replace("闰", "");
                }
                tvRepeat.setText("每年" + year);
                break;
            case 7:
                // Custom repeats are built from frequency, per and times, with the lunar flag
                // passed as 1 or 0.
                String type = CustomDateUtil.calcRepeat(mBean.getFrequency(), mBean.getPer(), mBean.getTimes(), mBean.isLunarTimes() ? 1 : 0);
                tvRepeat.setText(type);
                break;
            case 8:
                // Types 8 to 15 take their labels from repeat_method, but not in order: 13 uses
                // entry 6, 14 uses entry 7 and 15 uses entry 5.
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[0]);
                break;
            case 9:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[1]);
                break;
            case 10:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[2]);
                break;
            case 11:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[3]);
                break;
            case 12:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[4]);
                break;
            case 13:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[6]);
                break;
            case 14:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[7]);
                break;
            case 15:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[5]);
                break;
            case 16:
                // Repeats every per days, so per 3 shows "每3天".
                tvRepeat.setText("每" + mBean.getPer() + "天");
                break;
            default:
                break;
        }
    }

    private void getRemindOther() {
        // Receiver details appear only when the event reminds someone else and the screen is not
        // in chat mode. The name is omitted when it is empty, leaving just the phone number.
        if (mBean.isToOther() && !"1".equals(mHiddenBottom)) {
            if (TextUtils.isEmpty(mBean.extraJson.receiverName)) {
                tvRemindOther.setText(mBean.extraJson.phone);
            } else {

                tvRemindOther.setText(mBean.extraJson.receiverName + " " + mBean.extraJson.phone);
            }
        } else {
            tvRemindOther.setText("未开启");
        }
    }

    private void getRing() {
        // The ring name is set once as plain text and then formatted again with the bell, volume,
        // status and enabled values.
        tvRing.setText(VoiceUtils.e2c(mBean.getRing()));
        //设置区分
        com.elrolia.basic.utils.text.TextUtils.setTextSeparator(tvRing,
                VoiceUtils.e2c(mBean.getRing()),
                mBean.getSuperBell(), mBean.getVolume(), mBean.getStatus(), mBean.isEnable());
    }

    private void getMoreType() {
        // Outside chat mode, each channel icon is selected only if the event uses that channel and
        // the current user has linked the matching account. SMS depends on the phone binding, like
        // phone calls.
        boolean isPhone = !StringUtils.isEmpty(UserInfo.getInstance().getUserInfo().getPhoneName());
        boolean isWX = !StringUtils.isEmpty(UserInfo.getInstance().getUserInfo().getWxNickName());
        if (mBean.getWeixin() != 0) {
            // In chat mode the event belongs to the sender, so only the event's own channel flag
            // decides the selection.
            if ("1".equals(mHiddenBottom)) {
                ivWechat.setSelected(true);
            } else {
                ivWechat.setSelected(isWX);
            }
        } else {
            ivWechat.setSelected(false);
        }

        if (mBean.getPhone() != 0) {
            if ("1".equals(mHiddenBottom)) {
                ivPhone.setSelected(true);
            } else {
                ivPhone.setSelected(isPhone);
            }
        } else {
            ivPhone.setSelected(false);
        }

        if (mBean.getSms() != 0) {
            if ("1".equals(mHiddenBottom)) {
                ivMessage.setSelected(true);
            } else {
                ivMessage.setSelected(isPhone);
            }
        } else {
            ivMessage.setSelected(false);
        }
    }

    //判断开关
    private void getRemindStatus() {
        // In chat mode the bottom actions and the end marker are hidden, and the switch is
        // disabled and dimmed to 0.4 alpha while still showing the enabled state.
        if ("1".equals(mHiddenBottom)) {
            //不能删除
            findViewById(R.id.llayout_bottom).setVisibility(View.GONE);
            ivOver.setVisibility(View.GONE);
            setEnabled(false);
            eiRemind.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mActivity, mBean.isEnable() ? R.color.color_ff8000 : R.color.color_C2C2C6));
            eiRemind.getSwitchBtn().setAlpha(0.4f);
            eiRemind.getSwitchBtn().setCheckedNoEvent(mBean.isEnable());
        } else {
            // Status 2 disables the switch, hides the send and end-now actions, and shows the
            // ended marker instead.
            if (mBean.getStatus() == 2) {
                setEnabled(false);
                eiRemind.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mActivity, mBean.isEnable() ? R.color.color_ff8000 : R.color.color_C2C2C6));
                llSend.setVisibility(View.GONE);
                llOver.setVisibility(View.GONE);
                ivOver.setVisibility(View.VISIBLE);
            } else {
                setEnabled(true);
                llSend.setVisibility(View.VISIBLE);
                llOver.setVisibility(View.VISIBLE);
                ivOver.setVisibility(View.GONE);
            }

            // A partly closed event shows an orange thumb on a pale track and is drawn unchecked.
            // setCheckedNoEvent changes the switch without triggering the listener attached below.
            if (mBean.getPartlyClosed() == 1) {
                eiRemind.getSwitchBtn().setThumbColor(ContextCompat.getColorStateList(mActivity, R.color.color_ff8000));
                eiRemind.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mActivity, R.color.color_FFE6CD));
                eiRemind.getSwitchBtn().setCheckedNoEvent(false);
            } else {
                eiRemind.getSwitchBtn().setThumbColor(ContextCompat.getColorStateList(mActivity, R.color.white));
                eiRemind.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mActivity, mBean.isEnable() ? R.color.color_ff8000 : R.color.color_C2C2C6));
                eiRemind.getSwitchBtn().setCheckedNoEvent(mBean.isEnable());
            }
        }


        // With no network or a too-fast tap, the switch is flipped back and nothing is sent.
        // Otherwise a partly closed event first asks for confirmation, and other events send the
        // change at once, with on sent as 0 and off as 1.
        eiRemind.getSwitchBtn().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (NetworkUtils.isNoNetwork() || ViewClickUtils.isFastClick()) {
                    buttonView.setChecked(!isChecked);
                    return;
                }
                if (mBean.getPartlyClosed() == 1) {
                    isCheckFlag = isChecked;
                    showCurrentDialog(getResources().getString(R.string.event_remind_status), "开启", typeArry[2]);
                } else {
                    mViewmodel.changeStatus(new ChangeStatusRequest(mBean.getId(), isChecked ? 0 : 1));

                }
            }
        });
    }

    private void getPerWarning() {
        // getBeginning holds the pre-reminder setting, which CustomDateUtil turns into display
        // text.
        tvBeforeTime.setText(CustomDateUtil.getPreRemindText(mBean.getBeginning()));
    }

    private void getAfterRemind() {
        // A count of 1 or an empty interval shows a single reminder. Count 3 with interval "5"
        // shows "提醒3次，每次间隔5分钟".
        if (mBean.getCount() == 1 || TextUtils.isEmpty(mBean.getIntercycle())) {
            tvAfterTime.setText("提醒1次");
        } else {
            tvAfterTime.setText("提醒" + mBean.getCount() + "次，每次间隔" + mBean.getIntercycle() + "分钟");
        }
    }

    private void editEvent() {
        // The edit screen receives the whole event as JSON. The isOverEvent flag is passed only
        // when it is true, through a separate overload.
        if (mBean != null) {
            if (isOverEvent) {
                JumpUtils.toEditEventActivity(this, new GsonUtils().toJson(mBean), "", isOverEvent, mBean.getType());
            } else {
                JumpUtils.toEditEventActivity(this, new GsonUtils().toJson(mBean), "", mBean.getType());
            }
        }
    }

    private void getRemindCloseStatus() {
        // Every detail row is drawn at full opacity when the reminder is enabled and dimmed to 0.4
        // when it is disabled.
        setViewSelect(mBean.isEnable() ? 1 : 0.4f
                , tvBeforeTime
                , tvAfterTime
                , tvRing
                , ivPhone
                , ivMessage
                , ivWechat
                , tvRemark
                , tvRemindOther);
    }
    /**
     * Applies the same alpha, given as pos, to every view passed in. Calling it with no views does
     * nothing.
     */
    public void setViewSelect(float pos, View... view) {
        for (View v : view) {
            v.setAlpha(pos);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int vId = v.getId();
        // When there is no network, no action is taken and no message is shown.
        if (NetworkUtils.isNoNetwork()) {
            return;
        }
        if (vId == R.id.ll_delete) {
            // Delete and end-now both go through the confirmation dialog. The type value tells the
            // dialog which request to send when the user confirms.
            showCurrentDialog("确定要删除“" + mBean.getIntroduce() + "”事件吗?", "删除", typeArry[0]);
        } else if (vId == R.id.ll_send) {
            // Sharing requires a signed-in user. Otherwise the login screen opens.
            if (LoginInfo.getInstance(mActivity).isLogin()) {
                sendDetail();
            } else {
                JumpUtils.toLoginActivity(mActivity);
            }
        } else if (vId == R.id.ll_edit) {
            editEvent();
        } else if (vId == R.id.ll_over) {
            showCurrentDialog("确定要立即结束“" + mBean.getIntroduce() + "”事件吗?", "立即结束", typeArry[1]);
        } else if (vId == R.id.right_tv) {//智能事件
            // fromType is compared directly here. The right-hand view is visible only when
            // initDate found it equal to "mcsmart", and its value picks which event list opens.
            if (fromType.equals("mcsmart")) {
                JumpUtils.toEventRemindListFromSmartActivity(this, 1);
            } else {
                JumpUtils.toEventRemindListActivity(this, 0);
            }
        } else if (vId == R.id.tv_part) {
            // The part label toggles the occurrence popup.
            closePartPopup();
        }
    }

    private void sendDetail() {
        // Copies the fields needed for sharing into a list row bean, wraps it in a one-element
        // list, and hands the list to the contacts picker as a Gson JSON array together with the
        // event type.
        List<EventListBean.RowsBean> rowsBeanList = new ArrayList<>();
        EventListBean.RowsBean shareBean = new EventListBean.RowsBean();
        shareBean.setIntroduce(mBean.getIntroduce());
        shareBean.setId(mBean.getId());
        shareBean.setBeginTime(mBean.getBeginTime());
        shareBean.setCount(mBean.getCount());
        shareBean.setEndTime(mBean.getEndTime());
        shareBean.setEndTimeType(mBean.getEndTimeType());
        shareBean.setValueOfEndTimeType(mBean.getValueOfEndTimeType());
        shareBean.setLunarEndTime(mBean.isLunarEndTime());
        shareBean.setBeginning(mBean.getBeginning());
        shareBean.setFrequency(mBean.getFrequency());
        shareBean.setPer(mBean.getPer());
        shareBean.setTimes(mBean.getTimes());
        shareBean.setType(mBean.getType());
        shareBean.setRing(mBean.getRing());
        shareBean.setIconType(mBean.getIconType());
        shareBean.setIcon(mBean.getIcon());
        shareBean.setIconBase64(mBean.getIconBase64());
        shareBean.setLunar(mBean.getLunar());
        shareBean.setLunarTimes(mBean.isLunarTimes());
        shareBean.setRemindMode(mBean.getRemindMode());
        shareBean.setRepetitiveModeType(mBean.getRepetitiveModeType());
        shareBean.setIntercycle(mBean.getIntercycle());
        shareBean.setWeixin(mBean.getWeixin());
        shareBean.setSms(mBean.getSms());
        shareBean.setPhone(mBean.getPhone());
        shareBean.setAppPush(mBean.getAppPush());
        shareBean.setEnable(mBean.isEnable());
        shareBean.setToOther(mBean.isToOther());
        shareBean.setExtraJson(mBean.extraJson);
        shareBean.setSuperBell(mBean.getSuperBell());
        shareBean.setRemark(mBean.getRemark());
        rowsBeanList.add(shareBean);
        Gson gson = new Gson();
        String rowBeans = gson.toJson(rowsBeanList);
        JumpUtils.toMcImContactsActivity(mActivity, rowBeans, mBean.getType());
    }


    //弹窗
    private void closePartPopup() {
        if (remindStatusPopup == null) {
            return;
        }
        // A showing popup is dismissed and the manager's whole tracked list is cleared. Otherwise
        // the occurrence list is requested, and its observer opens the popup.
        if (remindStatusPopup.isShowing()) {
            remindStatusPopup.dismiss();
            PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
        } else {
            getPartColseNoticifiList();
        }
    }


    /**
     * Dialog action codes: 1 deletes, 2 ends now, and 3 confirms a switch change on a partly
     * closed event.
     */
    private int[] typeArry = {1, 2, 3};

    private void showCurrentDialog(String hintString, String conStr, final int type) {
        // Delete and end-now disable the switch while their request runs, and their observers
        // enable it again on failure. Type 3 sends the stored isCheckFlag with the same mapping as
        // the switch listener: on is 0, off is 1.
        DialogUtils.getInstance().showClearCacheDialog(this, "",
                hintString,
                new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        if (type == typeArry[0]) {
                            setEnabled(false);
                            mViewmodel.deleteEvent(new DeleteEventRequest().setEventId(mBean.getId()).toJson());
                        } else if (type == typeArry[1]) {
                            setEnabled(false);
                            mViewmodel.nowEndEvent(new DeleteEventRequest().setEventId(mBean.getId()).toJson());
                        } else {
                            mViewmodel.changeStatus(new ChangeStatusRequest(mBean.getId(), !isCheckFlag ? 1 : 0));
                        }

                    }
                }, new DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {
                        // Cancelling the partly-closed confirmation puts the switch back in its
                        // partly-closed look, undoing the flip the user just made.
                        if (type == typeArry[2]) {
                            eiRemind.getSwitchBtn().setThumbColor(ContextCompat.getColorStateList(mActivity, R.color.color_ff8000));
                            eiRemind.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mActivity, R.color.color_FFE6CD));
                            eiRemind.getSwitchBtn().setCheckedNoEvent(false);
                        }
                    }
                },
                false, conStr);

    }

    private void setEnabled(boolean enabled) {
        // Enabled and focusable always change together, so a disabled switch can be neither tapped
        // nor focused.
        eiRemind.getSwitchBtn().setEnabled(enabled);
        eiRemind.getSwitchBtn().setFocusable(enabled);
    }

    //获取提醒状态列表
    private void getPartColseNoticifiList() {
        // Uses mEventId, not mPartEventId, because the list covers every occurrence of the shown
        // event.
        EventDetailRequest request = new EventDetailRequest();
        request.setEventId(mEventId);
        mViewmodel.getRemindStatusList(request.toJson());
    }

    //部分结束时 操作修改列表刷新详情页,  修改事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventDetails(RxEvent.EventList eventselect) {
        // The first broadcast after a local change is consumed and the flag is cleared, so later
        // broadcasts for this event trigger a reload again.
        if (isRefreDate) {
            isRefreDate = false;
            return;
        }
        // Only type 0 broadcasts for the shown event id trigger a detail reload.
        if (eventselect.eventId != mEventId) {
            return;
        }
        if (eventselect.type == 0) {
            getRemindDetailsData();
        }
    }

    //更多提醒
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEventDetails(RxEvent.MoreRemind moreRemind) {
        // Any MoreRemind event reloads the detail, with no check of which event it concerns.
        getRemindDetailsData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared and CurrentMsg is posted as the screen is destroyed.
        isRefreDate = false;
        EventBus.getDefault().post(new RxEvent.CurrentMsg());
    }

    //选择点击事件
    @Override
    public void onClickRemindStatus(RemindStatusListBean.RemindStatus bean) {
        // The occurrence's event id is stored before the request so the result observer can
        // broadcast an update for that event.
        mPartEventId = bean.eventId;
        // The popup has already set enable to the switch's new state: on is sent as 0 (reopen),
        // off as 1, which closes the occurrence.
        mViewmodel.getRemindStatus(new PartCloseStatusRequest(bean.eventId, bean.noticeTime, bean.enable ? 0 : 1).toJson());
    }
}
