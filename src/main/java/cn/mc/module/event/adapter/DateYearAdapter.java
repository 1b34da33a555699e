/*
 * Shows selectable date entries in a list. It marks selected rows with orange background and white
 * text and others with grey background and dark text. getSelectList filters the same list the
 * adapter was constructed with.
 */
package cn.mc.module.event.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.DateSelectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DateYearAdapter extends BaseQuickAdapter<DateSelectBean, BaseViewHolder> {
    /**
     * The list reference handed to the constructor, also read by convert to locate the last row.
     */
    private List<DateSelectBean> dateLists;
    public DateYearAdapter(int layoutResId, @Nullable List<DateSelectBean> data) {
        super(layoutResId, data);
        this.dateLists=data;
    }
    public List<DateSelectBean> getSelectList(){
        List<DateSelectBean> dataList=new ArrayList<>();
        // Collects selected entries in list order. It gives an empty list when nothing is
        // selected.
        for (DateSelectBean date:dateLists){
            if(date.isSelected()){
                dataList.add(date);
            }
        }
        return  dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, DateSelectBean item) {
        TextView tvContent=helper.getView(R.id.tv_content);
        tvContent.setText(item.getDate());
        //设置最后一行背景色
        if (helper.getLayoutPosition()==dateLists.size()-1){
            tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(),R.color.color_f5f5f7));
        }else if(item.isSelected()){
            tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(),R.color.color_ffffff));
            tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(),R.color.color_e57300));
        }else {
            tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(),R.color.color_222222));
            tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(),R.color.color_f5f5f7));
        }
    }
}
