/*
 * Provides a title bar with two toggle tabs plus cancel, save, back and search controls, inflated
 * from view_select_title into this layout. Tab clicks switch the selected state and report
 * position 0 or 1 to an OnPageSelectedListener. The other controls report their view ID to an
 * OnViewChildrenEventListener. The mode methods only change which children are visible.
 * setSelected(int) and setScrollPosition let callers drive the tabs from outside, and both notify
 * the page listener.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.listener.OnPageSelectedListener;
import com.elrolia.basic.listener.OnViewChildrenEventListener;

/**
 * @file name：TitleSelectedView
 * @file description：左右选择标题栏
 */
public class TitleSelectedView extends RelativeLayout implements View.OnClickListener {

    private TextView leftTv;
    private TextView rightTv;
    private TextView cancelTv;
    private TextView saveTv;
    private TextView titleTv;
    private ImageView backIv;
    private ImageView ivSearch;
    private View viewBottom;
    private OnPageSelectedListener listener;

    private OnViewChildrenEventListener childrenEventListener;
    private LinearLayout selectedLl;

    public TitleSelectedView(Context context) {
        this(context, null);
    }

    public TitleSelectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout to it, so findViewById on this and
        // on inflate reach the same children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_select_title, this);
        leftTv = inflate.findViewById(R.id.tv_left);
        rightTv = inflate.findViewById(R.id.tv_right);
        cancelTv = findViewById(R.id.tv_cancel);
        saveTv = findViewById(R.id.tv_save);
        backIv = findViewById(R.id.iv_back);
        ivSearch = findViewById(R.id.iv_search);
        selectedLl = findViewById(R.id.ll_select);
        titleTv = findViewById(R.id.tv_title);
        viewBottom = findViewById(R.id.view_bottom);
        // The left tab starts selected without a listener call, since no listener is set yet.
        leftTv.setSelected(true);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        saveTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        saveTv.setEnabled(true);


    }

    @Override
    public void onClick(View v) {
        // Each branch checks its listener for null, so clicks made before a listener is set only
        // change the selection state.
        if (R.id.tv_left == v.getId()) {
            leftTv.setSelected(true);
            rightTv.setSelected(false);
            if (listener != null) {
                listener.onSelectedPosition(0);
            }

        } else if (R.id.tv_right == v.getId()) {
            leftTv.setSelected(false);
            rightTv.setSelected(true);
            if (listener != null) {
                listener.onSelectedPosition(1);
            }
        } else if (R.id.tv_cancel == v.getId() || R.id.tv_save == v.getId()) {
            if (childrenEventListener != null) {
                childrenEventListener.onViewChildrenClick(v.getId());
            }
        } else if (R.id.iv_back == v.getId()) {
            if (childrenEventListener != null) {
                childrenEventListener.onViewChildrenClick(v.getId());
            }
        } else if (R.id.iv_search == v.getId()) {
            if (childrenEventListener != null) {
                childrenEventListener.onViewChildrenClick(v.getId());
            }
        }
    }

    /**
     * Overloads View's boolean setSelected with its own codes. 1 selects the right tab and 2 the
     * left. Codes 3 to 5 relabel both tabs with fixed text and select the left, and any other
     * value does nothing. Each handled code reports position 1 for the right tab and 0 for the
     * left.
     */
    public void setSelected(int position) {
        if (position == 1) {
            leftTv.setSelected(false);
            rightTv.setSelected(true);
            if (listener != null) {
                listener.onSelectedPosition(1);
            }
        } else if (position == 2) {
            leftTv.setSelected(true);
            rightTv.setSelected(false);
            if (listener != null) {
                listener.onSelectedPosition(0);
            }
        } else if (position == 3) {
            leftTv.setText("事件提醒");
            rightTv.setText("按时吃药");
            leftTv.setSelected(true);
            rightTv.setSelected(false);
            if (listener != null) {
                listener.onSelectedPosition(0);
            }
        } else if (position == 4) {
            leftTv.setText("生日");
            rightTv.setText("纪念日");
            leftTv.setSelected(true);
            rightTv.setSelected(false);
            if (listener != null) {
                listener.onSelectedPosition(0);
            }
        } else if (position == 5) {
            leftTv.setText("万年历");
            rightTv.setText("节日节气");
            leftTv.setSelected(true);
            rightTv.setSelected(false);
            if (listener != null) {
                listener.onSelectedPosition(0);
            }
        }

    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnChildrenEventListener(OnViewChildrenEventListener childrenEventListener) {
        this.childrenEventListener = childrenEventListener;
    }

    public void setSaveEnable(boolean enable) {
        saveTv.setEnabled(enable);
    }

    /**
     * Back mode shows the back icon and hides cancel and save; it leaves the tabs unchanged.
     */
    public void setBackMode() {
        backIv.setVisibility(VISIBLE);
        cancelTv.setVisibility(GONE);
        saveTv.setVisibility(GONE);
    }

    /**
     * Edit mode hides the tab container and shows a plain title instead.
     */
    public void setEditMode() {
        leftTv.setVisibility(GONE);
        rightTv.setVisibility(GONE);
        titleTv.setVisibility(VISIBLE);
        selectedLl.setVisibility(GONE);

    }

    public void setBirthdayMode() {
        backIv.setVisibility(VISIBLE);
        ivSearch.setVisibility(VISIBLE);
        cancelTv.setVisibility(GONE);
        saveTv.setVisibility(GONE);
        viewBottom.setVisibility(GONE);
    }

    /**
     * Uses performClick so the change runs through onClick and notifies the listener; values other
     * than 0 and 1 are ignored.
     */
    public void setScrollPosition(int position) {
        if (position == 0) {
            leftTv.performClick();
        } else if (position == 1) {
            rightTv.performClick();
        }
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Reuses the search icon slot, so clicks on the new icon still arrive as the search ID.
     */
    public void setRightIcon(int icon) {
        ivSearch.setVisibility(VISIBLE);
        ivSearch.setImageResource(icon);
    }


}
