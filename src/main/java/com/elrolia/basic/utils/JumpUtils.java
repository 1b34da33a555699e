/*
 * Opens screens that live in feature modules this package does not import, by resolving each
 * activity class from its fully qualified name at run time with Class.forName, filling an Intent
 * with extras and handing it to startAt. startAt is the shared launch step: it adds
 * FLAG_ACTIVITY_NEW_TASK when the caller's Context is not an Activity. activityAnimation is called
 * only after a launch and applies the scale transition when the Context is an Activity. A second
 * group of methods calls public methods by name on the host activity or on a theme dialog object
 * through reflection. Failures are caught and printed rather than thrown, so an absent class or
 * method leaves the user where they are; how wide each catch is decides whether launch errors also
 * stay inside.
 */
package com.elrolia.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.bean.AccountSaveRequestBean;
import com.elrolia.basic.bean.IndexBean;
import com.elrolia.basic.bean.LotteryListBean;
import com.elrolia.basic.bean.MoreRemindBean;
import com.elrolia.basic.bean.NewStockListBean;
import com.elrolia.basic.bean.RemindBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.bean.smart.MqttEvent;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.WiFiLocationConstants;
import com.elrolia.basic.custome.ThemeView;
import com.elrolia.basic.data.MenstrualSettingData;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.json.GsonUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * Every member is static and there are no fields, so the only state these methods touch lives in
 * the helpers they call, such as SPUtils, AppManager, Utils.getContext and MenstrualSettingData.
 */
public class JumpUtils {

