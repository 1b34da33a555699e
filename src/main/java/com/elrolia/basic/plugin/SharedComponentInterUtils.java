/*
 * Uses reflection to load a plugin component from a fully qualified class name and create a
 * SharedComponentInterface instance from it; returns null if loading or construction fails.
 */
package com.elrolia.basic.plugin;

public abstract class SharedComponentInterUtils {
    public static String ALARMCOMPONENT = "cn.mc.module.alarm.clock.plugin.AlarmComponent";//闹钟类

    public static SharedComponentInterface getSharedPlugin(String name) {
        try {
            Class clazz = Class.forName(name);
            // Needs a public no-argument constructor. A class that does not extend
            // SharedComponentInterface causes a ClassCastException, which is caught below.
            return (SharedComponentInterface) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
