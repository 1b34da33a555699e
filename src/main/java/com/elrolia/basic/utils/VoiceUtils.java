/*
 * Converts between three forms of alarm sound names: internal voice keys such as "custom5" or
 * "birthday_girl", the Chinese labels shown to users such as "铃声5", and Android raw resource ids.
 * c2e and e2c translate between labels and keys, and getDefaultRingByType builds a prompt key from
 * a numeric reminder type plus a voice suffix. getRawId resolves any key to a playable resource
 * and falls back to R.raw.custom1 when it does not recognise the key. typeToString turns a
 * "bp_custom" variant into a "girl", "boy" or "child" suffix that can be passed to
 * getDefaultRingByType as its jlValue. Apart from four public default-key fields, the class holds
 * no state and every method is static.
 */
package com.elrolia.basic.utils;

import android.text.TextUtils;

import com.elrolia.basic.R;

/**
 * Every method is a pure lookup over string literals, so callers can use them in any order. A
 * label or key added in one switch must be added to the matching switches by hand, because nothing
 * checks that they agree.
 */
public class VoiceUtils {
    /**
     * These four defaults are public, static and not final, so any code can reassign them at
     * runtime. Each starting value is a key that getRawId resolves directly; for example
     * "medicine_girl" gives R.raw.medicine_girl.
     */
    public static String mediacineDefaultVoice = "medicine_girl";
    public static String birthdayDefaultVoice = "birthday_girl";
    public static String memorialDefaultVoice = "memorial_girl";
    /**
     * "event_girl" is also what c2e returns for type 4 and what getDefaultRingByType(4, "girl")
     * builds, so the default key and the derived key match.
     */
    public static String importantDefaultVoice = "event_girl";

    /**
     * Maps a user-facing label back to a voice key, and uses the numeric reminder type only when
     * the label names a voice rather than a numbered ringtone. Labels it does not recognise come
     * back unchanged. A null voiceKey throws NullPointerException, because Java's switch on a
     * String dereferences it.
     */
    @Deprecated
    public static String c2e(String voiceKey, int type) {
        switch (voiceKey) {
            // The numbered labels "铃声1" to "铃声34" map one-to-one onto "custom1" to "custom34",
            // which is the reverse of the custom cases in e2c. For example, "铃声7" gives "custom7",
            // and getRawId turns that into R.raw.custom7.
            case "铃声1":
                voiceKey = "custom1";
                break;
            case "铃声2":
                voiceKey = "custom2";
                break;
            case "铃声3":
                voiceKey = "custom3";
                break;
            case "铃声4":
                voiceKey = "custom4";
                break;
            case "铃声5":
                voiceKey = "custom5";
                break;
            case "铃声6":
                voiceKey = "custom6";
                break;
            case "铃声7":
                voiceKey = "custom7";
                break;
            case "铃声8":
                voiceKey = "custom8";
                break;
            case "铃声9":
                voiceKey = "custom9";
                break;
            case "铃声10":
                voiceKey = "custom10";
                break;
            case "铃声11":
                voiceKey = "custom11";
                break;
            case "铃声12":
                voiceKey = "custom12";
                break;
            case "铃声13":
                voiceKey = "custom13";
                break;
            case "铃声14":
                voiceKey = "custom14";
                break;
            case "铃声15":
                voiceKey = "custom15";
                break;
            case "铃声16":
                voiceKey = "custom16";
                break;
            case "铃声17":
                voiceKey = "custom17";
                break;
            case "铃声18":
                voiceKey = "custom18";
                break;
            case "铃声19":
                voiceKey = "custom19";
                break;
            case "铃声20":
                voiceKey = "custom20";
                break;
            case "铃声21":
                voiceKey = "custom21";
                break;
            case "铃声22":
                voiceKey = "custom22";
                break;
            case "铃声23":
                voiceKey = "custom23";
                break;
            case "铃声24":
                voiceKey = "custom24";
                break;
            case "铃声25":
                voiceKey = "custom25";
                break;
            case "铃声26":
                voiceKey = "custom26";
                break;
            case "铃声27":
                voiceKey = "custom27";
                break;
            case "铃声28":
                voiceKey = "custom28";
                break;
            case "铃声29":
                voiceKey = "custom29";
                break;
            case "铃声30":
                voiceKey = "custom30";
                break;
            case "铃声31":
                voiceKey = "custom31";
                break;
            case "铃声32":
                voiceKey = "custom32";
                break;
            case "铃声33":
                voiceKey = "custom33";
                break;
            case "铃声34":
                voiceKey = "custom34";
                break;
            // All three voice labels, including "男声", collapse to the same "_girl" key for a given
            // type. The label only selects this branch, and the type alone decides the result.
            case "播报提醒类型 (女声)":
            case "女声":
            case "男声":
                // This table matches getDefaultRingByType with jlValue "girl" for the listed
                // types. Example: a type of 10 gives "weather_girl_y", the same string as
                // getDefaultRingByType(10, "girl").
                switch (type) {
                    case 1:
                        voiceKey = "birthday_girl";
                        break;
                    case 2:
                        voiceKey = "memorial_girl";
                        break;
                    case 3:
                        voiceKey = "medicine_girl";
                        break;
                    case 4:
                        voiceKey = "event_girl";
                        break;
                    case 6:
                        voiceKey = "weather_girl";
                        break;
                    case 8:
                        voiceKey = "calendar_girl";
                        break;
                    case 9:
                        voiceKey = "todolist_girl";
                        break;
                    case 10:
                        voiceKey = "weather_girl_y";
                        break;
                    case 11:
                        voiceKey = "chat_girl";
                        break;
                    case 12:
                        voiceKey =  "account_girl";
                        break;
                    // Types without a case here, such as 5, 7 or 13 to 17, yield an empty string
                    // rather than a key. getRawId would resolve that empty string to R.raw.custom1
                    // through its fallback.
                    default:
                        voiceKey = "";
                        break;
                }
                // Labels that match no case skip every assignment, so the method returns the input
                // string itself; for example, "custom3" comes back as "custom3".
                break;
        }
        return voiceKey;
    }

