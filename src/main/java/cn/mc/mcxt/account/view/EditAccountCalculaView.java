/*
 * A numeric keypad that types an amount into an EditText the host supplies through
 * setEditTextView, and it does nothing to text until that field is set. onClick sends the digit
 * keys and the double-zero key through isOverRange, which enforces the length and two-decimal
 * limits, while the dot, confirm and backspace keys edit the field directly. Each of these paths
 * then notifies the optional OnClickKeyListener, passing the same field. The plus and minus keys
 * are disabled when the view is inflated, so only a plain amount can be built. show and dismiss
 * set isShow and run slide animations, and dismiss hides the view once its animation ends.
 */
package cn.mc.mcxt.account.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

public class EditAccountCalculaView extends RelativeLayout implements View.OnClickListener {

    private EditText editTextView;
    /**
     * Copy of the field's text, re-read from the EditText by the dot, confirm and backspace keys;
     * digit entry reads the field directly, so this copy can lag behind it.
     */
    private String existedText = "";
    private boolean isFirstEdit = false;

    private LinearLayout mllContent;

    /**
     * Duration in milliseconds shared by the open and close slides; at zero the slide has no
     * visible length.
     */
    private int ANIMATOR_DURATION = 0;
    private int mScreenH;
    private boolean isShow;
    private boolean isResult = false;

    private int mType = 2;

    private Context mContext;
    private TextView num1;
    private TextView num2;
    private TextView num3;
    private TextView num4;
    private TextView num5;
    private TextView num6;
    private TextView num7;
    private TextView num8;
    private TextView num9;
    private TextView num0;
    private TextView dot_btn;
    private TextView ac_btn;
    private RelativeLayout delete_rl;
    private TextView equal_btn;
    private TextView subtract_btn;
    private TextView plus_btn;

    public EditAccountCalculaView(Context context) {
        super(context);
    }


