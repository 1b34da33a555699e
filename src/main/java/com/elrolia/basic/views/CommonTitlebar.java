/*
 * Assembles a 48dp title bar in code, giving the parts ids from R so they can be found by id. The
 * layout's title_text and right_text attributes fill the title and the right text. The left and
 * right containers share one click handler, which passes only enabled side containers to the
 * listener set through setAction.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.views.texts.PointTextView;

/**
 * Title bar of the event screens: back on the left (ll_left, with tv_left and an unread badge),
 * the title in the middle, an action text on the right (ll_right / tv_right); the layout gives
 * the title (title_text) and the right text (right_text). Taps on either side go to the
 * TitleBarOnClickListener with the tapped view.
 */
public class CommonTitlebar extends RelativeLayout implements View.OnClickListener {

    /**
     * Receives the tapped container, ll_left or ll_right; compare its id to tell the two apart.
     */
    public interface TitleBarOnClickListener {
        void performAction(View view);
    }

    private final LinearLayout llLeft;
    private final LinearLayout llRight;
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final PointTextView tvMessageCount;
    /**
     * Null until setAction is called, and taps are ignored while it is null.
     */
    private TitleBarOnClickListener listener;

    public CommonTitlebar(Context context) {
        this(context, null);
    }

    public CommonTitlebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 12dp side padding makes the tap area of both containers larger than their content.
        int padding = dp(12);
        setMinimumHeight(dp(48));

        llLeft = new LinearLayout(context);
        llLeft.setId(R.id.ll_left);
        llLeft.setGravity(Gravity.CENTER_VERTICAL);
        llLeft.setPadding(padding, 0, padding, 0);
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.fanhui);
        llLeft.addView(back);
        tvLeft = text(context, R.id.tv_left, 15, 0xFF333333);
        llLeft.addView(tvLeft);
        tvMessageCount = new PointTextView(context);
        // The badge starts at a count of 0; getTvMessageCount gives access to it for later counts.
        tvMessageCount.setTextNum(0);
        llLeft.addView(tvMessageCount);
        // The click handler is on the whole container, so the back icon, tvLeft and the badge act
        // as one button.
        llLeft.setOnClickListener(this);
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(llLeft, leftParams);

        tvTitle = text(context, R.id.tv_title, 17, 0xFF222222);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar rather than between the side containers, so its position does
        // not depend on their widths.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        llRight = new LinearLayout(context);
        llRight.setId(R.id.ll_right);
        llRight.setGravity(Gravity.CENTER_VERTICAL);
        llRight.setPadding(padding, 0, padding, 0);
        tvRight = text(context, R.id.tv_right, 15, 0xFF222222);
        llRight.addView(tvRight);
        llRight.setOnClickListener(this);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(llRight, rightParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitlebar);
        // An absent attribute gives null, which leaves the text empty.
        tvTitle.setText(a.getString(R.styleable.CommonTitlebar_title_text));
        tvRight.setText(a.getString(R.styleable.CommonTitlebar_right_text));
        // recycle returns the TypedArray for reuse, so it must come after the last read.
        a.recycle();
    }

    /**
     * Truncates the dp-to-pixel result: 12dp at density 2.625 is 31.5, which gives 31px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView text(Context context, int id, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setAction(TitleBarOnClickListener listener) {
        this.listener = listener;
    }

    public void setTilte(String title) {
        tvTitle.setText(title);
    }

    public void setTvRight(String text) {
        tvRight.setText(text);
    }

    public void setTvRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    /**
     * Text size of the right side, in pixels.
     */
    public void setTvRightTextSize(float px) {
        // Uses COMPLEX_UNIT_PX, unlike the sp sizes set in the constructor, so pass a pixel value,
        // for example a dimension resource.
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /**
     * The right side (ll_right), e.g. to enable or disable it.
     */
    public View getTitleRight() {
        return llRight;
    }

    public PointTextView getTvMessageCount() {
        return tvMessageCount;
    }

    @Override
    public void onClick(View v) {
        // Disabling the right side through getTitleRight is enough to keep its taps from reaching
        // the listener.
        if (listener != null && (v == llLeft || v == llRight) && v.isEnabled()) {
            listener.performAction(v);
        }
    }
}