    /**
     * Builds a prompt key by gluing a category prefix chosen by type to jlValue, which is expected
     * to be a voice suffix such as "girl", "boy" or "child". The resulting string is meant for
     * getRawId, which falls back to R.raw.custom1 for any combination it has no resource for.
     */
    public static String getDefaultRingByType(int type, String jlValue) {
        // Every branch, including the default, overwrites this initial value, so the method never
        // returns an empty string. Because the key is built by concatenation, a null jlValue gives
        // a string like "birthday_null" instead of throwing.
        String voiceKey = "";
        switch (type) {
            case 1:
                voiceKey = "birthday_" + jlValue;
                break;
            case 2:
                voiceKey = "memorial_" + jlValue;
                break;
            case 3:
                voiceKey = "medicine_" + jlValue;
                break;
            case 4:
                voiceKey = "event_" + jlValue;
                break;
            case 6:
                voiceKey = "weather_" + jlValue;
                break;
            case 7:
                voiceKey = "regular_life_" + jlValue;
                break;
            case 8:
                voiceKey = "calendar_" + jlValue;
                break;
            case 9:
                voiceKey = "todolist_" + jlValue;
                break;
            case 10:
                // Type 10 is the only case that appends a suffix after jlValue: type 10 with "boy"
                // gives "weather_boy_y", which getRawId maps to R.raw.weather_boy_y.
                voiceKey = "weather_" + jlValue + "_y";
                break;
            case 11:
                voiceKey = "chat_" + jlValue;
                break;
            case 12:
                voiceKey = "account_" + jlValue;
                break;
            case 13:
                voiceKey = "newstock_issue_" + jlValue;
                break;
            case 14:
                voiceKey = "newstock_purchase_" + jlValue;
                break;
            case 15:
                voiceKey = "lottery_" + jlValue;
                break;
            case 16:
                voiceKey = "wifi_" + jlValue;
                break;
            case 17:
                voiceKey = "position_" + jlValue;
                break;
            // Any type not listed, such as 0, 5, a negative value or one above 17, yields
            // "custom1" no matter what jlValue is.
            default:
                voiceKey = "custom1";
                break;
        }

        return voiceKey;
    }

