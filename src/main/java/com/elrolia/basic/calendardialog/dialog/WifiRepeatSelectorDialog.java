/*
 * Single cyclic wheel for picking a repeat count from the wifi_repeat_time string array, starting
 * at the 0-based position given to the constructor. A hint view is hidden while position 0 is
 * selected and shown otherwise, and it is updated both when the wheel's item changes and when
 * scrolling finishes. Confirming passes the chosen position, not its text, to
 * OnSelectorTimesListener and then dismisses; cancel also dismisses.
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

/**
 * 选择 WiFi 重复次数
 */

public class WifiRepeatSelectorDialog extends AnimationDialog implements View.OnClickListener {

    private WheelView timesSelector;
    private View cancelLl;
    private View sureLl;
    private OnSelectorTimesListener onTimeSelectorListener;
    private String[] selectedArray;
    private TextView tvChange;
    private int currentItem;


    public WifiRepeatSelectorDialog(@NonNull Context context,int index) {
        super(context);
        setContentView(R.layout.dialog_selected_wifi_repeat_times);
        setCanceledOnTouchOutside(false);
        // Stored here and applied to the wheel in initData. This index is 0-based, unlike the one
        // taken by setCurrentSelected(int).
        this.currentItem = index;
        initView();
        initListener();
        // initData must follow initView, because it uses the wheel and the hint view found there.
        initData();
    }

    private void initData() {
        selectedArray = getContext().getResources().getStringArray(R.array.wifi_repeat_time);
        AbstractWheelTextAdapter  timesAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                return selectedArray[index];
            }

            @Override
            public int getItemsCount() {
                return selectedArray.length;
            }
        };
        timesSelector.setViewAdapter(timesAdapter);
        timesSelector.setCurrentItem(currentItem);
        // Sets the hint once for the starting position, because the listeners are only added
        // below, after this setCurrentItem call.
        if(timesSelector.getCurrentItem() == 0){
            tvChange.setVisibility(View.GONE);
        }else{
            tvChange.setVisibility(View.VISIBLE);
        }

        // The changing listener updates the hint when the current item changes, and the scroll
        // listener applies the same rule again when scrolling ends.
        timesSelector.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                LogUtils.d("timesSelector","addChangingListener:");
                if(wheel.getCurrentItem() == 0){
                    tvChange.setVisibility(View.GONE);
                }else{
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
                if(wheel.getCurrentItem() == 0){
                    tvChange.setVisibility(View.GONE);
                }else{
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
        timesSelector = (WheelView) findViewById(R.id.times);
        cancelLl = findViewById(R.id.ll_cancel);
        sureLl = findViewById(R.id.ll_sure);
        timesSelector.setCyclic(true);
        tvChange = (TextView)findViewById(R.id.tv_change);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.ll_cancel == i) {
            dismiss();
        } else if (R.id.ll_sure == i) {
            if (onTimeSelectorListener != null) {
                LogUtils.d("SuperBellSelectorDialog","index:"+timesSelector.getCurrentItem()
                        +",value:"+selectedArray[timesSelector.getCurrentItem()]);
                // Only the position is passed on; callers that need the text can read it with
                // getSelectedText.
                onTimeSelectorListener.onSelectedTimes(timesSelector.getCurrentItem());
            }
            // There is no auto-cancel flag here: confirm closes the dialog whether or not a
            // listener is set.
            dismiss();
        }
    }

    public void setCurrentSelected(int index){
        // Takes a 1-based index, e.g. setCurrentSelected(3) selects position 2.
        timesSelector.setCurrentItem(index-1);
    }
    public String getSelectedText(){
        // Reads the array at the wheel's current position, so it matches the index sent to
        // onSelectedTimes.
        return selectedArray[timesSelector.getCurrentItem()];
    }
    public void setOnTimeSelectorListener(OnSelectorTimesListener onTimeSelectorListener) {
        this.onTimeSelectorListener = onTimeSelectorListener;
    }

    public void setCurrentSelected(String   value) {
        if(selectedArray == null || selectedArray.length == 0){
            return;
        }
        // 未找到时下标为数组长度
        int selectedIndex = 0;
        // selectedIndex grows once for each non-matching entry before the match, so it ends at the
        // match's position; a value at position 2 breaks with selectedIndex 2. If strings repeat,
        // the first match wins, and a null value matches nothing.
        for(int i=0;i<selectedArray.length;i++){
            String string = selectedArray[i];
            if(string.equals(value)){
                break;
            }
            selectedIndex++;
        }
        timesSelector.setCurrentItem(selectedIndex);
    }

    /**
     * Receives the 0-based wheel position chosen on confirm.
     */
    public interface OnSelectorTimesListener {
        void onSelectedTimes(int index);
    }

}
