/*
 * Decides whether the current screen must show the gesture-password lock, combining a per-member
 * app lock with per-module locks. Module definitions load once from three asset JSON lists:
 * lockable modules, message screens mapped to a module, and screens that never lock. Per-member
 * settings live in SPUtils under keys that end with the member id, while the two pause timestamps
 * use global keys. Callers map a screen to a module id with getModuleId and pass it into
 * getLockStatus, and setModuleLock keeps the cached per-module flags in step with storage.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.lock.LockPage;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.service.UpLoadLockService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分页加锁解锁
 */
public class LockPageUtils {

    /**
     * Results of getLockStatus; this class only ever returns PAGE_UNLOCK, PAGE_LOCK_BY_APP,
     * PAGE_LOCK_BY_MODULE and PAGE_LOCK_BY_MODULE_UNBACK, and getModuleId also returns PAGE_UNLOCK
     * for screens that belong to no module.
     */
    public static final int PAGE_UNLOCK = -1;//分页锁状态为解锁
    public static final int PAGE_LOCK_BY_APP = 0;//分页锁状态为手势密码加锁
    public static final int PAGE_LOCK_BY_MODULE = 1;//分页锁状态由上一级页面进入的加锁
    public static final int PAGE_LOCK_BY_UPDATE_PW = 2; //分页锁状态为修改手势密码加锁
    public static final int PAGE_LOCK_BY_CLOSE_PW = 3;//分页锁状态为关闭手势密码加锁
    public static final int PAGE_LOCK_BY_MODULE_UNBACK = 4;//分页锁状态由上一级页面进入的加锁 60s内没有返回
    /**
     * Single shared instance; the Context given on the first getInstance call is kept for every
     * later member-id lookup, and later calls ignore their argument.
     */
    private static LockPageUtils lockPageUtils;
    private Context context;
    /**
     * 需要加锁的页面
     */
    private List<LockPage> lockPages;
    /**
     * 页面检查消息
     */
    private List<LockPage> moduleMessage;
    private static String TAG = "LockPageUtils";
    /**
     * 公共页面controller
     */
    private List<LockPage> publicPages;

    /**
     * Cached copies of each module's stored lock flag, filled by initLockStatus and read by
     * isLockMoudel on the isHaveLock path of isModuleLock; module ids 0 to 7 and 10 each map to
     * one of these fields.
     */
    private boolean isHealtyModuleLock; // 智能健康是否锁定
    private boolean isAccountModuleLock; //财务是否锁定
    private boolean isBirthModuleLock; // 生日是否锁定
    private boolean isEventModuleLock; // 大事是否锁定
    private boolean isRecordModuleLock; // 随手记是否锁定
    private boolean isRecyclerModuleLock; // 回收站是否锁定
    private boolean isTodoModuleLock; //待办事件是否锁定
    private boolean isMenstrualModuleLock; // 经期是否锁定
    private boolean isNoteModuleLock; // 笔记
    private boolean appIsLock;

    public static LockPageUtils getInstance(Context context) {
        if (lockPageUtils == null) {
            lockPageUtils = new LockPageUtils(context);
        }
        return lockPageUtils;
    }

    /**
     * Seeds the global pause timestamps. An APP_PAUSE_TIME of 0 makes isAppLock report locked
     * straight after start when the app lock is on, while -1 keeps it unlocked. An
     * APP_MODULE_PAUSE_TIME of 0 keeps module timeouts off until a real pause time is stored.
     */
    private LockPageUtils(Context context) {
        this.context = context;
        initPage();
        if (getAppLockStatus()) {
            SPUtils.getInstance().put(LockConstants.APP_PAUSE_TIME, 0L);
        } else {
            SPUtils.getInstance().put(LockConstants.APP_PAUSE_TIME, -1L);
        }

        SPUtils.getInstance().put(LockConstants.APP_MODULE_PAUSE_TIME, 0L);
    }

    private void initPage() {
        // All three lists come from bundled assets; initLockStatus must run after lockPages is
        // set, because it iterates that list.
        lockPages = JSON.parseArray(FileIOUtils.getJsonFromAssets(context, "page_lock.json"), LockPage.class);
        moduleMessage = JSON.parseArray(FileIOUtils.getJsonFromAssets(context, "event_message.json"), LockPage.class);
        publicPages = JSON.parseArray(FileIOUtils.getJsonFromAssets(context, "public_page.json"), LockPage.class);
        initLockStatus();
    }

