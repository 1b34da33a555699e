/*
 * Supplies the settings of a two-column picker to BaseDoubleColumnDialog. Each column's entries
 * come from a string array in the activity's resources, and the title is a fixed string. Both
 * units and the head view are null.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.view.View;

import com.elrolia.basic.R;

public class DoubleColumnDialogtxsj extends BaseDoubleColumnDialog {
    @Override
    public void init() {

    }

    @Override
    public MyOnWheelScrollListener addScrollingListener() {
        // Both callbacks are empty, so scrolling either column triggers no extra work here.
        return new MyOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(String value) {

            }

            @Override
            public void onScrollingFinished(String value) {

            }
        };
    }

    @Override
    public String getUnit1() {
        return null;
    }

    @Override
    public String getUnit2() {
        return null;
    }

    @Override
    public String[] getArrays1() {
        return getActivity().getResources().getStringArray(R.array.double_txsj1);
    }

    @Override
    public String[] getArrays2() {
        return getActivity().getResources().getStringArray(R.array.double_txsj2);
    }

    @Override
    public String getTitle() {
        return "提醒时间";
    }

    @Override
    public View getHeadView() {
        return null;
    }
}
