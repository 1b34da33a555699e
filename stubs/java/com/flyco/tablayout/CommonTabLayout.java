// Stand-in for FlycoTabLayout's CommonTabLayout: tabs with an icon over a title (icons swap on selection) and a MsgView badge beside each icon.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {

    /**
     * Title colours are fixed in this stub; the library takes them from its tl_textSelectColor and
     * tl_textUnselectColor attributes and setters.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#ff8000");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Null entities fail at addAll and an empty list just leaves no tabs in this stub, whereas the
     * library's setTabData throws IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> entities) {
        tabEntities.clear();
        tabEntities.addAll(entities);
        tabsContainer.removeAllViews();
        for (CustomTabEntity entity : entities) {
            RelativeLayout tab = new RelativeLayout(getContext());

            ImageView icon = new ImageView(getContext());
            icon.setId(View.generateViewId());
            int size = (int) dp(24);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(size, size);
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconParams.topMargin = (int) dp(4);
            tab.addView(icon, iconParams);

            TextView title = new TextView(getContext());
            title.setText(entity.getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.BELOW, icon.getId());
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tab.addView(title, titleParams);

            MsgView msg = new MsgView(getContext());
            msg.setVisibility(View.GONE);
            RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            msgParams.addRule(RelativeLayout.RIGHT_OF, icon.getId());
            msgParams.addRule(RelativeLayout.ALIGN_TOP, icon.getId());
            tab.addView(msg, msgParams);

            addTab(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= entities.size()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    /** The badge of the tab at this position. */
    public MsgView getMsgView(int position) {
        // A position past the last tab finds no child here and fails, while the library clamps it
        // to the last tab.
        RelativeLayout tab = (RelativeLayout) tabsContainer.getChildAt(position);
        return (MsgView) tab.getChildAt(2);
    }

    @Override
    void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            RelativeLayout tab = (RelativeLayout) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            tab.setSelected(selected);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }
}
