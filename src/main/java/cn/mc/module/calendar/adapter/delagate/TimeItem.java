/*
 * Renders the header row for type-0 list entries by formatting the entry's date timestamp
 * according to its timeType.
 */
package cn.mc.module.calendar.adapter.delagate;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.FestivalListBean;

import com.elrolia.basic.adapter.commonadapter.ItemViewDelegate;
import com.elrolia.basic.adapter.commonadapter.ViewHolder;
import com.elrolia.basic.utils.calendar.DateUtil;

public class TimeItem implements ItemViewDelegate<FestivalListBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_festival_time;
    }

    @Override
    public boolean isForViewType(FestivalListBean item, int position) {
        // Type 0 marks header rows; type-1 rows go to DataItem and HolidayItem.
        return item.type == 0;
    }

    @Override
    public void convert(ViewHolder holder, FestivalListBean festivalListBean, int position) {
        // timeType 0 gives year and month, and 4 gives the year followed by "年法定节假日". Any other
        // value, including unknown ones, falls to the default and shows the year alone.
        switch (festivalListBean.timeType) {
            case 0:
                holder.setText(R.id.tv_date, DateUtil.timeStampToString
                        (festivalListBean.date, "yyyy年M月"));
                break;
            case 4:
                holder.setText(R.id.tv_date,DateUtil.timeStampToString
                        (festivalListBean.date,"yyyy")+"年法定节假日");
                break;
            default:
                holder.setText(R.id.tv_date, DateUtil.timeStampToString
                        (festivalListBean.date, "yyyy年"));
                break;
        }
    }

}
