/*
 * Binds one statutory holiday entry to the item_holiday_recycler row from the holidayBean's
 * holidayCalendarList. Days with status 2 are joined into a supplementary date list and reveal the
 * bottom layout. The remaining days set the end of the displayed date range. The first day's
 * daysDesc and the bean's desc fill the text fields, and desc is coloured by the words it
 * contains. Like DataItem, it claims type-1 entries and keeps the Context for Glide and resources.
 */
package cn.mc.module.calendar.adapter.delagate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.FestivalListBean;

import com.bumptech.glide.Glide;
import com.elrolia.basic.adapter.commonadapter.ItemViewDelegate;
import com.elrolia.basic.adapter.commonadapter.ViewHolder;
import com.elrolia.basic.bean.holiday.Holiday;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.List;

public class HolidayItem implements ItemViewDelegate<FestivalListBean> {
    private Context mContext;

    public HolidayItem(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_holiday_recycler;
    }

    @Override
    public boolean isForViewType(FestivalListBean item, int position) {
        // Applies the same type-1 test as DataItem.
        return item.type == 1;
    }

    @Override
    public void convert(ViewHolder holder, FestivalListBean festivalListBean, int position) {
        // Index 0 of this list is read below without a size check, so the list must hold at least
        // one day.
        List<Holiday.HolidayCalendarList> dataList = festivalListBean.holidayBean.holidayCalendarList;
        ImageView imageView = holder.getView(R.id.iv_icon_left);
        TextView iconName = holder.getView(R.id.tv_time);
        TextView remark = holder.getView(R.id.tv_times);
        TextView tv_line = holder.getView(R.id.tv_line);
        Glide.with(mContext)
                .load(festivalListBean.holidayBean.icon)
                .placeholder(R.drawable.festival_error)
                .error(R.drawable.festival_error)
                .into(imageView);
        tv_line.setVisibility(festivalListBean.hasLine ? View.VISIBLE : View
                .GONE);
        TextView dayDesc = holder.getView(R.id.tv_holidayText);
        dayDesc.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        holder.setText(R.id.tv_holidayText,dataList.get(0).daysDesc);
        holder.setText(R.id.tv_name, festivalListBean.holidayBean.name);
        StringBuffer supple = new StringBuffer();
        int num = 0;
        // Reset to GONE first because holders are recycled; the loop shows it again only if some
        // day has status 2.
        holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        // Each status-2 day appends its millis8String date, followed by "，" unless it is the
        // list's final element. Every other day stores its index in num, so num ends as the last
        // index whose status is not 2. Example: statuses [1,1,1,2] give one date in supple and num
        // 2.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).status == 2) {
                holder.getView(R.id.bottom_layout).setVisibility(View.VISIBLE);
                if (i == dataList.size() - 1) {
                    supple.append(TimeUtils.millis8String(DateUtil.date2TimeStamp
                            (dataList.get(i).date, "yyyy-M-d")));
                } else {
                    supple.append(TimeUtils.millis8String(DateUtil.date2TimeStamp
                            (dataList.get(i).date, "yyyy-M-d")))
                            .append("，");
                }
            } else {
                num = i;
            }
        }
        holder.setText(R.id.supple_tv, supple);


        // The first day's date is always the start of the displayed range.
        String data = TimeUtils.millis8String(DateUtil.date2TimeStamp(dataList
                .get(0).date, "yyyy-M-d"));
        int size = dataList.size();
        String datas = "";
        // With status-2 days present, the range ends at day num; for statuses [1,1,1,2] it runs
        // from day 0 to day 2. Without them it ends at the last day, or shows a single date when
        // the list has one day.
        if (supple.length() > 0) {
            datas = data + " - " + TimeUtils.millis8String(DateUtil.date2TimeStamp(dataList.get(num).date, "yyyy-M-d"));
        } else {
            String datas1 = TimeUtils.millis8String(DateUtil
                    .date2TimeStamp(dataList.get(size - 1).date, "yyyy-M-d"));

            if (size > 1) {

                datas = data + " - " + datas1;
            } else {
                datas = data;
            }
        }
        iconName.setText(datas);
        // The "前" check runs first, so such desc is grey color_bbbbbb even if it also contains
        // "今天". "今天" alone gives color_ff8000 and anything else color_222222; desc is shown
        // unchanged in every case.
        if (festivalListBean.holidayBean.desc.toString().trim().contains("前")) {
            remark.setText(festivalListBean.holidayBean.desc);
            remark.setTextColor(mContext.getResources().getColor(R.color
                    .color_bbbbbb));
        } else {
            if (festivalListBean.holidayBean.desc.toString().trim().contains("今天")) {
                remark.setText(festivalListBean.holidayBean.desc);
                remark.setTextColor(mContext.getResources().getColor(R.color.color_ff8000));
            } else {
                remark.setTextColor(mContext.getResources().getColor(R.color
                        .color_222222));
                remark.setText(festivalListBean.holidayBean.desc);
            }
        }
    }
}
