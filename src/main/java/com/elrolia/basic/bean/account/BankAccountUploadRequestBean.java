/*
 * Wraps a list of bank account type records in a request object built on BaseRequestBean, so they
 * can be uploaded as one request.
 */
package com.elrolia.basic.bean.account;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.table.account.TabBankAccoutType;

import java.util.List;

public class BankAccountUploadRequestBean extends BaseRequestBean {
    private List<TabBankAccoutType> list;

    public List<TabBankAccoutType> getList() {
        return list;
    }

    public void setList(List<TabBankAccoutType> list) {
        this.list = list;
    }

}
