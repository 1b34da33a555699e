package cn.mc.module.event.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.request.PresetNameListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Lists preset names as text rows, with a divider under every row except the last.
 */
public class PresetNameBeanAdapter extends BaseQuickAdapter<PresetNameListBean.RowsBean, BaseViewHolder> {

    public PresetNameBeanAdapter(int layoutResId, @Nullable List<PresetNameListBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PresetNameListBean.RowsBean item) {
        TextView textView = helper.getView(R.id.tv_introduce);
        View vDivide = helper.getView(R.id.v_divide);
        textView.setText(item.getText());
        // For example, with 3 rows the dividers show at positions 0 and 1 and are hidden at
        // position 2.
        if (helper.getLayoutPosition() != getItemCount() - 1) {
            vDivide.setVisibility(View.VISIBLE);
        } else {
            vDivide.setVisibility(View.GONE);
        }
    }
}
