/*
 * Request bean holding paging values and a month and day. toJson serializes all four public fields
 * with Gson.
 */
package cn.mc.module.calendar.bean.request;

import com.google.gson.Gson;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.utils.StringUtil;

public class History extends BaseRequestBean{

    public int page;
    public int pageSize;
    public int month;
    public int day;

    public History(int page, int pageSize, int month, int day) {
        this.page = page;
        this.pageSize = pageSize;
        this.month = month;
        this.day = day;
    }

    @Override
    public String toJson() {
        String s = new Gson().toJson(this);
        // Returns whatever StringUtil.jami makes of the Gson JSON, not the raw JSON text.
        s = StringUtil.jami(s);
        return s;
    }
}
