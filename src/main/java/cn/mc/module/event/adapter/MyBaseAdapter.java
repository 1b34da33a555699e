/*
 * Feeds a grid of icon drawables for one icon group of IconListActivity and keeps the selection
 * marker in step with the activity's state. Each cell gets a name made from the group index and
 * its two-digit position; a cell whose name matches the activity's currentResName1 shows its
 * marker. A tap clears the activity's selection, stores the chosen resource id and name in the
 * activity, moves the marker held in the static IconListActivity.view, refreshes the first adapter
 * in myBaseAdapters, and calls refreshIcon.
 */
package cn.mc.module.event.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.mc.module.event.R;
import cn.mc.module.event.ui.IconListActivity;

public class MyBaseAdapter extends BaseAdapter {

    private IconListActivity context;
    private String title;
    private int index;
    private int[] res = null;

    public MyBaseAdapter(IconListActivity context, int[] res, String title, int index) {
        this.title = title;
        this.res = res;
        this.index = index;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null resource array gives an empty grid.
        if (res != null) {
            return res.length;
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return res[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, null);
        }
        ImageView ivIcon = convertView.findViewById(R.id.iv_icon);
        ImageView ivSelect = convertView.findViewById(R.id.iv_select);
        ivIcon.setImageResource(res[i]);
        // Positions are one-based and padded to two digits: i = 0 gives "01" and i = 9 gives "10".
        // With index 2, the first cell's name is "02_01".
        String resNameTag = i + 1 > 9 ? (i + 1) + "" : "0" + (i + 1);
        String resName = "0" + index + "_" + resNameTag;
        if (resName.equals(context.currentResName1)) {
            // The static view keeps the marker that is currently visible, so the next tap can hide
            // it before showing its own.
            IconListActivity.view = ivSelect;
            IconListActivity.view.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }

        // The resource id, marker and name are kept as tags, so the click handler reads the values
        // of the view's latest bind, since convertView is reused across positions.
        ivIcon.setTag(R.id.id_res, res[i]);
        ivIcon.setTag(R.id.iv_select, ivSelect);
        ivIcon.setTag(R.id.id_res_name, resName);
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView ivSelect = (ImageView) view.getTag(R.id.iv_select);
                int res = (int) view.getTag(R.id.id_res);
                String resName = (String) view.getTag(R.id.id_res_name);
                // clearSelect runs first, then the activity's current fields are overwritten and
                // type is set to 0, before the marker moves and the views refresh.
                context.clearSelect();
                context.currentRes = res + "";
                context.type = 0;
                context.currentResName1 = resName;
                if (IconListActivity.view != null) {
                    IconListActivity.view.setVisibility(View.GONE);
                }
                IconListActivity.view = ivSelect;
                IconListActivity.view.setVisibility(View.VISIBLE);
                context.myBaseAdapters.get(0).notifyDataSetChanged();
                context.refreshIcon();
            }
        });
        return convertView;
    }
}
