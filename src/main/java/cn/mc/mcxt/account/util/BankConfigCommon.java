/*
 * Supplies the account screens with fixed tables of account types, banks and asset-card styles
 * built from Android resource ids, and resolves an icon or card entry from an account type, a form
 * flag and a name. Four static fields hold lists and a map that are built lazily. The getters
 * without a suffix fill them on first call and hand back the same instance afterwards, while
 * getAccountType1 and getBankIconName(int) build a fresh list on every call. Name matching
 * compares resolved string text, not resource ids. getAccountIcon falls back to
 * getBankIconName(String), and getOneCardData reads through getAssetCardData, so both depend on
 * names matching that text exactly.
 */
package cn.mc.mcxt.account.util;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.banks.AccountTypeBean;
import cn.mc.mcxt.account.bean.banks.BankIconNameBean;

import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.Random;
import java.util.TreeMap;

public class BankConfigCommon {

    /**
     * Builds the five account types with ids 1 to 5 on first call and stores them in accountTypes.
     * Later calls return that same list, so any add or remove by a caller is seen by every later
     * caller.
     */
    public static ArrayList<AccountTypeBean> getAccountType() {
        if (accountTypes == null) {
            accountTypes = new ArrayList<>();
            accountTypes.add(new AccountTypeBean(1, R.drawable.account3_account_type_icon0, R.string.account3_account_type_name0));
            accountTypes.add(new AccountTypeBean(2, R.drawable.account3_account_type_icon1, R.string.account3_account_type_name1));
            accountTypes.add(new AccountTypeBean(3, R.drawable.account3_account_type_icon2, R.string.account3_account_type_name2));
            accountTypes.add(new AccountTypeBean(4, R.drawable.account3_account_type_icon3, R.string.account3_account_type_name3));
            accountTypes.add(new AccountTypeBean(5, R.drawable.account3_account_type_icon4, R.string.account3_account_type_name4));
        }

        return accountTypes;
    }

    /**
     * Holds the same five entries as getAccountType, but in a new list on each call, so callers
     * may change it freely. getAccountType2 relies on this to prepend its own entry without
     * touching accountTypes.
     */
    public static ArrayList<AccountTypeBean> getAccountType1() {
        ArrayList<AccountTypeBean> list = new ArrayList<>();
        list.add(new AccountTypeBean(1, R.drawable.account3_account_type_icon0, R.string.account3_account_type_name0));
        list.add(new AccountTypeBean(2, R.drawable.account3_account_type_icon1, R.string.account3_account_type_name1));
        list.add(new AccountTypeBean(3, R.drawable.account3_account_type_icon2, R.string.account3_account_type_name2));
        list.add(new AccountTypeBean(4, R.drawable.account3_account_type_icon3, R.string.account3_account_type_name3));
        list.add(new AccountTypeBean(5, R.drawable.account3_account_type_icon4, R.string.account3_account_type_name4));

        return list;
    }

    /**
     * Fills its own cache, accountTypes2, separate from the one getAccountType uses. When the
     * field is already set, this returns whatever list is in it rather than building a new one.
     */
    public static ArrayList<AccountTypeBean> getAccountType2() {
        if (accountTypes2 == null) {
            accountTypes2 = getAccountType1();
            // Inserted at index 0, so the cached list holds six entries with ids 0 to 5 in order.
            // The new entry reuses the icon of id 1 but takes the account3_cash label.
            accountTypes2.add(0, new AccountTypeBean(0, R.drawable.account3_account_type_icon0, R.string.account3_cash));
        }

        return accountTypes2;
    }

