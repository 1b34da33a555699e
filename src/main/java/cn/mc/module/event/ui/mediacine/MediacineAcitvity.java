/*
 * Shows one medicine reminder event, identified by the id passed to start, and lets the user
 * switch its reminder on or off, edit it or delete it. create registers on EventBus, binds the
 * views, attaches observers to three LiveData streams of the view model, then requests the detail.
 * The detail observer fills the views and keeps the result in data, which edit and delete both
 * need. Successful deletes and status changes post EventBus events; the EventList event also
 * reaches this activity's own subscriber, and isRefreDate decides whether that triggers a reload.
 */
package cn.mc.module.event.ui.mediacine;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.TakeMedicineRequestBean;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.bean.request.DeleteEventRequest;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.event.WeekUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.LoadingLayout;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MediacineAcitvity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel>
        implements View.OnClickListener {

    private TextView tvIntroduce, tvRemindTimeCounts, tvBeginTime, tvFrequencyPer, tvRing, tvPatient;
    private ImageView ivIconIconBase64;
    private EventItem eiRemind;
    private CommonTitlebar title;
    private LoadingLayout loading;
    private LinearLayout llEmpty, llContent;
    private ImageView ivPhone, ivMessage, ivWechat;

    private LinearLayout llayoutBottom, llEdit;
    /**
     * 事件ID
     */
    private String eventid;
    /**
     * Set to true only after a successful delete, so refreshEventDetails ignores the EventList
     * event that the delete itself posts, then clears the flag.
     */
    private boolean isRefreDate = false;//是否刷新当前的详细界面数据
    /**
     * Last successful detail result; stays null until the first load succeeds, and edit and delete
     * do nothing while it is null.
     */
    private MedicineDetailBean data;

    /**
     * Stores the id under the "eventid" key, which create reads back from the intent.
     */
    public static void start(Context context, String eventid) {
        Bundle bundle = new Bundle();
        bundle.putString("eventid", eventid);
        ActivityUtils.startActivity(bundle, context, MediacineAcitvity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.medicine_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Registered before any request so that later bus events reach the subscriber methods.
        EventBus.getDefault().register(this);
        eventid = getIntent().getStringExtra("eventid");
        // Views are bound before the observers are added and before the load starts, because every
        // observer callback writes to these view fields.
        initView();
        addObserve();
        initData();
    }

    private void addObserve() {
        // Detail load state: start shows the progress dialog, complete closes it, and error closes
        // it, switches the loading layout to its error view (whose retry calls initData) and logs
        // the message.
        mViewmodel.getMedicineDetailRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (null == state) return;
                if (state.isStart()) {
                    showDialog();
                } else if (state.isComplete()) {
                    closeDialog();
                } else if (state.isError()) {
                    closeDialog();
                    loading.showError();
                    LogUtils.e(state.throwable.getMessage());
                }
            }
        }).observeData(this, new Observer<BaseResultBean<MedicineDetailBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<MedicineDetailBean> bean) {
                // Runs for every emitted value, including null or failed results, which the else
                // branch then handles by showing the empty layout.
                loading.showContent();
                if (bean != null && bean.isSuccess()) {
                    data = bean.getData();
                    llEmpty.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);
                    tvIntroduce.setText(data.getIntroduce());
                    // A status of 2 hides the reminder switch row; any other status shows it.
                    eiRemind.setVisibility(data.getStatus() == 2 ? View.GONE : View.VISIBLE);
                    //显示图标
                    switch (data.getIconType()) {
                        // Types 0 and 1 look up a drawable resource from the icon value; types 2
                        // and 3 load iconBase64 through Glide with a border colour; any other type
                        // leaves the previous image.
                        case 0:
                        case 1:
                            ivIconIconBase64.setImageResource(ResourcesUtils.getDrableId(mActivity, data.getIcon()));
                            break;
                        case 2:
                            ImageGlideUtils.showBorderRoundImage(ivIconIconBase64.getContext(), data.getIconBase64(), ivIconIconBase64, R.color.color_0D333333);
                            break;
                        case 3:
                            ImageGlideUtils.showBorderRoundImage(ivIconIconBase64.getContext(), data.getIconBase64(), ivIconIconBase64, R.color.color_0D333333);
                            break;
                    }
                    //提醒状态
                    boolean enable = data.isEnable();
                    eiRemind.setSwitchChecked(enable);
                    // hours above 23 are shown as next-day times
                    if (data.getRemindTimes().startsWith("1_")) {
                        String allText = data.getTimeText();
                        String oneTimeText = allText.split(",")[0];
                        String timeOne = oneTimeText.split("-")[1];
                        String hour = timeOne.split(":")[0];
                        String minute = timeOne.split(":")[1];
                        if (Integer.valueOf(StringUtils.getNumbers(hour)) > 23) {
                            hour = "" + (Integer.valueOf(StringUtils.getNumbers(hour)) - 24);
                            hour = "次日" + hour;
                            oneTimeText = oneTimeText.split("-")[0] + "-" + hour + ":" + minute;
                            tvRemindTimeCounts.setText(oneTimeText + "," + data.getTimeText().split(",")[1]);
                        } else
                            tvRemindTimeCounts.setText(data.getTimeText().replace("|", "\n"));
                    } else
                        tvRemindTimeCounts.setText(data.getTimeText().replace("|", "\n"));
                    tvBeginTime.setText(DateUtil.parseDate(data.getBeginTime()));
                    // Frequency 3 shows "每天" when per is 1, otherwise "每N天" with per filled in.
                    // Frequency 4 with per 1 shows "每天" when times has seven comma-separated
                    // entries, otherwise the weekdays built by WeekUtils. Any other combination
                    // leaves the text unchanged.
                    switch (data.getFrequency()) {
                        case 3:
                            Integer per = data.getPer();
                            if (per == 1)
                                tvFrequencyPer.setText("每天");
                            else
                                tvFrequencyPer.setText(MessageFormat.format("每{0}天", per));
                            break;
                        case 4:
                            Integer per1 = Integer.valueOf(data.getPer());
                            if (per1 == 1) {
                                String results = data.getTimes();
                                if (results.split(",").length == 7)
                                    tvFrequencyPer.setText("每天");
                                else
                                    tvFrequencyPer.setText(MessageFormat.format("每个星期{0}", WeekUtils.replaceNumberByStr(results)));
                            }
                            break;
                    }
                    tvRing.setText(VoiceUtils.e2c(data.getRing()));
                    tvPatient.setText(data.getPatient());
                    // Each contact icon is shown as selected when its flag is non-zero.
                    if (data.getWeixin() != 0)
                        ivWechat.setSelected(true);
                    else
                        ivWechat.setSelected(false);
                    if (data.getPhone() != 0)
                        ivPhone.setSelected(true);
                    else
                        ivPhone.setSelected(false);
                    if (data.getSms() != 0)
                        ivMessage.setSelected(true);
                    else
                        ivMessage.setSelected(false);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                }
            }
        });
        // Delete progress uses the base class's shared loadingDialogObserver; a failed result only
        // shows the server message.
        mViewmodel.deleteEventRxLiveData.observeState(this, loadingDialogObserver).observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean bean) {
                if (bean != null) {
                    if (bean.isSuccess()) {
                        // Must be set before the post below: the EventList event is delivered to
                        // refreshEventDetails of this same instance, which must skip reloading an
                        // event that has just been deleted.
                        isRefreDate = true;
                        EventBus.getDefault().post(new RxEvent.EventList(3, Integer.parseInt(eventid)));
                        //部分页面删除事件刷新
                        EventBus.getDefault().post(new RxEvent.McSmartFunctionDelete(eventid));
                        EventBus.getDefault().post(new RxEvent.EventDeleteStatus(Integer.parseInt(eventid)));
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("21"));
                        // The screen is closed only after all four notifications have been posted.
                        finishActivity();
                    } else
                        ToastUtils.showShort(bean.getMessage());
                }
            }
        });

        // A status-change error flips the switch back to its state before the tap and shows the
        // no-network toast.
        mViewmodel.changeStatusRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state != null && state.isError()) {
                    // Put back without an event, so the switch listener sends no new request.
                    eiRemind.getSwitchBtn().setCheckedNoEvent(!eiRemind.isSwitchChecked());
                    ToastUtils.showShort(R.string.toast_no_net);
                    LogUtils.e(state.throwable.getMessage());
                }
            }
        }).observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean bean) {
                // The server rejected the change, so the switch is flipped back and the server
                // message is shown.
                if (bean != null && !bean.isSuccess()) {
                    // Put back without an event, so the switch listener sends no new request.
                    eiRemind.getSwitchBtn().setCheckedNoEvent(!eiRemind.isSwitchChecked());
                    ToastUtils.showShort(bean.getMessage());
                } else if (bean != null) {
                    // The switch already shows the new state, so its current value chooses which
                    // toast to show.
                    if (eiRemind.isSwitchChecked())
                        ToastUtils.showShort("已开启提醒");
                    else
                        ToastUtils.showShort("已关闭提醒");
                    // isRefreDate is false here, so this event also makes refreshEventDetails
                    // reload the detail.
                    EventBus.getDefault().post(new RxEvent.EventList(3, Integer.parseInt(eventid)));
                }
            }
        });
    }

    private void initView() {
        title = findViewById(R.id.title);
        loading = findViewById(R.id.loading);
        llContent = findViewById(R.id.ll_content);
        llEmpty = findViewById(R.id.ll_empty);
        // The retry button in the error view runs the same load path as the first open, including
        // the network check.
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
            public void performAction(View action) {
                // Only the left title action is handled; it closes the screen.
                if (action.getId() == R.id.ll_left) {
                    finishActivity();
                }
            }
        });
        tvIntroduce = findViewById(R.id.tv_introduce);
        ivIconIconBase64 = findViewById(R.id.iv_icon_iconBase64);
        eiRemind = findViewById(R.id.ei_remind);
        llayoutBottom = findViewById(R.id.llayout_bottom);
        llEdit = findViewById(R.id.ll_edit);
        tvRemindTimeCounts = findViewById(R.id.tv_remindTimeCounts);
        tvBeginTime = findViewById(R.id.tv_beginTime);
        tvFrequencyPer = findViewById(R.id.tv_frequency_per);
        tvRing = findViewById(R.id.tv_ring);
        tvPatient = findViewById(R.id.tv_patient);
        ivPhone = findViewById(R.id.iv_phone);
        ivMessage = findViewById(R.id.iv_message);
        ivWechat = findViewById(R.id.iv_wechat);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        llEdit.setOnClickListener(this);
        eiRemind.setSwitchListener(new EventItem.SwitchCheckedListener() {
            @Override
            public void checked(boolean isChecked) {
                // Sends status 0 when the switch is turned on and 1 when it is turned off; the
                // answer is handled by the changeStatusRxLiveData observers.
                mViewmodel.changeStatus(new ChangeStatusRequest(ParseUtil.parseInt(eventid), isChecked ? 0 : 1));
            }
        });
    }

    private void initData() {
        // Without a connection, no request is sent; the error view is shown and its retry button
        // can start the load again.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.toast_no_net);
            loading.showError();
            return;
        }
        // An empty or missing id stops silently, leaving the layout as it was.
        if (TextUtils.isEmpty(eventid))
            return;
        EventDetailRequest request = new EventDetailRequest();
        // The id is parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException
        // here.
        request.setEventId(Integer.parseInt(eventid));
        mViewmodel.getMedicineDetail(request);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_delete) {
            // Delete runs only after the confirmation dialog's yes button; the no button does
            // nothing.
            DialogUtils.getInstance().showMemoListClearDialog(this, 4, "确定要删除该事件吗？", new DialogInterface.OnClickYesListener() {
                @Override
                public void onClickYes() {
                    delete();
                }
            }, new DialogInterface.OnClickNoListener() {
                @Override
                public void onClickNo() {

                }
            });
        } else if (id == R.id.ll_edit) {
            edit();
        }
    }

    private void edit() {
        if (data == null)
            return;
        // Copies the loaded detail into the request bean for the edit screen. intercycle is parsed
        // from a string into an int, and beginTime is converted from a timestamp string to
        // "yyyy-MM-dd HH:mm:ss" text. The bean is passed to TakeMedicineEventActivity with the
        // value 2.
        TakeMedicineRequestBean mu = new TakeMedicineRequestBean();
        mu.setTimes(data.getTimes())
                .setIntercycle(Integer.parseInt(data.getIntercycle()))
                .setCount(data.getCount())
                .setBeginning(data.getBeginning())
                .setRing(data.getRing())
                .setRemindCounts(data.getRemindCounts())
                .setRemindTimes(data.getRemindTimes())
                .setIcon(data.getIcon())
                .setIconBase64(data.getIconBase64())
                .setIconType(data.getIconType())
                .setWeixin(data.getWeixin())
                .setSms(data.getSms())
                .setPhone(data.getPhone())
                .setTimes(data.getTimes())
                .setPatient(data.getPatient())
                .setEventId(data.getId())
                .setFrequency(data.getFrequency())
                .setPer(data.getPer())
                .setIntroduce(data.getIntroduce())
                .setBeginTime(DateUtil.timeStampToString(Long.valueOf(data.getBeginTime()), "yyyy-MM-dd HH:mm:ss"))
                .setEventId(data.getId())
                .setAppPush(data.getAppPush());
        TakeMedicineEventActivity.start(this, mu, 2);
    }

    private void delete() {
        // Uses the id from the loaded detail, not the intent extra, so nothing is sent before a
        // successful load.
        if (data != null)
            mViewmodel.deleteEvent(new DeleteEventRequest().setEventId(data.getId()));
    }

    @Subscribe
    public void getMoreRemind(RxEvent.MoreRemind moreRemind) {
        // Reloads through initData, so the network and empty-id checks apply.
        initData();
    }

    @Subscribe
    public void refreshEventDetails(RxEvent.EventList event) {
        if (isRefreDate) {
            isRefreDate = false;
        } else {
            // Only type 3 events cause a reload. This path calls the view model directly, without
            // initData's network and empty-id checks.
            if (event.type == 3) {
                EventDetailRequest request = new EventDetailRequest();
                request.setEventId(Integer.parseInt(eventid));
                mViewmodel.getMedicineDetail(request);
            }
        }
    }

    /**
     * super.onDestroy (BaseActivity) unregisters this class from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared after unregistering, so a skip that is still pending does not remain
        // set on this finished instance.
        isRefreDate = false;
    }
}
