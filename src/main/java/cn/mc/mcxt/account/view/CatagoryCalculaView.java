/*
 * A bottom keypad view that builds a money expression of up to two operands in the string
 * existedText as digit, operator, dot and confirm keys are pressed, and reports the text to a
 * listener after most clicks. onClick dispatches on the pressed view's id. Digits and the
 * delete_btn key go through isOverRange, which caps integer and decimal lengths. Plus and minus
 * first evaluate a finished expression through judgeExpression and getResult, and the confirm key
 * evaluates the text or hides the view. getCondition refreshes three flags from existedText that
 * both judgeExpression and getResult read right after calling it, while isFirstEdit, isCounted and
 * isResult carry state from one click to the next.
 */
package cn.mc.mcxt.account.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.utils.ParseUtil;

public class CatagoryCalculaView extends RelativeLayout implements View.OnClickListener{
    private Context mContext;

    private TextView num0;
    private TextView num1;
    private TextView num2;
    private TextView num3;
    private TextView num4;
    private TextView num5;
    private TextView num6;
    private TextView num7;
    private TextView num8;
    private TextView num9;
    private TextView plus_btn;
    private TextView subtract_btn;
    private TextView equal_btn;
    private TextView dot_btn;
    private RelativeLayout delete_rl;

    private TextView ac_btn;
    /**
     * Receives the expression after each click; it is typed as AccountCalcView.OnResultListener,
     * not as the interface nested in this class.
     */
    private AccountCalcView.OnResultListener mResultListener;
    /**
     * Holds the whole expression, for example "12.5+3"; the operators are +, -, × and ÷, and a
     * leading minus marks a negative first operand.
     */
    private String existedText = "0";//已经存在的值
    /**
     * When true, isOverRange appends digits with only a length check and the dot key restarts the
     * text as "0."; every click path that touches it sets it back to false.
     */
    private boolean isCounted = false;//是否已经计算过了
    /**
     * While false, the first digit pressed replaces whatever existedText holds, so a value given
     * through setExistedText is overwritten rather than extended; the + and - keys also set it
     * true.
     */
    private boolean isFirstEdit = false;//是否已经进行了编辑
    /**
     * These three flags are written only by getCondition and read straight after it by
     * judgeExpression and getResult; getCondition states what each one means.
     */
    private boolean startWithOperator = false;
    private boolean startWithSubtract = false;
    private boolean noStartWithOperator = false;
    private int ANIMATOR_DURATION = 0;
    private LinearLayout mllContent;
    private int mScreenH;
    private boolean isShow;

    /**
     * Set at the end of each click when the text holds + or -. The confirm key reads the value
     * left by the previous click, so it hides the view only when the text before evaluation had
     * neither sign.
     */
    private boolean isResult = false;//是否已经计算结果

    /**
     * Defaults to 2; setType chooses the confirm key's background from it.
     */
    private int mType = 2;

