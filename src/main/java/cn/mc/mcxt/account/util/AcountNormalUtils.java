/*
 * Lazy singleton that parses default categories, books and cover lists once, from the
 * AccountNormal.json asset, and keeps them in memory. initLocalData writes the default categories
 * and books to the database on an IO thread, but only into tables that are empty. It stamps each
 * item with the current member id and updateTime 0. The getters and the uuid lookups read the
 * parsed lists directly, so the seeding step's changes to those objects also show up in later
 * lookups.
 */
package cn.mc.mcxt.account.util;

import cn.mc.mcxt.account.bean.NormalDataBean;

import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.table.account.TabCategory;
import com.elrolia.basic.utils.FileIOUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AcountNormalUtils {
    private static AcountNormalUtils instance;
    private final NormalDataBean accountNormal;

    /**
     * The first call runs the constructor, which reads and parses the asset on the calling thread.
     * Later calls return the same instance.
     */
    public static AcountNormalUtils getInstance() {
        if (instance == null) {
            instance = new AcountNormalUtils();
        }
        return instance;
    }

    private AcountNormalUtils() {
        String jsonFromAssets = FileIOUtils.getJsonFromAssets(Utils.getContext(), "AccountNormal.json");
        accountNormal = GsonUtils.fromJson(jsonFromAssets, NormalDataBean.class);
    }

    /**
     * Switches to the IO scheduler before map, so the database queries and saves run off the main
     * thread. The subscriber ignores the emitted value.
     */
    public void initLocalData() {
        Flowable.just("")
                .observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // Seeding happens only when the category table is empty, so existing rows
                        // are never overwritten or duplicated when this is called again.
                        if (ListUtils.isEmpty(AccountDao.getInstance().queryCategorys())) {
                            List<TabCategory> categoryList = accountNormal.getCategoryList();
                            for (TabCategory tabCategory : categoryList) {
                                // Sets the fields on the parsed objects themselves, so
                                // getCategorys() afterwards returns items that carry this
                                // memberId.
                                tabCategory.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
                                tabCategory.updateTime = 0L;
                            }
                            AccountDao.getInstance().saveCategorys(categoryList);
                        }
                        // Books are checked and seeded separately, so only one table may be filled
                        // if the other already has rows.
                        if (ListUtils.isEmpty(AccountDao.getInstance().queryBooks())) {
                            List<TabBook> bookList = accountNormal.getBookList();
                            for (TabBook tabBook : bookList) {
                                tabBook.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
                                tabBook.updateTime = 0L;
                            }
                            AccountDao.getInstance().saveBooks(bookList);
                        }
                        return null;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<String>() {
                    @Override
                    public void onNext(String integer) {

                    }
                });
    }
    public List<TabCategory> getCategorys() {
        return accountNormal.getCategoryList();
    }
    /**
     * Linear search that compares the argument with each category's clientUuid. It returns the
     * first match, or null when the list is empty or nothing matches. serverId must not be null,
     * because equals is called on it.
     */
    public TabCategory getCategorys(String serverId) {
        if(ListUtils.isEmpty(accountNormal.getCategoryList())){
           return null;
        }
        for (TabCategory tabCategory : accountNormal.getCategoryList()) {
            if(serverId.equals(tabCategory.clientUuid)){
                return tabCategory;
            }
        }
        return null;
    }
    /**
     * Does the same clientUuid search as getCategorys(String), with the same null result and the
     * same non-null requirement.
     */
    public TabCategory getCategorysById(String serverId) {
        if(ListUtils.isEmpty(this.accountNormal.getCategoryList())){
            return null;
        }
        for (TabCategory tabCategory : this.accountNormal.getCategoryList()) {
            if(serverId.equals(tabCategory.clientUuid)){
                    return tabCategory;
            }
        }
        return null;
    }
    /**
     * tradeType 0 returns the whole parsed cover list itself. Any other value builds a new list of
     * the covers with that trade type; for example, 2 applied to covers of types 1, 2 and 2
     * returns the two type-2 covers. Missing or empty cover data gives an empty list.
     */
    public List<CoverBean> getCategoryCovers(int tradeType) {
        List<CoverBean> coverBeans = new ArrayList<>(1);
        if(ListUtils.isEmpty(accountNormal.getCategoryCoverList())){
            return coverBeans;
        }
        switch (tradeType) {
            case 0 :
                return accountNormal.getCategoryCoverList();
            default:
                for (CoverBean categoryCover : accountNormal.getCategoryCoverList()) {
                    if(tradeType == categoryCover.getTradeType()){
                        coverBeans.add(categoryCover);
                    }
                }
                return coverBeans;
        }
    }

    public List<TabBook> getBooks() {
        return accountNormal.getBookList();
    }

    public List<CoverBean> getBookCovers() {
        return accountNormal.getBookCoverList();
    }
}
