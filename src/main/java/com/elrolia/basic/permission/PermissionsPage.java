/*
 * Declares a source for the Intent that opens a third-party permission screen.
 */
package com.elrolia.basic.permission;

import android.content.Intent;

/**
 *description ：打开第三方权限界面的接口
 */

public interface PermissionsPage {

    String PACK_TAG = "package";

    /**
     * 跳到设置界面
     */
    Intent settingIntent() throws Exception;

}
