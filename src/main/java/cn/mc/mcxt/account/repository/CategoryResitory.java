/*
 * Serves category, cover and budget data as single-item Flowables: each method wraps its input in
 * Flowable.just, does its DAO work inside a map on the io scheduler, and delivers one
 * BaseResultBean on the main thread. No database work happens until something subscribes, and the
 * three injected DAOs are the only state the methods share. The two category-list methods turn
 * TabCategory rows into CategoryBudgetBean items and resolve drawable ids from a matching cover,
 * falling back to bundled defaults from AcountNormalUtils. The write methods check for name
 * clashes and for an existing cover before saving through AccountDao, and most of them report 0
 * for success and -1 for rejected input.
 */
package cn.mc.mcxt.account.repository;

import android.text.TextUtils;

import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.bean.SaveEntity;
import cn.mc.mcxt.account.util.AcountNormalUtils;
import cn.mc.mcxt.account.util.BillUtilsKt;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.AccountPage;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.TabCategoryBudgetDao;
import com.elrolia.basic.table.account.TabCagegoryCover;
import com.elrolia.basic.table.account.TabCategory;
import com.elrolia.basic.table.account.TabCategoryBudget;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

public class CategoryResitory {
    /**
     * Reads and writes category rows, and supplies the account query that getHaveCategorys narrows
     * by book and time.
     */
    private AccountDao accountDao;

    /**
     * Looks up cover rows, either by image path and trade type or by cover id; these rows supply
     * category images and drawable ids.
     */
    private AccountResouceDao resouceDao;

    /**
     * Holds the per-category budget rows that deleteCategoryBudget zeroes.
     */
    private TabCategoryBudgetDao tabCategoryBudgetDao;

    /**
     * CategoryResitory_Factory.get() calls this with the values of its three providers, and the
     * DAOs are kept for the repository's lifetime.
     */
    @Inject
    public CategoryResitory(AccountDao accountDao, AccountResouceDao resouceDao,
                            TabCategoryBudgetDao tabCategoryBudgetDao) {
        this.accountDao = accountDao;
        this.resouceDao = resouceDao;
        this.tabCategoryBudgetDao = tabCategoryBudgetDao;
    }

