/*
 * Lets the user set a budget for each spending category of one book. initView reads the book id,
 * budget day, month budget and a JSON list of category budgets from the launch extras, then builds
 * the list, its adapter and the calculator keypad. addObserver then registers the result handlers,
 * and initData asks the view model for the category settings; the results fill the list the
 * adapter shows. When a row's field reports input, its EditText goes to the keypad, and the
 * keypad's result callback writes the parsed amount back into the bean at that row. Save sends the
 * adapter's changed entries and, if the adapter's total is above the month budget, also saves a
 * larger month budget.
 */
package cn.mc.mcxt.account.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.CategoryBudgetSettingAdapter;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.view.EditAccountCalculaView;
import cn.mc.module.calendar.custome.ListDividerItemDecoration;
import cn.mc.mcxt.account.viewmodel.BudgetApiViewModule;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.json.GsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 分类预算页面
 */

public class CategoryBudgetActivity extends BaseAacActivity<BudgetApiViewModule> {
    /**
     * Filled from the categoryBudgetBeans extra and sent with the settings request. It stays an
     * empty list when the extra is empty or its JSON cannot be parsed.
     */
    private List<CategoryBudgetBean> categoryBudgetBeans = new ArrayList<>();
    private String bookId;
    private String monthBudget;
    private int budgetDay;
    private EditAccountCalculaView catagoryCalculaView;
    private EditText inputAmount;
    /**
     * Row position last reported by the adapter's text watch. Keypad callbacks use it to pick the
     * bean in datas, so it must match the row whose EditText is held in inputAmount.
     */
    private int currentIndex;
    private RecyclerView budgetList;
    private TextView rightTv;

    private CategoryBudgetSettingAdapter settingAdapter;
    /**
     * The adapter keeps this same list instance. Responses therefore add to it in place rather
     * than assign a new list, or the adapter would keep showing the old one.
     */
    private List<CategoryBudgetBean> datas;
    private String mCategoryBudgetBeans;

    /**
     * The extra keys must match the ones initView reads, including the capitalised "BudgetAmount".
     */
    public static void startCategory(Context context, String bookId, int budgetDay, String categoryBudgetBeans, String budgetAmount) {
        Intent intent = new Intent(context, CategoryBudgetActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("budgetDay", budgetDay);
        intent.putExtra("BudgetAmount", budgetAmount);
        intent.putExtra("categoryBudgetBeans", categoryBudgetBeans);
        context.startActivity(intent);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle(R.string.cate_budget_set);
        // initView runs first because the observers write into datas and settingAdapter. The
        // request is sent last, so its response finds both already built.
        initView();
        addObserver();
        initData();
    }

    private void initData() {
        mViewmodel.getCategoryBudgetSetting(categoryBudgetBeans,bookId);
    }


    private void addObserver() {
        mViewmodel.categorys.observeDataForever(new Observer<BaseResultBean<List<CategoryBudgetBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<CategoryBudgetBean>> bean) {
                LogUtils.json("CategoryBudgetSetting", GsonUtils.toJson(bean));
                if (bean != null && bean.getData() != null) {
                    // The list is appended to, not replaced, so a second delivery shows every
                    // category twice. A bean whose getData() returns null is skipped.
                    datas.addAll(bean.getData());
                    settingAdapter.notifyDataSetChanged();
                }
            }
        });

