/*
 * Builds and edits one BirthdayJiNianRiRequestBean for an anniversary event, which is stored with
 * type 2. initData binds the views, subscribes to the view model's preset-name results and
 * registers on EventBus. It then fills the bean from an EventResult, from an MqttEvent, or from
 * defaults, and draws it. Each click opens a date, time, repeat, icon, reminder, ring or remark
 * picker. Results come back through dialog callbacks or through EventBus subscribers, which write
 * into the bean and redraw the affected views. setAnniverDate or setMqttDate must run before
 * initData, because the bean is filled from them only once, there.
 */
package cn.mc.module.event.ui.birthday;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.bean.MoreRemindBean;
import com.elrolia.basic.bean.RemindBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.smart.MqttEvent;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.dialog.TimeSelectorDialog;
import com.elrolia.basic.calendardialog.dialog.TimesTypesSelectorDialog;
import com.elrolia.basic.calendardialog.utils.LunnarSolarConfig;
import com.elrolia.basic.dialog.OnTimeSelectorListener;
import com.elrolia.basic.dialog.PreRemindDialog;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.VoiceActivity;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.calendar.ChinaDate;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.event.CustomDateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.XEditText;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 生日&纪念日
 */
public class EventAnniverFragment extends BaseAacFragment<BirthdayAniversaryMedicineEventViewModel> implements View.OnClickListener {

    /**
     * Introduce text longer than this is cut to this many characters before the prefix is added,
     * so the appellation is at most the prefix plus 10 characters.
     */
    private final static int APPELLATION_MAXLENGTH = 10;
    /**
     * Enforced by the LengthFilter on edtIntroduce; reaching it makes the text watcher show
     * tvMaxLength.
     */
    private final static int EDTINTRODUCE_MAXLENGTH = 64;
    private EventItem eiBeginTimeYmd, eiBeginTimeHs, eiBeginning, eiKeepRemind, eiRing;
    private RelativeLayout rlMoreRemind, rlRemark;
    private ImageView eiIcon, ivPhone, ivMessage, ivWechat;
    private TextView tvMaxLength, tvRemark;
    private XEditText edtIntroduce;
    /**
     * The single working copy of the event. Every picker writes into it, and refreshUI, getRing
     * and getMoreType read from it. It is null until initBirthdayAnniversary creates it.
     */
    private BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean;
    private LinearLayout llAddContent, llRemarkContent;
    private RemarkDialog remarkDialog;
    /**
     * Created on the first keep-remind click and reused afterwards, so its listener is attached
     * only once.
     */
    private TimesTypesSelectorDialog timeTypeDialog;
    /**
     * Seed for editing an existing event; when set, it wins over mMqttResult in
     * initBirthdayAnniversary.
     */
    private EventResult mEventResult;
    /**
     * Seed used only when mEventResult is null; its values prefill a new event whose id is 0.
     */
    private MqttEvent mMqttResult;
    private RecyclerView rvIntroduce;
    /**
     * Passed as the last RemindBean argument when the more-remind screen is opened.
     */
    private int voiceType = 2;
    /**
     * Backing list shared with presetNameBeanAdapter; replaceData swaps its rows.
     */
    private List<PresetNameListBean.RowsBean> presetNameBeanList = new ArrayList<>();
    private PresetNameBeanAdapter presetNameBeanAdapter = new PresetNameBeanAdapter(R.layout.item_introduce_choose, presetNameBeanList);


    /**
     * Creates an empty fragment; seed data is supplied afterwards through setAnniverDate or
     * setMqttDate.
     */
    public static EventAnniverFragment newInstance() {
        return new EventAnniverFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anniver;
    }