    /**
     * Re-reads every asset module's flag from storage, so a flag cleared in storage also becomes
     * false here; a field whose id is not in the asset list keeps its old value.
     */
    private void initLockStatus() {
        for (LockPage lockPage : lockPages) {
            boolean isLock = isModuleLocked(lockPage.getPageId());
            if (lockPage.getPageId() == 0) {
                isHealtyModuleLock = isLock;
            } else if (lockPage.getPageId() == 1) {
                isAccountModuleLock = isLock;
            } else if (lockPage.getPageId() == 7) {
                isBirthModuleLock = isLock;
            } else if (lockPage.getPageId() == 6) {
                isEventModuleLock = isLock;
            } else if (lockPage.getPageId() == 5) {
                isRecordModuleLock = isLock;
            } else if (lockPage.getPageId() == 4) {
                isRecyclerModuleLock = isLock;
            } else if (lockPage.getPageId() == 3) {
                isTodoModuleLock = isLock;
            } else if (lockPage.getPageId() == 2) {
                isMenstrualModuleLock = isLock;
            } else if (lockPage.getPageId() == 10) {
                isNoteModuleLock = isLock;
            }
        }
    }

    /**
     * Stored state is a LockPage JSON under APP_MODULE_LOCK + id + member id (id 3 gives the
     * prefix, then "3", then the member id); a missing value or one that parses to null counts as
     * unlocked.
     */
    public boolean isModuleLocked(int move) {
        String lockPageJson = SPUtils.getInstance().getString(LockConstants.APP_MODULE_LOCK + move + LoginInfo.getInstance(context).getMemberId());
        if (TextUtils.isEmpty(lockPageJson)) {
            return false;
        }
        LockPage lockPage = JSON.parseObject(lockPageJson, LockPage.class);
        if (lockPage == null) {
            return false;
        }
        return lockPage.isLock();
    }


    /**
     * Matches on the runtime class name of the given context, so callers pass the Activity itself;
     * returns null when the list is empty or nothing matches.
     */
    public LockPage getModuleMessagePage(Context context) {
        if (ListUtils.isEmpty(moduleMessage)) {
            return null;
        }
        for (LockPage page : moduleMessage) {
            if (page.getActivityName().equals(context.getClass().getName())) {
                return page;
            }
        }
        return null;
    }

    /**
     * Reloads the assets if they were never parsed, then does a linear search by id; returns null
     * for an unknown id.
     */
    public LockPage getLockPage(int pageId) {
        if (lockPages == null) {
            initPage();
        }
        if (ListUtils.isEmpty(lockPages)) {
            return null;
        }
        for (LockPage page : lockPages) {
            if (page.getPageId() == pageId) {
                return page;
            }
        }
        return null;
    }

    /**
     * APP_PAUSE_TIME 0 means lock now and a negative value means never lock; a positive value is
     * the pause timestamp, and the lock applies only after five whole minutes have passed.
     */
    public boolean isAppLock() {
        long appPauseTime = SPUtils.getInstance().getLong(LockConstants.APP_PAUSE_TIME, 0L);
        if (appPauseTime == 0) {
            return true;
        }
        if (appPauseTime < 0) {
            return false;
        }
        // Minutes are floored by integer division: 299,999 ms gives 4 and stays unlocked, 300,000
        // ms gives 5 and locks; a negative difference never locks.
        if ((System.currentTimeMillis() - appPauseTime) > 0 && (System.currentTimeMillis() - appPauseTime) / (60 * 1000) >= 5) { // 5分钟后加锁
            return true;
        }
        return false;
    }


    /**
     * Also stamps APP_MODULE_LOCK_UPDATE_TIME, the same per-member key that setModuleLock updates.
     */
    public void openAppLock(boolean isOpen) {
        SPUtils.getInstance().put(LockConstants.APP_LOCK + LoginInfo.getInstance(context).getMemberId(), isOpen);
        SPUtils.getInstance().put(LockConstants.APP_MODULE_LOCK_UPDATE_TIME + LoginInfo.getInstance(context).getMemberId(), System.currentTimeMillis());
    }

    public boolean getAppLockStatus() {
        return SPUtils.getInstance().getBoolean(LockConstants.APP_LOCK + LoginInfo.getInstance(context).getMemberId(), false);
    }


