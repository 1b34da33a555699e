/*
 * A 160dp-wide popup listing strings in a RecyclerView through WhitePopAdapter. A tap on a row
 * reports its position to the registered OnItemSelectorListener. Showing the popup dims the host
 * Activity to half alpha, and the dismiss listener restores full alpha.
 */
package com.elrolia.basic.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elrolia.basic.R;
import com.elrolia.basic.adapter.WhitePopAdapter;
import com.elrolia.basic.utils.Utils;

import java.util.List;

public class WhiteDynamicPopupWindow extends PopupWindow {

    private View inflate;
    private Context context;
    private WhitePopAdapter whitePopAdapter;
    private RecyclerView rvPop;
    private List<String > poptitleList;
    private boolean isAcotSafeFlag ;
    private WhiteDynamicPopupWindow.OnItemSelectorListener onItemSelectorListener;

    public void setOnItemSelectorListener(WhiteDynamicPopupWindow.OnItemSelectorListener onItemSelectorListener) {
        this.onItemSelectorListener = onItemSelectorListener;
    }

    public WhiteDynamicPopupWindow(Context context,List<String> poptitleList, boolean isAcotSafeFlag) {
        // The width is a fixed 160dp and the height wraps the list; the list passed in goes
        // straight to the adapter in initView.
        super(Utils.dp2px(Utils.getContext(), 160), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.isAcotSafeFlag = isAcotSafeFlag;
        this.poptitleList = poptitleList;
        initView();
    }

    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.view_white_dynamic_pop, null);
        setContentView(inflate);
        rvPop = (RecyclerView) findViewById(R.id.rv_pop);
        rvPop.setLayoutManager(new LinearLayoutManager(context));
        // Disables nested scrolling, so the list does not hand scroll gestures to parent scrolling
        // views.
        rvPop.setNestedScrollingEnabled(false);
        whitePopAdapter = new WhitePopAdapter(R.layout.item_white_popwindows, poptitleList);
        rvPop.setAdapter(whitePopAdapter);
        // The listener is called without a null check, so setOnItemSelectorListener must be called
        // before the popup is shown.
        whitePopAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemSelectorListener.onItemSelector(position);
        });
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(() -> {
            Utils.setBackgroundAlpha((Activity) context, 1f);
        });


    }
    @Override
    public void showAsDropDown(View view) {
        // The context must be an Activity for this cast; the dismiss listener set in initView
        // undoes the dimming.
        Utils.setBackgroundAlpha((Activity) context, 0.5f);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later it aligns to the anchor's right edge, shifted 20dp right rather
            // than left; earlier versions use the default placement.
            super.showAsDropDown(view, Utils.dp2px(Utils.getContext(), 20), 0, Gravity.RIGHT);
        } else {
            super.showAsDropDown(view);
        }
    }
    public Object findViewById(int resId) {
        return inflate.findViewById(resId);
    }

    /**
     * 条目选择
     */
    public interface OnItemSelectorListener {
        /**
         * Receives the adapter position of the tapped row, counted from 0.
         */
        void onItemSelector(int index1);
    }

}
