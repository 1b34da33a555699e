/*
 * A calculator keypad view that builds a short arithmetic expression (one number, an operator, a
 * second number, with an optional leading minus) as text in existedText and reports it after each
 * key press. Every key click goes through onClick, which sends digits to isOverRange for length
 * and decimal limits, and handles operators, dot, backspace and the equal key itself. getCondition
 * classifies the text, judgeExpression checks that a second operand exists, and getResult
 * evaluates it into new text. The equal key works in two stages: one press evaluates and relabels
 * the key, and the next press calls dismiss. show and dismiss slide the content panel in and out.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.utils.ParseUtil;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Registered as the click listener for all its own keys. Apart from setExistedText and
 * clearInputResult, onClick is the only path that rewrites existedText.
 */
public class AccountCalculaView extends RelativeLayout implements View.OnClickListener {

  private TextView num0, num1, num2, num3, num4, num5, num6, num7, num8, num9;
  private TextView plus_btn, subtract_btn, equal_btn,dot_btn;
  private TextView ac_btn;
  private RelativeLayout delete_rl;
  private LinearLayout mllContent;
  /**
   * Vertical offset for the show and hide slide. Nothing in this class assigns it, so it stays at
   * the int default unless set from elsewhere.
   */
  private int mScreenH;
  private boolean isShow;

  public String getExistedText() {
    return existedText;
  }

  public void setExistedText(String existedText) {
    this.existedText = existedText;
  }

  /**
   * Expression text that the keys edit. It starts at "0" so that the first digit replaces it, and
   * it can also hold "error" or a %e-formatted result from getResult.
   */
  private String existedText = "0";
  private boolean isCounted = false;
  /**
   * Stays false until the first digit or operator key. While it is false, a single-digit key
   * clears the text first, so "0" then "7" gives "7" rather than "07".
   */
  private boolean isFirstEdit = false;
  /**
   * These three flags are written only by getCondition and read by judgeExpression and getResult
   * to decide whether the text is an expression or a plain number.
   */
  private boolean startWithOperator = false;
  private boolean startWithSubtract = false;
  private boolean noStartWithOperator = false;
  /**
   * With a duration of 0, both slide animations finish at once, so the visibility changes in their
   * listeners take effect immediately.
   */
  private int ANIMATOR_DURATION = 0;
  private OnDisMissListener onDisMissListener;
  private AccountCalcView.OnResultListener mResultListener;
  private EditText editTextView;

