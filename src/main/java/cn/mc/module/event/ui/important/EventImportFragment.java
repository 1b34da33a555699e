/*
 * Builds and edits one important-day reminder held in a single EventRemindRequest. initData finds
 * the views and registers this fragment on EventBus, then initDate fills the request from an
 * edited EventResult, an MqttEvent, or defaults and copies each field into its form row. Row
 * clicks open dialogs, popups and activities; their results come back through direct listeners or
 * through the @Subscribe methods, which change the request and redraw the matching row.
 * getFrequency and preResult turn the repeat mode into secondsPoor, the span handed to the
 * pre-remind dialog. Host activities call setImportDate or setMqttDate before initData runs, and
 * later call checkCreateInput and getmEventRemindRequest to read the result.
 */
package cn.mc.module.event.ui.important;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.PresetNameBeanAdapter;
import cn.mc.module.event.bean.request.PresetNameEventRequest;
import cn.mc.module.event.bean.request.PresetNameListBean;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventEditActivity;
import cn.mc.module.event.ui.IconListActivity;
import cn.mc.module.event.ui.more.MoreRemindActivity;
import cn.mc.module.event.utils.EventMoreRemindUtils;
import cn.mc.module.event.view.EndDatePopupwindow;
import cn.mc.module.event.view.RemarkDialog;
import cn.mc.module.event.view.RemindRepeatWayPopup;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.bean.MoreRemindBean;
import com.elrolia.basic.bean.RemindBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.smart.MqttEvent;
import com.elrolia.basic.calendardialog.dialog.DateTimeSeletorDialog;
import com.elrolia.basic.calendardialog.dialog.TimesTypesSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.dialog.PreRemindDialog;
import com.elrolia.basic.dialog.picker.config.DefaultConfig;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.VoiceActivity;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.event.CustomDateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.XEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 重要日创建
 */
public class EventImportFragment extends BaseAacFragment<EventListViewModel> implements View.OnClickListener {

    private RelativeLayout rlImgContent;
    private RelativeLayout rlTimeContent;
    private RelativeLayout rlRepeatContent;
    private RelativeLayout rlEndDate;
    private RelativeLayout rlBeforeRemindContent;
    private RelativeLayout rlAfterRemindContent;
    private RelativeLayout rlAfterRemindRing;
    private RelativeLayout rlMoreContent;
    private RelativeLayout rlRemindOthers;     //提醒他人
    private RelativeLayout rlRemark;     //备注
    private LinearLayout llRemarkContent;         //备注内容
    private RelativeLayout rl_content;
    private TextView tvRemindOthers;            //提醒他人内容
    private TextView tvRing;
    private TextView tvRemark;
    private TextView tvMaxInput;
    private ImageView ivPhone;              //电话
    private ImageView ivMessage;            //短信
    private ImageView ivWechat;             //微信公众号通知
    /**
     * Event being edited. It must be set through setImportDate before initData, because initDate
     * reads it only once; when it is non-null, initDate takes the edit branch.
     */
    private EventResult mEventResult;
    /**
     * Data from an MqttEvent, set through setMqttDate. It is used by initDate only when
     * mEventResult is null.
     */
    private MqttEvent mMqttResult;
    private RecyclerView recyclerView;
    //输入
    private XEditText editText;
    private TextView tvStartTime;
    private TextView tvRepeat;
    private TextView tvEndDate;
    private TextView tvBeforeTime;
    private TextView tvAfterTime;
    private ImageView ivIcon;
    /**
     * Start time in milliseconds at minute precision. It is refreshed on every tap of the time row
     * and passed to the date-time dialog as its initial value.
     */
    private long strBeginTime;
    /**
     * Local image path from the last icon event with selectType 0. It is the source of both the
     * base64 data and the image that is shown.
     */
    private String strResource = "";
    /**
     * The one request that every handler edits and that hosts read through getmEventRemindRequest.
     * getBlessText can replace it with a different instance.
     */
    private EventRemindRequest mEventRemindRequest = new EventRemindRequest();

    /**
     * Backing list of the preset-name adapter. getDefaultData swaps its contents through
     * replaceData.
     */
    private List<PresetNameListBean.RowsBean> presetNameBeanList = new ArrayList<>();
    private PresetNameBeanAdapter presetNameBeanAdapter = new PresetNameBeanAdapter(R.layout.item_introduce_choose, presetNameBeanList);

    public static EventImportFragment newInstance() {
        return new EventImportFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_import;
    }

    /**
     * Must run before initData, because initDate copies from this object only at that point.
     */
    public void setImportDate(EventResult mEventResult) {
        this.mEventResult = mEventResult;
    }

    /**
     * Must run before initData. It only takes effect when no EventResult was set.
     */
    public void setMqttDate(MqttEvent mMqttResult) {
        this.mMqttResult = mMqttResult;
    }


    /**
     * Order matters: initUI binds the views and registers on EventBus before initDate writes into
     * those views. The observer is attached last.
     */
    @Override
    protected void initData() {
        initUI();
        initListener();
        initDate();
        addObserver();
    }

