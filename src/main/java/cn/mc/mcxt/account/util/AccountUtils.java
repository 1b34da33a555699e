/*
 * Static helpers that put one timeline decoration on a RecyclerView and that group account entries
 * into buckets by day or by month. Each add method clears the decorations and returns when the
 * data is empty. Otherwise it collects one timestamp per data item, computes a demarcation index,
 * builds the decoration, removes every decoration already on the list and adds the new one, so the
 * list ends up with only that decoration. getMergeAccountList groups runs of adjacent entries
 * whose formatted date keys match, and sums their income and pay.
 */
package cn.mc.mcxt.account.util;

import android.support.v7.widget.RecyclerView;

import cn.mc.mcxt.account.bean.AccountListBean;

import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountUtils {


    /**
     * 月分类下的日期/周期线
     */
    public static void addItemDayDecoration(RecyclerView parent, List<NewAccountIndexBean> datas) {
        if (ListUtils.isEmpty(datas)) {
            removeItemDecoration(parent);
            return;
        }
        List<Long> lists = new ArrayList<>();
        int demarcationIndex = -1;
        // Each pass adds one, so demarcationIndex ends at datas.size() - 1, the last position, and
        // the 68dp gap falls under the final item.
        for (int i = 0; i < datas.size(); i++) {
            demarcationIndex ++;
            lists.add(datas.get(i).getEventDate());
        }
        AccountDayLineItemDecoration accountDayLineItemDecoration = new AccountDayLineItemDecoration(Utils.getContext(), lists, demarcationIndex);
        //移除RecyclerView里面的ItemDecoration
        removeItemDecoration(parent);
        //给RecyclerView设置自定义的ItemDecoration
        parent.addItemDecoration(accountDayLineItemDecoration);
    }

    /**
     * 周分类下、月分类下的 日期/周期线
     * @param lines  line的个数
     */
    public static void addItemWeekDecoration(RecyclerView parent, int index, boolean isOneYear, List<AccountListBean> datas, List<Integer> lines) {
        if (ListUtils.isEmpty(datas)) {
            removeItemDecoration(parent);
            return;
        }
        List<Long> lists = new ArrayList<>();

        int demarcationIndex = -1;
        for (int i = 0; i < datas.size(); i++) {
            AccountListBean accountListBean = datas.get(i);
            lists.add(accountListBean.time);
            // Each bean adds its entry count plus one. Worked case: beans holding 2 and 3 entries
            // give -1 + 3 + 4 = 6.
            demarcationIndex += accountListBean.newAccountIndexBeanList.size() + 1;
        }
        AccountWeekLineItemDecoration accountWeekLineItemDecoration = new AccountWeekLineItemDecoration(Utils.getContext(), index, isOneYear, lists, demarcationIndex,lines);
        //移除RecyclerView里面的ItemDecoration
        removeItemDecoration(parent);
        //给RecyclerView设置自定义的ItemDecoration
        parent.addItemDecoration(accountWeekLineItemDecoration);
    }

    /**
     * 资产 周、月 下的日期/周期线
     */
    public static void addItemWeekOfAssetsDecoration(RecyclerView parent, int index, boolean isOneYear, List<AccountListBean> datas) {
        if (ListUtils.isEmpty(datas)) {
            removeItemDecoration(parent);
            return;
        }
        List<Long> lists = new ArrayList<>();

        int demarcationIndex = -1;
        for (int i = 0; i < datas.size(); i++) {
            AccountListBean accountListBean = datas.get(i);
            lists.add(accountListBean.time);
            // Counts one per bean, ending at datas.size() - 1, the index of the last timestamp.
            demarcationIndex ++;
        }
        AssetsWeekLineItemDecoration assetsWeekLineItemDecoration = new AssetsWeekLineItemDecoration(Utils.getContext(), index, isOneYear, lists, demarcationIndex);
        //移除RecyclerView里面的ItemDecoration
        removeItemDecoration(parent);
        //给RecyclerView设置自定义的ItemDecoration
        parent.addItemDecoration(assetsWeekLineItemDecoration);
    }

    /**
     * 移除RecyclerView里面的ItemDecoration
     */
    public static void removeItemDecoration(RecyclerView parent) {
        // A null parent is ignored. All decorations are removed, not only the ones this class
        // added.
        if (parent != null) {
            int itemDecorationCount = parent.getItemDecorationCount();
            if (itemDecorationCount > 0) {
                // 从后往前移除，避免下标越界
                for (int i = itemDecorationCount - 1; i >= 0; i--) {
                    parent.removeItemDecorationAt(i);
                }
            }
        }
    }

    /**
     * @return 把同一时间段的数据合并
     */
    public static List<AccountListBean> getMergeAccountList(final int timeChannel, List<NewAccountIndexBean> list) {

        // Grouping only merges neighbours, so the list must already be ordered with equal keys
        // next to each other. Entries with the same key that are not adjacent end up in separate
        // beans.
        List<AccountListBean> listWeek = new ArrayList<>();
        //根据指定日期分离list
        for (int i = 0; i < list.size(); i++) {
            //1、 按天把  对象加到LIST里面  1 边添加  2 边判断是哪一天
            NewAccountIndexBean item = list.get(i);
            long time = item.getEventDate();

            String day = getTimeDate(time, timeChannel);
            AccountListBean accountListBean = new AccountListBean();
            // The inner scan starts at i itself, so every bean holds at least item i. On each
            // match i moves to j, so after the break the outer i++ resumes at the first entry with
            // a different key. Worked case: keys A, A, B give beans holding [0, 1] and [2].
            for (int j = i; j < list.size(); j++) {
                //1 添加

                NewAccountIndexBean newAccountIndexBean = list.get(j);
                String timeDay = getTimeDate(newAccountIndexBean.getEventDate(), timeChannel);
                if (day.equals(timeDay)) {
                    i = j;

                    accountListBean.newAccountIndexBeanList.add(newAccountIndexBean);
                    // After the run, time holds the date of the last matching entry.
                    accountListBean.time = newAccountIndexBean.getEventDate();
                    // Each amount is added to the bean's running income or pay with MyUtilsKt.add,
                    // depending on the trade type.
                    if (newAccountIndexBean.getTradeType() == 1) {
                        //1、收入
                        accountListBean.income = MyUtilsKt.add(accountListBean.income, newAccountIndexBean.getAmount());
                    } else {
                        //0 支出
                        accountListBean.pay = MyUtilsKt.add(accountListBean.pay, newAccountIndexBean.getAmount());
                    }
                } else {
                    break;
                }
            }

            listWeek.add(accountListBean);
        }

        return listWeek;
    }

    private static String getTimePattern(long timeStamp, String pattern) {
        return DateUtil.timeStampToString(timeStamp, pattern);
    }

    /**
     * Channels 1 and 2 both give per-day keys, with the weekday at different ends. Any other
     * channel gives a year-and-month key, so entries are grouped by month.
     */
    private static String getTimeDate(long time, int timeChannel) {
        if (timeChannel == 1) {
            return getTimePattern(time, "EEEE M月d日");
        } else if (timeChannel == 2) {
            return getTimePattern(time,"M月d日 EEEE");
        } else {
            return getTimePattern(time,"yyyy年M月");
        }
    }
}
