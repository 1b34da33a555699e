/*
 * Builds a bubble popup that lists menu options. onCreateBubbleView inflates the container and
 * sets its width. addData then fills it with one icon-and-label row per entry, so it needs
 * optionLayout from an earlier onCreateBubbleView call. Each addData call replaces the rows, and
 * all rows share one listener that tells them apart by view id.
 */
package com.elrolia.basic.base.card.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.ParseUtil;

public class OptionPopup extends MyBubblePopup {
    private LinearLayout optionLayout;
    /**
     * The order here is the contract for the trailing digit: 0 picks the first icon and 3 the
     * last, and a higher digit indexes past the array.
     */
    private int[] resids = {R.drawable.icon_card_add,R.drawable.icon_card_show_length,R.drawable.icon_card_set,R.drawable.icon_card_more};
    public OptionPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateBubbleView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_option, null);
        optionLayout = (LinearLayout) view.findViewById(R.id.optionLayout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) optionLayout.getLayoutParams();
        // Half the screen width minus 10 pixels, so a 1080-pixel-wide display gives 530.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels/2-10;
        optionLayout.setLayoutParams(params);
        return view;
    }

    // Each entry ends with a digit selecting the icon; the rest is the label
    public void addData(String[] datas, View.OnClickListener listener) {
        optionLayout.removeAllViews();
        for(int i = 0;i<datas.length;i++){
            View view = LayoutInflater.from(context).inflate(R.layout.item_popup_list, null);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon_left);
            TextView textView = (TextView) view.findViewById(R.id.iv_content);
            View tvLine = view.findViewById(R.id.tv_line);
            // For the entry "Settings2", substring gives "2", so the icon is resids[2] and the
            // label "Settings"; an empty entry makes substring throw.
            ivIcon.setImageResource(resids[ParseUtil.parseInt(datas[i].substring(datas[i].length()-1))]);
            textView.setText(datas[i].substring(0,datas[i].length()-1));
            // The row's position becomes its id, so the shared listener can switch on getId() to
            // tell rows apart.
            view.setId(i);
            view.setOnClickListener(listener);
            // Only the last row hides its divider line.
            if(i>=datas.length-1){
                tvLine.setVisibility(View.GONE);
            }else {
                tvLine.setVisibility(View.VISIBLE);
            }
            optionLayout.addView(view);
        }
    }

}
