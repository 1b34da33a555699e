/*
 * Holds chart data as a list whose entries each map a string key to an array of doubles.
 */
package cn.mc.mcxt.account.bean;

import java.util.List;
import java.util.Map;

public class AccountChartBean {

    private List<Map<String,double[]>> list;

    public List<Map<String,double[]>> getList() {
        return list;
    }

    public void setList(List<Map<String,double[]>> list) {
        this.list = list;
    }
}
