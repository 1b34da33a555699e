/*
 * Top-level asset screen container that pairs the overall TotalAssetsBean summary with the
 * per-type DetailsBean sections; both start null and are returned exactly as stored.
 */
package cn.mc.mcxt.account.bean.assets;

import java.util.ArrayList;

/**
 * 资产信息bean类
 */
public class MyAssetDetailsBean {
    /**
     * 总资产那些东西
     */
    private TotalAssetsBean totalAssetsBean;
    /**
     * 各种分类列表的细节
     */
    private ArrayList<DetailsBean> detailsBeans;

    public TotalAssetsBean getTotalAssetsBean() {
        return totalAssetsBean;
    }

    public void setTotalAssetsBean(TotalAssetsBean totalAssetsBean) {
        this.totalAssetsBean = totalAssetsBean;
    }

    public ArrayList<DetailsBean> getDetailsBeans() {
        return detailsBeans;
    }

    public void setDetailsBeans(ArrayList<DetailsBean> detailsBeans) {
        this.detailsBeans = detailsBeans;
    }

}
