// Stand-in for Umeng share's SHARE_MEDIA: the platforms the app names.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA,
    DINGTALK;

    /**
     * The platform's name in lower case, e.g. "sina".
     */
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