    /**
     * Turns a stored voice key into the label to display, testing broad substring rules first and
     * then exact ringtone names. A null or empty key returns an empty string without reaching any
     * of the string calls below.
     */
    public static String e2c(String voiceKey) {
        if (TextUtils.isEmpty(voiceKey)) {
            return "";
        }
        // These tests use contains, so the order decides the outcome. A key that holds both "boy"
        // and "girl" is labelled male, and any prompt key such as "birthday_girl_y" or
        // "weather_child" collapses to one of the three voice-type labels.
        if (voiceKey.contains("boy")) {
            return "播报提醒类型 (男声)";
        } else if (voiceKey.contains("girl")) {
            return "播报提醒类型 (女声)";
        } else if (voiceKey.contains("child")) {
            return "播报提醒类型 (童声)";
        } else if (voiceKey.equals("bp_custom")) {
            return "播报提醒内容 (女声)";
        } else if (voiceKey.equals("bp_custom_1")) {
            return "播报提醒内容 (男声)";
        } else if (voiceKey.equals("bp_custom_2")) {
            return "播报提醒内容 (童声)";
        }

        // Any other key containing "bp_custom", such as "bp_custom_3", is shown as "铃声1". This
        // matches getRawId, which plays custom1 for "bp_custom" and, through its fallback, for
        // unknown keys.
        if (voiceKey.contains("bp_custom")) {
            return "铃声1";
        } else  {
            // This switch reverses c2e for "custom1" to "custom34" and also names the wake-up and
            // countdown sounds. c2e has no cases for those names, so passing their labels back
            // through c2e returns them unchanged.
            switch (voiceKey) {
                case "custom1":
                    voiceKey = "铃声1";
                    break;
                case "custom2":
                    voiceKey = "铃声2";
                    break;
                case "custom3":
                    voiceKey = "铃声3";
                    break;
                case "custom4":
                    voiceKey = "铃声4";
                    break;
                case "custom5":
                    voiceKey = "铃声5";
                    break;
                case "custom6":
                    voiceKey = "铃声6";
                    break;
                case "custom7":
                    voiceKey = "铃声7";
                    break;
                case "custom8":
                    voiceKey = "铃声8";
                    break;
                case "custom9":
                    voiceKey = "铃声9";
                    break;
                case "custom10":
                    voiceKey = "铃声10";
                    break;
                case "custom11":
                    voiceKey = "铃声11";
                    break;
                case "custom12":
                    voiceKey = "铃声12";
                    break;
                case "custom13":
                    voiceKey = "铃声13";
                    break;
                case "custom14":
                    voiceKey = "铃声14";
                    break;
                case "custom15":
                    voiceKey = "铃声15";
                    break;
                case "custom16":
                    voiceKey = "铃声16";
                    break;
                case "custom17":
                    voiceKey = "铃声17";
                    break;
                case "custom18":
                    voiceKey = "铃声18";
                    break;
                case "custom19":
                    voiceKey = "铃声19";
                    break;
                case "custom20":
                    voiceKey = "铃声20";
                    break;
                case "custom21":
                    voiceKey = "铃声21";
                    break;
                case "custom22":
                    voiceKey = "铃声22";
                    break;
                case "custom23":
                    voiceKey = "铃声23";
                    break;
                case "custom24":
                    voiceKey = "铃声24";
                    break;
                case "custom25":
                    voiceKey = "铃声25";
                    break;
                case "custom26":
                    voiceKey = "铃声26";
                    break;
                case "custom27":
                    voiceKey = "铃声27";
                    break;
                case "custom28":
                    voiceKey = "铃声28";
                    break;
                case "custom29":
                    voiceKey = "铃声29";
                    break;
                case "custom30":
                    voiceKey = "铃声30";
                    break;
                case "custom31":
                    voiceKey = "铃声31";
                    break;
                case "custom32":
                    voiceKey = "铃声32";
                    break;
                case "custom33":
                    voiceKey = "铃声33";
                    break;
                case "custom34":
                    voiceKey = "铃声34";
                    break;
                // "randomRise" has a label here but no case in getRawId, so resolving it directly
                // would play R.raw.custom1.
                case "randomRise":
                    voiceKey = "随机播放起床铃声";
                    break;
                case "rise_custom1":
                    voiceKey = "别睡懒觉-温柔女声";
                    break;
                case "rise_custom2":
                    voiceKey = "该起床啦-温柔女声";
                    break;
                case "rise_custom3":
                    voiceKey = "早安傻瓜-温柔女声";
                    break;
                case "rise_custom4":
                    voiceKey = "享受阳光-温柔女声";
                    break;
                case "rise_custom5":
                    voiceKey = "早安宝贝-温柔老婆";
                    break;
                case "rise_custom6":
                    voiceKey = "点亮生活-可爱女声";
                    break;
                case "rise_custom7":
                    voiceKey = "拥抱世界-可爱少女";
                    break;
                case "rise_custom8":
                    voiceKey = "冰雪女王-可爱女声";
                    break;
                case "rise_custom9":
                    voiceKey = "元气少女-可爱女声";
                    break;
                case "rise_custom10":
                    voiceKey = "起床起床-说唱女声";
                    break;
                case "rise_custom11":
                    voiceKey = "通缉睡犯-激情女声";
                    break;
                case "rise_custom12":
                    voiceKey = "拯救世界-激情女声";
                    break;
                case "rise_custom13":
                    voiceKey = "宝贝起床-温柔男友";
                    break;
                case "rise_custom14":
                    voiceKey = "早餐诱惑-元气男声";
                    break;
                case "rise_custom15":
                    voiceKey = "起床起床-极速男声";
                    break;
                case "countdown_custom1":
                    voiceKey = "倒计时铃声1";
                    break;
                case "countdown_custom2":
                    voiceKey = "倒计时铃声2";
                    break;
                case "countdown_custom3":
                    voiceKey = "倒计时铃声3";
                    break;
            }
        }
        // Keys that match no case are returned unchanged. For example, "lottery" has no voice
        // suffix and is not a custom name, so the raw key itself ends up as the display text.
        return voiceKey;
    }

