/*
 * Hides the current activity's soft keyboard whenever a touch passes through this layout, then
 * lets normal touch handling continue.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.utils.Utils;

public class CloseKeyBroadLayout extends RelativeLayout {
    public CloseKeyBroadLayout(Context context) {
        super(context);
    }

    public CloseKeyBroadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloseKeyBroadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This runs for each event of a gesture before children get it. It returns the default result,
     * so children still receive the touch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //点击事件关闭输入法
        Utils.hideSoftInput(AppManager.getAppManager().getCurrentActivity());
        return super.onInterceptTouchEvent(ev);
    }
}