  /**
   * Only this constructor stores mContext and builds and wires the keypad. The one- and
   * three-argument constructors call super only.
   */
  public AccountCalculaView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    initView();
    initEvent();
  }

  public AccountCalculaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public AccountCalculaView(Context context) {
    super(context);
  }

  private void initView() {
    View.inflate(mContext, R.layout.account_calcula_view, this);
    mllContent = (LinearLayout) findViewById(R.id.rl_content);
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
    // Both the backspace container and the key with id delete_btn are wired here. They reach
    // different branches of onClick.
    delete_rl.setOnClickListener(this);
    ac_btn.setOnClickListener(this);
  }

  public void setOnClickDisMissListener(OnDisMissListener dsMissListener) {
    this.onDisMissListener = dsMissListener;
  }

  public void setOnClickResultListener(AccountCalcView.OnResultListener resultListener) {
    this.mResultListener = resultListener;
  }

  private int mType = 2;
  private Context mContext;

  /**
   * 类型为 2 时确认按钮使用橙色背景，其余为绿色背景
   */
  public void setType(int type) {
    mType = type;
    if (mType == 2) {
      equal_btn.setBackgroundResource(R.drawable.bg_sure_ff8000);
    } else {
      equal_btn.setBackgroundResource(R.drawable.bg_sure_48b57c);
    }
  }

  @Override public void onClick(View v) {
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
    } else if (v.getId() == R.id.delete_btn) {// AC
      // The key with id delete_btn does not delete anything. It feeds "00" into the digit rules,
      // and isOverRange turns that into one or two zeros depending on the position.
      existedText = isOverRange(existedText, "00");
    } else if (v.getId() == R.id.plus_btn) {
      isFirstEdit = true;
      // "e" matches both %e results from getResult and the text "error". An operator pressed on
      // either one resets the text to "0" instead of extending it.
      if (existedText.contains("e")) {
        existedText = "0";
      } else {
        // When the text already has a complete second operand, it is evaluated first and the new
        // operator is appended to the result. So "3+4" followed by + gives "7+".
        if (judgeExpression()) {
          existedText = getResult();
          if (!existedText.equals("error")) {
            existedText = existedText + "+";
          }
        } else {
          if (isCounted) {
            isCounted = false;
          }
          // The guard keeps substring valid on empty text. An empty text simply gets "+".
          int len = existedText.length() - 1;
          if (len < 0) {
            len = 0;
          }
          // A trailing operator is swapped rather than doubled: "12-" becomes "12+", "12" becomes
          // "12+", and "12+" is left unchanged.
          if (existedText.substring(len).equals("-")) {
            existedText = existedText.substring(0, len) + "+";
          } else if (existedText.substring(len).equals("×")) {
            existedText = existedText.replace("×", "+");
          } else if (existedText.substring(len).equals("÷")) {
            existedText = existedText.replace("÷", "+");
          } else if (!existedText.substring(len).equals("+")) {
            existedText = existedText + "+";
          }
        }
      }
    } else if (v.getId() == R.id.subtract_btn) {
      isFirstEdit = true;
      if (existedText.contains("e")) {
        existedText = "0";
      } else {
        if (judgeExpression()) {
          existedText = getResult();
          if (!existedText.equals("error")) {
            existedText = existedText + "-";
          }
        } else {
          if (isCounted) {
            isCounted = false;
          }
          int len = existedText.length() - 1;
          if (len < 0) {
            len = 0;
          }
          if (existedText.substring(len).equals("+")) {
            existedText = existedText.replace("+", "-");
          } else if (existedText.substring(len).equals("×")) {
            existedText = existedText.replace("×", "-");
          } else if (existedText.substring(len).equals("÷")) {
            existedText = existedText.replace("÷", "-");
          } else if (!existedText.substring(len).equals("-")) {
            existedText = existedText + "-";
          }
        }
      }
    } else if (v.getId() == R.id.equal_btn) {
      // 按钮点击：初始0，直接隐藏自己，不触发监听结果
      if(existedText.equals("0")) {
        dismiss();
        return;
      }
      // 加法结果超出上限时不做处理
      if (existedText.contains("+")) {
        String pointNum1 = (String) existedText.subSequence(0, existedText.indexOf("+"));
        String pointNum2 = (String) existedText.subSequence(existedText.indexOf("+") + 1, existedText.length());

        // If the two addends sum to more than 9.99999999999E09, the press is ignored and the text
        // is left as it is. For example, "9999999999+1" sums to 1.0E10, so nothing changes.
        if (!pointNum2.equals("") && ((ParseUtil.parseDouble(pointNum1) + ParseUtil.parseDouble(pointNum2)) > 9.99999999999E09)) {
          return;
        }
      }
      if (existedText.length() >= 2) {
        String lastString = existedText.substring(existedText.length() - 1, existedText.length());
        // A dangling + or - is dropped instead of being evaluated: "12+" becomes "12". A zero left
        // behind is shown as "0.00".
        if (lastString.equals("+") || lastString.equals("-")) {
          existedText = existedText.substring(0, existedText.length() - 1);
          if (existedText.equals("0") || existedText.equals("00")) {
            existedText = "0.00";
          }
        } else {
          existedText = getResult();
          isCounted = false;
          if (!isResult) {
            // This is the first stage of the equal key. After an evaluation, an "=" label changes
            // to the confirm label at 18sp. If the key already shows the confirm label, the same
            // press hides the keypad.
            if (equal_btn.getText().toString().equals("=")) {
              equal_btn.setText("确定");
              equal_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
              dismiss();
            }
          }
        }
      } else {
        existedText = getResult();
        isCounted = false;
        if (!isResult) {
          if (equal_btn.getText().toString().equals("=")) {
            equal_btn.setText("确定");
            equal_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
          } else {
            dismiss();
          }
        }
      }
    }else if(v.getId() == R.id.dot_btn){
      // 小数点
      if (isCounted) {
        // 如果已经有结果，直接设置 0.
        existedText = "0.";
        isCounted = false;
      } else if(existedText.contains("+") || existedText.contains("-") || existedText.contains("×") || existedText.contains("÷")) {
        // 如果运算符，据运算符对数据进行判断
        String number1 = null;
        String number2 = null;
        if(existedText.contains("+")) {
          number1 = (String) existedText.subSequence(0, existedText.indexOf("+"));
          number2 = (String) existedText.subSequence(existedText.indexOf("+")+1, existedText.length());
        }else if(existedText.contains("-")){
          // lastIndexOf keeps a leading minus with the first operand, so "-3-1" splits into "-3"
          // and "1".
          number1 = (String) existedText.subSequence(0, existedText.lastIndexOf("-"));
          number2 = (String) existedText.subSequence(existedText.lastIndexOf("-")+1, existedText.length());
        }else if(existedText.contains("×")) {
          number1 = (String) existedText.subSequence(0, existedText.indexOf("×"));
          number2 = (String) existedText.subSequence(existedText.indexOf("×")+1, existedText.length());
        }else if(existedText.contains("÷")) {
          number1 = (String) existedText.subSequence(0, existedText.indexOf("÷"));
          number2 = (String) existedText.subSequence(existedText.indexOf("÷")+1, existedText.length());
        }
        Log.d("Anonymous param1", number1);
        Log.d("Anonymous param2",number2);
        // 当 number2 已有小数点，就不能再添加
        if(number2.contains(".")) {
          return;
        } else if(number2.equals("")) {
          existedText = existedText + "0.";
        } else {
          existedText = existedText + ".";
        }
        isCounted = false;
        existedText.length();
      } else if(editTextView != null  &&  (editTextView.getText().toString().contains("."))){
        // 输入框中已有小数点
        return;
      } else if (existedText.contains(".")) {
        existedText.length();
        return;
      } else {
        existedText = existedText + ".";
        existedText.length();
      }
    }else if(v.getId() == R.id.delete_rl){
      // 退格删除
      if(existedText.equals("error")) {
        existedText = "0";
      }else if (existedText.length() > 0) {
        if(existedText.length() == 1) {
          existedText = "";
          isCounted = false;
        } else {
          existedText = existedText.substring(0, existedText.length() - 1);
        }
      }
    }

    // The equal key's label follows the text. It shows "=" at 30sp when + or - is the
    // second-to-last character, as in "12+3". With an operator elsewhere it keeps its current
    // label, and with no + or - it shows the confirm label.
    if (existedText.contains("+") || existedText.contains("-")) {
      isResult = false;
      if(existedText.length() >= 2) {
        String tT = existedText.substring(existedText.length() - 2, existedText.length() - 1);
        if(tT.equals("+")||tT.equals("-")){
          equal_btn.setText("=");
          equal_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }else {
          if (equal_btn.getText().toString().equals("=")) {
            equal_btn.setText("=");
            equal_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
          } else {
            equal_btn.setText("确定");
            equal_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
          }
        }
      }else {
        equal_btn.setText("确定");
        equal_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
      }
    } else {
      isResult = false;

      equal_btn.setText("确定");
      equal_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }
    if(mResultListener!= null){
      if(existedText.contains(".")){
        // lastIndexOf > 0 means an operator appears after the first character. Only a plain
        // number, or a number with just a leading minus, is cut to two decimals: "-1.239" becomes
        // "-1.23".
        if (existedText.lastIndexOf("+") > 0 || existedText.lastIndexOf("-") > 0) {

        } else {
          int index = existedText.indexOf(".");
          if (existedText.length() - index >= 3) {
            // The truncation is written back into existedText, not only into the listener's copy.
            // It happens only when a result listener is set.
            existedText = existedText.substring(0, index+3);
          }
        }
      }
      // The listener receives the text after every key press, including partial expressions such
      // as "12+".
      mResultListener.onClickResult(existedText);
    }

  }

  /**
   * 根据记录的状态获取计算结果
   */
  private String getResult() {

    getCondition();
    String result1 = null;
    String number1 = null;
    String number2 = null;
    // Operators are checked in the order +, ×, ÷, -. The minus is checked last and split at its
    // last occurrence, so "-3+2" splits at the + and "-3-2" splits at the second minus.
    if (startWithOperator || noStartWithOperator || startWithSubtract) {
      if(existedText.contains("+")) {
        number1 = (String) existedText.subSequence(0, existedText.indexOf("+"));
        number2 = (String) existedText.subSequence(existedText.indexOf("+") + 1, existedText.length());
        if(number2.equals("")){
          result1 = existedText;
        }else {
          // %f with Locale.US always gives six decimals with a "." separator, and subZeroAndDot
          // trims them. For example, "1.5+2" gives "3.500000", which becomes "3.5".
          String number = String.format(Locale.US, "%f",(ParseUtil.parseDouble(number1) + ParseUtil.parseDouble(number2)));
          result1 = subZeroAndDot(number);
        }
      } else if(existedText.contains("×")) {
        number1 = (String) existedText.subSequence(0, existedText.indexOf("×"));
        number2 = (String) existedText.subSequence(existedText.indexOf("×") + 1, existedText.length());
        if(number2.equals("")){
          result1 = existedText;
        }else {
          String number = String.format(Locale.US, "%f",(ParseUtil.parseDouble(number1) * ParseUtil.parseDouble(number2)));
          result1 = subZeroAndDot(number);
        }
      } else if(existedText.contains("÷")) {
        number1 = (String) existedText.subSequence(0, existedText.indexOf("÷"));
        number2 = (String) existedText.subSequence(existedText.indexOf("÷") + 1, existedText.length());
        // The divisor is compared as text, so only a second operand of exactly "0" yields "error".
        if(number2.equals("0")){
          result1="error";
        }else {
          if(number2.equals("")){
            result1 = existedText;
          }else {
            String number = String.format(Locale.US, "%f",(ParseUtil.parseDouble(number1) / ParseUtil.parseDouble(number2)));
            result1 = subZeroAndDot(number);
          }
        }
      } else if (existedText.contains("-")) {
        number1 = (String) existedText.subSequence(0, existedText.lastIndexOf("-"));
        number2 = (String) existedText.subSequence(existedText.lastIndexOf("-") + 1, existedText.length());
        if(number2.equals("")){
          result1 = existedText;
        }else {
          // new BigDecimal(double) takes the double's binary value, and setScale(2, HALF_UP)
          // rounds it to two places. For example, "5.1-2" gives 3.10, which becomes "3.1", and
          // "-3-2" gives "-5".
          BigDecimal resultBigDecimal1 = new BigDecimal(ParseUtil.parseDouble(number1));
          BigDecimal resultBigDecimal2 = new BigDecimal(ParseUtil.parseDouble(number2));
          BigDecimal resultBigDecimal = resultBigDecimal1.subtract(resultBigDecimal2);
          BigDecimal newResultBigDecimal = resultBigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP);
          result1 = subZeroAndDot(newResultBigDecimal.toString());
        }
      }

      try {
        // Integer.valueOf throws for any text that is not a plain int, such as a decimal, "error"
        // or a value beyond int range. The catch then leaves result1 as computed. A 10-character
        // int like "-123456789" is reformatted with %e to "-1.234568e+08".
        int newr1 = Integer.valueOf(result1);
        if (result1.length() >= 10 && !result1.contains(".")) {
          if(newr1<=999999999){
            result1 = String.format(Locale.US, "%e",ParseUtil.parseDouble(result1));
          }
        }else if (result1.contains(".")) {
          int index = result1.indexOf(".");
          if (result1.substring(0, index).length()>=10) {
            if(!(newr1>9.99999999999E09)){
              result1 = String.format(Locale.US, "%e",ParseUtil.parseDouble(result1));
            }
          }
        }
      } catch (Exception e) {
          e.printStackTrace();
      }
    } else {
      // A plain number, or one with only a leading minus, has no operator to apply and is returned
      // unchanged.
      result1 = existedText;
    }

    return result1;
  }

  /**
   * 在输入下一个数字时是否超过9位，如果超过，则不添加
   *
   * @param existedText
   * @param number
   */
  private String isOverRange(String existedText, String number) {
    // Every branch below assigns result, so the "0" default is never returned as is.
    String result = "0";
    String number1 = null;
    String number2 = null;
    if (isCounted) {
      if (existedText.length() == 9 || existedText.length() == 12) {
        result = existedText;
      } else {
        result = existedText + number;
      }

      isCounted = false;
    } else {
      if (!isFirstEdit) {
        if(number.matches("[0-9]")){
          existedText = "";
        }
        isFirstEdit = true;
      }
      // Text holding "e" (a %e result or "error") is discarded, so the next digit starts a new
      // number.
      if(existedText.contains("e")) {
        existedText = "0";
      }
      // 设置输入框只能以固定格式(0.00)输入
      if(editTextView!= null) {
        String moneyStrFormat = editTextView.getText().toString(); // 输入框当前内容
        if(moneyStrFormat.equals("0") || moneyStrFormat.equals("00")) {
          existedText = "";
        }
      } else{
        if(existedText.equals("0") || existedText.equals("00")) {
          existedText = "";
        }
      }
      if (existedText.contains("+") || existedText.contains("-") || existedText.contains("×") || existedText.contains("÷")) {
        if(existedText.contains("+")) {
          number2 = (String) existedText.subSequence(existedText.indexOf("+") + 1, existedText.length());
        }else if(existedText.contains("-")){
          number2 = (String) existedText.subSequence(existedText.lastIndexOf("-") + 1, existedText.length());
        }else if(existedText.contains("×")) {
          number2 = (String) existedText.subSequence(existedText.indexOf("×") + 1, existedText.length());
        }else if(existedText.contains("÷")) {
          number2 = (String) existedText.subSequence(existedText.indexOf("÷") + 1, existedText.length());
        }
        // A digit right after an operator starts the second operand. Here "00" counts as a single
        // "0", so "5+" with "00" gives "5+0".
        if(existedText.substring(existedText.length() - 1).equals("+")||existedText.substring(existedText.length() - 1).equals("-")||existedText.substring(existedText.length() - 1).equals("×")||existedText.substring(existedText.length() - 1).equals("÷")){
          if(number.equals("00")){
            existedText = existedText + "0";
          }else {
            existedText = existedText + number;
          }
          result = existedText;
        } else {
          if(number2.contains(".")){
            if(number2.length()>12){
              result = existedText;
            }else {
              // 如果超过一位小数，不能输入数字
              if(((String) number2.subSequence(number2.indexOf("."), number2.length())).length()> 2) {
                number = "";
              } else{
                // 当为两位数时，且输入00,只能输入一个
                if(number.equals("00")) {
                  number = "0";
                }
              }
              existedText = existedText + number;
              result = existedText;
            }
          }else {
            // The second operand is limited to 10 integer digits. A lone "0" is replaced by the
            // next nonzero digit, so "5+0" with "3" gives "5+3", while "0" or "00" leaves it as it
            // is.
            if (number2.length() < 10) {
              if(!number2.equals("0")){
                existedText = existedText + number;
                result = existedText;
              }else {
                if(number.equals("0") || number.equals("00")) {
                  result = existedText;
                } else {
                  existedText = existedText.substring(0, existedText.length()-1) + number;
                  result = existedText;
                }
              }
            } else {
              result = existedText;
            }
          }

        }
      } else if (existedText.contains(".")) {
        // 小数部分最多保留两位
        if (existedText.length() <= 12) {
          existedText = existedText + number;
          result = existedText;
          if(((String) result.subSequence(result.indexOf("."), result.length())).length()>3) {
            result =  result.substring(0, result.indexOf(".") + 3);
          }
        } else {
          result = existedText;
        }
      } else {
        if (existedText.length() < 10) {
          // Plain numbers stop at 10 digits. At 9 digits, "00" adds a single zero, so "123456789"
          // becomes "1234567890".
          if(existedText.length() == 9 && number.equals("00")) {
            existedText = existedText + "0";
          }else {
            existedText = existedText + number;
          }
          result = existedText;


          String tStr = result;
          // A result of "00" arises only from "00" on empty text. With no input box, it collapses
          // to "0". With a box whose text ends in two decimals such as ".25", it becomes empty;
          // otherwise it stays "00".
          if(tStr.equals("00")){
            if(editTextView!= null) {
              String moneyStr = editTextView.getText().toString();
              if(!moneyStr.contains(".")) { // 不为小数
                if(editTextView.getText().toString().length() > 0 && !editTextView.getText().toString().equals(0)) {
                  result = "00";
                }
              } else {
                String subMoneyStr = (String) moneyStr.subSequence(moneyStr.indexOf("."), moneyStr.length());
                if(subMoneyStr.length() == 3) {  // 2位不让输入
                  result = "";
                } else {
                  result = "00";
                }
              }
            } else {
              result = "0";
            }
          }
        } else {
          result = existedText;
        }
      }
      isCounted = false;
    }
    return result;
  }

  /**
   * 删除浮点型结果后面没用的0，例如 1.50，1.470 去掉无效的 0
   *
   * @param s
   * @return
   */
  public static String subZeroAndDot(String s) {
    // Trimming runs only when a dot appears after the first character. Trailing zeros go first and
    // then a bare dot, so "4.000000" becomes "4", while "120" keeps its zero.
    if (s.indexOf(".") > 0) {
      s = s.replaceAll("0+?$", "");//去掉多余的0
      s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
    }
    return s;
  }

  /**
   * 判断数字表达式是否完整（运算符后已有数字）
   */
  private boolean judgeExpression() {

    getCondition();

    boolean result = false;
    // True only when text follows the operator: "12+3" gives true, "12+" gives false, and a lone
    // "-5" gives false because getCondition sets no flag for it.
    if (startWithOperator || noStartWithOperator || startWithSubtract) {
        if(existedText.contains("+")) {
          String partString = (String) existedText.subSequence(existedText.indexOf("+") + 1, existedText.length());
          if(!partString.equals(""))
          {
            result = true;
          }
        } else if(existedText.contains("×")) {
          String partString = (String) existedText.subSequence(existedText.indexOf("×") + 1, existedText.length());
          if(!partString.equals(""))
          {
            result = true;
          }
        } else if(existedText.contains("÷")) {
          String partString = (String) existedText.subSequence(existedText.indexOf("÷") + 1, existedText.length());
          if(!partString.equals(""))
          {
            result = true;
          }
        } else if (existedText.contains("-")) {
          String partString = (String) existedText.subSequence(existedText.lastIndexOf("-") + 1, existedText.length());
          if (!partString.equals(""))
          {
            result = true;
          }
        }
    }
    return result;
  }


  /**
   * 获得输入的情况
   * -开头且中间有运算符，
   * -开头且后面还有-
   * -非开头，中间有运算符
   */
  private void getCondition() {
    // The three cases are: "-3+2" sets startWithOperator, "-3-2" sets startWithSubtract, and "3-2"
    // sets noStartWithOperator. A lone "-3" sets none, so it is treated as a plain number.
    startWithOperator = existedText.startsWith("-") && (existedText.contains("+") || existedText.contains("×")
        || existedText.contains("÷"));
    startWithSubtract = existedText.startsWith("-") && existedText.lastIndexOf("-") != 0;

    noStartWithOperator =
        !existedText.startsWith("-") && (existedText.contains("+")
            || existedText.contains("-")||existedText.contains("×")
            ||existedText.contains("÷"));
  }


  /**
   * 展示自己的动画
   */
  public void show() {
    isShow = true;
    firstLevelOpenAnimation();
  }

  /**
   * 隐藏自己的动画
   */
  public void dismiss() {
    // The dismiss listener runs right after the close animation is started. Visibility becomes
    // GONE only in the animation's end callback.
    isShow = false;
    firstLevelCloseAnimation();
    if (onDisMissListener != null) {
      onDisMissListener.onDisMiss();
    }
  }

  public boolean isShow() {
    return isShow;
  }

  /**
   * 隐藏动画
   */
  public void firstLevelCloseAnimation() {
    AnimatorSet animatorSet1 = new AnimatorSet();
    // The content panel slides from its resting place down by mScreenH. The view itself is hidden
    // once the slide ends.
    ObjectAnimator anim =
        ObjectAnimator.ofFloat(mllContent, "translationY", 0.0F, mScreenH);
    animatorSet1.playTogether(anim);
    animatorSet1.setDuration(ANIMATOR_DURATION);
    animatorSet1.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        setVisibility(GONE);
      }

      @Override public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
      }
    });
    animatorSet1.start();
  }

  /**
   * 显示动画
   */
  private void firstLevelOpenAnimation() {
    AnimatorSet animatorSet1 = new AnimatorSet();
    ObjectAnimator anim =
        ObjectAnimator.ofFloat(mllContent, "translationY", mScreenH, 0.0F);
    animatorSet1.playTogether(anim);
    animatorSet1.setDuration(ANIMATOR_DURATION);
    animatorSet1.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
      }

      @Override public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The view is made visible as the slide begins, so the panel is on screen while it moves
        // up to 0.
        setVisibility(VISIBLE);
      }
    });
    animatorSet1.start();
  }

  public void setPlusBtnAndSubtractBtnStatus() {
    // Both operator keys are dimmed to 20% opacity and disabled, leaving digit, dot, delete and
    // equal input. Nothing in this class enables them again.
    plus_btn.setAlpha(0.2F);
    plus_btn.setEnabled(false);
    subtract_btn.setAlpha(0.2F);
    subtract_btn.setEnabled(false);
  }

  public TextView getEqualButton() {
    return equal_btn;
  }

  public void clearInputResult() {
    // The text is emptied rather than reset to "0", so the equal key's early dismiss on "0" no
    // longer applies. The next digit starts from empty text.
    existedText = "";
  }

  public RelativeLayout getDeleteButton(){
    return delete_rl;
  }

  public void setEqualButtonColor(int resId){
    equal_btn.setBackgroundResource(resId);
  }

  /**
   * The equal branch reads this flag, and every onClick pass resets it to false before notifying
   * the listener.
   */
  private boolean isResult = false;


  /**
   * 设置关联的输入框
   */
  public void setEditTextView(EditText view) {
    // The box's text is only read, by the dot key and by isOverRange's zero and "00" rules.
    // Nothing here writes to it.
    editTextView = view;
  }


  public interface OnDisMissListener{
    /**
     * Called from dismiss each time the keypad is hidden, including when equal is pressed while
     * the text is "0".
     */
    void onDisMiss();
  }

  public interface OnResultListener{
    void onClickResult(String result);
  }
}
