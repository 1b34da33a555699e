/*
 * Holds three overall amounts: total assets, total liabilities and net assets. Each getter
 * replaces an unset (null) value with a new zero, so callers always get a number. Net assets are
 * stored as given, not derived from the other two here, so a setter call on one amount does not
 * update the others.
 */
package cn.mc.mcxt.account.bean.assets;

import java.math.BigDecimal;

/**
 * 总金额 包含： 总资产 总资债 总净资产
 * 它是我的资产那一块的bean
 */
public class TotalAssetsBean {
    /**
     * 总资产
     */
    private BigDecimal totalAssets;

    /**
     * 总资债
     */
    private BigDecimal totalLiabilities;
    /**
     * 总净资产
     */
    private BigDecimal totalNetAssets;


    public TotalAssetsBean(){

    }

    public TotalAssetsBean(BigDecimal totalAssets,BigDecimal totalLiabilities,BigDecimal totalNetAssets){
        this.totalAssets = totalAssets;
        this.totalLiabilities = totalLiabilities;
        this.totalNetAssets = totalNetAssets;
    }

    public BigDecimal getTotalAssets() {
        if (totalAssets == null) {
            return new BigDecimal(0);
        }
        return totalAssets;
    }

    public void setTotalAssets(BigDecimal totalAssets) {
        this.totalAssets = totalAssets;
    }

    /**
     * Same null-to-zero rule as the other getters; passing null to the setter makes this return
     * zero again.
     */
    public BigDecimal getTotalLiabilities() {

        if (totalLiabilities == null) {
            return new BigDecimal(0);
        }
        return totalLiabilities;
    }

    public void setTotalLiabilities(BigDecimal totalLiabilities) {
        this.totalLiabilities = totalLiabilities;
    }


    public BigDecimal getTotalNetAssets() {
        if (totalNetAssets == null) {
            return new BigDecimal(0);
        }
        return totalNetAssets;
    }

    public void setTotalNetAssets(BigDecimal totalNetAssets) {
        this.totalNetAssets = totalNetAssets;
    }
}
