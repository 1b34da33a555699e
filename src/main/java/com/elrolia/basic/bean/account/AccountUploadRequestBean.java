/*
 * Wraps a list of account records in a request object that inherits its shared fields from
 * BaseRequestBean, so the records can be uploaded together.
 */
package com.elrolia.basic.bean.account;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.table.account.TabAccount;

import java.util.List;

public class AccountUploadRequestBean extends BaseRequestBean {
    private List<TabAccount> list;

    public List<TabAccount> getList() {
        return list;
    }

    public void setList(List<TabAccount> list) {
        this.list = list;
    }

}
