/*
 * A LinearLayout that inflates share_anniversary_layout into itself when constructed. All
 * constructors chain to the three-argument one, so the content is added whether the view is
 * created in code or inflated from XML.
 */
package cn.mc.module.event.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.mc.module.event.R;

public class ShareAnniversaryView extends LinearLayout {
    public ShareAnniversaryView(Context context) {
        this(context, null);
    }

    public ShareAnniversaryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareAnniversaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.share_anniversary_layout, this);
    }
}
