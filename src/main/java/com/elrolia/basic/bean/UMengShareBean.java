/*
 * Collects share texts and images per target: the py fields, WeChat, Weibo, and one shared target
 * URL.
 */
package com.elrolia.basic.bean;

import com.umeng.socialize.media.UMImage;

public class UMengShareBean {


    public String pyTitle;
    public String pyContent;
    public String wxTitle;
    public String wxContent;
    public String wbContent;
    public String targetUrl;

    // 分享图片：朋友圈、新浪微博、微信
    public UMImage pyImage;
    /**
     * Each target has its own UMImage field, so each one must be set separately; a field left
     * unset stays null.
     */
    public UMImage wbImage;
    public UMImage wxImage;
}
