/*
 * Binds notice entries to rows of a BaseQuickAdapter list. For each row, convert fills the icon,
 * the name and the status text from a ListNoticeBean and sets the divider's visibility. The icon
 * comes from getImageResource, which matches the item's name exactly, so the displayed name also
 * serves as the icon key.
 */
package cn.mc.module.personal.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.ListNoticeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RemindSetAdapter extends BaseQuickAdapter<ListNoticeBean, BaseViewHolder> {
    /**
     * The caller passes in the row layout, and convert expects it to contain views with the ids
     * iv_item_icon, tv_item_name, tv_noticeStatusDesc and v_divide.
     */
    public RemindSetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListNoticeBean item) {
        ImageView iv_item_icon = helper.getView(R.id.iv_item_icon);
        TextView tv_item_name = helper.getView(R.id.tv_item_name);
        TextView tv_noticeStatusDesc = helper.getView(R.id.tv_noticeStatusDesc);
        View v_divide = helper.getView(R.id.v_divide);
        String name = item.getName();
        iv_item_icon.setImageResource(getImageResource(name));
        tv_item_name.setText(name);
        tv_noticeStatusDesc.setText(item.getNoticeStatusDesc());
        // Rows are recycled, so both branches set visibility explicitly. With 6 items, the row at
        // position 5 hides its divider, and a reused row later bound at position 2 shows it again.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            v_divide.setVisibility(View.GONE);
        }else {
            v_divide.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Compares the name with six fixed labels and returns the matching mipmap id, or 0 when
     * nothing matches. A null name makes the String switch throw NullPointerException.
     */
    int getImageResource(String name){
        switch (name) {
            case "天气"://天气预报
                return R.mipmap.remindset_weather;
            case "节日节气"://节日节气
                return R.mipmap.remindset_festival;
            case "彩票开奖号":
                return R.mipmap.remindset_lottery;
            case "米橙头条":
                return R.mipmap.headline;
            case "新股速递":
                return R.mipmap.remindset_newstock;
            case "运动计步":
                return R.mipmap.remindset_sports;

        }
        return 0;
    }
}
