/*
 * Lists the cities of a province and marks the selected one. A row is highlighted with its check
 * icon when the selected city name contains the city's name. selectSingleCity replaces the
 * selection and redraws all rows.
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
import com.elrolia.basic.dialog.BeProvince;

import java.util.List;

public class RegionCityAdapter extends BaseQuickAdapter<BeProvince.CityBean, BaseViewHolder> {
    private Context mContext;
    private String mSelectCityName;
    public RegionCityAdapter(Context context, int layoutResId, @Nullable List<BeProvince.CityBean> data, String selectCityName) {
        super(layoutResId, data);
        mContext = context;
        mSelectCityName = selectCityName;
    }


    /**
     * The whole list is redrawn so the old selection loses its highlight and the new one gains it.
     */
    public void selectSingleCity(String areaName) {
        mSelectCityName = areaName;
        notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder helper, BeProvince.CityBean item) {
        TextView tvProvince = helper.getView(R.id.tv_province);
        ImageView lvSelect = helper.getView(R.id.iv_select);
        tvProvince.setText(item.getName());
        // The match is a substring test on getName, so one selection string can highlight more
        // than one city, for example "AB" matches both "A" and "AB". The selection must not be
        // null.
        if (mSelectCityName.contains(item.getName())) {
            tvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.color_e57300));
            lvSelect.setVisibility(View.VISIBLE);
        } else {
            tvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
            lvSelect.setVisibility(View.GONE);
        }
    }

}
