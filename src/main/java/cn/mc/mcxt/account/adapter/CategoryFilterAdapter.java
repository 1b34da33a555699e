/*
 * Shows a flat list of CategoryBudgetBean rows in a RecyclerView, where each bean's isGroup flag
 * makes it either a header row showing its group name or a tappable category chip. getItemViewType
 * picks the row type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * the row and styles chips by each bean's isSelect flag. A tap on a chip reports its adapter
 * position through OnItemClickListener. Chip styling is read only from the beans, so whatever
 * handles the tap must change their isSelect flags before setSelection or another notify redraws
 * the rows.
 */
package cn.mc.mcxt.account.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;

import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Last position passed to setSelection, -1 until then; binding never reads it, since chip
     * styling comes from each bean's isSelect flag.
     */
    private int selected = -1;
    private OnItemClickListener itemClickListener;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any code
     * other than GROUP_ITEM_TYPE, including the 0 returned for out-of-range positions, inflates a
     * chip row.
     */
    public final static int GROUP_ITEM_TYPE = 1;
    public final static int CHILD_ITEM_TYPE = 2;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The constructor replaces this empty list with the caller's own list, so edits to that list
     * appear here once a notify method runs.
     */
    private List<CategoryBudgetBean> categoryBeanAlls = new ArrayList<>();

    public CategoryFilterAdapter(Context context, List<CategoryBudgetBean> categoryBeanAlls) {
        this.context = context;
        this.categoryBeanAlls = categoryBeanAlls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP_ITEM_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_filter_type, null);
            return new GroupViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_filter_content, null);
            return new ChildViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryBudgetBean categoryBeanAll = categoryBeanAlls.get(position);
        if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).tvHeadName.setText(categoryBeanAll.getGroupName());
        } else {

            ((ChildViewHolder) holder).tvCategoryName.setText(categoryBeanAll.getCategoryName());
            // Both branches set the background and the text color because holders are recycled: a
            // chip last bound as selected would keep the selected look unless the other branch
            // resets it.
            if (categoryBeanAll.isSelect()) {
                ((ChildViewHolder) holder).tvCategoryName.setBackgroundResource(R.drawable.bg_ff9000_16);
                ((ChildViewHolder) holder).tvCategoryName.setTextColor(Utils.getContext().getResources().getColor(R.color.color_ffffff));
            } else {
                ((ChildViewHolder) holder).tvCategoryName.setBackgroundResource(R.drawable.bg_f0f0f2_16);
                ((ChildViewHolder) holder).tvCategoryName.setTextColor(Utils.getContext().getResources().getColor(R.color.color_666666));
            }
            ((ChildViewHolder) holder).tvCategoryName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position this row was bound with.
                    itemClickListener.onItemListener(position);
                }
            });
        }
    }


    /**
     * Records the position and rebinds every row with notifyDataSetChanged, which re-applies each
     * bean's isSelect styling.
     */
    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categoryBeanAlls == null ? 0 : categoryBeanAlls.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Bounds check before reading the list; for example, position 5 in a 5-item list returns
        // 0.
        if (position >= 0 && position < categoryBeanAlls.size()) {
            if (categoryBeanAlls.get(position).isGroup()) {
                return GROUP_ITEM_TYPE;
            }
            return CHILD_ITEM_TYPE;
        } else {
            return 0;
        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeadName;

        public GroupViewHolder(View view) {
            super(view);
            tvHeadName = view.findViewById(R.id.tv_category_type);
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;

        public ChildViewHolder(View view) {
            super(view);
            tvCategoryName = view.findViewById(R.id.tv_category_name);
        }
    }


    public interface OnItemClickListener {
        void onItemListener(int position);
    }

}
