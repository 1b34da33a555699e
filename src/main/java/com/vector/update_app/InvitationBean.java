package com.vector.update_app;

import java.io.Serializable;

/**
 * 邀请码对话框UI展示内容
 */
public class InvitationBean implements Serializable {

    //分行内容
    public String text;

}
