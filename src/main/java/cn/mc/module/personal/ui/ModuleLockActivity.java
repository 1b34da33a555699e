/*
 * Shows the lockable modules as groups of switches and keeps each switch in step with the
 * per-module lock flags held by LockPageUtils. On create the view model fetches the sort list. The
 * observer fills the outer adapter from the result's "lock" rows and caches them as JSON under the
 * member id. If the fetch fails or returns no rows, it falls back to that cache or to a built-in
 * list. initModuleStatus then ticks every row whose tab id is among the saved lock pages. Switch
 * flips go through checkedListener, which may first ask for verification or a password; EventBus
 * events then finish the change (passwordOpen turns a lock on, refreshLockStatus turns one off,
 * noticeRefreshPassCheck resets the gating flags).
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import cn.mc.module.personal.R;
import cn.mc.module.personal.viewmodel.LockModuleViewModel;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.appwidget.McAppWidgetManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.FindBean;
import com.elrolia.basic.bean.FindRows;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.lock.LockPage;
import com.elrolia.basic.bean.sort.FunctionSortBean;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.ActionBarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModuleLockActivity extends BaseAacActivity<LockModuleViewModel> {
    private RecyclerView moduleList;
    /**
     * Taken from the intent extra. While false and hand verification is on, turning a switch off
     * needs verification first; noticeRefreshPassCheck sets it back to false.
     */
    private boolean isPassCheckPassWord;
    private BaseQuickAdapter<FindRows, BaseViewHolder> mModuleAdaper;
    /**
     * The switch kept on while verification runs, so that refreshLockStatus can uncheck it once
     * the close event arrives.
     */
    private CompoundButton currentButton;
    /**
     * Groups shown by the outer adapter; notityModelSelected and setModuleLock change the lock
     * flags of its FindBean items in place, then notify the adapter.
     */
    private List<FindRows> mFindRows;
    /**
     * Set by refreshLockStatus just before it unchecks currentButton, so that the listener call
     * caused by that uncheck skips the verification branch and clears the lock instead.
     */
    private boolean isComplexClick;
    /**
     * One listener shared by every inner switch; it finds the module from the tab id that convert
     * stores in the switch's tag.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            final int tabId = (int) buttonView.getTag();
            boolean isVertify = SPUtils.getInstance().getBoolean(LockConstants.APP_LOCK_VERTIFY_HAND + LoginInfo.getInstance(ModuleLockActivity.this).getMemberId(), false);
            // Unlocking while hand verification is stored as on for this member, with neither flag
            // set: the switch is forced back on and remembered, and addLock is given the module id
            // mapped from the tab id. The lock only goes off later, through refreshLockStatus.
            if (isVertify && !isPassCheckPassWord && !isComplexClick && !isChecked) {
                int moduleId = LockConstants.pageIdToModuleId(tabId);
                buttonView.setChecked(true);
                currentButton = buttonView;
                addLock(3, moduleId);
            } else {
                // Locking when no lock password exists yet: the switch is reverted and password
                // setup starts with a type mapped from the tab id, for example tab 21 gives 6 and
                // tab 10 gives 0; a tab id not listed keeps -1.
                if (isChecked && TextUtils.isEmpty(LockPageUtils.getInstance(ModuleLockActivity.this).getLockPassWord())) {
                    int vertifyType = -1;
                    if (tabId == 21) {
                        vertifyType = 6;
                    } else if (tabId == 22) {
                        vertifyType = 7;
                    } else if (tabId == 19) {
                        vertifyType = 5;
                    } else if (tabId == 27) {
                        vertifyType = 4;
                    } else if (tabId == 18) {
                        vertifyType = 3;
                    } else if (tabId == 23) {
                        vertifyType = 2;
                    } else if (tabId == 15) {
                        vertifyType = 1;
                    } else if (tabId == 10) {
                        vertifyType = 0;
                    } else if (tabId == 28) {
                        vertifyType = 10;
                    } else if (tabId == 30) {
                        vertifyType = 30;
                    }
                    ((SwitchButton) buttonView).setCheckedNoEvent(false);
                    LockPWSetActivity.startLockPWSetWithCallBack(ModuleLockActivity.this, vertifyType);
                    return;
                }
                // Same tab-id-to-type mapping as above. A tab id not listed changes no lock but
                // still reaches the widget update.
                if (tabId == 21) {
                    LockPageUtils.getInstance(ModuleLockActivity.this).setModuleLock(6, isChecked);
                } else if (tabId == 22) {
                    LockPageUtils.getInstance(ModuleLockActivity.this).setModuleLock(7, isChecked);
                } else if (tabId == 19) {
                    LockPageUtils.getInstance(ModuleLockActivity.this).setModuleLock(5, isChecked);
                } else if (tabId == 27) {
                    LockPageUtils.getInstance(ModuleLockActivity.this).setModuleLock(4, isChecked);
                } else if (tabId == 18) {
                    LockPageUtils.getInstance(ModuleLockActivity.this).setModuleLock(3, isChecked);
                } else if (tabId == 23) {
                    LockPageUtils.getInstance(ModuleLockActivity.this).setModuleLock(2, isChecked);
                } else if (tabId == 15) {
                    LockPageUtils.getInstance(ModuleLockActivity.this).setModuleLock(1, isChecked);
                } else if (tabId == 10) {
                    LockPageUtils.getInstance(ModuleLockActivity.this).setModuleLock(0, isChecked);
                } else if (tabId == 28) {
                    LockPageUtils.getInstance(ModuleLockActivity.this).setModuleLock(10, isChecked);
                } else if (tabId == 30) {
                    LockPageUtils.getInstance(ModuleLockActivity.this).setModuleLock(30, isChecked);
                }
                // Only on unlock, because updateLock may wipe the stored lock data once no app
                // lock and no lock pages remain.
                if (!isChecked) {
                    updateLock();
                }
                // The home-screen widget is refreshed for this tab, with the tab id passed as a
                // string.
                McAppWidgetManager.getInstance().updateWidget(Utils.getContext(), tabId + "");
            }
        }
    };

    /**
     * The flag lets the caller skip the verification step when a switch is turned off.
     */
    public static void startLockModule(Context context, boolean isPassCheckPassWord) {
        Intent intent = new Intent(context, ModuleLockActivity.class);
        intent.putExtra("isPassCheckPassWord", isPassCheckPassWord);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_module_lock;
    }

    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Defaults to true, so a start without the extra never asks for verification on unlock.
        isPassCheckPassWord = getIntent().getBooleanExtra("isPassCheckPassWord", true);
        // initView must run before initData, because initData attaches the adapter to moduleList,
        // which initView looks up.
        initView();
        initData();
        initListener();
        mViewmodel.getModuleSortList();
        addObserver();
    }

    private void initData() {
        // The outer adapter starts with no data; each group row holds a nested RecyclerView whose
        // adapter is rebuilt in convert from that group's items.
        mModuleAdaper = new BaseQuickAdapter<FindRows, BaseViewHolder>(R.layout.item_lock_module_setting, null) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, final FindRows item) {
                RecyclerView rcvLockModule = helper.getView(R.id.rcv_lock_module);
                // Only the first group has no top padding.
                helper.getView(R.id.top_padding).setVisibility(helper.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
                rcvLockModule.setLayoutManager(new LinearLayoutManager(ModuleLockActivity.this));
                // The inner adapter is created again on every bind, so notifyItemChanged or
                // notifyDataSetChanged on the outer adapter redraws the switches from the current
                // lock flags.
                rcvLockModule.setAdapter(new BaseQuickAdapter<FindBean, BaseViewHolder>(R.layout.item_lock_module, item.getList()) {

                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, FindBean item) {
                        ActionBarView moduleLock = helper.getView(R.id.module_lock);
                        View line = helper.getView(R.id.line);
                        moduleLock.setActionTitle(item.getName());
                        moduleLock.getSwitchButton().setChecked(item.isLock());
                        // The tag carries the tab id that checkedListener reads back with an int
                        // cast.
                        moduleLock.getSwitchButton().setTag(item.getTabId());

                        moduleLock.setSwitchMode(checkedListener);
                        // Hides the divider under the last item of each group.
                        line.setVisibility(helper.getLayoutPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
                    }
                });
            }
        };
        moduleList.setLayoutManager(new LinearLayoutManager(this));
        moduleList.setAdapter(mModuleAdaper);
    }

    private void addObserver() {
        // Shows the loading dialog when the request starts; on error it falls back to local data,
        // just as the data observer does on a bad result.
        mViewmodel.findListRxData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state != null) {
                    if (state.isStart()) {
                        showDialog();
                    } else if (state.isError()) {
                        closeDialog();
                        setLocalDataOnError();
                    } else {
                        closeDialog();
                    }
                }

            }
        }).observeData(this, new Observer<BaseResultBean<FunctionSortBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<FunctionSortBean> functionSortBeanBaseResultBean) {
                closeDialog();
                if (functionSortBeanBaseResultBean != null) {
                    // Success needs a non-null payload with a non-empty lock list; any other
                    // non-null result falls back to local data.
                    if (functionSortBeanBaseResultBean.isSuccess() && functionSortBeanBaseResultBean.getData() != null && !ListUtils.isEmpty(functionSortBeanBaseResultBean.getData().lock)) {
                        mFindRows = functionSortBeanBaseResultBean.getData().lock;
                        mModuleAdaper.setNewData(mFindRows);
                        // The cache key joins the constant with the member id, so each member
                        // keeps a separate list.
                        SPUtils.getInstance().put(LockConstants.LOCK_MODULE_CACHE + LoginInfo.getInstance(ModuleLockActivity.this).getMemberId(), JSON.toJSONString(mFindRows));
                        // Runs after setNewData, so the saved lock pages tick the rows that are
                        // now shown.
                        initModuleStatus();
                    } else {
                        setLocalDataOnError();
                    }
                }
            }
        });
    }

    /**
     * Uses the member's cached JSON when present, otherwise a built-in list of three groups whose
     * tab ids are all ones that checkedListener maps. The result is written back to the cache, so
     * after the first fallback the built-in list is what the cache holds.
     */
    private void setLocalDataOnError() {
        String lockList = SPUtils.getInstance().getString(LockConstants.LOCK_MODULE_CACHE + LoginInfo.getInstance(this).getMemberId());
        mFindRows = new ArrayList<>();
        if (TextUtils.isEmpty(lockList)) {
            mFindRows = JSON.parseArray("[\n    {\n        \"groupName\": \"\u63d0\u9192\",\n        \"list\": [\n            {\n                \"tabId\": 21,\n                \"groupName\": \"\u63d0\u9192\",\n                \"name\": \"\u751f\u65e5\u63d0\u9192\",\n                \"id\": 3\n            },\n            {\n                \"tabId\": 10,\n                \"groupName\": \"\u63d0\u9192\",\n                \"name\": \"\u89c4\u5f8b\u751f\u6d3b\",\n                \"id\": 4\n            },\n            {\n                \"tabId\": 18,\n                \"groupName\": \"\u63d0\u9192\",\n                \"name\": \"\u4efb\u52a1\u6e05\u5355\",\n                \"id\": 5\n            },\n            {\n                \"tabId\": 23,\n                \"groupName\": \"\u63d0\u9192\",\n                \"name\": \"\u7ecf\u671f\u7ba1\u5bb6\",\n                \"id\": 6\n            }\n        ]\n    },\n    {\n        \"groupName\": \"\u8bb0\u5f55\",\n        \"list\": [\n            {\n                \"tabId\": 15,\n                \"groupName\": \"\u8bb0\u5f55\",\n                \"name\": \"\u8bb0\u8d26\",\n                \"id\": 7\n            },\n            {\n                \"tabId\": 27,\n                \"groupName\": \"\u8bb0\u5f55\",\n                \"name\": \"\u901f\u8bb0\",\n                \"id\": 8\n            },\n            {\n                \"tabId\": 28,\n                \"groupName\": \"\u8bb0\u5f55\",\n                \"name\": \"\u4fbf\u7b7e\",\n                \"id\": 9\n            },\n            {\n                \"tabId\": 19,\n                \"groupName\": \"\u8bb0\u5f55\",\n                \"name\": \"\u7f8e\u8bb0\",\n                \"id\": 10\n            }\n        ]\n    },\n    {\n        \"groupName\": \"\u516c\u5171\",\n        \"list\": [\n            {\n                \"tabId\": 30,\n                \"groupName\": \"\u516c\u5171\",\n                \"name\": \"\u6d88\u606f\",\n                \"id\": 18\n            }\n        ]\n    }\n]", FindRows.class);
        } else {
            mFindRows = JSON.parseArray(lockList, FindRows.class);
        }
        mModuleAdaper.setNewData(mFindRows);
        SPUtils.getInstance().put(LockConstants.LOCK_MODULE_CACHE + LoginInfo.getInstance(this).getMemberId(), JSON.toJSONString(mFindRows));
        initModuleStatus();
    }

    private void getModuleSort() {
    }

    private void updateLock() {
        // Stored lock data is cleared only when the app lock is off and no lock pages remain.
        // resetModuleLock runs in every case.
        boolean isLock = LockPageUtils.getInstance(this).getAppLockStatus();
        List<LockPage> mList = LockPageUtils.getInstance(this).getLockPages();
        if (!isLock && ListUtils.isEmpty(mList)) {
            LockPageUtils.getInstance(this).clearLock();//清空数据及状态
        }
        LockPageUtils.getInstance(this).resetModuleLock();//重置界面锁的状态
    }

    private void initListener() {

    }

    /**
     * Open type 9 is ignored here. Any other type is locked, its row is ticked and the widget's
     * lock state is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void passwordOpen(RxEvent.PassWordOpen passWordOpen) {
        //非综合锁
        if (passWordOpen.openType != 9) {
            LockPageUtils.getInstance(this).setModuleLock(passWordOpen.openType, true);
            notityModelSelected(passWordOpen.openType);
            McAppWidgetManager.getInstance().updateLockState(passWordOpen.openType);
        }
    }

    /**
     * Maps the page id to a tab id, marks the first matching item, refreshes only that group's
     * row, and stops.
     */
    public void notityModelSelected(int pageId) {
        int tabId = LockConstants.pageIdToModuleId(pageId);
        for (int i = 0; i < mFindRows.size(); i++) {
            for (FindBean item : mFindRows.get(i).getList()) {
                if (item.getTabId() == tabId) {
                    item.setLock(true);
                    mModuleAdaper.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeRefreshPassCheck(RxEvent.NotityRefreshPassCheck notityEvent) {
        // Clears both flags, so the next unlock asks for verification again.
        isPassCheckPassWord = false;
        isComplexClick = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLockStatus(RxEvent.NotifyCloseLockEvent notifyCloseLockEvent) {
        // The flag is set before the uncheck below, so the listener call it triggers clears the
        // lock rather than starting verification again.
        isComplexClick = true;
        LockPageUtils.getInstance(this).setModuleLock(notifyCloseLockEvent.closeType, false);
        currentButton.setChecked(false);
        updateLock();
        // Posted after the local state is updated, so listeners receive it once the lock is
        // already off.
        EventBus.getDefault().post(new RxEvent.NotityPassCheck());
    }

    @Override
    public void lockBack() {
        super.lockBack();
        // Runs onLockFinish after the base class has handled the lock back action.
        onLockFinish();
    }

    private void initView() {
        // The check is needed because EventBus throws when an object that is already registered
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(R.string.module_tips);
        moduleList = findViewById(R.id.lock_module_list);
        addStatusView((LinearLayout) findViewById(R.id.root), R.color.tool_bar_color);
    }

    /**
     * Inserts a view with the given color and the status bar's height as the first child of the
     * root. It returns early if the first child already has the status view id, so repeated calls
     * add at most one.
     */
    @Override
    public void addStatusView(LinearLayout rootView, int color) {
        if (rootView instanceof LinearLayout) {
            if (rootView.getChildAt(0).getId() == com.elrolia.basic.R.id.status_view_id) {
                return;
            }
            View statusView = new View(this);
            statusView.setId(com.elrolia.basic.R.id.status_view_id);
            statusView.setBackgroundColor(getResources().getColor(color));
            rootView.addView(statusView, 0);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = Utils.getStatusBarHeight(this);
            statusView.setLayoutParams(lp);
        }
    }

    /**
     * Only sets locks on, never clears them, and redraws the whole list once after all pages are
     * marked; nothing changes when no lock pages are saved.
     */
    private void initModuleStatus() {
        List<LockPage> pages = LockPageUtils.getInstance(this).getLockPages();
        if (!ListUtils.isEmpty(pages)) {
            for (LockPage page : pages) {
                setModuleLock(page.getTabId());
            }
            mModuleAdaper.notifyDataSetChanged();
        }
    }

    /**
     * Unlike notityModelSelected, marks every item in every group whose tab id matches, and does
     * not notify the adapter.
     */
    private void setModuleLock(int tabId) {
        if (ListUtils.isEmpty(mFindRows)) {
            return;
        }
        for (int i = 0; i < mFindRows.size(); i++) {
            for (FindBean item : mFindRows.get(i).getList()) {
                if (tabId == item.getTabId()) {
                    item.setLock(true);
                }
            }
        }
    }
}
