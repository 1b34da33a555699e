package com.elrolia.basic.constants;

/**
 * Keys of the app lock and module lock settings, and the mapping between the module page ids
 * (0 health, 1 account, 2 menstrual, 3 to-do, 4 recycle bin, 5 record, 6 event, 7 birthday,
 * 10 notes) and the tab ids of the function list and widgets.
 */
public class LockConstants {
    /**
     * Whole-app lock on or off, + member id.
     */
    public static final String APP_LOCK = "app_lock_";
    /**
     * The lock password, + member id.
     */
    public static final String APP_LOCK_PASSWORD = "app_lock_password_";
    /**
     * Whether the password has been verified by hand, + member id.
     */
    public static final String APP_LOCK_VERTIFY_HAND = "app_lock_vertify_hand_";
    /**
     * Lock page (LockPage JSON) of a module, + page id + member id.
     */
    public static final String APP_MODULE_LOCK = "app_module_lock_";
    /**
     * Last update time of the module locks, + member id.
     */
    public static final String APP_MODULE_LOCK_UPDATE_TIME = "app_module_lock_update_time_";
    /**
     * When a locked module went to the background.
     */
    public static final String APP_MODULE_PAUSE_TIME = "app_module_pause_time";
    /**
     * When the app went to the background.
     */
    public static final String APP_PAUSE_TIME = "app_pause_time";
    /**
     * Set while the user resets a forgotten password.
     */
    public static final String IS_FORGET = "is_forget";
    /**
     * Cached function list with lock states, + member id.
     */
    public static final String LOCK_MODULE_CACHE = "lock_module_cache_";
    /**
     * Last update time of the function list, + member id.
     */
    public static final String FUNCTION_LAST_UPDATE_TIME = "function_last_update_time_";
    /**
     * True while a third-party sign-in is under way (it leaves the app and comes back).
     */
    public static boolean IS_THIRD_LOGIN = false;

    /**
     * Module page id of a widget/card tab id, -1 for tabs without a lock.
     */
    public static int cardTypeMap(int tabId) {
        switch (tabId) {
            case 10:
                return 0;
            case 15:
                return 1;
            case 23:
                return 2;
            case 18:
                return 3;
            case 27:
                return 4;
            case 19:
                return 5;
            case 21:
                return 6;
            case 22:
                return 7;
            case 28:
                return 10;
            default:
                return -1;
        }
    }

    /**
     * Tab id of the function list row of a module page id, -1 when there is none. Events and
     * birthdays share the reminder row.
     */
    public static int pageIdToModuleId(int pageId) {
        switch (pageId) {
            case 0:
                return 10;
            case 1:
                return 15;
            case 2:
                return 23;
            case 3:
                return 18;
            case 4:
                return 27;
            case 5:
                return 19;
            case 6:
            case 7:
                return 21;
            case 10:
                return 28;
            default:
                return -1;
        }
    }
}
