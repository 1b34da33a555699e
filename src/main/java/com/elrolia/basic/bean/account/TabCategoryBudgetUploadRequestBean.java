/*
 * Wraps a list of category budget records in a request object built on BaseRequestBean, so they
 * can be uploaded as one request.
 */
package com.elrolia.basic.bean.account;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.table.account.TabCategoryBudget;

import java.util.List;

public class TabCategoryBudgetUploadRequestBean extends BaseRequestBean {
    private List<TabCategoryBudget> list;

    public List<TabCategoryBudget> getList() {
        return list;
    }

    public void setList(List<TabCategoryBudget> list) {
        this.list = list;
    }

}
