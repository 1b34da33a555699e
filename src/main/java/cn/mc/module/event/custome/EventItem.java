/*
 * Builds one settings-style row from event_item_layout. initView reads the EventItem XML
 * attributes, chooses which child views are visible, and fills the left label, the right text and
 * the images. Which right-hand view becomes tvRight is fixed once, by is_right_text_enabled, and
 * every later right-text call goes to that view. The getters hand out the child views for direct
 * changes, while the setters cover text, colour, icon, arrow and line. Switch changes pass through
 * checkedChangeListener to an optional SwitchCheckedListener set with setSwitchListener.
 */
package cn.mc.module.event.custome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.elrolia.basic.dialog.picker.SwitchButton;

public class EventItem extends RelativeLayout {


    //是否显示底部的线
    private boolean showBottomLine;
    /**
     * These flags and the text, image and colour fields below are filled once from XML in
     * initView. Later setters change the views directly and leave these fields as they were.
     */
    private boolean showRightArrow;
    private boolean showSwitch;
    private boolean rightTextEnabled;
    private boolean showLeftSwitch;
    private boolean showRightImg;
    private boolean showLeftImg;
    private String leftText;
    private String rightText;
    /**
     * -1 marks an unset image attribute; in that case the layout's own image is kept. leftImg uses
     * the same rule.
     */
    private int rightImg;
    private int leftImg;
    private int rightTextColor;
    private int leftTextColor;
    private float dimension;
    private Context mContext;
    private TextView tvLeft;
    /**
     * Points to either et_right or tv_right, as chosen in initView; it is null until initView
     * runs.
     */
    private TextView tvRight;
    private TextView tvPart;
    private ImageView ivRight;
    private ImageView ivLeft;
    private ImageView ivArrow;
    private View line;
    private SwitchButton switchBtn;
    private RelativeLayout rlContent;
    /**
     * 0 means no background resource was given. When one is set, it is applied after
     * backgroundColor and replaces it.
     */
    private int backgroundReource;
    /**
     * -1 means no background colour was given, and the layout's background stays.
     */
    private int backgroundColor;

