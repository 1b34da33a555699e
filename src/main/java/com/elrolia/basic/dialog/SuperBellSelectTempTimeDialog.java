/*
 * Shows a dialog that lists the entries of a string-array resource as a three-column grid of
 * selectable chips and reports the chosen string through ItemSelectTime. initUI builds one
 * SelectSuperBellTime per array entry, in array order, so adapter positions line up with
 * selectedArray. An item click stores that entry's string, marks only that chip as selected and
 * brightens the confirm button. onClick then reads the button's alpha to decide whether confirming
 * is allowed.
 */
package com.elrolia.basic.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.R;
import com.elrolia.basic.bean.superbell.SelectSuperBellTime;
import com.elrolia.basic.calendardialog.dialog.AnimationDialog;

import java.util.ArrayList;
import java.util.List;

public class SuperBellSelectTempTimeDialog extends AnimationDialog implements View.OnClickListener {

    /**
     * Receives the chosen string on confirm; if it is left null, confirming only closes the
     * dialog.
     */
    private ItemSelectTime mItemSelectTime;

    public void setItemSelectTime(ItemSelectTime itemSelectTime) {
        mItemSelectTime = itemSelectTime;
    }

    private RecyclerView mRvTime;

    private View mCancel;
    private View mSure;
    private Context mContext;
    /**
     * Raw array entries, indexed by adapter position in the click handler; that works because the
     * adapter list is built from this array in the same order.
     */
    private String[] selectedArray;
    /**
     * Last clicked entry; stays null until an item is clicked, and onClick skips the callback
     * while it is empty.
     */
    private String mSelectTime;
    public SuperBellSelectTempTimeDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_super_bell_select_temp_time);
        // Touches outside the dialog do not close it; the back key still can, since cancelable is
        // left unchanged.
        setCanceledOnTouchOutside(false);
        initUI();
    }

    private void initUI() {
        mCancel = findViewById(R.id.ll_cancel);
        mSure = findViewById(R.id.ll_sure);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff8000));
        mRvTime = findViewById(R.id.rv_super_bell_temp_times);
        mCancel.setOnClickListener(this);
        mSure.setOnClickListener(this);
        // Dimmed to 0.4 to mean "nothing chosen yet"; onClick compares against this exact value to
        // ignore confirm, and the first item click raises it to 1.
        mSure.setAlpha(0.4f);
        selectedArray = getContext().getResources().getStringArray(R.array.super_bell_time_item);
        List<SelectSuperBellTime> list = new ArrayList<>();
        for (int i = 0;i <selectedArray.length ; i++) {
            SelectSuperBellTime selectSuperBellTime = new SelectSuperBellTime();
            selectSuperBellTime.setTime(selectedArray[i]);
            list.add(selectSuperBellTime);
        }
        BaseQuickAdapter<SelectSuperBellTime, BaseViewHolder>baseQuickAdapter=new BaseQuickAdapter<SelectSuperBellTime,BaseViewHolder>(R.layout.dialog_select_temp_layout_item,list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, SelectSuperBellTime item) {
                helper.setText(R.id.tv_content,item.getTime());
                TextView textView = helper.getView(R.id.tv_content);
                LinearLayout linearLayout = helper.getView(R.id.ll_content);
                // Selection state lives in each bean, so a recycled holder is repainted from its
                // data on every bind instead of keeping the previous item's colors.
                if (item.isSelect()){
                    textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
                    linearLayout.setBackgroundResource(R.drawable.shape_bg_ff8000);
                }else {
                    textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_222222));
                    linearLayout.setBackgroundResource(R.drawable.shape_bg_f2f2f2);
                }
            }
        };
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRvTime.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last entry takes all three spans, so it sits alone on a full-width row. For
                // example, 7 entries give rows of 3, 3 and 1 items, and a single entry spans the
                // whole row.
                if (position == list.size()-1){
                    return 3;
                }else {
                    return 1;
                }
            }
        });
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSure.setAlpha(1);
                // Position indexes the array directly, which holds because the adapter list
                // mirrors selectedArray one to one.
                mSelectTime = selectedArray[position];
                resetSelect(baseQuickAdapter, position);
            }
        });
        mRvTime.setAdapter(baseQuickAdapter);
        mRvTime.setNestedScrollingEnabled(false);
    }

    private void resetSelect(BaseQuickAdapter adapter, int position) {
        List<SelectSuperBellTime> data = adapter.getData();
        // A position outside the data leaves the current selection untouched.
        if (position < 0 || position > data.size() - 1) {
            return;
        }
        // Clearing every bean before marking one keeps at most one selected. The full
        // notifyDataSetChanged rebinds all chips, so the old chip loses its highlight.
        for (SelectSuperBellTime selectTempTemp : data) {
            selectTempTemp.setSelect(false);
        }
        data.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.ll_cancel == id){
            dismiss();
        }else if (R.id.ll_sure == id){
            // Alpha still at 0.4 means no item has been clicked yet, so confirm does nothing.
            if (mSure.getAlpha()==0.4f) return;
            // The dialog is dismissed before the callback runs, so the receiver sees it already
            // closed.
            dismiss();
            if (mItemSelectTime!=null && !TextUtils.isEmpty(mSelectTime))
                mItemSelectTime.onItemSelectTime(mSelectTime);
        }
    }

    public interface ItemSelectTime{
        void onItemSelectTime(String time);
    }
}
