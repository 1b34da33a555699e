/*
 * A row with a label, a tinted check icon and an optional arrow, which shows its checked state
 * through icon visibility and text colour. initView inflates the layout and reads the
 * RepeatWayView attributes. setCheck then switches between the selected colour and a fixed grey,
 * and setTextColor changes the selected colour.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;

public class RepeatWayCheckRightView extends LinearLayout {
    private ImageView ivCheck;
    private TextView tvRepeatWay;
    private ImageView ivMoreRepeat;
    private String repeatName;
    private boolean isCheck;
    /**
     * Selected colour: it tints the check icon and colours the label while checked; defaults to
     * color_ff8000.
     */
    private int mTextColor;
    private int rightImageResId;

    public RepeatWayCheckRightView(Context context) {
        super(context);
        initView(null);
    }

    public RepeatWayCheckRightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public RepeatWayCheckRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Reads show_arrow, selected_text_color, repeat_name and right_image from the shared
     * RepeatWayView styleable; with no attributes the defaults apply and the label is null. The
     * arrow is made INVISIBLE rather than GONE, so the row keeps its width.
     */
    public void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_view_repeat_check_right_way, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RepeatWayView);
        boolean showArrow = typedArray.getBoolean(R.styleable.RepeatWayView_show_arrow, false);
        mTextColor = typedArray.getColor(R.styleable.RepeatWayView_selected_text_color, ContextCompat.getColor(getContext(), R.color.color_ff8000));
        repeatName = typedArray.getString(R.styleable.RepeatWayView_repeat_name);
        rightImageResId = typedArray.getResourceId(R.styleable.RepeatWayView_right_image, R.drawable.healthy_repeat_selected);
        ivCheck = (ImageView) findViewById(R.id.iv_check);
        tvRepeatWay = (TextView) findViewById(R.id.tv_repeat_way);
        ivMoreRepeat = (ImageView) findViewById(R.id.iv_more_repeat);
        ivCheck.setImageResource(rightImageResId);
        // SRC_IN repaints the icon's opaque pixels in mTextColor, whatever colour they were drawn
        // in.
        ivCheck.setColorFilter(mTextColor, PorterDuff.Mode.SRC_IN);
        ivMoreRepeat.setVisibility(showArrow ? VISIBLE : INVISIBLE);
        tvRepeatWay.setText(repeatName);
        typedArray.recycle();
    }

    /**
     * 设置字体和图标颜色
     * @param color 16进制颜色
     */
    public void setTextColor(@ColorInt int color) {
        // The icon tint changes at once, but the label only takes the new colour on the next
        // setCheck(true).
        mTextColor = color;
        ivCheck.setColorFilter(mTextColor, PorterDuff.Mode.SRC_IN);
    }


    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Unchecked hides the icon with INVISIBLE, keeping its space, and greys the label with
     * color_333333.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        if (isCheck) {
            ivCheck.setVisibility(VISIBLE);
            tvRepeatWay.setTextColor(mTextColor);
        } else {
            ivCheck.setVisibility(INVISIBLE);
            tvRepeatWay.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }

    public void setContent(String content) {
        tvRepeatWay.setText(content);
    }

    /**
     * Returns the name read from XML; setContent changes only the shown text, not this value.
     */
    public String getContent() {
        return repeatName;
    }

}
