/*
 * A rounded pill with left and right labels around a conversion icon, toggling between a checked
 * look and a normal look. The constructor reads the BottomTranslate attributes first, then
 * inflates the layout, fills in the non-empty labels and applies the initial translateStatus
 * through setCheck. setCheck swaps the text colour, icon and background drawable together.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;

/**
 * 自定义圆角翻译布局 底部依赖
 */

public class RoundTextTranslateView extends RelativeLayout {
    private TextView tvLeftName;
    private TextView tvRightName;
    private ImageView ivConvertImg;
    private String rightName;
    private String leftName;
    /**
     * Assigned before initView runs, because initView reads attributes through it.
     */
    private Context context;
    /**
     * Initial checked state from XML; it is read only once, in the constructor.
     */
    private boolean transalteStatus;
    /**
     * The colour and icon fields stay -1 when no attributes are given, since initView then reads
     * nothing.
     */
    private int translateIconCheck = -1;
    private int translateIconNormal = -1;
    private int textCheckColor = -1;
    private int textNormalColor = -1;
    private LinearLayout llRoundTranslate;

    public RoundTextTranslateView(Context context) {
        this(context, null);
    }

    public RoundTextTranslateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextTranslateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes are read before inflation; the lookups that follow need the layout to contain
        // these four ids.
        initView(attrs);
        LayoutInflater.from(context).inflate(R.layout.view_round_text_transalte, this);
        llRoundTranslate = (LinearLayout) findViewById(R.id.ll_round_translate);
        tvLeftName = (TextView) findViewById(R.id.tv_left_name);
        tvRightName = (TextView) findViewById(R.id.tv_right_name);
        ivConvertImg = (ImageView) findViewById(R.id.iv_convert);
        // An empty or missing name leaves the layout's own text in place.
        if (!TextUtils.isEmpty(leftName)) {
            tvLeftName.setText(leftName);
        }
        if (!TextUtils.isEmpty(rightName)) {
            tvRightName.setText(rightName);
        }
        setCheck(transalteStatus);
    }

    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            // Unset colours fall back to color_23A52f for checked and color_BFC2CC for normal;
            // unset icons stay -1.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomTranslate);
            leftName = typedArray.getString(R.styleable.BottomTranslate_translateLeftText);
            rightName = typedArray.getString(R.styleable.BottomTranslate_translateRightText);
            textCheckColor = typedArray.getColor(R.styleable.BottomTranslate_textCheckColor, context.getResources().getColor(R.color.color_23A52f));
            textNormalColor = typedArray.getColor(R.styleable.BottomTranslate_textNormalColor, context.getResources().getColor(R.color.color_BFC2CC));
            translateIconCheck = typedArray.getResourceId(R.styleable.BottomTranslate_translateIconCheck, -1);
            translateIconNormal = typedArray.getResourceId(R.styleable.BottomTranslate_translateIconNormal, -1);
            transalteStatus = typedArray.getBoolean(R.styleable.BottomTranslate_translateStatus, false);
            typedArray.recycle();
        }
    }

    /**
     * 设置选中非中状态
     *
     * @param check true 选中 false 非选中状态
     */
    public void setCheck(boolean check) {
        // Checked uses textCheckColor and the green background; unchecked uses textNormalColor and
        // the grey one. Both labels always share one colour.
        if (check) {
            tvLeftName.setTextColor(textCheckColor);
            tvRightName.setTextColor(textCheckColor);
            ivConvertImg.setImageResource(translateIconCheck);
             llRoundTranslate.setBackgroundResource(R.drawable.bg_round_16_23a52f);
        } else {
            tvLeftName.setTextColor(textNormalColor);
            tvRightName.setTextColor(textNormalColor);
            ivConvertImg.setImageResource(translateIconNormal);
            llRoundTranslate.setBackgroundResource(R.drawable.bg_round_16_bfc2cc);
        }

    }
}
