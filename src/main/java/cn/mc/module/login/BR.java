/*
 * Exposes one public static constant, _all, whose value is zero.
 */
package cn.mc.module.login;

public class BR {
    public static final int _all = 0;
}