    /**
     * Order matters: views must be bound before initBirthdayAnniversary draws into them, and
     * EventBus registration happens before any picker can post a result.
     */
    @Override
    protected void initData() {
        initView();
        addObserve();
        EventBus.getDefault().register(this);
        initBirthdayAnniversary();
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Takes effect only if called before initData; later calls do not rebuild the bean.
     */
    public void setAnniverDate(EventResult mEventResult) {
        this.mEventResult = mEventResult;
    }

    /**
     * Same timing rule as setAnniverDate; ignored when an EventResult is also set.
     */
    public void setMqttDate(MqttEvent mMqttResult) {
        this.mMqttResult = mMqttResult;
    }

    private void initView() {
        rvIntroduce = (RecyclerView) findViewById(R.id.rv_introduce);
        llAddContent = (LinearLayout) findViewById(R.id.ll_add_content);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvIntroduce.setLayoutManager(manager);
        rvIntroduce.setAdapter(presetNameBeanAdapter);
        // Picking a preset hides the list, restores the form and writes the text into the field.
        // setText already fires the text watcher, which updates the appellation; the explicit call
        // repeats that, and the caret moves to the end.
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

        eiKeepRemind = (EventItem) findViewById(R.id.ei_keep_remind);
        edtIntroduce = (XEditText) findViewById(R.id.edt_introduce);
        // Caps typed or pasted input at EDTINTRODUCE_MAXLENGTH characters.
        edtIntroduce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(EDTINTRODUCE_MAXLENGTH)});
        // The field starts without focus and cannot take focus from a touch, so opening the screen
        // does not focus it. The touch listener below enables touch focus on the first touch.
        edtIntroduce.clearFocus();
        edtIntroduce.setFocusableInTouchMode(false);
        edtIntroduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the same touch continue to the EditText, which now takes
                // focus and fires the focus listener.
                edtIntroduce.setFocusableInTouchMode(true);
                return false;
            }
        });
        eiIcon = (ImageView) findViewById(R.id.ei_icon);
        eiBeginTimeYmd = (EventItem) findViewById(R.id.ei_beginTime_ymd);
        eiBeginTimeHs = (EventItem) findViewById(R.id.ei_beginTime_hs);
        eiBeginning = (EventItem) findViewById(R.id.ei_beginning);
        ivPhone = (ImageView) findViewById(R.id.iv_phone);
        ivMessage = (ImageView) findViewById(R.id.iv_message);
        ivWechat = (ImageView) findViewById(R.id.iv_wechat);
        rlMoreRemind = (RelativeLayout) findViewById(R.id.rl_more_remind);
        eiRing = (EventItem) findViewById(R.id.ei_ring);
        tvMaxLength = (TextView) findViewById(R.id.tv_max_length);
        rlRemark = (RelativeLayout) findViewById(R.id.rl_remark);
        llRemarkContent = (LinearLayout) findViewById(R.id.ll_remark_content);
        tvRemark = (TextView) findViewById(R.id.tv_remark);

        eiBeginTimeYmd.setOnClickListener(this);
        eiBeginTimeHs.setOnClickListener(this);
        eiIcon.setOnClickListener(this);
        eiKeepRemind.setOnClickListener(this);
        rlMoreRemind.setOnClickListener(this);
        eiRing.setOnClickListener(this);
        rlRemark.setOnClickListener(this);
        llRemarkContent.setOnClickListener(this);

        // Losing focus hides the soft keyboard. Gaining focus while the text is blank shows the
        // preset list, loading it from the network when connected and from the preference cache
        // otherwise.
        edtIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.hideSoftInput(getActivity());
                } else {
                    if (edtIntroduce.getText().toString().trim().length() == 0) {
                        isShowPresetName(true);
                        if (NetworkUtils.isConnected()) {
                            initPreSetName();
                        } else {
                            getCacheData();
                        }
                    }
                }
            }
        });
        // Keeps the max-length hint, the preset list and the appellation in step with every text
        // change, including changes made by setText.
        edtIntroduce.addTextChangedListener(new BaseTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int length = edtIntroduce.getText().length();
                // The filter stops input at 64 characters, so the hint shows exactly when the
                // field is full.
                if (length >= EDTINTRODUCE_MAXLENGTH) {
                    tvMaxLength.setVisibility(View.VISIBLE);
                } else {
                    tvMaxLength.setVisibility(View.GONE);
                }
                // Any text hides the preset list and updates the appellation. Empty text brings
                // the list back only while the field has focus, so the setText("") from
                // refreshCommonUi on a new event does not open it.
                if (length > 0) {
                    isShowPresetName(false);
                    setIntroduceAppellation(edtIntroduce.getText().toString());
                } else {
                    if (edtIntroduce.getText().toString().trim().length() == 0 && edtIntroduce.hasFocus()) {
                        isShowPresetName(true);
                        if (NetworkUtils.isConnected()) {
                            initPreSetName();
                        } else {
                            getCacheData();
                        }
                    }
                }
            }
        });
        eiBeginning.setOnClickListener(this);
    }

    /**
     * Read by refreshCommonUi. When true, a lunar ignore-year date is drawn from bean.lunarMonth
     * and bean.lunarDay instead of being derived from beginTime.
     */
    boolean flag = false;

    /**
     * true shows the preset list and hides llAddContent; false does the reverse, so at most one of
     * the two is visible.
     */
    private void isShowPresetName(boolean isKeybord) {
        if (isKeybord) {
            rvIntroduce.setVisibility(View.VISIBLE);
            llAddContent.setVisibility(View.GONE);
        } else {
            rvIntroduce.setVisibility(View.GONE);
            llAddContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always stores the text as introduce, but changes the appellation only for non-empty text
     * that does not already start with the fixed prefix, so the prefix is never doubled. For
     * example, a 12-character name is cut to its first 10 characters and then prefixed. Empty text
     * leaves the previous appellation in place.
     */
    private void setIntroduceAppellation(String s) {
        birthdayJiNianRiRequestBean.setIntroduce(s);
        EventRemindRequest.ExtraJson json = birthdayJiNianRiRequestBean.getExtraJson();
        if (!TextUtils.isEmpty(s) && !s.startsWith("亲爱的")) {
            if (s.length() > APPELLATION_MAXLENGTH) {
                s = s.substring(0, APPELLATION_MAXLENGTH);
            }
            s = "亲爱的" + s;
            json.setAppellation(s);
        }
        birthdayJiNianRiRequestBean.setExtraJson(json);
    }

    /**
     * Preset names come from the "birthPresetName_data_cache" preference when present, otherwise
     * from the built-in list. They are parsed with fastjson into RowsBean items and swapped into
     * the adapter.
     */
    private void getCacheData() {

        // Built-in fallback list of seven rows with ids 6 to 12, type 2 and sort 0, in the same
        // shape the server rows are cached in.
        String stringCache = "[\n" +
                "                {\n" +
                "                    \"id\": 6,\n" +
                "                    \"type\": 2,\n" +
                "                    \"text\": \"我\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 7,\n" +
                "                    \"type\": 2,\n" +
                "                    \"text\": \"老婆\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 8,\n" +
                "                    \"type\": 2,\n" +
                "                    \"text\": \"老公\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 9,\n" +
                "                    \"type\": 2,\n" +
                "                    \"text\": \"妈妈\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 10,\n" +
                "                    \"type\": 2,\n" +
                "                    \"text\": \"爸爸\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 11,\n" +
                "                    \"type\": 2,\n" +
                "                    \"text\": \"奶奶\",\n" +
                "                    \"sort\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 12,\n" +
                "                    \"type\": 2,\n" +
                "                    \"text\": \"爷爷\",\n" +
                "                    \"sort\": 0\n" +
                "                }\n" +
                "            ]";
        // Turns off drawing headers together with the empty view before new rows arrive.
        presetNameBeanAdapter.setHeaderAndEmpty(false);
        // Same key that addObserve writes, so a successful fetch replaces this default for later
        // offline use.
        String birthPresetNameCache = SPUtils.getInstance().getString("birthPresetName_data_cache", stringCache);
        List<PresetNameListBean.RowsBean> jsonList = JSON.parseArray(birthPresetNameCache, PresetNameListBean.RowsBean.class);
        presetNameBeanAdapter.replaceData(jsonList);
    }

    /**
     * On success with at least one row, the rows are cached as JSON and then shown through
     * getCacheData, so online and offline results take the same path. A null or empty payload
     * returns early and keeps the current list. A failed response shows the server message as a
     * toast.
     */
    private void addObserve() {

        viewModel.getPresetNameEventRxLiveData.observeData(this, new Observer<BaseResultBean<PresetNameListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<PresetNameListBean> response) {
                if (response.isSuccess()) {
                    if (response.getData() == null || (response.getData().getRows().size() <= 0)) {
                        return;
                    }
                    SPUtils.getInstance().put("birthPresetName_data_cache", JSON.toJSONString(response.getData().getRows()));
                    getCacheData();
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        });
    }

    /**
     * The ring defaults to the saved "event_voice" preference, or to
     * VoiceUtils.memorialDefaultVoice when that preference is empty. Then one of three branches
     * fills the bean: edit, MQTT prefill, or a fresh default event.
     */
    private void initBirthdayAnniversary() {
        birthdayJiNianRiRequestBean = new BirthdayJiNianRiRequestBean();
        String strCache = "";
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("event_voice"))) {
            strCache = VoiceUtils.memorialDefaultVoice;
        } else {
            strCache = SPUtils.getInstance().getString("event_voice");
        }

        // Edit path: copies the stored event but forces type 2 and remindMode 0, and falls back
        // for a null beginning or an empty ring. extraJson is rebuilt as a new object from four
        // fields, so this branch needs mEventResult.getExtraJson() to be non-null.
        if (mEventResult != null) {
            birthdayJiNianRiRequestBean.setIntroduce(mEventResult.getIntroduce());
            birthdayJiNianRiRequestBean.setEventId(mEventResult.getId());
            // Converts the stored timestamp to "yyyy-MM-dd HH:mm:ss". The click handlers split
            // beginTime on the space and on ':', and they rely on this format.
            birthdayJiNianRiRequestBean.setBeginTime(DateUtil.timeStampToString(mEventResult.getBeginTime(), "yyyy-MM-dd HH:mm:ss"));
            birthdayJiNianRiRequestBean.setBeginning(mEventResult.getBeginning() == null ? "3:1,3:3,3:7" : mEventResult.getBeginning());
            birthdayJiNianRiRequestBean.setPer(mEventResult.getPer());
            birthdayJiNianRiRequestBean.setTimes(mEventResult.getTimes());
            birthdayJiNianRiRequestBean.setIgnoreYear(mEventResult.isIgnoreYear());
            birthdayJiNianRiRequestBean.setType(2);
            birthdayJiNianRiRequestBean.setToBless(mEventResult.isToBless());
            birthdayJiNianRiRequestBean.setWeixin(mEventResult.getWeixin());
            birthdayJiNianRiRequestBean.setSms(mEventResult.getSms());
            birthdayJiNianRiRequestBean.setPhone(mEventResult.getPhone());
            birthdayJiNianRiRequestBean.setRing(TextUtils.isEmpty(mEventResult.getRing()) ? strCache : mEventResult.getRing());
            birthdayJiNianRiRequestBean.setIconType(mEventResult.getIconType());
            birthdayJiNianRiRequestBean.setIcon(mEventResult.getIcon());
            birthdayJiNianRiRequestBean.setIconBase64(mEventResult.getIconBase64());
            birthdayJiNianRiRequestBean.setLunar(mEventResult.getLunar());
            birthdayJiNianRiRequestBean.setRemindMode(0);
            birthdayJiNianRiRequestBean.setIntercycle(mEventResult.getIntercycle());
            birthdayJiNianRiRequestBean.setCount(mEventResult.getCount());
            birthdayJiNianRiRequestBean.setExtraJson(new EventRemindRequest.ExtraJson().setAppellation(mEventResult.getExtraJson().getAppellation()).setBlessText(mEventResult.getExtraJson().getBlessText()).setPhone(mEventResult.getExtraJson().getPhone()).setSignature(mEventResult.getExtraJson().getSignature()));
            birthdayJiNianRiRequestBean.setAppPush(mEventResult.getAppPush());
            birthdayJiNianRiRequestBean.setSuperBell(mEventResult.getSuperBell());
            birthdayJiNianRiRequestBean.setVolume(mEventResult.getVolume());
            birthdayJiNianRiRequestBean.setRemark(mEventResult.remark);
        } else if (mMqttResult != null) {
            birthdayJiNianRiRequestBean.setIntroduce(mMqttResult.getIntroduce());
            birthdayJiNianRiRequestBean.setEventId(0);
            birthdayJiNianRiRequestBean.setBeginTime(mMqttResult.getBeginTime() == null ? DateUtil.datetostring(new Date(), "yyyy-MM-dd") + " 09:00:00" : mMqttResult.getBeginTime());
            birthdayJiNianRiRequestBean.setBeginning("3:1,3:3,3:7");
            birthdayJiNianRiRequestBean.setPer(mMqttResult.getPer());
            birthdayJiNianRiRequestBean.setTimes(mMqttResult.getTimes() == null ? "" : mMqttResult.getTimes());
            birthdayJiNianRiRequestBean.setIgnoreYear(mMqttResult.isIgnoreYear());
            birthdayJiNianRiRequestBean.setType(2);
            birthdayJiNianRiRequestBean.setToBless(false);
            birthdayJiNianRiRequestBean.setWeixin(mMqttResult.getWeixin());
            birthdayJiNianRiRequestBean.setSms(mMqttResult.getSms());
            birthdayJiNianRiRequestBean.setPhone(mMqttResult.getPhone());
            birthdayJiNianRiRequestBean.setRing(strCache);
            birthdayJiNianRiRequestBean.setIconType(0);
            birthdayJiNianRiRequestBean.setIcon(mMqttResult.getIcon() == null ? IconUtil.anniversaryDefault : mMqttResult.getIcon());
            birthdayJiNianRiRequestBean.setIconBase64("");
            birthdayJiNianRiRequestBean.setLunar(mMqttResult.isLunar() ? 1 : 0);
            birthdayJiNianRiRequestBean.setRemindMode(0);
            birthdayJiNianRiRequestBean.setIntercycle(mMqttResult.getIntercycle());
            birthdayJiNianRiRequestBean.setCount(mMqttResult.getCount());
            birthdayJiNianRiRequestBean.setExtraJson(new EventRemindRequest.ExtraJson().setAppellation("").setBlessText("").setPhone("").setSignature(""));
            birthdayJiNianRiRequestBean.setAppPush(mMqttResult.getAppPush());
            birthdayJiNianRiRequestBean.setSuperBell(mMqttResult.getSuperBell());
            birthdayJiNianRiRequestBean.setVolume(mMqttResult.getVolume());
            birthdayJiNianRiRequestBean.setRemark(mMqttResult.getRemark() != null ? mMqttResult.getRemark() : "");
        } else {
            birthdayJiNianRiRequestBean.setIntroduce("");
            birthdayJiNianRiRequestBean.setEventId(0);
            birthdayJiNianRiRequestBean.setBeginTime(DateUtil.datetostring(new Date(), "yyyy-MM-dd") + " 09:00:00");
            birthdayJiNianRiRequestBean.setBeginning("3:1,3:3,3:7");
            birthdayJiNianRiRequestBean.setPer(0);
            birthdayJiNianRiRequestBean.setTimes("");
            birthdayJiNianRiRequestBean.setIgnoreYear(false);
            birthdayJiNianRiRequestBean.setType(2);
            birthdayJiNianRiRequestBean.setToBless(false);
            birthdayJiNianRiRequestBean.setWeixin(0);
            birthdayJiNianRiRequestBean.setSms(0);
            birthdayJiNianRiRequestBean.setPhone(0);
            birthdayJiNianRiRequestBean.setRing(strCache);

            birthdayJiNianRiRequestBean.setIconType(0);
            birthdayJiNianRiRequestBean.setIcon(IconUtil.anniversaryDefault);
            birthdayJiNianRiRequestBean.setIconBase64("");
            birthdayJiNianRiRequestBean.setLunar(0);
            birthdayJiNianRiRequestBean.setRemindMode(0);
            birthdayJiNianRiRequestBean.setIntercycle(0);
            birthdayJiNianRiRequestBean.setCount(1);
            birthdayJiNianRiRequestBean.setExtraJson(new EventRemindRequest.ExtraJson().setAppellation("").setBlessText("").setPhone("").setSignature(""));
            birthdayJiNianRiRequestBean.setAppPush(1);
            birthdayJiNianRiRequestBean.setSuperBell(0);
            birthdayJiNianRiRequestBean.setVolume(80.0);
            birthdayJiNianRiRequestBean.setRemark("");
        }

        // getImg runs before refreshUI because, for icon types 2 and 3, it moves iconBase64 into
        // the icon field before the view is drawn.
        getImg(birthdayJiNianRiRequestBean);
        refreshUI(birthdayJiNianRiRequestBean);
    }

    private void refreshUI(BirthdayJiNianRiRequestBean bean) {
        if (bean == null) {
            return;
        }
        // Allows two lines, since a date that keeps the year shows the solar and lunar forms
        // joined together.
        eiBeginTimeYmd.getTvRight().setMaxLines(2);
        refreshCommonUi(bean);
    }

    /**
     * 获取图标
     */
    private void getImg(BirthdayJiNianRiRequestBean bean) {
        // Types 0 and 1 treat icon as a drawable resource name. Types 2 and 3 move the stored
        // image string into icon, clear iconBase64 and load it through Glide with a rounded
        // border. Any other type leaves the view unchanged.
        if (bean == null) {
            return;
        }

        int type = bean.getIconType();

        if (type == 0 || type == 1) {
            eiIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, bean.getIcon()));
        } else if (type == 2 || type == 3) {
            bean.setIcon(bean.getIconBase64());
            bean.setIconBase64("");
            ImageGlideUtils.showBorderRoundImage(eiIcon.getContext(), bean.getIcon(), eiIcon, R.color.color_0D333333);
        }
    }


    /**
     * Redraws the whole form from the bean. setText here also fires the text watcher, which can
     * rewrite the appellation from the current introduce.
     */
    private void refreshCommonUi(BirthdayJiNianRiRequestBean bean) {
        edtIntroduce.setText(bean.getIntroduce());
        if (!TextUtils.isEmpty(bean.getIntroduce())) {
            edtIntroduce.setSelection(bean.getIntroduce().length());
        }
        Long beginTime = DateUtil.date2TimeStamp(bean.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
        Integer lunar = bean.getLunar();
        // Ignore-year events show one calendar only, labelled by lunar 1 or 0; any other lunar
        // value leaves the previous text. Dated events show the solar form and the lunar form
        // joined by a full-width comma.
        if (bean.isIgnoreYear()) {
            eiBeginTimeYmd.getTvRight().setGravity(Gravity.END);
            if (lunar == 1) {
                if (flag) {
                    // Uses lunarMonth as an index into ChinaDate.N_STR1 and formats lunarDay with
                    // getChinaDay, so both must hold numeric strings.
                    eiBeginTimeYmd.setTvRight("农历 " + ChinaDate.N_STR1[Integer.parseInt(bean.lunarMonth)] + "月" + ChinaDate.getChinaDay(Integer.valueOf(bean.lunarDay)));
                } else {
                    eiBeginTimeYmd.setTvRight("农历 " + DateUtil.getDate(beginTime, true, false));
                }
            } else if (lunar == 0) {
                eiBeginTimeYmd.setTvRight("公历 " + DateUtil.getDate(beginTime, false, false));
            }
        } else {
            eiBeginTimeYmd.getTvRight().setGravity(Gravity.END);
            String ymd_dhs = DateUtil.getDate(beginTime, false, true) + "，" + DateUtil.getDate(beginTime, true, true);
            eiBeginTimeYmd.setTvRight(ymd_dhs);
        }
        // Pattern "H:mm" drops the leading zero, so 09:00:00 shows as 9:00.
        eiBeginTimeHs.setTvRight(DateUtil.timeStampToString(beginTime, "H:mm"));

        showBeginning(bean.getBeginning());

        getRing();
        if (TextUtils.isEmpty(bean.getRemark())) {
            llRemarkContent.setVisibility(View.GONE);
        } else {
            llRemarkContent.setVisibility(View.VISIBLE);
            tvRemark.setText(bean.getRemark());
        }

        // Keep-remind text is set only for remindMode 0. Count 0 with interval 0 shows the "none"
        // text. Count 3 with interval 0 shows "3次". Count 1 with interval 5 still shows "1次".
        // Count 3 with interval 5 shows "3次，每次间隔5分钟". Other combinations, such as count 0 with a
        // positive interval, keep the previous text.
        if (bean.getRemindMode() == 0) {
            int interCycle = bean.getIntercycle();
            int count = bean.getCount();
            if (interCycle == 0 && count == 0) {
                eiKeepRemind.setTvRight("无");
            } else if (count > 0 && interCycle == 0) {
                eiKeepRemind.setTvRight(count + "次");
            } else if (count > 0 && interCycle > 0) {
                if (count == 1) {
                    eiKeepRemind.setTvRight(MessageFormat.format("{0}次", count));
                } else {
                    eiKeepRemind.setTvRight(MessageFormat.format("{0}次，每次间隔{1}分钟", count, interCycle));
                }
            }
        }
        getMoreType();
    }

    /**
     * Marks each channel icon as selected when its flag is non-zero, then hands the three views to
     * EventMoreRemindUtils with type 2.
     */
    private void getMoreType() {
        if (birthdayJiNianRiRequestBean.getWeixin() != 0) {
            ivWechat.setSelected(true);
        } else {
            ivWechat.setSelected(false);
        }

        if (birthdayJiNianRiRequestBean.getPhone() != 0) {
            ivPhone.setSelected(true);
        } else {
            ivPhone.setSelected(false);
        }

        if (birthdayJiNianRiRequestBean.getSms() != 0) {
            ivMessage.setSelected(true);
        } else {
            ivMessage.setSelected(false);
        }

        EventMoreRemindUtils.setEventMoreRemindStatus(2, ivWechat, ivMessage, ivPhone);
    }

    private void showBeginning(String beginning) {
        eiBeginning.setTvRight(CustomDateUtil.getPreRemindText(beginning));
    }

    /**
     * Asks the view model for the preset list with type 3 and lastUpdateDate "0", serialized with
     * Gson. The reply arrives through the observer set up in addObserve.
     */
    private void initPreSetName() {

        presetNameBeanAdapter.setHeaderAndEmpty(false);
        PresetNameEventRequest presetNameEventRequest = new PresetNameEventRequest();
        presetNameEventRequest.type = 3;
        presetNameEventRequest.lastUpdateDate = "0";
        viewModel.getPresetNameEvent(GsonUtils.toJson(presetNameEventRequest));
    }

    /**
     * Reads a static field on the host activity; setSaveClick checks it for null before use.
     */
    private Activity getEventCreateActivity() {
        return EventCreateActivity.mEventCreateActivity;
    }

    private Activity getEventEditActivity() {
        return EventEditActivity.mEventEditActivity;
    }

    /**
     * The save button is made clickable first. It stays clickable when the check fails for no
     * network or a blank name. On success the trimmed name is stored in the bean and the button is
     * made unclickable.
     */
    public boolean checkCreateInput(boolean isCreate) {
        setSaveClick(isCreate, true);
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.toast_no_net));
            return false;
        }
        String introduce = edtIntroduce.getText().toString().trim();
        if (TextUtils.isEmpty(introduce)) {
            ToastUtils.showShort("请输入纪念日名称");
            return false;
        } else {
            birthdayJiNianRiRequestBean.setIntroduce(introduce);
            setSaveClick(isCreate, false);
            return true;
        }
    }

    /**
     * Looks up tv_save on the create or the edit host and does nothing when that host reference is
     * null.
     */
    private void setSaveClick(boolean isCreate, boolean click) {
        if (isCreate) {
            if (getEventCreateActivity() == null) {
                return;
            }
            TextView tvSave = getEventCreateActivity().findViewById(R.id.tv_save);
            tvSave.setClickable(click);
        } else {
            if (getEventEditActivity() == null) {
                return;
            }
            TextView tvSave = getEventEditActivity().findViewById(R.id.tv_save);
            tvSave.setClickable(click);
        }
    }

    /**
     * Returns the live bean field, so callers see later edits and their changes reach this
     * fragment.
     */
    public BirthdayJiNianRiRequestBean getBirthdayJiNianRiRequestBean() {
        return birthdayJiNianRiRequestBean;
    }

    /**
     * Every click hides the keyboard first, then dispatches on the view id.
     */
    @Override
    public void onNoDoubleClick(View v) {
        int v_id = v.getId();
        Utils.hideKeyboard(Utils.getContext(), edtIntroduce);
        if (v_id == R.id.ei_beginTime_ymd) {
            // The dialog opens at the bean's current date, with the year pane hidden, week and day
            // shown, and the current time passed as the maximum.
            long beginTime = DateUtil.date2TimeStamp(birthdayJiNianRiRequestBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
            LunnarSolarConfig lunnarSolarConfig = new LunnarSolarConfig();
            lunnarSolarConfig.setCurrentTime(beginTime);
            lunnarSolarConfig.setShowSelectorTitle(true);
            lunnarSolarConfig.setShowHideYearSelector(false);
            lunnarSolarConfig.setShowHideYearPane(false);
            lunnarSolarConfig.setShowAnimals(false);
            lunnarSolarConfig.setShowConstellation(false);
            lunnarSolarConfig.setShowWeek(true);
            lunnarSolarConfig.setShowDay(true);
            lunnarSolarConfig.setMaxTimeMillis(System.currentTimeMillis());
            DateSelectorDialog dateSelectorDialog = new DateSelectorDialog(getContext(), lunnarSolarConfig, new OnLunarDateSetListener() {
                @Override
                public void onDateSet(EventDialogOfcsrq ofcsrq, Date date, boolean isLunar, boolean isLeapYear, boolean showHideYearPan) {
                    // Only the date part is replaced: the text after the space, such as
                    // "09:30:00", is kept, and the chosen calendar is recorded as lunar 1 or 0.
                    String[] beginTime = birthdayJiNianRiRequestBean.getBeginTime().split(" ");
                    birthdayJiNianRiRequestBean.setLunar(isLunar ? 1 : 0);
                    birthdayJiNianRiRequestBean.setBeginTime(DateUtil.datetostring(date, "yyyy-MM-dd") + " " + beginTime[1]);
                    refreshUI(birthdayJiNianRiRequestBean);

                }
            });
            dateSelectorDialog.setCurrentTime(beginTime);
            // Opens in the bean's calendar; lunar values other than 0 or 1 leave the dialog's
            // default.
            if (birthdayJiNianRiRequestBean.lunar == 1) {
                dateSelectorDialog.setLunar(true);
            } else if (birthdayJiNianRiRequestBean.lunar == 0) {
                dateSelectorDialog.setLunar(false);
            }

            dateSelectorDialog.show();
        } else if (v_id == R.id.ei_beginTime_hs) {
            // Seeds the picker with the hour and minute parsed from beginTime. On confirm, the
            // number in each part of the result replaces the time, and seconds are reset to "00".
            String[] strings = birthdayJiNianRiRequestBean.beginTime.split(" ");
            String time = strings[1];
            String[] split = time.split(":");
            TimeSelectorDialog timeSelectorDialog = new TimeSelectorDialog(getContext());
            timeSelectorDialog.setNormalTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            timeSelectorDialog.setOnTimeSelectorListener(new OnTimeSelectorListener() {
                @Override
                public void onTime(String time, String type) {
                    String[] split = time.split(":");
                    String hour = StringUtils.getNumber(split[0]);
                    String min = StringUtils.getNumber(split[1]);

                    String[] beginTime = birthdayJiNianRiRequestBean.getBeginTime().split(" ");
                    birthdayJiNianRiRequestBean.setBeginTime(beginTime[0] + " " + hour + ":" + min + ":" + "00");
                    refreshUI(birthdayJiNianRiRequestBean);

                }
            });
            timeSelectorDialog.show();
        } else if (v_id == R.id.ei_icon) {
            // Built-in icon types 0 and 1 pass the resource name to the picker; custom types pass
            // the unencoded image source kept from getIcon.
            Integer type = birthdayJiNianRiRequestBean.getIconType();
            if (type == 0 || type == 1) {
                IconListActivity.startAt(mActivity, 2, type, 2, birthdayJiNianRiRequestBean.getIcon());
            } else {
                IconListActivity.startAt(mActivity, 2, type, 2, birthdayJiNianRiRequestBean.getIconBase64Unencode());
            }
        } else if (v_id == R.id.ei_keep_remind) {
            Integer count = birthdayJiNianRiRequestBean.getCount();
            Integer interCycle = birthdayJiNianRiRequestBean.getIntercycle();

            if (timeTypeDialog == null) {
                timeTypeDialog = new TimesTypesSelectorDialog(getContext(), 0);
                timeTypeDialog.setOnTimesTypeSelectorListener(new TimesTypesSelectorDialog.OnTImesTypeSelectedListener() {
                    @Override
                    public void onTimesTypeSelected(String type) {
                        // The dialog result is split on a comma into a times part and a minutes
                        // part. A part with no digits defaults to 1 time and 0 minutes
                        // respectively.
                        String[] split = type.split(",");
                        String timesStr = StringUtils.getNumber(split[0]);
                        String minuteStr = StringUtils.getNumber(split[1]);
                        int times = Integer.parseInt(TextUtils.isEmpty(timesStr) ? "1" : timesStr);
                        int minutes = Integer.parseInt(TextUtils.isEmpty(minuteStr) ? "0" : minuteStr);
                        birthdayJiNianRiRequestBean.setCount(times);
                        birthdayJiNianRiRequestBean.setIntercycle(minutes);
                        refreshUI(birthdayJiNianRiRequestBean);
                    }
                });
            }

            // Re-seeds and shows the dialog only when it is not already on screen, so a repeated
            // click does not reset a selection in progress.
            if (!timeTypeDialog.isShowing()) {
                timeTypeDialog.setNormalTime(count, interCycle);
                timeTypeDialog.show();
            }

        } else if (v_id == R.id.rl_more_remind) {
            // Packs the current channels, the ring display name and the total reminder count from
            // getRemindNumber into a RemindBean. Changes come back through getMoreRemind.
            RemindBean remindBean = new RemindBean(birthdayJiNianRiRequestBean.getAppPush(), birthdayJiNianRiRequestBean.getPhone(), birthdayJiNianRiRequestBean.getWeixin(), birthdayJiNianRiRequestBean.getSms(), birthdayJiNianRiRequestBean.getSuperBell(), getRemindNumber(birthdayJiNianRiRequestBean), VoiceUtils.e2c(birthdayJiNianRiRequestBean.getRing()), 2, voiceType);
            MoreRemindBean moreRemindBean = EventMoreRemindUtils.getMoreRemindInfo(2);
            MoreRemindActivity.start(mActivity, remindBean, moreRemindBean, 1);
        } else if (v_id == R.id.ei_beginning) {
            // Passes the current beginning string and select type "4"; getPerRemind accepts only
            // results carrying that same "4".
            PreRemindDialog preRemindDialog = new PreRemindDialog(mActivity, birthdayJiNianRiRequestBean.getBeginning(), "4", false, -1L);
            preRemindDialog.show();
        } else if (v_id == R.id.ei_ring) {
            // The event type is worked out only when a name exists; otherwise an empty string is
            // passed. The phone flag is passed as a boolean, true only when it equals 1.
            String eventType = "";
            if (!TextUtils.isEmpty(birthdayJiNianRiRequestBean.getIntroduce())) {
                eventType = BirthdayUtils.getBirthdayOrAnniver(birthdayJiNianRiRequestBean);
            }
            VoiceActivity.startAct(getActivity(), birthdayJiNianRiRequestBean.getRing(), 2, eventType, birthdayJiNianRiRequestBean.getSuperBell(), birthdayJiNianRiRequestBean.getVolume(), birthdayJiNianRiRequestBean.getPhone() == 1);
        } else if (v_id == R.id.rl_remark || v_id == R.id.ll_remark_content) {
            // A new dialog each time, prefilled with the remark on screen. On confirm, an empty
            // remark hides the row. The bean always takes the dialog's value, empty or not.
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
                    birthdayJiNianRiRequestBean.setRemark(remark);
                }
            });
            if (!remarkDialog.isShowing()) {
                remarkDialog.show();
            }
        }
    }

    /**
     * Counts the comma-separated pre-remind entries plus the repeat count. For example,
     * "3:1,3:3,3:7" with count 1 gives 3 + 1 = 4. An empty beginning still counts as one entry,
     * because splitting "" returns one element.
     */
    private int getRemindNumber(BirthdayJiNianRiRequestBean anniversaryMedicineRequestBean) {
        String beginning = anniversaryMedicineRequestBean.getBeginning();
        String[] strings = beginning.split(",");
        int remindNumber = 0;
        remindNumber += strings.length;
        remindNumber += anniversaryMedicineRequestBean.getCount();
        return remindNumber;
    }

    /**
     * 接收语音选择类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVoice(RxEvent.RxVoice rxVoice) {
        // Ignores voice results meant for other event types.
        if (rxVoice.mSelectType != 2) {
            return;
        }
        // Stores the ring, super bell and volume, and redraws only the ring row.
        birthdayJiNianRiRequestBean.setRing(rxVoice.eVoice);
        birthdayJiNianRiRequestBean.setSuperBell(rxVoice.superBell);
        birthdayJiNianRiRequestBean.setVolume(rxVoice.volume);
        getRing();
    }

    /**
     * 初始提醒选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPerRemind(RxEvent.PerRemind rxPerRemind) {
        // Ignores pre-remind results not tagged "4", the tag the ei_beginning click passes.
        if (!rxPerRemind.mSelectType.equals("4")) {
            return;
        }
        birthdayJiNianRiRequestBean.setBeginning(rxPerRemind.strPerResult);
        refreshUI(birthdayJiNianRiRequestBean);
    }

    /**
     * 更多提醒选择返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMoreRemind(RxEvent.MoreRemind rxMoreRemind) {
        // Ignores more-remind results meant for other event types.
        if (rxMoreRemind.mSelectType != 2) {
            return;
        }
        // Copies the phone, SMS, WeChat and super-bell choices, then redraws the ring row (which
        // shows super bell) and the channel icons.
        birthdayJiNianRiRequestBean.setPhone(rxMoreRemind.phone);
        birthdayJiNianRiRequestBean.setSms(rxMoreRemind.sms);
        birthdayJiNianRiRequestBean.setWeixin(rxMoreRemind.weixin);
        birthdayJiNianRiRequestBean.setSuperBell(rxMoreRemind.superBell);
        getRing();
        getMoreType();
    }

    /**
     * eventbus手机互斥通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void supperBellMobileExclusive(RxEvent.SupperBellMobileExclusive rxSupperBellEvent) {
        // Has no type filter: every such event clears the phone channel and redraws the channel
        // icons.
        birthdayJiNianRiRequestBean.setPhone(0);
        getMoreType();
    }

    //获取手机响铃
    private void getRing() {
        // Shows the display name of the stored ring code, then lets setTextSeparator rewrite the
        // same right view using the super-bell value.
        eiRing.setTvRight(VoiceUtils.e2c(birthdayJiNianRiRequestBean.getRing()));
        com.elrolia.basic.utils.text.TextUtils.setTextSeparator(eiRing.getRightView(), VoiceUtils.e2c(birthdayJiNianRiRequestBean.getRing()), birthdayJiNianRiRequestBean.getSuperBell());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIcon(RxEvent.EventIcon eventIcon) {
        // Handles results from IconListActivity only when selectType is 2. The icon type is stored
        // before the branch, so a type outside 0 to 3 changes the type but nothing else.
        LogUtils.i("eventIcon", eventIcon.toString());
        if (eventIcon.selectType != 2) {
            return;
        }
        birthdayJiNianRiRequestBean.setIconType(eventIcon.type);
        if (eventIcon.type == 0) {
            birthdayJiNianRiRequestBean.setIcon(eventIcon.resourceName);
            birthdayJiNianRiRequestBean.setIconBase64("");
            eiIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, birthdayJiNianRiRequestBean.getIcon()));
        } else if (eventIcon.type == 3 || eventIcon.type == 2) {
            // Custom images are stored twice: as base64 for the request and as the raw source in
            // iconBase64Unencode, which the ei_icon click passes back to the picker.
            birthdayJiNianRiRequestBean.setIcon("");
            birthdayJiNianRiRequestBean.setIconBase64(Utils.imageToBase64ByLocal(eventIcon.resource));
            birthdayJiNianRiRequestBean.setIconBase64Unencode(eventIcon.resource);
            ImageGlideUtils.showBorderRoundImage(eiIcon.getContext(), eventIcon.resource, eiIcon, R.color.color_0D333333);
        } else if (eventIcon.type == 1) {
            // Zodiac icon type: the icon name is derived from the zodiac of the current beginTime
            // at the moment of selection.
            String icon = IconUtil.getChineseZodiacIconResStr(TimeUtils.getChineseZodiac(birthdayJiNianRiRequestBean.getBeginTime(), TimeUtils.TIME_FORMAT11));
            birthdayJiNianRiRequestBean.setIcon(icon);
            birthdayJiNianRiRequestBean.setIconBase64("");
            eiIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, birthdayJiNianRiRequestBean.getIcon()));
        }
    }
}
