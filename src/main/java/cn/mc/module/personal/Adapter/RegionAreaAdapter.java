/*
 * Lists area names and marks the selected one. A row is highlighted in orange with its check icon
 * shown when the selected name contains the row text. selectSingleArea replaces the selection and
 * redraws every row.
 */
package cn.mc.module.personal.Adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RegionAreaAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Context mContext;
    private String mSelectAreaName;
    public RegionAreaAdapter(Context context, int layoutResId, @Nullable List<String> data, String selectAreaName) {
        super(layoutResId, data);
        mContext = context;
        mSelectAreaName = selectAreaName;
    }


    /**
     * Redraws every row, because the old and new selections can be anywhere in the list.
     */
    public void selectSingleArea(String areaName) {
        mSelectAreaName = areaName;
        notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvProvince = helper.getView(R.id.tv_province);
        ImageView lvSelect = helper.getView(R.id.iv_select);
        tvProvince.setText(item);
        // This is a substring test: a selection of "AB" highlights both "A" and "AB". The selected
        // name must not be null.
        if (mSelectAreaName.contains(item)) {
            tvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.color_e57300));
            lvSelect.setVisibility(View.VISIBLE);
        } else {
            tvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
            lvSelect.setVisibility(View.GONE);
        }
    }

}
