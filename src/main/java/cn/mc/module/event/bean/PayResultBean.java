/*
 * Plain data holder of public string fields, which Gson maps to and from JSON by field name.
 */
package cn.mc.module.event.bean;

import com.google.gson.annotations.SerializedName;

public class PayResultBean {

    public String appid;
    public String appkey;
    public String noncestr;
    /**
     * Gson uses the JSON key package here, because package is a Java keyword and cannot name a
     * field.
     */
    @SerializedName("package")
    public String page;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
}
