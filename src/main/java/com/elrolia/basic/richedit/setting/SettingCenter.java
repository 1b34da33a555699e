/*
 * Passes the bullet style ids of RichSetting on to a BulletSetting for the edit text; setStyle
 * adds and cancelStyle removes a plain or numbered bullet.
 */
package com.elrolia.basic.richedit.setting;

import android.widget.EditText;

/**
 * Carries out the line styles (plain and numbered bullets) on the edit text's selected lines.
 */
public class SettingCenter {

    private final IBulletSetting mBulletSetting;

    public SettingCenter(EditText editText) {
        mBulletSetting = new BulletSetting(editText);
    }

    /**
     * Any other id, such as bold, strike or underline, is ignored here.
     */
    public void setStyle(int style) {
        if (style == RichSetting.STYLE_BULLET) {
            mBulletSetting.setBullet();
        } else if (style == RichSetting.STYLE_NUM_BULLET) {
            mBulletSetting.setNumBullet();
        }
    }

    public void cancelStyle(int style) {
        if (style == RichSetting.STYLE_BULLET) {
            mBulletSetting.cancelBullet();
        } else if (style == RichSetting.STYLE_NUM_BULLET) {
            mBulletSetting.cancelNumBullet();
        }
    }
}
