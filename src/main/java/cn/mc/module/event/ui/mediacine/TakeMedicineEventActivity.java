/*
 * Edits a take-medicine reminder held in one TakeMedicineRequestBean and sends it to the view
 * model for saving. The bean comes from the launching intent, or gets defaults when absent, and
 * refreshUi renders it into the event rows. Each row opens another screen or dialog. Its answer
 * arrives through an EventBus subscriber that writes into the same bean and re-renders. Two
 * LiveData observers show the drug-name presets and handle the save result. Where the activity
 * goes after a successful save depends on fromType.
 */
package cn.mc.module.event.ui.mediacine;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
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
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.bean.RemindBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.EmojiExcludeFilter;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.RxLiveData;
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
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.XEditText;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 服药提醒事件
 */
@Deprecated
public class TakeMedicineEventActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> implements View.OnClickListener {
    /**
     * Longest drug name the input accepts; the length filter and the max-length hint in the text
     * watcher both rely on it.
     */
    public static final int EDTINTRODUCE_MAXLENGTH = 64;
    private LinearLayout llayoutRoot;
    private CommonTitlebar title;
    private XEditText edtIntroduce;
    private RecyclerView rvIntroduce;
    private LinearLayout llAddContent;
    private RelativeLayout rlMoreRemind;
    private ImageView ivPhone;
    private ImageView ivMessage;
    private ImageView ivWechat;
    private EventItem eiIcon;
    private EventItem eiRemindTimes;
    private EventItem eiBeginTime;
    private EventItem eiFrequencyPer;
    private EventItem eiRing;
    private EventItem eiPatient;

    /**
     * Mirrors the bean's iconType and is passed back to the icon picker so it opens on the current
     * kind of icon.
     */
    private int type = 0;
    private String resourceName = "";
    /**
     * Chooses where navigation goes after a successful save; read from the intent in
     * initDefaultData and missing values default to 0.
     */
    private int fromType;
    private int voiceType = 3;
    private int frequency = 3;
    /**
     * The single request state that every row, dialog and subscriber reads and writes.
     * initDefaultData replaces this instance, so observers and subscribers must read the field
     * rather than keep an old reference.
     */
    private TakeMedicineRequestBean takeMedicineRequestBean = new TakeMedicineRequestBean();
    private TextView tvMaxLength;

    /**
     * Backing list handed to the adapter below; the preset observer later swaps its contents
     * through replaceData.
     */
    private List<PresetNameListBean.RowsBean> presetNameBeanList = new ArrayList<>();

    private PresetNameBeanAdapter presetNameBeanAdapter = new PresetNameBeanAdapter(R.layout.item_introduce_choose, presetNameBeanList);

    @Override
    protected int getLayoutId() {
        return R.layout.takemedicineevent_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Registration comes before the views and data are set up, so results posted by child
        // screens reach the subscriber methods for the whole life of the activity.
        EventBus.getDefault().register(this);
        // Views must be bound first because initData renders into them through refreshUi.
        initView();
        initData();
        addObserve();
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down decides whether to dismiss the keyboard; both branches still pass
        // every event to super, so normal touch handling is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod(this, v);
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing focus on pause moves it to the root layout, which fires edtIntroduce's focus
        // listener and hides the soft input before another screen shows.
        editTextLoseFocus();
    }

    /**
     * Moves focus away from the drug-name field by letting the root layout take it. The root must
     * be focusable in both modes, or requestFocus does nothing and the field keeps focus.
     */
    private void editTextLoseFocus() {
        //第一：focusable:指当前View可以获取焦点
        llayoutRoot.setFocusable(true);
        //第二：FocusableInTouchMode:指当前View在TouchMode中是否能获取焦点（请注意，是获取焦点）
        llayoutRoot.setFocusableInTouchMode(true);
        //第三：requestFocus()指获取焦点。
        //不过需要注意的是focusable和FocusableInTouchMode需要同时为true时requestFocus才会有用。
        llayoutRoot.requestFocus();
        Utils.hideKeyboard(this, edtIntroduce);
    }

