/*
 * Shows month cells whose selection state lives in each MonthSelectBean. The last entry in the
 * list is a filler cell that is always drawn with the grey background, whatever its selection.
 * getSelectList walks the same list the adapter was built with and returns the selected beans in
 * list order.
 */
package cn.mc.module.event.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.MonthSelectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MonthYearAdapter extends BaseQuickAdapter<MonthSelectBean, BaseViewHolder> {

    private List<MonthSelectBean> monthLists;//所有月 外加一个空的 用来填补

    public MonthYearAdapter(int layoutResId, @Nullable List<MonthSelectBean> data) {
        super(layoutResId, data);
        monthLists = data;
    }

    /**
     * Returns a new list each call; if nothing is selected it is empty, and the filler entry is
     * included only if its bean is marked selected.
     */
    public List<MonthSelectBean> getSelectList() {
        List<MonthSelectBean> selectResult = new ArrayList<>();
        for (MonthSelectBean bean : monthLists) {
            if (bean.isSelected()) {
                selectResult.add(bean);
            }
        }
        return selectResult;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthSelectBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getMonth());
        //是否为填补的最后一个
        if (helper.getLayoutPosition() == monthLists.size() - 1) {
            // With n entries the filler sits at position n - 1; for 13 entries that is position
            // 12. Only its background is set here.
            tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_f5f5f7));
        } else {
            // Selected cells get color_ffffff text on a color_e57300 background; unselected cells
            // get color_222222 text on color_f5f5f7.
            if (item.isSelected()) {
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_ffffff));
                tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_e57300));
            } else {
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_222222));
                tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_f5f5f7));//底色变成灰色哦
            }
        }
    }
}