    /**
     * On a successful response with at least one row, the rows are cached as JSON and the list is
     * reloaded from that cache through getDefaultData. An empty row list leaves the adapter
     * unchanged. A failed response only shows its message.
     */
    private void addObserver() {
        viewModel.presetNameListBeanRxLiveData.observeData(this, new Observer<BaseResultBean<PresetNameListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<PresetNameListBean> bean) {
                if (bean.isSuccess()) {
                    if (bean.getData() != null && bean.getData().getRows().size() > 0) {
                        //存储新增事件预设名默认数据
                        SPUtils.getInstance().put("eventPresetName_data_cache", JSON.toJSONString(bean.getData().getRows()));
                        getDefaultData();
                    }
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
            }
        });
    }

    /**
     * Created lazily on the first after-remind tap and reused after that, so its selection
     * listener is attached once.
     */
    private TimesTypesSelectorDialog timeTypeDialog;
    /**
     * A new instance is created on every remark tap, prefilled with the current remark.
     */
    private RemarkDialog remarkDialog;
    /**
     * Both popups are built once in initUI and toggled on each tap of their row.
     */
    private RemindRepeatWayPopup remindRepeatWayPopup;
    private EndDatePopupwindow endDatePopupwindow;

    /**
     * Binds every view, caps the title field, wires the focus and text listeners that switch
     * between the preset list and the form, and builds the two popups.
     */
    private void initUI() {
        // EventBus throws if a subscriber registers twice, so registration happens only when this
        // fragment is not registered yet.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rl_content = findViewById(R.id.rl_content);
        recyclerView = findViewById(R.id.recyclerView);
        tvMaxInput = findViewById(R.id.tv_max_length);
        rlImgContent = (RelativeLayout) findViewById(R.id.rl_img_content);
        rlTimeContent = (RelativeLayout) findViewById(R.id.rl_time_content);
        rlRepeatContent = (RelativeLayout) findViewById(R.id.rl_repeat_content);
        rlEndDate = (RelativeLayout) findViewById(R.id.rl_end_date);
        rlBeforeRemindContent = (RelativeLayout) findViewById(R.id.rl_before_remind_content);
        rlAfterRemindContent = (RelativeLayout) findViewById(R.id.rl_after_remind_content);
        rlAfterRemindRing = (RelativeLayout) findViewById(R.id.rl_after_remind_ring);
        rlMoreContent = (RelativeLayout) findViewById(R.id.rl_more_content);
        rlRemindOthers = (RelativeLayout) findViewById(R.id.rl_remind_others);
        rlRemark = (RelativeLayout) findViewById(R.id.rl_remark);
        llRemarkContent = (LinearLayout) findViewById(R.id.ll_remark_content);
        editText = findViewById(R.id.search_et);
        ivIcon = findViewById(R.id.iv_event_icon);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvRepeat = findViewById(R.id.tv_repeat);
        tvEndDate = findViewById(R.id.tv_end);
        tvBeforeTime = findViewById(R.id.tv_before_time);
        tvAfterTime = findViewById(R.id.tv_after_time);
        tvRemindOthers = findViewById(R.id.tv_remind_others);
        ivPhone = findViewById(R.id.iv_phone);
        ivMessage = findViewById(R.id.iv_message);
        ivWechat = findViewById(R.id.iv_wechat);
        tvRing = findViewById(R.id.tv_ring);
        tvRemark = findViewById(R.id.tv_remark);

        // The 64-character cap matches the length check in afterTextChanged, which shows the
        // max-length hint once 64 characters are reached.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        // Losing focus hides the keyboard. Gaining focus with a blank title shows the preset list
        // in place of the form; the list is loaded from the server when online, otherwise from the
        // cache or the built-in defaults.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    Utils.hideKeyboard(Utils.getContext(), editText);
                } else {
                    if (editText.getText().toString().trim().length() == 0) {
                        isShowPresetName(true);
                        if (NetworkUtils.isConnected()) {
                            initPreSetName();
                        } else {
                            getDefaultData();
                        }
                    }
                }
            }
        });
        // Any non-empty text stores the trimmed title and hides the list. For example, two spaces
        // store "" but still hide the list. Clearing the field while it has focus reloads and
        // shows the list again.
        editText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                if (content.length() >= 64) {
                    tvMaxInput.setVisibility(View.VISIBLE);
                } else {
                    tvMaxInput.setVisibility(View.GONE);
                }
                if (editable.toString().length() > 0) {
                    mEventRemindRequest.introduce = editText.getText().toString().trim();
                    isShowPresetName(false);
                } else {
                    if (editText.getText().toString().trim().length() == 0 && editText.hasFocus()) {
                        isShowPresetName(true);
                        if (NetworkUtils.isConnected()) {
                            initPreSetName();
                        } else {
                            getDefaultData();
                        }
                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(presetNameBeanAdapter);
        // Picking a preset hides the list, shows the form, fills the title and puts the cursor at
        // the end. The setText call also fires the watcher, which stores the text into introduce.
        presetNameBeanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                recyclerView.setVisibility(View.GONE);
                rl_content.setVisibility(View.VISIBLE);
                Utils.hideKeyboard(Utils.getContext(), editText);
                editText.setText(presetNameBeanAdapter.getItem(position).getText());
                editText.setSelection(editText.getText().length());
            }
        });


        remindRepeatWayPopup = new RemindRepeatWayPopup(getContext());
        endDatePopupwindow = new EndDatePopupwindow(getContext());
    }

    /**
     * The preset list and the form container are always shown one at a time, never both.
     */
    private void isShowPresetName(boolean isShow) {
        if (isShow) {
            recyclerView.setVisibility(View.VISIBLE);
            rl_content.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            rl_content.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        rlImgContent.setOnClickListener(this);
        rlTimeContent.setOnClickListener(this);
        rlRepeatContent.setOnClickListener(this);
        rlEndDate.setOnClickListener(this);
        rlBeforeRemindContent.setOnClickListener(this);
        rlAfterRemindContent.setOnClickListener(this);
        rlAfterRemindRing.setOnClickListener(this);
        rlMoreContent.setOnClickListener(this);
        rlRemindOthers.setOnClickListener(this);
        rlRemark.setOnClickListener(this);
        llRemarkContent.setOnClickListener(this);
    }

    /**
     * Reads the cached preset JSON. When nothing is cached, it falls back to the nine built-in
     * entries below. The result is parsed with fastjson and replaces the adapter data.
     */
    private void getDefaultData() {
        String presetNameEvent = SPUtils.getInstance().getString("eventPresetName_data_cache", "[\n" +
                "                {\n" +
                "                    \"id\": 1,\n" +
                "                    \"type\": 1,\n" +
                "                    \"text\": \"去机场接人\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 2,\n" +
                "                    \"type\": 1,\n" +
                "                    \"text\": \"和TA约会\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 3,\n" +
                "                    \"type\": 1,\n" +
                "                    \"text\": \"开会\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 4,\n" +
                "                    \"type\": 1,\n" +
                "                    \"text\": \"信用卡还款\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 5,\n" +
                "                    \"type\": 1,\n" +
                "                    \"text\": \"花呗还款\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 40,\n" +
                "                    \"type\": 1,\n" +
                "                    \"text\": \"游戏活动\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 41,\n" +
                "                    \"type\": 1,\n" +
                "                    \"text\": \"会员到期\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 42,\n" +
                "                    \"type\": 1,\n" +
                "                    \"text\": \"理发\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 43,\n" +
                "                    \"type\": 1,\n" +
                "                    \"text\": \"电视剧更新\",\n" +
                "                    \"sort\": 0\n" +
                "                }\n" +
                "            ]");
        List<PresetNameListBean.RowsBean> list = JSON.parseArray(presetNameEvent, PresetNameListBean.RowsBean.class);
        presetNameBeanAdapter.replaceData(list);
    }

    /**
     * Asks the view model for presets of type 1 with lastUpdateDate "0". The reply arrives in the
     * observer added by addObserver.
     */
    private void initPreSetName() {
        PresetNameEventRequest presetNameEventRequest = new PresetNameEventRequest();
        presetNameEventRequest.type = 1;
        presetNameEventRequest.lastUpdateDate = "0";
        String json = GsonUtils.toJson(presetNameEventRequest);
        viewModel.getPresetNameEvent(json);
    }


    /**
     * 获取重要日开始时间
     *
     * @return
     */
    private long getBeginTime() {
        // Reads schedule_date in milliseconds, defaulting to 0. If either mEventResult or
        // mMqttResult is null, it returns one minute after the later of schedule_date and now; for
        // example, now 10:00:00 with no stored date gives 10:01:00. If both are set, it returns 0.
        long scheduleDate = SPUtils.getInstance().getLong("schedule_date", 0);
        return mEventResult == null || mMqttResult == null
                ? scheduleDate > System.currentTimeMillis() ? scheduleDate + 60 * 1000 : System.currentTimeMillis() + 60 * 1000
                : 0;
    }

    /**
     * The ring defaults to the stored event_voice preference, or VoiceUtils.importantDefaultVoice
     * when that is empty. The request is then filled by one of three branches, and remindMode is
     * reset to 0 in all of them.
     */
    private void initDate() {
        String voiceId = VoiceUtils.importantDefaultVoice;
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("event_voice"))) {
            voiceId = SPUtils.getInstance().getString("event_voice");
        }
        if (mEventResult == null) {
            if (mMqttResult == null) {
                // New event defaults: eventId 0, one reminder, no end time, no repetition, only
                // app push enabled, volume 80, default drawable icon, and empty extra contact
                // data.
                mEventRemindRequest.introduce = editText.getText().toString();
                mEventRemindRequest.eventId = 0;
                mEventRemindRequest.beginTime = DateUtil.timeStampToString(getBeginTime(), "yyyy-MM-dd HH:mm:ss");
                mEventRemindRequest.count = 1;
                //结束时间
                mEventRemindRequest.endTime = "";
                mEventRemindRequest.endTimeType = 0;
                mEventRemindRequest.valueOfEndTimeType = 0;
                mEventRemindRequest.isLunarEndTime = false;
                mEventRemindRequest.beginning = "";
                mEventRemindRequest.frequency = 0;
                mEventRemindRequest.per = 0;
                mEventRemindRequest.times = "";
                mEventRemindRequest.ring = voiceId;
                mEventRemindRequest.iconType = 0;
                mEventRemindRequest.icon = "eventicon_01_01";
                mEventRemindRequest.iconBase64 = "";
                mEventRemindRequest.lunar = 0;
                mEventRemindRequest.isLunarTimes = false;
                mEventRemindRequest.remindMode = 0;
                mEventRemindRequest.repetitiveModeType = 0;
                mEventRemindRequest.intercycle = 0;
                mEventRemindRequest.weixin = 0;
                mEventRemindRequest.sms = 0;
                mEventRemindRequest.phone = 0;
                mEventRemindRequest.appPush = 1;
                mEventRemindRequest.superBell = 0;
                mEventRemindRequest.setVolume(80);
                mEventRemindRequest.remark = "";
                mEventRemindRequest.toOther = false;
                mEventRemindRequest.extraJson = new EventRemindRequest.ExtraJson().setPhone("").setSignature("").setReceiverName("");

            } else {
                // MqttEvent branch with fallbacks: a null begin time uses getBeginTime, a count of
                // 0 becomes 1, an end time of 0 becomes "", and a null icon uses the default
                // drawable.
                mEventRemindRequest.introduce = mMqttResult.getIntroduce();
                mEventRemindRequest.eventId = 0;
                mEventRemindRequest.beginTime = mMqttResult.getBeginTime() == null ? DateUtil.timeStampToString(getBeginTime(), "yyyy-MM-dd HH:mm:ss") : mMqttResult.getBeginTime();
                mEventRemindRequest.count = mMqttResult.getCount() == 0 ? 1 : mMqttResult.getCount();
                //结束时间
                mEventRemindRequest.endTime = mMqttResult.getEndTime() == 0 ? "" : DateUtil.timeStampToString(mMqttResult.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                mEventRemindRequest.endTimeType = mMqttResult.getEndTimeType();
                mEventRemindRequest.valueOfEndTimeType = mMqttResult.getValueOfEndTimeType();
                mEventRemindRequest.isLunarEndTime = mMqttResult.isLunarEndTime();
                mEventRemindRequest.beginning = TextUtils.isEmpty(mMqttResult.getBeginning()) ? "" : mMqttResult.getBeginning();
                mEventRemindRequest.frequency = mMqttResult.getFrequency();
                mEventRemindRequest.per = mMqttResult.getPer();
                mEventRemindRequest.times = mMqttResult.getTimes() == null ? "" : mMqttResult.getTimes();
                mEventRemindRequest.ring = voiceId;
                mEventRemindRequest.iconType = 0;
                mEventRemindRequest.icon = mMqttResult.getIcon() != null ? mMqttResult.getIcon() : "eventicon_01_01";
                mEventRemindRequest.iconBase64 = "";
                mEventRemindRequest.lunar = mMqttResult.isLunar() ? 1 : 0;
                mEventRemindRequest.isLunarTimes = mMqttResult.isLunarTimes();
                mEventRemindRequest.remindMode = 0;
                mEventRemindRequest.repetitiveModeType = mMqttResult.getRepetitiveModeType();
                mEventRemindRequest.intercycle = mMqttResult.getIntercycle();
                mEventRemindRequest.weixin = mMqttResult.getWeixin();
                mEventRemindRequest.sms = mMqttResult.getSms();
                mEventRemindRequest.phone = mMqttResult.getPhone();
                mEventRemindRequest.appPush = mMqttResult.getAppPush();
                mEventRemindRequest.superBell = mMqttResult.getSuperBell();
                mEventRemindRequest.setVolume(mMqttResult.getVolume());
                mEventRemindRequest.remark = mMqttResult.getRemark();
                mEventRemindRequest.toOther = false;
                mEventRemindRequest.extraJson = new EventRemindRequest.ExtraJson().setPhone("").setSignature("").setReceiverName("");
            }
        } else {
            // Edit branch: keeps the existing id so the request targets that event. The ring falls
            // back to voiceId only when the stored ring is empty.
            mEventRemindRequest.introduce = mEventResult.introduce;
            mEventRemindRequest.eventId = mEventResult.id;
            mEventRemindRequest.beginTime = DateUtil.timeStampToString(mEventResult.beginTime, "yyyy-MM-dd HH:mm:ss");
            mEventRemindRequest.count = mEventResult.count == 0 ? 1 : mEventResult.count;
            //结束时间
            mEventRemindRequest.endTime = mEventResult.endTime == 0 ? "" : DateUtil.timeStampToString(mEventResult.endTime, "yyyy-MM-dd HH:mm:ss");
            mEventRemindRequest.endTimeType = mEventResult.endTimeType;
            mEventRemindRequest.valueOfEndTimeType = mEventResult.valueOfEndTimeType;
            mEventRemindRequest.isLunarEndTime = mEventResult.isLunarEndTime;
            mEventRemindRequest.beginning = mEventResult.beginning;
            mEventRemindRequest.frequency = mEventResult.frequency;
            mEventRemindRequest.per = mEventResult.per;
            mEventRemindRequest.times = mEventResult.times;
            mEventRemindRequest.ring = !TextUtils.isEmpty(mEventResult.ring) ? mEventResult.ring : voiceId;
            mEventRemindRequest.iconType = mEventResult.iconType;
            mEventRemindRequest.icon = mEventResult.icon;
            mEventRemindRequest.iconBase64 = mEventResult.iconBase64;
            mEventRemindRequest.lunar = mEventResult.lunar;
            mEventRemindRequest.isLunarTimes = mEventResult.isLunarTimes;
            mEventRemindRequest.remindMode = 0;
            mEventRemindRequest.repetitiveModeType = mEventResult.repetitiveModeType;
            mEventRemindRequest.intercycle = mEventResult.intercycle;
            mEventRemindRequest.weixin = mEventResult.weixin;
            mEventRemindRequest.sms = mEventResult.sms;
            mEventRemindRequest.phone = mEventResult.phone;
            mEventRemindRequest.appPush = mEventResult.appPush;
            mEventRemindRequest.superBell = mEventResult.superBell;
            mEventRemindRequest.setVolume(mEventResult.getVolume());
            mEventRemindRequest.remark = mEventResult.remark;
            mEventRemindRequest.toOther = mEventResult.toOther;
            mEventRemindRequest.extraJson = new EventRemindRequest.ExtraJson().setPhone(mEventResult.extraJson.phone).setSignature(mEventResult.extraJson.signature).setReceiverName(mEventResult.extraJson.receiverName);
        }

        // beginTime must be set before this point, because this line and getFrequency parse it
        // back into milliseconds. setText on the title also runs the text watcher, so a non-empty
        // title hides the preset list.
        tvStartTime.setText(DateUtil.parseStartDate(String.valueOf(DateUtil.date2TimeStamp(mEventRemindRequest.beginTime, "yyyy-MM-dd HH:mm:ss")), mEventRemindRequest.lunar == 1));
        editText.setText(mEventRemindRequest.introduce);
        getEndDate();
        getImg();
        getFrequency();
        getRemindOther();
        getRing();
        getMoreType();
        getPerRemind();
        getAfterRemind();
        getRemark();
    }

    /**
     * 是否展示提醒他人
     */
    private void getRemindOther() {
        tvRemindOthers.setText(mEventRemindRequest.toOther ? "已开启" : "未开启");
    }

    /**
     * End types 1 to 4 map to 5, 10, 15 and 30 cycles. Any other positive type, such as 5 from
     * getEndDateType, shows valueOfEndTimeType cycles. A type of 0 or less shows the permanent
     * label when endTime is empty, otherwise the formatted end date.
     */
    private void getEndDate() {
        if (mEventRemindRequest.endTimeType > 0) {
            if (mEventRemindRequest.endTimeType == 1) {
                tvEndDate.setText("5个周期后");
            } else if (mEventRemindRequest.endTimeType == 2) {
                tvEndDate.setText("10个周期后");

            } else if (mEventRemindRequest.endTimeType == 3) {
                tvEndDate.setText("15个周期后");
            } else if (mEventRemindRequest.endTimeType == 4) {
                tvEndDate.setText("30个周期后");
            } else {
                tvEndDate.setText(mEventRemindRequest.valueOfEndTimeType + "个周期后");
            }
        } else {
            tvEndDate.setText(StringUtils.isEmpty(mEventRemindRequest.endTime) ? "不结束(永久事件)" : DateUtil.parseEventDetailsEndDate(DateUtil.date2TimeStamp(mEventRemindRequest.endTime, "yyyy-MM-dd HH:mm:ss"), mEventRemindRequest.isLunarEndTime));
        }
    }


    /**
     * iconType 0 resolves icon as a drawable name. Types 2 and 3 move iconBase64 into icon, clear
     * iconBase64 and load the image through Glide. Any other type leaves the view as it is.
     */
    private void getImg() {
        if (mEventRemindRequest.iconType == 0) {
            ivIcon.setImageResource(ResourcesUtils.getDrableId(getActivity(), mEventRemindRequest.icon));
        } else if (mEventRemindRequest.iconType == 2 || mEventRemindRequest.iconType == 3) {
            mEventRemindRequest.icon = mEventRemindRequest.iconBase64;
            mEventRemindRequest.iconBase64 = "";
            ImageGlideUtils.showBorderRoundImage(ivIcon.getContext(), mEventRemindRequest.icon, ivIcon, R.color.color_0D333333);
        }
    }

    /**
     * A span in seconds, defaulting to one hour. getFrequency and preResult rewrite it, and the
     * pre-remind dialog receives it as its limit.
     */
    private long secondsPoor = 1 * 60 * 60;
    /**
     * Comma-joined month list written by preResult for frequency 6. stringToInteger reads it to
     * turn -1 and -2 into day numbers.
     */
    private String temoMonth = "";

    /**
     * dayTime and hourTime are in seconds. zqMonth is a count of days (31) and is always
     * multiplied by dayTime before use.
     */
    long dayTime = 1 * 24 * 60 * 60; //天
    long hourTime = 1 * 60 * 60; //小时
    long zqMonth = 1 * 31; //自动计算的天

    /**
     * Shows the end-date row and its divider only for repeating events (type not 0). Each type
     * then sets the repeat label and secondsPoor.
     */
    private void getFrequency() {
        if (mEventRemindRequest == null)
            return;
        if (mEventRemindRequest.repetitiveModeType == 0) {
            rlEndDate.setVisibility(View.GONE);
            findViewById(R.id.view).setVisibility(View.GONE);
        } else {
            rlEndDate.setVisibility(View.VISIBLE);
            findViewById(R.id.view).setVisibility(View.VISIBLE);
        }
        long date2TimeStamp = DateUtil.date2TimeStamp(mEventRemindRequest.beginTime, "yyyy-MM-dd HH:mm:ss");
        switch (mEventRemindRequest.repetitiveModeType) {
            case 0:
                tvRepeat.setText("一次性");
                // One-time events use the seconds left until the start. For example, a start at
                // 10:30 with the time now 10:00 gives 1800. A start in the past gives a negative
                // value.
                secondsPoor = (date2TimeStamp - System.currentTimeMillis()) / 1000l;
                break;
            case 1:
                tvRepeat.setText("每天");
                secondsPoor = dayTime;
                break;
            case 2:
                tvRepeat.setText("每个" + DateUtil.timeStampToString(date2TimeStamp, "EEEE"));
                secondsPoor = dayTime * 7;
                break;
            case 3:
                tvRepeat.setText("每2个星期的" + DateUtil.timeStampToString(date2TimeStamp, "EEEE"));
                secondsPoor = dayTime * 7 * 2;
                break;
            case 4:
                if (mEventRemindRequest.lunar == 0) {
                    tvRepeat.setText("每月" + DateUtil.timeStampToString(date2TimeStamp, "d日"));
                } else {
                    // A lunar monthly repeat labels the day with the last two characters of the
                    // lunar date string.
                    tvRepeat.setText("每月" + DateUtil.getDate(date2TimeStamp, true, false).substring(DateUtil.getDate(date2TimeStamp, true, false).length() - 2));
                }
                secondsPoor = dayTime * 4 * 7;
                break;
            case 5:
                // The ordinal word comes from calendarWeek1, indexed by DateUtil.dayOfMonth minus
                // one, followed by the weekday name.
                tvRepeat.setText("每月第" + DateUtil.calendarWeek1[DateUtil.dayOfMonth(date2TimeStamp) - 1] + "个" + DateUtil.timeStampToString(date2TimeStamp, "EEEE"));
                secondsPoor = dayTime * 4 * 7;
                break;
            case 6:
                String date = DateUtil.getDate(date2TimeStamp, mEventRemindRequest.lunar == 1, false);
                // The leap-month marker is removed so the yearly label reads as the plain month
                // and day.
                if (date.contains("闰")) {
                    date = date.replace("闰", "");
                }
                tvRepeat.setText("每年" + date);
                secondsPoor = dayTime * 365;
                break;
            case 7:
                // Custom repeats build their label through CustomDateUtil.calcRepeat, and
                // preResult derives secondsPoor from frequency, per and times.
                String repeat = CustomDateUtil.calcRepeat(mEventRemindRequest.frequency, mEventRemindRequest.per, mEventRemindRequest.times, mEventRemindRequest.isLunarTimes ? 1 : 0);
                tvRepeat.setText(repeat);
                preResult(mEventRemindRequest.frequency, mEventRemindRequest.per, mEventRemindRequest.times);
                break;
            case 8:
                // Types 8 to 15 take labels from the repeat_method array, but not in order: 13
                // uses index 6, 14 uses index 7, and 15 uses index 5.
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[0]);
                secondsPoor = dayTime;
                break;
            case 9:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[1]);
                secondsPoor = dayTime;
                break;
            case 10:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[2]);
                secondsPoor = dayTime;
                break;
            case 11:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[3]);
                secondsPoor = dayTime;
                break;
            case 12:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[4]);
                secondsPoor = dayTime;
                break;
            case 13:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[6]);
                secondsPoor = dayTime * 4 * 7;
                break;
            case 14:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[7]);
                secondsPoor = dayTime * 91;
                break;
            case 15:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[5]);
                secondsPoor = dayTime * 91;
                break;
            case 16:
                // Every-N-days repeat; for example, per 3 gives 3 × 86400 = 259200 seconds.
                tvRepeat.setText("每" + mEventRemindRequest.per + "天");
                secondsPoor = dayTime * mEventRemindRequest.per;
                break;
            // Unknown types leave both the label and secondsPoor unchanged.
            default:
        }
    }

    private void getRing() {
        tvRing.setText(VoiceUtils.e2c(mEventRemindRequest.ring));
        // Redraws the ring label with the superBell flag through the shared text helper, which
        // overrides the plain setText above.
        com.elrolia.basic.utils.text.TextUtils.setTextSeparator(tvRing, VoiceUtils.e2c(mEventRemindRequest.ring), mEventRemindRequest.superBell);
    }

    /**
     * Each channel icon is selected when its flag is non-zero. EventMoreRemindUtils then applies
     * its status for mode 1 to the same three icons.
     */
    private void getMoreType() {
        if (mEventRemindRequest.weixin != 0) {
            ivWechat.setSelected(true);
        } else {
            ivWechat.setSelected(false);
        }
        if (mEventRemindRequest.phone != 0) {
            ivPhone.setSelected(true);
        } else {
            ivPhone.setSelected(false);
        }
        if (mEventRemindRequest.sms != 0) {
            ivMessage.setSelected(true);
        } else {
            ivMessage.setSelected(false);
        }
        EventMoreRemindUtils.setEventMoreRemindStatus(1, ivWechat, ivMessage, ivPhone);
    }

    private void getPerRemind() {
        tvBeforeTime.setText(CustomDateUtil.getPreRemindText(mEventRemindRequest.beginning));
    }

    /**
     * Shows a single reminder when count is 1 or the interval is 0. Otherwise count 3 with
     * intercycle 5 reads as three times, five minutes apart.
     */
    private void getAfterRemind() {
        if (mEventRemindRequest.count == 1 || mEventRemindRequest.intercycle == 0) {
            tvAfterTime.setText("1次");
        } else {
            tvAfterTime.setText(mEventRemindRequest.count + "次，每次间隔" + mEventRemindRequest.intercycle + "分钟");
        }
    }

    private void getRemark() {
        if (TextUtils.isEmpty(mEventRemindRequest.remark)) {
            llRemarkContent.setVisibility(View.GONE);
        } else {
            llRemarkContent.setVisibility(View.VISIBLE);
            tvRemark.setText(mEventRemindRequest.remark);
        }
    }

    /**
     * Reads the title again before returning, because the text watcher stores it only while the
     * field is non-empty. A cleared field would otherwise leave the old title in the request.
     */
    public EventRemindRequest getmEventRemindRequest() {
        mEventRemindRequest.introduce = editText.getText().toString().trim();
        return mEventRemindRequest;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets a shared static picker colour on every resume, so any later picker uses it.
        DefaultConfig.TV_SELECTOR_COLOR = 0xffff8000;
    }

    /**
     * Hides the keyboard first, then dispatches on the id of the tapped row.
     */
    @Override
    public void onNoDoubleClick(final View view) {
        int i = view.getId();
        Utils.hideKeyboard(Utils.getContext(), editText);
        if (i == R.id.rl_img_content) {
            // A custom image leaves icon empty (see getResourceIcon), so the unencoded local path
            // is passed in that case.
            IconListActivity.startAt(getActivity(), 0, mEventRemindRequest.iconType, 0, "".equals(mEventRemindRequest.icon) ? mEventRemindRequest.iconBaseUnEnCode : mEventRemindRequest.icon);
        } else if (i == R.id.rl_time_content) {
            // The begin time is parsed twice: at minute precision to seed the dialog, and as a
            // day-only value so the callback can tell whether the calendar day changed.
            strBeginTime = DateUtil.date2TimeStamp(mEventRemindRequest.beginTime, "yyyy-MM-dd HH:mm");
            final Long temBeginTime = DateUtil.date2TimeStamp(mEventRemindRequest.beginTime, "yyyy-M-d");
            DateTimeSeletorDialog ofcsrqDialog = (DateTimeSeletorDialog) DialogDateBindInterface.getInstance(getContext(), DialogDateBindInterface.DIALOG_MONDAY, strBeginTime,
                    new OnLunarDateSetListener() {
                        @Override
                        public void onDateSet(EventDialogOfcsrq materialDialog, Date fullDate12, boolean isLunarDate2, boolean isAllDayFlag, boolean isLeapMonth12) {
                            mEventRemindRequest.lunar = isLunarDate2 ? 1 : 0;
                            mEventRemindRequest.beginTime = DateUtil.datetostring(fullDate12, "yyyy-MM-dd HH:mm:ss");
                            tvStartTime.setText(DateUtil.parseStartDate(String.valueOf(fullDate12.getTime()), isLunarDate2));
                            Long newBeginTime = DateUtil.date2TimeStamp(mEventRemindRequest.beginTime, "yyyy-M-d");
                            if (mEventRemindRequest.repetitiveModeType > 1 && mEventRemindRequest.repetitiveModeType < 7 && !temBeginTime.equals(newBeginTime)) {
                                getUpdateRepeatMode();
                            }
                            if (!temBeginTime.equals(newBeginTime)) {
                                getUpdateEndDate(7);
                            }
                            mEventRemindRequest.beginning = "";
                            getFrequency();
                            getPerRemind();

                        }
                    });
            ofcsrqDialog.setLunar(mEventRemindRequest.lunar == 1);
            ofcsrqDialog.show();

        } else if (i == R.id.rl_repeat_content) {  //重复方式
            // Toggles the repeat popup. Showing it loads the current request and registers the
            // popup with PopupWindowManagerUtils; dismissing it clears that manager list. The
            // chosen mode returns as an RxEvent.RepeatEvent.
            if (mEventRemindRequest != null && remindRepeatWayPopup != null) {
                if (remindRepeatWayPopup.isShowing()) {
                    remindRepeatWayPopup.dismiss();
                    PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
                } else {
                    remindRepeatWayPopup.setCurrentItem(mEventRemindRequest);
                    remindRepeatWayPopup.showAsDropDown(tvRepeat);
                    PopupWindowManagerUtils.getInstance().addPopupWindow(remindRepeatWayPopup);
                }
            }

        } else if (i == R.id.rl_end_date) {  //结束日期
            // Toggles the end-date popup. A date picked there is compared against the start.
            if (mEventRemindRequest != null && endDatePopupwindow != null) {
                if (endDatePopupwindow.isShowing()) {
                    endDatePopupwindow.dismiss();
                    PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
                } else {
                    endDatePopupwindow.setCurrentItem(mEventRemindRequest.endTimeType, mEventRemindRequest.valueOfEndTimeType, mEventRemindRequest.beginTime, mEventRemindRequest.endTime, mEventRemindRequest.isLunarEndTime, new OnLunarDateSetListener() {
                        @Override
                        public void onDateSet(EventDialogOfcsrq dialog, Date fullDate, boolean isLunarDate, boolean isLunarTwo, boolean isLeapMonth) {
                            long startTime = DateUtil.date2TimeStamp(mEventRemindRequest.beginTime, "yyyy-MM-dd HH:mm:ss");
                            // Moving the picked date to 23:59 means any time on the start day is
                            // accepted. For example, a start at 18:00 with the same day picked
                            // gives 23:59 and passes; only earlier days trigger the toast and keep
                            // the popup open.
                            fullDate.setHours(23);
                            fullDate.setMinutes(59);
                            if (fullDate.getTime() < startTime) {
                                ToastUtils.showShort(R.string.end_time_illegal);
                                return;
                            }
                            endDatePopupwindow.closeDialog();
                            // A concrete end date switches to date mode by clearing the cycle type
                            // and value.
                            mEventRemindRequest.endTimeType = 0;
                            mEventRemindRequest.valueOfEndTimeType = 0;
                            mEventRemindRequest.isLunarEndTime = isLunarDate;
                            mEventRemindRequest.endTime = DateUtil.datetostring(fullDate, "yyyy-MM-dd HH:mm:ss");
                            tvEndDate.setText(DateUtil.parseEndDate(String.valueOf(fullDate.getTime()), isLunarDate));
                        }
                    });
                    endDatePopupwindow.showAsDropDown(tvEndDate);
                    PopupWindowManagerUtils.getInstance().addPopupWindow(remindRepeatWayPopup);
                }
            }

        } else if (i == R.id.rl_before_remind_content) {    //提醒前
            // Passes the current pre-remind value, select type "2" and secondsPoor. The result
            // comes back through getPerRemindMode, which accepts only type "2".
            PreRemindDialog preRemindDialog = new PreRemindDialog(getActivity(), mEventRemindRequest.beginning, "2", false, secondsPoor);
            preRemindDialog.show();

        } else if (i == R.id.rl_after_remind_content) {
            // The current count and interval are captured on every tap and become the dialog's
            // initial values.
            final Integer count = mEventRemindRequest.count;
            final Integer intercycle = mEventRemindRequest.intercycle;
            if (timeTypeDialog == null) {
                timeTypeDialog = new TimesTypesSelectorDialog(getContext(), 0);
                timeTypeDialog.setOnTimesTypeSelectorListener(new TimesTypesSelectorDialog.OnTImesTypeSelectedListener() {
                    @Override
                    public void onTimesTypeSelected(String timesType) {
                        // The selection arrives as "count,interval". Digits are pulled out of each
                        // part; a missing count defaults to 1 and a missing interval to 0.
                        String[] split = timesType.split(",");
                        String timeCount = split[0];
                        String timeMinites = split[1];
                        String number = StringUtils.getNumber(timeCount);
                        String timeMinitesNumber = StringUtils.getNumber(timeMinites);
                        int temp = Integer.parseInt(TextUtils.isEmpty(number) ? "1" : number);
                        int temp1 = Integer.parseInt(TextUtils.isEmpty(timeMinitesNumber) ? "0" : timeMinitesNumber);

                        // Uses the same label rule as getAfterRemind, so the row matches what a
                        // later redraw would show.
                        tvAfterTime.setText(temp1 == 0 && temp == 1 ? "1次" : number + "次，每次间隔" + timeMinitesNumber + "分钟");
                        mEventRemindRequest.count = temp;
                        mEventRemindRequest.intercycle = temp1;
                    }
                });
            }

            if (!timeTypeDialog.isShowing()) {
                timeTypeDialog.setNormalTime(count, intercycle);
                timeTypeDialog.show();
            }
        } else if (i == R.id.rl_after_remind_ring) {
            // The preview text is built only when a title exists: a fixed prefix, the start time
            // as H:mm, then the title. The phone flag is passed as a boolean.
            String contents = "";
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                contents = "星桥提醒你," + DateUtil.timeStampToString(DateUtil.date2TimeStamp(mEventRemindRequest.beginTime, "yyyy-MM-dd HH:mm:ss"), "H:mm") + editText.getText().toString();
            }
            VoiceActivity.startAct(getActivity(), mEventRemindRequest.ring, 4, contents, mEventRemindRequest.superBell, mEventRemindRequest.getVolume(), mEventRemindRequest.phone == 1);
        } else if (i == R.id.rl_more_content) { //更多提醒方式
            // Bundles the channel flags, the total reminder count from getRemindNumber and the
            // ring display name under select type 4. Changes return through
            // getMoreRemind(RxEvent.MoreRemind), which filters on 4.
            RemindBean remindBean = new RemindBean(mEventRemindRequest.appPush, mEventRemindRequest.phone, mEventRemindRequest.weixin, mEventRemindRequest.sms, mEventRemindRequest.superBell, getRemindNumber(mEventRemindRequest), VoiceUtils.e2c(mEventRemindRequest.ring), 4, 0);
            MoreRemindBean moreRemindInfo = EventMoreRemindUtils.getMoreRemindInfo(1);
            MoreRemindActivity.start(getActivity(), remindBean, moreRemindInfo, 0);
        } else if (i == R.id.rl_remark || i == R.id.ll_remark_content) {
            // On confirm, the remark is stored and the remark row is shown, or hidden when the
            // text is empty.
            remarkDialog = new RemarkDialog(mActivity, tvRemark.getText().toString().trim());
            remarkDialog.setOnDialogListener(new RemarkDialog.OnDialogListener() {
                @Override
                public void onClickSure(String remarkContent) {
                    if (TextUtils.isEmpty(remarkContent)) {
                        llRemarkContent.setVisibility(View.GONE);
                        tvRemark.setText("");
                    } else {
                        llRemarkContent.setVisibility(View.VISIBLE);
                        tvRemark.setText(remarkContent);
                    }
                    mEventRemindRequest.remark = remarkContent;
                }
            });
            if (!remarkDialog.isShowing()) {
                remarkDialog.show();
            }
        } else if (i == R.id.rl_remind_others) {
            // Hands over the live request. The edited request comes back through getBlessText.
            RemindOthersActivity.start(mActivity, mEventRemindRequest);
        }
    }

    /**
     * Static reference to the create activity, which may be null. setSaveClick checks it before
     * use.
     */
    private Activity getEventCreateActivity() {
        return EventCreateActivity.mEventCreateActivity;
    }

    private Activity getEventEditActivity() {
        return EventEditActivity.mEventEditActivity;
    }

    /**
     * First makes the save button clickable. It then requires a network connection, a non-blank
     * title and a request, and for one-time events a start that is not before now. Only when every
     * check passes is the button made unclickable, so failed input leaves save usable.
     */
    public boolean checkCreateInput(boolean isCreate) {
        setSaveClick(isCreate, true);
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("无法连接网络，请稍后再试");
            return false;
        }
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtils.showShort("请输入事件名称");
            return false;
        }
        if (mEventRemindRequest == null)
            return false;
        if (mEventRemindRequest.repetitiveModeType == 0 &&
                DateUtil.date2TimeStamp(mEventRemindRequest.beginTime, "yyyy-MM-dd HH:mm") < System.currentTimeMillis()) {
            ToastUtils.showShort("一次性事件的开始时间不能为过去时间");
            return false;
        }
        setSaveClick(isCreate, false);
        return true;
    }

    /**
     * Chooses the save button of the create or edit host. Nothing happens when that activity
     * reference is null.
     */
    private void setSaveClick(boolean isCreate, boolean isClick) {
        if (isCreate) {
            if (getEventCreateActivity() == null)
                return;
            getEventCreateActivity().findViewById(R.id.tv_save).setClickable(isClick);
        } else {
            if (getEventEditActivity() == null)
                return;
            getEventEditActivity().findViewById(R.id.tv_save).setClickable(isClick);
        }
    }

    /**
     * 更新结束日期
     */
    public void getUpdateEndDate(int endType) {
        if (endType == 7) {
            mEventRemindRequest.endTime = "";
            mEventRemindRequest.isLunarEndTime = false;
            mEventRemindRequest.endTimeType = 0;
            mEventRemindRequest.valueOfEndTimeType = 0;
            tvEndDate.setText(R.string.no_end);
        } else {
            mEventRemindRequest.endTime = "";
            mEventRemindRequest.isLunarEndTime = false;
            mEventRemindRequest.endTimeType = endType;
            mEventRemindRequest.valueOfEndTimeType = 0;
            if (endType == 1) {
                tvEndDate.setText("5个周期后");
            } else if (endType == 2) {
                tvEndDate.setText("10个周期后");
            } else if (endType == 3) {
                tvEndDate.setText("15个周期后");
            } else if (endType == 4) {
                tvEndDate.setText("30个周期后");
            }
        }
    }

    /**
     * 重置为一次性重复方式
     */
    public void getUpdateRepeatMode() {
        mEventRemindRequest.repetitiveModeType = 0;
        mEventRemindRequest.frequency = 3;
        mEventRemindRequest.per = 1;
        mEventRemindRequest.times = "";
        getFrequency();
    }

    /**
     * 重复方式回掉
     *
     * @param repeatEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRepetitiveMode(RxEvent.RepeatEvent repeatEvent) {
        if (repeatEvent.repetitiveModeType == mEventRemindRequest.repetitiveModeType && repeatEvent.repetitiveModeType != 7) {
            return;
        }
        mEventRemindRequest.beginning = "";
        mEventRemindRequest.repetitiveModeType = repeatEvent.repetitiveModeType;
        mEventRemindRequest.frequency = repeatEvent.frequency;
        mEventRemindRequest.per = repeatEvent.per;
        mEventRemindRequest.times = repeatEvent.times;
        mEventRemindRequest.isLunarTimes = repeatEvent.isLunarTimes;
        tvBeforeTime.setText("无");
        getFrequency();
        //如果重复方式  修改了  则修改日期结束状态   为永不结束
        getUpdateEndDate(7);
    }

    /**
     * Converts day strings to integers: -1 becomes the last day and -2 the day before it, using
     * month lengths chosen from temoMonth, with February counted as 28. For example, temoMonth
     * "4," and input ["-1","5"] give [30,5]. The input array is overwritten in place.
     */
    public Integer[] stringToInteger(String[] week) {
        String dayMaxStr = "";
        String dayTow = "";
        if (temoMonth.contains("2")) {
            dayMaxStr = "28";
            dayTow = "27";
        } else {
            if (temoMonth.contains("4") || temoMonth.contains("6") || temoMonth.contains("9") || temoMonth.contains("11")) {
                dayMaxStr = "30";
                dayTow = "29";
            } else {
                dayMaxStr = "31";
                dayTow = "30";
            }
        }
        Integer[] integers = new Integer[week.length];
        for (int i = 0; i < week.length; i++) {
            if (week[i].equals("-1")) {
                week[i] = dayMaxStr;
            } else if (week[i].equals("-2")) {
                week[i] = dayTow;
            }
            integers[i] = ParseUtil.parseInt(week[i]);
        }
        return integers;
    }

    /**
     * 计算间隔
     *
     * @param weeks
     * @param time
     * @param isDifference
     * @return
     */
    public int calcPer(Integer[] weeks, int time, boolean isDifference) {
        Arrays.sort(weeks);
        int num = weeks[0];
        int diff = time;

        for (int i = 1; i < weeks.length; i++) {
            int gap = weeks[i] - num;
            if (gap == 0) {
                break;
            }
            if (diff > gap)
                diff = gap;
            num = weeks[i];
        }

        //判断时间逆向
        if (isDifference) {
            int diffVaula = time - weeks[weeks.length - 1] + weeks[0];
            if (diffVaula < diff) {
                diff = diffVaula;
            }
        }
        return diff;
    }

    /**
     * A custom cycle count is stored as end type 5 with the count in valueOfEndTimeType. With no
     * thread mode given, EventBus runs this on the posting thread.
     */
    @Subscribe
    public void getEndDateType(RxEvent.EndCycleStatus status) {
        mEventRemindRequest.isLunarEndTime = false;
        mEventRemindRequest.endTime = "";
        mEventRemindRequest.endTimeType = 5;
        mEventRemindRequest.valueOfEndTimeType = status.per;
        tvEndDate.setText(status.per + "个周期后");
    }

    /**
     * Accepts only results from the pre-remind dialog opened here with select type "2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPerRemindMode(RxEvent.PerRemind result) {
        if (!result.mSelectType.equals("2")) {
            return;
        }
        mEventRemindRequest.beginning = result.strPerResult;
        getPerRemind();
    }

    /**
     * Accepts only select type 4. It calls updateInfo on the request, then copies the four channel
     * flags and redraws the ring and channel rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMoreRemind(RxEvent.MoreRemind moreRemind) {
        if (moreRemind.mSelectType != 4)
            return;
        mEventRemindRequest.updateInfo();
        mEventRemindRequest.phone = moreRemind.phone;
        mEventRemindRequest.sms = moreRemind.sms;
        mEventRemindRequest.weixin = moreRemind.weixin;
        mEventRemindRequest.superBell = moreRemind.superBell;
        getRing();
        getMoreType();
    }

    /**
     * Turns off the phone channel whenever this event arrives, whatever screen posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void supperBellMobileExclusive(RxEvent.SupperBellMobileExclusive supperBellMobileExclusive) {
        mEventRemindRequest.phone = 0;
        getMoreType();
    }

    //修改结束时间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMoreRemind(RxEvent.EndDateStatus endDateStatus) {
        getUpdateEndDate(endDateStatus.type);
    }

    /**
     * Accepts only select type 4. It stores the ring, the superBell flag and the volume, and
     * redraws the ring label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVoice(RxEvent.RxVoice rxVoice) {
        if (rxVoice.mSelectType != 4) {
            return;
        }
        tvRing.setText(rxVoice.cVoice);
        mEventRemindRequest.ring = rxVoice.eVoice;
        mEventRemindRequest.superBell = rxVoice.superBell;
        mEventRemindRequest.setVolume(rxVoice.volume);
        com.elrolia.basic.utils.text.TextUtils.setTextSeparator(tvRing, rxVoice.cVoice, rxVoice.superBell);
    }

    /**
     * Accepts only selectType 0. Type 0 stores a drawable name. Types 2 and 3 both clear icon,
     * keep the base64 data of the local file in iconBase64 and the raw path in iconBaseUnEnCode.
     * Other types change only iconType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getResourceIcon(RxEvent.EventIcon icon) {
        if (icon.selectType != 0) {
            return;
        }
        strResource = icon.resource;
        Log.e("strResource", strResource);
        mEventRemindRequest.iconType = icon.type;
        if (icon.type == 0) {
            mEventRemindRequest.icon = icon.resourceName;
            mEventRemindRequest.iconBase64 = "";
            ivIcon.setImageResource(ResourcesUtils.getDrableId(getActivity(), mEventRemindRequest.icon));
        } else if (icon.type == 3) {
            mEventRemindRequest.icon = "";
            mEventRemindRequest.iconBase64 = Utils.imageToBase64ByLocal(strResource);
            mEventRemindRequest.iconBaseUnEnCode = strResource;
            ImageGlideUtils.showBorderRoundImage(ivIcon.getContext(), strResource, ivIcon, R.color.color_0D333333);
        } else if (icon.type == 2) {
            mEventRemindRequest.icon = "";
            mEventRemindRequest.iconBase64 = Utils.imageToBase64ByLocal(strResource);
            mEventRemindRequest.iconBaseUnEnCode = strResource;
            ImageGlideUtils.showBorderRoundImage(ivIcon.getContext(), strResource, ivIcon, R.color.color_0D333333);
        }
    }

    /**
     * Replaces the whole request with the posted instance; the parameter shadows the field, which
     * is why "this." is needed. Every later edit goes to the new object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBlessText(final EventRemindRequest mEventRemindRequest) {
        this.mEventRemindRequest = mEventRemindRequest;
        getRemindOther();
    }

    /**
     * 自定义
     *
     * @param eventCustom
     */
    @Subscribe
    public void getEventCustom(RxEvent.EventCustom eventCustom) {
        mEventRemindRequest.beginning = "";
        mEventRemindRequest.repetitiveModeType = eventCustom.repetitiveModeType;
        mEventRemindRequest.frequency = eventCustom.frequency;
        mEventRemindRequest.per = eventCustom.per;
        mEventRemindRequest.times = eventCustom.times;
        mEventRemindRequest.isLunarTimes = eventCustom.lunar == 1;
        tvBeforeTime.setText("无");
        getFrequency();
        getUpdateEndDate(7);
    }

    /**
     * Counts the comma-separated pre-remind entries plus count. An empty beginning still splits
     * into one element, so "" with count 1 gives 2.
     */
    private int getRemindNumber(EventRemindRequest eventRemindRequest) {
        String beginnings[] = eventRemindRequest.beginning.split(",");
        return beginnings.length + eventRemindRequest.count;
    }

    /**
     * 计算提前提醒
     *
     * @param frequency
     * @param momthPer
     * @param momthTime
     */
    private void preResult(int frequency, int momthPer, String momthTime) {
        if (frequency == 3) {
            secondsPoor = dayTime * momthPer;
        } else if (frequency == 4) {
            Integer ints[] = stringToInteger(momthTime.split(","));
            int i = calcPer(ints, 7, true);
            if (ints.length > 1) {
                secondsPoor = dayTime * i;
            } else {
                secondsPoor = dayTime * 6;
            }
        } else if (frequency == 5) {
            // The first character of times picks the monthly mode. Mode 0 reads a day list after a
            // two-character prefix; for example, "0,1,15" gives days [1,15], a gap of 14 against a
            // wrap of 17, so 14 days, or 30 days for a single day. Mode 1 uses per × 31 days.
            if (ParseUtil.parseInt(momthTime.substring(0, 1)) == 0) {
                Integer ints[] = stringToInteger(momthTime.substring(2, Integer.valueOf(momthTime.length())).split(","));
                int i = calcPer(ints, 31, true);
                if (ints.length > 1) {
                    secondsPoor = dayTime * i;
                } else {
                    secondsPoor = dayTime * (zqMonth - 1);
                }
            } else if (ParseUtil.parseInt(momthTime.substring(0, 1)) == 1) {
                secondsPoor = dayTime * (momthPer * zqMonth);
            }
        } else if (frequency == 6) {
            // Each comma entry is split on "-", and its first piece is taken as a month. The
            // joined months go to temoMonth before any day parsing. The character at index 2 of
            // the first entry is the flag, and the underscore-separated days start at index 4.
            temoMonth = "";
            String[] arr = momthTime.split(",");
            String strMonth[] = new String[arr.length];
            for (int i = 0; i < arr.length; i++) {
                String[] split = arr[i].split("\\-");
                strMonth[i] = split[0];
            }
            String month = arr[0].substring(2, 3);
            String[] day = arr[0].substring(4).split("_");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < strMonth.length; i++) {
                stringBuffer.append(strMonth[i]);
                stringBuffer.append(",");
            }
            temoMonth = stringBuffer.toString();
            // With flag "0", several days and several months combine the day gap with the month
            // gap when the month gap is over 2. Otherwise adjacent months use a 28-day day gap,
            // and other month gaps add one to the day gap.
            if ("0".equals(month)) {
                if (day.length > 1) {
                    if (strMonth.length > 1) {
                        if (calcPer(stringToInteger(strMonth), 12, true) > 2) {
                            int i = calcPer(stringToInteger(day), 31, true);
                            secondsPoor = dayTime * (i + (calcPer(stringToInteger(strMonth), 12, true) - 2) * zqMonth);
                        } else {
                            if (calcPer(stringToInteger(strMonth), 12, true) - 1 == 0) {
                                int i = calcPer(stringToInteger(day), 28, true);
                                secondsPoor = dayTime * i;
                            } else {
                                stringToInteger(day);
                                //滤除特殊日期
                                if (strMonth[0].equals("1") && strMonth[1].equals("3") &&
                                        day[0].equals("1") && (day[1].equals("31") || day[1].equals("30"))) {
                                    secondsPoor = dayTime * 28;
                                } else {
                                    int i = calcPer(stringToInteger(day), 31, false);
                                    secondsPoor = dayTime * (i + 1);
                                }
                            }
                        }
                    } else {
                        int i = calcPer(stringToInteger(day), 31, false);
                        secondsPoor = dayTime * i;
                    }
                } else {
                    if (strMonth.length > 1) {
                        secondsPoor = dayTime * (calcPer(stringToInteger(strMonth), 12, true) * zqMonth);
                    } else {
                        secondsPoor = dayTime * 365;
                    }
                }

            } else {
                // With any other flag, several months give the month gap × 31 days; a single month
                // gives 365 days.
                if (strMonth.length > 1) {
                    int i = calcPer(stringToInteger(strMonth), 12, true);
                    secondsPoor = dayTime * (i * zqMonth);
                } else {
                    secondsPoor = dayTime * 365;
                }
            }

        }

    }


    /**
     * Nothing is deferred; all loading happens in initData.
     */
    @Override
    protected void lazyLoadData() {

    }
}
