/*
 * Shows a cyclic single wheel in a dialog and reports the picked value through
 * OnSelectorTimesListener when the confirm view is tapped. With type 0 the wheel lists the numbers
 * 1 to maxCount, and any other type lists the string array single_cfzq. Both constructors inflate
 * the layout, find the views, wire the two buttons and then build the adapter, in that order,
 * because initData needs timesSelector from initView. For type 0 the title can follow the wheel:
 * setShowTitleSelected stores a prefix and suffix and rewrites the title after each scroll, and
 * setCurrentSelected(int) rewrites it once both parts are set.
 */
package com.elrolia.basic.calendardialog.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

public class SingleTimesSelectorDialog extends AnimationDialog implements View.OnClickListener {
    private WheelView timesSelector;
    private View cancelLl;
    private View sureLl;
    private TextView titleTv;
    private String[] selectedArray;
    private OnSelectorTimesListener onTimeSelectorListener;
    private String unitStart;
    private String unitEnd;
    /**
     * Stays -1 until setCurrentSelected(int) runs, and setShowTitleSelected only writes the title
     * at once when this is above 0.
     */
    private int currentSelected=-1;
    /**
     * 0 selects the numeric wheel and any other value selects the string-array wheel; only the
     * three-argument constructor sets it, so the two-argument one gives 0.
     */
    private int type;
    private int maxCount;

    public SingleTimesSelectorDialog(@NonNull Context context, int maxCount) {
        super(context);
        setContentView(R.layout.dialog_selected_singel_times);
        setCanceledOnTouchOutside(false);
        this.maxCount = maxCount;
        initView();
        initListener();
        initData();
    }

    public SingleTimesSelectorDialog(@NonNull Context context, int maxCount,int type) {
        super(context);
        setContentView(R.layout.dialog_selected_singel_times);
        setCanceledOnTouchOutside(false);
        this.maxCount = maxCount;
        this.type = type;
        initView();
        initListener();
        initData();
    }

    /**
     * For type 0, item index i shows i+1, so maxCount 5 gives a wheel reading 1 to 5.
     * selectedArray is loaded only in the else branch and stays null for type 0.
     */
    private void initData() {
        AbstractWheelTextAdapter textAdapter ;

        if (type==0){
            textAdapter = new AbstractWheelTextAdapter(getContext()) {
                @Override
                protected CharSequence getItemText(int index) {
                    return String.valueOf(index+1);
                }
                @Override
                public int getItemsCount() {
                    return maxCount;
                }
            };
        }else {
            selectedArray = getContext().getResources().getStringArray(R.array.single_cfzq);
            textAdapter = new AbstractWheelTextAdapter(getContext()) {
                @Override
                protected CharSequence getItemText(int index) {
                    return selectedArray[index];
                }
                @Override
                public int getItemsCount() {
                    return selectedArray.length;
                }
            };
        }

        timesSelector.setViewAdapter(textAdapter);
        timesSelector.setCurrentItem(0);

    }

    private void initListener() {
        cancelLl.setOnClickListener(this);
        sureLl.setOnClickListener(this);
    }

    private void initView() {
        timesSelector = (WheelView)findViewById(R.id.times);
        cancelLl =  findViewById(R.id.ll_cancel);
        sureLl =  findViewById(R.id.ll_sure);
        titleTv =  findViewById(R.id.tv_title);
        timesSelector.setCyclic(true);


    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.ll_cancel == i) {
            dismiss();

        } else if (R.id.ll_sure == i) {
            if (onTimeSelectorListener!=null){
                // Reports the item index plus one for either type, so confirming on the third
                // entry sends 3 even when the wheel holds strings.
                onTimeSelectorListener.onSelectedTimes(timesSelector.getCurrentItem()+1);
            }

            dismiss();
        }
    }

    public void setTitleTv(String title){
        titleTv.setText(title);
    }

    /**
     * Each call registers one more scrolling listener; that listener rewrites the title only for
     * type 0.
     */
    public void setShowTitleSelected(String unitStart,String unitEnd){
        this.unitStart = unitStart;
        this.unitEnd = unitEnd;
        if (currentSelected>0&&type==0){
            // With unitEnd equal to "天" and the first item selected, the title is only prefix plus
            // suffix; otherwise the 1-based number sits between them, so prefix "A", suffix "B"
            // and item 2 give "A3B".
            if ("天".equals(unitEnd) &&timesSelector.getCurrentItem()==0) {
                titleTv.setText(this.unitStart+this.unitEnd);
            }else {
                titleTv.setText(this.unitStart+(timesSelector.getCurrentItem()+1)+this.unitEnd);
            }
        }

        timesSelector.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (type==0){
                    if ("天".equals(unitEnd) &&timesSelector.getCurrentItem()==0) {
                        titleTv.setText(SingleTimesSelectorDialog.this.unitStart+ SingleTimesSelectorDialog.this.unitEnd);
                    }else {
                        titleTv.setText(SingleTimesSelectorDialog.this.unitStart+ (timesSelector.getCurrentItem()+1)+ SingleTimesSelectorDialog.this.unitEnd);
                    }
                }


            }
        });
    }

    /**
     * currentSelected is 1-based, so passing 4 moves the wheel to item 3. The title is rewritten
     * only for type 0 and only when both unitStart and unitEnd are non-empty, so call
     * setShowTitleSelected first if the title should follow.
     */
    public void setCurrentSelected(int currentSelected) {
        this.currentSelected = currentSelected;
        timesSelector.setCurrentItem(currentSelected-1);

        if (TextUtils.isEmpty(unitStart)|| TextUtils.isEmpty(unitEnd) ||type!=0)return;

        if ("天".equals(unitEnd) &&timesSelector.getCurrentItem()==0) {
            titleTv.setText(SingleTimesSelectorDialog.this.unitStart+ SingleTimesSelectorDialog.this.unitEnd);
        }else {
            titleTv.setText(SingleTimesSelectorDialog.this.unitStart+ (timesSelector.getCurrentItem()+1)+ SingleTimesSelectorDialog.this.unitEnd);
        }
    }

    /**
     * Type 0 returns the 1-based number as text; other types return the array entry at the current
     * item.
     */
    public String getSelectedText(){
        if (type==0){
            return String.valueOf(timesSelector.getCurrentItem()+1);
        }

        return selectedArray[timesSelector.getCurrentItem()];
    }

    public void setOnTimeSelectorListener(OnSelectorTimesListener onTimeSelectorListener){
        this.onTimeSelectorListener = onTimeSelectorListener;
    }

    /**
     * Counts unmatched entries up to the first one equal to current, so with entries A, B, C and
     * "B" the position is 1; with no match the position ends at the array length. For type 0
     * selectedArray is null and the call does nothing.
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

    public interface OnSelectorTimesListener{
        void onSelectedTimes(int current);
    }
}
