/*
 * Shows one row per category budget, followed by one extra trailing row that opens budget
 * settings. getItemCount adds that row and getItemViewType gives it type 1, so it is inflated from
 * a layout without a progress bar. The view holder uses that missing view to tell the two kinds of
 * row apart and to wire the settings click. Category rows show spending progress, remaining budget
 * and bill counts, and they report taps on their monthly expenses area through
 * OnSettingBudgetListener. getAllBudget totals the budgets of the same list.
 */
package cn.mc.mcxt.account.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.view.ProgressChatView;

import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.math.BigDecimal;
import java.util.List;

public class CategoryBudgetAdapter extends RecyclerView.Adapter<CategoryBudgetAdapter.CategoryViewHolder> {

    private Context context;
    private List<CategoryBudgetBean> datas;
    private LayoutInflater inflater;

    public void setOnSettingBudgetListener(OnSettingBudgetListener onSettingBudgetListener) {
        this.onSettingBudgetListener = onSettingBudgetListener;
    }

    private OnSettingBudgetListener onSettingBudgetListener;

    public CategoryBudgetAdapter(Context context, List<CategoryBudgetBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == 1) {
            itemView = inflater.inflate(R.layout.item_cate_edit, parent, false);
        } else {
            itemView = inflater.inflate(R.layout.item_cate_budget, parent, false);
        }
        return new CategoryViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, the extra row from getItemCount, returns type 1; e.g. with 3
        // categories, positions 0 to 2 give 0 and position 3 gives 1.
        if (position != (getItemCount() - 1)){
            return 0;
        }else {
            return 1;
        }
    }

    public Double getAllBudget() {
        // A null or empty list gives 0.0 without building a BigDecimal.
        if (ListUtils.isEmpty(datas)) {
            return 0.0;
        }

        // The sum is kept in BigDecimal and rounded half-up to two places before it becomes a
        // double, so a total of 12.345 returns 12.35.
        BigDecimal result = new BigDecimal(0);
        for (CategoryBudgetBean bean : datas) {
            result = result.add(bean.getCategoryBudget());
        }
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // The count is one more than the list size to make room for the trailing settings row; a
        // null list shows nothing at all, not even that row.
        return datas == null ? 0 : datas.size()+1;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView categoryCoverIv;
        private ProgressChatView progressChatView;
        private TextView categoryNameTv;
        private TextView categoryExpensesCount;
        private TextView budgetTypeType;
        private TextView tvSurplusBudget;

        private TextView tvCategoryExpenses;

        private RelativeLayout rlMonthExpenses;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            progressChatView = itemView.findViewById(R.id.progress_bar);
            // Only the edit layout lacks progress_bar, so a null here marks the trailing row, and
            // only that row gets the click that calls onSettingBudget.
            if (progressChatView == null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSettingBudgetListener.onSettingBudget();
                    }
                });
            }
            categoryCoverIv = itemView.findViewById(R.id.iv_cate_cover);
            categoryNameTv = itemView.findViewById(R.id.tv_category_name);
            categoryExpensesCount = itemView.findViewById(R.id.tv_category_expenses_count);
            budgetTypeType = itemView.findViewById(R.id.tv_budget_type);
            tvSurplusBudget = itemView.findViewById(R.id.tv_surplusBudget);
            tvCategoryExpenses = itemView.findViewById(R.id.tv_category_expenses);
            rlMonthExpenses = itemView.findViewById(R.id.rl_month_expenses);
        }

        public void setData(int position) {
            // The trailing row's position equals datas.size(), so this check leaves it unbound;
            // category views are filled only for real entries.
            if (position >= 0 && position < datas.size()) {
                CategoryBudgetBean categoryBudgetBean = datas.get(position);
                ImageGlideUtils.defaultLoadImageView(context, categoryBudgetBean.getCategoryImg(), categoryCoverIv, categoryBudgetBean.getCategoryImgResouse());
                categoryNameTv.setText(categoryBudgetBean.getCategoryName());

                // A balance of zero or more draws progress as balance against budget; a negative
                // balance switches the view to its over-budget state.
                if (MyUtilsKt.getDoubleValue(categoryBudgetBean.getCateBudgetBalance()) >= 0) {
                    progressChatView.setProgress(categoryBudgetBean.getCateBudgetBalance().floatValue(), categoryBudgetBean.getCategoryBudget().floatValue());
                } else {
                    progressChatView.setOver();
                }

                // When monthly spending exceeds the budget, the absolute balance gets a minus
                // sign, e.g. budget 100, monthCast 130 and balance -30 show ¥- followed by the
                // formatted 30.
                if (MyUtilsKt.getDoubleValue(categoryBudgetBean.getCategoryBudget()) < MyUtilsKt.getDoubleValue(categoryBudgetBean.getMonthCast())) {
                    tvSurplusBudget.setText("¥-" + MoneyUtils.moneyFormat(categoryBudgetBean.getCateBudgetBalance().abs()));
                } else {
                    tvSurplusBudget.setText("¥" + MoneyUtils.moneyFormat(categoryBudgetBean.getCateBudgetBalance().abs()));
                }
                // With no bills, the count is hidden and the expenses text shows a "none" label
                // instead of an amount.
                if (categoryBudgetBean.getCategoryBillsNumber() == 0) {
                    categoryExpensesCount.setVisibility(View.GONE);
                    tvCategoryExpenses.setText("无");
                } else {
                    categoryExpensesCount.setVisibility(View.VISIBLE);
                    categoryExpensesCount.setText(categoryBudgetBean.getCategoryBillsNumber() + "笔");
                    tvCategoryExpenses.setText("¥" + MoneyUtils.moneyFormat(categoryBudgetBean.getMonthCast()));
                }
                // The listener is set again on every bind and captures this row's bean, so a
                // recycled view reports the bean it currently shows; a null listener makes the tap
                // do nothing.
                rlMonthExpenses.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSettingBudgetListener != null) {
                            onSettingBudgetListener.onClickCategoryCount(categoryBudgetBean);
                        }
                    }
                });
            }

        }

    }

    public interface OnSettingBudgetListener {
        void onSettingBudget();
        //点击分类花费笔数
        void onClickCategoryCount(CategoryBudgetBean categoryBudgetBean);
    }

}
