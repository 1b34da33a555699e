/*
 * Two-column picker: the left wheel lists counts or times chosen by the constructor's type
 * constant, and the right wheel lists options whose content can depend on the left selection. The
 * right column is rebuilt by updateTypeData, which picks the array and the position to keep,
 * followed by updateTypeAdapter, which installs a new adapter and restores that position. These
 * two run at setup, after the left wheel stops scrolling for TIMES_MIN, HOURALL_MIN and
 * HOURALL_LOCATION, and from setNormalTime for those same types. Confirming waits for any
 * left-wheel scroll to settle, then sends a "left,right" string to OnTImesTypeSelectedListener.
 * When the left position is 0, a fixed zero plus the unit suffix replaces the right column.
 */
package com.elrolia.basic.calendardialog.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.SimpleOnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

/**
 * 双列选择：左边 次数/时间，右边 类型
 */

public class TimesTypesSelectorDialog extends AnimationDialog implements View.OnClickListener {

    /**
     * Layout modes passed to the constructor; they choose which arrays fill both wheels and
     * whether the right column follows the left one.
     */
    public static final int TIMES_MIN = 0;
    public static final int HOURALL_MIN = 1;
    public static final int HOUR_DOUNBEL_MIN = 2;
    public static final int HOURALL_LOCATION = 3;
    private WheelView timesSelector;
    private WheelView typeSelector;
    private View cancelLl;
    private View sureLl;
    private OnTImesTypeSelectedListener onTimeSelectorListener;
    private String[] arraysTimes;
    private String[] arraysType;
    private TextView titleTv;
    private boolean isAutoCancel = true;
    /**
     * Suffix appended after ",0" in sure() when the left position is 0. If setUnitEnd was never
     * called, string concatenation appends the text "null".
     */
    private String unitEnd;
    private final int type;
    private int currentSelectType; // typeIndex 选中位置，type变换列表位置要相应更改

    public TimesTypesSelectorDialog(@NonNull Context context, int type) {
        super(context);
        setContentView(R.layout.dialog_selected_times_type);
        setCanceledOnTouchOutside(false);
        this.type = type;
        initView();
        initListener();
    }

    private void updateTypeData() {

        // Starts from the right wheel's current position so that a rebuild keeps the user's
        // choice, unless a branch below resets it to 0.
        currentSelectType = typeSelector.getCurrentItem();
        // HOUR_DOUNBEL_MIN always gets the same right-hand array, whatever the left side shows.
        if (type == HOUR_DOUNBEL_MIN) {
            arraysType = getContext().getResources().getStringArray(R.array.double_txsj2);
        } else if (type == HOURALL_MIN) {
            typeSelector.setCyclic(true);
            // For HOURALL_MIN, left position 0 switches to a different right-hand array and jumps
            // to its first entry.
            if(timesSelector.getCurrentItem() == 0){
                arraysType = getContext().getResources().getStringArray(R.array.double_jgsh3);
                currentSelectType = 0;
            }else{
                arraysType = getContext().getResources().getStringArray(R.array.double_jgsh2);
            }
        } else {
            // Remaining types (TIMES_MIN, HOURALL_LOCATION and any unlisted value): left position
            // 0 leaves a single non-cyclic "无" entry at position 0, so nothing else can be picked,
            // while other positions restore the full cyclic list.
            if(timesSelector.getCurrentItem() == 0){
                typeSelector.setCyclic(false);
                arraysType = new String[]{"无"};
                currentSelectType = 0;
            }else{
                typeSelector.setCyclic(true);
                arraysType = getContext().getResources().getStringArray(R.array.double_jxtx2);
            }
        }
    }

    private void initListener() {
        cancelLl.setOnClickListener(this);
        sureLl.setOnClickListener(this);
    }

    private void initView() {
        timesSelector = (WheelView) findViewById(R.id.times);
        typeSelector = (WheelView) findViewById(R.id.types);

        cancelLl = findViewById(R.id.ll_cancel);
        sureLl = findViewById(R.id.ll_sure);
        titleTv = (TextView) findViewById(R.id.tv_title);

        timesSelector.setCyclic(true);

        if (type == HOUR_DOUNBEL_MIN) { // 传入的时候就知道，而不是通过动态判断
            arraysTimes = getContext().getResources().getStringArray(R.array.double_txsj1);
        } else if (type == HOURALL_MIN) {
            arraysTimes = getContext().getResources().getStringArray(R.array.double_jgsh1);
        }else if (type == HOURALL_LOCATION) {
            // HOURALL_LOCATION sets its own title here; a later setTitle call replaces it.
            titleTv.setText("触发时提醒");
            arraysTimes = getContext().getResources().getStringArray(R.array.location_txsj3);
        }
        else {
            // Reached for TIMES_MIN and for any value other than the three constants above.
            arraysTimes = getContext().getResources().getStringArray(R.array.double_jxtx1);
        }
        AbstractWheelTextAdapter  timesAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                return arraysTimes[index];
            }

