package cn.mc.module.event.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.bean.event.WeekSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows weekday cells whose selection state lives in each WeekSelectBean. The last list entry is a
 * filler cell drawn only with the grey background. getSelectList walks the list given to the
 * constructor and returns the selected beans in order.
 */
public class WeeksAdapter extends BaseQuickAdapter<WeekSelectBean, BaseViewHolder> {

    private List<WeekSelectBean> weekLists;

    public WeeksAdapter(int layoutResId, @Nullable List<WeekSelectBean> data) {
        super(layoutResId, data);
        weekLists = data;
    }

    /**
     * Builds a new list each call; it is empty when no weekday is selected.
     */
    public List<WeekSelectBean> getSelectList() {
        List<WeekSelectBean> selectResult = new ArrayList<>();
        for (WeekSelectBean beanSelect : weekLists) {
            if (beanSelect.isSelected()) {
                selectResult.add(beanSelect);
            }
        }
        return selectResult;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekSelectBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getWeek());
        // With n entries the filler sits at position n - 1; for 8 entries that is position 7. Only
        // its background is set, and its text colour is left as it was.
        if (helper.getLayoutPosition() == weekLists.size() - 1) {
            tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_f5f5f7));
        } else {
            // Selected cells get color_ffffff text on color_e57300; unselected cells get
            // color_222222 text on color_f5f5f7.
            if (item.isSelected()) {
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_ffffff));
                tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_e57300));
            } else {
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_222222));
                tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_f5f5f7));
            }
        }
    }
}
