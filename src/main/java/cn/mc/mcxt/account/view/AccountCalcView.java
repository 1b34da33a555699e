/*
 * A custom on-screen keypad for entering an amount, built as a RelativeLayout that inflates its
 * own layout and slides in and out from the bottom. Every button click goes through onClick, which
 * edits one shared expression string, existedText, that holds at most one binary operation such as
 * "12+3". isOverRange limits the length of digit input. Pressing an operator or the equal key
 * first folds a complete expression into a number through getCondition, judgeExpression and
 * getResult. After each click the equal key switches between a confirm label and "=", and the
 * current text goes to the registered OnResultListener, while show and dismiss run the slide
 * animations and track visibility in isShow.
 */
package cn.mc.mcxt.account.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ScreenUtils;

import java.util.Locale;

public class AccountCalcView extends RelativeLayout implements View.OnClickListener {

    /**
     * Starts as "0". Every click handler reads and rewrites this string, and it may also hold
     * "error" or a number in "%e" notation produced by getResult.
     */
    private String existedText = "0";                       //显示的数字
    /**
     * Read by isOverRange, the dot key and the plus and minus keys. When it is true, the dot key
     * restarts the text as "0." and digits are appended without the usual checks.
     */
    private boolean isCounted = false;                      //是否计算过
    /**
     * While false, the first single digit typed replaces whatever text is present. isOverRange and
     * the plus and minus keys set it to true.
     */
    private boolean isFirstEdit = false;                    //当前页面如果首先点击的是数字，那就不再是第一次编辑
    /**
     * These three flags are recomputed by getCondition from existedText and read right after that
     * call by getResult and judgeExpression.
     */
    private boolean startWithOperator = false;              //如果类似“-2+3”，如果前面一个符号是负号
    private boolean startWithSubtract = false;              //如果类似“-2-3”，如果前面一个符号是负号
    private boolean noStartWithOperator = false;            //如果类似“2+3”，如果前面一个符号不是负号
    private boolean isShow;                                 //view隐藏或者显示
    private OnResultListener mResultListener;               //计算监听
    private Context mContext;

    // 部分布局，包括数字按钮、加号、减号、小数点、等于和删除建
    private TextView                              // 0-9的文本视图控件
            num0, num1, num2, num3, num4, num5, num6, num7, num8, num9,
            plus_btn,                               // 加减等运算符按钮
            subtract_btn,
            equal_btn,
            dot_btn;
    private LinearLayout mllContent;                // 布局
    /**
     * Also used as the slide distance of both animations, so the panel moves exactly its own
     * height.
     */
    private int mScreenH;                           // 计算器布局高度（屏幕高的0.35）
    private int ANIMATOR_DURATION = 300;            // 屏幕动画持续时间
    private RelativeLayout delete_rl;               // 删除按钮布局
    private TextView ac_btn;                        // 输入“00”的按钮
    /**
     * Set at the end of every click from the new text. The equal key reads the value left by the
     * previous click to decide whether to close.
     */
    private boolean isResult = false;               //加减乘除的结果按钮（true:=，false:确认）

    /**
     * Only the two-argument constructor inflates the layout and binds click listeners. Views built
     * through this or the three-argument constructor leave the child view fields unset.
     */
    public AccountCalcView(Context context) {
        super(context);
    }

