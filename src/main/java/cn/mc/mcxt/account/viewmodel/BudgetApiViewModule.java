/*
 * Serves the budget screens: each method turns its arguments into one book, budget or category
 * repository call and sends the result to a public RxLiveData stream created in the constructor.
 * Methods that take timeMillis with a start and end month first turn them into a start/end pair
 * through BillUtilsKt.getBillStartTimeEndTime, using index 0 as start and index 1 as end. Several
 * streams are shared: bookResult by both getAccountBookInfo overloads, and categorys and
 * saveCategorys by deprecated and current methods alike.
 */
package cn.mc.mcxt.account.viewmodel;

import cn.mc.mcxt.account.bean.BookBean;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.bean.MonthBudgetBean;
import cn.mc.mcxt.account.repository.BookResitory;
import cn.mc.mcxt.account.repository.BudgetResitory;
import cn.mc.mcxt.account.repository.CategoryResitory;
import cn.mc.mcxt.account.util.BillUtilsKt;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BudgetApiViewModule extends AppViewModel {
    public RxLiveData<BaseResultBean<BookBean>> bookResult;
    public RxLiveData<BaseResultBean> saveMonthBudget;  //保存月预算
    public RxLiveData<BaseResultBean<MonthBudgetBean>> monthCategory;
    public RxLiveData<BaseResultBean<List<CategoryBudgetBean>>> categorys;
    public RxLiveData<BaseResultBean> saveCategorys;    //保存预算
    public RxLiveData<BaseResultBean<List<BookBean>>> accountBookResult;
    public RxLiveData<BaseResultBean<List<CategoryBudgetBean>>> categoryBudgetData; //分类预算数据
    public RxLiveData<BaseResultBean> settingAccountBookResult;  //设置选中账本
    private BookResitory bookResitory;
    private BudgetResitory budgetResitory;
    private CategoryResitory categoryResitory;
    @Inject
    public BudgetApiViewModule(BookResitory bookResitory,
                               BudgetResitory budgetResitory,
                               CategoryResitory categoryResitory) {
        this.bookResitory = bookResitory;
        this.budgetResitory = budgetResitory;
        this.categoryResitory = categoryResitory;
        bookResult=createRxLiveData();
        saveMonthBudget = createRxLiveData();
        monthCategory = createRxLiveData();
        categorys = createRxLiveData();
        saveCategorys = createRxLiveData();
        accountBookResult = createRxLiveData();
        categoryBudgetData = createRxLiveData();
        settingAccountBookResult = createRxLiveData();
    }

    /**
     * Derives the range from the month bounds, then makes the same getBook call as the overload
     * that takes an explicit range.
     */
    public void getAccountBookInfo(long timeMillis, String accountBoodId,int startMonth,int endMonth) {
        ArrayList<Long> arrayList=BillUtilsKt.getBillStartTimeEndTime(timeMillis,startMonth,endMonth);
        bookResult.execute(bookResitory.getBook(arrayList.get(0), arrayList.get(1),accountBoodId),true);
    }
    public void getAccountBookInfo(long startTime, long endTime,String clientZiId) {
        bookResult.execute(bookResitory.getBook(startTime, endTime,clientZiId),true);
    }
    public void saveMonthBudget(String amount, String clientUuid,int monthDate) {
        // The String amount and the int monthDate pass through unchanged with the book uuid.
        saveMonthBudget.execute(budgetResitory.saveMonthBudget(amount,clientUuid,monthDate),true);

    }
    //废弃
    @Deprecated
    public void getMonthCategoryBudget(long timeMillis, String accountBoodId, int startMonth, int endMonth) {
        BillUtilsKt.getBillStartTimeEndTime(timeMillis,startMonth,endMonth);
    }
    //废弃
    @Deprecated
    public void getCategoryBudget(int type,int year) {
        // Writes to categorys, which getCategoryBudgetSetting also fills, so an observer of
        // categorys sees results from both.
        categorys.execute(categoryResitory.getCategorys(type,year),true);

    }
    //废弃
    @Deprecated
    public void saveCategoryBudgets(List<CategoryBudgetBean> categorys) {
        saveCategorys.execute(categoryResitory.saveCategoryBudgets(categorys),true);
    }

    /**
     * Same books query as AcountApiViewModule.getAccountAllBook, delivered on this view model's
     * accountBookResult.
     */
    public void getAccountAllBook() {
        accountBookResult.execute(bookResitory.getBooks(),true);
    }
    public void getCategoryMonthBudget(long timeMillis, String accountBoodId, int startMonth, int endMonth) {
        // The returned list must hold at least two elements; the range and book id then go to
        // getCategoryBudgets.
        ArrayList<Long> arrayList=BillUtilsKt.getBillStartTimeEndTime(timeMillis,startMonth,endMonth);
        categoryBudgetData.execute(budgetResitory.getCategoryBudgets(arrayList.get(0), arrayList.get(1),accountBoodId),true);

    }
    /**
     * 获取预算分类
     */
    public void getCategoryBudgetSetting(List<CategoryBudgetBean> categorys, String accountBookId) {
        // The this. prefix is required: the parameter categorys shadows the stream field of the
        // same name, and without it the name would resolve to the List.
        this.categorys.execute(budgetResitory.getCategoryBudgetSettings(categorys,accountBookId),true);
    }

    /**
     * 保存所有分类预算
     */
    public void saveCategoryBudgetSettings(List<CategoryBudgetBean> categoryBeans) {
        // Uses the budget repository, while the deprecated saveCategoryBudgets uses the category
        // repository; both report on saveCategorys.
        saveCategorys.execute(budgetResitory.saveCategoryBudgetSettings(categoryBeans),true);
    }

    public void setChooseAccountBook(String accountBookId) {
        settingAccountBookResult.execute(bookResitory.setSelectedBook(accountBookId),true);
    }
}
