/*
 * Callback interfaces, one per choice, for a dialog that offers binding a WeChat, QQ, Weibo or
 * phone account, or cancelling.
 */
package com.elrolia.basic.dialog;

public interface DialogBindAccountInterface {
    interface OnClickWechatListener {
        void onClickWechat();
    }

    interface OnClickQQListener {
        void onClickQQ();
    }

    interface OnClickWeiboListener {
        void onClickWeibo();
    }

    interface OnClickPhoneListener {
        void onClickPhone();
    }

    interface OnClickCancelListener {
        void onClickCancel();
    }
}
