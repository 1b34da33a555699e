/*
 * Shows a four-wheel picker and returns the selection as one comma-separated string of the four
 * selected texts. inflateContentView preselects the wheels from current, so setCurrent takes
 * effect only if called before inflation; compares is read only when right() runs. Whenever the
 * third wheel rests at its first entry, the fourth wheel is hidden behind tvNull and its value is
 * reported as a fixed zero interval. right() accepts a selection only if it lies at least an hour
 * from every entry in compares; otherwise it shows a toast and keeps the dialog open.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.dialog.BaseEventDialog;
import com.elrolia.basic.dialog.picker.dialog.single.BaseSingleColumnDialog;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventDialogOfMediacineTime extends BaseEventDialog {

    private TextView unit3;
    private TextView unit4;
    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;
    private WheelView wheelView4;

    View nullView;
    public BaseSingleColumnDialog.RightListener rightListener;

    View tvNull;

    private View contentView;
    private List<String> arrays1;
    private List<String> arrays2;
    private List<String> arrays3;

    private List<String> arrays4;
    private String current;
    private int compareh;
    private int comparem;
    /**
     * Each entry is a comma-separated string; compare reads the hour from its first field and the
     * minute from its second. The list starts empty, so every selection passes until setCompare
     * supplies entries.
     */
    private List<String> compares = new ArrayList<>();  //需要比较的时间数值

    /**
     * Cached in onCreate and used by right() to load the toast string.
     */
    private Activity activity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Keeps the soft keyboard hidden when the activity window gains focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public View inflateContentView() {
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.event_dialog_mediacine, null);
        wheelView1 = (WheelView) contentView.findViewById(R.id.wheelView1);
        wheelView2 = (WheelView) contentView.findViewById(R.id.wheelView2);
        wheelView3 = (WheelView) contentView.findViewById(R.id.wheelView3);
        wheelView4 = (WheelView) contentView.findViewById(R.id.wheelView4);
        tvNull = contentView.findViewById(R.id.tv_null);
        nullView = contentView.findViewById(R.id.null_view);
        unit3 = (TextView) contentView.findViewById(R.id.unit3);
        unit4 = (TextView) contentView.findViewById(R.id.unit4);
        unit3.setText("提醒");
        unit4.setText("间隔");
        arrays1 = Arrays.asList(getActivity().getResources().getStringArray(R.array.mediacine_txsj1));
        arrays2 = Arrays.asList(getActivity().getResources().getStringArray(R.array.mediacine_txsj2));
        arrays3 = Arrays.asList(getActivity().getResources().getStringArray(R.array.mediacine_txsj3));
        arrays4 = Arrays.asList(getActivity().getResources().getStringArray(R.array.mediacine_txsj4));

        setAdapter(arrays1, wheelView1);
        setAdapter(arrays2, wheelView2);
        setAdapter(arrays3, wheelView3);
        setAdapter(arrays4, wheelView4);
        // Restores a previous selection from current, which must hold at least four
        // comma-separated fields in wheel order, the same format right() produces. Any field not
        // found in its array falls back to index 0, and a string with fewer fields leaves every
        // wheel at its default.
        if (current != null) {
            String[] time = current.split(",");
            if (time != null && time.length > 3) {
                wheelView1.setCurrentItem(arrays1.indexOf(time[0]) == -1 ? 0 : arrays1.indexOf(time[0]));
                wheelView2.setCurrentItem(arrays2.indexOf(time[1]) == -1 ? 0 : arrays2.indexOf(time[1]));
                wheelView3.setCurrentItem(arrays3.indexOf(time[2]) == -1 ? 0 : arrays3.indexOf(time[2]));
                wheelView4.setCurrentItem(arrays4.indexOf(time[3]) == -1 ? 0 : arrays4.indexOf(time[3]));
                // On restore, the visibility of the fourth wheel is decided by the third field's
                // text, whereas the scroll listener below decides it by index 0.
                if ("1次".equals(time[2])) {
                    tvNull.setVisibility(View.VISIBLE);
                    wheelView4.setVisibility(View.INVISIBLE);
                } else {
                    tvNull.setVisibility(View.INVISIBLE);
                    wheelView4.setVisibility(View.VISIBLE);
                }
            }
        }
        wheelView3.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                nullView.setVisibility(View.VISIBLE);
                nullView.setVisibility(View.GONE);
                // The interval wheel becomes INVISIBLE rather than GONE, so it keeps its place in
                // the layout while tvNull is shown.
                if (wheel.getCurrentItem() == 0) {
                    tvNull.setVisibility(View.VISIBLE);
                    wheelView4.setVisibility(View.INVISIBLE);
                } else {
                    tvNull.setVisibility(View.INVISIBLE);
                    wheelView4.setVisibility(View.VISIBLE);
                }
            }
        });
        wheelView1.addScrollingListener(onWheelScrollListener);
        wheelView2.addScrollingListener(onWheelScrollListener);
        wheelView4.addScrollingListener(onWheelScrollListener);
        return contentView;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setCompare(List<String> compare) {
        this.compares = compare;
    }


    /**
     * Wraps the list in a text adapter that reads items by index; a null list leaves the wheel
     * without an adapter.
     */
    private void setAdapter(final List<String> arrays, WheelView wheelView) {
        if (arrays != null) {
            wheelView.setViewAdapter(new AbstractWheelTextAdapter(getActivity()) {
                @Override
                protected CharSequence getItemText(int index) {
                    return arrays.get(index);
                }

                @Override
                public int getItemsCount() {
                    return arrays.size();
                }
            });
        }
    }

    OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            nullView.setVisibility(View.VISIBLE);
            nullView.setVisibility(View.GONE);
        }
    };

    @Override
    public String getTitle() {
        return getActivity().getResources().getString(R.string.dialog_title_notify_time);
    }

    @Override
    public View getHeadView() {
        return null;
    }

    public void setRightListener(BaseSingleColumnDialog.RightListener rightListener) {
        this.rightListener = rightListener;
    }

    @Override
    public void right() {
        // The hour is the first wheel's text without its last character, and the minute is the
        // first two characters of the second wheel's text; both must parse as integers. For
        // example, an hour entry of "8" plus one suffix character and a minute entry starting with
        // "30" give compare(8, 30).
        if(compare(Integer.parseInt(arrays1.get(wheelView1.getCurrentItem()).substring(0,arrays1.get(wheelView1.getCurrentItem()).length()-1)),
                Integer.parseInt(arrays2.get(wheelView2.getCurrentItem()).substring(0,2)))){
            String tx3 = arrays3.get(wheelView3.getCurrentItem());

            String tx4;
            // At index 0 the hidden fourth wheel is ignored and a fixed zero-minute interval is
            // sent instead.
            if (wheelView3.getCurrentItem() == 0) {
                tx4 = "0分钟";
            } else {
                tx4 = arrays4.get(wheelView4.getCurrentItem());
            }
            // The fields are joined in wheel order, which is the format that setCurrent expects to
            // read back.
            rightListener.right(arrays1.get(wheelView1.getCurrentItem()) + "," + arrays2.get(wheelView2.getCurrentItem()) + "," + tx3 + "," + tx4);
            dismiss();
        }else{
            ToastUtils.showShort(activity.getString(R.string.toast_mediacine_remind),getDialog().getWindow().getDecorView());
        }
    }

    /**
     * Returns false if any entry in compares lies within an hour of the given time, and true
     * otherwise, including for an empty list. Each entry is parsed like the wheel text in right():
     * the hour is the first field without one trailing character, and the minute is the first two
     * characters of the second field.
     */
    public boolean compare(int hour,int minute){
        boolean result = true;
        for(int i=0;i<compares.size();i++){
            String compare = compares.get(i);
            String[] time = compare.split(",");
            if(!getTimeDifference(hour,minute,Integer.parseInt(time[0].substring(0,time[0].length()-1)),
                    Integer.parseInt(time[1].substring(0,2)))){
                result = false;
            }
        }
        return result;
    }



    public interface RightListener {
        void right(String value);
    }


    /**
     * Returns true when two times are at least 60 minutes apart on a 24-hour clock. An hour
     * difference of 23 is treated as a one-hour gap across midnight. Hour gaps of 2 to 22 pass
     * without checking minutes, and equal hours always fail.
     */
    public boolean getTimeDifference(int timeh_one, int timem_one, int timeh_two, int timem_two) {
        boolean state = true;
        int tempH = Math.abs(timeh_one - timeh_two);
        if (tempH == 23 || tempH == 1) {
            //小时之差为23小时或者1小时应当考虑分钟
            //通过分钟之差计算时间间隔

            if (timeh_one > timeh_two && tempH != 23) {
                // Here h1 is one hour after h2, so the gap is 60 - m2 + m1. For example, 9:10
                // against 8:30 gives 40 and fails, while 9:30 against 8:30 gives exactly 60 and
                // passes.
                if (60 - timem_two + timem_one < 60) {
                    state = false;
                }
            } else if (timeh_two > timeh_one && tempH != 23) {
                if (60 - timem_one + timem_two < 60) {
                    state = false;
                }
            } else if (tempH == 23 && timeh_one > timeh_two) {
                // Here h1 is 23 and h2 is 0, so the gap across midnight is 60 - m1 + m2. For
                // example, 23:50 against 0:20 gives 30 and fails.
                if (60 - timem_one + timem_two < 60) {
                    state = false;
                }
            } else if (tempH == 23 && timeh_two > timeh_one) {
                // This is the mirror case, with h1 at 0 and h2 at 23. For example, 0:10 against
                // 23:40 gives 10 + 20 = 30 and fails.
                if (timem_one + (60 - timem_two) < 60) {
                    state = false;
                }
            }
        } else if (tempH == 0) {   //小时相同，间隔不足1小时
            state = false;
        }

        return state;
    }
}
