/*
 * Edits an existing event passed in as JSON, showing one of three form fragments chosen by the
 * event's type (1 birthday, 2 anniversary, anything else an ordinary reminder) and saving it
 * through the view model. create reads the intent, binds the views, opens a fragment transaction,
 * then fills and commits it before observing the view model. Saving validates the fragment on
 * screen, takes its request bean and hands it to the view model. Two RxLiveData streams report
 * progress and results: success posts EventBus notifications, stores the returned ring under
 * "event_voice" and closes the screen, while failure re-enables the save button.
 */
package cn.mc.module.event.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.utils.OnMultiClickListener;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.kpswitch.util.KeyboardUtil;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class EventEditActivity extends BaseAacActivity<EventListViewModel> {
    private EventImportFragment importFragment;//普通事件fg
    private EventAnniverFragment anniverFragment;//纪念日fg
    private EventBirthdayFragment birthdayFragment;//生日fg
    private FragmentManager fragmentManager;//fg管理
    private FragmentTransaction fragmentTransaction;
    /**
     * Birthday and anniversary forms share this bean type, and both go through saveBirthdayEvent.
     */
    private BirthdayJiNianRiRequestBean birthdayRequestBean,jiNianRiRequestBean;//生日和纪念日 请求
    private String contentJson, mcId;
    private TextView tvCancel, tvSave, tvTitle;
    private EventResult eventResult;
    private EventRemindRequest mEventRemindRequest;//普通事件 请求
    private boolean isOverEvent = false;//是否过期事件
    /**
     * Set to this instance in initUI and cleared in finish, so it holds the screen only between
     * those two calls.
     */
    public static Activity mEventEditActivity;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_edit;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Order matters: initUI and initDate read eventResult, which initIntent sets, and initDate
        // uses the transaction that initFragment opens.
        initIntent();
        initUI();
        initFragment();
        initDate();
        addObserver();
    }

    private void initIntent() {
        contentJson = getIntent().getStringExtra("content");
        mcId = getIntent().getStringExtra("mcId");
        isOverEvent = getIntent().getBooleanExtra("isOverEvent", false);
        // Gson returns null for a null or empty "content" extra; initUI and initDate then return
        // early.
        eventResult = new Gson().fromJson(contentJson, EventResult.class);
    }

    private void initUI() {
        mEventEditActivity = this;
        tvCancel = findViewById(R.id.tv_cancel);
        tvSave = findViewById(R.id.tv_save);
        tvTitle = findViewById(R.id.tv_title);
        // Styled before the null check, but the click listeners below are attached only when
        // eventResult exists, so with no content neither button responds.
        setRightButtonNewStyle(tvSave);
        if (eventResult == null) {
            return;
        }
        // The same type test appears in initDate and getCurrentShowEvent; for example type 2 gives
        // "纪念日" here and the anniversary fragment there, while 0 or 3 both fall to the reminder
        // branch.
        if (eventResult.type == 1) {
            tvTitle.setText("生日");
        } else if (eventResult.type == 2) {
            tvTitle.setText("纪念日");
        } else {
            tvTitle.setText("事件提醒");
        }

        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Disabled until the save finishes; every failure path, validation errors included,
                // re-enables it, success closes the screen.
                tvSave.setClickable(false);
                getCurrentShowEvent();
            }
        });

        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Utils.hideSoftKeyboard(EventEditActivity.this);
                finish();
            }
        });

    }


    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // Begun here but committed only in initDate, so with a null eventResult it is never
        // committed.
        fragmentTransaction = fragmentManager.beginTransaction();
    }


    private void initDate() {
        if (eventResult == null) {
            return;
        }
        // Only the field for the chosen type is assigned; getCurrentShowEvent reads that same
        // field by the same type test, so the two branch sets must stay in step.
        if (eventResult.type == 1) {
            birthdayFragment = EventBirthdayFragment.newInstance();
            // The fragment is filled with the parsed event before it is added, so it can show the
            // stored values once its view is built.
            birthdayFragment.setBirthdayDate(eventResult);
            fragmentTransaction.replace(R.id.fl_content, birthdayFragment);
        } else if (eventResult.type == 2) {
            anniverFragment = EventAnniverFragment.newInstance();
            anniverFragment.setAnniverDate(eventResult);
            fragmentTransaction.replace(R.id.fl_content, anniverFragment);
        } else {
            importFragment = EventImportFragment.newInstance();
            importFragment.setImportDate(eventResult);
            fragmentTransaction.replace(R.id.fl_content, importFragment);
        }
        fragmentTransaction.commit();
    }


    /**
     * Validates the current form and saves only if it passes. If checkCreateInput returns false
     * the save button is made clickable again.
     */
    private void getCurrentShowEvent() {
        if (eventResult.type == 1) {//生日
            if (birthdayFragment.checkCreateInput(false)) {
                saveEventBirthday();
            } else {
                tvSave.setClickable(true);
            }
        } else if (eventResult.type == 2) {//纪念日
            if (anniverFragment.checkCreateInput(false)) {
                saveEventAnniver();
            } else {
                tvSave.setClickable(true);
            }
        } else {//普通事件
            if (importFragment.checkCreateInput(false))
                saveEventImport();
            else
                tvSave.setClickable(true);
        }
    }

    /**
     * Shared by both save streams: start shows the progress dialog, complete closes it, and error
     * also closes it, re-enables the save button and logs the message.
     */
    private void rxLiveData(RxLiveData.State state) {
        if (state.isStart())
            showDialog(false);
        else if (state.isComplete())
            closeDialog();
        else if (state.isError()) {
            closeDialog();
            tvSave.setClickable(true);
            LogUtils.e(state.throwable.getMessage());
        }
    }

    private void addObserver() {
        mViewmodel.mSaveRxLiveData
                .observeState(this, new Observer<RxLiveData.State>() {
                    @Override
                    public void onChanged(@Nullable RxLiveData.State state) {
                        rxLiveData(state);
                    }
                })
                .observeData(this, new Observer<BaseResultBean<EventResult>>() {
                    @Override
                    public void onChanged(@Nullable BaseResultBean<EventResult> baseResultBean) {
                        // A null result is ignored; on error the state observer has already
                        // re-enabled the button.
                        if (baseResultBean != null) {
                            if (baseResultBean.isSuccess()) {
                                // Four notifications follow; the two list events carry category 0
                                // and the saved id from the server's response.
                                EventBus.getDefault().post(new RxEvent.HomeByIdEvent("21"));
                                // The whole response is serialized to JSON with fastjson and sent
                                // together with the mcId from the intent.
                                EventBus.getDefault().post(new RxEvent.McSmartEdit(JSON.toJSONString(baseResultBean),mcId,1));
                                EventBus.getDefault().post(new RxEvent.EventList(0, baseResultBean.getData().id, 0));
                                EventBus.getDefault().post(new RxEvent.EventMcList(0, baseResultBean.getData().id));
                                // The ring value of the saved event replaces the stored
                                // "event_voice" preference before the screen closes.
                                SPUtils.getInstance().put("event_voice", baseResultBean.getData().ring);
                                finish();
                            } else {
                                // The server's message is shown and the button re-enabled so the
                                // user can correct and retry.
                                ToastUtils.showShort(baseResultBean.getMessage());
                                tvSave.setClickable(true);
                            }
                        }
                    }
                });
        mViewmodel.saveBirthdayEventRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                rxLiveData(state);
            }
        })
        .observeData(this, new Observer<BaseResultBean<EventResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventResult> baseResultBean) {
                if (baseResultBean != null) {
                    if (baseResultBean.isSuccess()) {
                        // The two branches differ only in the category given to EventList and
                        // EventMcList: 1 when the saved event's type is 1, otherwise 2;
                        // HomeByIdEvent uses "22" in both.
                        if (baseResultBean.getData().type == 1) {
                            EventBus.getDefault().post(new RxEvent.HomeByIdEvent("22"));
                            EventBus.getDefault().post(new RxEvent.McSmartEdit(JSON.toJSONString(baseResultBean),mcId,1));
                            EventBus.getDefault().post(new RxEvent.EventList(1, baseResultBean.getData().id, 0));
                            EventBus.getDefault().post(new RxEvent.EventMcList(1, baseResultBean.getData().id));
                            SPUtils.getInstance().put("event_voice", baseResultBean.getData().ring);
                        } else {
                            EventBus.getDefault().post(new RxEvent.HomeByIdEvent("22"));
                            EventBus.getDefault().post(new RxEvent.McSmartEdit(JSON.toJSONString(baseResultBean),mcId,1));
                            EventBus.getDefault().post(new RxEvent.EventList(2, baseResultBean.getData().id, 0));
                            EventBus.getDefault().post(new RxEvent.EventMcList(2, baseResultBean.getData().id));
                            SPUtils.getInstance().put("event_voice", baseResultBean.getData().ring);
                        }
                        // finish runs after either branch, so any successful birthday or
                        // anniversary save closes the screen.
                        finish();
                    } else {
                        ToastUtils.showShort(baseResultBean.getMessage());
                        tvSave.setClickable(true);
                    }
                }
            }
        });
    }

    //普通事件
    private void saveEventImport() {
        // Called only after checkCreateInput passed, so the request reflects validated input.
        mEventRemindRequest = importFragment.getmEventRemindRequest();
        mViewmodel.getSaveEvent(mEventRemindRequest);
    }

    //生日
    private void saveEventBirthday() {
        birthdayRequestBean = birthdayFragment.getBirthdayJiNianRiRequestBean();
        mViewmodel.saveBirthdayEvent(birthdayRequestBean);
    }

    //纪念日
    private void saveEventAnniver() {
        jiNianRiRequestBean = anniverFragment.getBirthdayJiNianRiRequestBean();
        // Anniversaries use the same view-model call as birthdays; the response's type then
        // selects category 2 in the observer.
        mViewmodel.saveBirthdayEvent(jiNianRiRequestBean);
    }

    @Override
    public void finish() {
        // Cleanup runs after super.finish: the keyboard is hidden, the exit animation plays with
        // no enter animation, and the static reference is released.
        super.finish();
        hideKeyboard();
        AnimatorUtils.playActivityAnimator(this,0,R.anim.out_push_activity);
        mEventEditActivity = null;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // getCurrentFocus returns null when no view has focus, in which case there is no keyboard
        // to hide.
        View view = this.getCurrentFocus();
        if (view != null) {
            KeyboardUtil.hideKeyboard(view);
        }
    }

}
