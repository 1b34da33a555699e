/*
 * Serializable bundle of the four values a share action needs: link, title, text and image.
 */
package com.elrolia.basic.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {

    public String shareUrl;
    public String shareTitle;
    public String shareContent;
    public String shareImage;

    /**
     * Stores the arguments as given, with no checks; null values pass through unchanged.
     */
    public ShareBean(String shareUrl, String shareTitle, String shareContent, String shareImage) {
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareImage = shareImage;
    }
}
