/*
 * ListView adapter for history entries with two layouts: a content row and an empty placeholder
 * row, chosen per entry by its isEmpty flag. getItemViewType records the choice through
 * setItemSelect before delegating to the base class. convert then fills either the placeholder,
 * with image and divider only, or the full row with image, title, date and divider. Both layouts
 * hide the divider at the last position.
 */
package cn.mc.module.calendar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.HistoryResult;

import com.elrolia.basic.adapter.commonadapter.LvCommonAdapter;
import com.elrolia.basic.adapter.commonadapter.LvViewHolder;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.List;

public class HistoryAdapter extends LvCommonAdapter<HistoryResult.HistoryBean> {

    /**
     * Corner radius passed to loadCircle for every history image.
     */
    public static final int RADIUS = 2;

    public HistoryAdapter(Context context, List<HistoryResult.HistoryBean> datas) {
        // The content layout is listed first and the empty layout second, the same order as the
        // values 0 and 1 passed to setItemSelect below.
        super(context, datas, R.layout.calendar_item_history, R.layout.calendar_item_empty_history);
    }


    //获取当前的view的type
    @Override
    public int getItemViewType(int position) {

        // The choice is recorded just before delegating, so the selection the base class sees
        // belongs to this position.
        if (mDatas.get(position).isEmpty) {

            //空布局
            setItemSelect(1);
        } else {

            //内容布局
            setItemSelect(0);
        }

        return super.getItemViewType(position);
    }

    @Override
    public void convert(LvViewHolder holder, int position, HistoryResult.HistoryBean item) {
        // Placeholder rows load item.img with no emptiness check and skip title and date. The
        // early return keeps the content-row code below from running for them.
        if (item.isEmpty) {

            ImageView imageView = holder.getView(R.id.iv_icon);
            ImageGlideUtils.loadCircle(mContext, item.img, imageView, RADIUS, R.color.common_bg_color);

            View lineView = holder.getView(R.id.line);

            if (position == mDatas.size() - 1) {

                lineView.setVisibility(View.GONE);
            } else {

                lineView.setVisibility(View.VISIBLE);
            }

            return;
        }

        ImageView imageView = holder.getView(R.id.iv_icon);

        TextView title = holder.getView(R.id.tv_title);

        TextView date = holder.getView(R.id.tv_date);

        View lineView = holder.getView(R.id.line);

        if (position == mDatas.size() - 1) {

            lineView.setVisibility(View.GONE);
        } else {

            lineView.setVisibility(View.VISIBLE);
        }

        // An empty image hides the icon instead of loading, so rows without pictures collapse that
        // slot.
        if (StringUtils.isEmpty(item.img)) {

            imageView.setVisibility(View.GONE);
        } else {

            imageView.setVisibility(View.VISIBLE);
            //历史头像圆角
            ImageGlideUtils.loadCircle(mContext, item.img, imageView, RADIUS, R.color.common_bg_color);
        }


        //历史标题
        title.setText(item.title);
        //历史日期
        date.setText(item.date);
    }


}
