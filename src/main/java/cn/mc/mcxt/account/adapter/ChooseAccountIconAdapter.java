/*
 * Shows selectable cover icons, loading each CoverBean's image and marking one position as chosen.
 * setSelection stores that position and redraws every row, and getSelected reads it back.
 */
package cn.mc.mcxt.account.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.mc.mcxt.account.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.List;

public class ChooseAccountIconAdapter extends BaseQuickAdapter<CoverBean, BaseViewHolder> {
    /**
     * -1 means no row is marked, since layout positions start at 0.
     */
    private int selected = -1;

    public ChooseAccountIconAdapter(int layoutResId, @Nullable List<CoverBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoverBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageView iv_select = helper.getView(R.id.iv_select);
        if (selected == helper.getLayoutPosition()) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space for the mark reserved whether or not it
            // is shown.
            iv_select.setVisibility(View.INVISIBLE);
        }
        // Hands both the bean's image value and its resource image to the loader.
        ImageGlideUtils.defaultLoadImageView(mContext, item.getImg(), iv_icon, item.getImgResouce(mContext));
    }

    public void setSelection(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }
}