    public View getIvArrowView(){
        return ivArrow;
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    /**
     * Takes a colour resource id, not a colour value. The id is resolved through getResources, so
     * a raw ARGB int is treated as a resource id. setTvRightColor follows the same rule.
     */
    public void setTvLeftColor(int colorResource){
        tvLeft.setTextColor(getResources().getColor(colorResource));
    }
    public void setTvRightColor(int colorResource){
        tvRight.setTextColor(getResources().getColor(colorResource));
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvPart() {
        return tvPart;
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    /**
     * Only swaps the reference that getIvLeft returns; the ImageView already in the layout is
     * neither replaced nor changed.
     */
    public void setIvLeft(ImageView ivLeft) {
        this.ivLeft = ivLeft;
    }

    /**
     * Removes leading and trailing whitespace, so a right text of "  5 " comes back as "5".
     */
    public String getTvRightStr(){
        return tvRight.getText().toString().trim();
    }

    /**
     * Styled-text overload; like the String version, it writes to whichever view initView chose as
     * tvRight.
     */
    public void setTvRight(Spanned sp){
        tvRight.setText(sp);
    }

    public boolean isSwitchChecked(){
        return switchBtn.isChecked();
    }

    public void setSwitchChecked(boolean checked){
        switchBtn.setChecked(checked);
    }
    public SwitchButton getSwitchBtn(){
        return switchBtn;
    }

    /**
     * With no attributes, obtainStyledAttributes returns the defaults. Every optional part then
     * stays hidden and both texts are empty.
     */
    public EventItem(Context context) {
        super(context);
        initView(context, null);
    }

    public EventItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EventItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化view
     */
    @SuppressLint("ResourceAsColor")
    public void initView(Context context, AttributeSet attrs) {
        mContext = context;
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.event_item_layout, this);
        // attrs may be null; each getter below then returns its default value.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EventItem);
        showBottomLine = array.getBoolean(R.styleable.EventItem_is_show_bottom_line, false);
        showRightArrow = array.getBoolean(R.styleable.EventItem_is_show_right_arrow, false);
        showSwitch = array.getBoolean(R.styleable.EventItem_is_show_switch, false);
        showLeftSwitch = array.getBoolean(R.styleable.EventItem_is_show_left_switch, false);
        showRightImg = array.getBoolean(R.styleable.EventItem_is_show_right_img, false);
        showLeftImg = array.getBoolean(R.styleable.EventItem_is_show_left_img, false);
        rightTextEnabled = array.getBoolean(R.styleable.EventItem_is_right_text_enabled, false);

        leftText = array.getString(R.styleable.EventItem_left_text);
        rightText = array.getString(R.styleable.EventItem_right_text);

        rightImg = array.getResourceId(R.styleable.EventItem_right_img, -1);
        leftImg = array.getResourceId(R.styleable.EventItem_left_img, -1);

        // When the attribute is absent, the default colour is read from a colour resource.
        rightTextColor = array.getColor(R.styleable.EventItem_right_text_color, getResources().getColor(R.color.color_666666));
        leftTextColor = array.getColor(R.styleable.EventItem_left_text_color, getResources().getColor(R.color.color_222222));

        backgroundReource = array.getResourceId(R.styleable.EventItem_background_resource, 0);
        backgroundColor = array.getColor(R.styleable.EventItem_background_color, -1);

        // -1 means keep the layout's text size. The value is in pixels and is applied as pixels.
        dimension = array.getDimension(R.styleable.EventItem_left_text_size, -1);

        tvLeft = rootView.findViewById(R.id.tv_left);
        tvPart = rootView.findViewById(R.id.tv_part);
        // Both right-hand views are looked up, but only one is kept as tvRight and shown; the
        // other is hidden further down.
        TextView et = rootView.findViewById(R.id.et_right);
        TextView tv = rootView.findViewById(R.id.tv_right);
        ivRight = rootView.findViewById(R.id.iv_right);
        ivLeft = rootView.findViewById(R.id.iv_left);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        line = rootView.findViewById(R.id.line);
        switchBtn = rootView.findViewById(R.id.switch_btn);
        rlContent = rootView.findViewById(R.id.rl_content);
        line.setVisibility(showBottomLine ? VISIBLE : GONE);
        ivArrow.setVisibility(showRightArrow ? VISIBLE : GONE);
        ivRight.setVisibility(showRightImg ? VISIBLE : GONE);
        ivLeft.setVisibility(showLeftImg ? VISIBLE : GONE);
        tvPart.setVisibility(showLeftSwitch ? VISIBLE : GONE);
        switchBtn.setVisibility(showSwitch ? VISIBLE : GONE);


        // checkedChangeListener is already assigned here, because field initializers run after the
        // superclass constructor and before initView is called.
        switchBtn.setOnCheckedChangeListener(checkedChangeListener);
        tvLeft.setText(leftText);
        tvLeft.setTextColor(leftTextColor);
        if (dimension != -1) tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        // The colour is applied first and the resource second, so a row with both attributes ends
        // up with the resource background.
        if (backgroundColor != -1) rlContent.setBackgroundColor(backgroundColor);
        if (backgroundReource != 0) rlContent.setBackgroundResource(backgroundReource);
        // When rightTextEnabled is set, et_right is used and tv_right is hidden; otherwise the
        // reverse. The text and colour are applied only to the chosen view.
        if (rightTextEnabled) {
            tvRight = et;
            tvRight.setText(rightText);
            tvRight.setTextColor(rightTextColor);
            tv.setVisibility(GONE);
            et.setVisibility(VISIBLE);
        } else {
            tvRight = tv;
            tvRight.setText(rightText);
            tvRight.setTextColor(rightTextColor);
            tv.setVisibility(VISIBLE);
            et.setVisibility(GONE);
        }
        // -1 is the getResourceId default, so the layout's image stays when no attribute was
        // given.
        if (rightImg != -1) {
            ivRight.setImageResource(rightImg);
        }
        if (leftImg != -1) {
            ivLeft.setImageResource(leftImg);
        }
    }

    public void setTvLeft(String left) {
        tvLeft.setText(left);
    }

    /**
     * Uses TextView's default unit, scaled pixels, whereas the left_text_size attribute is applied
     * as raw pixels. The same number can therefore give two different sizes.
     */
    public void setTvLeftSize(final int size) {
        tvLeft.setTextSize(size);
    }

    /**
     * 设置右上角文字
     */
    public void setTvRight(String right) {
        tvRight.setText(right);
    }
    /**
     * 设置右上角文字颜色
     */
    public void setSuperTvRight(String right){
        // The colour depends on the text: the exact string 未添加 gets color_bbbbbb, and anything
        // else, including null, gets color_666666.
        if ("未添加".equals(right)){
            setTvRightColor(R.color.color_bbbbbb);
        }else {
            setTvRightColor(R.color.color_666666);
        }
        tvRight.setText(right);
    }

    /**
     * 设置右边图标
     */
    public void setIvRight(int res) {
        ivRight.setImageResource(res);
    }

    /**
     * 设置右边箭头显示状态
     */
    public void setIvArrow(boolean isVisible) {
        ivArrow.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Takes a boxed Boolean; passing null throws NullPointerException when it is unboxed.
     */
    public void setLine(Boolean b) {
        line.setVisibility(b ? VISIBLE : GONE);
    }

    /**
     * Forwards every switch change to switchCheckedListener and drops it while no listener is set.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (switchCheckedListener == null) {
                return;
            }
            switchCheckedListener.checked(isChecked);
        }
    };

    public interface SwitchCheckedListener {
        void checked(boolean check);
    }

    /**
     * Public, so it can be replaced or cleared at any time; the forwarding listener reads it again
     * on each change.
     */
    public SwitchCheckedListener switchCheckedListener;

    public void setSwitchListener(SwitchCheckedListener switchCheckedListener) {
        this.switchCheckedListener = switchCheckedListener;
    }

    /**
     * Returns the same view as getTvRight.
     */
    public TextView getRightView(){
        return tvRight;
    }
}
