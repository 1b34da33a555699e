/*
 * Shows a string vertically by stacking one TextView per character in a vertical LinearLayout.
 * setText clears the children and rebuilds them. setTextColor and setTextSize only store values,
 * so call them before setText or the current characters keep their old look.
 */
package cn.mc.module.calendar.custome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.utils.SizeUtils;

/**
 * 竖向显示文字
 */
public class VerticalTextView extends LinearLayout {

    private String text;
    private int color;
    private int size;
    private Context context;

    /**
     *   代码创建
     * @param context
     */
    public VerticalTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.context = context;
    }

    /**
     *  布局
     * @param context
     * @param attrs
     */
    public VerticalTextView(Context context, AttributeSet attrs) {
        // Only the layout-inflation path centers the stacked characters; the code-created path
        // keeps the default gravity.
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        this.context = context;
    }


    public void setText(String text){
        this.text = text;
        addText();
    }

    @SuppressLint("NewApi")
    private void addText(){
        removeAllViews();
        // A null text leaves the view empty.
        if (text != null){
            char[] textArr = text.toCharArray();
            for (int i =0; i<textArr.length;i++){
                TextView textView = new TextView(context);
                textView.setTextSize(12);
                textView.setTextColor(color);
                textView.setGravity(Gravity.CENTER);
                textView.setText(text.substring(i, i + 1));
                textView.setIncludeFontPadding(false);
                // A stored size of 0 or less keeps the 12sp default.
                if (size > 0)
                    textView.setTextSize(size);
                addView(textView);
                // Only the final character gets a 3dp top margin; addView must run first so its
                // layout params exist to cast.
                if(i == textArr.length - 1){
                    LayoutParams lp = (LayoutParams) textView.getLayoutParams();
                    lp.topMargin = SizeUtils.dp2px(3);
                    textView.setLayoutParams(lp);
                }
            }
        }

    }

    public void setTextColor(int color) {
        this.color = color;
    }

    public void setTextSize(int size) {
        this.size = size;
    }



}
