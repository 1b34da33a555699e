/*
 * Add or remove plain and numbered bullets; BulletSetting implements them on an EditText.
 */
package com.elrolia.basic.richedit.setting;

public interface IBulletSetting {

    void setBullet();

    void cancelBullet();

    void setNumBullet();

    void cancelNumBullet();
}
