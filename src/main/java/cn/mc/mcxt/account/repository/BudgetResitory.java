/*
 * Budget data for the account module is read and written here. Each operation is a single-item
 * Flowable: its Dao, resource and setting work runs inside a map step off the main thread, and the
 * result is observed on the Android main thread. Nothing runs until a caller subscribes. The read
 * methods join category rows from AccountDao, per-book budget rows from TabCategoryBudgetDao and
 * cover lookups from AccountResouceDao into CategoryBudgetBean lists, with spending summed from
 * account entries of trade type 2. The write methods update a book's budget fields, category
 * budget amounts, per-book category budget rows, or an app setting stored as JSON. Results come
 * back in a BaseResultBean, where code 0 means success and code -1 comes with a message.
 */
package cn.mc.mcxt.account.repository;

import android.text.TextUtils;

import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.bean.MonthBudgetBean;
import cn.mc.mcxt.account.util.AcountNormalUtils;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.AccountPage;
import com.elrolia.basic.bean.account.AccountSettingDataBean;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.bean.appsetting.AppSettingBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.dao.TabCategoryBudgetDao;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.table.account.TabCagegoryCover;
import com.elrolia.basic.table.account.TabCategory;
import com.elrolia.basic.table.account.TabCategoryBudget;
import com.elrolia.basic.table.account.TabStatisticsCategory;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.utils.AppSettingHttpUtil;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The three Dao fields are set only by the injected constructor and are read only inside the map
 * functions, so every query they make runs on the subscribing scheduler rather than on the
 * caller's thread.
 */
public class BudgetResitory {

    private AccountDao accountDao;
    private AccountResouceDao resouceDao;
    private TabCategoryBudgetDao tabCategoryBudgetDao;

    /**
     * Dagger reaches this through BudgetResitory_Factory, which passes in one instance of each Dao
     * from its Provider.
     */
    @Inject
    public BudgetResitory(AccountDao accountDao, AccountResouceDao resouceDao, TabCategoryBudgetDao tabCategoryBudgetDao) {
        this.accountDao = accountDao;
        this.resouceDao = resouceDao;
        this.tabCategoryBudgetDao = tabCategoryBudgetDao;
    }

