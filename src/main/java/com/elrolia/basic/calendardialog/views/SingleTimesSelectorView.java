/*
 * Inflates a layout holding one cyclic wheel and fills it with text labels from one of several
 * adapters: a minCount-based range with a unit suffix, the numbers 1 to maxCount, or a
 * string-array resource. The constructors run initView, initListener and initData in that order,
 * and initView must come first because it is the only place timesSelector is assigned. At
 * construction minCount and maxCount are still 0 and type is 0, so initData picks the
 * 1-to-maxCount adapter, which reports zero items until setData replaces it. getSelectedCount and
 * setCurrentCount convert between a wheel index and a count by adding or subtracting minCount.
 */
package com.elrolia.basic.calendardialog.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

public class SingleTimesSelectorView extends LinearLayout implements View.OnClickListener {

    private WheelView timesSelector;

    private String [] selectedArray;

    /**
     * -1 marks that no position has been requested, so initData falls back to index 0.
     */
    private int currentSelected = -1;



    private boolean isScaleText;

    private int maxCount;
    private int minCount;
    private String unit;
    private String unitStart;
    private String unitEnd;
    private int type;

    public SingleTimesSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
        initListener();
        initData();
    }

    public SingleTimesSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleTimesSelectorView(Context context) {
        this(context, null);
    }

    /**
     * Call this before setCurrentCount, because it ends by moving the wheel back to index 0 and so
     * discards any earlier position.
     */
    public void setData(int minCount, int maxCount, String unit){
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.unit = unit;

        AbstractWheelTextAdapter adapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                // The int addition runs first and the unit is appended after it, so minCount 1
                // with index 0 and unit "x" gives "1x".
                return SingleTimesSelectorView.this.minCount+index+unit;
            }

            @Override
            public int getItemsCount() {
                // The range is inclusive: minCount 1 and maxCount 12 give 12 items, labelled "1x"
                // to "12x".
                return SingleTimesSelectorView.this.maxCount - SingleTimesSelectorView.this.minCount + 1;
            }
        };
        timesSelector.setViewAdapter(adapter);
        timesSelector.setCurrentItem(0);
    }

    private void initData() {
        AbstractWheelTextAdapter adapter = null;
        // The range adapter is used only when both bounds are positive, so a zero or negative
        // bound falls through to the other branches.
        if (maxCount > 0 && minCount > 0) {
            adapter = new AbstractWheelTextAdapter(getContext()) {
                @Override
                protected CharSequence getItemText(int index) {
                    return SingleTimesSelectorView.this.minCount+index+unit;
                }

                @Override
                public int getItemsCount() {
                    // The count here is maxCount minus minCount, so 1 and 12 give 11 items,
                    // labelled "1" to "11" plus the unit.
                    return SingleTimesSelectorView.this.maxCount - SingleTimesSelectorView.this.minCount;
                }
            };
        }else {
            if (type == 0) {
                adapter = new AbstractWheelTextAdapter(getContext()) {
                    @Override
                    protected CharSequence getItemText(int index) {
                        // Labels start at 1, not 0: index 0 shows "1", and index maxCount-1 shows
                        // the value of maxCount.
                        return String.valueOf(index+1);
                    }

                    @Override
                    public int getItemsCount() {
                        return SingleTimesSelectorView.this.maxCount;
                    }
                };
            }else {
                // The resource strings are shown as they are, and the index maps straight into
                // this array.
                selectedArray = getContext().getResources().getStringArray(R.array.single_cfzq);
                adapter = new AbstractWheelTextAdapter(getContext()) {
                    @Override
                    protected CharSequence getItemText(int index) {
                        return SingleTimesSelectorView.this.selectedArray[index];
                    }

                    @Override
                    public int getItemsCount() {
                        return SingleTimesSelectorView.this.selectedArray.length;
                    }
                };
            }
        }
        timesSelector.setViewAdapter(adapter);
        // A position stored by setCurrentCount wins over the default of 0.
        if (currentSelected != -1) {
            timesSelector.setCurrentItem(currentSelected);
        }else {
            timesSelector.setCurrentItem(0);
        }
    }



    private void initView(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children to this layout, so the
        // findViewById on the next line can see them.
        LayoutInflater.from(context).inflate(R.layout.view_selected_singel, this);
        timesSelector = (WheelView) findViewById(R.id.times);
        // Cyclic mode lets the wheel wrap from the last item back to the first.
        timesSelector.setCyclic(true);
        // attrs is null when the one-argument constructor is used, so styled attributes are read
        // only when present.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleTimesSelectorView);
            isScaleText = typedArray.getBoolean(R.styleable.SingleTimesSelectorView_scale_text, false);
            typedArray.recycle();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    private void initListener() {
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Adds minCount back to the wheel index: with minCount 5 and index 2 it returns 7. When
     * minCount is 0, as it is for the array adapter, it returns the raw index.
     */
    public int getSelectedCount() {
        return timesSelector.getCurrentItem()+minCount;
    }

    public void setCurrentCount(int currentCount){
        // This is the inverse of getSelectedCount: a count of 7 with minCount 5 becomes index 2. A
        // count below minCount gives a negative index.
        this.currentSelected = currentCount-minCount;
        if (timesSelector != null)
            timesSelector.setCurrentItem(currentSelected);
    }
}
