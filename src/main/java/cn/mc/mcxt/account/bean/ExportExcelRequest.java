/*
 * Request for an Excel export, carrying the time period code, the email address and the book id as
 * public fields set by the constructor.
 */
package cn.mc.mcxt.account.bean;

import com.elrolia.basic.base.BaseRequestBean;

public class ExportExcelRequest extends BaseRequestBean {
    public ExportExcelRequest(int timePeriod,String email,String bookId) {
        this.timePeriod = timePeriod;
        this.email = email;
        this.bookId = bookId;
    }

    public int timePeriod;//: 周7天-0, 月30天-1, 近3月90天-2, 半年180天-3, 年365天-4
    public String email;
    public String bookId;
}
