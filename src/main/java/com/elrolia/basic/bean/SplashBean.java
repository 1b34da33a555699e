/*
 * Holds the data for one launch-screen entry: image and link URLs, display length, size,
 * review-state flags, advert type and timing. beautyRecordShareEnabled starts at 0, so sharing
 * stays disabled unless a value of 1 is written into it.
 */
package com.elrolia.basic.bean;

public class SplashBean {

    public String id;
    public String businessType;
    public String businessKey;
    public String linkUrl;
    public String imgUrl;
    /**
     * Display length as a plain int; width and height, by contrast, are kept as strings.
     */
    public int second;
    public String dayTimes;
    public String height;
    public String width;
    public int identificationId;
    public int isshow;
    public String mobile;
    public String mobileName;
    public int isTripartite;
    //1 非审核版本，0 审核版本
    public String androidInReviewVersion;
    //安卓参数是否通过审核 0不通过，1通过
    public String androidAppIsPass;

    //adType（展示类型：0:ad, 1:discover, 2:background）
    public int advertType;
    public long dateTime;

    /**
     * The comment on type names two values, before and open; type is a free string, so any other
     * value passes through unchecked.
     */
    public String tag;
    public String adName;
    //类型：before(启动时展示), open（打开APP）
    public String type;

    //美记录分享控制启停用  1:启用   非1：禁用
    public int beautyRecordShareEnabled = 0;

}
