/*
 * Binds festival list entries to rows showing a name, a date line and two optional markers. The
 * date line is the date text and weekday joined by two spaces, with the lunar text added in
 * parentheses only when present. The rest marker follows isRestDay and the right-hand icon follows
 * isRemind.
 */
package cn.mc.module.calendar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.FestivalChoiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FestivalChoiceAdapter extends BaseQuickAdapter<FestivalChoiceListBean.DataBean, BaseViewHolder> {


    public FestivalChoiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FestivalChoiceListBean.DataBean item) {

        TextView nameTv = helper.getView(R.id.tv_name);

        TextView timeTv = helper.getView(R.id.tv_date);

        TextView restTv = helper.getView(R.id.iv_rest);

        ImageView rightIv = helper.getView(R.id.iv_right);

        nameTv.setText(item.getName());

        // Null and empty lunar text both take the short form: date "D", week "W", lunar "L" gives
        // "D  W  (L)", while an empty lunar gives "D  W".
        if (item.getLunarChineseText() != null && !item.getLunarChineseText().isEmpty()) {

            timeTv.setText(item.getDateText() + "  " +
                    item.getWeekText() + "  " +
                    "(" + item.getLunarChineseText() + ")");

        } else {

            timeTv.setText(item.getDateText() + "  " + item.getWeekText());
        }

        // Both markers are set in both branches because recycled rows would otherwise keep the
        // previous item's visibility.
        if (item.isRestDay()) {

            restTv.setVisibility(View.VISIBLE);
        } else {
            restTv.setVisibility(View.GONE);
        }


        if (item.isRemind()) {
            rightIv.setVisibility(View.VISIBLE);

        } else {
            rightIv.setVisibility(View.GONE);
        }


    }
}
