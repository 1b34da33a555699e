/*
 * Shows reminder offset options as selectable cells, where each option's text carries a number
 * that StringUtils.getNumber extracts. When secondsPoor is set, getItemCount reduces the shown
 * count by the number of options whose offset in seconds, scaled according to type, is at least
 * secondsPoor. Selection state lives on each WeekSelectBean, and getSelectList gathers the
 * selected ones.
 */
package com.elrolia.basic.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.R;
import com.elrolia.basic.bean.event.WeekSelectBean;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PerRemindAdapter extends BaseQuickAdapter<WeekSelectBean, BaseViewHolder>{
    private List<WeekSelectBean>weekLists;

    /**
     * 日程开始时间和结束时间的差值
     */
    public long secondsPoor =  -1;
    /**
     * Sets the unit of each option's number: 0 means minutes, 1 hours and 2 days, each converted
     * to seconds; any other value gives an offset of 0.
     */
    private int type =0;

    public PerRemindAdapter(int layoutResId, @Nullable List<WeekSelectBean> data,int type) {
        super(layoutResId, data);

        this.weekLists = data;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // -1 means no limit, so every item is counted.
        if(secondsPoor == -1){
            return super.getItemCount();
        }

        List<WeekSelectBean>  dataList = new ArrayList<>();



            for (WeekSelectBean weekSelectBean : weekLists) {
                int weekNum =
                        ParseUtil.parseInt(StringUtils.getNumber(weekSelectBean.getWeek()));

                int extient = 0;

                switch (type) {
                    case 0:
                        extient = weekNum * 60;
                        break;
                    case 1:
                        extient = weekNum * 60 * 60;
                        break;
                    case 2:
                        extient = weekNum * 24 * 60 * 60;
                        break;
                }

                // Example: with type 1, an option of 2 gives 7200 seconds, and with secondsPoor
                // 3600 it is taken off the count. The list itself is not filtered, so only
                // positions below the reduced count are bound and the hidden items are the last
                // ones in the list.
                if (extient >= secondsPoor) {
                    dataList.add(weekSelectBean);
                }
            }
            return weekLists.size() - dataList.size();

    }

    public List<WeekSelectBean> getSelectList(){
        List<WeekSelectBean>  dataList = new ArrayList<>();
        for(WeekSelectBean week : weekLists){

            if(week.isSelected())
                dataList.add(week);
        }

        return dataList;

    }

    public List<WeekSelectBean> getUnSelectList(){
        List<WeekSelectBean>  dataList = new ArrayList<>();
        // Clears the selection on every option and returns an empty new list.
        for(WeekSelectBean week : weekLists){

                week.setSelected(false);

        }

        return dataList;

    }

    @Override
    protected void convert(BaseViewHolder helper, WeekSelectBean item) {
        final TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getWeek());
        // Empty option text marks a placeholder cell, which gets a grey background and skips the
        // selection styling.
        if("".equals(weekLists.get(helper.getLayoutPosition()).getWeek())){
            tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_f5f5f7));
        }else{

            if (item.isSelected()) {
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_ffffff));
            } else {
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_222222));
            }
            tvContent.setSelected(item.isSelected());
        }
    }
}