    /**
     * Cached on first call like getAccountType: ten numbered banks followed by the
     * account3_bank_name100 entry, eleven in all, with the same list returned every time.
     */
    public static ArrayList<BankIconNameBean> getBankIconName() {
        if (bankIconNames == null) {
            bankIconNames = new ArrayList<>();
            bankIconNames.add(new BankIconNameBean(R.drawable.account3_bank_icon0, R.string.account3_bank_name0));
            bankIconNames.add(new BankIconNameBean(R.drawable.account3_bank_icon1, R.string.account3_bank_name1));
            bankIconNames.add(new BankIconNameBean(R.drawable.account3_bank_icon2, R.string.account3_bank_name2));
            bankIconNames.add(new BankIconNameBean(R.drawable.account3_bank_icon3, R.string.account3_bank_name3));
            bankIconNames.add(new BankIconNameBean(R.drawable.account3_bank_icon4, R.string.account3_bank_name4));
            bankIconNames.add(new BankIconNameBean(R.drawable.account3_bank_icon5, R.string.account3_bank_name5));
            bankIconNames.add(new BankIconNameBean(R.drawable.account3_bank_icon6, R.string.account3_bank_name6));
            bankIconNames.add(new BankIconNameBean(R.drawable.account3_bank_icon7, R.string.account3_bank_name7));
            bankIconNames.add(new BankIconNameBean(R.drawable.account3_bank_icon8, R.string.account3_bank_name8));
            bankIconNames.add(new BankIconNameBean(R.drawable.account3_bank_icon9, R.string.account3_bank_name9));

            // The name100 entry always sits last, after the banks at indices 0 to 9.
            bankIconNames.add(new BankIconNameBean(R.drawable.account3_bank_icon100, R.string.account3_bank_name100));
        }

        return bankIconNames;
    }

    /**
     * Builds a new list with the same eleven entries as getBankIconName() on each call; tag only
     * changes the icon of the last entry.
     */
    public static ArrayList<BankIconNameBean> getBankIconName(int tag) {
        ArrayList<BankIconNameBean> list = new ArrayList<>();
        list.add(new BankIconNameBean(R.drawable.account3_bank_icon0, R.string.account3_bank_name0));
        list.add(new BankIconNameBean(R.drawable.account3_bank_icon1, R.string.account3_bank_name1));
        list.add(new BankIconNameBean(R.drawable.account3_bank_icon2, R.string.account3_bank_name2));
        list.add(new BankIconNameBean(R.drawable.account3_bank_icon3, R.string.account3_bank_name3));
        list.add(new BankIconNameBean(R.drawable.account3_bank_icon4, R.string.account3_bank_name4));
        list.add(new BankIconNameBean(R.drawable.account3_bank_icon5, R.string.account3_bank_name5));
        list.add(new BankIconNameBean(R.drawable.account3_bank_icon6, R.string.account3_bank_name6));
        list.add(new BankIconNameBean(R.drawable.account3_bank_icon7, R.string.account3_bank_name7));
        list.add(new BankIconNameBean(R.drawable.account3_bank_icon8, R.string.account3_bank_name8));
        list.add(new BankIconNameBean(R.drawable.account3_bank_icon9, R.string.account3_bank_name9));

        // With tag 2 the last entry shows account3_bank_icon101. Any other value, such as 0 or 1,
        // gives account3_bank_icon100 as in the cached list. The label is account3_bank_name100
        // either way.
        if (tag == 2) {
            list.add(new BankIconNameBean(R.drawable.account3_bank_icon101, R.string.account3_bank_name100));
        } else {
            list.add(new BankIconNameBean(R.drawable.account3_bank_icon100, R.string.account3_bank_name100));
        }

        return list;
    }

