/*
 * Builds and edits one birthday reminder request, held in the birthdayJiNianRiRequestBean field
 * that every handler here reads and writes. initData builds the views and the observer, registers
 * for EventBus, then fills the bean from defaults, from an MqttEvent or from an EventResult, and
 * copies it into the row views. Row clicks open pickers, dialogs or other activities. Their
 * answers return through dialog listeners or through the @Subscribe methods, which patch the bean
 * and redraw only the affected row. The name field also acts as a chooser: while it is focused and
 * empty it lists preset names from the view model or the SharedPreferences cache, under a header
 * row that opens the contact picker. A host calls checkCreateInput and then
 * getBirthdayJiNianRiRequestBean to save.
 */
package cn.mc.module.event.ui.birthday;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.PresetNameBeanAdapter;
import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;
import cn.mc.module.event.bean.request.PresetNameEventRequest;
import cn.mc.module.event.bean.request.PresetNameListBean;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventEditActivity;
import cn.mc.module.event.ui.IconListActivity;
import cn.mc.module.event.ui.more.MoreRemindActivity;
import cn.mc.module.event.utils.BirthdayUtils;
import cn.mc.module.event.utils.EventMoreRemindUtils;
import cn.mc.module.event.utils.IconUtil;
import cn.mc.module.event.view.RemarkDialog;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.bean.MoreRemindBean;
import com.elrolia.basic.bean.RemindBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.smart.MqttEvent;
import com.elrolia.basic.calendardialog.bean.LunarEntity;
import com.elrolia.basic.calendardialog.bean.SolarEntity;
import com.elrolia.basic.calendardialog.dialog.McDatePickerDialog;
import com.elrolia.basic.calendardialog.dialog.TimeSelectorDialog;
import com.elrolia.basic.calendardialog.dialog.TimesTypesSelectorDialog;
import com.elrolia.basic.calendardialog.utils.LunarSolarConverter;
import com.elrolia.basic.calendardialog.utils.LunnarSolarConfig;
import com.elrolia.basic.dialog.OnTimeSelectorListener;
import com.elrolia.basic.dialog.PreRemindDialog;
import com.elrolia.basic.utils.AccountValidatorUtil;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.VoiceActivity;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.event.CustomDateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.utils.lunar.LunarUtil;
import com.elrolia.basic.views.XEditText;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class EventBirthdayFragment extends BaseAacFragment<BirthdayAniversaryMedicineEventViewModel> implements View.OnClickListener {
    private EventItem eiBeginTimeHs;
    private ImageView eiIcon;
    private EventItem eiKeepRemind;
    private EventItem eiRing;

    private ImageView ivMessage;
    private ImageView ivPhone;
    private ImageView ivWechat;
    private RelativeLayout rlMoreRemind;
    /**
     * Date-picker cursor, together with year, month, hour and minute. setupInitDate or
     * getCurrentYMDHM fills these just before McDatePickerDialog opens, and setCurDate reads them.
     */
    int day;

    private LinearLayout llayoutRoot;
    /**
     * Max length for the name field. It feeds the LengthFilter and the threshold that shows
     * tvMaxLength.
     */
    private static final int EDTINTRODUCE_MAXLENGTH = 64;
    private EventItem eiToBless;
    private XEditText edtIntroduce;
    private EventItem eiBeginTimeYmd;
    private EventItem eiBeginning;

    /**
     * The single request state. It is created in initBirthdayAnniversary, edited by every click
     * and subscriber, and swapped for a new instance by getBlessText.
     */
    private BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean;
    /**
     * Passed as the last RemindBean argument when opening more-remind settings. No shown code
     * changes it from 1.
     */
    private int voiceType = 1;
    private TextView tvMaxLength;
    private RecyclerView rvIntroduce;
    private LinearLayout llAddContent;
    private View vPhone;

    /**
     * 重置时传递值
     */
    private EventResult mEventResult;
    private MqttEvent mMqttResult;
    int hour;
    int minute;
    int month;
    private RelativeLayout rlRemark;
    private TextView tvRemark;
    private RemarkDialog remarkDialog;
    private static final int APPELLATION_MAXLENGTH = 10;//称呼最大长度
    private LinearLayout llRemarkContent;
    private TimesTypesSelectorDialog timeTypeDialog;
    int year;


    private List<PresetNameListBean.RowsBean> presetNameBeanList = new ArrayList<>();
    /**
     * Preset-name list adapter. It shares presetNameBeanList at construction, and getCacheData
     * later replaces its data.
     */
    private PresetNameBeanAdapter presetNameBeanAdapter = new PresetNameBeanAdapter(R.layout.item_introduce_choose, presetNameBeanList);
    /**
     * Set to true once an icon of type 0, 2 or 3 arrives in getIcon. While it is true,
     * updateDatePickerUI leaves the icon alone, so a date change does not override the user's
     * pick.
     */
    private boolean isSelectImgFlag = false;
    /**
     * Stays true until updateDatePickerUI first stores a picked date. Until then the date row
     * seeds the picker through setupInitDate, unless MQTT data is present.
     */
    private boolean isInit = true;
    /**
     * 生日事项
     *
     * @return
     */
    public static EventBirthdayFragment newInstance() {
        // Plain factory with no arguments. setBirthdayDate or setMqttDate supply the starting data
        // separately.
        return new EventBirthdayFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_birthdays;
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initData() {
        initView();
        addObserve();
        EventBus.getDefault().register(this);
        initBirthdayAnniversary();
    }

    /**
     * Stores an existing event to edit. mEventResult is read only when initData builds the bean,
     * so a later call does not refill the form.
     */
    public void setBirthdayDate(EventResult mEventResult) {
        this.mEventResult = mEventResult;
    }

    /**
     * Stores MQTT-sourced data. initBirthdayAnniversary uses it only when no EventResult is set.
     * onNoDoubleClick also checks it to decide how to seed the date picker.
     */
    public void setMqttDate(MqttEvent mMqttResult) {
        this.mMqttResult = mMqttResult;
    }

    private void initView() {
        llayoutRoot = findViewById(R.id.llayout_root);
        // Header row for the preset list, inflated without a parent so the adapter can host it.
        // Its click listener is attached in initPreSetName and opens the contact picker.
        vPhone = LayoutInflater.from(getActivity()).inflate(R.layout.head_birthday_presetname, null);
        rvIntroduce = findViewById(R.id.rv_introduce);

        llAddContent = findViewById(R.id.ll_add_content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvIntroduce.setLayoutManager(linearLayoutManager);
        // Puts the contact header at index 0, above every preset row.
        presetNameBeanAdapter.addHeaderView(vPhone, 0, LinearLayout.VERTICAL);
        rvIntroduce.setAdapter(presetNameBeanAdapter);
        //禁止RecyclerView嵌套在ScrollView中滚动
        rvIntroduce.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes will not resize it, so updates skip a full
        // re-layout of the recycler itself.
        rvIntroduce.setHasFixedSize(true);

        // Choosing a preset swaps the list back to the form and copies the text into the field.
        // setText also fires the text watcher, which hides the list again and updates the
        // appellation. The cursor moves to the end of the text.
        presetNameBeanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rvIntroduce.setVisibility(View.GONE);
                llAddContent.setVisibility(View.VISIBLE);
                PresetNameListBean.RowsBean item = presetNameBeanAdapter.getItem(position);
                String text = item.getText();
                edtIntroduce.setText(text);
                setIntroduceAppellation(text);
                edtIntroduce.setSelection(text.length());
                Utils.hideKeyboard(Utils.getContext(), edtIntroduce);

            }
        });
        eiKeepRemind = findViewById(R.id.ei_keep_remind);
        edtIntroduce = findViewById(R.id.edt_introduce);
        // Caps the name at 64 characters, so the watcher below sees at most 64 and shows the hint
        // exactly at the cap.
        edtIntroduce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(EDTINTRODUCE_MAXLENGTH)});
        //设置不可获取焦点，当点击时，才获取焦点
        edtIntroduce.clearFocus();
        // The touch listener re-enables touch focus and returns false. That lets the same touch
        // reach the EditText, so the first tap focuses it. The contact-header click turns touch
        // focus off again.
        edtIntroduce.setFocusableInTouchMode(false);
        edtIntroduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtIntroduce.setFocusableInTouchMode(true);
                return false;
            }
        });
        eiIcon = findViewById(R.id.ei_icon);
        eiBeginTimeYmd = findViewById(R.id.ei_beginTime_ymd);
        eiBeginTimeHs = findViewById(R.id.ei_beginTime_hs);
        eiBeginning = findViewById(R.id.ei_beginning);
        ivPhone = findViewById(R.id.iv_phone);
        ivMessage = findViewById(R.id.iv_message);
        ivWechat = findViewById(R.id.iv_wechat);
        rlMoreRemind = findViewById(R.id.rl_more_remind);
        eiRing = findViewById(R.id.ei_ring);
        eiToBless = findViewById(R.id.ei_toBless);
        tvMaxLength = findViewById(R.id.tv_max_length);
        rlRemark = findViewById(R.id.rl_remark);
        llRemarkContent = findViewById(R.id.ll_remark_content);
        tvRemark = findViewById(R.id.tv_remark);
        eiToBless.setOnClickListener(this);
        eiBeginTimeYmd.setOnClickListener(this);
        eiBeginTimeHs.setOnClickListener(this);
        eiIcon.setOnClickListener(this);
        eiKeepRemind.setOnClickListener(this);
        eiRing.setOnClickListener(this);
        rlMoreRemind.setOnClickListener(this);
        rlRemark.setOnClickListener(this);
        llRemarkContent.setOnClickListener(this);
        //增加光标指示
        edtIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (edtIntroduce.getText().toString().trim().length() == 0) {
                        isShowPresetName(true);
                        if (NetworkUtils.isConnected()) {
                            initPreSetName();
                        } else {
                            getCacheData();
                        }
                    }
                } else {
                    Utils.hideKeyboard(Utils.getContext(), edtIntroduce);
                }

            }
        });
        edtIntroduce.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                // Because of the LengthFilter, the hint shows only when the text is exactly 64
                // characters long.
                int length = edtIntroduce.getText().length();
                if (length >= EDTINTRODUCE_MAXLENGTH) {
                    tvMaxLength.setVisibility(View.VISIBLE);
                } else {
                    tvMaxLength.setVisibility(View.GONE);
                }
                // Any non-empty text, even spaces, hides the presets and pushes the text into
                // bean.introduce and the appellation. Clearing the field while it has focus brings
                // the presets back.
                if (length > 0) {
                    isShowPresetName(false);
                    String introduce = edtIntroduce.getText().toString();
                    setIntroduceAppellation(introduce);
                } else {
                    if (edtIntroduce.getText().toString().trim().length() == 0) {
                        if (edtIntroduce.hasFocus()) {
                            isShowPresetName(true);
                            if (NetworkUtils.isConnected()) {
                                initPreSetName();
                            } else {
                                //读取本地数据
                                getCacheData();
                            }
                        }

                    }
                }

            }
        });
        eiBeginning.setOnClickListener(this);
    }

    /**
     * Exactly one of the preset list and the form container is visible after this call. true shows
     * the list and false shows the form.
     */
    private void isShowPresetName(boolean isShow) {
        if (isShow) {
            rvIntroduce.setVisibility(View.VISIBLE);
            llAddContent.setVisibility(View.GONE);
        } else {
            rvIntroduce.setVisibility(View.GONE);
            llAddContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 动态设置称呼
     * @param introduce
     */
    private void setIntroduceAppellation(String introduce) {
        BirthdayJiNianRiRequestBean bean = this.birthdayJiNianRiRequestBean;
        bean.introduce = introduce;
        EventRemindRequest.ExtraJson extraJson = bean.extraJson;
        if (!TextUtils.isEmpty(introduce)) {
            if (!introduce.startsWith("亲爱的")) {
                //称呼替换
                String s = introduce.length() > APPELLATION_MAXLENGTH ? introduce.substring(0, APPELLATION_MAXLENGTH) : introduce;
                extraJson.setAppellation("亲爱的"+s);
            }
        }
        bean.extraJson = extraJson;
    }

    /**
     * Renders presets from the cached JSON stored under the anniverPresetName_data_cache key. If
     * nothing is cached, it falls back to a built-in array of four entries. setHeaderAndEmpty
     * keeps the contact header visible even when the list is empty. fastjson parses the text into
     * RowsBean objects, and replaceData swaps the adapter's contents.
     */
    private void getCacheData() {
        presetNameBeanAdapter.setHeaderAndEmpty(true);
        String presetName_data = SPUtils.getInstance().getString("anniverPresetName_data_cache", "" +
                " [\n" +
                "                {\n" +
                "                    \"id\": 13,\n" +
                "                    \"type\": 3,\n" +
                "                    \"text\": \"结婚\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 14,\n" +
                "                    \"type\": 3,\n" +
                "                    \"text\": \"恋爱\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 15,\n" +
                "                    \"type\": 3,\n" +
                "                    \"text\": \"毕业\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 16,\n" +
                "                    \"type\": 3,\n" +
                "                    \"text\": \"相识\",\n" +
                "                    \"sort\": 0\n" +
                "                }\n" +
                "            ]");
        List<PresetNameListBean.RowsBean> presetNameListBeans = JSON.parseArray(presetName_data, PresetNameListBean.RowsBean.class);

        presetNameBeanAdapter.replaceData(presetNameListBeans);
    }

    /**
     * 内容输入时 预设数据
     */
    private void addObserve() {
        // On success with at least one row, saves the rows as JSON to the cache and redraws
        // through getCacheData, so online and offline loads share one rendering path. An empty row
        // list leaves the shown list unchanged, and a failure shows the server message as a toast.
        viewModel.getPresetNameEventRxLiveData.observeData(this, presetNameListBeen -> {
            if (presetNameListBeen.isSuccess()) {
                if (presetNameListBeen.getData() != null) {
                    if(presetNameListBeen.getData().getRows().size()>0) {
                        SPUtils.getInstance().put("anniverPresetName_data_cache", JSON.toJSONString(presetNameListBeen.getData().getRows()));
                        getCacheData();
                    }
                }
            } else {
                ToastUtils.showShort(presetNameListBeen.getMessage());
            }
        });
    }


    /**
     * Builds a fresh bean from one of three sources: defaults when both inputs are null, the MQTT
     * event when only it is set, or the EventResult, which wins whenever present. Afterwards,
     * getImg and refreshUI draw it. The ring falls back to the saved event_voice preference, or to
     * the birthday default when that preference is empty.
     */
    private void initBirthdayAnniversary() {
        birthdayJiNianRiRequestBean = new BirthdayJiNianRiRequestBean();
        String defaultVoice = TextUtils.isEmpty(SPUtils.getInstance().getString("event_voice")) ?
                VoiceUtils.birthdayDefaultVoice :
                SPUtils.getInstance().getString("event_voice");//闹钟
        if (mEventResult == null) {
            if (mMqttResult == null) {
                birthdayJiNianRiRequestBean.introduce = "";
                birthdayJiNianRiRequestBean.eventId = 0;
                // The default date fills the form until the user picks one. The icon below is
                // derived from this same date string.
                birthdayJiNianRiRequestBean.beginTime = "1990-06-15 09:00:00";
                // A comma-separated pre-remind list. showBeginning turns it into display text, and
                // getRemindNumber counts its entries, three here.
                birthdayJiNianRiRequestBean.beginning = "3:1,3:3,3:7";
                birthdayJiNianRiRequestBean.per = 0;
                birthdayJiNianRiRequestBean.times = "";
                birthdayJiNianRiRequestBean.ignoreYear = false;
                birthdayJiNianRiRequestBean.birthdayTime = ""; //生日时间，这个数据记录了用户在选择农历时点击的时间,默认为空
                birthdayJiNianRiRequestBean.type = 1;
                birthdayJiNianRiRequestBean.weixin = 0;
                birthdayJiNianRiRequestBean.sms = 0;
                birthdayJiNianRiRequestBean.phone = 0;
                birthdayJiNianRiRequestBean.ring = defaultVoice;
                birthdayJiNianRiRequestBean.toBless = false;
                birthdayJiNianRiRequestBean.iconType = 1;
                birthdayJiNianRiRequestBean.icon = IconUtil.getChineseZodiacIconResStr(TimeUtils.getChineseZodiac("1990-06-15 09:00:00", TimeUtils.TIME_FORMAT11));
                birthdayJiNianRiRequestBean.iconBase64 = "";
                birthdayJiNianRiRequestBean.lunar = 0;
                birthdayJiNianRiRequestBean.remindMode = 0;
                birthdayJiNianRiRequestBean.intercycle = 0;
                // One repeat with no interval. getRemindMode shows this as "1次".
                birthdayJiNianRiRequestBean.count = 1;
                birthdayJiNianRiRequestBean.originYear = 0;
                birthdayJiNianRiRequestBean.extraJson = new EventRemindRequest.ExtraJson()
                        //个性化称呼
                        .setAppellation("亲爱的")
                        //祝福语
                        .setBlessText("今天是你的生日，祝你生日快乐，开心过好每一天。")
                        .setPhone("")
                        .setSignature("");
                birthdayJiNianRiRequestBean.appPush = 1;
                birthdayJiNianRiRequestBean.remark = "";
                birthdayJiNianRiRequestBean.superBell = 0;
                // Default alarm volume. getVoice replaces it when a ring is chosen.
                birthdayJiNianRiRequestBean.setVolume(80.0);

            } else {
                // Copies the MQTT fields, but eventId 0 makes this a new event. Null begin time,
                // times, icon and remark fall back to the defaults used above, and a count of 0
                // becomes 1.
                birthdayJiNianRiRequestBean.introduce = mMqttResult.getIntroduce();
                birthdayJiNianRiRequestBean.eventId = 0;
                birthdayJiNianRiRequestBean.beginTime = mMqttResult.getBeginTime() == null ? "1990-06-15 09:00:00" : mMqttResult.getBeginTime();
                birthdayJiNianRiRequestBean.beginning = "3:1,3:3,3:7";
                birthdayJiNianRiRequestBean.per = mMqttResult.getPer();
                birthdayJiNianRiRequestBean.times = mMqttResult.getTimes() == null ? "" : mMqttResult.getTimes();
                birthdayJiNianRiRequestBean.ignoreYear = mMqttResult.isIgnoreYear();
                birthdayJiNianRiRequestBean.birthdayTime = mMqttResult.getBirthdayTime(); //生日时间，这个数据记录了用户在选择农历时点击的时间,默认为空
                birthdayJiNianRiRequestBean.type = 1;// 默认是生日
                birthdayJiNianRiRequestBean.weixin = mMqttResult.getWeixin();
                birthdayJiNianRiRequestBean.sms = mMqttResult.getSms();
                birthdayJiNianRiRequestBean.phone = mMqttResult.getPhone();
                birthdayJiNianRiRequestBean.ring = defaultVoice;
                birthdayJiNianRiRequestBean.toBless = false;
                birthdayJiNianRiRequestBean.iconType = 1;
                birthdayJiNianRiRequestBean.icon = mMqttResult.getIcon() == null ? IconUtil.getChineseZodiacIconResStr(TimeUtils.getChineseZodiac("1990-06-15 09:00:00", TimeUtils.TIME_FORMAT11)) : mMqttResult.getIcon();
                birthdayJiNianRiRequestBean.iconBase64 = "";
                birthdayJiNianRiRequestBean.lunar = mMqttResult.isLunar() ? 1 : 0;
                birthdayJiNianRiRequestBean.remindMode = 0;
                birthdayJiNianRiRequestBean.intercycle = mMqttResult.getIntercycle();
                birthdayJiNianRiRequestBean.count = mMqttResult.getCount() == 0 ? 1 : mMqttResult.getCount();//默认是1
                birthdayJiNianRiRequestBean.originYear = mMqttResult.getOriginYear();
                birthdayJiNianRiRequestBean.extraJson = new EventRemindRequest.ExtraJson()
                        //个性化称呼
                        .setAppellation("亲爱的")
                        //祝福语
                        .setBlessText("今天是你的生日，祝你生日快乐，开心过好每一天。")
                        .setPhone("")
                        .setSignature("");
                birthdayJiNianRiRequestBean.appPush = mMqttResult.getAppPush();
                birthdayJiNianRiRequestBean.remark = mMqttResult.getRemark() != null ? mMqttResult.getRemark() : "";
                birthdayJiNianRiRequestBean.superBell = mMqttResult.getSuperBell();
                birthdayJiNianRiRequestBean.setVolume(mMqttResult.getVolume());
            }
        } else {
            //重置后数据
            birthdayJiNianRiRequestBean.introduce = mEventResult.introduce;
            // Editing path. It keeps the event's id and converts its millisecond beginTime to the
            // "yyyy-MM-dd HH:mm:ss" string the rest of this class parses. Empty appellation or
            // bless text fall back to the defaults.
            birthdayJiNianRiRequestBean.eventId = mEventResult.id;
            birthdayJiNianRiRequestBean.beginTime = DateUtil.timeStampToString(mEventResult.beginTime, "yyyy-MM-dd HH:mm:ss");
            birthdayJiNianRiRequestBean.beginning = mEventResult.beginning != null ? mEventResult.beginning : "3:1,3:3,3:7";
            birthdayJiNianRiRequestBean.per = mEventResult.per;
            birthdayJiNianRiRequestBean.times = mEventResult.times;
            birthdayJiNianRiRequestBean.ignoreYear = mEventResult.ignoreYear;
            birthdayJiNianRiRequestBean.birthdayTime = mEventResult.birthdayTime; //生日时间，这个数据记录了用户在选择农历时点击的时间,默认为空
            birthdayJiNianRiRequestBean.type = mEventResult.type;
            birthdayJiNianRiRequestBean.weixin = mEventResult.weixin;
            birthdayJiNianRiRequestBean.sms = mEventResult.sms;
            birthdayJiNianRiRequestBean.phone = mEventResult.phone;
            birthdayJiNianRiRequestBean.ring = !TextUtils.isEmpty(mEventResult.ring) ? mEventResult.ring : defaultVoice;
            birthdayJiNianRiRequestBean.toBless = mEventResult.toBless;
            birthdayJiNianRiRequestBean.iconType = mEventResult.iconType;
            birthdayJiNianRiRequestBean.icon = mEventResult.icon;
            birthdayJiNianRiRequestBean.iconBase64 = mEventResult.iconBase64;
            birthdayJiNianRiRequestBean.lunar = mEventResult.lunar;
            birthdayJiNianRiRequestBean.remindMode = 0;
            birthdayJiNianRiRequestBean.intercycle = Integer.valueOf(mEventResult.intercycle);
            birthdayJiNianRiRequestBean.count = mEventResult.count;
            birthdayJiNianRiRequestBean.originYear = mEventResult.originYear;
            birthdayJiNianRiRequestBean.extraJson = new EventRemindRequest.ExtraJson()
                    .setAppellation(!TextUtils.isEmpty(mEventResult.extraJson.appellation) ? mEventResult.extraJson.appellation : "亲爱的")
                    .setBlessText(!TextUtils.isEmpty(mEventResult.extraJson.blessText) ? mEventResult.extraJson.blessText : "今天是你的生日，祝你生日快乐，开心过好每一天。")
                    .setPhone(mEventResult.extraJson.phone)
                    .setSignature(mEventResult.extraJson.signature);
            birthdayJiNianRiRequestBean.appPush = mEventResult.appPush;
            birthdayJiNianRiRequestBean.remark = mEventResult.remark;
            birthdayJiNianRiRequestBean.superBell = mEventResult.getSuperBell();
            birthdayJiNianRiRequestBean.setVolume(mEventResult.getVolume());
        }
        // getImg runs before refreshUI. For icon types 2 and 3 it moves iconBase64 into icon,
        // which changes what the bean carries afterwards.
        getImg(birthdayJiNianRiRequestBean);
        refreshUI(birthdayJiNianRiRequestBean);
    }

    /**
     * A null bean draws nothing. The date row gets two lines because, when the year is kept,
     * birthdayDate writes a solar and a lunar date joined by a comma.
     */
    private void refreshUI(BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean) {
        if (birthdayJiNianRiRequestBean == null) {
            return;
        }
        eiBeginTimeYmd.getTvRight().setMaxLines(2);
        refreshCommonUi(birthdayJiNianRiRequestBean);
    }

    /**
     * Icon types 0 and 1 name a drawable resource held in icon. Types 2 and 3 move the image data
     * from iconBase64 into icon, clear iconBase64, and load icon with Glide. Other types draw
     * nothing. updateDatePickerUI skips this call for types 2 and 3, since a second pass would
     * copy the now-empty iconBase64 over icon.
     */
    private void getImg(BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean) {
        if (birthdayJiNianRiRequestBean == null) {
            return;
        }
        Integer iconType = birthdayJiNianRiRequestBean.iconType;
        switch (iconType) {
            case 0:
                eiIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, birthdayJiNianRiRequestBean.icon));
                break;
            case 1:
                eiIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, birthdayJiNianRiRequestBean.icon));
                break;
            case 2:
            case 3:
                birthdayJiNianRiRequestBean.icon = birthdayJiNianRiRequestBean.iconBase64;
                birthdayJiNianRiRequestBean.iconBase64 = "";
                ImageGlideUtils.showBorderRoundImage(eiIcon.getContext(), birthdayJiNianRiRequestBean.icon, eiIcon, R.color.color_0D333333);
                break;
            default:
                break;
        }
    }

    /**
     * setText here fires the text watcher, which writes introduce back to the bean. For a name
     * without the "亲爱的" prefix, it also resets the appellation to that prefix plus the first 10
     * characters. beginTime is parsed once and drives both the date row and the "H:mm" time row,
     * so 09:00 shows as "9:00".
     */
    private void refreshCommonUi(BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean) {
        edtIntroduce.setText(birthdayJiNianRiRequestBean.introduce);
        if (!TextUtils.isEmpty(birthdayJiNianRiRequestBean.introduce)) {
            edtIntroduce.setSelection(birthdayJiNianRiRequestBean.introduce.length());
        }
        long beginTime = DateUtil.date2TimeStamp(birthdayJiNianRiRequestBean.beginTime, "yyyy-MM-dd HH:mm:ss");
        birthdayDate(birthdayJiNianRiRequestBean, beginTime);
        eiToBless.setTvRight(birthdayJiNianRiRequestBean.toBless ? "已开启" : "未开启");
        eiBeginTimeHs.setTvRight(DateUtil.timeStampToString(beginTime, "H:mm"));
        eiRing.setTvRight(VoiceUtils.e2c(birthdayJiNianRiRequestBean.ring));
        // Redraws the ring label with a separator that depends on superBell. getRing repeats these
        // two lines when the ring changes later.
        com.elrolia.basic.utils.text.TextUtils.setTextSeparator(eiRing.getRightView(), VoiceUtils.e2c(birthdayJiNianRiRequestBean.ring), birthdayJiNianRiRequestBean.superBell);
        showBeginning(birthdayJiNianRiRequestBean.beginning);
        getRemindMode(birthdayJiNianRiRequestBean);
        getMoreType();
        if (TextUtils.isEmpty(birthdayJiNianRiRequestBean.remark)) {
            llRemarkContent.setVisibility(View.GONE);
        } else {
            llRemarkContent.setVisibility(View.VISIBLE);
            tvRemark.setText(birthdayJiNianRiRequestBean.remark);
        }

    }

    /**
     * 显示重复次数
     *
     * @param bean
     */
    private void getRemindMode(BirthdayJiNianRiRequestBean bean) {
        int remindMode = bean.remindMode;
        if (remindMode == 0) {//重复模式
            final int intercycle = bean.intercycle;
            final int count = bean.count;
            if (intercycle == 0 && count == 0) {
                eiKeepRemind.setTvRight("无");
            } else if (count > 0 && intercycle == 0) {
                eiKeepRemind.setTvRight(count + "次");
            } else if (count > 0 && intercycle > 0) {
                if(count ==1){
                    eiKeepRemind.setTvRight(MessageFormat.format("{0}次", count));
                }else {
                    eiKeepRemind.setTvRight(MessageFormat.format("{0}次，每次间隔{1}分钟", count, intercycle));
                }
            }
        }
    }


    private void getRing() {
        eiRing.setTvRight(VoiceUtils.e2c(birthdayJiNianRiRequestBean.ring));
        com.elrolia.basic.utils.text.TextUtils.setTextSeparator(eiRing.getRightView(), VoiceUtils.e2c(birthdayJiNianRiRequestBean.ring), birthdayJiNianRiRequestBean.superBell);
    }

    /**
     * Each channel icon is selected exactly when its flag in the bean is non-zero.
     * EventMoreRemindUtils then applies its own status to the three views, with 2 as the first
     * argument.
     */
    private void getMoreType() {
        if (birthdayJiNianRiRequestBean.weixin != 0) {
            ivWechat.setSelected(true);
        } else {
            ivWechat.setSelected(false);
        }
        if (birthdayJiNianRiRequestBean.phone != 0) {
            ivPhone.setSelected(true);
        } else {
            ivPhone.setSelected(false);
        }
        if (birthdayJiNianRiRequestBean.sms != 0) {
            ivMessage.setSelected(true);
        } else {
            ivMessage.setSelected(false);
        }
        EventMoreRemindUtils.setEventMoreRemindStatus(2, ivWechat, ivMessage, ivPhone);
    }

    /**
     * CustomDateUtil turns the comma list, such as "3:1,3:3,3:7", into the label shown on the
     * pre-remind row.
     */
    private void showBeginning(String beginning) {
        String preRemindText = CustomDateUtil.getPreRemindText(beginning);
        eiBeginning.setTvRight(preRemindText);

    }


    /**
     * With ignoreYear set, shows one date, lunar when lunar is 1 and solar otherwise. Without it,
     * shows the solar and lunar dates joined by a full-width comma. The third getDate argument is
     * false in the first case and true in the second.
     */
    private void birthdayDate(BirthdayJiNianRiRequestBean bean, long beginTime) {
        Integer lunar = bean.lunar;
        if (bean.ignoreYear) {
            eiBeginTimeYmd.getTvRight().setGravity(Gravity.END);
            String date = lunar == 1 ? DateUtil.getDate(beginTime, true, false) : DateUtil.getDate(beginTime, false, false);
            eiBeginTimeYmd.setTvRight(date);
        } else {
            eiBeginTimeYmd.getTvRight().setGravity(Gravity.END);
            String strSolarTime = DateUtil.getDate(beginTime, false, true) + "，" + DateUtil.getDate(beginTime, true, true);
            eiBeginTimeYmd.setTvRight(strSolarTime);
        }
    }

    /**
     * The request code is not consulted, so any OK result is read as the contact pick started from
     * the header in initPreSetName. A cancel reloads the presets only when the field is still
     * empty and focused.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            //get contact data
            ContentResolver reContentResolverol = getActivity().getContentResolver();
            Uri contactData = data.getData();
            // The picked contact URI is queried and its _ID read from the first row. If that read
            // throws, a toast is shown and the method returns before any phone lookup.
            Cursor cursor = getActivity().getContentResolver().query(contactData, null, null, null, null);
            cursor.moveToFirst();
            String contactId = "";
            try {
                contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            } catch (Exception e) {
                ToastUtils.showShort("无法获取联系人信息\",\"请前往应用权限设置打开权限");

                return;
            }
            //get contact's phone number
            Cursor phones = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            while (phones != null && phones.moveToNext()) {
                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String contactName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                birthdayJiNianRiRequestBean.introduce = contactName;
                birthdayJiNianRiRequestBean.extraJson.setPhone(AccountValidatorUtil.trimTelNum(phoneNumber))
                                                             .setAppellation("亲爱的" + contactName);
                // This setText runs the text watcher after the appellation was set to "亲爱的" plus
                // the full name. The watcher then cuts the appellation down to the first 10
                // characters of the name.
                edtIntroduce.setText(birthdayJiNianRiRequestBean.introduce);
                if (!TextUtils.isEmpty(birthdayJiNianRiRequestBean.introduce)) {
                    edtIntroduce.setSelection(birthdayJiNianRiRequestBean.introduce.length());
                }
            }
            phones.close();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (edtIntroduce.getText().toString().trim().length() == 0) {
                if (edtIntroduce.hasFocus()) {
                    if (NetworkUtils.isConnected()) {
                        initPreSetName();
                    } else {
                        getCacheData();
                    }
                }

            }
        }
    }

    // 未授予权限时发起申请，返回是否已授予
    protected boolean isPermissionGranted(String permission, int requestCode, boolean... isShouldRequestPermission) {
        boolean isGranted = true;
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
                requestPermissions(new String[]{permission}, requestCode);
            }
        }
        return isGranted;
    }

    /**
     * Keeps the contact header in place, re-adding it if the adapter has none, and re-attaches its
     * click listener. It then asks the view model for presets with type 2 and lastUpdateDate "0".
     * The answer arrives through the observer set in addObserve.
     */
    private void initPreSetName() {
        presetNameBeanAdapter.setHeaderAndEmpty(true);
        if (presetNameBeanAdapter.getHeaderLayoutCount() == 0) {
            presetNameBeanAdapter.addHeaderView(vPhone);
        }
        vPhone.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Drops focus and touch focus before leaving, so the field comes back unfocused
                // after the picker. Permission request code 6 is used, and the contact picker
                // starts only if READ_CONTACTS is already granted. Its result is handled by
                // onActivityResult with request code 0.
                Utils.hideKeyboard(Utils.getContext(), edtIntroduce);
                edtIntroduce.clearFocus();
                edtIntroduce.setFocusableInTouchMode(false);
                if (isPermissionGranted(Manifest.permission.READ_CONTACTS, 6)) {
                    rvIntroduce.setVisibility(View.GONE);
                    llAddContent.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 0);
                }

            }

        });
        // Only type and lastUpdateDate are set on the request. It is sent to the view model as
        // Gson JSON.
        PresetNameEventRequest presetNameEventRequest = new PresetNameEventRequest();
        presetNameEventRequest.type = 2;
        presetNameEventRequest.lastUpdateDate = "0";
        viewModel.getPresetNameEvent(GsonUtils.toJson(presetNameEventRequest));
    }

    /**
     * 获取事项保存的Activity
     *
     * @return
     */
    private Activity getEventCreateActivity() {
        // Static reference held by EventCreateActivity, which may be null. setSaveClick checks for
        // that.
        return EventCreateActivity.mEventCreateActivity;
    }

    private Activity getEventEditActivity() {
        return EventEditActivity.mEventEditActivity;

    }


    /**
     * 检查输入是否有效
     *
     * @return
     */

    public boolean checkCreateInput(boolean isCreate) {
        setSaveClick(isCreate, true);
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.toast_no_net));
            return false;
        }
        String introduceInput = edtIntroduce.getText().toString().trim();
        if (TextUtils.isEmpty(introduceInput)) {
            ToastUtils.showShort("请输入寿星姓名");
            return false;
        }
        birthdayJiNianRiRequestBean.introduce = introduceInput;
        setSaveClick(isCreate, false);
        return true;
    }

    /**
     * isCreate chooses between the create and the edit activity's tv_save button. A null static
     * activity reference makes this a no-op.
     */
    private void setSaveClick(boolean isCreate, boolean isClick) {
        if (isCreate) {
            if (getEventCreateActivity() == null) {
                return;
            }
            getEventCreateActivity().findViewById(R.id.tv_save).setClickable(isClick);
        } else {
            if (getEventEditActivity() == null) {
                return;
            }
            getEventEditActivity().findViewById(R.id.tv_save).setClickable(isClick);
        }
    }


    /**
     * Returns the fragment's own bean instance, so edits made here afterwards are visible through
     * the returned reference.
     */
    public BirthdayJiNianRiRequestBean getBirthdayJiNianRiRequestBean() {
        return birthdayJiNianRiRequestBean;
    }


    /**
     * Expects "yyyy-MM-dd HH:mm..." with a space between the date and the time. For example,
     * "1990-06-15 09:00:00" gives year 1990, month 6, day 15, hour 9 and minute 0. A string
     * without that shape throws while splitting or parsing.
     */
    private void getCurrentYMDHM(String strYMDHM) {
        String[] ymd = strYMDHM.split(" ")[0].split("-");
        String[] hm = strYMDHM.split(" ")[1].split(":");

        year = Integer.parseInt(ymd[0]);
        month = Integer.parseInt(ymd[1]);
        day = Integer.parseInt(ymd[2]);
        hour = Integer.parseInt(hm[0]);
        minute = Integer.parseInt(hm[1]);
    }





    /**
     * Dispatches row clicks by view id, hiding the keyboard first for every row.
     */
    @Override
    public void onNoDoubleClick(View v) {
        int id = v.getId();
        Utils.hideKeyboard(Utils.getContext(), edtIntroduce);
        if (id == R.id.ei_beginTime_ymd) {
            // Before any date is confirmed and without MQTT data, setupInitDate derives the
            // cursor, applying originYear and lunar conversion. Otherwise, the cursor comes from
            // birthdayTime when it is set, or from beginTime.
            if (isInit) {
                if(mMqttResult==null) {
                    setupInitDate();//初始化 日期数据
                }else{
                    if (!TextUtils.isEmpty(birthdayJiNianRiRequestBean.birthdayTime)) {
                        getCurrentYMDHM(birthdayJiNianRiRequestBean.birthdayTime);
                    } else {
                        getCurrentYMDHM(birthdayJiNianRiRequestBean.beginTime);
                    }
                }
            } else {

                if (!TextUtils.isEmpty(birthdayJiNianRiRequestBean.birthdayTime)) {
                    getCurrentYMDHM(birthdayJiNianRiRequestBean.birthdayTime);
                } else {
                    getCurrentYMDHM(birthdayJiNianRiRequestBean.beginTime);
                }

            }


            LunnarSolarConfig config = new LunnarSolarConfig();
            config.setShowAnimals(true);
            config.setShowConstellation(true);
            // The picker's upper bound is now. Lunar mode, ignoreYear and ignoreTime come from the
            // bean, and time is ignored when no birthdayTime has been stored.
            config.setMaxTimeMillis(System.currentTimeMillis());

            config.setLunar(this.birthdayJiNianRiRequestBean.lunar == 1);
            config.setIgnoreYear(this.birthdayJiNianRiRequestBean.ignoreYear);
            config.setIgnoreTime(TextUtils.isEmpty(this.birthdayJiNianRiRequestBean.birthdayTime));

            McDatePickerDialog datePickerDialog = new McDatePickerDialog(mActivity, config);
            datePickerDialog.setCanceledOnTouchOutside(false);
            datePickerDialog.setCurDate(year,month,day,hour,minute);
            // A future date and time shows a toast and returns without calling updateDatePickerUI,
            // which is where the dialog is dismissed.
            datePickerDialog.setOnSelectedListener((dialog, curSel) -> {
                        // 未来时间不能选为生日
                        if (!isBirthdayTime(curSel)) {
                            ToastUtils.showShort("生日不能选择将来的时间");
                            return;
                        }

                        updateDatePickerUI(dialog, curSel);
                    })
                    .show();

        } else if (id == R.id.ei_beginTime_hs) {  //生日时间
            // Only the time part of beginTime is read and replaced, and the seconds are reset to
            // ":00". For example, "1990-06-15 09:00:00" with 20:30 picked becomes "1990-06-15
            // 20:30:00". The row shows hour and minute exactly as extracted.
            String strHm = birthdayJiNianRiRequestBean.beginTime.split(" ")[1];
            String[] hs = strHm.split(":");

            TimeSelectorDialog dialog = new TimeSelectorDialog(getContext());
            dialog.setNormalTime(Integer.parseInt(hs[0]),Integer.parseInt(hs[1]));
            dialog.setOnTimeSelectorListener(new OnTimeSelectorListener() {
                @Override public void onTime(String hs, String displayName) {
                    String[] split = hs.split(":");
                    String hour = StringUtils.getNumber(split[0]);
                    String minute = StringUtils.getNumber(split[1]);
                    String[] ymdhs = birthdayJiNianRiRequestBean.beginTime.split(" ");
                    birthdayJiNianRiRequestBean.beginTime = ymdhs[0] + " " + hour + ":" + minute + ":00";
                    eiBeginTimeHs.setTvRight(hour + ":" + minute);
                }
            });
            dialog.show();
        } else if (id == R.id.ei_icon) {
            // Types 0 and 1 pass the drawable name. Other types pass the raw image path kept in
            // iconBase64Unencode. The last argument is true when the year is kept. The chosen icon
            // returns through getIcon.
            Integer iconType = birthdayJiNianRiRequestBean.iconType;
            switch (iconType) {
                case 0:
                case 1:
                    IconListActivity.startAt(mActivity, 1, iconType, 1, birthdayJiNianRiRequestBean.icon, !birthdayJiNianRiRequestBean.ignoreYear);
                    break;
                case 2:
                case 3:
                default:
                    IconListActivity.startAt(mActivity, 1, iconType, 1, birthdayJiNianRiRequestBean.iconBase64Unencode, !birthdayJiNianRiRequestBean.ignoreYear);
                    break;
            }
        } else if (id == R.id.ei_keep_remind) {//重复提醒
            // The dialog is created once and reused. Its answer is split on a comma into count and
            // interval. A missing count becomes 1 and a missing interval becomes 0, then the
            // repeat row is redrawn.
            Integer count = birthdayJiNianRiRequestBean.count;
            Integer intercycle = birthdayJiNianRiRequestBean.intercycle;
            if (timeTypeDialog == null) {
                timeTypeDialog = new TimesTypesSelectorDialog(getContext(), 0);
                timeTypeDialog.setOnTimesTypeSelectorListener(new TimesTypesSelectorDialog.OnTImesTypeSelectedListener() {
                    @Override public void onTimesTypeSelected(String hour) {
                        String[] split = hour.split(",");
                        String count = StringUtils.getNumber(split[0]);
                        String interval = StringUtils.getNumber(split[1]);
                        count = TextUtils.isEmpty(count) ? "1" : count;
                        int intervalInt = Integer.parseInt(TextUtils.isEmpty(interval) ?"0":interval);
                        int counInt = Integer.parseInt(count);
                        birthdayJiNianRiRequestBean.count = counInt;
                        birthdayJiNianRiRequestBean.intercycle = intervalInt;
                        getRemindMode(birthdayJiNianRiRequestBean);
                    }
                });
            }

            // Re-seeds the reused dialog with the bean's current count and interval, and shows it
            // only if it is not already open.
            if (!timeTypeDialog.isShowing()) {
                timeTypeDialog.setNormalTime(count, intercycle);
                timeTypeDialog.show();
            }
        } else if (id == R.id.ei_ring) {
            // The label for the voice screen is built only when a name exists. The phone flag is
            // passed as true only when phone is exactly 1, and the choice returns through
            // getVoice.
            String birthdayOrAnniver = "";
            if (!TextUtils.isEmpty(birthdayJiNianRiRequestBean.introduce)) {
                birthdayOrAnniver = BirthdayUtils.getBirthdayOrAnniver(birthdayJiNianRiRequestBean);
            }

            VoiceActivity.startAct(getActivity(), birthdayJiNianRiRequestBean.ring, 1, birthdayOrAnniver, birthdayJiNianRiRequestBean.superBell, birthdayJiNianRiRequestBean.getVolume(), birthdayJiNianRiRequestBean.phone == 1);
        } else if (id == R.id.rl_more_remind) {//更多提醒
            // The remind count passed here is the number of pre-remind entries plus the repeat
            // count, as computed by getRemindNumber. The more-remind result returns through
            // getMoreRemind.
            RemindBean remindBean = new RemindBean(birthdayJiNianRiRequestBean.appPush, birthdayJiNianRiRequestBean.phone, birthdayJiNianRiRequestBean.weixin, birthdayJiNianRiRequestBean.sms, birthdayJiNianRiRequestBean.superBell, getRemindNumber(birthdayJiNianRiRequestBean), VoiceUtils.e2c(birthdayJiNianRiRequestBean.ring), 1, voiceType);
            MoreRemindBean moreRemindBean = EventMoreRemindUtils.getMoreRemindInfo(2);
            MoreRemindActivity.start(mActivity, remindBean, moreRemindBean, 1);
        } else if (id == R.id.ei_beginning) {//预先提醒
            // Seeded with the current pre-remind list and select type "3". getPerRemind accepts
            // only results with that same type.
            PreRemindDialog preRemindDialog = new PreRemindDialog(mActivity, this.birthdayJiNianRiRequestBean.beginning, "3", true, -3L);
            preRemindDialog.show();
        } else if (id == R.id.ei_toBless) {//开启祝福语
            ToBlessingsTextActivity.start(mActivity, this.birthdayJiNianRiRequestBean);
        } else if (id == R.id.rl_remark || id == R.id.ll_remark_content) {
            // A new dialog is built on each click, seeded from the shown remark text. An empty
            // confirmed remark hides the remark row and stores the empty string in the bean.
            remarkDialog = new RemarkDialog(mActivity, tvRemark.getText().toString().trim());
            remarkDialog.setOnDialogListener(new RemarkDialog.OnDialogListener() {
                @Override
                public void onClickSure(String remark) {
                    if (TextUtils.isEmpty(remark)) {
                        llRemarkContent.setVisibility(View.GONE);
                        tvRemark.setText("");
                    } else {
                        llRemarkContent.setVisibility(View.VISIBLE);
                        tvRemark.setText(remark);
                    }
                    birthdayJiNianRiRequestBean.remark = remark;
                }
            });
            if (!remarkDialog.isShowing()) {
                remarkDialog.show();
            }
        }
    }

    /**
     * With ignoreTime set, returns true without comparing. Otherwise it builds a zero-padded solar
     * timestamp, such as "2030-01-01 08:05:00", and accepts it only if that time is not later than
     * now.
     */
    private boolean isBirthdayTime(McDatePickerDialog.CurSel curSel) {
        boolean isNormal = true;
        if (!curSel.ignoreTime) {
            String strSolar = curSel.getCurSelSolarDate().solarYear + "-" + String.format("%02d", curSel.getCurSelSolarDate().solarMonth) + "-" + String.format("%02d", curSel.getCurSelSolarDate().solarDay);

            String strHhmm = String.format("%02d", curSel.hour)
                                     + ":" + String.format("%02d", curSel.min) + ":00";
            String strCur = strSolar + " " + strHhmm;

            long strCurTime = DateUtil.date2TimeStamp(strCur, "yyyy-MM-dd HH:mm:ss");
            long strNowTime = DateTime.now().getMillis();    // 当前时间戳

            isNormal = strCurTime <= strNowTime;     //不能选未来的时间
        }

        return isNormal;
    }

    /**
     * Applies a confirmed picker selection to the bean and the date row. beginTime takes the new
     * solar date but keeps its existing time part, while birthdayTime takes the picked time unless
     * time is ignored.
     */
    private void updateDatePickerUI(Dialog dialog, McDatePickerDialog.CurSel curSel) {
        int lunar = curSel.isLunar ? 1 : 0;     // 是否是农历
        boolean ignoreYear = curSel.ignoreYear;     // 是否忽略年份

        // 匹配时分
        String strSolar = curSel.getCurSelSolarDate().solarYear + "-" + String.format("%02d", curSel.getCurSelSolarDate().solarMonth) + "-" + String.format("%02d", curSel.getCurSelSolarDate().solarDay);
        String strBeginTime = strSolar + " " + birthdayJiNianRiRequestBean.beginTime.split(" ")[1];
        String strbirthdayTime = strSolar + " " + String.format("%02d", curSel.hour) + ":" + String.format("%02d", curSel.min) + ":00";

        // 设置Lunar(农历)
        birthdayJiNianRiRequestBean.lunar = lunar;
        // Lunar picks store the lunar year as originYear plus the lunar month and day as strings.
        // Solar picks store only the solar year.
        if (lunar != 0) { // 是否是农历
            birthdayJiNianRiRequestBean.originYear = curSel.getCurSelLunarDate().lunarYear;
            birthdayJiNianRiRequestBean.lunarMonth = String.valueOf(curSel.getCurSelLunarDate().lunarMonth);
            birthdayJiNianRiRequestBean.lunarDay = String.valueOf(curSel.getCurSelLunarDate().lunarDay);
        } else {
            birthdayJiNianRiRequestBean.originYear = curSel.getCurSelSolarDate().solarYear;
        }

        // headOfLifeStar, chineseZodiac
        if (ignoreYear == false) {
            // 初始状态（头像选星座），设置头像十二生肖
            if (birthdayJiNianRiRequestBean.iconType == 0 && isSelectImgFlag == false) {
                // When the year is known and the user has not chosen an icon, a type 0 default
                // becomes a type 1 icon. That icon is set from the selection's lunar year.
                birthdayJiNianRiRequestBean.iconType = 1;
            }
            if (birthdayJiNianRiRequestBean.iconType == 1 && isSelectImgFlag == false) {
                birthdayJiNianRiRequestBean.icon = IconUtil.getChineseZodiacIconResStr(TimeUtils.getChineseZodiac(curSel.getCurSelLunarDate().lunarYear));  // 根据【curSelLunarDate】年月日(设置了lunar时)，来显示肖
                birthdayJiNianRiRequestBean.iconBase64 = "";            // 设置base64 ""
            }
        } else {
            // headOfLifeStar // 设置头像星座
            if (birthdayJiNianRiRequestBean.iconType == 1 && isSelectImgFlag == false) {
                // When the year is ignored, an auto-set type 1 icon becomes type 0 with the fixed
                // default resource name below, since no year is available for the zodiac.
                birthdayJiNianRiRequestBean.iconType = 0;
                birthdayJiNianRiRequestBean.icon = "headoflifestar_01_01";      // 默认的【icon】星座
                birthdayJiNianRiRequestBean.iconBase64 = "";            // 设置base64 ""
            }
        }


        //设置最新数据
        birthdayJiNianRiRequestBean.ignoreYear = ignoreYear;
        birthdayJiNianRiRequestBean.beginTime = strBeginTime;
        if(curSel.ignoreTime) {
            birthdayJiNianRiRequestBean.birthdayTime = "";
        } else {
            birthdayJiNianRiRequestBean.birthdayTime = strbirthdayTime;
        }
        //更新UI
        isInit = false;
        eiBeginTimeYmd.getTvRight().setGravity(Gravity.END);

        if (birthdayJiNianRiRequestBean.ignoreYear) {
            if (birthdayJiNianRiRequestBean.lunar == 1) {
                String strLunarLeap = curSel.getCurSelLunarDate().isleap ? "闰" : "";
                // The month name is looked up at lunarMonth minus 1, and the day text is indexed
                // directly by lunarDay. "闰" is prepended for a leap month.
                String strLunarDate = strLunarLeap + DateUtil.calendarMounth[curSel.getCurSelLunarDate().lunarMonth - 1] + "月" + LunarUtil.DAY[curSel.getCurSelLunarDate().lunarDay];
                eiBeginTimeYmd.setTvRight(strLunarDate);
            } else {
                String mSolarTime = curSel.getCurSelSolarDate().solarMonth + "月" + curSel.getCurSelSolarDate().solarDay + "日";
                eiBeginTimeYmd.setTvRight(mSolarTime);
            }
        } else {
            // With the year kept, the row shows the full solar date, then a full-width comma, then
            // the lunar year, month and day.
            String strSolarTime = curSel.getCurSelSolarDate().solarYear + "年" + curSel.getCurSelSolarDate().solarMonth + "月" + curSel.getCurSelSolarDate().solarDay + "日" + "，" + curSel.getCurSelLunarDate().lunarYear + "年" + (curSel.getCurSelLunarDate().isleap ? "闰" : "") + DateUtil.calendarMounth[curSel.getCurSelLunarDate().lunarMonth - 1] + "月" + LunarUtil.DAY[curSel.getCurSelLunarDate().lunarDay];
            eiBeginTimeYmd.setTvRight(strSolarTime);
        }


        // 取消 日历 选择器
        dialog.dismiss();

        // getImg is not re-run for image types 2 and 3, because it moves iconBase64 into icon each
        // time it runs.
        if (birthdayJiNianRiRequestBean.iconType != 2 && birthdayJiNianRiRequestBean.iconType != 3) {
            getImg(birthdayJiNianRiRequestBean);
        }
    }

    /**
     * 重复次数
     *
     * @param bean
     * @return
     */
    private int getRemindNumber(BirthdayJiNianRiRequestBean bean) {
        return bean.beginning.split(",").length + bean.count;
    }




    /**
     * 设置提醒时选定的铃声
     *
     * @param rxVoice
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVoice(RxEvent.RxVoice rxVoice) {
        // Only results tagged with select type 1 belong to this screen. Any other tag is ignored.
        if (rxVoice.mSelectType != 1) {
            return;
        }
        birthdayJiNianRiRequestBean.ring = rxVoice.eVoice;
        birthdayJiNianRiRequestBean.superBell = rxVoice.superBell;    // 修改铃声，设置超级响铃的值
        birthdayJiNianRiRequestBean.setVolume(rxVoice.volume);
        getRing();
    }

    /**
     * 预先提醒设置
     *
     * @param rxPerRemind
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPerRemind(RxEvent.PerRemind rxPerRemind) {
        // Accepts only pre-remind results tagged "3", matching the tag passed to PreRemindDialog
        // in onNoDoubleClick.
        if (!rxPerRemind.mSelectType.equals("3")) {
            return;
        }
        this.birthdayJiNianRiRequestBean.beginning = rxPerRemind.strPerResult;
        showBeginning(this.birthdayJiNianRiRequestBean.beginning);
    }

    /**
     * 更多提醒设置
     *
     * @param rxMoreRemind
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMoreRemind(RxEvent.MoreRemind rxMoreRemind) {
        // Copies the phone, sms, weixin and superBell flags for select type 1. It then redraws
        // both the ring row, whose separator depends on superBell, and the channel icons.
        if (rxMoreRemind.mSelectType != 1) {
            return;
        }
        birthdayJiNianRiRequestBean.phone = rxMoreRemind.phone;
        birthdayJiNianRiRequestBean.sms = rxMoreRemind.sms;
        birthdayJiNianRiRequestBean.weixin = rxMoreRemind.weixin;
        birthdayJiNianRiRequestBean.superBell = rxMoreRemind.superBell;
        getRing();
        getMoreType();
    }


    /**
     * 超级响铃if (enable) 关闭移动号提醒 ,将已选中的选项变为不选中,移动号
     *
     * @param supperBellMobileExclusive
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void supperBellMobileExclusive(RxEvent.SupperBellMobileExclusive supperBellMobileExclusive) {
        // Clears the phone channel and redraws the icons. This handler has no select-type check,
        // so it applies to every such event received.
        birthdayJiNianRiRequestBean.phone = 0;
        getMoreType();
    }

    /**
     * 设置提醒时选定的Icon
     *
     * @param eventIcon
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIcon(RxEvent.EventIcon eventIcon) {
        // Type 0 is a named drawable, and types 2 and 3 are image files. For files, the path is
        // kept in iconBase64Unencode and its Base64 in iconBase64. Type 1 recomputes the zodiac
        // from beginTime and clears isSelectImgFlag, so later date picks update the icon again.
        LogUtils.i("eventIcon", eventIcon.toString());
        if (eventIcon.selectType != 1) {
            return;
        }
        this.birthdayJiNianRiRequestBean.iconType = eventIcon.type;
        if (eventIcon.type == 0) {
            this.birthdayJiNianRiRequestBean.icon = eventIcon.resourceName;
            this.birthdayJiNianRiRequestBean.iconBase64 = "";
            eiIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, this.birthdayJiNianRiRequestBean.icon));
            isSelectImgFlag = true;
        } else if (eventIcon.type == 3 || eventIcon.type == 2) {
            this.birthdayJiNianRiRequestBean.icon = eventIcon.resourceName;
            this.birthdayJiNianRiRequestBean.iconBase64 = Utils.imageToBase64ByLocal(eventIcon.resource);
            this.birthdayJiNianRiRequestBean.iconBase64Unencode = eventIcon.resource;
            ImageGlideUtils.showBorderRoundImage(eiIcon.getContext(), eventIcon.resource, eiIcon, R.color.color_0D333333);
            isSelectImgFlag = true;
        } else if (eventIcon.type == 1) {
            this.birthdayJiNianRiRequestBean.icon = IconUtil.getChineseZodiacIconResStr(TimeUtils.getChineseZodiac(this.birthdayJiNianRiRequestBean.beginTime, TimeUtils.TIME_FORMAT11));
            this.birthdayJiNianRiRequestBean.iconBase64 = "";
            eiIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, this.birthdayJiNianRiRequestBean.icon));
            isSelectImgFlag = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBlessText(BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean) {
        // Replaces the whole bean with the posted instance. Every later edit and the save read
        // this new object, and there is no select-type check.
        this.birthdayJiNianRiRequestBean = birthdayJiNianRiRequestBean;
        eiToBless.setTvRight(birthdayJiNianRiRequestBean.toBless ? "已开启" : "未开启");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the icon-choice flag when the fragment is destroyed.
        isSelectImgFlag = false;
    }

    /**
     * Seeds the picker cursor from the bean. Year comes from originYear when it is positive,
     * otherwise from beginTime. Month and day come from beginTime. Hour and minute come from
     * birthdayTime when it is set, otherwise from beginTime. The defaults give 1990, 6, 15, 9 and
     * 0.
     */
    private void setupInitDate() {
        long beginTime = DateUtil.date2TimeStamp(birthdayJiNianRiRequestBean.beginTime, "yyyy-MM-dd HH:mm:ss");
        int isLunar = birthdayJiNianRiRequestBean.lunar;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(beginTime);
        year = birthdayJiNianRiRequestBean.originYear > 0 ? birthdayJiNianRiRequestBean.originYear : calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        if (!TextUtils.isEmpty(birthdayJiNianRiRequestBean.birthdayTime)) {
            long birthdayTime = DateUtil.date2TimeStamp(birthdayJiNianRiRequestBean.birthdayTime, "yyyy-MM-dd HH:mm:ss");
            Calendar birthdayCalendar = Calendar.getInstance();
            birthdayCalendar.setTimeInMillis(birthdayTime);
            hour = birthdayCalendar.get(Calendar.HOUR_OF_DAY);
            minute = birthdayCalendar.get(Calendar.MINUTE);
        } else {
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        // 当前日历是农历时，更换当前时间戳中的月和日...
        if (isLunar == 1 && birthdayJiNianRiRequestBean.ignoreYear) {
            // For a lunar date with the year ignored, the solar month and day of beginTime, taken
            // with beginTime's own year, are converted to lunar month and day. Year, hour and
            // minute stay unchanged.
            LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(new SolarEntity(day, month, calendar.get(Calendar.YEAR)));
            month = lunarEntity.lunarMonth;
            day = lunarEntity.lunarDay;
        }

    }
}
