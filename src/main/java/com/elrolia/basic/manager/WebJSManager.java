/*
 * Opens a phone vendor's own system screen for a setting. The brand string picks the handler, and
 * an integer type code picks the screen; the code's meaning differs per brand. Each handler builds
 * an explicit Intent from a fixed component and starts it with the supplied Context. When anything
 * in its try block throws, such as a component that does not exist on the device, it opens the
 * general system settings screen instead. Type codes with no component start an intent that has
 * neither a target nor an action.
 */
package com.elrolia.basic.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class WebJSManager {

    private static WebJSManager instance;

    public static WebJSManager getInstance() {
        if (instance == null) {
            instance = new WebJSManager();
        }
        return instance;
    }

    /**
     * 小米手机
     */
    private final String MIUI = "miui";
    /**
     * 华为手机
     */
    private final String EMOTION = "emotion";
    /**
     * flyme手机
     */
    private final String FLYME = "flyme";
    /**
     * vivo 手机
     */
    private final String FUNTOUCHOS = "FuntouchOS";
    /**
     * oppo 手机
     */
    private final String COLOROS = "ColorOS";
    /**
     * 三星手机
     */
    private final String SAMSUNG = "samsung";

    /**
     * The brand must equal one of the six constants exactly, including case. Any other value opens
     * nothing, and a null brand throws NullPointerException from the string switch.
     */
    public void toSetting(String brand, int type, Context context) {
        switch (brand) {
            case MIUI:
                settingXiaomi(type, context);
                break;
            case EMOTION:
                settingHuawei(type, context);
                break;
            case FLYME:
                settingFlyme(type, context);
                break;
            case FUNTOUCHOS:
                settingVivo(type, context);
                break;
            case COLOROS:
                settingOppo(type, context);
                break;
            case SAMSUNG:
                settingSamSung(type, context);
                break;
        }
    }

    /**
     * Type 1 opens auto-start management, 3 message receiving and 4 the setting that stops
     * automatic activation; type 2 and any other value leave componentName null.
     */
    private void settingXiaomi(int type, Context context) {
        Intent intent = new Intent();
        ComponentName componentName = null;
        try {
            switch (type) {
                case 1:
                    //自启动
                    componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                    break;
                case 2:
                    //后台管理
                    break;
                case 3:
                    //消息接收
                    componentName = new ComponentName("com.miui.securitycenter", "com.miui.networkassistant.ui.activity.FirewallAcitvity");
                    break;
                case 4:
                    //不允许自动激活
                    componentName = ComponentName.unflattenFromString("com.miui.powerkeeper/.ui.PowerHideModeActivity");
                    break;
                default:
                    componentName = null;
                    break;
            }

            // The component is set after the switch, so each case only chooses one;
            // setComponent(null) leaves the intent with no explicit target.
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            // This fallback runs for any exception in the try block, including a missing activity
            // on this device; if this launch also fails, the exception propagates to the caller.
            Intent inten = new Intent(android.provider.Settings.ACTION_SETTINGS);
            context.startActivity(inten);
            return;
        }
    }

    /**
     * Types 1 to 3 map to auto-start, background management and message receiving, and any other
     * value leaves no component. A failure falls back to the general settings screen, as for the
     * other brands.
     */
    private void settingHuawei(int type, Context context) {
        Intent intent = new Intent();
        ComponentName componentName = null;
        try {
            switch (type) {
                case 1:
                    //自启动
                    componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
                    break;
                case 2:
                    //后台管理
                    componentName = new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.process.ProtectActivity");
                    break;
                case 3:
                    //消息接收
                    componentName = new ComponentName("com.huawei.systemmanager",
                            "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
                    break;
                default:
                    componentName = null;
                    break;
            }
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            Intent inten = new Intent(android.provider.Settings.ACTION_SETTINGS);
            context.startActivity(inten);
            return;
        }
    }

    /**
     * Type codes here differ from the other brands: 1 is auto-start, 2 is message receiving and 3
     * is battery management.
     */
    private void settingFlyme(int type, Context context) {
        Intent intent = new Intent();
        ComponentName componentName = null;
        try {
            switch (type) {
                case 1:
                    //自启动
                    componentName = ComponentName.unflattenFromString("com.meizu.safe/.permission.SmartBGActivity");
                    break;
                case 2:
                    //消息接收
                    componentName = ComponentName.unflattenFromString("com.meizu.safe/.permission.NotificationActivity");
                    break;
                case 3:
                    //电量管理
                    componentName = ComponentName.unflattenFromString("com.meizu.battery/.BatteryMainActivity");
                    break;
                default:
                    componentName = null;
                    break;
            }
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            // This handler and the one for COLOROS print the stack trace before falling back; the
            // others fall back silently.
            e.printStackTrace();
            Intent inten = new Intent(android.provider.Settings.ACTION_SETTINGS);
            context.startActivity(inten);
        }
    }

    /**
     * Only type 2 (message receiving) sets a component; types 1 and 3 leave it null, the same as
     * the default.
     */
    private void settingVivo(int type, Context context) {
        Intent intent = new Intent();
        ComponentName componentName = null;
        try {
            switch (type) {
                case 1:
                    //自启动
                    break;
                case 2:
                    //消息接收
                    componentName = ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity");
                    break;
                case 3:
                    //后台管理

                    break;
                default:
                    componentName = null;
                    break;
            }
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            Intent inten = new Intent(android.provider.Settings.ACTION_SETTINGS);
            context.startActivity(inten);
            return;
        }
    }

    /**
     * Type 1 (auto-start) and type 2 (message receiving) set components; type 3 and other values
     * leave none.
     */
    private void settingOppo(int type, Context context) {
        Intent intent = new Intent();
        ComponentName componentName = null;
        try {
            switch (type) {
                case 1:
                    //自启动
                    componentName = new ComponentName("com.coloros.oppoguardelf",
                            "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity");
                    break;
                case 2:
                    //消息接收
                    componentName = ComponentName.unflattenFromString("com.coloros.safecenter/.startupapp.StartupAppListActivity");
                    break;
                case 3:
                    //后台管理

                    break;
                default:
                    componentName = null;
                    break;
            }
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent inten = new Intent(android.provider.Settings.ACTION_SETTINGS);
            context.startActivity(inten);
            return;
        }
    }

    /**
     * No type sets a component, so every call starts an intent with neither a target nor an
     * action, and the catch block runs only if that start throws.
     */
    private void settingSamSung(int type, Context context) {
        Intent intent = new Intent();
        ComponentName componentName = null;
        try {
            switch (type) {
                case 1:
                    //自启动

                    break;
                case 2:
                    //消息接收

                    break;
                case 3:
                    //后台管理

                    break;
                default:
                    componentName = null;
                    break;
            }
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            Intent inten = new Intent(android.provider.Settings.ACTION_SETTINGS);
            context.startActivity(inten);
            return;
        }
    }

}
