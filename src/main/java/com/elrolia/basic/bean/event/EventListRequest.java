/*
 * Holds paging and filter values for a list request on top of BaseRequestBean; the three- and
 * four-argument constructors fill offset, pageSzie and viewType, the four-argument one also fills
 * type, and tabTypeId and keyword are public fields set directly.
 */
package com.elrolia.basic.bean.event;

import com.elrolia.basic.base.BaseRequestBean;

public class EventListRequest extends BaseRequestBean {

    public int tabTypeId;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    private int offset;

    public int getPageSzie() {
        return pageSzie;
    }

    public void setPageSzie(int pageSzie) {
        this.pageSzie = pageSzie;
    }

    private int pageSzie;

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The list's page, sent as "type" (on the birthday list 1 birthdays, 2 anniversaries). It
     * defaults to 0 when the three-argument constructor is used.
     */
    private int type ;

    public int getType() {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String keyword;

    /**
     * All fields start at 0 or null and are filled afterwards through setters or directly.
     */
    public EventListRequest() {
    }

    /**
     * Also leaves tabTypeId at 0 and keyword null, since neither is a constructor argument.
     */
    public EventListRequest(int offset, int pageSzie, int viewType) {
        this.offset = offset;
        this.pageSzie = pageSzie;
        this.viewType = viewType;
    }

    public EventListRequest(int offset, int pageSzie, int viewType, int type) {
        this.offset = offset;
        this.pageSzie = pageSzie;
        this.viewType = viewType;
        this.type = type;
    }
}
