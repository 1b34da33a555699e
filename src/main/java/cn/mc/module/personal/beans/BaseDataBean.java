/*
 * Same code and message envelope as BaseBean, but declared separately, with a data field of type
 * DataBase.
 */
package cn.mc.module.personal.beans;

import java.io.Serializable;

public class BaseDataBean {
    public int code;
    public String message;
    public DataBase data;

    /**
     * DataBase declares no fields.
     */
    public static class DataBase implements Serializable {}
}