    /**
     * Lists categories, matching accountType against each row's tradeType and type against its
     * type; 0 in either argument lets every value through. For example, accountType 0 with type 2
     * returns the type-2 categories of every trade type. The arguments are captured in an
     * AccountPage, so the map reads them from the emitted item.
     */
    public Flowable<BaseResultBean<List<CategoryBudgetBean>>> getCategorys(int accountType, int type) {
        AccountPage accountPage = new AccountPage();
        accountPage.setQueryType(type);
        accountPage.setTradeType(accountType);
        // observeOn(mainThread) comes after map, so the map body runs on the io thread set by
        // subscribeOn and the DAO queries stay off the main thread. Only the result is delivered
        // on the main thread.
        return Flowable.just(accountPage)
                .subscribeOn(Schedulers.io())
                .map(new Function<AccountPage, BaseResultBean<List<CategoryBudgetBean>>>() {
                    @Override
                    public BaseResultBean<List<CategoryBudgetBean>> apply(AccountPage accountPage) throws Exception {
                        List<TabCategory> lists = accountDao.queryCategorys();
                        BaseResultBean baseResultBean = new BaseResultBean();
                        // With no stored categories, the bundled defaults are listed instead. This
                        // method does not save them, so every call on an empty table rebuilds them
                        // from AcountNormalUtils.
                        if (ListUtils.isEmpty(lists)) {
                            //数据库为空的第一次
                            lists = AcountNormalUtils.getInstance().getCategorys();
                        }
                        List<CategoryBudgetBean> bankTypeBeans = new ArrayList<>(1);
                        for (TabCategory tabCategory : lists) {
                            // Both clauses must hold. A category with tradeType 2 and type 1
                            // passes for (0, 1) and (2, 0), but not for (1, 1).
                            if ((accountPage.getTradeType() == 0 || (accountPage.getTradeType() == tabCategory.tradeType))
                                    &&
                                    (accountPage.getQueryType() == 0 || (accountPage.getQueryType() == tabCategory.type))) {
                                CategoryBudgetBean bankBean = new CategoryBudgetBean();
                                bankBean.setCategoryImg(tabCategory.img);
                                bankBean.setCategoryImgDark(tabCategory.imgDark);
                                bankBean.setCategoryId(tabCategory.clientUuid);
                                bankBean.setCategoryName(tabCategory.name);
                                bankBean.setTradeType(tabCategory.tradeType);
                                bankBean.setUseLastTime(tabCategory.useLastTime);
                                // budgetMoney is stored as a string and is converted here through
                                // MoneyUtils.stringToBig.
                                bankBean.setCategoryBudget(MoneyUtils.stringToBig(tabCategory.budgetMoney));
                                // A stored cover is looked up by the category's image path within
                                // its trade type; the cover's id names the drawables below.
                                TabCagegoryCover tabCagegoryCover = resouceDao.queryCategoryCoverByPath(tabCategory.img, tabCategory.tradeType);
                                if (tabCagegoryCover == null) {
                                    //新增的数据，只能从fixed 的文件中取出
                                    List<CoverBean> coverBeans = AcountNormalUtils.getInstance().getCategoryCovers(tabCategory.tradeType);
                                    // The fallback builds a cover that holds only the id, since
                                    // the id is the only field read afterwards. If no bundled
                                    // cover has the same image, the cover stays null.
                                    for (CoverBean coverBean : coverBeans) {
                                        if (coverBean.getImg().equals(tabCategory.img)) {
                                            tabCagegoryCover = new TabCagegoryCover();
                                            tabCagegoryCover.id = coverBean.getId();
                                            break;
                                        }
                                    }
                                }
                                // Drawable names join the trade type and the cover id. For
                                // example, trade type 1 and cover 5 give cover_cate_1_5 for the
                                // normal image and cover_cate_1_un_5 for the dark one;
                                // getIdentifier yields 0 when no drawable has that name. Without a
                                // cover, both resource ids are left unset on the bean.
                                if (tabCagegoryCover != null) {
                                    bankBean.setCategoryImgDarkResouse(Utils.getContext().getResources().getIdentifier("cover_cate_" + tabCategory.tradeType + "_un_" + tabCagegoryCover.id, "drawable", Utils.getContext().getPackageName()));
                                    bankBean.setCategoryImgResouse(Utils.getContext().getResources().getIdentifier("cover_cate_" + tabCategory.tradeType + "_" + tabCagegoryCover.id, "drawable", Utils.getContext().getPackageName()));
                                }
                                bankTypeBeans.add(bankBean);
                            }
                        }
                        baseResultBean.code = 0;
                        baseResultBean.data = bankTypeBeans;
                        return baseResultBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Lists only the categories that BillUtilsKt.getHaveAccountCategories derives from the
     * accounts AccountDao returns for bookId between startTime and endTime. There is no trade-type
     * or type filter and no fallback to default categories. The emitted item is unused, and the
     * map body reads the captured arguments directly.
     */
    public Flowable<BaseResultBean<List<CategoryBudgetBean>>> getHaveCategorys(long startTime, long endTime, String bookId) {
        return Flowable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean<List<CategoryBudgetBean>>>() {
                    @Override
                    public BaseResultBean<List<CategoryBudgetBean>> apply(String s) throws Exception {
                        BaseResultBean baseResultBean = new BaseResultBean();
                        // An empty bookId is rejected with code -1 and a message before any query
                        // runs, and data is left unset.
                        if (StringUtils.isEmpty(bookId)) {
                            baseResultBean.code = -1;
                            baseResultBean.message = "bookId不能为空";
                            return baseResultBean;
                        }
                        List<TabCategory> lists = BillUtilsKt.getHaveAccountCategories(accountDao.queryAllAccounts(startTime, endTime, bookId), accountDao);

                        List<CategoryBudgetBean> bankTypeBeans = new ArrayList<>(1);
                        // Each category is mapped the same way as in getCategorys, including the
                        // cover lookup, the bundled-cover fallback and the drawable names.
                        for (TabCategory tabCategory : lists) {
                            CategoryBudgetBean bankBean = new CategoryBudgetBean();
                            bankBean.setCategoryImg(tabCategory.img);
                            bankBean.setCategoryImgDark(tabCategory.imgDark);
                            bankBean.setCategoryId(tabCategory.clientUuid);
                            bankBean.setCategoryName(tabCategory.name);
                            bankBean.setTradeType(tabCategory.tradeType);
                            bankBean.setUseLastTime(tabCategory.useLastTime);
                            bankBean.setCategoryBudget(MoneyUtils.stringToBig(tabCategory.budgetMoney));
                            TabCagegoryCover tabCagegoryCover = resouceDao.queryCategoryCoverByPath(tabCategory.img, tabCategory.tradeType);
                            if (tabCagegoryCover == null) {
                                //新增的数据，只能从fixed 的文件中取出
                                List<CoverBean> coverBeans = AcountNormalUtils.getInstance().getCategoryCovers(tabCategory.tradeType);
                                for (CoverBean coverBean : coverBeans) {
                                    if (coverBean.getImg().equals(tabCategory.img)) {
                                        tabCagegoryCover = new TabCagegoryCover();
                                        tabCagegoryCover.id = coverBean.getId();
                                        break;
                                    }
                                }
                            }
                            if (tabCagegoryCover != null) {
                                bankBean.setCategoryImgDarkResouse(Utils.getContext().getResources().getIdentifier("cover_cate_" + tabCategory.tradeType + "_un_" + tabCagegoryCover.id, "drawable", Utils.getContext().getPackageName()));
                                bankBean.setCategoryImgResouse(Utils.getContext().getResources().getIdentifier("cover_cate_" + tabCategory.tradeType + "_" + tabCagegoryCover.id, "drawable", Utils.getContext().getPackageName()));
                            }
                            bankTypeBeans.add(bankBean);
                        }
                        baseResultBean.code = 0;
                        baseResultBean.data = bankTypeBeans;
                        return baseResultBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Creates or renames a category, taking its image from the stored cover whose id is imgId; an
     * empty uuid means a new category. The checks run in order, name clash and then cover
     * existence, and the first failure returns -1 without writing anything.
     */
    public Flowable<BaseResultBean> saveCategorys(String uuid, int tradeType, String name, String imgId) {
        SaveEntity saveEntity = new SaveEntity();
        saveEntity.setClientUuid(uuid);
        saveEntity.setImgId(imgId);
        saveEntity.setTradeType(tradeType);
        saveEntity.setName(name);
        return Flowable.just(saveEntity)
                .subscribeOn(Schedulers.io())
                .map(new Function<SaveEntity, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(SaveEntity saveEntity) throws Exception {
                        // The clash check is scoped to name and trade type, so the same name under
                        // another trade type does not clash.
                        TabCategory tabCategory = accountDao.queryCategoryByNameTradeId(saveEntity.getName(), saveEntity.getTradeType());
                        BaseResultBean resultBean = new BaseResultBean();
                        // With a uuid, a row with this name is allowed only if it is the same
                        // category. Renaming "A" to "Food" fails when row "B" already holds "Food"
                        // in that trade type, while saving "A" as "Food" again passes. Without a
                        // uuid, any existing row with the name fails.
                        if (!TextUtils.isEmpty(saveEntity.getClientUuid())) {
                            if (tabCategory != null && !tabCategory.clientUuid.equals(saveEntity.getClientUuid())) {
                                resultBean.code = -1;
                                return resultBean;
                            }
                        } else {
                            if (tabCategory != null) {
                                resultBean.code = -1;
                                return resultBean;
                            }
                        }
                        // imgId must name a stored cover. The bundled defaults are not consulted
                        // here, so an id that exists only among them is rejected.
                        TabCagegoryCover tabCagegoryCover = resouceDao.queryCategoryCover(saveEntity.getImgId());
                        if (tabCagegoryCover == null) {
                            resultBean.code = -1;
                            return resultBean;
                        }

                        // When a uuid is given but no row has this name, the row for that uuid is
                        // loaded and renamed. A new category is created only if none is found.
                        if (tabCategory == null && !TextUtils.isEmpty(saveEntity.getClientUuid())) {
                            tabCategory = accountDao.queryCategory(saveEntity.getClientUuid());
                        }
                        // New rows get type 1 on top of whatever creatCategory sets. Existing rows
                        // keep their type and have update() called before saving. Trade type and
                        // both images are overwritten in either case, so a save can also move a
                        // category to another trade type.
                        if (tabCategory == null) {
                            tabCategory = TabCategory.creatCategory();
                            tabCategory.name = saveEntity.getName();
                            tabCategory.type = 1;
                        } else {
                            tabCategory.name = saveEntity.getName();
                            tabCategory.update();
                        }
                        tabCategory.tradeType = saveEntity.getTradeType();
                        tabCategory.img = tabCagegoryCover.img;
                        tabCategory.imgDark = tabCagegoryCover.imgDark;
                        accountDao.saveCategory(tabCategory);
                        resultBean.code = 0;
                        return resultBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Follows the same flow as saveCategorys, with two differences: the clash check matches name
     * and the img argument rather than name and trade type, and the row to write is always fetched
     * by uuid. img serves only that check; the stored images still come from the cover named by
     * imgId.
     */
    public Flowable<BaseResultBean> editCategorys(String uuid, int tradeType, String name, String imgId, String img) {
        SaveEntity saveEntity = new SaveEntity();
        saveEntity.setClientUuid(uuid);
        saveEntity.setImg(img);
        saveEntity.setImgId(imgId);
        saveEntity.setTradeType(tradeType);
        saveEntity.setName(name);
        return Flowable.just(saveEntity)
                .subscribeOn(Schedulers.io())
                .map(new Function<SaveEntity, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(SaveEntity saveEntity) throws Exception {
                        TabCategory tabCategory = accountDao.queryCategoryByNameImgUrl(saveEntity.getName(), saveEntity.getImg());
                        BaseResultBean resultBean = new BaseResultBean();
                        if (!TextUtils.isEmpty(saveEntity.getClientUuid())) {
                            if (tabCategory != null && !tabCategory.clientUuid.equals(saveEntity.getClientUuid())) {
                                resultBean.code = -1;
                                return resultBean;
                            }
                        } else {
                            if (tabCategory != null) {
                                resultBean.code = -1;
                                return resultBean;
                            }
                        }


                        TabCagegoryCover tabCagegoryCover = resouceDao.queryCategoryCover(saveEntity.getImgId());
                        if (tabCagegoryCover == null) {
                            resultBean.code = -1;
                            return resultBean;
                        }
                        // The row found by the clash check is not reused; the uuid lookup alone
                        // decides between updating and creating, so a uuid that matches no row
                        // creates a new category of type 1.
                        TabCategory tabCategory2 = accountDao.queryCategory(saveEntity.getClientUuid());
                        if (tabCategory2 == null) {
                            tabCategory2 = TabCategory.creatCategory();
                            tabCategory2.name = saveEntity.getName();
                            tabCategory2.type = 1;
                        } else {
                            tabCategory2.name = saveEntity.getName();
                            tabCategory2.update();
                        }
                        tabCategory2.tradeType = saveEntity.getTradeType();
                        tabCategory2.img = tabCagegoryCover.img;
                        tabCategory2.imgDark = tabCagegoryCover.imgDark;
                        accountDao.saveCategory(tabCategory2);
                        resultBean.code = 0;
                        return resultBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets status to 1, calls update() and saves the row through saveCategory; no delete call is
     * made here. Returns -1 when no row has the uuid, and on success data echoes the uuid.
     */
    public Flowable<BaseResultBean<String>> delCategory(String uuid) {
        return Flowable.just(uuid)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean<String>>() {
                    @Override
                    public BaseResultBean<String> apply(String uuid) throws Exception {
                        TabCategory tabCategory = accountDao.queryCategory(uuid);
                        BaseResultBean resultBean = new BaseResultBean();
                        if (tabCategory == null) {
                            resultBean.code = -1;
                            return resultBean;
                        }
                        tabCategory.status = 1;
                        tabCategory.update();
                        accountDao.saveCategory(tabCategory);
                        resultBean.code = 0;
                        resultBean.data = uuid;
                        return resultBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Lists the stored covers of one trade type as CoverBean items, copying id, image paths and
     * trade type. When none are stored, the bundled covers for that trade type are returned
     * instead, so the list is empty only if both sources are; the code is 0 in every case.
     */
    public Flowable<BaseResultBean<List<CoverBean>>> getAllCategoryCover(int tradeType) {
        return Flowable.just(tradeType)
                .subscribeOn(Schedulers.io())
                .map(new Function<Integer, BaseResultBean<List<CoverBean>>>() {
                    @Override
                    public BaseResultBean<List<CoverBean>> apply(Integer tradeType) throws Exception {
                        List<TabCagegoryCover> tabCagegoryCovers = resouceDao.queryAllCategoryCover(tradeType);
                        BaseResultBean resultBean = new BaseResultBean();
                        List<CoverBean> coverBeans = new ArrayList<>(1);
                        if (!ListUtils.isEmpty(tabCagegoryCovers)) {
                            for (TabCagegoryCover tabCagegoryCover : tabCagegoryCovers) {
                                CoverBean coverBean = new CoverBean();
                                coverBean.setId(tabCagegoryCover.id);
                                coverBean.setImg(tabCagegoryCover.img);
                                coverBean.setImgDark(tabCagegoryCover.imgDark);
                                coverBean.setTradeType(tabCagegoryCover.tradeType);
                                coverBeans.add(coverBean);
                            }
                        } else {
                            coverBeans.addAll(AcountNormalUtils.getInstance().getCategoryCovers(tradeType));
                        }
                        resultBean.data = coverBeans;
                        resultBean.code = 0;
                        return resultBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes each bean's budget to the row found by getCategoryId, as the string form of
     * getCategoryBudget(), and saves all rows in one saveCategorys call. The result code is that
     * call's long return cast to int, not 0 or -1. A RefreshAccountCategory event is posted on the
     * io thread after the save, before the result reaches the main thread.
     */
    public Flowable<BaseResultBean> saveCategoryBudgets(List<CategoryBudgetBean>categoryBudgetBeans ) {
        return Flowable.just(categoryBudgetBeans).subscribeOn(Schedulers.io())
                .map(new Function<List<CategoryBudgetBean>, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(List<CategoryBudgetBean> budgetBeans ) throws Exception {
                        List<TabCategory> tabCategorys = new ArrayList<>(1);
                        for (CategoryBudgetBean categoryBudgetBean : budgetBeans) {
                            TabCategory tabCategory = accountDao.queryCategory(categoryBudgetBean.getCategoryId());
                            tabCategory.budgetMoney = String.valueOf(categoryBudgetBean.getCategoryBudget());
                            tabCategory.update();
                            tabCategorys.add(tabCategory);
                        }
                        long l = accountDao.saveCategorys(tabCategorys);

                        BaseResultBean accountServiceResultBean = new BaseResultBean();
                        accountServiceResultBean.code = (int) l;
                        EventBus.getDefault().post(new RxEvent.RefreshAccountCategory());
                        return accountServiceResultBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Clears a category's budgets by setting amount to "0.00" on every TabCategoryBudget row
     * linked to the category uuid; the rows themselves are kept. The declared return type is
     * Publisher, although the value built is a Flowable. The code is 0 whether or not any rows
     * matched.
     */
    public Publisher<BaseResultBean> deleteCategoryBudget(String categoryClientUuid) {
        return Flowable.just(categoryClientUuid).subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(String uuid) throws Exception {
                        BaseResultBean accountServiceResultBean = new BaseResultBean();
                        List<TabCategoryBudget> list = tabCategoryBudgetDao.queryTabCategoryBudgetByCategoryClientUuid(uuid);
                        if (!ListUtils.isEmpty(list)) {
                            for (TabCategoryBudget tabCategoryBudget : list) {
                                tabCategoryBudget.amount = "0.00";
                                tabCategoryBudget.update();
                            }
                            // All changed rows go to the DAO in one batch after update() has been
                            // called on each; when nothing matches, no save is made.
                            tabCategoryBudgetDao.saveTabCategoryBudgets(list);
                        }
                        accountServiceResultBean.code = 0;
                        return accountServiceResultBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }
}
