/*
 * Persists one AccountIconBean as a JSON string under the acot_type key in the shared preference
 * store and reads it back, through a singleton created on the first getInstance call. Save and
 * load must use this same key for a round trip to work.
 */
package com.elrolia.basic.manager;

import com.google.gson.Gson;
import com.elrolia.basic.base.AccountIconBean;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;

public class AccountManager {

    private static AccountManager ourInstance;

    public static AccountManager getInstance() {
        if(ourInstance == null) {
            ourInstance = new AccountManager();
        }
        return ourInstance;
    }

    public final static String ACOT_TYPE = "acot_type";

    /**
     * Serializes with a fresh Gson; any exception is logged and not rethrown, so the caller gets
     * no signal that the save failed.
     */
    public void saveAccountIconBean(AccountIconBean accountIconBean){
        try{
            SPUtils.getInstance().put(ACOT_TYPE,new Gson().toJson(accountIconBean));
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Returns null when nothing has been saved; otherwise it parses the stored JSON, and a parse
     * error reaches the caller because no catch wraps it.
     */
    public AccountIconBean getAccountIconBean(){
        AccountIconBean accountIconBean = null;
        String json = SPUtils.getInstance().getString(ACOT_TYPE,null);
        if(json != null){
            Gson gson = new Gson();
            accountIconBean = gson.fromJson(json, AccountIconBean.class);
        }
        return accountIconBean;
    }

}