    /**
     * Resolves a voice key to a raw resource id in two stages. The outer switch holds the category
     * prompt keys and its default hands over to an inner switch for ringtone keys. Every non-null
     * input returns some id, and a null input throws NullPointerException from the switch.
     */
    public static int getRawId(String rawName) {
        switch (rawName) {
            // The prompt categories do not all offer the same voices. For example, medicine has
            // only boy and girl, chat has only girl, and only event, birthday, memorial, weather
            // and calendar have "_y" forms. Keys for the missing combinations fall through to the
            // inner switch.
            case "event_boy_y":
                return R.raw.event_boy_y;
            case "event_girl_y":
                return R.raw.event_girl_y;
            case "event_child_y":
                return R.raw.event_child_y;
            case "event_boy":
                return R.raw.event_boy;
            case "event_girl":
                return R.raw.event_girl;
            case "event_child":
                return R.raw.event_child;
            case "birthday_boy_y":
                return R.raw.birthday_boy_y;
            case "birthday_girl_y":
                return R.raw.birthday_girl_y;
            case "birthday_child_y":
                return R.raw.birthday_child_y;
            case "birthday_boy":
                return R.raw.birthday_boy;
            case "birthday_girl":
                return R.raw.birthday_girl;
            case "birthday_child":
                return R.raw.birthday_child;
            case "memorial_boy_y":
                return R.raw.memorial_boy_y;
            case "memorial_girl_y":
                return R.raw.memorial_girl_y;
            case "memorial_child_y":
                return R.raw.memorial_child_y;
            case "memorial_boy":
                return R.raw.memorial_boy;
            case "memorial_girl":
                return R.raw.memorial_girl;
            case "memorial_child":
                return R.raw.memorial_child;
            case "medicine_boy":
                return R.raw.medicine_boy;
            case "medicine_girl":
                return R.raw.medicine_girl;
            case "weather_boy":
                return R.raw.weather_boy;
            case "weather_girl":
                return R.raw.weather_girl;
            case "weather_child":
                return R.raw.weather_child;
            case "weather_boy_y":
                return R.raw.weather_boy_y;
            case "weather_girl_y":
                return R.raw.weather_girl_y;
            case "weather_child_y":
                return R.raw.weather_child_y;
            case "regular_life_boy":
                return R.raw.regular_life_boy;
            case "regular_life_girl":
                return R.raw.regular_life_girl;
            case "regular_life_child":
                return R.raw.regular_life_child;
            case "calendar_boy":
                return R.raw.calendar_boy;
            case "calendar_girl":
                return R.raw.calendar_girl;
            case "calendar_child":
                return R.raw.calendar_child;
            case "calendar_boy_y":
                return R.raw.calendar_boy_y;
            case "calendar_girl_y":
                return R.raw.calendar_girl_y;
            case "calendar_child_y":
                return R.raw.calendar_child_y;
            case "todolist_boy":
                return R.raw.todolist_boy;
            case "todolist_girl":
                return R.raw.todolist_girl;
            case "todolist_child":
                return R.raw.todolist_child;
            case "chat_girl":
                return R.raw.chat_girl;
            case "account_boy":
                return R.raw.account_boy;
            case "account_girl":
                return R.raw.account_girl;
            case "account_child":
                return R.raw.account_child;
            case "newstock_purchase_boy":
                return R.raw.newstock_purchase_boy;
            case "newstock_purchase_girl":
                return R.raw.newstock_purchase_girl;
            case "newstock_purchase_child":
                return R.raw.newstock_purchase_child;
            case "newstock_issue_boy":
                return R.raw.newstock_issue_boy;
            case "newstock_issue_girl":
                return R.raw.newstock_issue_girl;
            case "newstock_issue_child":
                return R.raw.newstock_issue_child;
            case "lottery_boy":
                return R.raw.lottery_boy;
            case "lottery_girl":
                return R.raw.lottery_girl;
            case "lottery_child":
                return R.raw.lottery_child;
            case "position_boy":
                return R.raw.position_boy;
            case "position_girl":
                return R.raw.position_girl;
            case "position_child":
                return R.raw.position_child;
            case "wifi_boy":
                return R.raw.wifi_boy;
            case "wifi_girl":
                return R.raw.wifi_girl;
            case "wifi_child":
                return R.raw.wifi_child;
            // The nested switch runs only for keys that no prompt case matched. Keeping the two
            // groups apart does not change any result, because every case string is distinct.
            default:
                switch (rawName) {
                    // "bp_custom" shares its resource with "custom1", so the girl content voice
                    // plays the first numbered ringtone.
                    case "bp_custom":
                    case "custom1":
                        return R.raw.custom1;
                    case "custom2":
                        return R.raw.custom2;
                    case "custom3":
                        return R.raw.custom3;
                    case "custom4":
                        return R.raw.custom4;
                    case "custom5":
                        return R.raw.custom5;
                    case "custom6":
                        return R.raw.custom6;
                    case "custom7":
                        return R.raw.custom7;
                    case "custom8":
                        return R.raw.custom8;
                    case "custom9":
                        return R.raw.custom9;
                    case "custom10":
                        return R.raw.custom10;
                    case "custom11":
                        return R.raw.custom11;
                    case "custom12":
                        return R.raw.custom12;
                    case "custom13":
                        return R.raw.custom13;
                    case "custom14":
                        return R.raw.custom14;
                    case "custom15":
                        return R.raw.custom15;
                    case "custom16":
                        return R.raw.custom16;
                    case "custom17":
                        return R.raw.custom17;
                    case "custom18":
                        return R.raw.custom18;
                    case "custom19":
                        return R.raw.custom19;
                    case "custom20":
                        return R.raw.custom20;
                    case "custom21":
                        return R.raw.custom21;
                    case "custom22":
                        return R.raw.custom22;
                    case "custom23":
                        return R.raw.custom23;
                    case "custom24":
                        return R.raw.custom24;
                    case "custom25":
                        return R.raw.custom25;
                    case "custom26":
                        return R.raw.custom26;
                    case "custom27":
                        return R.raw.custom27;
                    case "custom28":
                        return R.raw.custom28;
                    case "custom29":
                        return R.raw.custom29;
                    case "custom30":
                        return R.raw.custom30;
                    case "custom31":
                        return R.raw.custom31;
                    case "custom32":
                        return R.raw.custom32;
                    case "custom33":
                        return R.raw.custom33;
                    case "custom34":
                        return R.raw.custom34;
                    case "rise_custom1":
                        return R.raw.rise_custom1;
                    case "rise_custom2":
                        return R.raw.rise_custom2;
                    case "rise_custom3":
                        return R.raw.rise_custom3;
                    case "rise_custom4":
                        return R.raw.rise_custom4;
                    case "rise_custom5":
                        return R.raw.rise_custom5;
                    case "rise_custom6":
                        return R.raw.rise_custom6;
                    case "rise_custom7":
                        return R.raw.rise_custom7;
                    case "rise_custom8":
                        return R.raw.rise_custom8;
                    case "rise_custom9":
                        return R.raw.rise_custom9;
                    case "rise_custom10":
                        return R.raw.rise_custom10;
                    case "rise_custom11":
                        return R.raw.rise_custom11;
                    case "rise_custom12":
                        return R.raw.rise_custom12;
                    case "rise_custom13":
                        return R.raw.rise_custom13;
                    case "rise_custom14":
                        return R.raw.rise_custom14;
                    case "rise_custom15":
                        return R.raw.rise_custom15;
                    case "countdown_custom1":
                        return R.raw.countdown_custom1;
                    case "countdown_custom2":
                        return R.raw.countdown_custom2;
                    case "countdown_custom3":
                        return R.raw.countdown_custom3;
                    // This catch-all covers every key not listed above. Examples are the empty
                    // string c2e returns for unmapped types, "custom35", and "medicine_child" as
                    // built by getDefaultRingByType(3, "child"). All of them play R.raw.custom1.
                    default:
                        return R.raw.custom1;
                }
        }
    }

    /**
     * Maps a "bp_custom" variant to the voice suffix used in prompt keys. For example,
     * "bp_custom_1" gives "boy", and getDefaultRingByType(1, "boy") then builds "birthday_boy",
     * which resolves to R.raw.birthday_boy.
     */
    public static String typeToString(String voice) {
        switch (voice) {
            case "bp_custom":
                return "girl";
            case "bp_custom_1":
                return "boy";
            case "bp_custom_2":
                return "child";
            // Any other non-null string, including "girl" itself or an unrelated key, falls back
            // to "girl". A null voice throws NullPointerException instead, because the switch is
            // on a String.
            default:
                return "girl";
        }
    }
}
