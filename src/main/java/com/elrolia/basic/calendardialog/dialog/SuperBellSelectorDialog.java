/*
 * Lets the user pick one entry of the string array super_bell_time_item on a cyclic wheel and
 * reports the chosen string on confirm. The constructor builds the wheel, opens it at item 0 and
 * hides tv_change. A change listener and a scroll-end listener hide tv_change whenever the current
 * entry contains "改变" and show it otherwise, so the label follows the wheel while it moves and
 * after it settles. The selection can be moved by 1-based position or by matching text.
 */
package com.elrolia.basic.calendardialog.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.wheel.OnWheelChangedListener;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.LogUtils;

public class SuperBellSelectorDialog extends AnimationDialog implements View.OnClickListener {
    private WheelView timesSelector;
    private TextView tvChange;
    private View cancelLl;
    private View sureLl;
    private String[] selectedArray;
    private OnSelectorTimesListener onTimeSelectorListener;
    private String strTimeItem;
    public SuperBellSelectorDialog(@NonNull Context context,String strTimeItem) {
        super(context);
        setContentView(R.layout.dialog_selected_super_bell_times);
        setCanceledOnTouchOutside(false);
        this.strTimeItem = strTimeItem;
        initView();
        initListener();
        initData();
    }

    private void initData() {
        selectedArray = getContext().getResources().getStringArray(R.array.super_bell_time_item);

        AbstractWheelTextAdapter textAdapter  = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                return selectedArray[index];
            }
            @Override
            public int getItemsCount() {
                return selectedArray.length;
            }
        };


        timesSelector.setViewAdapter(textAdapter);
        timesSelector.setCurrentItem(0);
        // Hidden at the start rather than worked out from item 0; it is first updated when the
        // wheel changes or a scroll ends.
        tvChange.setVisibility(View.GONE);

        // Fires on each change of the current item, so the label updates during a scroll and not
        // only at its end.
        timesSelector.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                LogUtils.d("timesSelector","addChangingListener:");
                if (selectedArray[wheel.getCurrentItem()].contains("改变")){
                    tvChange.setVisibility(View.GONE);
                }else {
                    tvChange.setVisibility(View.VISIBLE);
                }
            }
        });
        timesSelector.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                LogUtils.d("timesSelector","addScrollingListener  onScrollingStarted:");
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                LogUtils.d("timesSelector","addScrollingListener  onScrollingFinished:");
                if (selectedArray[wheel.getCurrentItem()].contains("改变")){
                    tvChange.setVisibility(View.GONE);
                }else {
                    tvChange.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void initListener() {
        cancelLl.setOnClickListener(this);
        sureLl.setOnClickListener(this);
    }

    private void initView() {
        timesSelector = (WheelView)findViewById(R.id.times);
        cancelLl =  findViewById(R.id.ll_cancel);
        sureLl =  findViewById(R.id.ll_sure);
        timesSelector.setCyclic(true);
        tvChange = (TextView)findViewById(R.id.tv_change);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.ll_cancel == i) {
            dismiss();

        } else if (R.id.ll_sure == i) {
            // The entry text, not its index, is passed on; a null listener is skipped and the
            // dialog closes either way.
            if (onTimeSelectorListener!=null){
                LogUtils.d("SuperBellSelectorDialog","index:"+timesSelector.getCurrentItem()+",value:"+selectedArray[timesSelector.getCurrentItem()]);
                onTimeSelectorListener.onSelectedTimes(selectedArray[timesSelector.getCurrentItem()]);
            }

            dismiss();
        }
    }

    /**
     * position is 1-based, so 1 opens the first entry.
     */
    public void setCurrentSelected(int position){


        timesSelector.setCurrentItem(position-1);
    }

    /**
     * Reads the entry at the current item directly, without waiting for confirm.
     */
    public String getSelectedText(){
        return selectedArray[timesSelector.getCurrentItem()];
    }

    public void setOnTimeSelectorListener(OnSelectorTimesListener onTimeSelectorListener){
        this.onTimeSelectorListener = onTimeSelectorListener;
    }

    /**
     * Counts entries up to the first one equal to current, so with entries A, B, C and "C" the
     * wheel moves to item 2; with no match the position ends at the array length. Returns early if
     * the array is null or empty.
     */
    public void setCurrentSelected(String current){

        if (selectedArray==null||selectedArray.length==0)return;
        int position = 0;
        int length = selectedArray.length;
        for (int i = 0;i<length;i++){
            if (!selectedArray[i].equals(current))
                position ++;
            else
                break;
        }

        timesSelector.setCurrentItem(position);
    }

    /**
     * Receives the selected entry text, where SingleTimesSelectorDialog's listener receives an
     * int.
     */
    public interface OnSelectorTimesListener{
        void onSelectedTimes(String current);
    }
}
