/*
 * Wraps a list of book records in a request object derived from BaseRequestBean, so they can be
 * sent in one upload.
 */
package com.elrolia.basic.bean.account;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.table.account.TabBook;

import java.util.List;

public class BooksUploadRequestBean extends BaseRequestBean {
    private List<TabBook> list;
    public List<TabBook> getList() {
        return list;
    }

    public void setList(List<TabBook> list) {
        this.list = list;
    }
}
