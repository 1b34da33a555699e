/*
 * Binds a list of strings to a BaseQuickAdapter from the BRVAH library. Each string is shown in
 * the tv_content TextView of the layout passed to the constructor.
 */
package com.elrolia.basic.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.R;

import java.util.List;

public class WhitePopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> data;
    public WhitePopAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        // The layout given to the constructor must contain a TextView with the id tv_content.
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item);
    }
}
