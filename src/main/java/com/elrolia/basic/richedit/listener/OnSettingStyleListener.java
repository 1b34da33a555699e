/*
 * Single callback fired once a style has been applied.
 */
package com.elrolia.basic.richedit.listener;

public interface OnSettingStyleListener {

    /**
     * 回调添加完样式后
     */
    void onFinishSetting();
}
