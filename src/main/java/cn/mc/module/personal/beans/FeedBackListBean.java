/*
 * Code and message envelope whose data type, FeedBackBean, declares no fields.
 */
package cn.mc.module.personal.beans;

import java.io.Serializable;

public class FeedBackListBean extends BaseBean {
    public FeedBackBean data;

    public static class FeedBackBean implements Serializable {}
}
