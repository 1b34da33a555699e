/*
 * Pairs one AccountData with a list of NewAccountIndexBean entries for an account's detail view.
 * It is Serializable, so serializing an instance succeeds only if the list and its elements are
 * serializable too. Both fields start null and are returned by reference.
 */
package cn.mc.mcxt.account.bean.banks;

import cn.mc.mcxt.account.bean.assets.AccountData;

import com.elrolia.basic.bean.account.NewAccountIndexBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * 账户细节的bean
 */
public class AccountDetails implements Serializable {
    private AccountData accountData;
    private ArrayList<NewAccountIndexBean> newAccountIndexBeans;

    public AccountData getAccountData() {
        return accountData;
    }

    public void setAccountData(AccountData accountData) {
        this.accountData = accountData;
    }

    public ArrayList<NewAccountIndexBean> getNewAccountIndexBeans() {
        return newAccountIndexBeans;
    }

    public void setNewAccountIndexBeans(ArrayList<NewAccountIndexBean> newAccountIndexBeans) {
        this.newAccountIndexBeans = newAccountIndexBeans;
    }
}
