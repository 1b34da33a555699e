/*
 * Code and message envelope whose data is a LoginBean.
 */
package cn.mc.module.personal.beans;

import com.elrolia.basic.bean.LoginBean;

public class LoginListBean extends BaseBean {
    public LoginBean data;
}
