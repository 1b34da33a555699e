/*
 * Single-column picker with a fixed title and no head view, taking its entries from a string array
 * resource. Scroll start and finish only write the selected text to the error log.
 */
package com.elrolia.basic.dialog.picker.dialog.single;

import android.util.Log;
import android.view.View;

import com.elrolia.basic.R;

/*
 用药次数 /天
 */
public class SingleColumnDialogOfyycs extends BaseSingleColumnDialog {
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
            }
        };
    }

    @Override
    public String[] getArrays() {
        // Loaded from the activity's resources each time the wheel is built.
        return getActivity().getResources().getStringArray(R.array.single_yycs);
    }

    @Override
    public View getHeadView() {
        return null;
    }

    @Override
    public String getTitle() {
        return "用药次数/天";
    }
}
