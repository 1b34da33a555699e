package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

import java.util.List;

/**
 * One feedback: the text, how to reach the user (e-mail or QQ), the module it came from and the
 * added pictures as Base64 strings.
 */
public class RequestFeedBackBean extends BaseRequestBean {
    public String content;
    public String contact;
    public String modularId;
    public List<String> images;

    public RequestFeedBackBean(String content, String contact, String modularId, List<String> images) {
        this.content = content;
        this.contact = contact;
        this.modularId = modularId;
        // The list is kept by reference, so changes made to it afterwards show in this request.
        this.images = images;
    }
}
