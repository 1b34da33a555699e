/*
 * Fills an AdapterView with category tiles through BaseAdapter, reusing row views by keeping a
 * ViewHolder in each view's tag. A CategoryBudgetBean whose id is "-1" draws a fixed custom-entry
 * tile. Every other bean draws its light or dark icon, chosen by isSelect(), together with its
 * name. A tap on a tile passes the whole bean to the registered listener. setCurrentPosition
 * records an index and redraws all tiles.
 */
package cn.mc.mcxt.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;

import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.List;

public class AccountCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<CategoryBudgetBean> mIconList;
    /**
     * setCurrentPosition updates this field, but getView chooses each icon from the bean's
     * isSelect() flag rather than from this index.
     */
    private int selectorPosition = 0;

    public AccountCategoryAdapter(Context mContext, List<CategoryBudgetBean> mIconList) {
        this.mContext = mContext;
        this.mIconList = mIconList;
    }


    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(CategoryBudgetBean iconBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // The count is taken from the caller's list reference, so adding or removing items takes
        // effect on the next notify.
        return mIconList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the bean; the bean itself reaches callers through
        // the click listener.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null convertView means no recycled row is available. The view is inflated against the
        // parent without attaching, so its layout parameters apply, and the holder is stored in
        // the view's tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_category_view, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            // The name view is found by an id from the login module's R class, not from this
            // module's R class.
            mViewHolder.tvName = (TextView) convertView.findViewById(cn.mc.module.login.R.id.tv_name);
            mViewHolder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_content);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // The id "-1" marks the custom-entry tile, which always shows a local icon and the label
        // "自定义" (custom) and ignores the bean's images and name.
        if (mIconList.get(position).getCategoryId().equals("-1")){
            mViewHolder.ivIcon.setImageResource(R.drawable.account3_zidingyi);
            mViewHolder.tvName.setText("自定义");
        }else {
            // isSelect() true loads the normal image and false loads the dark variant, each
            // together with the bean's matching resource value.
            if (mIconList.get(position).isSelect())
                ImageGlideUtils.defaultLoadImageView(mContext, mIconList.get(position).getCategoryImg(), mViewHolder.ivIcon, mIconList.get(position).getCategoryImgResouse());
            else ImageGlideUtils.defaultLoadImageView(mContext, mIconList.get(position).getCategoryImgDark(), mViewHolder.ivIcon, mIconList.get(position).getCategoryImgDarkResouse());
            mViewHolder.tvName.setText(mIconList.get(position).getCategoryName());
        }

        // The listener is reattached on every getView call, so a recycled view reports the bean at
        // its current position.
        mViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(mIconList.get(position));
            }
        });


        return convertView;
    }


    class ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;
        private LinearLayout llContent;
    }

    /**
     * Stores the index and asks the host view to redraw every tile.
     */
    public void setCurrentPosition(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }
}
