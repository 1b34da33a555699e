/*
 * A row with a label, an optional secondary text below it, a check icon and an optional arrow,
 * configured from the RepeatWayView styleable attributes. setCheck either shows the icon and
 * colours the label with color_ff8000, or hides the icon and greys the label. RemarkWifiNamePopup
 * uses these rows and reads isCheck when one is tapped.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;

/**
 * 自定义重复方式展示组合View
 */

public class RepeatWayView extends LinearLayout {
    private ImageView ivCheck;
    private TextView tvRepeatWay;
    private ImageView ivMoreRepeat;
    private TextView tvCustom;
    private String repeatName;
    private String customName;
    private boolean isCheck;

    public RepeatWayView(Context context) {
        super(context);
        initView(null);
    }

    public RepeatWayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public RepeatWayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * show_arrow and show_bottom default to false, which hides the arrow and the custom text with
     * GONE so they take no space; custom_name fills the lower text.
     */
    public void initView(AttributeSet attrs) {

        LayoutInflater.from(getContext()).inflate(R.layout.item_view_repeat_way, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RepeatWayView);
        boolean showArrow = typedArray.getBoolean(R.styleable.RepeatWayView_show_arrow, false);
        boolean showBottom = typedArray.getBoolean(R.styleable.RepeatWayView_show_bottom, false);
        repeatName = typedArray.getString(R.styleable.RepeatWayView_repeat_name);
        customName = typedArray.getString(R.styleable.RepeatWayView_custom_name);
        ivCheck = (ImageView) findViewById(R.id.iv_check);
        tvRepeatWay = (TextView) findViewById(R.id.tv_repeat_way);
        tvCustom = (TextView) findViewById(R.id.tv_repeat_custom);
        ivMoreRepeat = (ImageView) findViewById(R.id.iv_more_repeat);
        ivMoreRepeat.setVisibility(showArrow ? VISIBLE : GONE);
        tvCustom.setVisibility(showBottom ? VISIBLE : GONE);
        tvRepeatWay.setText(repeatName);
        tvCustom.setText(customName);
    }


    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Changes only the icon and the label colour; the checked colour is fixed here, unlike in
     * RepeatWayCheckRightView.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        if (isCheck) {
            ivCheck.setVisibility(VISIBLE);
            tvRepeatWay.setTextColor(getContext().getResources().getColor(R.color.color_ff8000));
        } else {
            ivCheck.setVisibility(INVISIBLE);
            tvRepeatWay.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }

    public void setContent(String content) {
        tvRepeatWay.setText(content);
    }

    /**
     * Gives back the XML repeat_name even after setContent has changed the shown text.
     */
    public String getContent() {
        return repeatName;
    }


}
