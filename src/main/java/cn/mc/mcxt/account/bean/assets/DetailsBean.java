/*
 * Groups the accounts of one account type under a type name and a total amount, forming one
 * section of MyAssetDetailsBean. The total is stored, not computed from the list, so whoever fills
 * the bean must keep the two consistent. The list is kept by reference, and the no-argument
 * constructor leaves it null.
 */
package cn.mc.mcxt.account.bean.assets;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 里面账户信息的bean
 */
public class DetailsBean {

    /**
     * 账户类型
     */
    private int accountType;
    /**
     * 类型名字
     */
    private String typeName;
    /**
     * 总金额
     */
    private BigDecimal typeTotalAmount = null;
    /**
     * 里面的数据
     */
    private ArrayList<AccountData> accountDatas;

    public DetailsBean() {

    }

    public DetailsBean(int accountType, String typeName, BigDecimal typeTotalAmount, ArrayList<AccountData> accountDatas) {
        this.accountType = accountType;
        this.typeName = typeName;
        this.typeTotalAmount = typeTotalAmount;
        this.accountDatas = accountDatas;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Falls back to a fresh zero when no total was set, so a null total never reaches callers,
     * though the list getter can still return null.
     */
    public BigDecimal getTypeTotalAmount() {
        if (typeTotalAmount == null) {
            return new BigDecimal(0);
        }
        return typeTotalAmount;
    }

    public void setTypeTotalAmount(BigDecimal typeTotalAmount) {
        this.typeTotalAmount = typeTotalAmount;
    }

    public ArrayList<AccountData> getAccountDatas() {
        return accountDatas;
    }

    public void setAccountDatas(ArrayList<AccountData> accountDatas) {
        this.accountDatas = accountDatas;
    }
}
