/*
 * Builds the history list item views and maps a week index to the first day of that week.
 * createHistoryView inflates a row and fills its image, title and date from a
 * HistoryResult.HistoryBean. It stores the bean as the view's tag, and the click handler reads the
 * tag back to open a web page with share data. createHistoryEmptyView builds the placeholder row
 * shown in place of entries.
 */
package cn.mc.module.calendar.data;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.HistoryResult;

import com.elrolia.basic.base.BaseWebActivity;
import com.elrolia.basic.bean.ShareBean;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DataParser {

    public static View createHistoryView(final Activity activity, HistoryResult.HistoryBean bean) {
        View view = LayoutInflater.from(activity).inflate(R.layout.calendar_item_history, null);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        // With no image URL the icon is set to GONE, so the row shows only text. Otherwise the
        // image is loaded as a circle.
        if (StringUtils.isEmpty(bean.img)) {
            iv_icon.setVisibility(View.GONE);
        } else {
            iv_icon.setVisibility(View.VISIBLE);
            ImageGlideUtils.loadCircle(activity, bean.img, iv_icon, 2, R.color.common_bg_color);
        }
        tv_title.setText(bean.title);
        tv_date.setText(bean.date);
        // The click handler reads this tag instead of the captured bean, so it follows whatever
        // setTag last stored on this view.
        view.setTag(bean);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryResult.HistoryBean historyBean = (HistoryResult.HistoryBean)v.getTag();
                BaseWebActivity.start(activity, historyBean.url, " ", new ShareBean(historyBean.url,
                    historyBean.title, historyBean.desc, historyBean.img));
            }
        });
        return view;
    }

    public static View createHistoryEmptyView(final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.calendar_item_empty_history, null);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        ImageGlideUtils.loadCircle(activity, "", iv_icon, 2, R.color.common_bg_color);
        // 空视图只消费点击，不做处理
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    /**
     * position counts whole weeks from the base day, and position 0 gives the base day itself. For
     * example, position 2 gives 1900/1/15 with a Monday start and 1900/1/14 otherwise. Any
     * McStartDay other than START_DAY_MON uses the second base.
     */
    public static DateTime getWeekByPosition(int position, int McStartDay) {
        // 周一开始以 1900/1/1 为基准，否则以 1899/12/31 为基准
        if (McStartDay == McImConstants.START_DAY_MON) {
            return DateTime.parse("1900/1/1", DateTimeFormat.forPattern("yyyy/M/d")).plusWeeks(position);
        } else {
            return DateTime.parse("1899/12/31", DateTimeFormat.forPattern("yyyy/M/d")).plusWeeks(position);
        }
    }
}
