/*
 * Serializable holder for a record's header fields (avator, name, time, isModify) and its footer
 * text or URL with their flags. String fields default to empty.
 */
package com.elrolia.basic.richedit.util;

import java.io.Serializable;

public class HeadAndFooterBean implements Serializable {
    public boolean isHead;

    public String avator = "";
    public String name = "";
    public String time = "";
    public boolean isModify;

    public boolean isFooterContent;
    public String footerContent = "";
    public boolean isFooterUrl;
    public String footerUrl = "";
}