    public AccountCalcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();                     // 初始化布局
        initEvent();                    // 初始化点击事件
    }

    public String getExistedText() {
        return existedText;
    }

    /**
     * Replaces the expression directly without updating the equal key label or calling the
     * listener. The next click works on this value.
     */
    public void setExistedText(String existedText) {
        this.existedText = existedText;
    }

    
    public AccountCalcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化计算器布局
     */
    private void initView() {
        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById calls below resolve against them.
        View.inflate(mContext, R.layout.view_account_calc, this);
        // 计算器整个布局的Viewgroup
        mllContent = (LinearLayout) findViewById(R.id.rl_content);
        //布局的高取屏幕高的0.35
        mScreenH = (int) (ScreenUtils.getScreenWH(mContext)[1] * 0.35);
        // LayoutParams here resolves to the nested RelativeLayout.LayoutParams inherited from the
        // superclass, so the cast expects the content's parent to supply that kind of params.
        LayoutParams layoutParams = (LayoutParams) mllContent.getLayoutParams();
        layoutParams.height = mScreenH;
        mllContent.setLayoutParams(layoutParams);

        // 数字按钮0-9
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
        // 运算符按钮
        plus_btn = (TextView) findViewById(R.id.plus_btn);
        subtract_btn = (TextView) findViewById(R.id.subtract_btn);
        equal_btn = (TextView) findViewById(R.id.equal_btn);
        dot_btn = (TextView) findViewById(R.id.dot_btn);

        // 删除一个字符的按钮和输入“00”的按钮
        delete_rl = (RelativeLayout) findViewById(R.id.delete_rl);
        // ac_btn is bound to the id delete_btn and types "00", while the one-character delete
        // action belongs to delete_rl.
        ac_btn = (TextView) findViewById(R.id.delete_btn);
    }

    /**
     * 初始化计算器事件
     */
    private void initEvent() {
        // All sixteen controls share this view as their listener, so onClick tells them apart by
        // view id.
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
     * 返回结果的监听
     */
    public void setOnClickResultListener(OnResultListener resultListener) {
        mResultListener = resultListener;
    }

    /**
     * 监听的7个事件，加减乘除删除键=和数字
     * 在点击某一次后会将结果返回给下一次计算，然后持续计算
     */
    @Override
    public void onClick(View v) {
        // Digit and "00" keys route through isOverRange, which decides whether the text grows. For
        // example, with existedText "0" and first edit done, pressing 5 gives "5".
        if (v.getId() == R.id.num_zero) {
            existedText = isOverRange(existedText, "0");
        } else if (v.getId() == R.id.num_one) {
            existedText = isOverRange(existedText, "1");
        } else if (v.getId() == R.id.num_two) {
            existedText = isOverRange(existedText, "2");
        } else if (v.getId() == R.id.num_three) {
            existedText = isOverRange(existedText, "3");
        } else if (v.getId() == R.id.num_four) {
            existedText = isOverRange(existedText, "4");
        } else if (v.getId() == R.id.num_five) {
            existedText = isOverRange(existedText, "5");
        } else if (v.getId() == R.id.num_six) {
            existedText = isOverRange(existedText, "6");
        } else if (v.getId() == R.id.num_seven) {
            existedText = isOverRange(existedText, "7");
        } else if (v.getId() == R.id.num_eight) {
            existedText = isOverRange(existedText, "8");
        } else if (v.getId() == R.id.num_nine) {
            existedText = isOverRange(existedText, "9");
        } else if (v.getId() == R.id.delete_btn) { //输入00
            existedText = isOverRange(existedText, "00");
        } else if (v.getId() == R.id.plus_btn) { // +点击事件：先算出已有表达式，或替换/追加操作符
            // Marks editing as started, so a later digit appends to the result instead of
            // replacing it.
            isFirstEdit = true;
            // Text in "%e" notation contains "e", and pressing plus on it restarts at "0" instead
            // of appending an operator.
            if (!existedText.contains("e")) {
                // A complete expression is evaluated first, so "12+3" followed by plus becomes
                // "15+". If evaluation gave "error", no operator is appended.
                if (judgeExpression()) {//存在含持续计算
                    existedText = getResult();
                    if (!existedText.equals("error")) {
                        existedText = existedText + "+";
                    }
                } else {
                    if (isCounted) {//不存在,判断是否已经加减计算,如已加减，去除正负号，否则在最后面加+
                        isCounted = false;
                    }

                    // Clamping to 0 keeps substring valid when the text is empty, in which case
                    // oper becomes "".
                    int length = existedText.length() - 1;
                    if (length < 0) {
                        length = 0;
                    }
                    String oper = existedText.substring(length);
                    // A trailing minus is swapped for plus in place, so "12-" becomes "12+". A
                    // trailing plus is left alone, so repeated presses add nothing.
                    if (oper.equals("-")) {
                        existedText = existedText.substring(0, length) + "+";
                    } else if (oper.equals("×")) {
                        // replace swaps every × in the text for +, so "4×" becomes "4+".
                        existedText = existedText.replace("×", "+");
                    } else if (oper.equals("÷")) {
                        existedText = existedText.replace("÷", "+");
                    } else if (!oper.equals("+")) {
                        existedText = existedText + "+";
                    }
                }
            } else {
                existedText = "0";
            }
        } else if (v.getId() == R.id.subtract_btn) { // 改+最前面加-，+后面减，最后一位加-
            isFirstEdit = true;
            if (!existedText.contains("e")) {
                if (judgeExpression()) {
                    existedText = getResult();
                    if (!existedText.equals("error")) {
                        existedText = existedText + "-";
                    }
                } else {
                    if (isCounted) {
                        isCounted = false;
                    }

                    int length = existedText.length() - 1;
                    if (length < 0) {
                        length = 0;
                    }
                    String oper = existedText.substring(length);
                    // For example, "12+" becomes "12-". With a leading sign, "-3+" becomes "-3-",
                    // which getCondition later treats as startWithSubtract.
                    if (oper.equals("+")) { // 如果最后一位是+改减
                        existedText = existedText.replace("+", "-");
                    } else if (oper.equals("×")) {//如果最后一位是乘改减
                        existedText = existedText.replace("×", "-");
                    } else if (oper.equals("÷")) {//如果最后一位是除改减
                        existedText = existedText.replace("÷", "-");
                    } else if (!oper.equals("-")) {//如果最后一位是其他的，最后面加-
                        existedText = existedText + "-";
                    }
                }
            } else {
                existedText = "0";
            }
        } else if (v.getId() == R.id.equal_btn) {
            // Guards the sum against passing 9.9999999999E08. For "600000000+500000000" the sum
            // 1.1E9 is too large, so the click returns early and the text, label and listener are
            // left untouched.
            if (existedText.contains("+")) {
                String a1 = existedText.substring(0, existedText.indexOf("+"));
                String a2 = existedText.substring(existedText.indexOf("+") + 1);
                if (!a2.equals("")) {
                    double value = ParseUtil.parseDouble(a1) + ParseUtil.parseDouble(a2);
                    if (value > 9.9999999999E08) {
                        return;
                    }
                }
            }
            // getResult returns the text unchanged when it holds no complete expression, so "12"
            // stays "12".
            existedText = getResult();
            isCounted = false;
            // isResult still reflects the label set by the previous click. Under the confirm label
            // the panel closes; under "=" it stays open to show the result.
            if (!isResult) {//确认状态下关闭计算器
                dismiss();
            }
        } else if (v.getId() == R.id.dot_btn) { //判断几种情况 当前正负，当前几个点，是否计算过
            if (!isCounted) {//没有计算过
                if (!(existedText.contains("+") || existedText.contains("-") || existedText.contains("×") || existedText.contains("÷"))) { //如果不含加减或者乘除
                    if (existedText.contains(".")) {// 数字当中已经含有小数点不做处理
                        return;
                    }
                    existedText = existedText + ".";
                } else {//含有加减乘除
                    String a1 = null;
                    String a2 = null;
                    // Splits at the operator. Minus uses lastIndexOf, so a leading sign in "-3-2"
                    // stays in a1 and a2 is "2".
                    if (existedText.contains("+")) {
                        a1 = existedText.substring(0, existedText.indexOf("+"));
                        a2 = existedText.substring(existedText.indexOf("+") + 1);
                    } else if (existedText.contains("-")) {
                        a1 = existedText.substring(0, existedText.lastIndexOf("-"));
                        a2 = existedText.substring(existedText.lastIndexOf("-") + 1);
                    } else if (existedText.contains("×")) {
                        a1 = existedText.substring(0, existedText.indexOf("×"));
                        a2 = existedText.substring(existedText.indexOf("×") + 1);
                    } else if (existedText.contains("÷")) {
                        a1 = existedText.substring(0, existedText.indexOf("÷"));
                        a2 = existedText.substring(existedText.indexOf("÷") + 1);
                    }
                    Log.d("Anonymous param1", a1);
                    Log.d("Anonymous param2", a2);
                    if (a2.contains(".")) {// 第二个数已经含有小数点不做处理
                        return;
                    }
                    // A dot right after an operator gets a leading zero, so "12+" becomes "12+0.".
                    if (a2.equals("")) {
                        existedText = existedText + "0.";
                    } else {
                        existedText = existedText + ".";
                    }
                }
                isCounted = false;
            } else {
                existedText = "0.";
                isCounted = false;
            }
        } else if (v.getId() == R.id.delete_rl) {
            // "error" from a division by zero is cleared whole rather than one character at a
            // time.
            if (existedText.equals("error")) {
                existedText = "0";
            } else {
                if (existedText.length() > 0) {
                    // Deleting the last character leaves an empty string rather than "0", and the
                    // next digit then starts a new number.
                    if (existedText.length() == 1) {
                        existedText = "";
                        isCounted = false;
                    } else {
                        existedText = existedText.substring(0, existedText.length() - 1);
                    }
                }
            }
        }
        // Any + or - in the text, including the leading sign of "-5", makes the key show "=" at
        // 30sp. Otherwise it shows the confirm label at 15sp.
        if (!existedText.contains("+") && !existedText.contains("-")) {
            isResult = false;
            equal_btn.setText("确认");
            equal_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            isResult = true;
            equal_btn.setText("=");
            equal_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }

        if (mResultListener != null) {//返回结果，单个数时保留2位小数
            if (existedText.contains(".")) {
                // Truncation is skipped when + or - appears after position 0, so only a lone
                // number, possibly negative, is cut.
                if (!(existedText.lastIndexOf("+") > 0 || existedText.lastIndexOf("-") > 0)) {//如果最后面的含有+和-，就不做处理
                    // For "3.14159" the dot index is 1 and the tail ".14159" has length 6, so
                    // existedText becomes "3.14". This rewrites the stored text, not just the
                    // reported value.
                    int index = existedText.indexOf(".");// 小数点保留两位
                    int length = existedText.substring(index, existedText.length()).length();
                    if (length > 2) {//超过两位
                        existedText = existedText.substring(0, index + 3);
                    }
                }
            }
            // The listener receives the text as it stands, which can still be a partial expression
            // like "12+" or "error".
            mResultListener.onClickResult(existedText);
        }
    }

    /**
     * Returns the new text after typing digit ("0" to "9" or "00"), keeping operands to about nine
     * integer characters and two decimals. It also updates isFirstEdit and isCounted.
     */
    private String isOverRange(String existedTextCopy, String digit) {
        if (!isCounted) {
            if (!isFirstEdit) {
                // "00" does not match a single digit, so it never clears the text on the first
                // edit.
                if (digit.matches("[0-9]")) {// 数字
                    existedTextCopy = "";
                }
                isFirstEdit = true;
            }

            if (existedTextCopy.contains("e")) {
                existedTextCopy = "0";
            }

            // Dropping a lone zero lets the typed digit replace it, so "0" followed by 7 yields
            // "7" instead of "07".
            if (existedTextCopy.equals("0") || existedTextCopy.equals("00")) {
                existedTextCopy = "";
            }
            //如果含有+-×÷

            if (existedTextCopy.contains("+") || existedTextCopy.contains("-") || existedTextCopy.contains("×")
                    || existedTextCopy.contains("÷")) {
                // a is the second operand: the text after the first +, or after the last minus, so
                // a negative first operand such as "-3-" yields "".
                String a = null;
                if (existedTextCopy.contains("+")) {
                    a = existedTextCopy.substring(existedTextCopy.indexOf("+") + 1);
                } else if (existedTextCopy.contains("-")) {
                    a = existedTextCopy.substring(existedTextCopy.lastIndexOf("-") + 1);
                } else if (existedTextCopy.contains("×")) {
                    a = existedTextCopy.substring(existedTextCopy.indexOf("×") + 1);
                } else if (existedTextCopy.contains("÷")) {
                    a = existedTextCopy.substring(existedTextCopy.indexOf("÷") + 1);
                }
                //如果最后一个符号是+-×÷
                if (existedTextCopy.substring(existedTextCopy.length() - 1).equals("+")
                        || existedTextCopy.substring(existedTextCopy.length() - 1).equals("-")
                        || existedTextCopy.substring(existedTextCopy.length() - 1).equals("×")
                        || existedTextCopy.substring(existedTextCopy.length() - 1).equals("÷")) {
                    // Right after an operator the digit is appended without checks, which starts
                    // the second operand.
                    existedTextCopy = existedTextCopy + digit;
                } else { //最后一个符号不是+-×÷，并且+-后面的字符含有.
                    // For a = "3.25" the tail ".25" has length 3, which is more than 2, so digit
                    // becomes "" and nothing is added. Nothing is added either once a.length()
                    // reaches 12.
                    if (a.contains(".")) {
                        if (a.length() < 12) {
                            int length = a.substring(a.indexOf("."), a.length()).length();
                            if (length > 2) {
                                digit = "";
                            }
                            existedTextCopy = existedTextCopy + digit;
                        }
                    }else {
                        // An integer second operand grows only while it is under 9 characters.
                        // "00" on an 8-character operand still appends both zeros.
                        if (a.length() < 9) {
                            existedTextCopy = existedTextCopy + digit;
                        }
                    }
                }

            }else {
                // The first operand is appended and its decimals cut back to two. "1.23" plus 4
                // gives "1.234", whose tail length 4 exceeds 3, so the result is "1.23" again.
                if (existedTextCopy.contains(".")) {
                    if (existedTextCopy.length() <= 12) {
                        existedTextCopy = existedTextCopy + digit;
                        int length = existedTextCopy.substring(existedTextCopy.indexOf("."), existedTextCopy.length())
                                .length();
                        if (length > 3) {
                            existedTextCopy = existedTextCopy.substring(0, existedTextCopy.indexOf(".") + 3);
                        }
                    }
                } else {//整数
                    // For example, "" plus "00" yields "00", which is reduced to "0".
                    if (existedTextCopy.length() < 9) {
                        existedTextCopy = existedTextCopy + digit;
                        if (existedTextCopy.equals("00")) {
                            existedTextCopy = "0";
                        }
                    }
                }
            }
            isCounted = false;
        } else {
            // Once counted, digits append without checks except at lengths 9 and 12, where the
            // text is left as is.
            if (existedTextCopy.length() == 9 || existedTextCopy.length() == 12) {
            } else {
                existedTextCopy = existedTextCopy + digit;
            }
            isCounted = false;
        }
        return existedTextCopy;
    }

    /**
     * 计算当前表达式的结果
     */
    private String getResult() {
        // Evaluates the one binary operation in existedText, or returns existedText itself when
        // getCondition finds no operator. For "-3+2" the parts "-3" and "2" give "-1.000000" from
        // %f, which becomes "-1" after subZeroAndDot.
        getCondition();
        if (startWithOperator || noStartWithOperator || startWithSubtract) {
            String result = null;
            // Operators are tried in the order +, ×, ÷, -. Only minus uses lastIndexOf, so a
            // leading sign stays with the first operand and "-8-2" computes -8 minus 2.
            if (existedText.contains("+")) {
                String a1 = existedText.substring(0, existedText.indexOf("+"));
                String a2 = existedText.substring(existedText.indexOf("+") + 1);
                // An operator without a second operand returns the text unchanged, so "5+" stays
                // "5+".
                if (a2.equals("")) {
                    result = existedText;
                } else {
                    // Locale.US keeps "." as the decimal separator, so subZeroAndDot and later
                    // parsing find it.
                    result = subZeroAndDot(String.format(Locale.US, "%f", ParseUtil.parseDouble(a1) + ParseUtil.parseDouble(a2)));
                }
            } else if (existedText.contains("×")) {
                String a1 = existedText.substring(0, existedText.indexOf("×"));
                String a2 = existedText.substring(existedText.indexOf("×") + 1);
                if (a2.equals("")) {
                    result = existedText;
                } else {
                    result = subZeroAndDot(String.format(Locale.US, "%f", ParseUtil.parseDouble(a1) * ParseUtil.parseDouble(a2)));
                }
            } else if (existedText.contains("÷")) {
                String a1 = existedText.substring(0, existedText.indexOf("÷"));
                String a2 = existedText.substring(existedText.indexOf("÷") + 1);
                // Only a divisor text of exactly "0" yields "error". The delete key in onClick
                // later resets that to "0".
                if (a2.equals("0")) {
                    result = "error";
                } else {
                    if (a2.equals("")) {
                        result = existedText;
                    } else {
                        result = subZeroAndDot(String.format(Locale.US, "%f", ParseUtil.parseDouble(a1) / ParseUtil.parseDouble(a2)));
                    }
                }
            } else if (existedText.contains("-")) {
                String a1 = existedText.substring(0, existedText.lastIndexOf("-"));
                String a2 = existedText.substring(existedText.lastIndexOf("-") + 1);
                if (a2.equals("")) {
                    result = existedText;
                } else {
                    result = subZeroAndDot(String.format(Locale.US, "%f", ParseUtil.parseDouble(a1) - ParseUtil.parseDouble(a2)));
                }
            }

            // Integer.valueOf succeeds only for an integer text within int range. "error", a
            // decimal or a larger number throws, the exception is printed, and result is returned
            // as formatted.
            try {
                Integer i = Integer.valueOf(result);
                // "-123456789" has length 10 and parses to a value no greater than 999999999, so
                // it becomes "-1.234568e+08". That "e" makes later clicks restart from "0".
                if (result.length() >= 10 && !result.contains(".")) {
                    if (i <= 999999999) {//用科学计数法表示
                        result = String.format(Locale.US, "%e", ParseUtil.parseDouble(result));
                    }
                } else {
                    if (result.contains(".")) {
                        String a2 = result.substring(0, result.indexOf("."));
                        if (a2.length() >= 10) {
                            if (!(i > 9.9999999999E08)) {
                                result = String.format(Locale.US, "%e", ParseUtil.parseDouble(result));
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }
        return existedText;
    }

    /**
     * 去掉小数后面多余的0
     *
     * @param s 数值
     * @return 处理后的字符串
     */
    public static String subZeroAndDot(String s) {
        // indexOf > 0 requires a dot past the first character, so whole numbers like "105" keep
        // their zeros. "15.000000" loses its trailing zeros and then its dot, becoming "15".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");// 去掉多余的0
            s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return s;
    }


    /**
     * Returns true only when existedText holds an operator followed by a non-empty second operand,
     * such as "12+3" but not "12+" or "-5". The plus and minus keys use it to decide whether to
     * evaluate first.
     */
    private boolean judgeExpression() {
        getCondition();
        if (startWithOperator || noStartWithOperator || startWithSubtract) {
            if (existedText.contains("+")) {
                String a2 = existedText.substring(existedText.indexOf("+") + 1);
                return !a2.equals("");
            }
            if (existedText.contains("×")) {
                String a2 = existedText.substring(existedText.indexOf("×") + 1);
                return !a2.equals("");
            }
            if (existedText.contains("÷")) {
                String a2 = existedText.substring(existedText.indexOf("÷") + 1);
                return !a2.equals("");
            }
            if (existedText.contains("-")) {
                String a2 = existedText.substring(existedText.lastIndexOf("-") + 1);
                return !a2.equals("");
            }
        }
        return false;
    }

    /**
     * A leading minus counts as a sign, not an operator. So "-5" sets none of the flags, "-5+2"
     * sets startWithOperator, and "-5-2" sets startWithSubtract.
     */
    private void getCondition() {
        startWithOperator = existedText.startsWith("-")
                && (existedText.contains("+") || existedText.contains("×") || existedText.contains("÷"));
        startWithSubtract = existedText.startsWith("-") && existedText.lastIndexOf("-") != 0;
        noStartWithOperator = !existedText.startsWith("-")
                && (existedText.contains("+") || existedText.contains("-") || existedText.contains("×") || existedText.contains("÷"));
    }

    /**
     * 计算结果监听接口
     */
    public interface OnResultListener {
        /**
         * Called after every click with existedText, after the decimal truncation step.
         */
        void onClickResult(String result);
    }

    // -------------------计算器显示和隐藏--------------------------------------------------

    /**
     * 计算器显示
     */
    public void show() {
        // isShow flips at once, before the 300 ms animation finishes.
        isShow = true;
        firstLevelOpenAnimation();
    }

    /**
     * 计算器消失
     */
    public void dismiss() {
        isShow = false;
        firstLevelCloseAnimation();
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * 第一层关闭动画 布局的Y方向移动
     */
    public void firstLevelCloseAnimation() {
        // Slides the content down by its own height, then sets the whole view to GONE when the
        // animation ends. translationY moves only mllContent.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mllContent, "translationY", 0, mScreenH);
        animatorSet.playTogether(translationY);
        animatorSet.setDuration(ANIMATOR_DURATION);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animatorSet.start();
    }

    /**
     * 第一层级 打开动作
     */
    private void firstLevelOpenAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Visibility becomes VISIBLE when the animation starts, so the content is seen sliding up
        // from mScreenH to 0.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mllContent, "translationY", mScreenH, 0);
        animatorSet.playTogether(translationY);
        animatorSet.setDuration(ANIMATOR_DURATION);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(VISIBLE);
            }
        });
        animatorSet.start();
    }
}
