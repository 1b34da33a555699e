// Stand-in for Umeng push's UMessage: the fields the app reads from a push.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    public String title;
    public String text;
    public String ticker;
    public String icon;
    public Map<String, String> extra;
}
