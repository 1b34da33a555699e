/*
 * Binds one festival entry to the item_festival_recycler row. It loads the entry's icon with Glide
 * and shows its holiday text, which opens the perpetual calendar on the holiday's start date when
 * tapped. It also builds a date line from the entry's timestamp, with the lunar month and day
 * added when requested. The countdown text comes straight from the bean's leftDay and is coloured
 * by whether it equals "今天". The Context given at construction serves Glide, resources and
 * navigation.
 */
package cn.mc.module.calendar.adapter.delagate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.FestivalListBean;

import com.bumptech.glide.Glide;
import com.elrolia.basic.adapter.commonadapter.ItemViewDelegate;
import com.elrolia.basic.adapter.commonadapter.ViewHolder;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.lunar.Lunar2;
import com.elrolia.basic.utils.lunar.Solar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataItem implements ItemViewDelegate<FestivalListBean> {
    private Context mContext;

    public DataItem(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_festival_recycler;
    }

    @Override
    public boolean isForViewType(FestivalListBean item, int position) {
        // Claims entries whose type is 1; type-0 entries are header rows handled by TimeItem.
        return item.type == 1;
    }

    @Override
    public void convert(ViewHolder holder, final FestivalListBean festivalListBean, int position) {
        ImageView imageView = holder.getView(R.id.iv_icon_left);
        TextView iconName = holder.getView(R.id.tv_time);
        TextView remark = holder.getView(R.id.tv_times);
        TextView tv_line = holder.getView(R.id.tv_line);
        Glide.with(mContext)
                .load(festivalListBean.dataBean.icon)
                .placeholder(R.drawable.festival_error)
                .error(R.drawable.festival_error)
                .into(imageView);
        // GONE rather than INVISIBLE, so rows without the divider take no space for it.
        tv_line.setVisibility(festivalListBean.hasLine ? View.VISIBLE :
                View.GONE);
        // The " >" suffix is added only when holidayText is non-empty; otherwise the label is set
        // to an empty string.
        holder.setText(R.id.tv_holidayText,
                TextUtils.isEmpty(festivalListBean.dataBean.holidayText) ? "" :
                        festivalListBean.dataBean.holidayText + " >");
        //设置调休的点击
        holder.setOnClickListener(R.id.tv_holidayText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check guards the click, and only text containing "放假" navigates; any
                // other text makes the tap do nothing. The start date is parsed with pattern
                // "yyyy-M-d", which accepts unpadded month and day.
                if (festivalListBean.dataBean.holidayText != null
                        && festivalListBean.dataBean.holidayText.contains("放假")) {
                    JumpUtils.toPerpetualCalendarActivity(mContext,DateUtil.date2TimeStamp(festivalListBean.dataBean.holidayBeginDate,"yyyy-M-d"));
                }
            }
        });
        holder.setText(R.id.tv_name, festivalListBean.dataBean.name);
        // Splits the millis7String text on "-" and takes the number from parts 0, 1 and 2 through
        // StringUtils.getNumber. The text must therefore have at least three dash-separated parts,
        // or the index or Integer.valueOf throws.
        int year = Integer.valueOf(
                StringUtils.getNumber(TimeUtils.millis7String(festivalListBean.dataBean.date).split("-")[0]));
        int month = Integer.valueOf(
                StringUtils.getNumber(TimeUtils.millis7String(festivalListBean.dataBean.date).split("-")[1]));
        int day = Integer.valueOf(
                StringUtils.getNumber(TimeUtils.millis7String(festivalListBean.dataBean.date).split("-")[2]));
        // Solar turns the Gregorian year, month and day into a Lunar2, whose Chinese month and day
        // names feed the lunar suffix.
        Solar solar = new Solar(year,
                month, day);
        Lunar2 lunar2 = solar.getLunar();
        String week = DateUtil.getChineseWeek2(festivalListBean.dataBean.date);
        String lunarMonthInChinese = lunar2.getMonthInChinese();
        String lunarDayInChinese = lunar2.getDayInChinese();
        // Lunar form is "(", month name, "月", day name, ") " and then the weekday; it is used only
        // when containLunar is true, otherwise the weekday alone is shown.
        String lunars = "(" + lunarMonthInChinese + "月" + lunarDayInChinese + ") "
                + week;
        String lunarWeek = festivalListBean.dataBean.containLunar ? lunars : week;
        // A leading space is added only when detailedTime is present, so it stays separated from
        // the weekday.
        String detailedTime = TextUtils.isEmpty(festivalListBean.dataBean.detailedTime) ? "" : (" " + festivalListBean.dataBean.detailedTime);
        iconName.setText(TimeUtils.millis11String(festivalListBean.dataBean.date) + "  " + lunarWeek + detailedTime);

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        long todayDate = TimeUtils.string3Millis(today);

        long selectDate = festivalListBean.dataBean.date;


        try {
            String tims = "" + Integer.valueOf("" + (selectDate - todayDate) / 86400000L);
        } catch (Exception e) {
        }
        // Only leftDay exactly equal to "今天" gets color_ff5050; any other value resets to
        // color_222222, which recycled holders need.
        if (festivalListBean.dataBean.leftDay.equals("今天")){
            remark.setTextColor(mContext.getResources().getColor(R.color.color_ff5050));
        }else{
            remark.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        }
        remark.setText(festivalListBean.dataBean.leftDay);
    }
}
