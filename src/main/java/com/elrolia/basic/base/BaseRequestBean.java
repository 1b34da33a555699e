package com.elrolia.basic.base;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.BuildConfig;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.DeviceUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;
import com.google.gson.Gson;

/**
 * 基础请求：每个请求体都带上当前用户和设备的公共信息
 */
public class BaseRequestBean {
    /**
     * Logged-in member id, "0" when nobody is logged in.
     */
    public String memberId;
    /**
     * Anonymous device uid given by member/registerAfterInstall.
     */
    public String uid;
    /**
     * This device's id.
     */
    public String idfa;
    public String token;
    public String version;
    public String platform = "android";
    public long timestamp;

    public BaseRequestBean() {
        updateInfo();
    }

    /**
     * Reads the member, uid and token again, so a bean built before a login carries the new user.
     */
    public void updateInfo() {
        timestamp = System.currentTimeMillis();
        version = BuildConfig.VERSION_NAME;
        if (Utils.getContext() == null) {
            return;
        }
        LoginInfo loginInfo = LoginInfo.getInstance(Utils.getContext());
        memberId = loginInfo.getMemberId();
        token = loginInfo.getToken();
        uid = SharedPreferencesUtil.getUID(Utils.getContext());
        idfa = DeviceUtils.getUniqueId(Utils.getContext());
    }

    public String getUid() {
        return uid;
    }

    public String getIdfa() {
        return idfa;
    }

    /**
     * JSON body of the Retrofit calls (fastjson: a field that a subclass declares again is
     * written once, with the subclass's value).
     */
    public String toJson() {
        return JSON.toJSONString(this);
    }

    /**
     * Gson form, used for the MQTT messages.
     */
    public String toJson2() {
        return new Gson().toJson(this);
    }
}
