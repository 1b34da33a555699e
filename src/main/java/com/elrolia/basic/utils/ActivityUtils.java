package com.elrolia.basic.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ActivityUtils {
    private ActivityUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return whether the activity exists.
     *
     * @param packageName The name of package.
     * @param className   The name of class.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isActivityExists(@NonNull final String packageName,
                                           @NonNull final String className) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        // The activity counts as existing only if all three package manager lookups find it.
        return !(Utils.getContext().getPackageManager().resolveActivity(intent, 0) == null ||
                intent.resolveActivity(Utils.getContext().getPackageManager()) == null ||
                Utils.getContext().getPackageManager().queryIntentActivities(intent, 0).size() == 0);
    }

    /**
     * Start the activity.
     *
     * @param src The source.
     * @param cls The activity class.
     */
    public static void startActivity(@NonNull final Activity src,
                                     @NonNull final Class<?> cls) {
        startActivity(src, null, src.getPackageName(), cls.getName(), null);
    }

    /**
     * Unlike the Activity overloads, this one may receive a non-Activity context; the shared
     * helper then adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(@NonNull final Bundle bundle,
                                     @NonNull final Context context,
                                     @NonNull final Class<?> cls) {
        startActivity(context, bundle, context.getPackageName(), cls.getName(), null);
    }




    /**
     * Start the activity.
     *
     * @param src      The source.
     * @param cls      The activity class.
     * @param enterAnim A resource ID of the animation resource use for the
     *                  incoming activity.  Use 0 for no animation.
     * @param exitAnim  A resource ID of the animation resource use for the
     *                  outgoing activity.  Use 0 for no animation.
     */
    public static void startActivity(@NonNull final Activity src,
                                     @NonNull final Class<?> cls,
                                     @AnimRes final int enterAnim,
                                     @AnimRes final int exitAnim) {
        // enterAnim and exitAnim are accepted but never applied here.
        startActivity(src, null, src.getPackageName(), cls.getName(), null);
    }


    public static void startActivity(@NonNull final Bundle bundle,
                                     @NonNull final Activity src,
                                     @NonNull final Class<?> cls,
                                     @AnimRes final int enterAnim,
                                     @AnimRes final int exitAnim) {
        startActivity(src, bundle, src.getPackageName(), cls.getName(), null);
    }

    /**
     * Start the activity.
     *
     * @param src     The source.
     * @param cls     The activity class.
     * @param options Additional options for how the Activity should be started.
     *                May be null if there are no options.  See {@link android.app.ActivityOptions}
     */
    public static void startActivity(@NonNull final Activity src,
                                     @NonNull final Class<?> cls,
                                     @NonNull final Bundle options) {
        startActivity(src, null, src.getPackageName(), cls.getName(), options);
    }

    public static void startActivity(@NonNull final Bundle bundle,
                                     @NonNull final Activity src,
                                     Class<?> cls,
                                     @NonNull final Bundle options) {
        startActivity(src, bundle, src.getPackageName(), cls.getName(), options);
    }


    /**
     * Start the activity.
     *
     * @param pkg The name of package.
     * @param cls The name of class.
     */
    public static void startActivity(@NonNull final String pkg,
                                     @NonNull final String cls) {
        startActivity(Utils.getContext(), null, pkg, cls, null);
    }

    public static void startActivity(@NonNull final Bundle bundle,
                                     @NonNull final String pkg,
                                     @NonNull final String cls) {
        // The bundle is passed both as extras and as the start options.
        startActivity(Utils.getContext(), bundle, pkg, cls, bundle);
    }

    /**
     * Start the activity.
     *
     * @param pkg     The name of package.
     * @param cls     The name of class.
     * @param options Additional options for how the Activity should be started.
     *                May be null if there are no options.  See {@link android.app.ActivityOptions}
     */
    public static void startActivity(@NonNull final String pkg,
                                     @NonNull final String cls,
                                     @NonNull final Bundle options) {
        startActivity(Utils.getContext(), null, pkg, cls, options);
    }

    public static void startActivity(@NonNull final Bundle bundle,
                                     @NonNull final String pkg,
                                     @NonNull final String cls,
                                     @NonNull final Bundle options) {
        startActivity(Utils.getContext(), bundle, pkg, cls, options);
    }


    /**
     * Every overload ends here with an explicit component and the VIEW action. A context that is
     * not an Activity needs NEW_TASK, or the platform refuses the start.
     */
    private static void startActivity(final Context context,
                                      final Bundle bundle,
                                      final String pkg,
                                      final String cls,
                                      final Bundle options) {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setComponent(new ComponentName(pkg, cls));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Options are passed only on API 16 and above, where startActivity(Intent, Bundle) exists;
        // below that they are dropped.
        if (options != null && Build.VERSION.SDK_INT >= 16) {
            context.startActivity(intent, options);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Return the launcher activity's name.
     *
     * @param pkg The name of package.
     * @return the launcher activity's name
     */
    public static String getLauncherActivity(@NonNull final String pkg) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> info = Utils.getContext().getPackageManager()
                .queryIntentActivities(intent, 0);
        for (ResolveInfo aInfo : info) {
            if (aInfo.activityInfo.packageName.equals(pkg)) {
                return aInfo.activityInfo.name;
            }
        }
        // When no launcher activity matches, this returns the string "no " plus the package name
        // rather than null, so callers must check for that prefix.
        return "no " + pkg;
    }

    /**
     * Return the top activity.
     *
     * @return the top activity
     */
    public static Activity getTopActivity() {
        // Reads the framework's private activity records through reflection. Any failure is
        // printed and turns into a null return.
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread")
                    .invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities;
            // The activity record map is a HashMap before API 19 and an ArrayMap from 19 on.
            if (Build.VERSION.SDK_INT < 19) {
                activities = (HashMap) activitiesField.get(activityThread);
            } else {
                activities = (ArrayMap) activitiesField.get(activityThread);
            }
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                // Returns the first record that is not paused. If several are unpaused, map order
                // decides which one comes back.
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断activity是否位于本应用的栈顶
     */
    public static boolean isClsRunning(Context cxt, Class<?> c1) {
        ActivityManager manager = (ActivityManager) cxt
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Calls get(0) on the result without a size check, so an empty task list throws instead of
        // returning false.
        ActivityManager.RunningTaskInfo info = manager.getRunningTasks(1).get(0);
        if (info != null) {
            if (TextUtils.equals(info.topActivity.getPackageName(),
                    cxt.getPackageName())
                    && TextUtils.equals(info.topActivity.getClassName(),
                    c1.getName())) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }
}