    /**
     * Three cases. Staying inside the same module, or having no cached lock, needs at least one
     * minute since the module pause time plus a stored lock flag. With isHaveLock set, the cached
     * flag decides immediately with no timeout.
     */
    public boolean isModuleLock(int pageId, int moduleId, boolean isHaveLock) {
        if (pageId == moduleId) {
            if (moduleId == PAGE_UNLOCK) {
                return false;
            }
            long modulePauseTime = SPUtils.getInstance().getLong(LockConstants.APP_MODULE_PAUSE_TIME, 0L);
            // A pause time of 0 or -1 (set by the constructor, setLockPassWord or unModuleLock)
            // disables the timeout path.
            if (modulePauseTime <= 0L){
                return false;
            }
            if ((System.currentTimeMillis() - modulePauseTime) > 0 && (System.currentTimeMillis() - modulePauseTime) / (60 * 1000) >= 1) { // 1分钟后加锁
                // Once the minute has passed, a negative module id other than PAGE_UNLOCK counts
                // as locked without a stored flag.
                if (moduleId >= 0) {
                    String lockPageJson = SPUtils.getInstance().getString(LockConstants.APP_MODULE_LOCK + moduleId + LoginInfo.getInstance(context).getMemberId());
                    if (TextUtils.isEmpty(lockPageJson)) {
                        return false;
                    }
                    LockPage lockPage = JSON.parseObject(lockPageJson, LockPage.class);
                    return lockPage.isLock();
                } else {
                    return true;
                }
            }
            return false;
        }
        // Uses the in-memory flags from initLockStatus and resetModuleLock, not storage, so those
        // must be refreshed after a flag changes.
        if (isHaveLock) {
            if (moduleId == PAGE_UNLOCK) {
                return false;
            }
            if (!isLockMoudel(moduleId)) {
                return false;
            }
            return true;
        }
        long modulePauseTime = SPUtils.getInstance().getLong(LockConstants.APP_MODULE_PAUSE_TIME, 0L);
        if (modulePauseTime <= 0L){
            return false;
        }
        if ((System.currentTimeMillis() - modulePauseTime) > 0 && (System.currentTimeMillis() - modulePauseTime) / (60 * 1000) >= 1) { // 1分钟后加锁
            if (moduleId >= 0) {
                String lockPageJson = SPUtils.getInstance().getString(LockConstants.APP_MODULE_LOCK + moduleId + LoginInfo.getInstance(context).getMemberId());
                if (TextUtils.isEmpty(lockPageJson)) {
                    return false;
                }
                LockPage lockPage = JSON.parseObject(lockPageJson, LockPage.class);
                return lockPage.isLock();
            }
            return true;
        }
        return false;
    }

    /**
     * Same decisions as isModuleLock but with no timeout: ids of 0 or more use the stored flag,
     * PAGE_UNLOCK is false only when it equals pageId, and every other id returns true.
     */
    public boolean isModuleLoaded(int pageId, int moduleId) {

        if (pageId == moduleId) {
            if (moduleId == PAGE_UNLOCK) {
                return false;
            }
            if (moduleId >= 0) {
                String lockPageJson = SPUtils.getInstance().getString(LockConstants.APP_MODULE_LOCK + moduleId + LoginInfo.getInstance(context).getMemberId());
                if (TextUtils.isEmpty(lockPageJson)) {
                    return false;
                }
                LockPage lockPage = JSON.parseObject(lockPageJson, LockPage.class);
                return lockPage.isLock();
            } else {
                return true;
            }
        }
        if (moduleId >= 0) {
            String lockPageJson = SPUtils.getInstance().getString(LockConstants.APP_MODULE_LOCK + moduleId + LoginInfo.getInstance(context).getMemberId());
            if (TextUtils.isEmpty(lockPageJson)) {
                return false;
            }
            LockPage lockPage = JSON.parseObject(lockPageJson, LockPage.class);
            return lockPage.isLock();
        }
        return true;

    }


    /**
     * Changes the flag on the shared asset LockPage object itself, then stores that whole object
     * as JSON, stamps the update time and refreshes the cached flag; an unknown id is only logged.
     */
    public void setModuleLock(int pageId, boolean isLock) {
        LockPage lockPage = getLockPage(pageId);
        if (lockPage == null) {
            LogUtils.i(TAG, "找不到加锁模块");
        } else {
            lockPage.setLock(isLock);
            SPUtils.getInstance().put(LockConstants.APP_MODULE_LOCK + pageId + LoginInfo.getInstance(context).getMemberId(), JSON.toJSONString(lockPage));
            SPUtils.getInstance().put(LockConstants.APP_MODULE_LOCK_UPDATE_TIME + LoginInfo.getInstance(context).getMemberId(), System.currentTimeMillis());
            resetModuleLock(pageId);
        }
    }