    public CatagoryCalculaView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and wires the click listeners, so the view must be
     * created through it, as when inflated from XML, before onClick, setType or the button getters
     * are used.
     */
    public CatagoryCalculaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        initEvent();
    }

    public CatagoryCalculaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getExistedText() {
        return existedText;
    }

    /**
     * Replaces the expression without touching isFirstEdit, so if no edit has happened yet, the
     * next digit pressed discards this value.
     */
    public void setExistedText(String existedText) {
        this.existedText = existedText;
    }

    private void initView() {
        // Inflates into this RelativeLayout itself, so the findViewById lookups below search the
        // inflated keypad.
        View.inflate(mContext, R.layout.catagory_calcula_view,this);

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
        // The view with id delete_btn is held as ac_btn; onClick treats a press on it as appending
        // "00".
        ac_btn = (TextView) findViewById(R.id.delete_btn);
    }

    /**
     * Every key, including the delete_rl container, goes to onClick, which tells them apart by
     * view id.
     */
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


    public void setOnClickResultListener(AccountCalcView.OnResultListener listener) {
        mResultListener = listener;
    }

    /**
     * Type 2 gives the confirm key one background drawable, and any other value gives it the
     * other; initView must already have run.
     */
    public void setType(int type) {
        mType = type;
        if (mType == 2)
           equal_btn.setBackgroundResource(R.drawable.bg_sure_ff8000);
        else
            equal_btn.setBackgroundResource(R.drawable.bg_sure_48b57c);
    }

    @Override
    public void onClick(View v) {
        // Each branch updates existedText. Any path that does not return early then refreshes the
        // confirm key's label and reports the text. A click on delete_rl matches no branch and
        // only does that refresh.
        int i = v.getId();
        if (i == R.id.num_zero) {
            existedText = isOverRange(existedText, "0");

        } else if (i == R.id.num_one) {
            existedText = isOverRange(existedText, "1");

        } else if (i == R.id.num_two) {
            existedText = isOverRange(existedText, "2");

        } else if (i == R.id.num_three) {
            existedText = isOverRange(existedText, "3");

        } else if (i == R.id.num_four) {
            existedText = isOverRange(existedText, "4");

        } else if (i == R.id.num_five) {
            existedText = isOverRange(existedText, "5");

        } else if (i == R.id.num_six) {
            existedText = isOverRange(existedText, "6");

        } else if (i == R.id.num_seven) {
            existedText = isOverRange(existedText, "7");

        } else if (i == R.id.num_eight) {
            existedText = isOverRange(existedText, "8");

        } else if (i == R.id.num_nine) {
            existedText = isOverRange(existedText, "9");

        } else if (i == R.id.delete_btn) {
            existedText = isOverRange(existedText, "00");

        } else if (i == R.id.plus_btn) {
            isFirstEdit = true;
            // A result shown in %e notation contains "e"; pressing + then resets the text to "0"
            // instead of building on it.
            if(!existedText.contains("e")){
                // When the text already has two operands, it is evaluated first so that operators
                // chain: "5+3" becomes "8" and then "8+". An "error" result from dividing by "0"
                // is left without an operator.
                if (judgeExpression()) {
                    existedText = getResult();
                    if(!existedText.equals("error")){
                        existedText += "+";
                    }
                } else {
                    if (isCounted) {
                        isCounted = false;
                    }

                    // Otherwise only the last character matters: a trailing operator is swapped
                    // for +, and a trailing digit or dot gets + appended.
                    int index = existedText.length() - 1;
                    // An empty text, as after clearInputResult, gives index -1. Clamping it to 0
                    // makes substring(0) return "", so + is simply appended.
                    if (index < 0 ) {
                        index = 0;
                    }
                    if (existedText.substring(index).equals("-")) {
                        // Only the trailing minus is swapped. So "-5-"
                        // becomes "-5+".
                        existedText = existedText.substring(0, index) + "+";
                    } else if (existedText.substring(index).equals("×")) {
                        existedText = existedText.replace("×", "+");
                    } else if (existedText.substring(index).equals("÷")) {
                        existedText = existedText.replace("÷", "+");
                    } else if (!existedText.substring(index).equals("+")) {
                        existedText += "+";
                    }
                }
            }else{
                existedText = "0";
            }
        } else if (i == R.id.subtract_btn) {
            isFirstEdit = true;
            if(!existedText.contains("e")){
                if (judgeExpression()) {
                    existedText = getResult();
                    if(!existedText.equals("error")){
                        existedText += "-";
                    }
                } else {
                    if (isCounted) {
                        isCounted = false;
                    }
                    // This follows the same trailing-operator logic as the + key: "5+" becomes
                    // "5-", and "-5", which sets no getCondition flag and ends in a digit, becomes
                    // "-5-".
                    int index = existedText.length() - 1;
                    if (index < 0 ) {
                        index = 0;
                    }
                    if (existedText.substring(index).equals("+")) {
                        existedText = existedText.replace("+", "-");
                    } else if (existedText.substring(index).equals("×")) {
                        existedText = existedText.replace("×", "-");
                    } else if (existedText.substring(index).equals("÷")) {
                        existedText = existedText.replace("÷", "-");
                    } else if (!existedText.substring(index).equals("-")) {
                        existedText += "-";
                    }
                }
            }else{
                existedText = "0";
            }
        } else if (i == R.id.equal_btn) {
            // With nothing entered, the confirm key only hides the keypad and skips the listener.
            if (existedText.equals("0")) {
                dismiss();
                return;
            }
            String num1;
            String num2;
            // For an addition the sum is checked first; if it exceeds 9.99999999999E09, the click
            // returns with the text, the label and the listener untouched.
            if (existedText.contains("+")) {
                num1 = existedText.substring(0, existedText.indexOf("+"));
                num2 = existedText.substring(existedText.indexOf("+") + 1);
                if (!num2.equals("")) {
                    double double1 = ParseUtil.parseDouble(num1);
                    double double2 = ParseUtil.parseDouble(num2);
                    if ((double1+double2) > 9.99999999999E09) {
                        return;
                    }
                }
            }

            // getResult leaves a plain number unchanged, so confirming "12.5" keeps it. Because
            // isResult still holds the previous click's value, a text that had + or - is evaluated
            // and shown, and only a second press hides the view.
            existedText = getResult();
            isCounted = false;
            if (!isResult){
                dismiss();
            }
        } else if (i == R.id.dot_btn) {
            String num1 = null;
            String num2 = null;

            // The dot goes on the operand being typed. When there is an operator, num2 is the text
            // after the first +, the last - (so a leading minus stays with num1), or the × or ÷.
            if (!isCounted) {
                if (existedText.contains("+") || existedText.contains("-") || existedText.contains("×") || existedText.contains("÷")) {
                    if(existedText.contains("+")){
                        num1 = existedText.substring(0, existedText.indexOf("+"));
                        num2 = existedText.substring(existedText.indexOf("+") + 1);
                    }else if(existedText.contains("-")){
                        num1 = existedText.substring(0, existedText.lastIndexOf("-"));
                        num2 = existedText.substring(existedText.lastIndexOf("-") + 1);
                    }else if(existedText.contains("×")){
                        num1 = existedText.substring(0, existedText.indexOf("×"));
                        num2 = existedText.substring(existedText.indexOf("×") + 1);
                    }else if(existedText.contains("÷")){
                        num1 = existedText.substring(0, existedText.indexOf("÷"));
                        num2 = existedText.substring(existedText.indexOf("÷") + 1);
                    }

                    Log.d("Anonymous param1",num1);
                    Log.d("Anonymous param2",num2);
                    // Each operand may have one dot; an empty second operand gets "0.", so "5+"
                    // becomes "5+0.".
                    if (num2.contains(".")) {
                        return;
                    }else if(num2.equals("")){
                        existedText += "0.";
                    }else {
                        existedText += ".";
                        existedText.length();
                    }
                } else {
                    // A single number takes one dot only; a second press returns without
                    // refreshing the label or calling the listener.
                    if (existedText.contains(".")) {
                        existedText.length();
                        return;
                    }
                    existedText += ".";
                    existedText.length();
                }
                isCounted = false;
            } else {
                existedText = "0.";
                isCounted = false;
            }
        }

        // Any + or -, including a leading minus as in "-5", turns the confirm key into a 30sp "=";
        // otherwise it shows "确认" at 18sp.
        if (existedText.contains("+") || existedText.contains("-")) {
            isResult = true;
            equal_btn.setText("=");
            equal_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        } else {
            isResult = false;
            equal_btn.setText("确认");
            equal_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        if (mResultListener != null) {
            // An expression with + or - after the first character is reported as it is. A single
            // number is cut to two decimals before reporting, and existedText keeps the cut: for
            // "3.145" the dot is at 1, 5 - 1 = 4 >= 3, and substring(0, 4) gives "3.14". A leading
            // minus has lastIndexOf 0, so "-3.145" is still cut, to "-3.14".
            if (existedText.contains(".")) {
                if (existedText.lastIndexOf("+") > 0 || existedText.lastIndexOf("-") > 0) {
                    mResultListener.onClickResult(existedText);
                    return;
                }
                int dot = existedText.indexOf(".");
                if (existedText.length() - dot >= 3) {
                    existedText = existedText.substring(0, dot + 3);
                }
            }
            mResultListener.onClickResult(existedText);
        }
    }


    /**
     * Evaluates existedText without changing it and returns the new text. With no getCondition
     * flag set, the text is a plain or negative number and comes back unchanged. Otherwise the
     * operator is chosen in the order +, ×, ÷, then the last -: "-5-3" splits into "-5" and "3",
     * gives "-8.000000" and is trimmed to "-8". A missing second operand returns the text
     * unchanged, and a second operand of exactly "0" after ÷ gives "error".
     */
    @SuppressLint("DefaultLocale")
    private String getResult() {
        String result = existedText;

        getCondition();

        if (startWithOperator || noStartWithOperator || startWithSubtract) {
            String num1 = null;
            String num2 = null;
            if (existedText.contains("+")) {
                num1 = existedText.substring(0, existedText.indexOf("+"));
                num2 = existedText.substring(existedText.indexOf("+") + 1);
                if(num2.equals("")){
                    result = existedText;
                }else{
                    // "%f" always gives six decimals, for example "5.500000". subZeroAndDot then
                    // trims this to "5.5". Locale.US keeps the decimal separator a dot
                    // on every device.
                    result = String.format(Locale.US, "%f", ParseUtil.parseDouble(num1) + ParseUtil.parseDouble(num2));
                    result = subZeroAndDot((result));
                }

            } else if (existedText.contains("×")) {
                num1 = existedText.substring(0, existedText.indexOf("×"));
                num2 = existedText.substring(existedText.indexOf("×") + 1);
                if(num2.equals("")){
                    result = existedText;
                }else{
                    result = String.format(Locale.US, "%f", ParseUtil.parseDouble(num1) * ParseUtil.parseDouble(num2));
                    result = subZeroAndDot((result));
                }


            } else if (existedText.contains("÷")) {
                num1 = existedText.substring(0, existedText.indexOf("÷"));
                num2 = existedText.substring(existedText.indexOf("÷") + 1);
                if (num2.equals("0")) {
                    result = "error";
                }else if(num2.equals("")){
                    result = existedText;
                }else {
                    result = String.format(Locale.US, "%f", ParseUtil.parseDouble(num1) / ParseUtil.parseDouble(num2));
                    result = subZeroAndDot(result);
                }
            } else if (existedText.contains("-")) {
                num1 = existedText.substring(0, existedText.lastIndexOf("-"));
                num2 = existedText.substring(existedText.lastIndexOf("-") + 1);
                if(num2.equals("")){
                    result = existedText;
                }else{
                    result = String.format(Locale.US, "%f", ParseUtil.parseDouble(num1) - ParseUtil.parseDouble(num2));
                    result = subZeroAndDot((result));
                }
            }
            // Integer.valueOf throws on any text with a dot or outside the int range, and the
            // catch keeps result as formatted above. An integer text of ten or more characters
            // that is at most 999999999, such as "-123456789", is rewritten as "-1.234568e+08".
            // The + and - keys later treat such a text as a reset.
            try{
                Integer temp = Integer.valueOf(result);
                if (result.length() >= 10 && !result.contains(".")) {
                    if(temp <= 999999999){
                        result = String.format(Locale.US, "%e", ParseUtil.parseDouble(result));
                    }
                }else if(result.contains(".") && result.substring(0,result.indexOf(".")).length() >= 10){
                    if(!(temp > 9.99999999999E09)){
                        result = String.format(Locale.US, "%e", ParseUtil.parseDouble(result));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 限制输入的数字范围
     */
    @SuppressLint("DefaultLocale")
    private String isOverRange(String base, String add) {
        // Returns the text with add appended when the length rules allow it. result starts as the
        // unmodified base, so a refused digit leaves the text exactly as it was.
        String result = base;
        if (!isCounted) {//如果上次点击结果没有用过，才可以继续添加数字
            if (!isFirstEdit) {//如果一次没有编辑过，就直接赋值0
                // The "00" key does not match [0-9], so on a first edit it extends the current
                // text instead of replacing it.
                if (add.matches("[0-9]")) {// 如果输入的是数字，就赋值空字符串串，= 0
                    base = "";
                }
                isFirstEdit = true;
            }

            if (base.contains("e")) {//如果带有字母，就赋值0
                base = "0";
            }

            if (base.equals("0") || base.equals("00")) {//如果已经输入的是0 或者 00， 就赋值空字符串
                base = "";
            }

            if (base.contains("+") || base.contains("-") || base.contains("×") || base.contains("÷")) {//如果已经输入进行了两个数字的计算
                // num is the second operand, split the same way as in getResult: after the first
                // +, else after the last -, else after the × or ÷.
                String num = null;
                if (base.contains("+")) {
                    num = base.substring(base.indexOf("+") + 1);
                } else if (base.contains("-")) {
                    num = base.substring(base.lastIndexOf("-") + 1);
                } else if (base.contains("×")) {
                    num = base.substring(base.indexOf("×") + 1);
                } else if (base.contains("÷")) {
                    num = base.substring(base.indexOf("÷") + 1);
                }
                // Right after an operator, any digit is accepted. After that, the second operand
                // grows to at most 9 integer digits, or to two decimals once it has a dot: in
                // "5+1.2", str is ".2" (length 2), so "5" is added, while ".25" refuses more.
                if(base.substring(base.length()-1).equals("+") || base.substring(base.length()-1).equals("-") ||base.substring(base.length()-1).equals("×")||base.substring(base.length()-1).equals("÷")){
                    result += add;
                }else{
                    if (!num.contains(".")) {
                        if (num.length() < 10) {
                            result = base + add;
                        }
                    } else {
                        if (num.length() < 13) {
                            result = base;
                            String str = num.substring(num.indexOf("."), num.length());
                            if (str.length() <= 2) {
                                result += add;
                            }
                        }
                    }
                }
            } else {//如果已经输入进行了一个数字的计算
                // A single number may have at most two decimals. The digit is appended and a third
                // decimal is cut off: "3.14" plus "5" gives "3.145", str ".145" is longer than 3,
                // and the result is "3.14".
                if (base.contains(".")) { //如果已经输入了小数点
                    if (base.length() <= 13) {
                        result = base + add;
                        String str = result.substring(result.indexOf("."), result.length());
                        if (str.length() > 3) {
                            result = result.substring(0, result.indexOf(".") + 3);
                        }
                    }
                } else {
                    // Without a dot, the integer part stops at 9 digits. "00" on an emptied "0"
                    // gives "00", which is folded back to "0".
                    if (base.length() < 10) {
                        result = base + add;
                        if (result.equals("00"))
                            result = "0";
                    }
                }
            }
            isCounted = false;
        } else {
            // After a counted result, only lengths 10 and 13 block more digits; any other text
            // gets add appended without the checks above.
            if (base.length() == 10 || base.length() == 13) {// 如果结果不需要继续添加数字，就直接返回原来的base
                result = base;
            } else {
                result = base + add;
            }
            isCounted = false;
        }

        return result;
    }

    //去掉字符串末尾多余的0和.
    public static String subZeroAndDot(String s) {
        // Only texts with a dot after the first character are trimmed. The reluctant pattern
        // anchored at $ still removes the whole run of trailing zeros, and then a bare trailing
        // dot goes: "12.050000" gives "12.05", and "8.000000" gives "8." and then "8".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * Returns true when existedText holds an operator followed by a non-empty second operand,
     * which tells the + and - keys to evaluate before adding their own operator. It splits in the
     * same order as getResult, so "5+" gives false and "5+3" gives true; a lone "-5" sets no flag
     * and gives false.
     */
    private boolean judgeExpression() {
        boolean isDirectlyDeal = false;
        String num2 = null;
        getCondition();
        if (startWithOperator || noStartWithOperator || startWithSubtract) {
            if (existedText.contains("+")) {
                num2 = existedText.substring(existedText.indexOf("+") + 1);
                isDirectlyDeal = !num2.equals("");
            } else if (existedText.contains("×")) {
                num2 = existedText.substring(existedText.indexOf("×") + 1);
                isDirectlyDeal = !num2.equals("");
            } else if (existedText.contains("÷")) {
                num2 = existedText.substring(existedText.indexOf("÷") + 1);
                isDirectlyDeal = !num2.equals("");
            } else if (existedText.contains("-")) {
                num2 = existedText.substring(existedText.lastIndexOf("-") + 1);
                isDirectlyDeal = !num2.equals("");
            }
        }
        return isDirectlyDeal;
    }

    private void getCondition() {
        // startWithOperator means a leading minus with a +, × or ÷; startWithSubtract means a
        // leading minus with another minus later, as in "-5-3"; noStartWithOperator means no
        // leading minus and any operator. All three are false only for a text with no operator
        // except a leading minus, which callers treat as nothing to evaluate.
        startWithOperator = existedText.startsWith("-") && (existedText.contains("+") || existedText.contains("×") || existedText.contains("÷"));
        startWithSubtract = existedText.startsWith("-") && existedText.lastIndexOf("-") != 0;
        noStartWithOperator = !existedText.startsWith("-") && (existedText.contains("+") || existedText.contains("-") || existedText.contains("×") || existedText.contains("÷"));
    }


    public interface OnResultListener {
        void onClickResult(String result);
    }

    //显示动画
    public void show() {
        // isShow records only the requested state; the actual visibility changes inside the
        // animation listeners.
        isShow = true;
        firstLevelOpenAnimation();
    }

    //关闭选择器
    public void dismiss() {
        isShow = false;
        firstLevelCloseAnimation();
    }

    public boolean isShow() {
        return isShow;
    }

    //关闭动画
    public void firstLevelCloseAnimation() {
        // Slides mllContent along translationY from 0 to mScreenH and sets this view GONE only
        // when the animation ends, so isShow is already false before the view disappears.
        AnimatorSet set = new AnimatorSet();
        @SuppressLint("ObjectAnimatorBinding") ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(mllContent, "translationY", 0, mScreenH);
        set.playTogether(bottomAnim);
        set.setDuration(ANIMATOR_DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
            }
        });
        set.start();
    }

    //打开动画
    private void firstLevelOpenAnimation() {
        // Runs the reverse slide; the view becomes VISIBLE at the animation's start, so the
        // content can be seen as it moves into place.
        AnimatorSet set = new AnimatorSet();
        @SuppressLint("ObjectAnimatorBinding") ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(mllContent, "translationY", mScreenH, 0);
        set.playTogether(bottomAnim);
        set.setDuration(ANIMATOR_DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        set.start();
    }

    /***
     * 设置表达式中的加减按钮不可用
     */
    public void setPlusBtnAndSubtractBtnStatus() {
        // Fades plus and minus to 0.2 alpha and disables them, so onClick no longer receives those
        // keys.
        plus_btn.setAlpha((float) 0.2);
        plus_btn.setEnabled(false);
        subtract_btn.setAlpha((float) 0.2);
        subtract_btn.setEnabled(false);
    }

    /**
     * 获取底部按钮
     */
    public TextView getEqualButton() {
        return equal_btn;
    }

    /**
     * Leaves existedText empty rather than "0", so the confirm key skips its "0" shortcut and the
     * + and - keys handle the empty text through their index clamp.
     */
    public void clearInputResult() {
        existedText = "";
    }

    public RelativeLayout getDeleteButton() {
        return delete_rl;
    }
}