    /**
     * Opens the calendar screen with no extras. Only ClassNotFoundException is caught, so an
     * exception thrown by startActivity itself, for example when the activity is not declared,
     * reaches the caller.
     */
    public static void toCalendarIndex(Context context) {
        try {
            Class<?> clazz = Class.forName("cn.mc.module.calendar.ui.CalendarActivity");
            Intent intent = new Intent(context, clazz);
            // The new-task flag is set here even for an Activity context; startAt may add the same
            // flag again, which changes nothing because addFlags ORs bits into the existing set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same target as the overload that takes a clientUuid, but without that extra and with the
     * new-task flag forced; both end with the scale transition, which activityAnimation applies
     * only when the context is an Activity.
     */
    public static void toRecycleActivity(Context context) {
        try {
            Class<?> clazz = Class.forName("cn.mc.mcxt.recycle.ui.RecycleMainActivity");
            Intent intent = new Intent(context, clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startAt(context,intent);
            // The transition must follow startAt, because overridePendingTransition affects the
            // activity change that was just requested.
            activityAnimation(context);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Targets the newer recycle screen class; apart from the class name the steps match
     * toRecycleActivity(Context), including the forced new-task flag and the closing transition.
     */
    public static void toNewRecycleActivity(Context context) {
        try {
            Class<?> clazz = Class.forName("cn.mc.mcxt.recycle.ui.NewRecycleMainActivity");
            Intent intent = new Intent(context, clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startAt(context,intent);
            activityAnimation(context);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes clientUuid under the key "clientUuid" and, unlike the one-argument overload, leaves
     * the new-task flag to startAt, so it is set only when context is not an Activity.
     */
    public static void toRecycleActivity(Context context,String clientUuid) {
        try {
            Class<?> clazz = Class.forName("cn.mc.mcxt.recycle.ui.RecycleMainActivity");
            Intent intent = new Intent(context, clazz);
            intent.putExtra("clientUuid",clientUuid);
            startAt(context,intent);
            activityAnimation(context);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }



    /**
     * Sends "times" as a String. The long overload below uses the same key with a long, so the
     * calendar screen has to read the extra with the getter matching the caller it came from; a
     * getter of the other type returns its default value.
     */
    public static void toCalendarIndex(Context context,String times) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.calendar.ui.CalendarActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            intent.putExtra("times", times);
            startAt(context,intent);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }




    /**
     * Same key "times" as the String overload but typed long; toPerpetualCalendarActivity builds
     * an identical intent.
     */
    public static void toCalendarIndex(Context context,long times) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.calendar.ui.CalendarActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            intent.putExtra("times", times);
            startAt(context,intent);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }



    /**
     * putExtra picks its Serializable overload for the Joda DateTime, so the receiver reads it
     * back with getSerializableExtra under "calendarCurrent".
     */
    public static void toCalendarDetail(Context context, DateTime dateTime){
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.calendar.ui.CalendarDetailActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            intent.putExtra("calendarCurrent",dateTime);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches Exception rather than only ClassNotFoundException, so a failed start is printed here
     * instead of reaching the caller.
     */
    public static void toCardManager(Context context){
        try {
            Class<?> mainPageActivityClass = null;
            mainPageActivityClass = Class.forName("com.mc.module.customcard.ui.CustomCardActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the login screen without extras; toForceLoginActivity targets the same class but adds
     * the forced-dialog flag and a message.
     */
    public static void toLoginActivity(Context context) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.login.ui.LoginActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets "isShowForceDialog" to true and carries ExitMessage under the key "ExitMessage", so
     * both reach the login screen in one intent; a plain toLoginActivity launch carries neither
     * key.
     */
    public static void toForceLoginActivity(Context context,String ExitMessage) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.login.ui.LoginActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            intent.putExtra("isShowForceDialog",true);
            intent.putExtra("ExitMessage",ExitMessage);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }



    /**
     * Opens the small-video screen with no extras and the transition; toSmallVideoMainActivity
     * opens the same class with a car-channel flag.
     */
    public static void toSmallVideoActivity(Context context) {
        try {
            Class<?> toSmallVideoActivity = Class.forName("cn.mc.mcxt.video.ui.SmallVideoMainActivity");
            Intent intent = new Intent(context, toSmallVideoActivity);
            startAt(context,intent);
            activityAnimation(context);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the short-video screen with no extras and the transition;
     * toShortVideoMainActivity(Context) builds an identical launch.
     */
    public static void toShortVideoActivity(Context context) {
        try {
            Class<?> toSmallVideoActivity = Class.forName("cn.mc.mcxt.video.ui.ShortVideoMainActivity");
            Intent intent = new Intent(context, toSmallVideoActivity);
            startAt(context,intent);
            activityAnimation(context);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the chat search screen; failures other than an absent class propagate to the caller.
     */
    public static void toChatSearch(Context context) {
        try {
            Class<?> ChatSearchActivity = Class.forName("cn.mc.mcxt.im.ui.ChatSearchActivity");
            Intent intent = new Intent(context, ChatSearchActivity);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the stored phone number from SPUtils at call time and sends it as "register_phone", so
     * the screen gets whatever is saved under KeyConstant.IPHONE at that moment.
     */
    public static void toLoginByPhoneActivity(Context context, boolean isAllowOther) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.login.ui.LoginByPnAndPswActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            intent.putExtra("isAllowOther", isAllowOther);
            intent.putExtra("register_phone", SPUtils.getInstance().getString(KeyConstant.IPHONE));
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }



    /**
     * Same as the two-argument overload plus "isShowDialog"; when the shorter overload is used
     * that key is absent and the receiver sees its default.
     */
    public static void toLoginByPhoneActivity(Context context, boolean isAllowOther,boolean isShowDialog) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.login.ui.LoginByPnAndPswActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            intent.putExtra("isAllowOther", isAllowOther);
            intent.putExtra("isShowDialog", isShowDialog);
            intent.putExtra("register_phone", SPUtils.getInstance().getString(KeyConstant.IPHONE));
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the main activity by class name; startAt adds the new-task flag only when the caller
     * is not an Activity.
     */
    public static void toMainActivity(Context context) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.mcxt.main.MainActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the important-event editor without extras, in contrast to the overload that fills a
     * Bundle for the shorthand path.
     */
    public static void toImportantEventEditActivity(Context context) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.event.ui.important.ImportantEventEditActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a Bundle first and then copies it into the intent with putExtras.
     */
    public static void toImportantEventEditActivity(Context context,String isShortHand) {
        try {
            Bundle bundle = new Bundle();
            // Storing null under "saveEventRequest" makes the key present with no value, so
            // containsKey reports true while getSerializable returns null.
            bundle.putSerializable("saveEventRequest",null);
            // The "strCreate" value is the String "4", not an int, so the receiver must read it
            // with getString.
            bundle.putString("strCreate","4");
            bundle.putString("isShortHand",isShortHand);
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.event.ui.important.ImportantEventEditActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            intent.putExtras(bundle);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the caller's type string unchanged under "first_type" to the first-launch screen.
     */
    public static void toFirstInActivity(Context context,String type) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.login.ui.FirstInActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            intent.putExtra("first_type",type);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the user information screen without extras.
     */
    public static void toUserInfoActivity(Context context) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.personal.ui.UserInfoActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the code under "extra_pc_login_code" and the boolean under "extra_pc_login_is_login";
     * both travel together in one intent.
     */
    public static void toPCLoginActivity(Context context,String key,boolean isLogin) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.personal.ui.PCLoginActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            intent.putExtra("extra_pc_login_code",key);
            intent.putExtra("extra_pc_login_is_login",isLogin);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls context.startActivity directly instead of startAt, so the new-task flag is never added
     * on this path, whatever kind of context is passed.
     */
    public static void toAccountSafeActivity(Context context) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.personal.ui.AccountSafeActivity");
            context.startActivity(new Intent(context, mainPageActivityClass));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like toAccountSafeActivity, starts the activity directly without startAt and without any
     * extras.
     */
    public static void toPersonalSignActivity(Context context) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.personal.ui.PersonalSignActivity");
            context.startActivity(new Intent(context, mainPageActivityClass));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }



    /**
     * Opens the about page with no extras.
     */
    public static void toAboutUsActivity(Context context) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.personal.ui.AboutUsActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the reminder settings screen in the personal module.
     */
    public static void toRemindSetActivity(Context context) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.personal.ui.RemindSetActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the personal module's SettingActivity; toWeatherSetActivity and toFestivalSetActivity
     * target classes with the same simple name in other packages, so only the full name tells them
     * apart.
     */
    public static void toSettingActivity(Context context) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.personal.ui.SettingActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the page address under "strUrl" unchanged; nothing here checks it.
     */
    public static void toHelpActivity(Context context,String url) {
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.personal.ui.HelpActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            intent.putExtra("strUrl", url);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a theme dialog through its constructor taking an Activity and a ThemeView.
     * getDeclaredConstructor finds the constructor at any visibility, but newInstance still fails
     * for a non-public one because accessibility is not changed. On any failure the stack trace is
     * printed, the exception message is shown as a short toast and null is returned, so callers
     * receive either the dialog object or null.
     */
    public static Object openTheme(Activity activity,ThemeView themeView,View view){
        try {
            Class<?> themeDialogClass = Class.forName("cn.mc.module.theme.ui.ThemeDialog");
            Constructor<?> constructor = themeDialogClass.getDeclaredConstructor(
                    Activity.class, ThemeView.class);
            // The returned Object is the instance that updateTheme and setThemeDialog later invoke
            // methods on.
            return constructor.newInstance(activity, themeView);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getLocalizedMessage());
        }
        return null;
    }


    /**
     * Shows a dialog made by openTheme, then hides the host activity's bottom navigation. All
     * steps share one try, so a failure in any step skips the rest; if themeDialog is null,
     * invoking an instance method on it throws and is caught here.
     */
    public static void updateTheme(Object themeDialog,Activity activity,ThemeView themeView,View view){
        try {
            Class<?> ThemeDialog = Class.forName("cn.mc.module.theme.ui.ThemeDialog");
            // getMethod finds only public methods, including inherited ones, and the parameter
            // types must match exactly, with int.class for the primitive parameters.
            Method showThemeDialog = ThemeDialog.getMethod("showThemeDialog", View.class, int.class, int.class, int.class);
            Method createPopup = ThemeDialog.getMethod("createPopup");
            // createPopup runs before showThemeDialog, so the popup is created before it is shown
            // against view.
            Object o1 = createPopup.invoke(themeDialog);
            // The gravity argument is BOTTOM ORed with CENTER_HORIZONTAL, passed with two zero
            // offsets.
            Object invoke = showThemeDialog.invoke(themeDialog, view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            // The hide method is looked up on the runtime class of activity, so only host
            // activities declaring a public hideButtomNavigation(int) respond; any other activity
            // throws NoSuchMethodException, which is caught.
            Method hideButtomNavigation = activity.getClass().getMethod("hideButtomNavigation",int.class);
            int animation = 300;
            Object invokeAnimator = hideButtomNavigation.invoke(activity,animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the host's bottom navigation with the fixed value 300; the two-argument overload
     * forwards a caller-chosen value instead.
     */
    public static void hideBottomMenu(Activity activity){
        try {
            Method hideButtomNavigation = activity.getClass().getMethod("hideButtomNavigation",int.class);
            int animation = 300;
            Object invokeAnimator = hideButtomNavigation.invoke(activity,animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same reflective call as hideBottomMenu(Activity) but forwards the caller's value instead of
     * 300.
     */
    public static void hideBottomMenu(Activity activity,int animation){
        try {
            Method hideButtomNavigation = activity.getClass().getMethod("hideButtomNavigation",int.class);
            Object invokeAnimator = hideButtomNavigation.invoke(activity,animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of hideBottomMenu(Activity): calls the host's public showButtomNavigation(int) with
     * 300. Nothing here checks whether the menu is already shown.
     */
    public static void showBottomMenu(Activity activity){
        try {
            Method showButtomNavigation = activity.getClass().getMethod("showButtomNavigation",int.class);
            int animation = 300;
            Object invokeAnimator = showButtomNavigation.invoke(activity,animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards animation to the host's public hideButtomTranslateNavigationAnim(int); an activity
     * without that method leaves only a printed trace.
     */
    public static void hideTranslateBottomMenuAnim(Activity activity,int animation){
        try {
            Method hideButtomTranslateNavigationAnim = activity.getClass().getMethod("hideButtomTranslateNavigationAnim",int.class);
            hideButtomTranslateNavigationAnim.invoke(activity,animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of hideTranslateBottomMenuAnim, calling showButtomTranslateNavigationAnim(int)
     * on the host.
     */
    public static void showTranslateBottomMenuAnim(Activity activity,int animation){
        try {
            Method showButtomTranslateNavigationAnim = activity.getClass().getMethod("showButtomTranslateNavigationAnim",int.class);
            showButtomTranslateNavigationAnim.invoke(activity,animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Forwards the colour int unchanged to the host's setViewMarginColor(int). The lookup uses
     * int.class, so a host method declared with an Integer parameter would not be found.
     */
    public static void setViewMarginColor(Activity activity,int color){
        try {
            Method setViewMarginColor = activity.getClass().getMethod("setViewMarginColor",int.class);
            setViewMarginColor.invoke(activity,color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The boolean reaches the host's setStatusBarDarkMode(boolean) as given; the lookup uses
     * boolean.class, so a method declared with Boolean would not match.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean isLightMode){
        try {
            Method setStatusBarDarkMode = activity.getClass().getMethod("setStatusBarDarkMode",boolean.class);
            setStatusBarDarkMode.invoke(activity,isLightMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Calls hideTranslateNavigation(int) on the host; this name differs from the
     * hideButtomTranslateNavigationAnim used by hideTranslateBottomMenuAnim, so the two wrappers
     * reach different host methods.
     */
    public static void hideTranslateBottom(Activity activity,int animation){
        try {
            Method hideTranslateNavigation = activity.getClass().getMethod("hideTranslateNavigation",int.class);
            hideTranslateNavigation.invoke(activity,animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Counterpart of hideTranslateBottom, invoking showTranslateNavigation(int) on the host.
     */
    public static void showTranslateBottom(Activity activity,int animation){
        try {
            Method showTranslateNavigation = activity.getClass().getMethod("showTranslateNavigation",int.class);
            showTranslateNavigation.invoke(activity,animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls setTheme05(String) on a dialog object from openTheme. Like openTheme, a failure both
     * prints the trace and shows the exception message as a short toast.
     */
    public static void setThemeDialog(Object object,String themePosition){
        try {

            Class<?> ThemeDialog = Class.forName("cn.mc.module.theme.ui.ThemeDialog");
            Method setTheme05 = ThemeDialog.getMethod("setTheme05", String.class);
            setTheme05.invoke(object,themePosition);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getLocalizedMessage());
        }
    }


    /**
     * Opens the weather module's SettingActivity; toWeatherSettingActivity builds an identical
     * launch.
     */
    public static void toWeatherSetActivity(Context context) {
        try {
            Class<?> SettingActivityClass = Class.forName("cn.mc.module.weather.ui.SettingActivity");
            Intent intent = new Intent(context, SettingActivityClass);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the festival module's SettingActivity, a different class from the personal and weather
     * ones with the same simple name.
     */
    public static void toFestivalSetActivity(Context context) {
        try {
            Class<?> SettingActivityClass = Class.forName("cn.mc.module.festival.ui.SettingActivity");
            Intent intent = new Intent(context, SettingActivityClass);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes lanchType under "LANCHER_TYPE"; the receiver has to use that exact key spelling.
     */
    public static void toLotterySetActivity(Context context,int lanchType) {
        try {
            Class<?> LotterySetActivityClass = Class.forName("cn.mc.module.lottery.ui.LotterySetActivity");
            Intent intent = new Intent(context, LotterySetActivityClass);
            intent.putExtra("LANCHER_TYPE", lanchType);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the new-stock settings screen without extras.
     */
    public static void toNewStockSetActivity(Context context) {
        try {
            Class<?> SettingActivityClass = Class.forName("cn.mc.module.newstock.ui.NewStockSetActivity");
            Intent intent = new Intent(context, SettingActivityClass);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the news settings screen without extras.
     */
    public static void toNewsSetActivity(Context context) {
        try {
            Class<?> SettingActivityClass = Class.forName("cn.mc.module.news.ui.NewsSettingActivity");
            Intent intent = new Intent(context, SettingActivityClass);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the same Bundle as toAddBirthdayAnniversaryActivity: null under
     * "birthdayJiNianRiRequestBean" and fromType 4, so the receiver finds the key present but
     * empty. Only the target class differs.
     */
    public static void toTakeMedicineEventActivity(Context context) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("birthdayJiNianRiRequestBean", null);
            bundle.putInt("fromType", 4);
            Class<?> AddBirthdayAnniversaryActivityClass = Class.forName("cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity");
            Intent intentTo = new Intent(context, AddBirthdayAnniversaryActivityClass);
            intentTo.putExtras(bundle);
            startAt(context,intentTo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null request bean plus fromType 4, then the launch; any Exception is caught, so a failed
     * start stays inside this method.
     */
    public static void toAddBirthdayAnniversaryActivity(Context context) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("birthdayJiNianRiRequestBean", null);
            bundle.putInt("fromType", 4);
            Class<?> AddBirthdayAnniversaryActivityClass = Class.forName("cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity");
            Intent intentTo = new Intent(context, AddBirthdayAnniversaryActivityClass);
            intentTo.putExtras(bundle);
            startAt(context,intentTo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * append Chat Info
     * @param context
     * @param eventId
     * @param info
     */
    public static void toImportantEventDetailActivity(Context context, int eventId, String ... info) {
        // Always adds "is_web_private" true and "fragment_important_type" 0, and forces the
        // new-task flag. Callers passing any info strings must pass at least three, read as
        // detail, content and message id; with one or two the index access throws, the catch
        // prints it and no screen opens.
        try {
            Class<?> ImportantEventDetailActivityClass = Class.forName("cn.mc.module.event.ui.important.ImportantEventDetailActivity");
            Intent intent = new Intent(context, ImportantEventDetailActivityClass);
            intent.putExtra("eventId", eventId);
            intent.putExtra("is_web_private", true);
            intent.putExtra("fragment_important_type", 0);
            // An empty varargs array skips all three chat extras, so a plain call carries only the
            // event id and the fixed flags.
            if(info.length>0){
                intent.putExtra("chat_event_detail", info[0]);
                intent.putExtra("chat_event_content", info[1]);
                intent.putExtra("chat_event_message_id", info[2]);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends isReadFlag and the event type under "type". On failure it also logs a fixed error line
     * through LogUtils besides printing the stack trace.
     */
    public static void toMessageListActivity(Context context,boolean isReadFlag,int eventType) {
        try {
            Class<?> MessageListActivityClass = Class.forName("cn.mc.module.event.ui.message.MessageListActivity");
            Intent intent = new Intent(context, MessageListActivityClass);
            intent.putExtra("isReadFlag", isReadFlag);
            intent.putExtra("type", eventType);
            startAt(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("重要事件打开错误");
        }
    }


    /**
     * Opens the festival details page with no extras; the four-argument overload passes id, date
     * and lunar flag to the same class.
     */
    public static void toFestivalDetailActivity(Context context) {
        try {
            Class<?> SettingActivityClass = Class.forName("cn.mc.module.calendar.ui.FestivalDetailsH5Activity");
            Intent intent = new Intent(context, SettingActivityClass);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes eventid as a String under "eventid", the same key and type used by
     * toBirthdayAnniversaryDetailActivity and toMediacineAcitvity.
     */
    public static void toShareBirthdayActivity(Context context,String eventid) {
        try {
            Class<?> ShareBirthdayActivityClass = Class.forName("cn.mc.module.event.ui.birthday.ShareBirthdayActivity");
            Intent intent = new Intent(context, ShareBirthdayActivityClass);
            intent.putExtra("eventid", eventid);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Converts the int eventid to a String before storing it under "eventid", keeping that key's
     * type the same across the launches that use it.
     */
    public static void toBirthdayAnniversaryDetailActivity(Context context, int eventid, String ... info) {
        try {
            Class<?> BirthdayAnniversaryDetailActivityClass = Class.forName("cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity");
            Intent intent = new Intent(context, BirthdayAnniversaryDetailActivityClass);
            intent.putExtra("eventid", String.valueOf(eventid));
            intent.putExtra("is_web_private", true);

            // Same three-value rule as toImportantEventDetailActivity: any info means at least
            // three strings, otherwise the index access throws and the catch prints it. Unlike
            // that method, this one does not force the new-task flag.
            if(info.length>0){
                intent.putExtra("chat_event_detail", info[0]);
                intent.putExtra("chat_event_content", info[1]);
                intent.putExtra("chat_event_message_id", info[2]);
            }

            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the medicine event screen with the event id as a String under "eventid".
     */
    public static void toMediacineAcitvity(Context context,String eventid){
        try {
            Class<?> mediacineAcitvityClass = Class.forName("cn.mc.module.event.ui.mediacine.MediacineAcitvity");
            Intent intent = new Intent(context, mediacineAcitvityClass);
            intent.putExtra("eventid", eventid);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Central launch step. Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started
     * from a context that is not an Activity, so the flag is added only in that case; an Activity
     * context starts the new screen in its own task. The intent is changed in place, so a caller
     * reusing it keeps the flag.
     */
    public static void startAt(Context context,Intent intent){
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Carries the remind selection, time and type strings plus isCreateEvent unchanged to the
     * per-remind screen.
     */
    public static void toImportantEventPerRemindActivity(Context context,String selectPerRemind, String remindTime, String strPerType,boolean isCreateEvent) {
        try {
            Class<?> ImportantEventPerRemindActivityClass = Class.forName("cn.mc.module.event.ui.important.ImportantEventPerRemindActivity");
            Intent intent = new Intent(context, ImportantEventPerRemindActivityClass);
            intent.putExtra("selectPerRemind", selectPerRemind);
            intent.putExtra("remindTime", remindTime);
            intent.putExtra("strPerType", strPerType);
            intent.putExtra("isCreateEvent",isCreateEvent);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the memo module's main screen without extras.
     */
    public static void toShMainActivity(Context context) {
        try {
            Class<?> ShMainActivityClass = Class.forName("cn.mc.module.memo.ui.ShMainActivity");
            Intent intent = new Intent(context, ShMainActivityClass);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the service package purchase screen without extras.
     */
    public static void toBuyServicePackageActivity(Context context) {
        try{
            Class<?> ShMainActivityClass = Class.forName("cn.mc.module.event.ui.more.BuyServicePackageActivity");
            Intent intent = new Intent(context, ShMainActivityClass);
            startAt(context,intent);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passes itemFrom under "extra_item_from"; listToMemoDetailsActivity uses the same key with a
     * fixed value.
     */
    public static void toMemoDetailsActivity(Context context, String itemFrom) {
        try{
            Class<?> memoDetailActivityClass = Class.forName("cn.mc.mcxt.record.ui.memo.MemoDetailActivity2");
            Intent intent = new Intent(context, memoDetailActivityClass);
            intent.putExtra("extra_item_from", itemFrom);
            startAt(context,intent);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fixes "extra_item_from" to "item_from_xczn" and adds the item's clientUuid, so this path
     * always sends that marker together with one uuid.
     */
    public static void listToMemoDetailsActivity(Context context, String clientUuid) {
        try{
            Class<?> memoDetailActivityClass = Class.forName("cn.mc.mcxt.record.ui.memo.MemoDetailActivity2");
            Intent intent = new Intent(context, memoDetailActivityClass);
            intent.putExtra("extra_item_from", "item_from_xczn");
            intent.putExtra("extra_item_client_uuid",clientUuid);
            startAt(context,intent);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static void toEventListActivity(Context context, int eventTodoType) {
        try{
            Class<?> eventListActivityClass = Class.forName("cn.mc.module.event.ui.EventListActivity");
            Intent intent = new Intent(context, eventListActivityClass);
            intent.putExtra("fragment_important_type",eventTodoType);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same extra and transition as toEventListActivity, aimed at the birthday remind screen.
     */
    public static void toBirthdayRemindListActivity(Context context, int eventTodoType) {
        try{
            Class<?> eventListActivityClass = Class.forName("cn.mc.module.event.ui.BirthdayRemindActivity");
            Intent intent = new Intent(context, eventListActivityClass);
            intent.putExtra("fragment_important_type",eventTodoType);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same key as toEventListActivity; toEventRemindListFromSmartActivity opens the same class but
     * sends "index" instead.
     */
    public static void toEventRemindListActivity(Context context, int eventTodoType) {
        try{
            Class<?> eventListActivityClass = Class.forName("cn.mc.module.event.ui.EventRemindActivity");
            Intent intent = new Intent(context, eventListActivityClass);
            intent.putExtra("fragment_important_type",eventTodoType);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //from SmartActivity
    public static void toEventRemindListFromSmartActivity(Context context, int position) {
        // Sends the position under "index" rather than "fragment_important_type", so the remind
        // screen receives one key or the other depending on the entry method used.
        try{
            Class<?> eventListActivityClass = Class.forName("cn.mc.module.event.ui.EventRemindActivity");
            Intent intent = new Intent(context, eventListActivityClass);
            intent.putExtra("index",position);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies the shared scale-in and scale-out animations. A non-Activity context has no pending
     * transition to override, so the call is skipped. Callers invoke it right after startAt
     * because the override applies to the start just requested; a few methods below repeat the
     * same two lines inline.
     */
    private static void activityAnimation(Context context){
        if(context instanceof Activity){
          ((Activity)context).overridePendingTransition(R.anim.anim_activity_up_scale_in, R.anim.anim_activity_up_scale_out);
        }
    }

    /**
     * Sets "ownerMoudel" to 3 only when context is not an Activity, so a launch from an Activity
     * carries no such extra and the receiver sees its default. Sibling launches use 0, 1 and 2 for
     * other screens.
     */
    public static void toUpmmainActivity(Context context) {
        try{
            Class<?> upmmainActivityClass = Class.forName("cn.mc.module.upcoming.ui.ToDoListActivity");
            Intent intent = new Intent(context, upmmainActivityClass);
            if(!(context instanceof Activity)) {
                intent.putExtra("ownerMoudel", 3);
            }
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void toUpmSettingActivity(Context context) {
        try{
            Class<?> upmSettingActivityClass = Class.forName("cn.mc.module.upcoming.ui.UpmSettingActivity");
            Intent intent = new Intent(context, upmSettingActivityClass);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as toUpmmainActivity with "ownerMoudel" 0 for a non-Activity context;
     * toHealthyActivity opens the same class without that extra but with the transition.
     */
    public static void toRegularlifeActivity(Context context) {
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.module.healthy.ui.HealthyMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            if(!(context instanceof Activity)) {
                intent.putExtra("ownerMoudel", 0);
            }
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds "ownerMoudel" 2 for a non-Activity context; toMenstrualMainActivity opens the same
     * class with "isRecord" instead.
     */
    public static void toMenstrualActivity(Context context) {
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.mcxt.menstrual.ui.MenstrualMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            if(!(context instanceof Activity)) {
                intent.putExtra("ownerMoudel", 2);
            }
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Opens the system message screen without extras.
     */
    public static void toSystemMsgActivity(Context context) {
        try{
            Class<?> upmSettingActivityClass = Class.forName("cn.mc.module.message.ui.SystemMessageActivity");
            Intent intent = new Intent(context, upmSettingActivityClass);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passes fromType unchanged; toUpmMainListActivity and toUpComingActivity open the same screen
     * with other keys.
     */
    public static void toUpmmainActivity(Context context, int fromType) {
        try{
            Class<?> upmmainActivityClass = Class.forName("cn.mc.module.upcoming.ui.ToDoListActivity");
            Intent intent = new Intent(context, upmmainActivityClass);
            intent.putExtra("fromType",fromType);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Carries parentId and clientId with fromType fixed at 2.
     */
    public static void toUpmMainListActivity(Context context, String parentId,String clientId) {
        try{
            Class<?> upmmainActivityClass = Class.forName("cn.mc.module.upcoming.ui.ToDoListActivity");
            Intent intent = new Intent(context, upmmainActivityClass);
            intent.putExtra("parentId",parentId);
            intent.putExtra("clientId",clientId);
            intent.putExtra("fromType", 2);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void toUpComingActivity(Context context,String clientUuid,int fromType){
        try {
            Class<?> calendarActivity = Class.forName("cn.mc.module.upcoming.ui.ToDoListActivity");
            Intent intent = new Intent(context, calendarActivity);
            intent.putExtra("clientUuid", clientUuid);
            intent.putExtra("fromType",fromType);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure, from an absent class to a failed start, is caught and printed.
     */
    public static void toMessageActivity(Context context) {
        try{
            Class<?> messageFragment = Class.forName("cn.mc.module.message.ui.MessageFragment");
            Intent intent = new Intent(context, messageFragment);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passes clientUuid and title to the memo main screen.
     */
    public static void toMemoMainActivity(Context context,String clientUuid,String title) {
        try{
            Class<?> memoMainActivityClass = Class.forName("cn.mc.mcxt.record.ui.memo.MemoMainActivity");
            Intent intent = new Intent(context, memoMainActivityClass);
            intent.putExtra("clientUuid", clientUuid);
            intent.putExtra("title", title);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the record screen with the scale transition; the overload below adds
     * "record_client_uuid".
     */
    public static void toRecordActivity(Context context) {
        try{
            Class<?> memoMainActivityClass = Class.forName("cn.mc.mcxt.record.ui.RecordMainActivity");
            Intent intent = new Intent(context, memoMainActivityClass);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Same as toRecordActivity(Context) plus the record uuid under "record_client_uuid".
     */
    public static void toRecordActivity(Context context,String record_client_uuid) {
        try{
            Class<?> memoMainActivityClass = Class.forName("cn.mc.mcxt.record.ui.RecordMainActivity");
            Intent intent = new Intent(context, memoMainActivityClass);
            intent.putExtra("record_client_uuid", record_client_uuid);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sends the uuid under "recordId", not "clientUuid", together with the edit and shot flags.
     */
    public static void toRecordDetailsActivity(Context context, String clientUuid,boolean isEdit,boolean isFromShot) {
        try{
            Class<?> memoMainActivityClass = Class.forName("cn.mc.mcxt.record.ui.RecordEditDetailActivity");
            Intent intent = new Intent(context, memoMainActivityClass);
            intent.putExtra("recordId", clientUuid);
            intent.putExtra("isEdit", isEdit);
            intent.putExtra("isFromShot", isFromShot);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets "ownerMoudel" 1 only for a non-Activity context, then starts with the transition;
     * toAccountMainActivity opens the same class without the extra.
     */
    public static void toAccountActivity(Context context){
        try {
            Class<?> accountMainActivityClass = Class.forName("cn.mc.mcxt.account.ui.AccountMainActivity");
            Intent intent = new Intent(context, accountMainActivityClass);
            if(!(context instanceof Activity)){
                intent.putExtra("ownerMoudel", 1);
            }
            startAt(context,intent);
            activityAnimation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the notes list with the scale transition.
     */
    public static void toNotesActivity(Context context){
        try {
            Class<?> accountMainActivityClass = Class.forName("cn.mc.mcxt.notes.ui.NotesListActivity");
            Intent intent = new Intent(context, accountMainActivityClass);
            startAt(context,intent);
            activityAnimation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the account settings screen without extras.
     */
    public static void toAccountSettingActivity(Context context){
        try {
            Class<?> accountMainActivityClass = Class.forName("cn.mc.mcxt.account.ui.AcotSettingActivity");
            Intent intent = new Intent(context, accountMainActivityClass);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the entry screen without extras; toAccountEntryActivity(Context) builds an identical
     * launch.
     */
    public static void toAddAccountActivity(Context context){
        try {
            Class<?> accountMainActivityClass = Class.forName("cn.mc.mcxt.account.ui.AcotEntryActivity");
            Intent intent = new Intent(context, accountMainActivityClass);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses json into an AccountSaveRequestBean, rewrites its eventDate through
     * DateUtil.dateFormat with the pattern yyyy-MM-dd HH:mm, then sends the bean under "data" with
     * mcId. Parse or format failures are caught and nothing opens; if parsing yields null, reading
     * eventDate throws and is caught the same way.
     */
    public static void toAccountEntryActivity(Context context,String json,String mcId){
        try {
            Class<?> accountEntryActivity = Class.forName("cn.mc.mcxt.account.ui.AcotEntryActivity");
            Intent intent = new Intent(context, accountEntryActivity);
            GsonUtils gsonUtils=new GsonUtils();
            AccountSaveRequestBean fromJson = gsonUtils.fromJson(json, AccountSaveRequestBean.class);
            // The bean is changed before it goes into the intent, so the screen receives the
            // reformatted date.
            String dateFormat = DateUtil.dateFormat(fromJson.eventDate, "yyyy-MM-dd HH:mm");
            fromJson.eventDate=dateFormat;
            intent.putExtra("data",fromJson);
            intent.putExtra("mcId",mcId);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the entry screen empty, the same launch as toAddAccountActivity.
     */
    public static void toAccountEntryActivity(Context context){
        try {
            Class<?> accountEntryActivity = Class.forName("cn.mc.mcxt.account.ui.AcotEntryActivity");
            Intent intent = new Intent(context, accountEntryActivity);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the IndexBean under "indexBean"; putExtra accepts a single object only through its
     * Parcelable or Serializable overloads, so the bean is one of those.
     */
    public static void toJumpAcotDetails(Context context, IndexBean  data){
        try {
            Class<?> accountEntryActivity = Class.forName("cn.mc.mcxt.account.ui.AcotDatailActivity");
            Intent intent = new Intent(context, accountEntryActivity);
            intent.putExtra("indexBean",data);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the NewAccountIndexBean under "accountIndexBean" with fromType as a String.
     */
    public static void toJumpNewAcotDetails(Context context, NewAccountIndexBean  data,String fromType){
        try {
            Class<?> accountEntryActivity = Class.forName("cn.mc.mcxt.account.ui.AccountDetailsActivity");
            Intent intent = new Intent(context, accountEntryActivity);
            intent.putExtra("accountIndexBean",data);
            intent.putExtra("fromType",fromType);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the same details screen by clientUuid alone, so the screen gets either a bean or a
     * uuid depending on the overload used.
     */
    public static void toJumpNewAcotDetails(Context context, String clientUuid){
        try {
            Class<?> accountEntryActivity = Class.forName("cn.mc.mcxt.account.ui.AccountDetailsActivity");
            Intent intent = new Intent(context, accountEntryActivity);
            intent.putExtra("clientUuid",clientUuid);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Opens the calendar festival screen with the transition; the int and long overloads add
     * "index" or "times" and skip it.
     */
    public static void toCalFesvalActivity(Context context){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.module.calendar.ui.CalFesvalActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the newer calendar calculator class with the transition.
     */
    public static void toNewCalFesvalActivity(Context context){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.module.calendar.ui.NewCalendarCalculatorActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the lottery screen with the transition.
     */
    public static void toLotteryActivity(Context context){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.module.lottery.ui.LotteryActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the new-stock list with the transition.
     */
    public static void toNewStockListActivity(Context context){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.module.newstock.ui.NewStockListActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the selection under "index" without the transition.
     */
    public static void toCalFesvalActivity(Context context,int selectNum){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.module.calendar.ui.CalFesvalActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            intent.putExtra("index", selectNum);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Picks the target by selectNum: 0 opens the festival screen with "index" 0 and the
     * transition, 1 opens the holiday screen with "position" fixed at 0 and no transition, and any
     * other value opens nothing and raises nothing.
     */
    public static void toCalFesvalActivityFromCar(Context context,int selectNum){
        try{
            if(selectNum == 0){
                Class<?> mainActivityClazz = Class.forName("cn.mc.module.calendar.ui.CalFesvalActivity");
                Intent intent = new Intent(context, mainActivityClazz);
                intent.putExtra("index", selectNum);
                startAt(context,intent);
                activityAnimation(context);
            }else if(selectNum == 1){
                Class<?> mainActivityClazz = Class.forName("cn.mc.module.calendar.ui.HolidayAndFestivalActivity");
                Intent intent = new Intent(context, mainActivityClazz);
                intent.putExtra("position", 0);
                startAt(context,intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends position under "position" to the holiday screen; toCalFesvalActivityFromCar reaches
     * the same class with position 0.
     */
    public static void toCalFesvalHolidayActivity(Context context,int position){
        try{
            Class<?> calFesvalHolidayActivity = Class.forName("cn.mc.module.calendar.ui.HolidayAndFestivalActivity");
            Intent intent = new Intent(context, calFesvalHolidayActivity);
            intent.putExtra("position", position);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a long under "times"; only ClassNotFoundException is caught.
     */
    public static void toCalFesvalActivity(Context context,long times){
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.calendar.ui.CalFesvalActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            intent.putExtra("times", times);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same intent as toCalendarIndex(Context, long).
     */
    public static void toPerpetualCalendarActivity(Context context,long times){
        try {
            Class<?> mainPageActivityClass = Class.forName("cn.mc.module.calendar.ui.CalendarActivity");
            Intent intent = new Intent(context, mainPageActivityClass);
            intent.putExtra("times", times);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the holiday list without extras.
     */
    public static void toHolidayListActivity(Context context){
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.module.calendar.ui.HolidayListActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            startAt(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the target class directly, so there is no reflection and no try: any exception,
     * including from startAt, reaches the caller. The raw ArrayList goes into a Bundle under
     * "list" through putSerializable, so its elements must be Serializable when the bundle is
     * written.
     */
    public static void toSelectUpcomingOrRecordActivity(Context context, Class clicClass, ArrayList modelList){
        Intent intent = new Intent(context, clicClass);
        Bundle bundle=new Bundle();
        bundle.putSerializable("list", modelList);
        intent.putExtras(bundle);
        startAt(context,intent);
    }

    /**
     * Passes the lottery list item under "listBean".
     */
    public static void toLotteryDetailActivity(Context context, LotteryListBean.ListBean listBean) {
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.module.lottery.ui.LotteryDetailActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            intent.putExtra("listBean", listBean);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the stock item under "StocksBean" with a capital S, which the reader has to match
     * exactly.
     */
    public static void toNewStockDetailActivity(Context context, NewStockListBean.ListBean stocksBean) {
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.module.newstock.ui.NewStockInfoH5Activity");
            Intent intent = new Intent(context, gdpActivityClazz);
            intent.putExtra("StocksBean", stocksBean);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identifies the city by an int id. The String overload sends "ids" instead of
     * "currentCityId", so the screen receives one key or the other; "index" and "name" are common
     * to both.
     */
    public static void toWeatherDetailActivity(Context context, int currentCityId, int index, String name) {
        try {
            Class<?> weatherActivityClazz = Class.forName("cn.mc.module.weather.ui.WeatherActivity");
            Intent intent = new Intent(context, weatherActivityClazz);
            intent.putExtra("currentCityId", currentCityId);
            intent.putExtra("index", index);
            intent.putExtra("name", name);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the weather screen with no city extras and with the transition, which the two
     * overloads with arguments skip.
     */
    public static void toWeatherDetailActivity(Context context) {
        try {
            Class<?> weatherActivityClazz = Class.forName("cn.mc.module.weather.ui.WeatherActivity");
            Intent intent = new Intent(context, weatherActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the ids string, selected index and name.
     */
    public static void toWeatherDetailActivity(Context context, String ids, int mSelectIndex, String name) {
        try {
            Class<?> weatherActivityClazz = Class.forName("cn.mc.module.weather.ui.WeatherActivity");
            Intent intent = new Intent(context, weatherActivityClazz);
            intent.putExtra("ids", ids);
            intent.putExtra("index", mSelectIndex);
            intent.putExtra("name", name);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends id, date as a long and the lunar flag; startFestivalDetailsH5Activity builds the same
     * extras but starts through Utils.getContext.
     */
    public static void toFestivalDetailActivity(Context context, int id, long date, boolean containLunar) {
        try {
            Class<?> festivalActivityClass = Class.forName("cn.mc.module.calendar.ui.FestivalDetailsH5Activity");
            Intent intent = new Intent(context, festivalActivityClass);
            intent.putExtra("id", id);
            intent.putExtra("date", date);
            intent.putExtra("containLunar", containLunar);
            startAt(context,intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the host's hiddenSmartMcHelpMask(int) with 300; the host method name begins with
     * "hidden", not "hide", and the lookup needs that exact spelling.
     */
    public static void hideSmartHelpMask(Activity activity){
        try {
            Method showButtomNavigation = activity.getClass().getMethod("hiddenSmartMcHelpMask",int.class);
            int animation = 300;
            Object invokeAnimator = showButtomNavigation.invoke(activity,animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the host's showSmartMcHelpMask(int) with 300.
     */
    public static void showSmartHelpMask(Activity activity){
        try {
            Method showButtomNavigation = activity.getClass().getMethod("showSmartMcHelpMask",int.class);
            int animation = 300;
            Object invokeAnimator = showButtomNavigation.invoke(activity,animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps importantType to the screen's flag: 1 or 2 become 1 and any other value becomes 0, so 2
     * sends 1 and 5 sends 0. After starting, the push-up animation targets whichever activity
     * AppManager reports as current, even when context is not an Activity.
     */
    public static void toEditEventActivity(Context context,String content,String mcId,int importantType) {
        try {
            Class<?> EventEditActivity = Class.forName("cn.mc.module.event.ui.EventEditActivity");
            Intent intent = new Intent(context, EventEditActivity);
            intent.putExtra("content",content);
            intent.putExtra("mcId",mcId);
            if(importantType == 1 || importantType == 2){
                intent.putExtra("fragment_important_type",1);
            }else {
                intent.putExtra("fragment_important_type",0);
            }
            startAt(context,intent);
            AnimatorUtils.playActivityAnimator(AppManager.getAppManager().currentActivity(), R.anim.push_up_in, R.anim.mainactivity_exit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same mapping and animation as the four-argument overload, plus "isOverEvent".
     */
    public static void toEditEventActivity(Context context,String content,String mcId,boolean isOver,int importantType) {
        try {
            Class<?> EventEditActivity = Class.forName("cn.mc.module.event.ui.EventEditActivity");
            Intent intent = new Intent(context, EventEditActivity);
            intent.putExtra("content",content);
            intent.putExtra("mcId",mcId);
            intent.putExtra("isOverEvent",isOver);
            if(importantType == 1 || importantType == 2){
                intent.putExtra("fragment_important_type",1);
            }else {
                intent.putExtra("fragment_important_type",0);
            }
            startAt(context,intent);
            AnimatorUtils.playActivityAnimator(AppManager.getAppManager().currentActivity(), R.anim.push_up_in, R.anim.mainactivity_exit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the reading module with the transition.
     */
    public static void toReadingActivity(Context context){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.module.reading.ui.ReadingMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the healthy module with the transition and without "ownerMoudel", unlike
     * toRegularlifeActivity.
     */
    public static void toHealthyActivity(Context context){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.module.healthy.ui.HealthyMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the radio module with the transition.
     */
    public static void toRadioMainActivity(Context context){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.mcxt.radio.ui.RadioMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Same launch as toShortVideoActivity.
     */
    public static void toShortVideoMainActivity(Context context){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.mcxt.video.ui.ShortVideoMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sends the car-channel flag under "jump_from_car_channel_video".
     */
    public static void toSmallVideoMainActivity(Context context,boolean isFromCarChannel){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.mcxt.video.ui.SmallVideoMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            intent.putExtra("jump_from_car_channel_video", isFromCarChannel);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends isFromShortVideoList as an int, so the receiver reads it with getIntExtra, together
     * with the position under "jump_to_position".
     */
    public static void toShortVideoMainActivity(Context context,int isFromShortVideoList,int currentPosition){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.mcxt.video.ui.ShortVideoMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            intent.putExtra("jump_from_short_video", isFromShortVideoList);
            intent.putExtra("jump_to_position", currentPosition);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sends both remind beans, under "remind" and "moreRemind".
     */
    public static void toMoreRemindActivity(Context context, RemindBean remindBean,MoreRemindBean moreRemindBean) {
        try{
            Class<?> moreRemindActivityClass = Class.forName("cn.mc.module.event.ui.more.MoreRemindActivity");
            Intent intent = new Intent(context, moreRemindActivityClass);
            intent.putExtra("remind", remindBean);
            intent.putExtra("moreRemind", moreRemindBean);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Opens the menstrual guide with the transition.
     */
    public static void toMenStrualGuideActivity(Context context){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.mcxt.menstrual.ui.MenstrualGuideActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends "isRecord" and plays the transition.
     */
    public static void toMenstrualMainActivity(Context context,boolean isRecord){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.mcxt.menstrual.ui.MenstrualMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            intent.putExtra("isRecord",isRecord);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Chooses from MenstrualSettingData.isFirstIn(): true opens the guide and drops isRecord,
     * false opens the main screen with it. There is no try here; each target method catches its
     * own failures.
     */
    public static void toMenstrual(Context context,boolean isRecord){
        if(MenstrualSettingData.isFirstIn()){
            toMenStrualGuideActivity(context);
        }else{
            toMenstrualMainActivity(context,isRecord);
        }
    }



    /**
     * Sends the module id under "modularId".
     */
    public static void toFeedbackActivity(Context context,String modularId) {
        try{
            Class<?> accountSettingActivityClass = Class.forName("cn.mc.module.personal.ui.FeedBackActivity");
            Intent intent = new Intent(context, accountSettingActivityClass);
            intent.putExtra("modularId",modularId);
            startAt(context,intent);
        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the menstrual settings screen.
     */
    public static void toMenstrualSettingActivity(Context context) {
        try{
            Class<?> accountSettingActivityClass = Class.forName("cn.mc.mcxt.menstrual.ui.MenstrualSettingActivity");
            Intent intent = new Intent(context, accountSettingActivityClass);
            startAt(context,intent);
        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }

    }

    /**
     * Opens the all-messages list; any Exception is caught.
     */
    public static void toAllMessageListActivity(Context context)  {
        try{
            Class<?> messageFragmentClass = Class.forName("cn.mc.module.message.ui.AllMessageListActivity");
            Intent intent = new Intent(context, messageFragmentClass);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the menstrual remind settings screen.
     */
    public static void toMenstrualRemindSettingActivity(Context context) {
        try{
            Class<?> accountSettingActivityClass = Class.forName("cn.mc.mcxt.menstrual.ui.MenstrualRemindActivity");
            Intent intent = new Intent(context, accountSettingActivityClass);
            startAt(context,intent);
        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }
    }


    /**
     * Sends isSettingJump to the city manager screen.
     */
    public static void toWeatherManagerActivity(Context context,boolean isSettingJump) {
        try{
            Class<?> CityManagerActivityClass = Class.forName("cn.mc.module.weather.ui.CityManagerActivity");
            Intent intent = new Intent(context, CityManagerActivityClass);
            intent.putExtra("isSettingJump", isSettingJump);
            startAt(context,intent);
        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }
    }

    /**
     * Same launch as toWeatherSetActivity.
     */
    public static void toWeatherSettingActivity(Context context) {
        try{
            Class<?> accountSettingActivityClass = Class.forName("cn.mc.module.weather.ui.SettingActivity");
            Intent intent = new Intent(context, accountSettingActivityClass);
            startAt(context,intent);
        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }
    }


    /**
     * ACTION_MAIN with CATEGORY_HOME brings the home screen forward. It uses context.startActivity
     * directly with no try, so startAt's flag is not added and exceptions reach the caller.
     */
    public static void toSystemHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }

    /**
     * Same Bundle pattern as toSelectUpcomingOrRecordActivity with the target fixed by name;
     * because the parameter is an Activity, startAt never adds the new-task flag here.
     */
    public static void toSelectRecordActivity(Activity activity,ArrayList modelList  ){
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.mcxt.record.ui.SelectRecordActivity");
            Intent intent = new Intent(activity, gdpActivityClazz);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", modelList);
            intent.putExtras(bundle);
            startAt(activity,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as toSelectRecordActivity for the upcoming picker class.
     */
    public static void toSelectUpmActivity(Activity activity,ArrayList modelList  ){
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.module.upcoming.ui.SelectUpcomintActivity");
            Intent intent = new Intent(activity, gdpActivityClazz);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", modelList);
            intent.putExtras(bundle);
            startAt(activity,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the event creation screen with no extras.
     */
    public static void toEventCreateActivity(Activity activity){
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.module.event.ui.EventCreateActivity");
            Intent intent = new Intent(activity, gdpActivityClazz);
            startAt(activity,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the MqttEvent under "event" plus the type under "fragment_important_type".
     */
    public static void toEventCreateActivity(Activity activity,MqttEvent mqttEvent,int fragment_important_type){
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.module.event.ui.EventCreateActivity");
            Intent intent = new Intent(activity, gdpActivityClazz);
            intent.putExtra("event", mqttEvent);
            intent.putExtra("fragment_important_type",fragment_important_type);
            startAt(activity,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends fromType under "from_type" with an underscore, chatType, and "parentMoudel" set to
     * Integer.MAX_VALUE.
     */
    public static void toEventCreateActivityByFrirend(Activity activity,int fragment_important_type,int fromType,int chatType){
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.module.event.ui.EventCreateActivity");
            Intent intent = new Intent(activity, gdpActivityClazz);
            intent.putExtra("from_type", fromType);
            intent.putExtra("fragment_important_type",fragment_important_type);
            intent.putExtra("chatType",chatType);
            intent.putExtra("parentMoudel", Integer.MAX_VALUE);
            startAt(activity,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * 跳转到通讯录
     * @param context
     */
    public static void toMcImContactsActivity(Context context){
        // Opens contacts without extras; the overloads below add remind data, an audio word or a
        // website.
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.mcxt.im.ui.McImContactsActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            startAt(context, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到通讯录并携带提醒数据
     * @param context
     */
    public static void toMcImContactsActivity(Context context,String remind_data, int mc_remind_type){
        // Sends remind data under "mc_remind_data" and its type under "mc_remind_type".
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.mcxt.im.ui.McImContactsActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            intent.putExtra("mc_remind_data", remind_data);
            intent.putExtra("mc_remind_type", mc_remind_type);
            startAt(context, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends audioWord under "mc_audio_word".
     */
    public static void toMcImContactsActivity(Context context, String audioWord){
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.mcxt.im.ui.McImContactsActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            intent.putExtra("mc_audio_word", audioWord);
            startAt(context, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the media string and chat type; only the first info string is used, under
     * "mc_share_chat_message_id", and when none is passed that key is absent.
     */
    public static void shareImageVideoToMcImContactsActivity(Context context, String shareImageVideo, int chatType,String ... info){
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.mcxt.im.ui.McImContactsActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            intent.putExtra("mc_share_image_video", shareImageVideo);
            intent.putExtra("mc_share_chat_type", chatType);
            if(info.length > 0){
                intent.putExtra("mc_share_chat_message_id", info[0]);
            }
            startAt(context, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the word id under "word_id".
     */
    public static void toWordReadingDetailActivity(Context context, String wordId) {
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.module.reading.ui.detail.WordReadingDetailActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            intent.putExtra("word_id", wordId);
            startAt(context, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享网址给好友
     * @param context
     * @param mc_search_website
     */
    public static void toMcImContactsActivityShareWebSite(Context context, String mc_search_website){
        // Sends the website under "mc_search_website".
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.mcxt.im.ui.McImContactsActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            intent.putExtra("mc_search_website", mc_search_website);
            startAt(context, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到私信
     * @param context
     */
    public static void toMcImChatActivity(Context context){
        // Opens chat with no contact extras; toChatActivity passes the contact details.
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.mcxt.im.ui.McImChatActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            startAt(context, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到扫码添加好友
     * @param context
     */
    public static void toQrCodeActivity(Context context){
        // Opens the QR scanner without extras.
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.mcxt.im.ui.ImScanQrCodeActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            startAt(context, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到账本相关别详情
     * @param context
     * @param clientUuid uuid
     * @param bookName 账本名称
     * @param bookCover 账本封面
     */
    public static void toAddAccountBookActivity(Context context,String clientUuid,String bookName,String bookCover) {
        // Sends uuid, name and cover, then plays the transition.
        try{
            Class<?> memoMainActivityClass = Class.forName("cn.mc.mcxt.account.ui.AddAccountBookActivity");
            Intent intent = new Intent(context, memoMainActivityClass);
            intent.putExtra("clientUuid", clientUuid);
            intent.putExtra("bookName", bookName);
            intent.putExtra("bookCover", bookCover);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 跳转到账本相关别详情
     * @param context
     * @param clientUuid uuid
     */
    public static void toAddAccountBookActivity(Context context,String clientUuid) {
        // Sends the uuid only, so "bookName" and "bookCover" are absent.
        try{
            Class<?> memoMainActivityClass = Class.forName("cn.mc.mcxt.account.ui.AddAccountBookActivity");
            Intent intent = new Intent(context, memoMainActivityClass);
            intent.putExtra("clientUuid", clientUuid);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 我的二维码
     * @param context
     */
    public static void toPersonlQrCodeActivity(Context context){
        // Opens the personal QR code page without extras.
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.module.personal.ui.PersonalQRCodeActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            startAt(context, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends uniqueId with the contact's name, avatar and relation; any Exception is caught.
     */
    public static void toChatActivity(Context context, String uniqueId, String contactName, String contactAvatar, int contactRelation) {
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.mcxt.im.ui.McImChatActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            intent.putExtra("uniqueId", uniqueId);
            intent.putExtra("contact_name", contactName);
            intent.putExtra("contact_avatar", contactAvatar);
            intent.putExtra("contact_relation", contactRelation);
            startAt(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by moduleType and passes id as "detailId". Types 1 and 9 share the event message
     * list, built inline; the others go through toIntent with path, type and id. A type with no
     * case, such as 5 or 11, opens nothing and throws nothing.
     */
    public static void toMessageListActivity(Context context, int moduleType,long id) {
        try{
            switch (moduleType){
                case 12:
                    toIntent(context, "cn.mc.module.message.ui.SystemMessageListActivity", moduleType,id);
                    break;
                case 1:
                case 9:
                    // Built inline because this target also needs "isReadFlag", which toIntent
                    // does not set.
                    Class<?> gdpActivityClazz = Class.forName("cn.mc.module.event.ui.message.MessageListActivity");
                    Intent intent = new Intent(context, gdpActivityClazz);
                    intent.putExtra("type", moduleType);
                    intent.putExtra("isReadFlag", true);
                    intent.putExtra("detailId", id);
                    startAt(context, intent);
                    break;
                case 10:
                    toIntent(context, "cn.mc.module.message.ui.MenstrualListActivity", moduleType,id);
                    break;
                case 4:
                    toIntent(context, "cn.mc.module.message.ui.CalendarListActivity", moduleType,id);
                    break;
                case 0:
                    toIntent(context, "cn.mc.module.message.ui.UpcomingListActivity", moduleType,id);
                    break;
                case 2:
                    toIntent(context, "cn.mc.module.message.ui.AccountListActivity", moduleType,id);
                    break;
                case 3:
                    toIntent(context, "cn.mc.module.message.ui.WeatherListActivity", moduleType,id);
                    break;
                case 8:
                    toIntent(context, "cn.mc.module.message.ui.RegularlifeListActivity", moduleType,id);
                    break;
                case 6:
                    toIntent(context, "cn.mc.module.message.ui.NewStockListActivity", moduleType,id);
                    break;
                case 7:
                    toIntent(context, "cn.mc.module.message.ui.LotteryListActivity", moduleType,id);
                    break;

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same routing without "detailId", plus cases 100 and 101 that the id-taking router lacks. For
     * example 100 opens the WiFi remind list with "type" 100, while the same value in
     * toMessageListActivity(Context,int,long) opens nothing.
     */
    public static void toDiffMsgListActivity(Context context, int moduleType) {
        try{

            switch (moduleType){
                case 12:
                    toIntent(context, "cn.mc.module.message.ui.SystemMessageListActivity", moduleType);
                    break;
                case 1:
                case 9:
                    Class<?> gdpActivityClazz = Class.forName("cn.mc.module.event.ui.message.MessageListActivity");
                    Intent intent = new Intent(context, gdpActivityClazz);
                    intent.putExtra("type", moduleType);
                    intent.putExtra("isReadFlag", true);
                    startAt(context, intent);

                    break;
                case 10:
                    toIntent(context, "cn.mc.module.message.ui.MenstrualListActivity", moduleType);
                    break;
                case 4:
                    toIntent(context, "cn.mc.module.message.ui.CalendarListActivity", moduleType);
                    break;
                case 0:
                    toIntent(context, "cn.mc.module.message.ui.UpcomingListActivity", moduleType);
                    break;
                case 2:
                    toIntent(context, "cn.mc.module.message.ui.AccountListActivity", moduleType);
                    break;
                case 3:
                    toIntent(context, "cn.mc.module.message.ui.WeatherListActivity", moduleType);
                    break;
                case 100:
                    toIntent(context, "cn.mc.module.message.ui.WifiRemindListActivity", moduleType);
                    break;
                case 101:
                    toIntent(context, "cn.mc.module.message.ui.PositionListActivity", moduleType);
                    break;
                case 8:
                    toIntent(context, "cn.mc.module.message.ui.RegularlifeListActivity", moduleType);
                    break;
                case 6:
                    toIntent(context, "cn.mc.module.message.ui.NewStockListActivity", moduleType);
                    break;
                case 7:
                    toIntent(context, "cn.mc.module.message.ui.LotteryListActivity", moduleType);
                    break;

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resolves path, puts "type" and starts. Its own catch means the routing methods never see
     * failures from these cases.
     */
    private static void toIntent(Context context, String path, int type) {
        try{
            Class<?> gdpActivityClazz = Class.forName(path);
            Intent intent = new Intent(context, gdpActivityClazz);
            intent.putExtra("type", type);
            startAt(context, intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as the three-argument toIntent with "detailId" added as a long.
     */
    private static void toIntent(Context context, String path, int type,long id) {
        try{
            Class<?> gdpActivityClazz = Class.forName(path);
            Intent intent = new Intent(context, gdpActivityClazz);
            intent.putExtra("type", type);
            intent.putExtra("detailId", id);
            startAt(context, intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the add-friends screen.
     */
    public static void startMcImAddFriendsActivity(Context context) {
        try {
            Class<?> mcAddFriendActivity = Class.forName("cn.mc.mcxt.im.ui.McImAddFriendsActivity");
            Intent intentTo = new Intent(context, mcAddFriendActivity);
            startAt(context, intentTo);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the avatar url with "from_chat_avatar" true.
     */
    public static void startMcPersonalAvatarActivity(Context context, String url) {
        try {
            Class<?> PersonalAvatarActivityClass = Class.forName("cn.mc.module.personal.ui.PersonalAvatarActivity");
            Intent intent = new Intent(context, PersonalAvatarActivityClass);
            intent.putExtra("url", url);
            intent.putExtra("from_chat_avatar", true);
            startAt(context, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the contacts module with the transition.
     */
    public static void toContactMainActivity(Context context){
        try{
            Class<?> contactMainActivityClazz = Class.forName("cn.mc.mcxt.contact.ui.ContactMainActivity");
            Intent intent = new Intent(context, contactMainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Takes no Context and uses Utils.getContext for both building and starting, so startAt adds
     * the new-task flag whenever that context is not an Activity.
     */
    public static void startRadioPlayDetailsActivity(int radioId){
        try{
            Class<?> contactMainActivityClazz = Class.forName("cn.mc.mcxt.radio.ui.RadioPlayDetailsActivity");
            Intent intent = new Intent(Utils.getContext(), contactMainActivityClazz);
            intent.putExtra("EXTRA_RADIO_ID", radioId);
            startAt(Utils.getContext(),intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Opens the alarm clock screen with the transition; toAlarmClockActivity does the same with
     * the transition inline.
     */
    public static void toTestAlarmClockActivity(Context context) {
        try{
            Class<?> contactMainActivityClazz = Class.forName("cn.mc.module.alarm.clock.ui.AlarmClockMainActivity");
            Intent intent = new Intent(context, contactMainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Builds the intent with context but starts it from Utils.getContext, so startAt's new-task
     * decision depends on that context, not the caller's.
     */
    public static void startFestivalDetailsH5Activity(Context context, int id, long date, boolean containLunar) {
        try {
            Class<?> festivalActivityClass = Class.forName("cn.mc.module.calendar.ui.FestivalDetailsH5Activity");
            Intent intent = new Intent(context, festivalActivityClass);
            intent.putExtra("id", id);
            intent.putExtra("date", date);
            intent.putExtra("containLunar", containLunar);
            startAt(Utils.getContext(),intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the setting type under "from_type" and argumentKey under "title".
     */
    public static void toCalendarSettingActivity(Context context, int calendarSettingType, String argumentKey){
        try{
            Class<?> addNickNameActivity = Class.forName("cn.mc.module.calendar.ui.CalendarSettingActivity");
            Intent intent = new Intent(context, addNickNameActivity);
            intent.putExtra("from_type", calendarSettingType);
            intent.putExtra("title", argumentKey);
            startAt(context, intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Opens the new-friends list.
     */
    public static void toCMcImNewFriendsListActivity(Context context){
        try{
            Class<?> addNickNameActivity = Class.forName("cn.mc.mcxt.im.ui.McImNewFriendsListActivity");
            Intent intent = new Intent(context, addNickNameActivity);
            startAt(context, intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Opens the notification settings for this app, identifying it by package name and uid under
     * the Settings extras and under "app_package" and "app_uid". If anything in the try throws,
     * including a failed start, the app details settings page opens instead; that fallback has no
     * catch, so its failure reaches the caller.
     */
    public static void toSettingNotify() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, Utils.getContext().getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, Utils.getContext().getApplicationInfo().uid);
            intent.putExtra("app_package", Utils.getContext().getPackageName());
            intent.putExtra("app_uid", Utils.getContext().getApplicationInfo().uid);
            startAt(Utils.getContext(), intent);

        } catch (Exception e) {
            e.printStackTrace();
            // fall back to the app details page
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The URI has scheme "package", the package name as its part, and no fragment.
            Uri uri = Uri.fromParts("package", Utils.getContext().getPackageName(), null);
            intent.setData(uri);
            startAt(Utils.getContext(),intent);
        }
    }




    public static void toSupperBellControlCenterActivity(Context context){
        try{
            Class<?> SupperBellControlCenterActivity = Class.forName("cn.mc.module.superbell.ui.SupperBellControlCenterActivity");
            Intent intent = new Intent(context, SupperBellControlCenterActivity);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Same launch as toTestAlarmClockActivity, with the transition written inline rather than
     * through activityAnimation.
     */
    public static void toAlarmClockActivity(Context context){
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.module.alarm.clock.ui.AlarmClockMainActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            startAt(context,intent);
            if(context instanceof Activity){
                ((Activity)context).overridePendingTransition(R.anim.anim_activity_up_scale_in, R.anim.anim_activity_up_scale_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the smart search page with the transition inline.
     */
    public static void toSmartSearchActivity(Context context){
        try {
            Class<?> gdpActivityClazz = Class.forName("cn.mc.mcxt.mcsmart.ui.SearchWebActivity");
            Intent intent = new Intent(context, gdpActivityClazz);
            startAt(context,intent);
            if(context instanceof Activity){
                ((Activity)context).overridePendingTransition(R.anim.anim_activity_up_scale_in, R.anim.anim_activity_up_scale_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the tell-time screen without extras.
     */
    public static void toTellTimeActivity(Context context){
        try{
            Class<?> TellTimeActivity = Class.forName("cn.mc.module.alarm.clock.ui.TellTimeActivity");
            Intent intent = new Intent(context, TellTimeActivity);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Composes the spoken line at call time: HOUR_OF_DAY gives 0 to 23, and minute 0 selects the
     * on-the-hour word, otherwise the minute number and its unit follow. At 9:00 the text has "9"
     * then the on-the-hour word; at 14:05 it has "14" then "5", with no zero padding.
     */
    public static void toTellTimeVoiceActivity(Context context, String ring,int isSuperBell){
        try {
            Class<?> TellTimeVoiceActivity = Class.forName("cn.mc.module.alarm.clock.ui.TellTimeVoiceActivity");
            Intent intent = new Intent(context, TellTimeVoiceActivity);

            Calendar calendar = Calendar.getInstance();
            int minute = calendar.get(Calendar.MINUTE);
            String nowTime = "小助手提醒你,现在时间是"+calendar.get(Calendar.HOUR_OF_DAY) +"点"+
                    (minute==0?"整":(minute+"分"));
            intent.putExtra("tell_time_ring", ring);
            intent.putExtra("tell_time_super_bell", isSuperBell);
            intent.putExtra("tell_now_time", nowTime);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts this package's launch intent from getLaunchIntentForPackage; there is no try and no
     * startAt, so exceptions reach the caller.
     */
    public static void toFront(Context context){
        context.startActivity(Utils.getContext().getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()));
    }

    /**
     * Opens the clean module with the transition inline.
     */
    public static void toCleanMainActivity(Context context){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.module.clean.ui.CleanMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            if(context instanceof Activity){
                ((Activity)context).overridePendingTransition(R.anim.anim_activity_up_scale_in, R.anim.anim_activity_up_scale_out);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the account main screen with the transition and without "ownerMoudel", unlike
     * toAccountActivity.
     */
    public static void toAccountMainActivity(Context context){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.mcxt.account.ui.AccountMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * trying to jump to WifiRemindMainActivity
     * @param context Context from which activity initialized
     */
    public static void toWifiRemindMainActivity(Context context){
        // Opens the WiFi remind main screen with the transition.
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.mcxt.wifi.remind.ui.WifiRemindMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sends clientUuid under WiFiLocationConstants.WIFI_INFO_CLIENT_UUID.
     */
    public static void toWifiRemindDetailActivity(Context context, String clientUuid){
        try{
            Class<?> mainActivityClazz = Class.forName("cn.mc.mcxt.wifi.remind.ui.WifiInfoDetailActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            intent.putExtra(WiFiLocationConstants.WIFI_INFO_CLIENT_UUID, clientUuid);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the location remind main screen with the transition.
     */
    public static void toLocationRemindMainActivity(Context context){
        try{
            Class<?> mainActivityClazz = Class.forName("com.example.location.ui.LocationRemindMainActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            startAt(context,intent);
            activityAnimation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same WiFiLocationConstants key as the WiFi detail launch, so both detail screens
     * read the uuid under one key.
     */
    public static void toLocationRemindDetailActivity(Context context, String clientUuid){
        try{
            Class<?> mainActivityClazz = Class.forName("com.example.location.ui.LocationRemindDetialActivity");
            Intent intent = new Intent(context, mainActivityClazz);
            intent.putExtra(WiFiLocationConstants.WIFI_INFO_CLIENT_UUID, clientUuid);
            startAt(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
