/*
 * Shows a selectable list of begin-time options, each row with a name, a selected marker and a
 * divider. While isFirst is true, selection comes from the given list of names and is written back
 * into each item's select flag. Once a caller clears isFirst, rows render from the items' own
 * select flags, so later toggles survive rebinding. The divider is hidden on the final row.
 */
package cn.mc.module.calendar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.bean.BeginTimeBean;

import java.util.List;

public class FestivalPreAdapter extends BaseQuickAdapter<BeginTimeBean, BaseViewHolder> {

    /**
     * Public so the owner can switch from list-based to flag-based selection; nothing in this
     * adapter clears it.
     */
    public boolean isFirst = true;
    /**
     * Names preselected on first display, matched against item.name by List.contains, so matching
     * uses String equality.
     */
    private List<String> times;

    public FestivalPreAdapter(int layoutResId, List<String> beans) {
        super(layoutResId);
        this.times = beans;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeginTimeBean item) {

        TextView beginTv = helper.getView(R.id.tv_begin);

        ImageView selectedIv = helper.getView(R.id.iv_select);

        TextView line = helper.getView(R.id.tv_line);

        LinearLayout layout = helper.getView(R.id.ll_bg_layout);

        beginTv.setText(item.name);

        if (isFirst) {
            if (times.contains(item.name)) {
                item.select = true;
                layout.setSelected(true);
                selectedIv.setVisibility(View.VISIBLE);
            } else {
                item.select = false;
                layout.setSelected(false);
                selectedIv.setVisibility(View.GONE);
            }
        } else {
            if (item.select) {
                layout.setSelected(true);
                selectedIv.setVisibility(View.VISIBLE);
            } else {
                layout.setSelected(false);
                selectedIv.setVisibility(View.GONE);
            }
        }

        // With five items, only position 4 hides its divider.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

}