    /**
     * 获取银行默认的图标，传入银行名称
     */
    public static int getBankIconName(String name) {
        // Each branch resolves a bank string and compares it to name with equals, so a null name
        // fails every check and falls through to 0. The match is exact, so extra spaces or a
        // different letter case also give 0.
        if (StringUtils.getString(R.string.account3_bank_name0).equals(name)) {
            return R.drawable.account3_bank_icon0_p;
        } else if (StringUtils.getString(R.string.account3_bank_name1).equals(name)) {
            return R.drawable.account3_bank_icon1_p;
        } else if (StringUtils.getString(R.string.account3_bank_name2).equals(name)) {
            return R.drawable.account3_bank_icon2_p;
        } else if (StringUtils.getString(R.string.account3_bank_name3).equals(name)) {
            return R.drawable.account3_bank_icon3_p;
        } else if (StringUtils.getString(R.string.account3_bank_name4).equals(name)) {
            return R.drawable.account3_bank_icon4_p;
        } else if (StringUtils.getString(R.string.account3_bank_name5).equals(name)) {
            return R.drawable.account3_bank_icon5_p;
        } else if (StringUtils.getString(R.string.account3_bank_name6).equals(name)) {
            return R.drawable.account3_bank_icon6_p;
        } else if (StringUtils.getString(R.string.account3_bank_name7).equals(name)) {
            return R.drawable.account3_bank_icon7_p;
        } else if (StringUtils.getString(R.string.account3_bank_name8).equals(name)) {
            return R.drawable.account3_bank_icon8_p;
        } else if (StringUtils.getString(R.string.account3_bank_name9).equals(name)) {
            return R.drawable.account3_bank_icon9_p;
        } else if (StringUtils.getString(R.string.account3_bank_name100).equals(name)) {
            // The name100 bank maps to an account type icon rather than to a bank icon with a _p
            // suffix.
            return R.drawable.account3_account_type_icon1_p;
        } else {
            // 0 means no icon; getAccountIcon passes it on unchanged for types 2 and 3.
            return 0;
        }
    }

