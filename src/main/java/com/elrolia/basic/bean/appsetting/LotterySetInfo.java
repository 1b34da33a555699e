/*
 * Serializable holder of lottery reminder settings. Six of the nine setters return this so calls
 * can be chained, for example new LotterySetInfo().setUserId(5).setStatus(1).setRing(r).
 * setVolume, setSuperBell and setLotteryInfoList return void and end such a chain. lotteryShow,
 * lottery and lotteryInfoList are stored independently, and nothing here keeps lotteryShow in step
 * with the list.
 */
package com.elrolia.basic.bean.appsetting;

import java.io.Serializable;
import java.util.List;

public class LotterySetInfo implements Serializable
{
    private String lotteryShow;    //彩票id,英文逗号分隔
    private int userId;
    private String ring;
    private int status;
    private String lottery;
    private int lotteryCount;    //购买数量

    public double getVolume()
    {
        return volume;
    }

    public void setVolume(double volume)
    {
        this.volume = volume;
    }

    public int getSuperBell()
    {
        return superBell;
    }

    public void setSuperBell(int superBell)
    {
        this.superBell = superBell;
    }

    /**
     * superBell and volume sit below their accessors, which Java permits; both start at zero.
     */
    private int superBell;
    private double volume;
    /**
     * Each element is a SelectLotteryBean.DataBean.ListBean, which is itself Serializable, so the
     * list can go through Java serialization with this object if the List implementation is
     * serializable too.
     */
    private List<SelectLotteryBean.DataBean.ListBean> lotteryInfoList;

    public List<SelectLotteryBean.DataBean.ListBean> getLotteryInfoList()
    {
        return lotteryInfoList;
    }

    /**
     * The list reference is stored as given, with no copy.
     */
    public void setLotteryInfoList(
            List<SelectLotteryBean.DataBean.ListBean> lotteryInfoList)
    {
        this.lotteryInfoList = lotteryInfoList;
    }

    public String getLotteryShow()
    {
        return lotteryShow;
    }

    public LotterySetInfo setLotteryShow(String lotteryShow)
    {
        this.lotteryShow = lotteryShow;
        return this;
    }

    public int getUserId()
    {
        return userId;
    }

    public LotterySetInfo setUserId(int userId)
    {
        this.userId = userId;
        return this;
    }

    public String getRing()
    {
        return ring;
    }

    public LotterySetInfo setRing(String ring)
    {
        this.ring = ring;
        return this;
    }

    public int getStatus()
    {
        return status;
    }

    public LotterySetInfo setStatus(int status)
    {
        this.status = status;
        return this;
    }

    public String getLottery()
    {
        return lottery;
    }

    public LotterySetInfo setLottery(String lottery)
    {
        this.lottery = lottery;
        return this;
    }

    public int getLotteryCount()
    {
        return lotteryCount;
    }

    public LotterySetInfo setLotteryCount(int lotteryCount)
    {
        this.lotteryCount = lotteryCount;
        return this;
    }
}
