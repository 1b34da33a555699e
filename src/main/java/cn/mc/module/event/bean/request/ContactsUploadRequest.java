/*
 * Wraps a list of ContactsUploadBean entries in a BaseRequestBean request. The list is null until
 * set.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

import java.util.List;

/**
 * @Description: 联系人更新请求
 */

public class ContactsUploadRequest extends BaseRequestBean {

    public List<ContactsUploadBean> contactsList;

    public List<ContactsUploadBean> getContactsList() {
        return contactsList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show here.
     */
    public void setContactsList(List<ContactsUploadBean> contactsList) {
        this.contactsList = contactsList;
    }
}
