/*
 * Reads the menstrual-cycle settings and decides whether the user is entering that feature for the
 * first time. Settings come from the AppCarSetting row with tab id "23". When that row or its conf
 * is missing, the JSON read by FileUtils.getLocalDefaultInfo from "menstrual_default.json" is used
 * instead, and the JSON is parsed into MenstrualSettingBean. The first-entry check weighs login
 * state, the user's dataChange.physiology flag, stored menstrual rows and the "isUsedMenstrual"
 * preference.
 */
package com.elrolia.basic.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.LoginSyncMenstrualData;
import com.elrolia.basic.bean.DataChange;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.appsetting.MenstrualSettingBean;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.table.menstrual.service.MenstrualDBService;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;

public class MenstrualSettingData {
    public static MenstrualSettingBean getMenstrualData(){
        AppCarSetting menstrualSetting = AppCarSettingDAO.getInstance().queryDataByTabId("23");
        if (menstrualSetting == null || TextUtils.isEmpty(menstrualSetting.conf)){
            menstrualSetting = new AppCarSetting();
            String menstrualSettingJson = FileUtils.getLocalDefaultInfo(Utils.getContext(),"menstrual_default.json");
            menstrualSetting.conf = menstrualSettingJson;
        }
        // A parse failure is printed and null is returned, so callers must handle null.
        try {
            return GsonUtils.fromJson(menstrualSetting.conf,MenstrualSettingBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns false when logged in with physiology 1, or when any menstrual row exists, deleted
     * ones included; otherwise it returns true when logged in or when "isUsedMenstrual" is unset.
     * Example: logged out, no rows, preference true gives false.
     */
    public static boolean isFirstIn(){
        UserBean userBean = UserInfo.getInstance().getUserInfo();
        if (LoginInfo.getInstance(Utils.getContext()).isLogin()){
            if (userBean.dataChange != null && userBean.dataChange.physiology == 1){//登录过状态
               return false;
            }
        }
        boolean isNeedClearMenstrualTable = LoginSyncMenstrualData.getInstance().isMegerLoginData();
        LogUtils.json("firstMenstrual",isNeedClearMenstrualTable+"");

        LogUtils.json("firstMenstrual", JSON.toJSONString(MenstrualDBService.getInstance().getAllMenstrualData()));
        // Existing rows mark the feature as used in both the preference and the saved user, so
        // later calls take the early returns.
        if (!ListUtils.isEmpty(MenstrualDBService.getInstance().getAllMenstrualDataInclueDel())){
            SPUtils.getInstance().put("isUsedMenstrual",true);
            userBean = UserInfo.getInstance().getUserInfo();
            if (userBean!= null){
                // A fresh DataChange replaces the old one, so its other fields go back to their
                // defaults.
                userBean.dataChange = new DataChange();
                userBean.dataChange.physiology = 1;
                UserInfo.getInstance().saveUserInfo(userBean);
            }
            return false;
        }
        boolean isFirst = SPUtils.getInstance().getBoolean("isUsedMenstrual",false);
        return LoginInfo.getInstance(Utils.getContext()).isLogin() || !isFirst;
    }
}
