/*
 * Runs a form for creating or editing a medicine-reminder event. All of the form's values live in
 * a single TakeMedicineRequestBean. initData builds and wires the views, then fills the bean from
 * an edited EventResult, an MqttEvent, or built-in defaults, and draws the form from it. It also
 * starts observing preset medicine names from the view model. EventBus subscribers take picker
 * results for icon, reminder times, repeat mode, extra reminders and ring; they write into the
 * shared bean and redraw. Callers use checkCreateInput, then getTakeMedicineRequestBean;
 * setMediacineDate and setMqttDate only matter if called before initData, which reads them once.
 */
package cn.mc.module.event.ui.mediacine;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.PresetNameBeanAdapter;
import cn.mc.module.event.bean.RepetitiveMode;
import cn.mc.module.event.bean.TakeMedicineRequestBean;
import cn.mc.module.event.bean.request.PresetNameEventRequest;
import cn.mc.module.event.bean.request.PresetNameListBean;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.ui.IconListActivity;
import cn.mc.module.event.ui.more.MoreRemindActivity;
import cn.mc.module.event.utils.PresetNameListBeanComparator;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.bean.RemindBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.smart.MqttEvent;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.VoiceActivity;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.event.WeekUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.XEditText;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventMediacineFragment extends BaseAacFragment<BirthdayAniversaryMedicineEventViewModel> implements View.OnClickListener {

    /**
     * Used both as the hard input filter on the medicine name and as the length at which the limit
     * hint becomes visible.
     */
    public static final int EDTINTRODUCE_MAXLENGTH = 64;

    /**
     * Kept equal to the bean's iconType by refreshUi and getIcon, and passed to IconListActivity
     * when the icon row is clicked.
     */
    private int type = 0;                                                        //图标类型

    private EventResult mEventResult;                                            //事件数据

    private MqttEvent mMqttResult;                                               //mqtt数据

    //表单布局
    private XEditText edtIntroduce;                                              //药品名称
    /**
     * The same value 3 is passed to IconListActivity.startAt; the subscribers below drop events
     * whose select type is not 3.
     */
    private int voiceType = 3;                                                    //铃声选择类型
    //键盘显示
    private RecyclerView rvIntroduce;                                            //预置药品名称列表
    private LinearLayout llayoutRoot;                                            //键盘隐藏
    private LinearLayout llAddContent;                                           //药品名称输入区域
    //表单item
    private EventItem eiIcon, eiRemindTimes, eiBeginTime, eiFrequencyPer,
            eiPatient, eiRing;                                                  //图标，时间，开始时间，重复模式，用药人，铃声
    private ImageView ivPhone, ivMessage, ivWechat;                              //提醒方式电话，短信，微信
    private RelativeLayout rlMoreRemind;                                         //更多提醒
    private TextView tvMaxLength;                                                //输入最大限制

    //网络数据
    private TakeMedicineRequestBean takeMedicineRequestBean;                     //用药数据

    //预置名称
    private List<PresetNameListBean.RowsBean> presetNameBeanList = new ArrayList<>();   //预置名称数据
    /**
     * Backed by presetNameBeanList; the observer in addObserve swaps its contents with replaceData
     * when preset names arrive.
     */
    private PresetNameBeanAdapter presetNameBeanAdapter = new PresetNameBeanAdapter(R.layout.item_introduce_choose, presetNameBeanList);//预置名称UI

    public static EventMediacineFragment newInstance() {
        return new EventMediacineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mediacine;
    }

    @Override
    protected void initData() {
        // Order matters: initUI must find the views before initListener attaches to them, and
        // initOnDate writes into those views.
        initUI();
        initListener();
        initOnDate();
        addObserve();
    }

    /**
     * 对编辑数据进行回显
     *
     * @param result
     */
    public void setMediacineDate(EventResult result) {
        // Only stored here; initDefaultData reads it once, so it must be set before initData runs
        // to prefill the form.
        mEventResult = result;
    }

    /**
     * Read only by initDefaultData, and only when no EventResult was set, so an edited event takes
     * priority over this payload.
     */
    public void setMqttDate(MqttEvent result) {
        mMqttResult = result;
    }

    private void initUI() {


        // Registration makes the @Subscribe methods below receive picker results; the isRegistered
        // check stops a second register call if initUI runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        tvMaxLength = (TextView) findViewById(R.id.tv_max_length);
        llayoutRoot = (LinearLayout) findViewById(R.id.llayout_root);
        // Any touch on the root pulls focus away from the inputs and hides the keyboard; returning
        // false leaves the touch for other handlers.
        llayoutRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                editTextLoseFocus();
                return false;
            }
        });

        llAddContent         = (LinearLayout) findViewById(R.id.ll_add_content);
        edtIntroduce         = (XEditText) findViewById(R.id.edt_introduce);

        //内容输入框清空焦点，防止直接软键盘可用
        edtIntroduce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(EDTINTRODUCE_MAXLENGTH)});
        // Focus is cleared and touch focus disabled so the keyboard does not open by itself when
        // the form appears; the touch listener below turns focus back on.
        edtIntroduce.clearFocus();
        edtIntroduce.setFocusableInTouchMode(false);                             //清除焦点后不允许编辑
        edtIntroduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false lets the EditText handle the same touch, so the first tap both
                // enables focus and places the cursor.
                edtIntroduce.setFocusableInTouchMode(true);
                return false;
            }
        });
        rvIntroduce          = (RecyclerView) findViewById(R.id.rv_introduce);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvIntroduce.setLayoutManager(manager);
        rvIntroduce.setAdapter(presetNameBeanAdapter);
        // Picking a preset hides the list, shows the input and copies the name into the field and
        // the bean; setText also fires the text watcher, which hides the list again.
        presetNameBeanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                rvIntroduce.setVisibility(View.GONE);
                llAddContent.setVisibility(View.VISIBLE);
                PresetNameListBean.RowsBean rowsBean = presetNameBeanAdapter.getItem(i);
                String name = rowsBean.getText();
                edtIntroduce.setText(name);
                takeMedicineRequestBean.setIntroduce(name);
                // Puts the cursor after the picked name so further typing appends to it.
                edtIntroduce.setSelection(name.length());
                Utils.hideKeyboard(Utils.getContext(), edtIntroduce);
            }
        });
        rlMoreRemind         = (RelativeLayout) findViewById(R.id.rl_more_remind);
        ivPhone              = (ImageView) findViewById(R.id.iv_phone);
        ivMessage            = (ImageView) findViewById(R.id.iv_message);
        ivWechat             = (ImageView) findViewById(R.id.iv_wechat);
        eiIcon               = (EventItem) findViewById(R.id.ei_icon);
        eiRemindTimes        = (EventItem) findViewById(R.id.ei_remindTimes);
        eiBeginTime          = (EventItem) findViewById(R.id.ei_beginTime);
        eiFrequencyPer       = (EventItem) findViewById(R.id.ei_frequency_per);
        eiPatient            = (EventItem) findViewById(R.id.ei_patient);
        eiRing               = (EventItem) findViewById(R.id.ei_ring);

        // The patient row's right text is editable in the same way as the medicine name: limited
        // to 10 characters and focusable only after a touch.
        final TextView tvPatient = eiPatient.getTvRight();
        tvPatient.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        tvPatient.clearFocus();
        tvPatient.setFocusableInTouchMode(false);                             //清除焦点后不允许编辑
        tvPatient.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                tvPatient.setFocusableInTouchMode(true);
                return false;
            }
        });

        // Losing focus hides the soft keyboard. Gaining focus with an empty (after trim) name
        // loads the preset list so the user can pick one instead of typing.
        edtIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    Utils.hideSoftInput(getActivity());
                } else {
                    String s = edtIntroduce.getText().toString().trim();
                    if (s.length() == 0) {
                        initPreSetName();
                    }
                }
            }
        });

        // Keeps the bean's introduce in step with the typed name. Because the filter caps input at
        // 64, the limit hint shows exactly when the field is full.
        edtIntroduce.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                Editable temp = edtIntroduce.getText();
                edtIntroduce.removeTextChangedListener(this);
                int len = temp.length();
                edtIntroduce.addTextChangedListener(this);
                if (len >= EDTINTRODUCE_MAXLENGTH) {
                    tvMaxLength.setVisibility(View.VISIBLE);
                } else {
                    tvMaxLength.setVisibility(View.GONE);
                }
                // Any text, even only spaces, hides the preset list; the stored value is the
                // trimmed text.
                if (len > 0) {
                    String intro = edtIntroduce.getText().toString().trim();
                    takeMedicineRequestBean.setIntroduce(intro);
                    rvIntroduce.setVisibility(View.GONE);
                    llAddContent.setVisibility(View.VISIBLE);
                } else {
                    String medicine = edtIntroduce.getText().toString().trim();
                    // Reloads presets only when the field is empty and focused, so clearing the
                    // text from code while unfocused does not pop the list.
                    if (medicine.length() == 0 && edtIntroduce.hasFocus()) {
                        initPreSetName();
                    }
                }
            }
        });

        // Mirrors every change of the patient text into the bean, so the bean's patient follows
        // typing and refreshUi's setTvRight.
        eiPatient.getTvRight().addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                takeMedicineRequestBean.setPatient(eiPatient.getTvRightStr());
            }
        });

    }

    /**
     * The root is made focusable so requestFocus can take focus from the EditText, which fires its
     * focus listener and hides the keyboard.
     */
    private void editTextLoseFocus() {
        llayoutRoot.setFocusable(true);
        llayoutRoot.setFocusableInTouchMode(true);
        llayoutRoot.requestFocus();
        Utils.hideKeyboard(getActivity(), edtIntroduce);
    }

    /**
     * Each of these rows routes to onNoDoubleClick through this fragment; the patient row is not
     * registered because it is edited in place.
     */
    private void initListener() {
        eiIcon.setOnClickListener(this);
        eiBeginTime.setOnClickListener(this);
        eiRemindTimes.setOnClickListener(this);
        eiFrequencyPer.setOnClickListener(this);
        rlMoreRemind.setOnClickListener(this);
        eiRing.setOnClickListener(this);
    }

    /**
     * Shows the preset list in place of the input area at once, before the reply arrives. It then
     * asks the view model for preset names, sending a PresetNameEventRequest with type 4 as JSON.
     */
    private void initPreSetName() {
        rvIntroduce.setVisibility(View.VISIBLE);
        llAddContent.setVisibility(View.GONE);
        PresetNameEventRequest request = new PresetNameEventRequest();
        request.type = 4;
        viewModel.getPresetNameEvent(GsonUtils.toJson(request));
    }

    private void initOnDate() {
        initDefaultData();
    }

    private void addObserve() {

        // Sorts successful results with PresetNameListBeanComparator before display. A failed
        // result only shows its message, and a null bean is ignored.
        viewModel.getPresetNameEventRxLiveData.observeData(this, new Observer<BaseResultBean<PresetNameListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<PresetNameListBean> bean) {
                if (bean != null) {
                    if (bean.isSuccess()) {
                        List<PresetNameListBean.RowsBean> list = bean.getData().getRows();
                        Collections.sort(list, new PresetNameListBeanComparator());
                        presetNameBeanAdapter.replaceData(list);
                    } else {
                        ToastUtils.showShort(bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 服药事件是否可以创建
     */
    public boolean checkCreateInput() {
        // Save is made clickable first so any failed check below leaves it usable; only when all
        // checks pass is it disabled before returning true.
        getActivity().findViewById(R.id.tv_save).setClickable(true);

        // Checks run in order: network, then medicine name, then patient; the first failure shows
        // a toast and stops.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.toast_no_net));
            return false;
        }

        String mEdtIntroduce = edtIntroduce.getText().toString().trim();
        if (TextUtils.isEmpty(mEdtIntroduce)) {
            ToastUtils.showShort("请输入药品名称");
            return false;
        }

        String mEdtPatient = eiPatient.getTvRight().getText().toString().trim();
        if (TextUtils.isEmpty(mEdtPatient)) {
            ToastUtils.showShort("请输入用药人");
            return false;
        }

        getActivity().findViewById(R.id.tv_save).setClickable(false);
        return true;
    }

    /**
     * 服药数据
     */
    public TakeMedicineRequestBean getTakeMedicineRequestBean() {
        // Re-reads both text fields (trimmed) into the bean before returning it, so the result
        // matches what is on screen. The shared bean itself is returned, not a copy.
        String edtIntro = edtIntroduce.getText().toString().trim();
        String mEdtPatient = eiPatient.getTvRight().getText().toString().trim();
        takeMedicineRequestBean.setIntroduce(edtIntro);
        takeMedicineRequestBean.setPatient(mEdtPatient);
        return takeMedicineRequestBean;
    }

    /**
     * 计算总的提醒次数
     */
    private int getRemindNumber(TakeMedicineRequestBean takeMedicineRequestBean) {
        // For "0_" times, sums the number before each ':' in remindCounts; the default
        // "1:0,1:0,1:0" gives 1+1+1 = 3. For "1_" times, takes the minute span of the range and
        // divides it by the interval after the first ':' in remindCounts. For example
        // "1_8:00-20:00" with interval 90 gives (1200-480)/90 = 8. Any other prefix returns 0.
        String remindTimes = takeMedicineRequestBean.getRemindTimes();
        String remindCounts = takeMedicineRequestBean.getRemindCounts();
        String time = remindTimes.substring(2, remindTimes.length());
        int remindNumber = 0;
        if (remindTimes.startsWith("0_")) {
            String[] counts = remindCounts.split(",");
            for (String count : counts) {
                String[] strings = count.split(":");
                int int1 = Integer.valueOf(strings[0]);
                remindNumber += int1;
            }
        } else if (remindTimes.startsWith("1_")) {
            String[] split1 = remindCounts.split(":");
            String interval = split1[1];
            int intervalInt = Integer.parseInt(interval);
            String[] split2 = time.split("-");
            String timeStart = split2[0];
            String[] timeStartSplit = timeStart.split(":");
            String timeEnd = split2[1];
            String[] timeEndSplit = timeEnd.split(":");
            int timeStarthour = Integer.parseInt(timeStartSplit[0]);
            int timeStartminutes = Integer.parseInt(timeStartSplit[1]);
            int timeEndhour = Integer.parseInt(timeEndSplit[0]);
            int timeEndminutes = Integer.parseInt(timeEndSplit[1]);
            int startMinutes = timeStarthour * 60 + timeStartminutes;
            // endMinutes holds the span, not the end time; an end written as 26:00 by
            // getMedicineTime counts past midnight, e.g. 22:00-26:00 spans 240 minutes.
            int endMinutes = timeEndhour * 60 + timeEndminutes - startMinutes;
            remindNumber = endMinutes / intervalInt;
        }
        return remindNumber;
    }

    /**
     * 初始化默认数据
     */
    private void initDefaultData() {
        takeMedicineRequestBean = new TakeMedicineRequestBean();
        String voice = "";
        // The ring falls back to VoiceUtils.mediacineDefaultVoice when nothing is saved under
        // "event_voice". An edited event keeps its own ring unless it is empty.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("event_voice"))) {
            voice = VoiceUtils.mediacineDefaultVoice;
        } else {
            voice = SPUtils.getInstance().getString("event_voice");
        }
        // Three sources in priority order: an edited EventResult, then an MqttEvent, then fixed
        // defaults. The defaults are three daily times with count 1 each, frequency 3 with per 1
        // (shown as every day), and the begin time set to now.
        if (mEventResult == null) {
            if (mMqttResult == null) {

                String pateryName = "我";
                takeMedicineRequestBean.setIntroduce("").setBeginning("").setCount(0)
                        .setEventId(0).setIntercycle(0).setTimes("").setIconBase64("").setRemindTimes("0_7:30,12:30,19:30")
                        .setRemindCounts("1:0,1:0,1:0").setFrequency(3).setPer(1).setRing(voice).setPatient("")
                        .setWeixin(0).setSms(0).setPhone(0).setPatient(pateryName).setIcon("drugicon_01_01").setIconType(0)
                        .setBeginTime(DateUtil.timeStampToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                        .setAppPush(1);
            } else {
                // Empty text fields from the MQTT payload fall back to the same defaults as a new
                // event, and eventId is 0. The patient is always the default value here, whatever
                // the payload holds.
                takeMedicineRequestBean.setBeginning("")
                        .setIntroduce(mMqttResult.getIntroduce())
                        .setCount(mMqttResult.getCount())
                        .setEventId(0)
                        .setIntercycle(mMqttResult.getIntercycle())
                        .setTimes(TextUtils.isEmpty(mMqttResult.getTimes()) ? "" : mMqttResult.getTimes())
                        .setIconBase64("")
                        .setRemindTimes(!TextUtils.isEmpty(mMqttResult.getRemindTimes()) ? mMqttResult.getRemindTimes() : "0_7:30,12:30,19:30")
                        .setRemindCounts(!TextUtils.isEmpty(mMqttResult.getRemindCounts()) ? mMqttResult.getRemindCounts() : "1:0,1:0,1:0")
                        .setFrequency(mMqttResult.getFrequency())
                        .setPer(mMqttResult.getPer())
                        .setRing(voice).setWeixin(mMqttResult.getWeixin())
                        .setSms(mMqttResult.getSms())
                        .setPhone(mMqttResult.getPhone())
                        .setPatient("我")
                        .setIcon(!TextUtils.isEmpty(mMqttResult.getIcon()) ? mMqttResult.getIcon() : "drugicon_01_01")
                        .setIconType(0)
                        .setBeginTime(TextUtils.isEmpty(mMqttResult.getBeginTime()) ? DateUtil.timeStampToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") : mMqttResult.getBeginTime())
                        .setAppPush(mMqttResult.getAppPush());

            }
        } else {
            // The event's id is kept so the bean refers to the edited event. intercycle is parsed
            // from text with Integer.valueOf, which throws if it is not numeric. beginTime is a
            // timestamp turned into the "yyyy-MM-dd HH:mm:ss" form used elsewhere.
            takeMedicineRequestBean.setBeginning(mEventResult.beginning)
                    .setIntroduce(mEventResult.introduce)        //事件简介
                    .setCount(mEventResult.count)                //持续次数
                    .setEventId(mEventResult.id)                 //事件id
                    .setIntercycle(Integer.valueOf(mEventResult.intercycle))           //间隔周期
                    .setTimes(!TextUtils.isEmpty(mEventResult.times) ? mEventResult.times : "")
                    .setIconBase64(mEventResult.iconBase64)        //base64图标数据
                    .setRemindTimes(!TextUtils.isEmpty(mEventResult.remindTimes) ? mEventResult.remindTimes : "0_7:30,12:30,19:30")              //提醒时间
                    .setRemindCounts(!TextUtils.isEmpty(mEventResult.remindCounts) ? mEventResult.remindCounts : "1:0,1:0,1:0")              //提醒次数
                    .setFrequency(mEventResult.frequency)            //频率
                    .setPer(mEventResult.per)                     //每次
                    .setRing(!TextUtils.isEmpty(mEventResult.ring) ? mEventResult.ring : voice)                  //铃声
                    .setWeixin(mEventResult.weixin)                 // 微信提醒：0不提醒   1提醒
                    .setSms(mEventResult.sms)                     //短信提醒
                    .setPhone(mEventResult.phone)                  //电话提醒
                    .setPatient(mEventResult.patient)                //用药人
                    .setIcon(mEventResult.icon)
                    .setIconType(mEventResult.iconType)
                    .setBeginTime(DateUtil.timeStampToString(mEventResult.beginTime, "yyyy-MM-dd HH:mm:ss"))   //开始时间
                    .setAppPush(mEventResult.appPush);
        }
        // getImg runs before refreshUi because for icon types 2 and 3 it moves the base64 data
        // into the icon field.
        getImg(takeMedicineRequestBean);
        refreshUi(takeMedicineRequestBean);
    }

    /**
     * 获取图片资源类型
     *
     * @param takeMedicineRequestBean
     */
    private void getImg(TakeMedicineRequestBean takeMedicineRequestBean) {
        // Types 0 and 1 look up a drawable by the icon name. Types 2 and 3 move iconBase64 into
        // icon, clear iconBase64, and load the icon string with Glide. Other types leave the icon
        // view unchanged.
        if (takeMedicineRequestBean == null) return;
        int iconType = takeMedicineRequestBean.getIconType();
        switch (iconType) {
            case 0:
                eiIcon.setIvRight(ResourcesUtils.getDrableId(mActivity, takeMedicineRequestBean.getIcon()));
                break;
            case 1:
                eiIcon.setIvRight(ResourcesUtils.getDrableId(mActivity, takeMedicineRequestBean.getIcon()));
                break;
            case 2:
            case 3:
                String base64Code = takeMedicineRequestBean.getIconBase64();
                takeMedicineRequestBean.setIcon(base64Code);
                takeMedicineRequestBean.setIconBase64("");
                ImageGlideUtils.showBorderRoundImage(eiIcon.getIvRight().getContext(), takeMedicineRequestBean.getIcon(), eiIcon.getIvRight(), R.color.color_0D333333);
                break;
        }
    }

    /**
     * 根据数据源刷新UI
     *
     * @param takeMedicineRequestBean
     */
    private void refreshUi(TakeMedicineRequestBean takeMedicineRequestBean) {
        // Redraws every form row from the bean; the EventBus handlers and the date dialog call it
        // after changing the bean.
        type = takeMedicineRequestBean.getIconType();
        // setText fires the medicine text watcher, which writes the trimmed text back into the
        // bean.
        edtIntroduce.setText(takeMedicineRequestBean.getIntroduce());
        showRemindTime(takeMedicineRequestBean);

        //开始时间
        long parseL = DateUtil.date2TimeStamp(takeMedicineRequestBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
        // The stored begin-time string is parsed to a timestamp and then formatted by
        // DateUtil.parseDate for the row.
        eiBeginTime.setTvRight(DateUtil.parseDate(parseL + ""));

        int frequency = takeMedicineRequestBean.getFrequency();                   //周期频率 3 每n天 4 每n周

        // Frequency 3 shows every N days, e.g. per 2 gives "每2天". Frequency 4 with per 1 shows
        // every day when times lists seven comma-separated days, otherwise the weekday names from
        // WeekUtils. Other frequencies, or per other than 1 under frequency 4, leave the previous
        // text.
        switch (frequency) {
            case 3: {
                Integer per = takeMedicineRequestBean.getPer();
                if (per == 1) {
                    eiFrequencyPer.setTvRight("每天");
                } else {
                    eiFrequencyPer.setTvRight("每" + per + "天");
                }
                break;
            }
            case 4: {
                Integer per = takeMedicineRequestBean.getPer();
                if (per == 1) {
                    String times = takeMedicineRequestBean.getTimes();
                    String[] split = times.split(",");
                    if (split.length == 7) {
                        eiFrequencyPer.setTvRight("每天");
                    } else {
                        String strWeekDays = WeekUtils.replaceNumberByStr(times);
                        eiFrequencyPer.setTvRight(MessageFormat.format("每个星期{0}", strWeekDays));
                    }
                }
                break;
            }
        }

        //用药提醒人
        eiPatient.setTvRight(takeMedicineRequestBean.getPatient());
        // The three reminder icons only show selection state; this runs on every refresh so they
        // follow the flags set by getMoreRemind.
        moreRemaind();                                       //更多提醒方式
        getRing();                                           //铃声
    }

    /**
     * 铃声
     */
    private void getRing() {

        // Shows the stored ring after VoiceUtils.e2c; the unconverted value is what is saved and
        // passed to VoiceActivity.
        eiRing.setTvRight(VoiceUtils.e2c(takeMedicineRequestBean.getRing()));
    }

    /**
     * 更多提醒
     */
    private void moreRemaind() {

        // Any non-zero flag counts as on, and each icon is set both ways so a flag cleared later
        // also clears the icon.
        if (takeMedicineRequestBean.getWeixin() != 0) {
            ivWechat.setSelected(true);
        } else {
            ivWechat.setSelected(false);
        }

        if (takeMedicineRequestBean.getPhone() != 0) {
            ivPhone.setSelected(true);
        } else {
            ivPhone.setSelected(false);

        }

        if (takeMedicineRequestBean.getSms() != 0) {
            ivMessage.setSelected(true);
        } else {
            ivMessage.setSelected(false);
        }

    }


    /**
     * Left empty: all loading happens in initData.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onNoDoubleClick(View v) {
        int id = v.getId();
        // The keyboard is hidden before any picker opens, whichever row was clicked.
        Utils.hideKeyboard(Utils.getContext(), edtIntroduce);
        if (id == R.id.ei_icon) {
            int iconTypeDef = takeMedicineRequestBean.getIconType();
            // Custom icons (types 2 and 3) pass the unencoded source kept by getIcon rather than
            // the base64 data; other types pass the resource name.
            if (iconTypeDef == 3 || iconTypeDef == 2) {
                IconListActivity.startAt(mActivity, 3, type, 3, takeMedicineRequestBean.getIconBase64Unencode());
            } else {
                IconListActivity.startAt(mActivity, 3, type, 3, takeMedicineRequestBean.getIcon());
            }
        } else if (id == R.id.ei_remindTimes) {
            Bundle bundle = new Bundle();
            // Passes the current times and counts; an updated pair comes back through
            // getMedicineTime, which stores both and redraws.
            bundle.putString("remindTimes", takeMedicineRequestBean.getRemindTimes());
            bundle.putString("remindCounts", takeMedicineRequestBean.getRemindCounts());
            ActivityUtils.startActivity(bundle, getActivity(), TimesMedicineActivity.class);
        } else if (id == R.id.ei_beginTime) {

            // The dialog opens at the current begin time. A picked date is stored as "yyyy-MM-dd
            // HH:mm:ss" and the form is redrawn; only the Date is used, not the lunar flags.
            long currentTime = DateUtil.date2TimeStamp(takeMedicineRequestBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
            DateSelectorDialog beginningOfSemesterDlg = (DateSelectorDialog) DialogDateBindInterface.getInstance(getContext(),
                    DialogDateBindInterface.DIALOG_DATE_TARGET, currentTime, new OnLunarDateSetListener() {
                        @Override
                        public void onDateSet(EventDialogOfcsrq dialog, Date date, boolean isLunar, boolean isLeap, boolean isSolar) {
                            long l = date.getTime();
                            String giveTime = DateUtil.timeStampToString(l, "yyyy-MM-dd HH:mm:ss");
                            takeMedicineRequestBean.setBeginTime(giveTime);
                            refreshUi(takeMedicineRequestBean);
                        }
                    });
            if (beginningOfSemesterDlg != null) {
                beginningOfSemesterDlg.show();
            }

        } else if (id == R.id.ei_frequency_per) {
            //重复模式页面
            Bundle bundle = new Bundle();
            // Sends frequency, per and times together; getRepetitiveMode writes all three back
            // from the RepetitiveMode event.
            bundle.putSerializable("repetitiveMode", new RepetitiveMode().setFrequency(takeMedicineRequestBean.getFrequency())
                    .setPer(takeMedicineRequestBean.getPer()).setTimes(takeMedicineRequestBean.getTimes()));
            ActivityUtils.startActivity(bundle, getActivity(), RepetitiveModeActivity.class);

        } else if (id == R.id.rl_more_remind) {
            // The reminder count passed here is computed by getRemindNumber from the current times
            // and counts, so it follows the latest time choice.
            RemindBean remindBean = new RemindBean(takeMedicineRequestBean.getAppPush(),
                    takeMedicineRequestBean.getPhone(), takeMedicineRequestBean.getWeixin(),
                    takeMedicineRequestBean.getSms(), getRemindNumber(takeMedicineRequestBean),
                    VoiceUtils.e2c(takeMedicineRequestBean.getRing()), voiceType);
            MoreRemindActivity.start(mActivity, remindBean);

        } else if (id == R.id.ei_ring) {
            //铃声
            VoiceActivity.startAct(mActivity, takeMedicineRequestBean.getRing(), voiceType, "", 0, 80d);
        }
    }

    /**
     * Only phone, sms and weixin are copied back; the bean's appPush value is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMoreRemind(RxEvent.MoreRemind moreRemind) {
        //获取更多提醒数据
        if (moreRemind.mSelectType != 3) return;
        takeMedicineRequestBean.setPhone(moreRemind.phone).setSms(moreRemind.sms).setWeixin(moreRemind.weixin);
        refreshUi(takeMedicineRequestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVoice(RxEvent.RxVoice mVoice) {
        if (mVoice.mSelectType != 3) return;
        takeMedicineRequestBean.setRing(mVoice.eVoice);
        refreshUi(takeMedicineRequestBean);
    }

    /**
     * A range end marked "次日" is stored with 24 added to its hour. For example "1_22:00-次日2:00"
     * becomes "1_22:00-26:00", using the digits that StringUtils.getNumbers returns for "次日2".
     * showRemindTime turns this back into the marked form for display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMedicineTime(TimesMedicineActivity.MedicineTime medicineTime) {
        //"次日"的结束时间换算为加24小时
        String remindTimes = medicineTime.getRemindTimes();
        if (medicineTime.getRemindTimes().contains("次日")) {
            String[] timeRange = remindTimes.split("-");
            String timeEnd = timeRange[1];
            String[] endSplit = timeEnd.split(":");
            int hour = Integer.valueOf(StringUtils.getNumbers(endSplit[0]));
            timeEnd = (hour + 24) + ":" + endSplit[1];
            remindTimes = timeRange[0] + "-" + timeEnd;
        }
        takeMedicineRequestBean.setRemindTimes(remindTimes).setRemindCounts(medicineTime.getRemindCounts());
        refreshUi(takeMedicineRequestBean);
    }

    /**
     * 显示提醒时间
     *
     * @param takeMedicineRequestBean
     */
    private void showRemindTime(TakeMedicineRequestBean takeMedicineRequestBean) {
        // "0_" times are shown as the list after the prefix, with commas replaced by "、". For "1_"
        // times, an end hour above 23 is shown with the "次日" marker and 24 subtracted, e.g. 26:00
        // becomes 次日2:00. A second line then shows the interval after the first ':' in
        // remindCounts. For example 90 splits into 1 hour and 30 minutes, while 45 shows minutes
        // only.
        String remindTimes = takeMedicineRequestBean.getRemindTimes();
        String remindCounts = takeMedicineRequestBean.getRemindCounts();
        String time = remindTimes.substring(2, remindTimes.length());
        StringBuilder stringBuilder;
        if (remindTimes.startsWith("0_")) {
            eiRemindTimes.setTvRight(time.replace(",", "、"));
        } else if (remindTimes.startsWith("1_")) {
            String[] split = remindTimes.split("-");
            String timeEnd = split[1];
            String[] endSplit = timeEnd.split(":");
            int hour = Integer.valueOf(endSplit[0]);
            if (hour > 23) {
                timeEnd = "次日" + (Integer.valueOf(StringUtils.getNumbers(endSplit[0])) - 24) + ":" + endSplit[1];
                remindTimes = split[0] + "-" + timeEnd;
            }
            time = remindTimes.substring(2, remindTimes.length());
            String[] split1 = remindCounts.split(":");
            String interval = split1[1];
            int hInterval = Integer.parseInt(interval) / 60;
            int mInterval = Integer.parseInt(interval) - hInterval * 60;
            // The row is set to two lines so the time range and the interval text both fit.
            eiRemindTimes.getTvRight().setLines(2);
            stringBuilder = new StringBuilder(time + "\n");
            if (hInterval <= 0) {
                stringBuilder.append(mInterval).append("分钟");
            } else if (mInterval <= 0) {
                stringBuilder.append("每" + hInterval).append("个小时");
            } else {
                stringBuilder.append("每" + hInterval).append("个小时").append(mInterval).append("分钟");
            }
            eiRemindTimes.setTvRight(stringBuilder.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRepetitiveMode(RepetitiveMode mode) {
        // The three values are replaced together, so times from an earlier weekly choice are
        // overwritten even when the new mode does not use them.
        takeMedicineRequestBean.setFrequency(mode.getFrequency()).setPer(mode.getPer()).setTimes(mode.getTimes());
        refreshUi(takeMedicineRequestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIcon(RxEvent.EventIcon icon) {
        LogUtils.i("eventIcon", icon.toString());
        // Only events with select type 3 are applied. iconType is set before the branch, so a type
        // other than 0, 2 or 3 changes only the type, not the picture.
        if (icon.selectType != 3) return;
        type = icon.type;
        takeMedicineRequestBean.setIconType(type);
        if (icon.type == 0) {
            takeMedicineRequestBean.setIcon(icon.resourceName).setIconBase64("");
            eiIcon.setIvRight(ResourcesUtils.getDrableId(mActivity, takeMedicineRequestBean.getIcon()));
        } else if (icon.type == 3 || icon.type == 2) {
            // Custom images keep two forms: base64 for the request and the raw source for
            // reopening IconListActivity. The icon name is cleared, and Glide shows the raw
            // source.
            takeMedicineRequestBean.setIcon("")
                    .setIconBase64(Utils.imageToBase64ByLocal(icon.resource)).setIconBase64Unencode(icon.resource);
            ImageGlideUtils.showBorderRoundImage(eiIcon.getIvRight().getContext(), icon.resource, eiIcon.getIvRight(), R.color.color_0D333333);
        }
    }
}
