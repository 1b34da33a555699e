/*
 * Keeps the user profile as a JSON string in shared preferences and hands it to callers through
 * UserInfoInterFace. The callback-taking getUserInfo reads the cache first, delivers any cached
 * bean at once and then calls httpUserInfo. saveUserInfo writes the cache with Gson under KEY.
 */
package cn.mc.module.personal.Mananger;

import android.content.Context;

import cn.mc.module.personal.beans.UserInfoBean;

import com.google.gson.Gson;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;

/**
 * 个人信息
 */
public class UserInfoMananger {
    private static UserInfoMananger instance;
    /**
     * Creates the shared instance on the first call and returns that same static instance
     * afterwards.
     */
    public static UserInfoMananger getInstance() {
        if (instance == null) {
            instance = new UserInfoMananger();
        }
        return instance;
    }

    public void getUserInfo(Context context, Object tag, UserInfoInterFace inter) {
        UserInfoBean bean = getUserInfo();
        // When a cached bean exists, the callback fires immediately and httpUserInfo receives null
        // as its callback. The caller's callback is passed on only when nothing is cached.
        if (bean != null) {
            inter.setUserInfo(bean);
            httpUserInfo(context, tag, null);
        }else {
            httpUserInfo(context, tag,inter);
        }
    }

    public void httpUserInfo(Context context, Object tag, Object inter) {
    }

    public interface UserInfoInterFace {
        void setUserInfo(UserInfoBean bean);
    }


    /**
     * user缓存节点
     */
    public static final String KEY = "user_info";


    /**
     * Errors from serializing or storing are logged through LogUtils and swallowed, so the caller
     * gets no sign of failure.
     */
    public void saveUserInfo(UserInfoBean userInfo) {
        try {
            SPUtils.getInstance().put(KEY, new Gson().toJson(userInfo));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Returns null when nothing is stored under KEY. Otherwise the stored text is parsed straight
     * into UserInfoBean with Gson.
     */
    private UserInfoBean getUserInfo() {
        String user = SPUtils.getInstance().getString(KEY, null);
        if (user != null) {
            return new Gson().fromJson(user, UserInfoBean.class);
        }
        return null;
    }



}