    /**
     * getLockStatus reports unlocked for every screen unless this per-member flag is true.
     */
    public void setVertifyHandCode(boolean isVertifyHandCode) {
        SPUtils.getInstance().put(LockConstants.APP_LOCK_VERTIFY_HAND + LoginInfo.getInstance(context).getMemberId(), isVertifyHandCode);
    }

    public boolean isOpenVertifyHandCode() {
        return SPUtils.getInstance().getBoolean(LockConstants.APP_LOCK_VERTIFY_HAND + LoginInfo.getInstance(context).getMemberId(), false);
    }

    /**
     * Returns null when no modules were loaded, and otherwise a list of only the stored pages that
     * are locked, which may be empty.
     */
    public List<LockPage> getLockPages() {
        if (ListUtils.isEmpty(lockPages)) {
            return null;
        }
        List<LockPage> pages = new ArrayList<>(1);
        for (LockPage page : lockPages) {
            String lockPageJson = SPUtils.getInstance().getString(LockConstants.APP_MODULE_LOCK + page.getPageId() + LoginInfo.getInstance(context).getMemberId());
            if (TextUtils.isEmpty(lockPageJson)) {
                continue;
            }
            LockPage lockPage = JSON.parseObject(lockPageJson, LockPage.class);
            if (lockPage == null || !lockPage.isLock()) {
                continue;
            }
            // The tab id is taken from the asset entry rather than from the stored JSON.
            lockPage.setTabId(page.getTabId());
            pages.add(lockPage);
        }
        return pages;
    }

    /**
     * Saving a password sets both pause times to -1, so neither timeout locks until a new pause
     * time is written.
     */
    public void setLockPassWord(String passWord) {
        SPUtils.getInstance().put(LockConstants.APP_LOCK_PASSWORD + LoginInfo.getInstance(context).getMemberId(), passWord);
        SPUtils.getInstance().put(LockConstants.APP_PAUSE_TIME, -1L);
        SPUtils.getInstance().put(LockConstants.APP_MODULE_PAUSE_TIME, -1L);
    }

    public String getLockPassWord() {
        return SPUtils.getInstance().getString(LockConstants.APP_LOCK_PASSWORD + LoginInfo.getInstance(context).getMemberId());
    }

    /**
     * Checks run in this order: logged in, password saved, gesture check on, app lock, then module
     * lock. The app lock wins over any module lock.
     */
    public int getLockStatus(int pageId, int moduleId, boolean isHaveLock) {
        if (!LoginInfo.getInstance(context).isLogin()) { // 未登录直接返回没有锁状态
            return PAGE_UNLOCK;
        }
        // 密码都没有保存直接返回没有锁状态
        if (TextUtils.isEmpty(getLockPassWord())) {
            return PAGE_UNLOCK;
        }
        // 未开启手势验证直接返回没有锁状态
        if (!SPUtils.getInstance().getBoolean(LockConstants.APP_LOCK_VERTIFY_HAND + LoginInfo.getInstance(context).getMemberId(), false)) {
            return PAGE_UNLOCK;
        }

        if (SPUtils.getInstance().getBoolean(LockConstants.APP_LOCK + LoginInfo.getInstance(context).getMemberId(), false) && isAppLock()) {
            return PAGE_LOCK_BY_APP;
        }
        if (isModuleLock(pageId, moduleId, isHaveLock)) {
            long modulePauseTime = SPUtils.getInstance().getLong(LockConstants.APP_MODULE_PAUSE_TIME, 0L);
            // The module lock becomes PAGE_LOCK_BY_MODULE_UNBACK when at least one minute has
            // passed since the stored module pause time, and stays PAGE_LOCK_BY_MODULE otherwise.
            if (modulePauseTime > 0 && (System.currentTimeMillis() - modulePauseTime) > 0 && (System.currentTimeMillis() - modulePauseTime) / (60 * 1000) >= 1) { // 1分钟
                return PAGE_LOCK_BY_MODULE_UNBACK;
            }
            return PAGE_LOCK_BY_MODULE;
        } else {
            return PAGE_UNLOCK;
        }

    }