    /**
     * 资产卡片的默认图标和背景，按名称索引
     */
    public static TreeMap<String, BankIconNameBean> getAssetCardData() {
        // Built once. Its keys are the text each string resolves to at that first call. A TreeMap
        // keeps them in natural String order, so iterating the map does not follow insertion
        // order. A later put with an equal key would replace the earlier value.
        if (assetCardDatas == null) {
            assetCardDatas = new TreeMap<>();
            assetCardDatas.put(StringUtils.getString(R.string.account3_bank_name0), new BankIconNameBean(R.drawable.account3_bank_assets_icon0, R.string.account3_bank_name0, R.color.account3_color_E83743, R.color.account3_color_E24D58, R.drawable.account3_bank_assets_icon_b0));
            assetCardDatas.put(StringUtils.getString(R.string.account3_bank_name1), new BankIconNameBean(R.drawable.account3_bank_assets_icon1, R.string.account3_bank_name1, R.color.account3_color_4A69EE, R.color.account3_color_4C8BEE, R.drawable.account3_bank_assets_icon_b1));
            assetCardDatas.put(StringUtils.getString(R.string.account3_bank_name2), new BankIconNameBean(R.drawable.account3_bank_assets_icon2, R.string.account3_bank_name2, R.color.account3_color_0FAE97, R.color.account3_color_24C09E, R.drawable.account3_bank_assets_icon_b2));
            assetCardDatas.put(StringUtils.getString(R.string.account3_bank_name3), new BankIconNameBean(R.drawable.account3_bank_assets_icon3, R.string.account3_bank_name3, R.color.account3_color_E83743, R.color.account3_color_E24D58, R.drawable.account3_bank_assets_icon_b3));
            assetCardDatas.put(StringUtils.getString(R.string.account3_bank_name4), new BankIconNameBean(R.drawable.account3_bank_assets_icon4, R.string.account3_bank_name4, R.color.account3_color_E83743, R.color.account3_color_E24D58, R.drawable.account3_bank_assets_icon_b4));
            assetCardDatas.put(StringUtils.getString(R.string.account3_bank_name5), new BankIconNameBean(R.drawable.account3_bank_assets_icon5, R.string.account3_bank_name5, R.color.account3_color_2365C6, R.color.account3_color_1153B4, R.drawable.account3_bank_assets_icon_b5));
            assetCardDatas.put(StringUtils.getString(R.string.account3_bank_name6), new BankIconNameBean(R.drawable.account3_bank_assets_icon6, R.string.account3_bank_name6, R.color.account3_color_E83743, R.color.account3_color_E24D58, R.drawable.account3_bank_assets_icon_b6));
            assetCardDatas.put(StringUtils.getString(R.string.account3_bank_name7), new BankIconNameBean(R.drawable.account3_bank_assets_icon7, R.string.account3_bank_name7, R.color.account3_color_2365C6, R.color.account3_color_1153B4, R.drawable.account3_bank_assets_icon_b7));
            assetCardDatas.put(StringUtils.getString(R.string.account3_bank_name8), new BankIconNameBean(R.drawable.account3_bank_assets_icon8, R.string.account3_bank_name8, R.color.account3_color_A6389C, R.color.account3_color_B64F9C, R.drawable.account3_bank_assets_icon_b8));
            assetCardDatas.put(StringUtils.getString(R.string.account3_bank_name9), new BankIconNameBean(R.drawable.account3_bank_assets_icon9, R.string.account3_bank_name9, R.color.account3_color_E83743, R.color.account3_color_E24D58, R.drawable.account3_bank_assets_icon_b9));
            // The name100 bank has two entries, keyed by its name joined with the type name1 or
            // type name2 text. getOneCardData builds the same joined keys for account types 2 and
            // 3. The two entries differ only in the first icon.
            assetCardDatas.put(StringUtils.getString(R.string.account3_bank_name100) + StringUtils.getString(R.string.account3_account_type_name1), new BankIconNameBean(R.drawable.account3_bank_assets_icon107, R.string.account3_bank_name100, R.color.account3_color_FF9000, R.color.account3_color_FFB700, R.drawable.account3_bank_assets_icon_b100));
            assetCardDatas.put(StringUtils.getString(R.string.account3_bank_name100) + StringUtils.getString(R.string.account3_account_type_name2), new BankIconNameBean(R.drawable.account3_bank_assets_icon100, R.string.account3_bank_name100, R.color.account3_color_FF9000, R.color.account3_color_FFB700, R.drawable.account3_bank_assets_icon_b100));


            // These entries are keyed by names that are not banks. getOneCardData reaches the
            // cash_balance, type_name0, type_name3 and type_name4 keys by overwriting name. It
            // reaches the alipay and wechat keys only through a name the caller passes for account
            // type 1.
            assetCardDatas.put(StringUtils.getString(R.string.account3_alipay), new BankIconNameBean(R.drawable.account3_bank_assets_icon101, R.string.account3_alipay, R.color.account3_color_1877FF, R.color.account3_color_4491FF, R.drawable.account3_bank_assets_icon_b101));
            assetCardDatas.put(StringUtils.getString(R.string.account3_wechat), new BankIconNameBean(R.drawable.account3_bank_assets_icon102, R.string.account3_wechat, R.color.account3_color_5FD75F, R.color.account3_color_79D979, R.drawable.account3_bank_assets_icon_b102));
            assetCardDatas.put(StringUtils.getString(R.string.account3_cash_balance), new BankIconNameBean(R.drawable.account3_bank_assets_icon103, R.string.account3_cash_balance, R.color.account3_color_FF9000, R.color.account3_color_FFB700, R.drawable.account3_bank_assets_icon_b103));
            assetCardDatas.put(StringUtils.getString(R.string.account3_account_type_name4), new BankIconNameBean(R.drawable.account3_bank_assets_icon104, R.string.account3_account_type_name4, R.color.account3_color_FF9000, R.color.account3_color_FFB700, R.drawable.account3_bank_assets_icon_b104));
            assetCardDatas.put(StringUtils.getString(R.string.account3_account_type_name0), new BankIconNameBean(R.drawable.account3_bank_assets_icon105, R.string.account3_account_type_name0, R.color.account3_color_FF9000, R.color.account3_color_FFB700, R.drawable.account3_bank_assets_icon_b105));
            assetCardDatas.put(StringUtils.getString(R.string.account3_account_type_name3), new BankIconNameBean(R.drawable.account3_bank_assets_icon106, R.string.account3_account_type_name3, R.color.account3_color_FF4444, R.color.account3_color_FF7979, R.drawable.account3_bank_assets_icon_b103));
        }

        return assetCardDatas;
    }

