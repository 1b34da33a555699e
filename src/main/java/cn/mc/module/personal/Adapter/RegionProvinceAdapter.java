/*
 * Lists provinces and marks the selected one. A row whose name is contained in the selected
 * province string turns orange and shows its tv_city view; other rows hide it. updateProvince
 * replaces the selection and redraws every row.
 */
package cn.mc.module.personal.Adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.dialog.BeProvince;

import java.util.List;

public class RegionProvinceAdapter extends BaseQuickAdapter<BeProvince, BaseViewHolder> {
    private Context mContext;
    private String mSelectProvince;
    public RegionProvinceAdapter(Context context, int layoutResId, @Nullable List<BeProvince> data, String SelectProvince) {
        super(layoutResId, data);
        mContext = context;
        mSelectProvince = SelectProvince;
    }


    /**
     * Redraws all rows, so the highlight and the visible city label move to the new province.
     */
    public void updateProvince(String province) {
        mSelectProvince = province;
        notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder helper, BeProvince item) {
        TextView tvProvince = helper.getView(R.id.tv_province);
        TextView tvCity = helper.getView(R.id.tv_city);
        tvProvince.setText(item.getName());
        // A substring match: a selection of "AB" highlights rows named "A" and "AB". The selection
        // must not be null.
        if (mSelectProvince.contains(item.getName())) {
            tvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.color_e57300));
            tvCity.setVisibility(View.VISIBLE);
        } else {
            tvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
            tvCity.setVisibility(View.GONE);
        }
    }

}