    /**
     * Clears this member's password and switches, then unlocks every asset module through
     * setModuleLock, which also refreshes the cache. The upload and the NotifyLockEvent follow
     * only after storage is updated.
     */
    public void clearLock() {
        SPUtils.getInstance().put(LockConstants.APP_LOCK_PASSWORD + LoginInfo.getInstance(context).getMemberId(), "");
        SPUtils.getInstance().put(LockConstants.APP_LOCK + LoginInfo.getInstance(context).getMemberId(), false);
        SPUtils.getInstance().put(LockConstants.APP_LOCK_VERTIFY_HAND + LoginInfo.getInstance(context).getMemberId(), false);
        if (!ListUtils.isEmpty(lockPages)) {
            for (LockPage page : lockPages) {
                setModuleLock(page.getPageId(), false);
            }
        }
        UpLoadLockService.getInstance().startUploadLock();
        EventBus.getDefault().post(new RxEvent.NotifyLockEvent());
    }

    public void unModuleLock() {
        // -1 turns off the timeout paths of isModuleLock until a positive pause time is stored
        // again.
        SPUtils.getInstance().put(LockConstants.APP_MODULE_PAUSE_TIME, -1L);
    }

    /**
     * Precedence: a public screen is always PAGE_UNLOCK, then an exact message-screen match gives
     * that page id, then the first lockable module whose package name prefixes the class name.
     */
    public int getModuleId(String activityName) {
        for (LockPage page : publicPages) {
            if (activityName.equals(page.getActivityName())) {
                return PAGE_UNLOCK;
            }
        }
        for (LockPage page : moduleMessage) {
            if (activityName.equals(page.getActivityName())) {
                return page.getPageId();
            }
        }
        for (LockPage page : lockPages) {
            // Matching is by prefix in asset order, so the first matching entry wins; one named
            // message list activity is excluded from prefix matching.
            if (activityName.startsWith(page.getPackageName()) && !activityName.equals("cn.mc.module.event.ui.message.MessageListActivity")) {
                return page.getPageId();
            }
        }
        return PAGE_UNLOCK;
    }

    /**
     * Returns the live asset list, not a copy, so changes by callers affect later lookups.
     */
    public List<LockPage> getIndexPageInfo() {
        return lockPages;
    }

    /**
     * When the id is PAGE_UNLOCK or its stored flag is false, all cached flags are rebuilt from
     * storage; otherwise only that module's cached flag is set to true.
     */
    public void resetModuleLock(int moduleId) {
        if (moduleId == PAGE_UNLOCK) {
            initLockStatus();
            return;
        }
        boolean isModuleLock = isModuleLocked(moduleId);
        if (!isModuleLock) {
            initLockStatus();
            return;
        }
        if (moduleId == 0) {
            isHealtyModuleLock = true;
        } else if (moduleId == 1) {
            isAccountModuleLock = true;
        } else if (moduleId == 7) {
            isBirthModuleLock = true;
        } else if (moduleId == 6) {
            isEventModuleLock = true;
        } else if (moduleId == 5) {
            isRecordModuleLock = true;
        } else if (moduleId == 4) {
            isRecyclerModuleLock = true;
        } else if (moduleId == 3) {
            isTodoModuleLock = true;
        } else if (moduleId == 2) {
            isMenstrualModuleLock = true;
        } else if (moduleId == 10) {
            isNoteModuleLock = true;
        }
    }


    public void resetModuleLock() {
        initLockStatus();
    }


    /**
     * Ids outside the mapped set, including PAGE_UNLOCK, report unlocked.
     */
    private boolean isLockMoudel(int moudleId) {
        if (moudleId == 0) {
            return isHealtyModuleLock;
        } else if (moudleId == 1) {
            return isAccountModuleLock;
        } else if (moudleId == 7) {
            return isBirthModuleLock;
        } else if (moudleId == 6) {
            return isEventModuleLock;
        } else if (moudleId == 5) {
            return isRecordModuleLock;
        } else if (moudleId == 4) {
            return isRecyclerModuleLock;
        } else if (moudleId == 3) {
            return isTodoModuleLock;
        } else if (moudleId == 2) {
            return isMenstrualModuleLock;
        } else if (moudleId == 10) {
            return isNoteModuleLock;
        }
        return false;
    }

}