    /**
     * Overwrites name with a fixed key for most account types and keeps the caller's name only
     * where a bank or platform entry is wanted. For example, accountType 3 with creditType 1 looks
     * up the name100 text joined with the type_name2 text. With creditType 0 it looks up the given
     * name, such as the text of bank name3. A name that is not a key gives null, and a null name
     * reaching TreeMap.get throws NullPointerException.
     */
    public static BankIconNameBean getOneCardData(int accountType, int creditType, String name) {
        TreeMap<String, BankIconNameBean> data = getAssetCardData();
        switch (accountType) {
            case 0:
                name = StringUtils.getString(R.string.account3_cash_balance);
                break;
            case 1:
                // Only creditType 1 switches to the type_name0 card. Any other value keeps the
                // caller's name, so creditType 0 and 2 both look up by name.
                if(creditType == 1){
                    name = StringUtils.getString(R.string.account3_account_type_name0);
                }
                break;
            case 2:
                // Here any nonzero creditType, not just 1, selects the joined key.
                if(creditType != 0){
                    name = StringUtils.getString(R.string.account3_bank_name100) + StringUtils.getString(R.string.account3_account_type_name1);
                }
                break;
            case 3:
                if(creditType != 0){
                    name = StringUtils.getString(R.string.account3_bank_name100) + StringUtils.getString(R.string.account3_account_type_name2);
                }
                break;
            case 4:
                name = StringUtils.getString(R.string.account3_account_type_name3);
                break;
            case 5:
                name = StringUtils.getString(R.string.account3_account_type_name4);
                break;
            // Unknown types share the type_name4 card with type 5.
            default:
                name = StringUtils.getString(R.string.account3_account_type_name4);
                break;
        }

        return data.get(name);
    }

    /**
     * 获取一个随机资产名称
     */
    public static String getNameOfRandomAssets() {
        // The array is read from resources on each call and a new Random is made each time; the
        // result is one element of the array, picked through random.nextInt.
        String[] strings = Utils.getApplication().getResources().getStringArray(R.array.account3_random_asset_name);
        Random random = new Random();
        return strings[random.nextInt(strings.length - 1)];
    }

    /**
     * 返回账户图标，type:账户类型（0现金，1支付宝/微信，2借记卡，3信用卡，4债权，5投资）
     */
    public static int getAccountIcon(int type, int formType, String bankName) {
        // Stays 0 when no branch picks an icon.
        int returnValue = 0;
        switch (type) {
            case 0:
                returnValue = R.drawable.account3_account_type_icon5_p;
                break;
            case 1:
                // formType 1 takes priority: it returns the type icon before bankName is checked.
                if(formType == 1){
                    returnValue = R.drawable.account3_account_type_icon0_p;
                    break;
                }

                // Compared via getResources().getString rather than StringUtils.getString. A null
                // bankName matches neither string, so the result stays 0.
                if (Utils.getApplication().getResources().getString(R.string.account3_alipay).equals(bankName)) {
                    returnValue = R.drawable.account3_alipay;
                    break;
                }

                if (Utils.getApplication().getResources().getString(R.string.account3_wechat).equals(bankName)) {
                    returnValue = R.drawable.account3_wechat;
                    break;
                }

                returnValue = 0;
                break;
            case 2:
                // formType 0 defers to getBankIconName(String), which gives 0 for an unknown name;
                // any other formType gives the fixed type icon. For example, type 2 with formType
                // 0 and a bankName equal to the name100 text gives account3_account_type_icon1_p,
                // the same icon type 2 gets with formType 1.
                returnValue = (formType == 0) ? BankConfigCommon.getBankIconName(bankName) : R.drawable.account3_account_type_icon1_p;
                break;
            case 3:
                returnValue = (formType == 0) ? BankConfigCommon.getBankIconName(bankName) : R.drawable.account3_account_type_icon2_p;
                break;
            case 4:
                returnValue = R.drawable.account3_account_type_icon6_p;
                break;
            case 5:
                returnValue = R.drawable.account3_account_type_icon4_p;
                break;
            default:
                returnValue = 0;
                break;
        }

        return returnValue;
    }

    /**
     * Cache for getAccountType; null until its first call.
     */
    private static ArrayList<AccountTypeBean> accountTypes;
    /**
     * Cache for getAccountType2, holding six entries once filled.
     */
    private static ArrayList<AccountTypeBean> accountTypes2;
    /**
     * Cache for the no-argument getBankIconName.
     */
    private static ArrayList<BankIconNameBean> bankIconNames;
    /**
     * Cache for getAssetCardData, also read by getOneCardData through that getter.
     */
    private static TreeMap<String, BankIconNameBean> assetCardDatas;

}
