/*
 * Wraps a SingleTimesSelectorView in a dialog with a title, a cancel view and a confirm view, and
 * passes the range, unit and starting value to that view unchanged. Confirming reports the view's
 * getSelectedCount through the listener type declared in SingleTimesSelectorDialog and then
 * dismisses; cancelling only dismisses.
 */
package com.elrolia.basic.calendardialog.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.calendardialog.views.SingleTimesSelectorView;

public class SingleWheelSelectorDialog extends AnimationDialog implements View.OnClickListener {
    private SingleTimesSelectorView timesSelector;
    private View cancelLl;
    private View sureLl;
    private TextView titleTv;
    private String unit;
    private int maxCount;
    private int minCount;
    private SingleTimesSelectorDialog.OnSelectorTimesListener onTimeSelectorListener;

    /**
     * The views are found right after setContentView, so setData, setCurrent and setTitleTv can be
     * called as soon as the dialog is constructed.
     */
    public SingleWheelSelectorDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_selected_singel_wv);
        setCanceledOnTouchOutside(false);
        initView();
        initListener();
    }

    /**
     * How the bounds and unit are checked and shown is left entirely to SingleTimesSelectorView.
     */
    public void setData(int minCount,int maxCount,String unit){
        timesSelector.setData(minCount,maxCount,unit);

    }

    public void setCurrent(int currentCount){
        timesSelector.setCurrentCount(currentCount);

    }



    private void initView() {
        timesSelector = (SingleTimesSelectorView)findViewById(R.id.select_view);
        cancelLl =  findViewById(R.id.ll_cancel);
        sureLl =  findViewById(R.id.ll_sure);
        titleTv =  findViewById(R.id.tv_title);
    }

    private void initListener() {
        cancelLl.setOnClickListener(this);
        sureLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.ll_cancel == i) {
            dismiss();

        } else if (R.id.ll_sure == i) {
            if (onTimeSelectorListener!=null){
                // A null listener is skipped, and the dialog closes in either case.
                onTimeSelectorListener.onSelectedTimes(timesSelector.getSelectedCount());
            }

            dismiss();
        }
    }

    public void setTitleTv(String title){
        titleTv.setText(title);
    }

    public void setOnTimeSelectorListener(SingleTimesSelectorDialog.OnSelectorTimesListener onTimeSelectorListener){
        this.onTimeSelectorListener = onTimeSelectorListener;
    }

}
