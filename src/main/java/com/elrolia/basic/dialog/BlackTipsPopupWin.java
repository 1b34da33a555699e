/*
 * Shows a popup of actions for a long-pressed item, with three content modes switched by
 * visibility and an arrow view above or below the content. The caller assigns one click listener
 * to all action views, picks a mode with a disPlay method, then shows the popup with showUp or
 * show. show re-measures the content and chooses the placement and arrow from the anchor's
 * on-screen position. The measured sizes are kept in fields that the positioning arithmetic reads.
 */
package com.elrolia.basic.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.bean.TabSmallOrange;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;

public class BlackTipsPopupWin extends PopupWindow {
    private LinearLayout ll_delete_mode;
    private LinearLayout ll_default_mode;
    private LinearLayout ll_pic_pop;
    private ImageView iv_tab_mode;
    private TextView tv_del_conversation;
    private TextView tv_del_all;
    private TextView tv_t_delete;
    private TextView tv_t_select;

    private View upView;
    private View downView;

    /**
     * These are the content's natural sizes from measure(0, 0); show refreshes them before each
     * placement.
     */
    private int popupHeight;
    private int popupWidth;
    private int viewHeight;


    private View content;
    private Context context;

    private View deleteView;
    private View editView;
    private View selectView;

    public BlackTipsPopupWin(Context context) {
        // WRAP_CONTENT in both directions lets the popup size itself to the inflated layout.
        super(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }


    private void initView() {
        content = LayoutInflater.from(context).inflate(R.layout.pop_black_tips_long_click,null);
        setContentView(content);
        ll_delete_mode = (LinearLayout) content.findViewById(R.id.ll_delete_mode);
        ll_default_mode = (LinearLayout)content.findViewById(R.id.ll_default_mode);
        ll_pic_pop = (LinearLayout) content.findViewById(R.id.ll_pic_pop);
        iv_tab_mode = (ImageView)content.findViewById(R.id.iv_tab_mode);
        tv_del_conversation = (TextView) content.findViewById(R.id.tv_del_conversation);
        tv_del_all = (TextView) content.findViewById(R.id.tv_del_all);
        tv_t_delete = (TextView) content.findViewById(R.id.tv_t_delete);
        tv_t_select = (TextView) content.findViewById(R.id.tv_t_select);


        upView = content.findViewById(R.id.up_view);
        downView = content.findViewById(R.id.down_view);
        deleteView = content.findViewById(R.id.tv_delete);
        editView = content.findViewById(R.id.tv_edit);
        selectView = content.findViewById(R.id.tv_select);

        // A MeasureSpec value of 0 means UNSPECIFIED with size 0, so the content reports its
        // natural size without parent limits.
        content.measure(0, 0);
        popupHeight = content.getMeasuredHeight();
        popupWidth = content.getMeasuredWidth();
        // The popup is told about touch events outside its window.
        setOutsideTouchable(true);
    }

    public void setOnClickListener(View.OnClickListener clickListener){
        // All eight action views get the same listener, so the listener has to tell them apart by
        // view id.
        setViewsOnclick(clickListener, deleteView, editView, selectView, iv_tab_mode, tv_del_conversation, tv_del_all, tv_t_delete, tv_t_select);
    }

    /**
     * Each view passed must be non-null; a null entry throws NullPointerException.
     */
    public void setViewsOnclick(View.OnClickListener listener, View... views) {
        for(View view: views){
            view.setOnClickListener(listener);
        }
    }

    public void disPlayDefaultMode() {
        ll_delete_mode.setVisibility(View.GONE);
        ll_default_mode.setVisibility(View.VISIBLE);
        ll_pic_pop.setVisibility(View.GONE);
        iv_tab_mode.setVisibility(View.VISIBLE);
    }


    /**
     * The argument goes straight to the tab-mode icon, so passing View.GONE hides the icon in
     * delete mode.
     */
    public void disPlayDeleteMode(int visibility) {
        ll_delete_mode.setVisibility(View.VISIBLE);
        ll_default_mode.setVisibility(View.GONE);
        iv_tab_mode.setVisibility(visibility);
        ll_pic_pop.setVisibility(View.GONE);
    }

    public void disPlayPicPopMode() {
        ll_delete_mode.setVisibility(View.GONE);
        ll_default_mode.setVisibility(View.GONE);
        ll_pic_pop.setVisibility(View.VISIBLE);
        iv_tab_mode.setVisibility(View.GONE);
    }

    public void setDelRightText(String text) {
        tv_del_all.setText(text);
    }

    public void setDelLeftText(String text) {
        tv_del_conversation.setText(text);
    }

    public void showUp(View parentView) {
        upView.setVisibility(View.VISIBLE);
        downView.setVisibility(View.GONE);
        // Drops below the anchor, shifted right by half the anchor width minus 25 dp and up by 7
        // dp; for example, a 200 px anchor at density 2 gives x = 100 - 50 = 50 and y = -14.
        showAsDropDown(parentView, parentView.getWidth()/2 - SizeUtils.dp2px(25), -SizeUtils.dp2px(7));
    }

    public void setGoneEdit(int gone) {
        editView.setVisibility(gone);
    }

    /**
     * is holds the anchor's on-screen location, with is[0] as x and is[1] as y.
     */
    public void show(View parantView, TabSmallOrange smallOrange, int[] is) {
       showOrHide(smallOrange);
       // The content is measured again after showOrHide because hiding or showing the edit view
       // changes the popup's size.
       content.measure(0,0);
       popupHeight = content.getMeasuredHeight();
       viewHeight = parantView.getMeasuredHeight();
       popupWidth = content.getMeasuredWidth();
        Log.e("location==",is[1]+"smallOrange="+smallOrange.content);
        // If the anchor top is more than 130 dp down, the popup is centred above it with its top
        // at is[1] - popupHeight; for example, 600 - 150 = 450, with the down arrow shown.
        if (is[1] > Utils.dp2px(Utils.getContext(),130)) {
            showAtLocation(parantView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0-0,
                    is[1]  - popupHeight);
            upView.setVisibility(View.GONE);
            downView.setVisibility(View.VISIBLE);
        } else if (is[1] + viewHeight > ScreenUtils.getScreenHeight() - 350) {
            upView.setVisibility(View.GONE);
            downView.setVisibility(View.VISIBLE);
            showAtLocation(parantView, Gravity.NO_GRAVITY, is[0] + parantView.getWidth() / 2 - popupWidth / 2 - SizeUtils.dp2px(25),
                    ScreenUtils.getScreenHeight()/2);
        } else {
            // In the remaining case the popup is centred below the anchor, overlapping its bottom
            // by 6 dp, with the up arrow shown.
            showAtLocation(parantView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0 - 0,
                    is[1] + viewHeight - Utils.dp2px(Utils.getContext(),6));
            upView.setVisibility(View.VISIBLE);
            downView.setVisibility(View.GONE);
        }
    }

    public void showOrHide(TabSmallOrange smallOrange) {
        // The edit action is shown only for items that are not media files and have status 0.
        if (!smallOrange.isMediaFile&&smallOrange.status == 0) {
            editView.setVisibility(View.VISIBLE);
        }else {
            editView.setVisibility(View.GONE);
        }
    }
}
