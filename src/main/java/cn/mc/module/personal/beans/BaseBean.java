/*
 * Common response envelope made of a numeric code and a message, extended by beans that add a
 * typed data field.
 */
package cn.mc.module.personal.beans;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public int code;
    public String message;
}