    /**
     * 获取月预算数据（只返回本地数据）
     */
    public Flowable<BaseResultBean<MonthBudgetBean>> getMonthBudget(long statTime, long endTime, String bookId) {
        // The page object carries the book id into the map step, where it is used both to find the
        // book and to key the statistics lookup.
        AccountPage accountPage = new AccountPage();
        accountPage.setBookId(bookId);
        // The mapping function and all of its Dao queries run on the io scheduler; the result is
        // delivered on the Android main thread.
        return Flowable.just(accountPage)
                .subscribeOn(Schedulers.io())
                .map(new Function<AccountPage, BaseResultBean<MonthBudgetBean>>() {
                    @Override
                    public BaseResultBean<MonthBudgetBean> apply(AccountPage accountPage) throws Exception {
                        BaseResultBean baseResultBean = new BaseResultBean();
                        /**
                         * 支持多账本
                         */
                        TabBook tabBook = accountDao.queryBook(accountPage.getBookId());
                        // An unknown book stops the whole computation with code -1 and no data, so
                        // a subscriber must check code before it reads data.
                        if (tabBook == null) {
                            baseResultBean.code = -1;
                            baseResultBean.message = "clientUUID不存在";
                            return baseResultBean;
                        }

                        // These entries, within statTime to endTime and looked up by the book's
                        // clientUuid, feed only the month expense total built further down. They
                        // are not split per category.
                        List<TabAccount> tabAccounts = accountDao.queryAllAccounts(statTime, endTime, tabBook.clientUuid);

                        MonthBudgetBean monthBudgetBean = new MonthBudgetBean();

                        // No book id is passed here, so the per-category budget in this method
                        // comes from the category row's own budgetMoney and not from
                        // TabCategoryBudget rows.
                        List<TabCategory> tabCategories = accountDao.queryCategorysHasBudget();

                        List<CategoryBudgetBean> allCategoryBudgets = new ArrayList<>(1);
                        if (!ListUtils.isEmpty(tabCategories)) {
                            for (TabCategory tabCategory : tabCategories) {
                                // This statistics row may be null. In that case the bean keeps its
                                // default categoryId, monthCast and balance, and only its name,
                                // image, type and budget are filled.
                                TabStatisticsCategory tabStatisticsCategory = accountDao.queryCategoryStatisticsByKey(tabCategory.clientUuid, accountPage.getTime(), accountPage.getBookId());
                                CategoryBudgetBean categoryBudgetBean = new CategoryBudgetBean();
                                categoryBudgetBean.setCategoryName(tabCategory.name);
                                categoryBudgetBean.setCategoryImg(tabCategory.img);
                                categoryBudgetBean.setTradeType(tabCategory.tradeType);
                                categoryBudgetBean.setUseLastTime(tabCategory.useLastTime);

                                // Cover lookup has two steps. It first tries the stored cover that
                                // matches this image path and trade type. If there is none, it
                                // searches the built-in cover list for that trade type for an
                                // exact img match, and it copies only that entry's id into a new
                                // TabCagegoryCover.
                                TabCagegoryCover tabCategoryCover = resouceDao.queryCategoryCoverByPath(tabCategory.img, tabCategory.tradeType);
                                //查询附带图片的
                                if (tabCategoryCover == null) {
                                    List<CoverBean> coverBeans = AcountNormalUtils.getInstance().getCategoryCovers(tabCategory.tradeType);
                                    for (CoverBean coverBean : coverBeans) {
                                        if (coverBean.getImg().equals(tabCategory.img)) {
                                            tabCategoryCover = new TabCagegoryCover();
                                            tabCategoryCover.id = coverBean.getId();
                                            break;
                                        }
                                    }
                                }
                                if (tabCategoryCover != null) {
                                    // The drawable names are built from trade type and cover id.
                                    // For example, trade type 2 with cover id 7 looks up
                                    // cover_cate_2_un_7 for the dark image and cover_cate_2_7 for
                                    // the normal one. getIdentifier returns 0 when no drawable of
                                    // that name exists. Without a cover, both resource ids stay
                                    // unset.
                                    categoryBudgetBean.setCategoryImgDarkResouse(Utils.getContext().getResources().getIdentifier("cover_cate_" + tabCategory.tradeType + "_un_" + tabCategoryCover.id, "drawable", Utils.getContext().getPackageName()));
                                    categoryBudgetBean.setCategoryImgResouse(Utils.getContext().getResources().getIdentifier("cover_cate_" + tabCategory.tradeType + "_" + tabCategoryCover.id, "drawable", Utils.getContext().getPackageName()));
                                }

                                // The budget is parsed from budgetMoney after it passes through
                                // MyUtilsKt.stringToString0, and it is set whether or not
                                // statistics exist.
                                categoryBudgetBean.setCategoryBudget(new BigDecimal(MyUtilsKt.stringToString0(tabCategory.budgetMoney)));
                                if (tabStatisticsCategory != null) {
                                    categoryBudgetBean.setCategoryId(tabStatisticsCategory.ukCate);
                                    // Spend and balance are both rounded half-up to two decimals.
                                    // For example, a budget of 100 with expenses of 30.125 gives
                                    // monthCast 30.13 and a balance of 69.875, which rounds to
                                    // 69.88.
                                    categoryBudgetBean.setMonthCast(new BigDecimal(tabStatisticsCategory.expenses).setScale(2, BigDecimal.ROUND_HALF_UP));
                                    categoryBudgetBean.setCateBudgetBalance(new BigDecimal(tabCategory.budgetMoney).subtract(new BigDecimal(tabStatisticsCategory.expenses)).setScale(2, BigDecimal.ROUND_HALF_UP));
                                }
                                allCategoryBudgets.add(categoryBudgetBean);
                            }

                        }
                        // The list holds one CategoryBudgetBean per category that has a budget.
                        for (TabAccount tabAccount : tabAccounts) {
                            // Only tradeType 2 is added to the month expenses. Other trade types
                            // do not change the total.
                            switch (tabAccount.tradeType) {
                                case 2:
                                    // Entries from every category are added, not only from
                                    // categories that have a budget. The running total starts from
                                    // the bean's initial expenses value.
                                    monthBudgetBean.setExpenses(MyUtilsKt.add(monthBudgetBean.getExpenses(), tabAccount.amount));
                                    break;
                            }
                        }

                        // The category list is attached even when it is empty, so data is non-null
                        // on the success path.
                        monthBudgetBean.setCategoryBudgets(allCategoryBudgets);

                        baseResultBean.data = monthBudgetBean;
                        baseResultBean.code = 0;
                        return baseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Stores the month budget inside the JSON conf of the app setting row with tab id "15" and
     * always returns code 0 once the map completes. The setting is read, changed, passed to
     * AppSettingHttpUtil, then handed back to AppCarSettingDAO for insertion, in that order.
     */
    public Flowable<BaseResultBean> setMonthBudget(float budget) {
        return Flowable.just(budget)
                .subscribeOn(Schedulers.io())
                .<BaseResultBean>map(new Function<Float, BaseResultBean<CategoryBudgetBean>>() {
                    @Override
                    public BaseResultBean<CategoryBudgetBean> apply(Float budget) throws Exception {
                        // The row is read through the AppCarSettingDAO singleton rather than an
                        // injected Dao, so this method does not depend on the constructor's
                        // fields.
                        AppCarSetting appCarSetting = AppCarSettingDAO.getInstance().queryDataByTabId("15");
                        if (appCarSetting != null) {
                            AccountSettingDataBean accountSettingDataBean = GsonUtils.fromJson(appCarSetting.conf, AccountSettingDataBean.class);
                            if (accountSettingDataBean != null) {
                                // The float is stored as its Java string form. For example, 1500f
                                // is written as "1500.0" and 1500.5f as "1500.5".
                                accountSettingDataBean.setBudget(String.valueOf(budget));
                                appCarSetting.conf = GsonUtils.toJson(accountSettingDataBean);
                                AppSettingHttpUtil.updateSettingState(appCarSetting);
                            }
                        }
                        // handlerAppSettingData receives a freshly constructed AppSettingBean
                        // here, not the setting that was just changed, and this happens before the
                        // row is inserted.
                        AppSettingHttpUtil.handlerAppSettingData(new AppSettingBean());
                        AppCarSettingDAO.getInstance().insertAppSetting(appCarSetting);

                        BaseResultBean<CategoryBudgetBean> baseResultBean = new BaseResultBean<>();
                        baseResultBean.code = 0;
                        return baseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置获取分类預算值
     */
    public Flowable<BaseResultBean> setCategoryBudget(List<CategoryBudgetBean> categoryBudgetBeanList) {
        // Each bean must carry the clientUuid of an existing category in categoryId. Its budget is
        // written to that category's budgetMoney with toPlainString, which never uses exponent
        // form; for example, 1E+3 is written as "1000". update() is called on the row before
        // saveCategory.
        return Flowable.just(categoryBudgetBeanList)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<CategoryBudgetBean>, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(List<CategoryBudgetBean> categoryBudgetBeanList) throws Exception {
                        // The beans are saved one at a time in list order. An empty list writes
                        // nothing and still returns code 0.
                        for (CategoryBudgetBean categoryBudgetBean : categoryBudgetBeanList) {
                            TabCategory tabCategory = accountDao.queryCategory(categoryBudgetBean.getCategoryId());
                            tabCategory.budgetMoney = categoryBudgetBean.getCategoryBudget().toPlainString();
                            tabCategory.update();
                            accountDao.saveCategory(tabCategory);
                        }
                        BaseResultBean baseResultBean = new BaseResultBean();
                        baseResultBean.code = 0;

                        return baseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存预算
     */
    public Flowable<BaseResultBean> saveMonthBudget(String clientUuid, String budget, int budgetDay) {
        // This TabBook only carries the three arguments into the map step. It is never saved
        // itself, because the stored book found by clientUuid is the one that gets updated.
        TabBook tabBook = TabBook.creatBook();
        tabBook.clientUuid = clientUuid;
        tabBook.budget = budget;
        tabBook.budgetDay = budgetDay;
        return Flowable.just(tabBook)
                .subscribeOn(Schedulers.io())
                .map(new Function<TabBook, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(TabBook tabBook) throws Exception {
                        BaseResultBean baseResultBean = new BaseResultBean();

                        TabBook tabBook1 = accountDao.queryBook(tabBook.clientUuid);
                        // Only the budget and budget day are copied onto the stored book (a null
                        // budget keeps the stored one). Every other stored field is kept. An
                        // unknown id gives code -1, and nothing is written.
                        if (tabBook1 != null) {
                            if (tabBook.budget != null) {
                                tabBook1.budget = tabBook.budget;
                            }
                            // budgetDay is copied even when it is 0, so a caller cannot leave the
                            // stored day unchanged the way it can with a null budget.
                            tabBook1.budgetDay = tabBook.budgetDay;
                            // update() runs before saveBook, in the same order used for categories
                            // above.
                            tabBook1.update();
                            accountDao.saveBook(tabBook1);
                            baseResultBean.code = 0;
                        } else {
                            baseResultBean.code = -1;
                            baseResultBean.message = "clientUUID不存在";
                        }
                        return baseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the app setting with tab id "15" through AppSettingHttpUtil and hands it to
     * handlerAppSettingData. The result has code 0 once that finishes. Unlike the other methods,
     * this one subscribes on the ThreadPoolUtils executor instead of Schedulers.io().
     */
    public Flowable<BaseResultBean> initMonthBudget() {
        return AppSettingHttpUtil.getAppSettingByTabId(Utils.getContext(), "15")
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .map(new Function<AppSettingBean, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(AppSettingBean settingBean) throws Exception {

                        AppSettingHttpUtil.handlerAppSettingData(settingBean);

                        TextUtils.isEmpty(SPUtils.getInstance().getString("BudgetAmount"));
                        BaseResultBean baseResultBean = new BaseResultBean<>();
                        baseResultBean.code = 0;
                        return baseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the budget list for one book from its TabCategoryBudget rows, not from category
     * budgetMoney. The empty string emitted by Flowable.just only triggers the map; its value is
     * ignored.
     */
    public Flowable<BaseResultBean<List<CategoryBudgetBean>>> getCategoryBudgets(long startime, long endtime, String bookId) {
        return Flowable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean<List<CategoryBudgetBean>>>() {
                    @Override
                    public BaseResultBean<List<CategoryBudgetBean>> apply(String s) throws Exception {
                        BaseResultBean baseResultBean = new BaseResultBean();
                        List<CategoryBudgetBean> categoryBudgetBeans = new ArrayList<>();
                        // Each row links a category to this book and holds the amount budgeted for
                        // it. If there are no rows, the method returns code 0 with an empty list.
                        List<TabCategoryBudget> categoryBudgets = tabCategoryBudgetDao.queryTabCategoryBudgetByBook(bookId);
                        if (!ListUtils.isEmpty(categoryBudgets)) {
                            for (TabCategoryBudget tabCategoryBudget : categoryBudgets) {
                                TabCategory tabCategory = accountDao.queryCategory(tabCategoryBudget.categoryClientUuid);
                                // Rows whose category can no longer be found are skipped, so the
                                // output can be shorter than the row list.
                                if(tabCategory != null) {
                                    CategoryBudgetBean categoryBudgetBean = new CategoryBudgetBean();
                                    categoryBudgetBean.setCategoryBudgetClientUuid(tabCategoryBudget.clientUuid);
                                    categoryBudgetBean.setCategoryName(tabCategory.name);
                                    categoryBudgetBean.setCategoryImg(tabCategory.img);
                                    categoryBudgetBean.setCategoryId(tabCategory.clientUuid);
                                    categoryBudgetBean.setTradeType(tabCategory.tradeType);
                                    categoryBudgetBean.setUseLastTime(tabCategory.useLastTime);
                                    categoryBudgetBean.setBookId(bookId);

                                    TabCagegoryCover tabCategoryCover = resouceDao.queryCategoryCoverByPath(tabCategory.img, tabCategory.tradeType);
                                    //查询附带图片的
                                    if (tabCategoryCover == null) {
                                        List<CoverBean> coverBeans = AcountNormalUtils.getInstance().getCategoryCovers(tabCategory.tradeType);
                                        for (CoverBean coverBean : coverBeans) {
                                            if (coverBean.getImg().equals(tabCategory.img)) {
                                                tabCategoryCover = new TabCagegoryCover();
                                                tabCategoryCover.id = coverBean.getId();
                                                break;
                                            }
                                        }
                                    }
                                    if (tabCategoryCover != null) {
                                        categoryBudgetBean.setCategoryImgDarkResouse(Utils.getContext().getResources().getIdentifier("cover_cate_" + tabCategory.tradeType + "_un_" + tabCategoryCover.id, "drawable", Utils.getContext().getPackageName()));
                                        categoryBudgetBean.setCategoryImgResouse(Utils.getContext().getResources().getIdentifier("cover_cate_" + tabCategory.tradeType + "_" + tabCategoryCover.id, "drawable", Utils.getContext().getPackageName()));
                                    }
                                    // The budget here is the TabCategoryBudget amount, so two
                                    // books can show different budgets for the same category.
                                    categoryBudgetBean.setCategoryBudget(new BigDecimal(MyUtilsKt.stringToString0(tabCategoryBudget.amount)));

                                    // Entries for this category and this book within startime to
                                    // endtime. The same list gives both the spend and the bill
                                    // count.
                                    List<TabAccount> tabAccounts = accountDao.queryAllAccounts(startime, endtime, tabCategory.clientUuid, "", bookId);
                                    // With no entries, monthCast, balance and bill count keep
                                    // their bean defaults instead of being set to zero.
                                    if (!ListUtils.isEmpty(tabAccounts)) {
                                        BigDecimal monthCost = new BigDecimal(0);
                                        for (TabAccount tabAccount : tabAccounts) {
                                            // Only trade type 2 entries add to the spend, but the
                                            // bill count covers all entries. For example, three
                                            // entries, two of type 2 with amounts 20 and 5.5, give
                                            // monthCost 25.5 and a bill count of 3. The balance
                                            // comes from MyUtilsKt.subtract of the row amount and
                                            // that monthCost.
                                            if (tabAccount.tradeType == 2) {
                                                monthCost = MyUtilsKt.add(monthCost, tabAccount.amount);
                                            }
                                        }
                                        categoryBudgetBean.setMonthCast(monthCost);
                                        categoryBudgetBean.setCateBudgetBalance(MyUtilsKt.subtract(tabCategoryBudget.amount, monthCost));
                                        categoryBudgetBean.setCategoryBillsNumber(tabAccounts.size());
                                    }
                                    categoryBudgetBeans.add(categoryBudgetBean);
                                }
                            }
                        }
                        baseResultBean.code = 0;
                        baseResultBean.data = categoryBudgetBeans;
                        return baseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 在新建、编辑分类预算时需要显示所有的 支出分类
     *
     * @param categoryBudgetBeans
     * @return
     */
    public Flowable<BaseResultBean<List<CategoryBudgetBean>>> getCategoryBudgetSettings(List<CategoryBudgetBean> categoryBudgetBeans, String bookId) {
        return Flowable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean<List<CategoryBudgetBean>>>() {
                    @Override
                    public BaseResultBean<List<CategoryBudgetBean>> apply(String s) throws Exception {
                        // When the database has no categories, the built-in default categories are
                        // used, so a fresh install still lists something to budget.
                        List<TabCategory> tabCategories = accountDao.queryCategorys();
                        BaseResultBean baseResultBean = new BaseResultBean();
                        tabCategories = ListUtils.isEmpty(tabCategories) ? AcountNormalUtils.getInstance().getCategorys() : tabCategories;

                        List<CategoryBudgetBean> categoryBudgetBeanList = new ArrayList<>(1);
                        for (TabCategory tabCategory : tabCategories) {

                            // Only trade type 2 categories are offered for budgeting. All other
                            // categories are skipped before a bean is built.
                            if (2 != tabCategory.tradeType) {
                                continue;
                            }
                            CategoryBudgetBean categoryBudgetBean = new CategoryBudgetBean();
                            categoryBudgetBean.setCategoryImg(tabCategory.img);
                            categoryBudgetBean.setBookId(bookId);
                            categoryBudgetBean.setCategoryImgDark(tabCategory.imgDark);
                            categoryBudgetBean.setCategoryId(tabCategory.clientUuid);
                            categoryBudgetBean.setCategoryName(tabCategory.name);
                            categoryBudgetBean.setTradeType(tabCategory.tradeType);
                            categoryBudgetBean.setUseLastTime(tabCategory.useLastTime);
                            // Budgets the caller already has are matched to each category by
                            // categoryId, and null entries are skipped. The inner loop does not
                            // break, so if two entries share a category id, the later one's budget
                            // and budget row id are the ones kept.
                            if (!ListUtils.isEmpty(categoryBudgetBeans)) {
                                for (CategoryBudgetBean categoryBudgetBean1 : categoryBudgetBeans) {
                                    if (categoryBudgetBean1 == null) {
                                        continue;
                                    }
                                    if (StringUtils.equals(categoryBudgetBean1.getCategoryId(), categoryBudgetBean.getCategoryId())) {
                                        categoryBudgetBean.setCategoryBudget(categoryBudgetBean1.getCategoryBudget());
                                        categoryBudgetBean.setCategoryBudgetClientUuid(categoryBudgetBean1.getCategoryBudgetClientUuid());
                                    }
                                }
                            }
                            // Cover resolution works the same way as in the two read methods
                            // above: first the stored cover, then the built-in list matched on the
                            // exact img string.
                            TabCagegoryCover tabCategoryCover = resouceDao.queryCategoryCoverByPath(tabCategory.img, tabCategory.tradeType);
                            //查询附带图片的
                            if (tabCategoryCover == null) {
                                List<CoverBean> coverBeans = AcountNormalUtils.getInstance().getCategoryCovers(tabCategory.tradeType);
                                for (CoverBean coverBean : coverBeans) {
                                    if (coverBean.getImg().equals(tabCategory.img)) {
                                        tabCategoryCover = new TabCagegoryCover();
                                        tabCategoryCover.id = coverBean.getId();
                                        break;
                                    }
                                }
                            }
                            if (tabCategoryCover != null) {
                                categoryBudgetBean.setCategoryImgDarkResouse(Utils.getContext().getResources().getIdentifier("cover_cate_" + tabCategory.tradeType + "_un_" + tabCategoryCover.id, "drawable", Utils.getContext().getPackageName()));
                                categoryBudgetBean.setCategoryImgResouse(Utils.getContext().getResources().getIdentifier("cover_cate_" + tabCategory.tradeType + "_" + tabCategoryCover.id, "drawable", Utils.getContext().getPackageName()));
                            }
                            // Categories with no matching budget are still listed, with a default
                            // budget and no budget row id, so the settings screen can show them
                            // unset.
                            categoryBudgetBeanList.add(categoryBudgetBean);
                        }

                        baseResultBean.code = 0;
                        baseResultBean.data = categoryBudgetBeanList;
                        return baseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存分类预算
     *
     * @param categoryBudgetBeanList
     * @return
     */
    public Flowable<BaseResultBean> saveCategoryBudgetSettings(List<CategoryBudgetBean> categoryBudgetBeanList) {
        // Writes one TabCategoryBudget row per bean and posts a refresh event. The list is
        // captured from the method argument; the emitted empty string is only a trigger.
        return Flowable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(String s) throws Exception {
                        BaseResultBean baseResultBean = new BaseResultBean();
                        // A null or empty list is rejected with code -1 before any row is touched.
                        if (ListUtils.isEmpty(categoryBudgetBeanList)) {
                            baseResultBean.code = -1;
                            baseResultBean.message = "保存的数据不能为空";
                            return baseResultBean;
                        }
                        List<TabCategoryBudget> tabCategoryBudgets = new ArrayList<>(1);
                        for (CategoryBudgetBean categoryBudgetBean : categoryBudgetBeanList) {
                            TabCategoryBudget tabCategoryBudget = null;
                            // An existing row for the same category and book is reused, so saving
                            // again updates it instead of adding a duplicate. A bean with an empty
                            // categoryId always gets a new row.
                            if (StringUtils.isNotEmpty(categoryBudgetBean.getCategoryId())) {
                                tabCategoryBudget = tabCategoryBudgetDao.queryTabCategoryBudget(categoryBudgetBean.getCategoryId(), categoryBudgetBean.getBookId());
                            }
                            if (tabCategoryBudget == null) {
                                tabCategoryBudget = TabCategoryBudget.creatCategory();
                            }
                            // The amount is stored with String.valueOf, which uses the
                            // BigDecimal's toString form. For example, a budget of 200.50 is
                            // stored as "200.50".
                            tabCategoryBudget.amount = String.valueOf(categoryBudgetBean.getCategoryBudget());
                            tabCategoryBudget.bookClientUuid = categoryBudgetBean.getBookId();
                            tabCategoryBudget.categoryClientUuid = categoryBudgetBean.getCategoryId();
                            tabCategoryBudget.update();
                            tabCategoryBudgets.add(tabCategoryBudget);
                        }
                        // All rows are written in one batch call after the loop, so a failing bean
                        // throws before anything is saved and the error reaches the subscriber.
                        if (tabCategoryBudgets.size() > 0) {
                            tabCategoryBudgetDao.saveTabCategoryBudgets(tabCategoryBudgets);
                        }
                        baseResultBean.code = 0;
                        // The event is posted from the worker thread, only after the batch save
                        // has returned, so listeners that reload categories see the new budgets.
                        EventBus.getDefault().post(new RxEvent.RefreshAccountCategory());
                        return baseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

}
