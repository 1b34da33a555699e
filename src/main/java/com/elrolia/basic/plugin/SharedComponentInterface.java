/*
 * Abstract contract for plugins loaded by reflection: exchange Android Messages, answer string
 * queries, and initialise through init.
 */
package com.elrolia.basic.plugin;

import android.os.Message;

public abstract class SharedComponentInterface {
    public abstract Message send(Message msg);

    public abstract String call(String what);

    //加载
    public abstract void init();
}
