/*
 * Carries ranking data for accounts: the outer object holds a list of RankData rows, each pairing
 * a category with its trade type, summed amount, share text and image. ChartData describes a
 * per-date amount and trade type, but none of the outer fields refer to it. Both are inner,
 * non-static classes, so creating one outside the outer class needs an enclosing instance, as in
 * outer.new RankData().
 */
package cn.mc.mcxt.account.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AccountDataBean {

    /**
     * Stays null until setRankings is called, because nothing here creates an empty list.
     */
    private List<RankData> rankings;


    public List<RankData> getRankings() {
        return rankings;
    }

    public void setRankings(List<RankData> rankings) {
        this.rankings = rankings;
    }

    /**
     * The amount is kept as a BigDecimal for exact sums, while the share is kept as text, so it is
     * shown as supplied rather than computed here.
     */
    public class RankData implements Serializable {
        /**
         * categoryName : svv
         * tradeType : 1
         * sumAmount : 1.4
         * categoryPer : 0.3
         */

        private int category;
        private String categoryName;
        private int tradeType;
        private BigDecimal sumAmount;
        private String categoryPer;
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCategoryPer() {
            return categoryPer;
        }

        public void setCategoryPer(String categoryPer) {
            this.categoryPer = categoryPer;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        public BigDecimal getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(BigDecimal sumAmount) {
            this.sumAmount = sumAmount;
        }
    }

    /**
     * Uses a primitive double for the amount, so an unset amount reads as 0.0 rather than null.
     */
    public class ChartData{
        /**
         * sumAmount : 0.7
         * tradeType : 1
         * ymdStr : 2020-12-09
         */

        private double sumAmount;
        private int tradeType;
        private String ymdStr;

        public double getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        public String getYmdStr() {
            return ymdStr;
        }

        public void setYmdStr(String ymdStr) {
            this.ymdStr = ymdStr;
        }
    }
}
