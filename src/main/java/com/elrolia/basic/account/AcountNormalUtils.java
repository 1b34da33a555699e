/*
 * Supplies the account book's default categories, books and cover images, read from the
 * AccountNormal.json asset into a NormalDataBean when the single instance is created.
 * initLocalData seeds the database on an RxJava io thread, writing the default categories and
 * books only when their tables are empty and stamping each with the current member id and an
 * updateTime of 0, then asks the bank account type DAO to check its own defaults. The getters read
 * straight from the parsed bean.
 */
package com.elrolia.basic.account;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.bean.account.NormalDataBean;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.table.account.TabCategory;
import com.elrolia.basic.utils.FileIOUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认数据工具类
 */
public class AcountNormalUtils {
    private static AcountNormalUtils instance;
    private final NormalDataBean accountNormal;

    private AcountNormalUtils() {
        // Parsing happens in the constructor, so the first getInstance call reads and parses the
        // asset on the calling thread.
        accountNormal = JSON.parseObject(FileIOUtils.getJsonFromAssets(Utils.getContext(), "AccountNormal.json"), NormalDataBean.class);
    }

    //异步初始化默认数据
    public void initLocalData() {
        //分类
        Flowable.just("").observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // Each table is checked on its own, so existing categories do not stop
                        // default books from being seeded, and existing books do not stop default
                        // categories.
                        if (ListUtils.isEmpty(AccountDao.getInstance().queryCategorys())) {
                            List<TabCategory> categoryList = accountNormal.getCategoryList();
                            for (TabCategory category : categoryList) {
                                category.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
                                category.updateTime = 0L;
                            }
                            AccountDao.getInstance().saveCategorys(categoryList);
                        }
                        if (ListUtils.isEmpty(AccountDao.getInstance().queryBooks())) {
                            List<TabBook> bookList = accountNormal.getBookList();
                            for (TabBook tabBook : bookList) {
                                tabBook.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
                                tabBook.updateTime = 0L;
                            }
                            AccountDao.getInstance().saveBooks(bookList);
                        }
                        //银行账户类型默认数据
                        TabBankAccoutTypeDao.getInstance().isThereDefaultData();
                        // RxJava 2 does not allow a mapper to return null
                        return s;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<String>() {
                    @Override
                    public void onNext(String string) {

                    }
                });
    }

    /**
     * Created on first call, so the asset is parsed once and later calls share the same bean.
     */
    public static AcountNormalUtils getInstance() {
        if (instance == null) {
            instance = new AcountNormalUtils();
        }
        return instance;
    }

    /**
     * 获取默认分类
     */
    public List<TabCategory> getCategorys() {
        return accountNormal.getCategoryList();
    }

    /**
     * 获取默认分类
     */
    public TabCategory getCategorys(String clientUuid) {
        // Returns the default category whose clientUuid equals the argument, or null when the list
        // is empty or nothing matches; a null argument throws once the list has entries.
        if (ListUtils.isEmpty(accountNormal.getCategoryList())) {
            return null;
        }
        for (TabCategory tabCategory : accountNormal.getCategoryList()) {
            if (clientUuid.equals(tabCategory.clientUuid))
                return tabCategory;
        }
        return null;
    }

    /**
     * 获取默认分类
     */
    public TabCategory getCategorysById(String clientUuid) {
        // Same lookup as getCategorys(String), also matching on clientUuid.
        if (ListUtils.isEmpty(accountNormal.getCategoryList())) {
            return null;
        }
        for (TabCategory tabCategory : accountNormal.getCategoryList()) {
            if (clientUuid.equals(tabCategory.clientUuid))
                return tabCategory;
        }
        return null;
    }

    /**
     * 获取默认分类示例图片
     */
    public List<CoverBean> getCategoryCovers(int tradeType) {
        // tradeType 0 returns the whole cover list itself; any other value returns a new list
        // holding only matching covers. For example, tradeType 1 keeps the covers whose
        // getTradeType() is 1. An empty source list gives an empty new list.
        List<CoverBean> temp = new ArrayList<>(1);
        if (ListUtils.isEmpty(accountNormal.getCategoryCoverList())) {
            return temp;
        }
        if (tradeType == 0)
            return accountNormal.getCategoryCoverList();
        for (CoverBean coverBean : accountNormal.getCategoryCoverList()) {
            if (tradeType == coverBean.getTradeType())
                temp.add(coverBean);
        }
        return temp;
    }

    /**
     * 获取默认账本
     */
    public List<TabBook> getBooks() {
        return accountNormal.getBookList();
    }

    /**
     * 获取默认账本示例图片
     */
    public List<CoverBean> getBookCovers() {
        return accountNormal.getBookCoverList();
    }
}
