/*
 * Shared dialog callbacks: yes and no, item clicks by index, and email or WeChat status changes
 * with ONE and ZERO constants.
 */
package com.elrolia.basic.dialog;

/**
 * The name matches android.content.DialogInterface, so BindPhoneDialog names the platform type in
 * full.
 */
public interface DialogInterface {

    interface ChangeListener {
        int ONE = 1;
        int ZERO = 0;

        void changeEmailStaus(boolean b,String email);

        void changeWechatStaus(boolean b,int status, String nickName);
    }

   public interface OnItemClickListener {
       void onItemClick(int index);
    }

    interface OnClickNoListener {
        void onClickNo();
    }

    interface OnClickYesListener {
        void onClickYes();
    }

}
