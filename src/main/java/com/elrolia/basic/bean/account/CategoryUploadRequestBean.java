/*
 * Wraps a list of category records in a request object derived from BaseRequestBean, so they can
 * be uploaded in one request.
 */
package com.elrolia.basic.bean.account;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.table.account.TabCategory;

import java.util.List;

public class CategoryUploadRequestBean extends BaseRequestBean {
    private List<TabCategory> list;
    public List<TabCategory> getList() {
        return list;
    }

    public void setList(List<TabCategory> list) {
        this.list = list;
    }
}