    private void addObserve() {
        // Receives the preset drug names requested by initPreSetName. On success they are sorted,
        // shown in the list and the keyboard is opened. On failure the server message is shown as
        // a toast.
        mViewmodel.getPresetNameEventRxLiveData.observeData(this, new Observer<BaseResultBean<PresetNameListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<PresetNameListBean> presetNameListBeanBaseResultBean) {
                if (presetNameListBeanBaseResultBean != null) {
                    if (presetNameListBeanBaseResultBean.isSuccess()) {
                        List<PresetNameListBean.RowsBean> rows = presetNameListBeanBaseResultBean.getData().getRows();

                        Collections.sort(rows, new PresetNameListBeanComparator());
                        presetNameBeanAdapter.replaceData(rows);
                        //弹出软键盘
                        Utils.keyBoard(edtIntroduce, "open");
                    } else {
                        ToastUtils.showShort(presetNameListBeanBaseResultBean.getMessage());
                    }
                }
            }
        });

        // Tracks the save request. The right title action is disabled on start so a second tap
        // cannot send a duplicate save. It is enabled again on complete or error so the user can
        // retry.
        mViewmodel.saveMedicineEventRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state != null) {
                    if (state.isStart()) {
                        showDialog();
                        title.getTitleRight().setClickable(false);
                        Utils.hideKeyboard(TakeMedicineEventActivity.this, edtIntroduce);
                    } else if (state.isComplete()) {
                        closeDialog();
                        title.getTitleRight().setClickable(true);
                    } else if (state.isError()) {
                        closeDialog();
                        title.getTitleRight().setClickable(true);
                        LogUtils.e(state.throwable.getMessage());
                    }
                }
            }
        }).observeData(this, new Observer<BaseResultBean<EventResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventResult> eventResultBaseResultBaseResultBean) {
                // Re-enabled here too, because the data callback may arrive separately from the
                // complete state.
                title.getTitleRight().setClickable(true);
                if (eventResultBaseResultBaseResultBean != null) {
                    if (eventResultBaseResultBaseResultBean.isSuccess()) {
                        // Stores the chosen ring under "event_voice" after VoiceUtils.c2e converts
                        // it with kind 3, which matches voiceType.
                        SPUtils.getInstance().put("event_voice", VoiceUtils.c2e(takeMedicineRequestBean.getRing(), 3));
                        // fromType 3 and 4 unwind the stack to the main screen with argument 3.
                        // fromType 2 posts two EventList events, with kinds 3 and 4 carrying the
                        // new event id, and then finishes. Every other value just finishes.
                        if (fromType == 3) {
                            AppManager.getAppManager().finishAllActivityUnlessMainToEvent(3);
                        } else if (fromType == 2) {
                            EventBus.getDefault().post(new RxEvent.EventList(3, eventResultBaseResultBaseResultBean.getData().id));
                            EventBus.getDefault().post(new RxEvent.EventList(4, eventResultBaseResultBaseResultBean.getData().id));
                            finish();
                        } else if (fromType == 1 || fromType == 0) {
                            finish();
                        } else if (fromType == 4) {
                            AppManager.getAppManager().finishAllActivityUnlessMainToEvent(3);
                        } else {
                            finish();
                        }
                    } else {
                        ToastUtils.showShort(eventResultBaseResultBaseResultBean.getMessage());
                    }
                }
            }
        });
    }

    private void initView() {
        tvMaxLength = (TextView) findViewById(R.id.tv_max_length);
        llayoutRoot = (LinearLayout) findViewById(R.id.llayout_root);
        // Any touch on the empty background drops focus from the text fields. Returning false lets
        // the touch keep travelling to the usual handlers.
        llayoutRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextLoseFocus();
                return false;
            }
        });

        title = (CommonTitlebar) findViewById(R.id.title);
        llAddContent = (LinearLayout) findViewById(R.id.ll_add_content);
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View action) {
                int viewId = action.getId();
                // Left action leaves the screen; right action validates and submits through save.
                if (viewId == R.id.ll_left) {
                    finishActivity();
                } else if (viewId == R.id.ll_right) {
                    save();
                }
            }
        });

        edtIntroduce = (XEditText) findViewById(R.id.edt_introduce);
        // Caps the drug name at EDTINTRODUCE_MAXLENGTH chars, so the text watcher below sees a
        // length of 64 at most.
        edtIntroduce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(EDTINTRODUCE_MAXLENGTH)});
        edtIntroduce.clearFocus();
        // The field cannot take focus until it is touched, so opening the screen does not focus it
        // and trigger a preset request. The touch listener turns this back on and returns false so
        // the EditText still handles the tap.
        edtIntroduce.setFocusableInTouchMode(false);
        edtIntroduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtIntroduce.setFocusableInTouchMode(true);
                return false;
            }
        });
        rvIntroduce = (RecyclerView) findViewById(R.id.rv_introduce);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvIntroduce.setLayoutManager(linearLayoutManager);
        rvIntroduce.setAdapter(presetNameBeanAdapter);
        // Choosing a preset hides the list and restores the other rows. It writes the text into
        // both the field and the bean, then puts the cursor after the last char.
        presetNameBeanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rvIntroduce.setVisibility(View.GONE);
                llAddContent.setVisibility(View.VISIBLE);
                String text = presetNameBeanAdapter.getItem(position).getText();
                edtIntroduce.setText(text);
                takeMedicineRequestBean.setIntroduce(text);
                edtIntroduce.setSelection(text.length());
            }
        });
        rlMoreRemind = (RelativeLayout) findViewById(R.id.rl_more_remind);
        ivPhone = (ImageView) findViewById(R.id.iv_phone);
        ivMessage = (ImageView) findViewById(R.id.iv_message);
        ivWechat = (ImageView) findViewById(R.id.iv_wechat);
        eiIcon = (EventItem) findViewById(R.id.ei_icon);
        eiRemindTimes = (EventItem) findViewById(R.id.ei_remindTimes);
        eiBeginTime = (EventItem) findViewById(R.id.ei_beginTime);
        eiFrequencyPer = (EventItem) findViewById(R.id.ei_frequency_per);
        eiRing = (EventItem) findViewById(R.id.ei_ring);
        eiPatient = (EventItem) findViewById(R.id.ei_patient);
        // Patient name is limited to 10 chars and emoji are filtered out.
        eiPatient.getTvRight().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new EmojiExcludeFilter()});

        // Losing focus hides the soft input. Gaining focus on an empty or blank-only field loads
        // the preset list, so an existing name is never replaced by suggestions.
        edtIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    Utils.hideSoftInput(TakeMedicineEventActivity.this);
                } else {
                    if (edtIntroduce.getText().toString().trim().length() == 0) {
                        initPreSetName();
                    }
                }
            }
        });
        edtIntroduce.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Length is measured on the field's full text, untrimmed. With the filter at 64,
                // the hint shows only when the field is full.
                Editable editables = edtIntroduce.getText();
                edtIntroduce.removeTextChangedListener(this);
                int nLen = editables.length();
                edtIntroduce.addTextChangedListener(this);
                if (nLen >= EDTINTRODUCE_MAXLENGTH) {
                    tvMaxLength.setVisibility(View.VISIBLE);
                } else {
                    tvMaxLength.setVisibility(View.GONE);
                }
                // Any text, even whitespace, hides the presets and stores the trimmed text. An
                // emptied field reloads presets only while it has focus, so clearing it in code
                // (setText in refreshUi) fires no request.
                if (nLen > 0) {
                    takeMedicineRequestBean.setIntroduce(edtIntroduce.getText().toString().trim());
                    rvIntroduce.setVisibility(View.GONE);
                    llAddContent.setVisibility(View.VISIBLE);
                } else {
                    if (edtIntroduce.getText().toString().trim().length() == 0 && edtIntroduce.hasFocus()) {
                        initPreSetName();
                    }
                }
            }
        });
        eiPatient.getTvRight().addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Keeps the bean's patient in step with every edit, so save and other screens
                // always see the current value.
                takeMedicineRequestBean.setPatient(eiPatient.getTvRightStr());
            }
        });

        eiIcon.setOnClickListener(this);
        eiBeginTime.setOnClickListener(this);
        eiRemindTimes.setOnClickListener(this);
        eiFrequencyPer.setOnClickListener(this);
        rlMoreRemind.setOnClickListener(this);
        eiRing.setOnClickListener(this);
    }

    /**
     * Shows the preset list in place of the add-content rows, then asks the view model for presets
     * of type 4. The result comes back through the observer in addObserve.
     */
    private void initPreSetName() {
        rvIntroduce.setVisibility(View.VISIBLE);
        llAddContent.setVisibility(View.GONE);
        PresetNameEventRequest bean = new PresetNameEventRequest();
        bean.type = 4;
        mViewmodel.getPresetNameEvent(GsonUtils.toJson(bean));
    }

    /**
     * Stops before any request when there is no network, or when the trimmed drug name or patient
     * is empty, showing a toast each time. Only when all three checks pass does it copy the
     * trimmed values into the bean and call saveMedicineEvent.
     */
    private void save() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.toast_no_net));
            return;
        }
        String introduce = edtIntroduce.getText().toString().trim();
        if (TextUtils.isEmpty(introduce)) {
            ToastUtils.showShort("请输入药品名称");
            return;
        }
        String patient = eiPatient.getTvRight().getText().toString().trim();
        if (TextUtils.isEmpty(patient)) {
            ToastUtils.showShort("请输入用药人");
            return;
        }
        takeMedicineRequestBean.setIntroduce(introduce);
        takeMedicineRequestBean.setPatient(patient);
        mViewmodel.saveMedicineEvent(takeMedicineRequestBean);
    }

    /***
     * 提醒次数 每次 一次 固定
     * @param takeMedicineRequestBean
     */
    private int getRemindNumber(TakeMedicineRequestBean takeMedicineRequestBean) {
        // Counts reminders for the more-remind screen. Format "0_" sums the first number of each
        // comma-separated count pair, e.g. "1:0,1:0,1:0" gives 1+1+1 = 3. Format "1_" divides the
        // window length in minutes by the interval after the colon in remindCounts. For
        // "1_08:00-20:00" with "1:120": (1200 − 480) / 120 = 6.
        int result = 0;
        String remindTimes = takeMedicineRequestBean.getRemindTimes();
        String remindCounts = takeMedicineRequestBean.getRemindCounts();
        // Strips the two-char mode prefix. remindTimes must be non-null and at least two chars,
        // because this runs before the mode is checked.
        String temp = remindTimes.substring(2, remindTimes.length());

        if (remindTimes.startsWith("0_")) {
            String[] remindCount = remindCounts.split(",");
            for (String s : remindCount) {
                result = result + Integer.valueOf(s.split(":")[0]);
            }
        } else if (remindTimes.startsWith("1_")) {
            // The interval in minutes must be non-zero, or the integer division below throws.
            int delta = Integer.parseInt(remindCounts.split(":")[1]);
            String[] remindTime = temp.split("-");
            String[] startTime = remindTime[0].split(":");
            String[] endTime = remindTime[1].split(":");
            // An end hour stored past 23 (see getMedicineTime) makes endTotal larger than
            // startTotal, so overnight windows still give a positive count.
            int startTotal = Integer.parseInt(startTime[0]) * 60 + Integer.parseInt(startTime[1]);
            int endTotal = Integer.parseInt(endTime[0]) * 60 + Integer.parseInt(endTime[1]);

            result = (endTotal - startTotal) / delta;
        }
        return result;
    }


    private void initData() {
        initDefaultData();
    }

    public static void start(Activity activity, TakeMedicineRequestBean takeMedicineRequestBean, int fromType) {
        Bundle bundle = new Bundle();
        // The key names here must match the ones initDefaultData reads back.
        bundle.putSerializable("takeMedicineRequestBean", takeMedicineRequestBean);
        bundle.putInt("fromType", fromType);
        Intent intent = new Intent(activity, TakeMedicineEventActivity.class);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(bundle, activity, TakeMedicineEventActivity.class);
        AnimatorUtils.playActivityAnimator(activity, com.elrolia.basic.R.anim.push_up_in, com.elrolia.basic.R.anim.mainactivity_exit);
    }


    private void initDefaultData() {
        // No bean in the intent means a new reminder. The default is fixed times at 7:30, 12:30
        // and 19:30, one dose each, repeating every day, for patient "我", starting at the current
        // time.
        takeMedicineRequestBean = (TakeMedicineRequestBean) getIntent().getSerializableExtra("takeMedicineRequestBean");
        fromType = getIntent().getIntExtra("fromType", 0);
        if (takeMedicineRequestBean == null) {
            takeMedicineRequestBean = new TakeMedicineRequestBean();
            takeMedicineRequestBean.setBeginning("").setCount(0).setEventId(0).setIntercycle(0).setTimes("")
                    .setIconBase64("").setRemindTimes("0_7:30,12:30,19:30")
                    .setRemindCounts("1:0,1:0,1:0").setFrequency(3).setPer(1)
                    .setRing(VoiceUtils.mediacineDefaultVoice)
                    .setPatient("")
                    .setWeixin(0)
                    .setSms(0)
                    .setPhone(0)
                    .setPatient("我")
                    .setIcon("drugicon_01_01")
                    .setIconType(0)
                    .setBeginTime(DateUtil.timeStampToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                    .setAppPush(1);
        }
        // getImg must run before refreshUi. For uploaded icons it moves the base64 data into the
        // icon field that the image loader reads.
        getImg(takeMedicineRequestBean);
        refreshUi(takeMedicineRequestBean);
    }

    /**
     * Icon types 0 and 1 are drawable resource names resolved to an id. Types 2 and 3 move
     * iconBase64 into icon, then clear iconBase64, so the same value is not held in both fields.
     * No other type changes anything.
     */
    private void getImg(TakeMedicineRequestBean takeMedicineRequestBean) {
        if (takeMedicineRequestBean == null) return;
        switch (takeMedicineRequestBean.getIconType()) {
            case 0:
                resourceName = takeMedicineRequestBean.getIcon();
                eiIcon.setIvRight(ResourcesUtils.getDrableId(mActivity, takeMedicineRequestBean.getIcon()));
                break;
            case 1:
                resourceName = takeMedicineRequestBean.getIcon();
                eiIcon.setIvRight(ResourcesUtils.getDrableId(mActivity, takeMedicineRequestBean.getIcon()));
                break;
            case 2:
            case 3:
                // The copy must come before clearing, or the image source is lost.
                takeMedicineRequestBean.setIcon(takeMedicineRequestBean.getIconBase64());
                takeMedicineRequestBean.setIconBase64("");
                ImageGlideUtils.showBorderRoundImage(eiIcon.getIvRight().getContext(), takeMedicineRequestBean.getIcon(), eiIcon.getIvRight(), R.color.color_0D333333);
                break;
        }
    }

    private void refreshUi(TakeMedicineRequestBean takeMedicineRequestBean) {
        type = takeMedicineRequestBean.getIconType();
        // Setting the text triggers the text watcher; the field has no focus at this point, so an
        // empty name does not fetch presets.
        edtIntroduce.setText(takeMedicineRequestBean.getIntroduce());
        showRemindTime(takeMedicineRequestBean);
        // The stored begin time string is turned into a timestamp, then formatted for display by
        // DateUtil.parseDate.
        long date2TimeStamp = DateUtil.date2TimeStamp(takeMedicineRequestBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
        eiBeginTime.setTvRight(DateUtil.parseDate(date2TimeStamp + ""));
        int frequency = takeMedicineRequestBean.getFrequency();
        switch (frequency) {
            // Frequency 3 is every N days: per 1 reads 每天 and per 2 reads 每2天. per must not be
            // null, because comparing it with 1 unboxes it.
            case 3:
                Integer per = takeMedicineRequestBean.getPer();
                if (per == 1) {
                    eiFrequencyPer.setTvRight("每天");
                } else {
                    eiFrequencyPer.setTvRight("每" + per + "天");
                }
                break;
            // Frequency 4 lists weekdays in times. All seven selected reads 每天, otherwise 每个星期
            // followed by the days from WeekUtils. A per other than 1 leaves the row's earlier
            // text in place.
            case 4:
                if (Integer.valueOf(takeMedicineRequestBean.getPer()) == 1) {
                    String times = takeMedicineRequestBean.getTimes();
                    if (times.split(",").length == 7) {
                        eiFrequencyPer.setTvRight("每天");
                    } else {
                        eiFrequencyPer.setTvRight(MessageFormat.format("每个星期{0}", WeekUtils.replaceNumberByStr(times)));
                    }
                }
                break;
        }
        eiPatient.setTvRight(takeMedicineRequestBean.getPatient());
        moreRemaind();
        getRing();
    }

    private void getRing() {
        // The bean holds the ring in the form VoiceUtils.e2c converts for display; the save
        // observer converts it back with c2e before storing it.
        eiRing.setTvRight(VoiceUtils.e2c(takeMedicineRequestBean.getRing()));
    }

    private void moreRemaind() {
        // A non-zero flag marks each channel icon as selected, so the icons match the phone, SMS
        // and WeChat flags in the bean.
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

    @Override
    public void onNoDoubleClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ei_icon) {
            // Uploaded icons (types 2 and 3) give the picker the raw local resource kept in
            // iconBase64Unencode. Resource icons give it their name.
            if (takeMedicineRequestBean.getIconType() == 3 || takeMedicineRequestBean.getIconType() == 2) {
                IconListActivity.startAt(mActivity, 3, type, 3, takeMedicineRequestBean.getIconBase64Unencode());
            } else {
                IconListActivity.startAt(mActivity, 3, type, 3, takeMedicineRequestBean.getIcon());
            }
        } else if (viewId == R.id.ei_remindTimes) {
            // Passes the current times and counts to the editor. The MedicineTime subscriber,
            // getMedicineTime, writes the answer back.
            Bundle bundle = new Bundle();
            bundle.putString("remindTimes", takeMedicineRequestBean.getRemindTimes());
            bundle.putString("remindCounts", takeMedicineRequestBean.getRemindCounts());
            ActivityUtils.startActivity(bundle, this, TimesMedicineActivity.class);
        } else if (viewId == R.id.ei_beginTime) {
            // The current begin time seeds the dialog. A chosen date is formatted back into the
            // bean's pattern and the whole UI is refreshed.
            long date2TimeStamp = DateUtil.date2TimeStamp(takeMedicineRequestBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
            OnLunarDateSetListener onDateTargetSetListener = new OnLunarDateSetListener() {
                @Override
                public void onDateSet(EventDialogOfcsrq view, Date date, boolean isLunar, boolean isLeapMonth, boolean inputedCompleted) {
                    takeMedicineRequestBean.setBeginTime(DateUtil.timeStampToString(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    refreshUi(takeMedicineRequestBean);
                }
            };
            DateSelectorDialog dialogFragment = (DateSelectorDialog) DialogDateBindInterface.getInstance(TakeMedicineEventActivity.this, DialogDateBindInterface.DIALOG_DATE_TARGET, date2TimeStamp, onDateTargetSetListener);
            // getInstance may return null, in which case nothing is shown.
            if (dialogFragment != null)
                dialogFragment.show();
        } else if (viewId == R.id.ei_frequency_per) {
            Bundle bundle = new Bundle();
            RepetitiveMode repetitiveMode;
            // The chosen mode comes back through getRepetitiveMode.
            repetitiveMode = new RepetitiveMode().setFrequency(takeMedicineRequestBean.getFrequency()).setPer(takeMedicineRequestBean.getPer()).setTimes(takeMedicineRequestBean.getTimes());
            bundle.putSerializable("repetitiveMode", repetitiveMode);
            ActivityUtils.startActivity(bundle, this, RepetitiveModeActivity.class);
        } else if (viewId == R.id.rl_more_remind) {
            // Sends the current channel flags, the reminder count from getRemindNumber and the
            // displayed ring; getMoreRemind applies the answer.
            RemindBean remindBean = new RemindBean(takeMedicineRequestBean.getAppPush(), takeMedicineRequestBean.getPhone(), takeMedicineRequestBean.getWeixin(), takeMedicineRequestBean.getSms(), getRemindNumber(takeMedicineRequestBean), VoiceUtils.e2c(takeMedicineRequestBean.getRing()), voiceType);
            MoreRemindActivity.start(mActivity, remindBean);
        } else if (viewId == R.id.ei_ring) {
            VoiceActivity.startAct(mActivity, takeMedicineRequestBean.getRing(), voiceType, "", 0, 80.0);
        }

    }

    @Subscribe
    public void getMoreRemind(RxEvent.MoreRemind moreRemind) {
        // Only events tagged with select type 3 are for this screen; others are ignored so other
        // editors' answers do not change this bean.
        if (moreRemind.mSelectType != 3) return;
        takeMedicineRequestBean.setPhone(moreRemind.phone).setSms(moreRemind.sms).setWeixin(moreRemind.weixin);
        refreshUi(takeMedicineRequestBean);
    }

    @Subscribe
    public void getVoice(RxEvent.RxVoice rxVoice) {
        // Same select-type 3 filter as getMoreRemind; eVoice is stored as is, in the form getRing
        // converts for display.
        if (rxVoice.mSelectType != 3) return;
        takeMedicineRequestBean.setRing(rxVoice.eVoice);
        refreshUi(takeMedicineRequestBean);
    }

    @Subscribe
    public void getMedicineTime(TimesMedicineActivity.MedicineTime timeResult) {
        String remindTimes = timeResult.getRemindTimes();
        // Converts a next-day end back to an hour past 24 before storing, the reverse of
        // showRemindTime. If StringUtils.getNumbers gives 2 for the end hour of "1_22:00-次日2:00",
        // the stored value is "1_22:00-26:00".
        if (timeResult.getRemindTimes().contains("次日")) {
            String[] times = remindTimes.split("-")[1].split(":");
            String hour = (Integer.valueOf(StringUtils.getNumbers(times[0])) + 24) + "";
            String end = hour + ":" + times[1];
            remindTimes = remindTimes.split("-")[0] + "-" + end;
        }
        takeMedicineRequestBean.setRemindTimes(remindTimes).setRemindCounts(timeResult.getRemindCounts());
        refreshUi(takeMedicineRequestBean);

    }


    /**
     * 显示时间
     * 如果是xxx-xxx的，去查一下是否>23，如果是>23点的要处理一下，其他都不处理
     * 时间处理
     */
    private void showRemindTime(TakeMedicineRequestBean bean) {
        // Renders both remind formats. "0_7:30,12:30,19:30" shows 7:30、12:30、19:30. "1_" shows the
        // window on one line and the interval on a second.
        String remindTimes = bean.getRemindTimes();
        String remindCounts = bean.getRemindCounts();
        String temp = remindTimes.substring(2, remindTimes.length());
        if (remindTimes.startsWith("0_")) {
            eiRemindTimes.setTvRight(temp.replace(",", "、"));
        } else if (remindTimes.startsWith("1_")) {

            String[] times = remindTimes.split("-")[1].split(":");
            // An end hour above 23 is shown as 次日 plus the hour minus 24, e.g. 26:00 becomes
            // 次日2:00. Only the display string changes; the bean keeps 26.
            if (Integer.valueOf(StringUtils.getNumbers(times[0])) > 23) {
                String end = "次日" + ((Integer.valueOf(StringUtils.getNumbers(times[0]))) - 24) + ":" + times[1];
                remindTimes = remindTimes.split("-")[0] + "-" + end;
            }

            String temp2 = remindTimes.substring(2, remindTimes.length());
            String remindTime = temp2;
            String remindCount = remindCounts.split(":")[1];
            // The interval after the colon in remindCounts is split into hours and minutes, e.g.
            // "1:90" gives hour 1 and min 30, shown as 每1个小时30分钟. "1:120" gives 每2个小时, and "1:45"
            // gives 45分钟.
            int hour = Integer.parseInt(remindCount) / 60;
            int min = Integer.parseInt(remindCount) - hour * 60;
            eiRemindTimes.getTvRight().setLines(2);
            StringBuilder remindCountStr = new StringBuilder(remindTime + "\n");
            if (hour <= 0) {
                remindCountStr.append(min);
                remindCountStr.append("分钟");
            } else if (min <= 0) {
                remindCountStr.append("每" + hour);
                remindCountStr.append("个小时");
            } else {
                remindCountStr.append("每" + hour);
                remindCountStr.append("个小时");
                remindCountStr.append(min);
                remindCountStr.append("分钟");
            }
            eiRemindTimes.setTvRight(remindCountStr.toString());
        }
    }

    @Subscribe
    public void getRepetitiveMode(RepetitiveMode repetitiveMode) {
        // Copies frequency, per and times as one unit, so refreshUi never mixes an old times value
        // with a new frequency.
        takeMedicineRequestBean.setFrequency(repetitiveMode.getFrequency()).setPer(repetitiveMode.getPer()).setTimes(repetitiveMode.getTimes());
        refreshUi(takeMedicineRequestBean);
    }

    @Subscribe
    public void getIcon(RxEvent.EventIcon eventIcon) {
        LogUtils.i("eventIcon", eventIcon.toString());
        // type and resourceName are always updated. Only types 0, 2 and 3 change the bean's icon
        // fields and the picture; type 1 changes only iconType.
        type = eventIcon.type;
        resourceName = eventIcon.resourceName;
        takeMedicineRequestBean.setIconType(type);
        if (eventIcon.type == 0) {
            // A resource icon clears any earlier upload so only one icon source stays in the bean.
            takeMedicineRequestBean.setIcon(eventIcon.resourceName).setIconBase64("");

            eiIcon.setIvRight(ResourcesUtils.getDrableId(mActivity, takeMedicineRequestBean.getIcon()));

        } else if (eventIcon.type == 3 || eventIcon.type == 2) {
            // An uploaded icon clears the resource name and keeps both the base64 encoding from
            // Utils.imageToBase64ByLocal and the raw resource. The raw resource is what the icon
            // picker receives when the icon row is clicked again.
            takeMedicineRequestBean.setIcon("").setIconBase64(Utils.imageToBase64ByLocal(eventIcon.resource)).setIconBase64Unencode(eventIcon.resource);

            ImageGlideUtils.showBorderRoundImage(eiIcon.getIvRight().getContext(), eventIcon.resource, eiIcon.getIvRight(), R.color.color_0D333333);

        }

    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including those after a save, so each exit plays the push-out
        // animation with no enter animation.
        AnimatorUtils.playActivityAnimator(this, 0, R.anim.out_push_activity);

    }


}
