/*
 * RecyclerView version of the history list. Each entry's item type picks one of the two layouts
 * registered in the constructor: content or empty placeholder. convert switches on the holder's
 * view type to fill the row. Content rows show an optional rounded image, title and date, while
 * placeholder rows show only the image. Both hide their divider on the last row.
 */
package cn.mc.module.calendar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.HistoryResult;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.List;

public class HistoryDayAdapter extends BaseMultiItemQuickAdapter<HistoryResult.HistoryBean, BaseViewHolder> {

    public static final int RADIUS = 2;
    /**
     * Each bean's item type is looked up among these two values to choose its layout.
     */
    public static final int TYPE_CONTENT_ITEM = 0;
    public static final int TYPE_EMPTY_ITEM = 1;

    public HistoryDayAdapter(List<HistoryResult.HistoryBean> data) {
        super(data);
        addItemType(TYPE_CONTENT_ITEM, R.layout.calendar_item_history);
        addItemType(TYPE_EMPTY_ITEM, R.layout.calendar_item_empty_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryResult.HistoryBean item) {

        // A view type outside the two constants matches no case and leaves the row unbound.
        switch (helper.getItemViewType()) {

            case TYPE_CONTENT_ITEM:
                //历史头像
                ImageView imageView = helper.getView(R.id.iv_icon);
                //历史标题
                TextView title = helper.getView(R.id.tv_title);
                //历史日期
                TextView date = helper.getView(R.id.tv_date);

                View lineView = helper.getView(R.id.line);

                // The layout position is compared with getItemCount, so with 3 items only the row
                // at position 2 hides its divider.
                if (helper.getLayoutPosition() == getItemCount() - 1) {

                    lineView.setVisibility(View.GONE);
                } else {

                    lineView.setVisibility(View.VISIBLE);
                }

                // Content rows with no image hide the icon rather than loading an empty source.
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

                break;
            case TYPE_EMPTY_ITEM:

                // Unlike the content case, the placeholder loads item.img with no emptiness check.
                ImageView iv = helper.getView(R.id.iv_icon);
                ImageGlideUtils.loadCircle(mContext, item.img, iv, RADIUS, R.color.common_bg_color);
                View line = helper.getView(R.id.line);

                if (helper.getLayoutPosition() == getItemCount() - 1) {

                    line.setVisibility(View.GONE);
                } else {

                    line.setVisibility(View.VISIBLE);
                }

                break;

        }
    }
}
