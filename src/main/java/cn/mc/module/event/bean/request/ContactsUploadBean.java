/*
 * Pairs a name with a mobiles string. Both are public and null until set.
 */
package cn.mc.module.event.bean.request;

/**
 * @Description: 联系人更新实体
 */

public class ContactsUploadBean {

    public String mobiles;
    public String name;

}
