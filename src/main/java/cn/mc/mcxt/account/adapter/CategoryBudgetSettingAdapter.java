/*
 * Lets the user type a budget amount for each category, writes each edit straight into the shared
 * list, and keeps a separate list of the categories that changed. Each row's EditText has its soft
 * keyboard suppressed on focus. Every focus change and click on the field is reported to
 * OnTextWatchListener. A per-row EditTextWatcher trims input to at most ten integer and two
 * decimal digits. Outside of binding, it then parses the text into the bean and records that bean
 * in datasChange. getAllBudget totals the beans but returns 0 until setParent has been called.
 */
package cn.mc.mcxt.account.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Dimension;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;

import com.elrolia.basic.utils.FontCache;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CategoryBudgetSettingAdapter extends RecyclerView.Adapter<CategoryBudgetSettingAdapter.CategoryViewHolder> {

    private Context context;
    private List<CategoryBudgetBean> datas;
    private LayoutInflater inflater;

    public void setTextWatchListener(OnTextWatchListener onTextWatchListener) {
        this.onTextWatchListener = onTextWatchListener;
    }

    private OnTextWatchListener onTextWatchListener;
    /**
     * Set only through setParent; while it is null, getAllBudget returns 0 instead of a total.
     */
    private RecyclerView parent;

    public CategoryBudgetSettingAdapter(Context context, List<CategoryBudgetBean> datas) {
        inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.context = context;
        // Starts empty and is filled only by afterTextChanged, with at most one bean per category
        // id.
        datasChange = new ArrayList<>(1);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_cate_setting, parent, false);
        return new CategoryViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.setData(position);
    }

    private List<CategoryBudgetBean> datasChange;

    /**
     * Returns the live list rather than a copy, so later edits keep changing what the caller
     * holds.
     */
    public List<CategoryBudgetBean> getChangeData() {
        return datasChange;
    }


    public Float getAllBudget() {
        if (ListUtils.isEmpty(datas) || parent == null) {
            return 0f;
        }

        BigDecimal result = new BigDecimal(0);
        for (int i = 0; i < datas.size(); i++) {
            // MyUtilsKt.add does each step of the sum, and the result is rounded half-up to two
            // places before becoming a float, e.g. 10.005 plus 0 gives 10.01.
            result = MyUtilsKt.add(result, datas.get(i).getCategoryBudget());
        }
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }


    @Override
    public int getItemCount() {
        // There is no extra trailing row here; the count is exactly the list size.
        return datas == null ? 0 : datas.size();
    }

    public void setParent(RecyclerView parent) {
        this.parent = parent;

    }


    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private EditText actionTxEt;
        private ImageView categoryCoverIv;
        private TextView categoryNameTv;
        private boolean isBinding;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            actionTxEt = itemView.findViewById(R.id.et_budget_setting);
            categoryCoverIv = itemView.findViewById(R.id.iv_cate_cover);
            categoryNameTv = itemView.findViewById(R.id.tv_category_name);
            // Runs once per holder so the soft keyboard does not open when the field gains focus.
            hiddenKeyboard(actionTxEt);
            actionTxEt.setTypeface(FontCache.getTypeface("fonts/DINPro-Regular.otf", context));
            actionTxEt.addTextChangedListener(new EditTextWatcher());
            // Fires both when focus is gained and when it is lost; getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) if the holder is not currently bound.
            actionTxEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onTextWatchListener.textWatch(actionTxEt, actionTxEt.getText().toString(), getAdapterPosition());
                }
            });
            actionTxEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTextWatchListener.textWatch(actionTxEt, actionTxEt.getText().toString(), getAdapterPosition());
                }
            });
        }

        public void setData(int position) {
            if (position >= 0 && position < datas.size()) {
                CategoryBudgetBean categoryBudgetBean = datas.get(position);
                categoryNameTv.setText(categoryBudgetBean.getCategoryName());
                // isBinding is true only around the setText calls, so afterTextChanged can tell
                // programmatic fills from user edits and leaves fills out of datasChange.
                isBinding = true;
                // A budget of zero or less shows an empty field; a positive one is formatted by
                // MoneyUtils.numFormat.
                if (MyUtilsKt.getDoubleValue(categoryBudgetBean.getCategoryBudget()) > 0) {
                    actionTxEt.setText(MoneyUtils.numFormat(categoryBudgetBean.getCategoryBudget().doubleValue()));
                } else {
                    actionTxEt.setText("");
                }
                isBinding = false;
                ImageGlideUtils.defaultLoadImageView(context, categoryBudgetBean.getCategoryImg(), categoryCoverIv, categoryBudgetBean.getCategoryImgResouse());
            }

        }

        public CharSequence getSettingBudget() {
            return actionTxEt.getText();
        }

        public class EditTextWatcher implements TextWatcher {
            /**
             * Stays false until the first afterTextChanged call ends, so the very first change
             * this watcher sees is never recorded.
             */
            private boolean isInit;
            /**
             * Snapshot of the text before each change; afterTextChanged compares against it to
             * skip changes that leave the text the same.
             */
            private String beforeChange = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s != null) {
                    beforeChange = s.toString();
                    Log.i("beforeTextChanged", "beforeTextChanged: " + s);
                }
            }

            /**
             * 限制输入格式
             *
             * @param s      改变后的字符串
             * @param i      添加或删除的位置
             * @param before 改变前的字数
             * @param count  改变后的字数
             */
            @Override
            public void onTextChanged(CharSequence s, int i, int before, int count) {
                Log.i("onTextChanged", "onTextChanged: i = " + i);
                if (s == null) return;
                String str = s.toString();
                if (TextUtils.isEmpty(str)) return;
                if (str.contains(".")) {
                    // Counts the digits after the point; if there are more than two, the character
                    // inserted at i is cut out. E.g. typing 4 at the end of 1.23 gives 1.234 with
                    // i = 4, which goes back to 1.23.
                    if (str.length() - str.indexOf(".") - 1 > 2) {  //最多支持2位数的小数点
                        actionTxEt.setText(str.substring(0, i) + str.substring(i + 1, str.length()));
                        // setText re-enters this watcher with the shortened text; moving the
                        // selection to the end keeps the cursor after the last character.
                        actionTxEt.setSelection(actionTxEt.getText().length());
                    }
                    String[] arr = str.split("\\.");//只有小数点的情况 arr.length = 0
                    // The integer length is checked only when both an integer part and a fraction
                    // part are present.
                    if (arr.length >= 2) {
                        // With more than ten integer digits, the inserted character is removed and
                        // text only up to index 11 is kept before the fraction is re-attached.
                        // E.g. typing at index 10 of 12345678901.5 gives 1234567890.5.
                        if ((!TextUtils.isEmpty(arr[0])) && arr[0].length() > 10) {  //最多支持10位数的整数位
                            arr[0] = str.substring(0, i) + str.substring(i + 1, 11);
                            actionTxEt.setText(arr[0] + "." + arr[1]);
                            actionTxEt.setSelection(actionTxEt.getText().length());
                        }
                    }
                } else if (str.length() > 10) {  //最多支持10位数的整数位
                    actionTxEt.setText(str.substring(0, i) + str.substring(i + 1, 11));
                    actionTxEt.setSelection(actionTxEt.getText().length());
                }
                // A leading double zero collapses to a single 0 after the length checks, dropping
                // anything typed after it, so 005 becomes 0.
                if (str.startsWith("00")) {
                    actionTxEt.setText("0");
                    actionTxEt.setSelection(actionTxEt.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isInit && !isBinding && !beforeChange.equals(s.toString())) { //防止初始化bind数据时 添加数据

                    // The bean is changed in place inside datas, so getAllBudget and the caller's
                    // list see the new value at once.
                    CategoryBudgetBean categoryBudgetBean = datas.get(getAdapterPosition());

                    // An emptied field stores a zero budget instead of keeping the old one.
                    if (TextUtils.isEmpty(s.toString())) {
                        categoryBudgetBean.setCategoryBudget(new BigDecimal(0));
                    } else {
                        if (!TextUtils.isEmpty(actionTxEt.getText().toString())) {
                            categoryBudgetBean.setCategoryBudget(MoneyUtils.stringToBig(actionTxEt.getText().toString()));
                        }
                    }

                    // Any earlier entry with the same category id is removed before appending, so
                    // datasChange holds one bean per category with the latest edit last; the loop
                    // breaks right after the removal.
                    if (!ListUtils.isEmpty(datasChange)) {
                        for (CategoryBudgetBean categoryBudgetBean1 : datasChange) {
                            if (categoryBudgetBean1.getCategoryId().equals(categoryBudgetBean.getCategoryId())) {
                                datasChange.remove(categoryBudgetBean1);
                                break;
                            }
                        }
                    }
                    datasChange.add(categoryBudgetBean);
                }
                isInit = true;


            }
        }

    }


    public interface OnTextWatchListener {
        /**
         * Receives the row's field, its current text and its adapter position on every focus
         * change or click.
         */
        void textWatch(EditText editText, String txChange, int position);
    }


    public void hiddenKeyboard(EditText editText) {
        // Up to API level 10, the field gets no input type at all. Later versions call
        // setShowSoftInputOnFocus(false) by reflection, and any failure is printed and ignored,
        // leaving the keyboard behaviour unchanged.
        if (Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * RecyclerView EditText 设置hint字体大小
     *
     * @param context 上下文
     * @param editText
     * @param hintText
     * @param textSize
     */
    public void setEditTextHintWithSize(Context context, EditText editText, String hintText, @Dimension int textSize) {
        // An empty hint leaves any existing hint untouched. The span covers the whole hint, and
        // its size is in dp because the second AbsoluteSizeSpan argument is true. The field
        // receives the SpannedString copy.
        if (!TextUtils.isEmpty(hintText)) {
            SpannableString ss = new SpannableString(hintText);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
            ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannedString ss2 = new SpannedString(ss);
            editText.setHint(ss2);
        }
    }
}
