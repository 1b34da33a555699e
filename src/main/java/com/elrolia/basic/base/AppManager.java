/*
 * Tracks the app's open BaseActivity instances in one static stack and finishes them one at a
 * time, by class, or in groups. addActivity pushes onto the end, so the last element is the top
 * screen that currentActivity, getCurrentActivity and getContext report. Group closes first
 * collect their matches into a second stack and call removeAll after the loop, which keeps the
 * loop's indices and iterator valid. Several closes run inside a Flowable subscribed on the
 * main-thread scheduler, so their work happens on the UI thread. Methods that read activityStack
 * without a null check require addActivity to have run first.
 */
package com.elrolia.basic.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.elrolia.basic.constants.PublicConstants;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.reactivestreams.Subscriber;

/**
 * activity管理器
 */

public class AppManager {
    /**
     * Created lazily by getAppManager and shared by every caller.
     */
    private static AppManager instance;
    /**
     * Static, so it is shared by all callers. The oldest activity sits at index 0 and the newest
     * at the end; the stack stays null until the first addActivity.
     */
    private volatile static Stack<BaseActivity> activityStack;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Creates the stack on first use, then appends, making this activity the new top.
     */
    public void addActivity(BaseActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * Vector.lastElement throws NoSuchElementException on an empty stack; getCurrentActivity is
     * the variant that returns null instead.
     */
    public Activity currentActivity() {
        return activityStack.lastElement();
    }

    public void finishActivity() {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * Removes before finishing. finish is skipped if the activity is already finishing, so it is
     * never requested twice.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) activity.finish();
        }
    }

    /**
     * Keeps the lowest (oldest) instance of the given activity's class and calls superFinish on
     * every later one. With a stack of Main, Detail1, List, Detail2 and any Detail passed in,
     * Detail2 is closed and Detail1 stays. The argument only supplies the class, so it can be one
     * of those closed.
     */
    public synchronized void finishSingleActivity(final Activity activity) {
        // The body runs in subscribeActual once subscribe fires on the main-thread scheduler; it
        // never emits to s.
        Flowable.fromPublisher(new Flowable<Object>() {
            @Override
            protected void subscribeActual(Subscriber<? super Object> s) {
                if (activity == null) return;

                BaseActivity tmpActivity = null;

                Stack others = new Stack();

                for (int i = 0, size = activityStack.size(); i < size; i++) {
                    if (activityStack.get(i) != null && activityStack.get(i).getClass().getName().equals(activity.getClass().getName())) {
                        if (tmpActivity == null) {
                            tmpActivity = activityStack.get(i);
                        } else {
                            others.add(activityStack.get(i));
                            activityStack.get(i).superFinish();
                        }
                    }
                }
                activityStack.removeAll(others);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Returns the activity directly beneath the given one. The result is null when that activity
     * is at index 0 or not in the stack.
     */
    public BaseActivity getLastActivity(Activity activity) {
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i).equals(activity) && i > 0) {
                return activityStack.get(i - 1);
            }
        }
        return null;
    }

    /**
     * Finishes every non-null activity that is not already finishing, then empties the stack; the
     * stack object itself stays.
     */
    public void finishAllActivity() {
        for (BaseActivity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) activity.finish();
        }
        activityStack.clear();
    }

    /**
     * Keeps only entries whose class name exactly equals the main screen's name. Every other entry
     * is finished, even one already finishing.
     */
    public void finishAllActivityUnlessMain() {
        Stack others = new Stack();
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (activityStack.get(i) != null
                    && !activityStack.get(i).getClass().getName().equals("cn.mc.mcxt.main.MainActivity")/*主界面*/) {
                activityStack.get(i).finish();
                others.add(activityStack.get(i));
            }
        }
        activityStack.removeAll(others);
    }

    /**
     * @param eventType
     * @Description 关闭当前页面并记录要跳转的模块
     */
    public void finishAllActivityUnlessMainToEvent(int eventType) {
        // Acts only when a top activity exists; it is removed, finished, and the pending event
        // recorded.
        BaseActivity activityToFinish = getCurrentActivity();
        if (activityToFinish != null) {
            if (activityToFinish == null) {
                return;
            }
            activityStack.remove(activityToFinish);
            activityToFinish.finish();

            // Stores the target module in PublicConstants for later readers. This happens only
            // when an activity was actually closed.
            PublicConstants.eventType = eventType;
            PublicConstants.toEvent = true;
        }
    }

    /**
     * Finishes everything, asks ActivityManager to kill this package's background processes, then
     * ends the VM. An exception at any step skips the remaining steps without being reported.
     */
    @SuppressLint("MissingPermission")
    public void AppExit(Context context) {
        try {
            finishAllActivity();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
        }
    }

    /**
     * 是否退出应用
     *
     * @return true 应用已经退出
     */
    public boolean isAppExit() {
        // Also true before any activity has been registered.
        return activityStack == null || activityStack.isEmpty();
    }

    /**
     * 获取当前页面栈中顶部的Activity
     */
    public BaseActivity getCurrentActivity() {
        if (activityStack != null && activityStack.size() > 0)
            return activityStack.lastElement();
        else
            return null;
    }

    /**
     * 获取正确的Context对象，且不用强转
     */
    public Context getContext() {
        Context mContext = getCurrentActivity();
        if (mContext == null) {
            mContext = Utils.getContext();
        }
        return mContext;
    }

    /**
     * 判断当前页面栈中是否存在某个Activity
     *
     * @param actName Activity的类全名
     * @return true: 存在
     */
    public boolean isContains(String actName) {
        // Requires an exact class-name match; the loop keeps scanning after a hit but the result
        // is the same.
        if (ListUtils.isEmpty(activityStack))
            return false;
        boolean isCon = false;
        for (Activity activity : activityStack) {
            if (activity.getClass().getName().equals(actName))
                isCon = true;
        }
        return isCon;
    }

    /**
     * Null-safe form of finishActivity(Activity): it does nothing when the activity or the stack
     * is null.
     */
    public void finishThisActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) activity.finish();
        }
    }

    /**
     * 结束指定名称的Activity
     *
     * @param className 类全名
     */
    public void finishActivity(String className) {
        // Does nothing when the class cannot be loaded, because the exception is swallowed. Like
        // the Class overload, it closes only the lowest matching instance.
        try {
            Class cls = Class.forName(className);
            Activity activity = getActivity(cls);
            finishThisActivity(activity);
        } catch (Exception e) {
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        Activity activity = getActivity(cls);
        finishThisActivity(activity);
    }

    /**
     * 获取指定类名的Activity
     */
    public Activity getActivity(Class<?> cls) {
        // Searches from the bottom and returns the first exact class-name match. A subclass
        // instance does not match.
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().getName().equals(cls.getName())) {
                    return activity;
                }
            }
        }
        return null;
    }

    //关闭登录相关的页面
    public void finishActivityAboutLogin() {
        // Matches four login-flow screens by substring, so any class name containing one of these
        // strings also matches. Matches already finishing skip superFinish but are still removed.
        Flowable.fromPublisher(new Flowable<Object>() {
            @Override
            protected void subscribeActual(Subscriber<? super Object> s) {
                Stack others = new Stack();
                if (activityStack != null) {
                    for (BaseActivity activity : activityStack) {
                        if (activity.getClass().getName().contains("cn.mc.module.login.ui.FirstInActivity")
                                || activity.getClass().getName().contains("cn.mc.module.login.ui.LoginActivity")
                                || activity.getClass().getName().contains("cn.mc.module.login.ui.LoginByPnAndPswActivity")
                                || activity.getClass().getName().contains("cn.mc.module.login.ui.RegisterAndForgetActivity")
                        ) {
                            if (!activity.isFinishing()) activity.superFinish();
                            others.add(activity);
                        }
                    }
                    activityStack.removeAll(others);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    //关闭登录相关的页面（保留LoginActivity）
    public void finishActivityAboutLoginToLogin() {
        // Same substring matching as finishActivityAboutLogin, but LoginActivity is not in the
        // list. Matches are closed with finish rather than superFinish.
        Flowable.fromPublisher(new Flowable<Object>() {
            @Override
            protected void subscribeActual(Subscriber<? super Object> s) {
                Stack others = new Stack();
                if (activityStack != null) {
                    for (BaseActivity activity : activityStack) {
                        if (activity.getClass().getName().contains("cn.mc.module.login.ui.FirstInActivity")
                                || activity.getClass().getName().contains("cn.mc.module.login.ui.LoginByPnAndPswActivity")
                                || activity.getClass().getName().contains("cn.mc.module.login.ui.RegisterAndForgetActivity")
                        ) {
                            others.add(activity);
                            activity.finish();
                        }
                    }
                    activityStack.removeAll(others);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Walks the whole stack, so the last, topmost match wins; returns null when none contains the
     * main screen's name.
     */
    public Activity getMainActivity() {
        Activity activity = null;
        for (Activity activity1 : activityStack) {
            if (activity1.getClass().getName().contains("cn.mc.mcxt.main.MainActivity")) {
                activity = activity1;
            }
        }
        return activity;
    }

    //关闭除去MainActivity除去LoginActivity的所有页面
    public void finishAllActivityUnlessMainAndLoginActivity() {
        // Exact-name exceptions: only the main screen and LoginActivity stay; every other non-null
        // entry is closed with superFinish.
        Flowable.fromPublisher(new Flowable<Object>() {
            @Override
            protected void subscribeActual(Subscriber<? super Object> s) {
                Stack others = new Stack();
                for (int i = 0, size = activityStack.size(); i < size; i++) {
                    if (activityStack.get(i) != null
                            && !activityStack.get(i).getClass().getName().equals("cn.mc.mcxt.main.MainActivity")/*主界面*/
                            && !activityStack.get(i).getClass().getName().equals("cn.mc.module.login.ui.LoginActivity")) {
                        others.add(activityStack.get(i));
                        activityStack.get(i).superFinish();
                    }
                }
                activityStack.removeAll(others);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }


    /**
     * Returns true when no activity is registered yet. Otherwise it logs each stacked class name
     * and returns false.
     */
    public boolean isAutoLauncher() {
        //false 否是自启动，true：是自启动
        if (ListUtils.isEmpty(activityStack)) {
            LogUtils.a("McApp", " 是自启动");
            return true;
        }
        for (int i = 0; i < activityStack.size(); i++) {
            LogUtils.a("McApp " + activityStack.get(i).getClass().getName());
        }
        LogUtils.a("McApp", " 不是自启动");
        return false;
    }


    /**
     * Returns false with no top activity; otherwise the top BaseActivity answers.
     */
    public boolean isFront() {
        BaseActivity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return false;
        }
        return currentActivity.isFront();
    }

    /**
     * 关闭通知让要倒计时的activity
     */
    public void finishCountDown(String... countDownClassName) {
        // Closes every entry whose class name exactly equals one of the given names. With no names
        // passed, nothing is closed.
        List<String> orderList = Arrays.asList(countDownClassName);
        Stack others = new Stack();
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            BaseActivity activity = activityStack.get(i);
            if (activity == null) continue;
            if (orderList.contains(activity.getClass().getName())) {
                activity.superFinish();
                others.add(activity);
            }
        }
        activityStack.removeAll(others);
    }
}
