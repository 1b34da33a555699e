/*
 * Shows a grid of cover icons from CoverBean items through BaseAdapter, reusing row views by
 * keeping a ViewHolder in each view's tag. Each cell shows only an icon: the name view is hidden,
 * and the image is the normal or dark variant chosen by isSelect(). A tap on a cell passes the
 * bean at that position to the registered listener.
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

import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.List;

public class AccountCategoryIconAdapter extends BaseAdapter {

    private Context context;
    private List<CoverBean> mIconList;

    public AccountCategoryIconAdapter(Context context, List<CoverBean> mIconList) {
        this.context = context;
        this.mIconList = mIconList;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(CoverBean iconBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mIconList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the bean; callers get the bean through the click
        // listener.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null convertView means a new cell is inflated against the parent without attaching,
        // and its holder is stored in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_icon_view, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            // The name view is found by an id from the login module's R class.
            mViewHolder.tvName = (TextView) convertView.findViewById(cn.mc.module.login.R.id.tv_name);
            mViewHolder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_content);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // The cell layout includes a name view, but this adapter hides it on every bind, so cover
        // cells show no text.
        mViewHolder.tvName.setVisibility(View.GONE);

        // The image and the resource argument are both chosen by the same isSelect() check, so the
        // resource value follows the same light or dark variant as the image.
        ImageGlideUtils.defaultLoadImageView(context,
                mIconList.get(position).isSelect() ? mIconList.get(position).getImg() : mIconList.get(position).getImgDark(),
                mViewHolder.ivIcon,
                mIconList.get(position).isSelect() ? mIconList.get(position).getImgResouce(context) : mIconList.get(position).getImgResouceDark(context));
        // The listener is reattached on every getView call, so a recycled cell reports the bean at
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
}
