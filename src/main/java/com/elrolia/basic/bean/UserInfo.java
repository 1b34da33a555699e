/*
 * Keeps the current UserBean in memory and in SPUtils storage as JSON under USER_KEY, behind one
 * lazily created shared instance. saveUserInfo updates memory first and then storage. getUserInfo
 * loads from storage only when memory is empty. clearUser empties both, after which getUserInfo
 * returns a fresh UserBean.
 */
package com.elrolia.basic.bean;

import com.google.gson.Gson;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;

public class UserInfo {

    private static UserInfo instance;
    private UserBean userBean;
    public static final String USER_KEY="new_user_info";
    /**
     * The instance is created on the first call and reused on every later call.
     */
    public static UserInfo getInstance() {
        if (instance==null){
            instance=new UserInfo();
        }
        return instance;
    }



    /**
     * 保存个人信息
     * @param userBean
     */
    public  void saveUserInfo(UserBean userBean){

        LoginInfo.getInstance(Utils.getContext()).isLogin();
        this.userBean=userBean;
        try {
            // When storing fails, the error message is logged and the in-memory bean keeps the new
            // value, so memory and storage can differ until the next save.
            SPUtils.getInstance().put(USER_KEY, new Gson().toJson(userBean));
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
    }




    /**
     * Order of lookup: cached bean, then the stored JSON, then a new empty UserBean. Whatever it
     * finds is cached, so later calls skip the storage read.
     */
    public UserBean getUserInfo(){
        if (userBean==null){
            String json = SPUtils.getInstance().getString(USER_KEY,null);
            if (!StringUtils.isEmpty(json)){
                userBean = new Gson().fromJson(json, UserBean.class);
            }else {
                userBean=new UserBean();
            }
        }
        return userBean;
    }



    public void clearUser(){
        userBean=null;
        // Writes "" rather than removing the key; getUserInfo treats an empty string as absent and
        // builds a new UserBean.
        SPUtils.getInstance().put(USER_KEY,"");
    }

}