        mViewmodel.saveCategorys.observeDataForever(new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean bean) {
                // The bean is never inspected, so any delivery, including a null one, posts the
                // account-changed event and closes the screen.
                EventBus.getDefault().post(new RxEvent.AccountChangedEvent());
                finish();
            }
        });
    }


    private void initView() {
        bookId = getIntent().getStringExtra("bookId");
        monthBudget = getIntent().getStringExtra("BudgetAmount");
        budgetDay = getIntent().getIntExtra("budgetDay", 0);
        mCategoryBudgetBeans = getIntent().getStringExtra("categoryBudgetBeans");
        // A missing or empty extra skips parsing. A parse exception is swallowed and leaves the
        // empty list in place.
        if (!TextUtils.isEmpty(mCategoryBudgetBeans)) {
            try {
                categoryBudgetBeans= GsonUtils.jsonToArrayList(mCategoryBudgetBeans, CategoryBudgetBean.class);
            }catch (Exception e){

            }
        }
        catagoryCalculaView = (EditAccountCalculaView) findViewById(R.id.category_calcula_view);
        //加减乘除状态
        catagoryCalculaView.setPlusBtnAndSubtractBtnStatus();
        budgetList = (RecyclerView) findViewById(R.id.cate_budget_list);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightTv.setText(getString(R.string.save));
        rightTv.setTextColor(getResources().getColor(R.color.color_a0a0a0));
        // Save starts disabled and grey, and only the keypad callbacks enable it.
        rightTv.setEnabled(false);
        rightTv.setOnClickListener(this);

        budgetList.setLayoutManager(new LinearLayoutManager(this));
        budgetList.addItemDecoration(new ListDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        datas = new ArrayList<>(1);
        settingAdapter = new CategoryBudgetSettingAdapter(this, datas);
        settingAdapter.setTextWatchListener(new CategoryBudgetSettingAdapter.OnTextWatchListener() {
            @Override
            public void textWatch(EditText text, String money, int position) {
                Log.e("textWatch", "textWatch" + position);
                currentIndex = position;
                inputAmount = text;
                catagoryCalculaView.setEditTextView(inputAmount);
                // The keypad opens only while the list is idle, so rows that rebind during a
                // scroll do not pop it open. The 240 bottom margin lifts the list clear of the
                // keypad.
                if (!catagoryCalculaView.isShow() && budgetList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    catagoryCalculaView.show();
                    SizeUtils.setViewMargin2(budgetList, true, 16, 16, 0, 240);
                }
            }
        });
        budgetList.setAdapter(settingAdapter);
        settingAdapter.setParent(budgetList);
        budgetList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("recycleview", "onScrollStateChanged" + newState);
                // Any drag or fling hides an open keypad and restores the zero bottom margin,
                // undoing what the text watch set.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && catagoryCalculaView != null && catagoryCalculaView.isShow()) {
                    catagoryCalculaView.dismiss();
                    SizeUtils.setViewMargin2(budgetList, true, 16, 16, 0, 0);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        catagoryCalculaView.setOnClickKeyListener(new EditAccountCalculaView.OnClickKeyListener() {
            @Override
            public void onClickResult(EditText view) {
                // The field text passes through stringToString0 and becomes a BigDecimal on the
                // current row's bean. If it cannot be parsed, that row's budget becomes 0.00
                // instead.
                if (inputAmount != null) {
                    CategoryBudgetBean bean = datas.get(currentIndex);
                    try {
                        bean.setCategoryBudget(new BigDecimal(MyUtilsKt.stringToString0(inputAmount.getText().toString())));
                    } catch (Exception e) {
                        bean.setCategoryBudget(new BigDecimal(MyUtilsKt.stringToString0("0.00")));
                    }
                }
                // Save turns on once the field has text. Nothing here turns it off again.
                if (!TextUtils.isEmpty(inputAmount.getText().toString())) {
                    rightTv.setEnabled(true);
                    rightTv.setTextColor(getResources().getColor(R.color.color_222222));
                }

            }

            @Override
            public void onClickDelete(EditText view) {
                // Save is enabled whether or not the field is now empty. Clearing the field also
                // resets the current row's budget to 0.00, because onClickResult is not called for
                // deletions.
                if (inputAmount != null){
                    if (TextUtils.isEmpty(inputAmount.getText().toString())){
                        rightTv.setEnabled(true);
                        rightTv.setTextColor(getResources().getColor(R.color.color_222222));
                        CategoryBudgetBean bean = datas.get(currentIndex);
                        bean.setCategoryBudget(new BigDecimal(MyUtilsKt.stringToString0("0.00")));
                    }else {
                        rightTv.setEnabled(true);
                        rightTv.setTextColor(getResources().getColor(R.color.color_222222));
                    }
                }

            }

            @Override
            public void onClickEqualButton(EditText view) {
                // Only the cursor and the list margin change here. The keypad itself is not
                // dismissed in this callback.
                if (inputAmount != null) {
                    inputAmount.setCursorVisible(false);
                }
                SizeUtils.setViewMargin2(budgetList, true, 16, 16, 0, 0);
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        if (v.getId() == R.id.right_tv) {
            // An empty change list means nothing was edited, so the screen closes without any
            // request.
            List<CategoryBudgetBean> changeData = settingAdapter.getChangeData();
            LogUtils.i("CategoryBudgetSetting", GsonUtils.toJson(changeData));
            if (!ListUtils.isEmpty(changeData)) {
                mViewmodel.saveCategoryBudgetSettings(changeData);
                Float allBudget = settingAdapter.getAllBudget();
                // If the month budget is "3000" and the categories total 3500, the month budget is
                // also saved as 3500. A total of 2800 saves only the category settings.
                if (allBudget > MoneyUtils.stringToBig(monthBudget).floatValue()) {
                    mViewmodel.saveMonthBudget(bookId, MoneyUtils.numFormat(allBudget.floatValue()),  budgetDay);
                }
            } else {
                finish();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_budget;
    }


}
