/*
 * Groups index entries with income, pay and a time value, all as public fields.
 */
package cn.mc.mcxt.account.bean;

import com.elrolia.basic.bean.account.NewAccountIndexBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AccountListBean implements Serializable {
    /**
     * Starts empty rather than null, so callers can add entries right away.
     */
    public List<NewAccountIndexBean> newAccountIndexBeanList=new ArrayList<>();


    public BigDecimal income; //收入
    public BigDecimal pay; //支出
    public long time;
}
