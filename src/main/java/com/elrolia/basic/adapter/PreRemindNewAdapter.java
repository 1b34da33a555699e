/*
 * Shows a list of WeekSelectBean entries as a RecyclerView of header rows and selectable child
 * rows. replaceList flattens grouped data into one list, getItemViewType picks a layout from each
 * entry's isGroup(), and onBindViewHolder styles each child by its enabled and selected flags.
 * Clicks on a child row go to the listener set through setOnItemClickListener, so it should be set
 * before rows are bound and tapped. getSelectList then reads the selection back out of the same
 * list.
 */
package com.elrolia.basic.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.bean.event.WeekSelectBean;
import com.elrolia.basic.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class PreRemindNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * One flat list of headers and children in display order; adapter positions index straight
     * into it.
     */
    private List<WeekSelectBean> weekLists = new ArrayList<>();



    /**
     * Returns null instead of throwing when the position is outside the list.
     */
    public WeekSelectBean getItem(int position) {
        if (position >= 0 && position < weekLists.size()) {
            return weekLists.get(position);
        }
        return null;
    }

    /**
     * Rebuilds the list in the map's insertion order: for {"A": [x, y], "B": []} it yields [A
     * header, x, y], and B gets no row at all.
     */
    public void replaceList(LinkedHashMap<String, List<WeekSelectBean>> weekSelectBeans) {
        Iterator<String> iterator = weekSelectBeans.keySet().iterator();
        String key;
        weekLists.clear();
        while (iterator.hasNext()) {
            key = iterator.next().toString();
            // A header is added only when its group has at least one child, so an empty group
            // leaves no orphan header.
            if(weekSelectBeans.get(key).size() > 0) {
                weekLists.add(new WeekSelectBean(key, true));
            }
            weekLists.addAll(weekSelectBeans.get(key));
        }
        // A full refresh, because the list is rebuilt from scratch and has no per-item change
        // ranges.
        notifyDataSetChanged();
    }

    /**
     * Copies the entries as given, so any header rows must already be in the list.
     */
    public void replaceList(List<WeekSelectBean> weekSelectBeans) {
        weekLists.clear();
        weekLists.addAll(weekSelectBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any type other than GROUP_ITEM_TYPE, including the 0 returned for an out-of-range
        // position, gets the child layout.
        if (viewType == GROUP_ITEM_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.dialog_item_head_pre_remind, parent, false);
            viewHolder = new GroupViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.dialog_item_pre_remind, parent, false);
            viewHolder = new ChildViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WeekSelectBean e = weekLists.get(position);
        int type = holder.getItemViewType();
        if (type == GROUP_ITEM_TYPE) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            // A header with empty text is hidden rather than shown as a blank row.
            groupViewHolder.tvHeadName.setVisibility(TextUtils.isEmpty(e.getWeek())?View.GONE:View.VISIBLE);
            groupViewHolder.tvHeadName.setText(e.getWeek());

        }else if (type == CHILD_ITEM_TYPE){
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;

            if (e.isEnable()) {
                childViewHolder.llContent.setClickable(true);
                childViewHolder.tvContent.setAlpha(1f);
                // An enabled child with empty text gets back the background, text colours and
                // state saved when its holder was created, which clears styling left over from a
                // recycled row.
                if("".equals(weekLists.get(holder.getLayoutPosition()).getWeek())){
                    childViewHolder.tvContent.setBackgroundColor(ContextCompat.getColor(childViewHolder.tvContent.getContext(), R.color.color_f5f5f7));
                    ViewCompat.setBackground(childViewHolder.llContent, childViewHolder.defaultContentBg);
                    childViewHolder.tvContent.setTextColor(childViewHolder.defaultTextColors);
                    childViewHolder.tvContent.setSelected(false);
                }else {
                    // Selected rows get white text on the orange shape, unselected rows get dark
                    // text on the grey shape, and the text background is reset first.
                    ViewCompat.setBackground(childViewHolder.tvContent, childViewHolder.defaultTextBg);
                    if (e.isSelected()) {
                        childViewHolder.tvContent.setTextColor(ContextCompat.getColor(childViewHolder.tvContent.getContext(), R.color.color_ffffff));
                        childViewHolder.llContent.setBackgroundResource(R.drawable.shape_bg_ff8000);
                    }else {
                        childViewHolder.tvContent.setTextColor(ContextCompat.getColor(childViewHolder.tvContent.getContext(), R.color.color_222222));
                        childViewHolder.llContent.setBackgroundResource(R.drawable.shape_bg_f2f2f2);
                    }
                    childViewHolder.tvContent.setSelected(e.isSelected());
                }
            }else {
                // A disabled row has its selection cleared in the model as well, so getSelectList
                // leaves it out once the row has been bound.
                e.setSelected(false);
                weekLists.set(holder.getLayoutPosition(), e);
                ViewCompat.setBackground(childViewHolder.tvContent, childViewHolder.defaultTextBg);
                childViewHolder.llContent.setBackgroundResource(R.drawable.shape_bg_f2f2f2);
                childViewHolder.llContent.setClickable(false);
                childViewHolder.tvContent.setTextColor(ContextCompat.getColor(childViewHolder.tvContent.getContext(), R.color.color_222222));
                childViewHolder.tvContent.setAlpha(0.3f);
            }
            childViewHolder.tvContent.setText(e.getWeek());
            // Reports the position captured when this row was bound.
            childViewHolder.llContent.setOnClickListener(new OnMultiClickListener() {

                @Override
                public void onMultiClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return weekLists == null ? 0 : weekLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 out of range, otherwise 1 for group entries and 2 for children, matching the
        // two constants below.
        if (position < 0 || position >= weekLists.size()) {
            return 0;
        }

        if (weekLists.get(position).isGroup()) {
            return 1;
        } else {
            return 2;
        }
    }

    public static final int GROUP_ITEM_TYPE = 1; //区域

    public static final int CHILD_ITEM_TYPE = 2; //子节点

    /**
     * Saves the layout's own backgrounds and text colours at creation so that a rebind can restore
     * them.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        LinearLayout llContent;
        Drawable defaultContentBg;
        Drawable defaultTextBg;
        ColorStateList defaultTextColors;
        public ChildViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            llContent = itemView.findViewById(R.id.ll_content);
            defaultContentBg = llContent.getBackground();
            defaultTextBg = tvContent.getBackground();
            defaultTextColors = tvContent.getTextColors();

        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeadName;
        public GroupViewHolder(View itemView) {
            super(itemView);
            tvHeadName = itemView.findViewById(R.id.tv_head_name);

        }
    }

    private PreRemindNewAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(PreRemindNewAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Returns a new list of every entry whose isSelected() is true, in display order; it holds the
     * same bean objects as the adapter.
     */
    public List<WeekSelectBean> getSelectList() {
        List<WeekSelectBean> stringList = new ArrayList<>();
        for (WeekSelectBean week : weekLists) {
            if (week.isSelected()) {
                stringList.add(week);
            }
        }
        return stringList;
    }



}
