/*
 * Lists week entries for selection. The adapter keeps its own handle on the data list it was built
 * with, so updateDate and the two list methods read and change the same entries that convert
 * draws.
 */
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

public class CustomAdapter extends BaseQuickAdapter<WeekSelectBean, BaseViewHolder> {
    /**
     * The same list reference the constructor received and also passed to the base class.
     */
    private List<WeekSelectBean> weekLists;
    public CustomAdapter(int layoutResId, @Nullable List<WeekSelectBean> data) {
        super(layoutResId, data);
        this.weekLists=data;
    }

    public void updateDate( List<WeekSelectBean> weekLists,boolean boo){
        // With no list held, nothing is copied, but the view is still told to refresh.
        if(this.weekLists!=null) {
            this.weekLists.clear();
            for (int i = 0; i < weekLists.size(); i++) {
                // When boo is true, every incoming entry is set unselected. When it is false, only
                // the first entry is set selected. For three entries with boo false, the flags
                // become true, false, false.
                if (boo) {
                    weekLists.get(i).setSelected(false);
                } else {
                    if (i == 0) {
                        weekLists.get(i).setSelected(true);
                    }else{
                        weekLists.get(i).setSelected(false);
                    }
                }
            }
            // Entries are added only after their flags are set, so the held list ends up as the
            // incoming entries in their original order.
            this.weekLists.addAll(weekLists);
        }
        notifyDataSetChanged();
    }

    public List<WeekSelectBean> getSelectList(){
        List<WeekSelectBean> dataList=new ArrayList<>();
        for (WeekSelectBean date:weekLists){
            if(date.isSelected()){
                dataList.add(date);
            }
        }
        return  dataList;
    }
    /**
     * Marks only the first entry selected and all others unselected. It returns a fresh list to
     * which nothing is added.
     */
    public List<WeekSelectBean> getUnSelectList(){
        List<WeekSelectBean> dataList=new ArrayList<>();
        for(int i=0;i<weekLists.size();i++){
            if(i==0){
                weekLists.get(i).setSelected(true);
            }else {
                weekLists.get(i).setSelected(false);
            }
        }
        return  dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekSelectBean item) {
        TextView tvContent=helper.getView(R.id.tv_content);
        tvContent.setText(item.getWeek());
        if (item.isSelected()) {
            tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(),R.color.color_ffffff));
        } else {
            tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(),R.color.color_222222));
        }
        // Setting the view's selected state lets a state-list background on the item react to the
        // selection, alongside the text colour set above.
        tvContent.setSelected(item.isSelected());
    }

}
