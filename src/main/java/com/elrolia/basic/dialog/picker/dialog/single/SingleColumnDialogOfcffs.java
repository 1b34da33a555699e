/*
 * Picks a count from 1 to maxValue and shows it in the head as an interval phrase built from unit,
 * which defaults to "天". The head text is rewritten after each scroll finishes. setMaxValue
 * changes only the entries built at the next inflation.
 */
package com.elrolia.basic.dialog.picker.dialog.single;

import android.util.Log;
import android.view.View;

import com.elrolia.basic.utils.ParseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  间隔周期   每X天 / 每X个星期 / 每X个月
 */
public class SingleColumnDialogOfcffs extends BaseSingleColumnDialog {
    private String unit = "天";
    private int maxValue = 99;

    @Override
    public MyOnWheelScrollListener addScrollingListener() {
        return new MyOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(String value) {
                Log.e("onScrollingStarted", value);
            }

            @Override
            public void onScrollingFinished(String value) {
                Log.e("onScrollingFinished", value);
                // Counts above 1 include the number, with "个" added for "星期" and "月". For example,
                // unit "星期" with value "3" gives "每3个星期", and value "1" gives "每个星期".
                if (ParseUtil.parseInt(value) > 1) {
                    if ("星期".equals(unit)||"月".equals(unit)) {
                        defHead.setText("每" + value + "个"+unit);
                    }else{
                        defHead.setText("每" + value + unit);
                    }
                } else {
                    if ("星期".equals(unit)) {
                        defHead.setText("每个" + unit);
                    } else {
                        defHead.setText("每" + unit);
                    }
                }
            }
        };
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public String getTitle() {
        // Built from current rather than from the wheel. For example, with unit "月", current "1"
        // gives "每月" and "2" gives "每2个月".
        return "星期".equals(unit)?"每"+current+"个"+unit:"月".equals(unit)?"每"+(ParseUtil.parseInt(current)>1?current+"个":"")+unit
                :"每"+(ParseUtil.parseInt(current)>1?current:"")+unit;
    }

    @Override
    public String[] getArrays() {
        // Holds maxValue entries, "1" through maxValue; the default of 99 gives "1" to "99".
        String[] str = new String[maxValue];
        List<String> temp = new ArrayList<>();
        for (int i = 1; i < maxValue + 1; i++) {
            temp.add(i + "");
        }
        return temp.toArray(str);
    }

    @Override
    public View getHeadView() {
        return null;
    }
}