    /**
     * Only this constructor, the one used when inflating from XML, inflates the keypad layout and
     * wires its keys; the other two leave every key field null.
     */
    public EditAccountCalculaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
        initEvent();
    }

    public EditAccountCalculaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getExistedText() {
        return existedText;
    }

    public void setExistedText(String existedText) {
        this.existedText = existedText;
    }

    /**
     * Binds each key after inflating; the view with id delete_btn becomes ac_btn, which onClick
     * treats as the double-zero key, while delete_rl acts as backspace.
     */
    private void initView() {
        inflate(mContext, R.layout.account_calcula_view, this);

        num0 = (TextView) findViewById(R.id.num_zero);
        num1 = (TextView) findViewById(R.id.num_one);
        num2 = (TextView) findViewById(R.id.num_two);
        num3 = (TextView) findViewById(R.id.num_three);
        num4 = (TextView) findViewById(R.id.num_four);
        num5 = (TextView) findViewById(R.id.num_five);
        num6 = (TextView) findViewById(R.id.num_six);
        num7 = (TextView) findViewById(R.id.num_seven);
        num8 = (TextView) findViewById(R.id.num_eight);
        num9 = (TextView) findViewById(R.id.num_nine);
        plus_btn = (TextView) findViewById(R.id.plus_btn);
        subtract_btn = (TextView) findViewById(R.id.subtract_btn);
        equal_btn = (TextView) findViewById(R.id.equal_btn);
        dot_btn = (TextView) findViewById(R.id.dot_btn);
        delete_rl = (RelativeLayout) findViewById(R.id.delete_rl);
        ac_btn = (TextView) findViewById(R.id.delete_btn);
        setPlusBtnAndSubtractBtnStatus();

    }

    private void initEvent() {

        num0.setOnClickListener(this);
        num1.setOnClickListener(this);
        num2.setOnClickListener(this);
        num3.setOnClickListener(this);
        num4.setOnClickListener(this);
        num5.setOnClickListener(this);
        num6.setOnClickListener(this);
        num7.setOnClickListener(this);
        num8.setOnClickListener(this);
        num9.setOnClickListener(this);
        plus_btn.setOnClickListener(this);
        subtract_btn.setOnClickListener(this);
        equal_btn.setOnClickListener(this);
        dot_btn.setOnClickListener(this);
        delete_rl.setOnClickListener(this);
        ac_btn.setOnClickListener(this);
    }

    /**
     * Callbacks fired after a key has acted on the field: onClickEqualButton for confirm,
     * onClickDelete for backspace, and onClickResult for digits, double zero and dot, each given
     * the edited field.
     */
    public interface OnClickKeyListener {
        void onClickEqualButton(EditText textView);
        void onClickResult(EditText textView);
        void onClickDelete(EditText textView);
    }

    private OnClickKeyListener onClickKeyListener;

    public void setOnClickKeyListener(OnClickKeyListener onClickKeyListener) {
        this.onClickKeyListener = onClickKeyListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.num_zero) {
            isOverRange(existedText, "0");
        } else if (v.getId() == R.id.num_one) {
            isOverRange(existedText, "1");
        } else if (v.getId() == R.id.num_two) {
            isOverRange(existedText, "2");
        } else if (v.getId() == R.id.num_three) {
            isOverRange(existedText, "3");
        } else if (v.getId() == R.id.num_four) {
            isOverRange(existedText, "4");
        } else if (v.getId() == R.id.num_five) {
            isOverRange(existedText, "5");
        } else if (v.getId() == R.id.num_six) {
            isOverRange(existedText, "6");
        } else if (v.getId() == R.id.num_seven) {
            isOverRange(existedText, "7");
        } else if (v.getId() == R.id.num_eight) {
            isOverRange(existedText, "8");
        } else if (v.getId() == R.id.num_nine) {
            isOverRange(existedText, "9");
        } else if (v.getId() == R.id.delete_btn) {
            // The delete_btn key enters "00"; isOverRange cuts it to a single zero wherever two
            // would break the limits.
            isOverRange(existedText, "00");
        } else if (v.getId() == R.id.equal_btn) {
            // Confirm completes a trailing dot with two zeros and keeps the keypad open, e.g.
            // "12." becomes "12.00"; any other text, empty included, closes the keypad, and the
            // listener is notified either way.
            if(editTextView != null) {
                existedText = editTextView.getText().toString();
                if (!TextUtils.isEmpty(existedText)) {
                    String lastStr = existedText.substring(existedText.length() - 1, existedText.length());
                    if (lastStr.equals(".")) {
                        editTextView.setText(existedText + "00");
                        editTextView.setSelection(editTextView.getText().toString().length());
                    }else{
                        dismiss();
                    }
                }else{
                    dismiss();
                }
                if (onClickKeyListener != null) {
                    onClickKeyListener.onClickEqualButton(editTextView);
                }
            }
        } else if (v.getId() == R.id.dot_btn) {
            if (editTextView != null) {
                existedText = editTextView.getText().toString();
                // A second dot is ignored, and a dot on an empty field becomes "0." so the amount
                // never starts with the separator; the cursor is then moved to the end so later
                // keys append.
                if (!existedText.contains(".")) {
                    if (existedText.equals("")) {
                        existedText = existedText + "0.";
                        editTextView.setText(existedText);
                        editTextView.setSelection(editTextView.getText().toString().length());
                    } else {
                        existedText = existedText + ".";
                        editTextView.setText(existedText);
                        editTextView.setSelection(editTextView.getText().toString().length());
                    }
                }
                if (onClickKeyListener != null) {
                    onClickKeyListener.onClickResult(editTextView);
                }
            }
        } else if (v.getId() == R.id.delete_rl) {
            if (editTextView != null) {
                existedText = editTextView.getText().toString();
                // A one-character field is cleared outright; longer text has its cursor forced to
                // the end and its last character removed, so backspace always trims from the right
                // whatever the cursor position.
                if(existedText.length() > 0){
                    if(existedText.length() == 1){
                        existedText = "";
                        editTextView.setText("");
                    }else{
                        final int index = editTextView.getText().length();
                        editTextView.setSelection(editTextView.getText().length());
                        editTextView.getText().delete(index-1,index);
                    }
                }
                if (onClickKeyListener != null) {
                    onClickKeyListener.onClickDelete(editTextView);
                }
            }
        }
            // Every click that reaches here resets the confirm key's label and text size, even
            // when nothing changed.
            equal_btn.setText("确定");
            equal_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    /**
     * Inserts a digit or double zero only while the amount stays within its limits, then reports
     * through onClickResult. An empty field takes the key as typed, except that double zero
     * becomes a single "0".
     */
    private void isOverRange(String existedText, String clickText) {
        //做最大范围判断
        if (editTextView != null) {
            String finalStr = editTextView.getText().toString();
            if (TextUtils.isEmpty(finalStr)) {
                if(clickText.equals("00")){
                    finalStr = finalStr + "0";
                }else{
                    finalStr = finalStr + clickText;
                }
                editTextView.setText(finalStr);
                editTextView.setSelection(editTextView.getText().toString().length());
            } else {
                if(finalStr.equals("0") && !clickText.equals("0")){
                    if(clickText.equals("00")){
                    }
                }
                // Text with a dot accepts input only while it is at most 12 characters long; text
                // without a dot only while it is shorter than 10.
                if (finalStr.contains(".")) {
                    //含小数点时总长度最多12位
                    if (finalStr.length() <= 12) {
                        //小数部分最多2位数
                        String decimalStr = finalStr.substring(finalStr.indexOf(".") + 1);
                        // Once two decimal digits exist, every key is refused. With one decimal
                        // digit, double zero is cut to one zero, e.g. "12.5" + "00" gives "12.50",
                        // while "12." + "00" gives "12.00".
                        if (decimalStr.length() != 2) {
                            if (decimalStr.length() == 1 && clickText.equals("00")) {
                                clickText = "0";
                            }
                            int selectionStart = editTextView.getSelectionStart();
                            int selectionEnd = editTextView.getSelectionEnd();
                            int length = editTextView.getText().toString().length();
                            //仅在光标位于末尾时录入
                            if (selectionStart == selectionEnd && selectionStart == length) {
                                // Input lands only when the cursor is at the end with no
                                // selection, so once a dot exists the integer part cannot be
                                // changed from the keypad.
                                editTextView.getText().replace(selectionStart, selectionEnd, clickText);
                            }
                        }
                    }
                } else if (finalStr.length() < 10) {
                    //录入数据
                    int selectionStart = editTextView.getSelectionStart();
                    int selectionEnd = editTextView.getSelectionEnd();
                    // Without a dot, input replaces any selection at the cursor. At nine
                    // characters double zero is cut to one zero so the text stops at ten, e.g.
                    // "123456789" + "00" gives "1234567890".
                    if (finalStr.length() == 9 && clickText.equals("00")) {
                        editTextView.getText().replace(selectionStart, selectionEnd, "0");
                    }else{
                        editTextView.getText().replace(selectionStart, selectionEnd, clickText);
                    }
                }
            }
            // Runs after every digit key, including keys the limits refused.
            if (onClickKeyListener != null) {
                onClickKeyListener.onClickResult(editTextView);
            }
        }
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed, so integers like "100"
        // keep their zeros. Trailing zeros go first, then a dangling dot, e.g. "12.500" gives
        // "12.5" and "12.00" gives "12".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * isShow turns true at once; the view is made VISIBLE in the open animation's start callback.
     */
    public void show() {
        isShow = true;
        firstLevelOpenAnimation();
    }


    /**
     * Marks the keypad hidden immediately, but the view only becomes GONE when the close animation
     * ends.
     */
    public void dismiss() {
        isShow = false;
        firstLevelCloseAnimation();
    }


    public boolean isShow() {
        return isShow;
    }

    /**
     * Slides the content from rest down by mScreenH and sets the whole view to GONE on completion.
     */
    public void firstLevelCloseAnimation() {

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(

                ObjectAnimator.ofFloat(mllContent, "translationY", 0, mScreenH)

        );

        animatorSet.setDuration(ANIMATOR_DURATION);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                EditAccountCalculaView.this.setVisibility(GONE);
            }
        });
        animatorSet.start();


    }

    private void firstLevelOpenAnimation() {

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(

                ObjectAnimator.ofFloat(mllContent, "translationY", mScreenH, 0)

        );

        animatorSet.setDuration(ANIMATOR_DURATION);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                EditAccountCalculaView.this.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
        animatorSet.start();
    }

    /**
     * Dims the plus and minus keys to 20% opacity and disables them; initView calls this, so both
     * are off from the start.
     */
    public void setPlusBtnAndSubtractBtnStatus() {
        plus_btn.setAlpha(0.2f);
        plus_btn.setEnabled(false);
        subtract_btn.setAlpha(0.2f);
        subtract_btn.setEnabled(false);
    }

    public TextView getEqualButton() {
        return equal_btn;
    }

    /**
     * Resets only the cached copy; the field keeps its text.
     */
    public void clearInputResult(){
        existedText = "";
    }

    public RelativeLayout getDeleteButton() {
        return delete_rl;
    }

    public void setEqualButtonColor(int resourceId){
        equal_btn.setBackgroundResource(resourceId);
    }

    /**
     * Every branch of onClick and isOverRange skips its work while this field is null, so it must
     * be set before the keys do anything.
     */
    public void setEditTextView(EditText editTextView) {
        this.editTextView = editTextView;
    }
}