            @Override
            public int getItemsCount() {
                return arraysTimes.length;
            }
        };
        timesSelector.setViewAdapter(timesAdapter);
        timesSelector.setCurrentItem(0);

        // The right column is built only after the left wheel has its adapter and position 0,
        // because updateTypeData reads the left position.
        updateTypeData();
        updateTypeAdapter();

        timesSelector.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Skips rebuilding for HOUR_DOUNBEL_MIN (2) and any value above 3. Type 3
                // evaluates to true && false, so it falls through and rebuilds.
                if(type >= HOUR_DOUNBEL_MIN &&  type != HOURALL_LOCATION){
                    return;
                }
                updateTypeData();
                updateTypeAdapter();
            }
        });
    }

    private void updateTypeAdapter() {
        // A fresh adapter is made each time because arraysType may now point at a different array;
        // setting currentSelectType afterwards restores the kept position, or 0 after a reset.
        AbstractWheelTextAdapter typeAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                return arraysType[index];
            }

            @Override
            public int getItemsCount() {
                return arraysType.length;
            }
        };

        typeSelector.setViewAdapter(typeAdapter);
        typeSelector.setCurrentItem(currentSelectType);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    @Override
    public void onClick(View v) {


        int i = v.getId();
        if (R.id.ll_cancel == i) {
            dismiss();
        } else if (R.id.ll_sure == i) {
            // Reading the position mid-fling could report an item the wheel then scrolls past, and
            // the right column may not yet be rebuilt for it.
            if(timesSelector.isScrollingPerformed){
                // 等滚动停止后再确认
                timesSelector.addScrollingListener(new SimpleOnWheelScrollListener(){

                    @Override
                    public void onScrollingFinished(WheelView wheel) {
                        // Removes itself first so that this one-shot listener cannot call sure()
                        // again on a later scroll.
                        timesSelector.removeScrollingListener(this);

                        sure();
                    }
                });
                // In this branch sure() runs only from the listener above, so confirmation depends
                // on the wheel reporting the end of scrolling after stopScrolling.
                timesSelector.stopScrolling();
            }else{
                sure();
            }
        }
    }

    private void sure(){
        if (onTimeSelectorListener != null) {
            // Example: left position 0 with unit "X" sends arraysTimes[0] + ",0X"; left position 2
            // with right position 1 sends arraysTimes[2] + "," + arraysType[1].
            if (timesSelector.getCurrentItem() == 0) {
                onTimeSelectorListener.onTimesTypeSelected(arraysTimes[timesSelector.getCurrentItem()] + ",0" + unitEnd);
            } else {
                onTimeSelectorListener.onTimesTypeSelected(arraysTimes[timesSelector.getCurrentItem()] + "," + arraysType[typeSelector.getCurrentItem()]);
            }
        }
        // With auto-cancel off, the dialog stays open after the callback.
        if (isAutoCancel) {
            dismiss();
        }
    }

    /**
     * @param end : 传入参数时要添加单位
     */
    public void setUnitEnd(String end) {
        this.unitEnd = end;
    }

    public void isAutoCancel(boolean isAutoCancel) {
        this.isAutoCancel = isAutoCancel;
    }

    public void setOnTimesTypeSelectorListener(OnTImesTypeSelectedListener onTimeSelectorListener) {
        this.onTimeSelectorListener = onTimeSelectorListener;
    }

    /**
     * @param type:因会根据时间隐藏类型变化，所以index 相对注意
     */
    public void setNormalTime(int index, int type) {
        // Both arguments are 1-based: (1, 1) selects position 0 on each wheel.
        timesSelector.setCurrentItem(index - 1);
        typeSelector.setCurrentItem(type - 1);


        // The parameter type shadows the field, so this mode check uses this.type.
        // HOUR_DOUNBEL_MIN keeps the positions just set without a rebuild.
        if(this.type >= HOUR_DOUNBEL_MIN && this.type != HOURALL_LOCATION){
            return;
        }
        updateTypeData();

        // Overwrites whatever updateTypeData kept or reset, so the requested right position wins.
        // For HOURALL_MIN, setNormalTime(1, 3) loads the alternate array yet ends on its position
        // 2.
        currentSelectType = type - 1;
        updateTypeAdapter();

    }


    /**
     * Receives the combined "left,right" text built in sure().
     */
    public interface OnTImesTypeSelectedListener {
        void onTimesTypeSelected(String timesType);
    }
}
