/*
 * Serializable holder for a numeric response code and its message.
 */
package cn.mc.module.login.beans;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public int code;
    public String message;
}
