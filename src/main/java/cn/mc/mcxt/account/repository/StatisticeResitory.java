/*
 * Builds the data behind the ledger's bill lists and statistics screens from the local account
 * DAOs. Each public method packs its arguments (usually into an AccountPage) and runs the DAO
 * queries and bean mapping inside a Flowable map on the io scheduler. The result comes back as a
 * BaseResultBean on the Android main thread. Month cards, per-month and per-day bill lists, yearly
 * month grids, category totals and single-bill details are all assembled from TabStatisticsMonth,
 * TabStatisticsDay, TabStatisticsCategory and TabAccount rows. The search and day-list methods
 * write each date group's totals onto the group's first bean, and setAccountListData later turns
 * those groups into header rows held in the shared newAccountIndexBeanList field.
 */
package cn.mc.mcxt.account.repository;

import android.text.TextUtils;
import android.util.Log;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.CategoryStatisticeInfo;
import cn.mc.mcxt.account.bean.DayStatisticeInfo;
import cn.mc.mcxt.account.bean.MonthDataNotityBean;
import cn.mc.mcxt.account.bean.MonthStatisticeInfo;
import cn.mc.mcxt.account.bean.NewAccountBean;
import cn.mc.mcxt.account.bean.PayMentBean;
import cn.mc.mcxt.account.bean.StatisticeBean;
import cn.mc.mcxt.account.util.AcountNormalUtils;
import cn.mc.mcxt.account.util.BankConfigCommon;
import cn.mc.mcxt.account.util.BillUtilsKt;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.AccountPage;
import com.elrolia.basic.bean.account.AccountSettingDataBean;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.table.account.TabCagegoryCover;
import com.elrolia.basic.table.account.TabCategory;
import com.elrolia.basic.table.account.TabStatisticsCategory;
import com.elrolia.basic.table.account.TabStatisticsDay;
import com.elrolia.basic.table.account.TabStatisticsMonth;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Describe:账户明细
 */
public class StatisticeResitory {
    /**
     * Built by the injector with the three DAOs the queries below read from; the budget setting is
     * read separately through the AppCarSettingDAO singleton.
     */
    @Inject
    public StatisticeResitory(AccountDao accountDao, AccountResouceDao resouceDao, TabBankAccoutTypeDao tabBankAccoutTypeDao) {
        this.accountDao = accountDao;
        this.resouceDao = resouceDao;
        this.tabBankAccoutTypeDao = tabBankAccoutTypeDao;
    }

    /**
     * Source of bills, books, categories and the month, day and category statistics rows that
     * every query method reads.
     */
    private AccountDao accountDao;
    /**
     * Used only for category cover lookups by image path and trade type, with AcountNormalUtils'
     * built-in covers as the fallback when it finds nothing.
     */
    private AccountResouceDao resouceDao;
    /**
     * Used only by getAccoutDetails to resolve the asset account types attached to a bill and to
     * its linked transfer bills.
     */
    private TabBankAccoutTypeDao tabBankAccoutTypeDao;



    /**
     *
     * @param time 起始时间
     * @param selectedTime 跳转后选中时间
     * @param pageSize
     * @param page 0：当前页面请求 1刷新
     * @param bookId 账本ID
     * @param tradeType 0：全部(总体支出收入) 1：收入 2：支出
     * @return
     */

    public Flowable<BaseResultBean<List<NewAccountBean>>> getAccountStatistics(long time, long selectedTime, int pageSize, int page, String bookId,int tradeType) {
        // All arguments ride in one AccountPage so the map function reads them on the io thread;
        // page, time and selectedTime decide which months the card window covers.
        AccountPage accountPage = new AccountPage();
        accountPage.setPage(page);
        accountPage.setPageSize(pageSize);
        accountPage.setTime(time);
        accountPage.setTradeType(0);
        // accountSize is passed to queryAccounts as its size argument for every month card that
        // has statistics, so each card carries at most that many source bills before filtering.
        accountPage.setAccountSize(7);
        accountPage.setBookId(bookId);
        // The later setTradeType is the value the map sees: 0 keeps every bill of a card, 1 or 2
        // keeps only bills whose tradeType equals it.
        accountPage.setTradeType(tradeType);
        accountPage.setSelectedTime(selectedTime);
        // subscribeOn moves the DAO work to the io scheduler; observeOn at the end delivers the
        // finished result on the main thread, so subscribers may touch views directly.
        return Flowable.just(accountPage)
                .subscribeOn(Schedulers.io())
                .map(new Function<AccountPage, BaseResultBean<List<NewAccountBean>>>() {
                    @Override
                    public BaseResultBean<List<NewAccountBean>> apply(AccountPage accountPage) throws Exception {
                        Calendar c = Calendar.getInstance();
                        // c starts from whatever DateUtil.timeParserHour returns for the start
                        // time and is the cursor the card loop walks backward month by month.
                        c.setTimeInMillis(DateUtil.timeParserHour(accountPage.getTime()));
                        // Any page above 0 shifts the start one month back and stores it, so the
                        // month query, the card loop and the last-page check all begin a month
                        // earlier; a March start becomes February.
                        if(accountPage.getPage()>0){
                            c.add(Calendar.MONTH, -1);
                            accountPage.setTime(c.getTimeInMillis());
                        }
                        int pageSize=accountPage.getPageSize();
                        // When a jump target is given, the window widens by the month count
                        // DateUtil.getDifMonth returns between the target and the start; pageSize
                        // 3 with a count of 5 yields 8 cards.
                        if(accountPage.getSelectedTime()>0){
                            // 计算跳转后跨越的月数
                            Integer monthSize1 = DateUtil.getDifMonth(new Date(accountPage.getSelectedTime()),new Date(accountPage.getTime()));
                            pageSize = pageSize+monthSize1;
                        }
                        // Month rows for the whole window are fetched once here and matched to
                        // each card below by exact month timestamp.
                        List<TabStatisticsMonth> monthStatisticsList = accountDao.queryMonthCardStatistics(accountPage.getTime(),
                                pageSize, accountPage.getBookId());
                        List<NewAccountBean> newAccountBeanLists = new ArrayList<>(1);

                        BaseResultBean<List<NewAccountBean>> resultBean = new BaseResultBean<>();


                        // The setting row fetched with tab id "15" carries JSON whose budget field
                        // drives the remaining-budget figures; without the row, accountSettingData
                        // stays null and every card reports no budget set.
                        AppCarSetting appCarSetting = AppCarSettingDAO.getInstance().queryDataByTabId("15");
                        AccountSettingDataBean accountSettingData = null;
                        if (null != appCarSetting) {
                            accountSettingData = GsonUtils.fromJson(appCarSetting.conf, AccountSettingDataBean.class);
                        }
                        // 月换成第一天
                        c.set(Calendar.DATE, 1);
                        // c is first moved to day 1, because the lookup below compares its millis
                        // with tabMonth.month by equality. Each pass then makes one card, one
                        // month earlier than the last, and the card is inserted at index 0, so
                        // pageSize 3 starting in March returns January, February, March in that
                        // order.
                        for (int i = 0; i < pageSize; i++) {
                            NewAccountBean accountBean = new NewAccountBean();
                            // The first pass keeps the start month itself; only later passes step
                            // back a month.
                            if (i > 0) {// 月份默认为第一天，所以此操作
                                c.add(Calendar.MONTH, -1);
                            }
                            // 早于2015年则跳出操作，不产生账单滑块等
                            if (c.get(Calendar.YEAR) < 2015) {
                                // Leaving the loop here means a window that reaches before 2015
                                // returns fewer cards than pageSize, with the oldest card being
                                // from 2015.
                                break;
                            }
                            TabStatisticsMonth isMonthStatistics = null;
                            // 查询本月统计量，如果为空则根据当前月份查询
                            for (TabStatisticsMonth tabMonth : monthStatisticsList) {
                                // A linear scan; a month with no statistics row leaves
                                // isMonthStatistics null and falls into the zero-filled branch.
                                if (c.getTimeInMillis() == tabMonth.month) {
                                    isMonthStatistics = tabMonth;
                                    break;
                                }
                            }

                            // 判断如果存在月统计则显示，否则显示0
                            if (null != isMonthStatistics) {//月份统计不为空则显示数据，否则自增
                                // With a budget, the remaining budget is the budget minus the
                                // month's expenses, rounded half-up to two places: budget "3000"
                                // and expenses "1234.565" give "1765.44".
                                if (null != accountSettingData &&
                                        !TextUtils.isEmpty(accountSettingData.getBudget())) {

                                    // new BigDecimal on the budget string throws
                                    // NumberFormatException for a non-numeric value, which ends
                                    // the whole Flowable with an error rather than skipping the
                                    // card.
                                    BigDecimal monthBudg = new BigDecimal(accountSettingData.getBudget());
                                    BigDecimal surplus = monthBudg.subtract(new BigDecimal(isMonthStatistics.expenses));
                                    accountBean.setRemainingbudget(surplus.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                                    accountBean.setMonthBudget(monthBudg.setScale(2, BigDecimal.ROUND_HALF_UP));
                                    accountBean.setSetedBudget(true);
                                } else {
                                    // Without a budget, the remaining-budget field holds the
                                    // month's expenses instead, and setedBudget false tells the
                                    // card which meaning applies.
                                    accountBean.setRemainingbudget(MoneyUtils.stringToBig(isMonthStatistics.expenses).toPlainString());
                                    accountBean.setSetedBudget(false);
                                }
                                accountBean.setCurrentMonthExpenses(MoneyUtils.stringToBig(isMonthStatistics.expenses).toPlainString());

                                accountBean.setCurrentMonthInCome(MoneyUtils.stringToBig(isMonthStatistics.income).toPlainString());

                                accountBean.setMonthTime(isMonthStatistics.month);
                                // The end bound is the last millisecond of the card's month, with
                                // getActualMaximum supplying the day count; February 2024 ends at
                                // the 29th, 23:59:59.999. queryAccounts then reads that month's
                                // bills between the month key and this bound.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(isMonthStatistics.month);
                                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));//获取某月最大天数
                                calendar.set(Calendar.HOUR_OF_DAY, 23);
                                calendar.set(Calendar.MINUTE, 59);
                                calendar.set(Calendar.SECOND, 59);
                                calendar.set(Calendar.MILLISECOND, 999);
                                // 查询月份账单列表结束
                                List<TabAccount> accountLists = accountDao.queryAccounts(isMonthStatistics.month,
                                        calendar.getTimeInMillis(), accountPage.getAccountSize(), accountPage.getBookId());
                                List<NewAccountIndexBean> data = new ArrayList<>(1);
                                for (int j = 0; j < accountLists.size(); j++) {
                                    TabAccount tabAccount = accountLists.get(j);

                                    // Trade-type filtering happens after the query, so a card
                                    // filtered to income can show fewer than accountSize bills
                                    // even when the month has more.
                                    if(accountPage.getTradeType()==0||tabAccount.tradeType==accountPage.getTradeType()){
                                        NewAccountIndexBean bean = new NewAccountIndexBean();
                                        bean.setAmount(String.valueOf(tabAccount.amount));
                                        bean.setIntroduce(tabAccount.introduce);
                                        bean.setPlace(tabAccount.place);
                                        bean.setTradeType(tabAccount.tradeType);
                                        bean.setEventDate(tabAccount.eventDate);
                                        bean.setClientUuid(tabAccount.clientUuid);
                                        bean.setBookId(tabAccount.bookId);
                                        bean.setDateFlag(tabAccount.dateFlag);
                                        bean.setCategoryId(tabAccount.categoryId);
                                        TabBook bookCategory = accountDao.queryBook(tabAccount.bookId);
                                        bean.setBookName(bookCategory.name);
                                        // A category id of "0" is swapped for "1033" only for the
                                        // category lookup; the bean already holds the original id
                                        // set a few lines above.
                                        if (tabAccount.categoryId.equals("0")) {
                                            tabAccount.categoryId = "1033";
                                        }
                                        TabCategory categorys = accountDao.queryCategory(tabAccount.categoryId);
                                        // A category missing from the database is looked up among
                                        // AcountNormalUtils' built-in categories; if it is missing
                                        // there too, the bill is left out of the card.
                                        if (null == categorys) {
                                            categorys = AcountNormalUtils.getInstance().getCategorysById(tabAccount.categoryId);
                                            if (categorys == null)
                                                continue;
                                        }
                                        bean.setCategoryImg(categorys.img);
                                        bean.setCategoryName(categorys.name);
                                        // Cover resolution tries the stored cover first, then
                                        // scans the built-in covers of the same trade type for an
                                        // identical image path and keeps only that cover's id.
                                        TabCagegoryCover cover = resouceDao.queryCategoryCoverByPath(categorys.img, categorys.tradeType);
                                        if (cover == null) {
                                            List<CoverBean> covers = AcountNormalUtils.getInstance().getCategoryCovers(categorys.tradeType);
                                            for (CoverBean coverBean : covers) {
                                                if (coverBean.getImg().equals(categorys.img)) {
                                                    cover = new TabCagegoryCover();
                                                    cover.id = coverBean.getId();
                                                    break;
                                                }
                                            }
                                        }

                                        if (cover != null) {
                                            // The drawable name is built from trade type and cover
                                            // id, such as "cover_cate_2_5" for trade type 2 and id
                                            // 5; getIdentifier returns 0 when no such drawable
                                            // exists, so the bean then carries 0.
                                            String identify = "cover_cate_" + categorys.tradeType + "_" + cover.id;
                                            int resId = Utils.getContext().getResources().getIdentifier(identify, "drawable", Utils.getContext().getPackageName());
                                            bean.setCategoryImgResouse(resId);
                                        }
                                        Calendar calendar1 = Calendar.getInstance();
                                        calendar1.setTimeInMillis(tabAccount.eventDate);
                                        // Calendar months are zero-based, hence the +1; the bill's
                                        // own book id selects the day row, whose totals are
                                        // attached to every bill of that day.
                                        TabStatisticsDay currentDay = accountDao.querySingelDayStatistics(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DATE), tabAccount.bookId);
                                        if (null != currentDay) {
                                            bean.setDayTime(currentDay.day);
                                            bean.setIncome(MoneyUtils.stringToBig(currentDay.income));
                                            bean.setExpenses(MoneyUtils.stringToBig(currentDay.expenses));
                                        }
                                        data.add(bean);
                                    }
                                }
                                accountBean.setData(data);
                            } else {// 如果为空则用0显示数据，新增
                                // A month with no statistics still gets a card: with a budget,
                                // nothing is spent, so the remaining budget equals the budget, for
                                // example "2000" gives "2000.00".
                                if (null != accountSettingData &&
                                        !TextUtils.isEmpty(accountSettingData.getBudget())) {
                                    BigDecimal monthBudg = new BigDecimal(accountSettingData.getBudget());
                                    BigDecimal surplus = monthBudg.subtract(new BigDecimal("0.00"));
                                    accountBean.setRemainingbudget(surplus.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                                    accountBean.setMonthBudget(monthBudg.setScale(2, BigDecimal.ROUND_HALF_UP));
                                    accountBean.setSetedBudget(true);
                                } else {
                                    accountBean.setRemainingbudget("0.00");
                                    accountBean.setSetedBudget(false);
                                }

                                accountBean.setCurrentMonthExpenses("0.00");
                                accountBean.setCurrentMonthInCome("0.00");
                                // The empty card's time comes from the loop cursor c, since there
                                // is no statistics row to take it from.
                                accountBean.setMonthTime(c.getTimeInMillis());

                                accountBean.setData(new ArrayList<NewAccountIndexBean>(1));
                            }
                            // Inserting at the front reverses the backward walk, so the list runs
                            // from the oldest month to the newest.
                            newAccountBeanLists.add(0, accountBean);
                        }
                        // The last-page check looks one month before the window start using the
                        // caller's pageSize, not the widened one; no month rows there sets
                        // isLastPage to 1, any rows set it to 0.
                        c =  Calendar.getInstance();
                        c.setTimeInMillis(accountPage.getTime());
                        c.add(Calendar.MONTH, -1);
                        List<TabStatisticsMonth> monthStatistics = accountDao.queryMonthStatistics(c.getTimeInMillis(), accountPage.getPageSize(), accountPage.getBookId());
                        if (ListUtils.isEmpty(monthStatistics)) {
                            resultBean.isLastPage = 1;
                        }else
                            resultBean.isLastPage = 0;
                        resultBean.data = newAccountBeanLists;
                        resultBean.code = 0;
                        return resultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * @param time 时间
     * @return
     */
    public Flowable<BaseResultBean<NewAccountBean>> getMonthStatistice(long time, String bookId) {
        // Only the first month row returned from time onward is used; no row gives code -1 with a
        // message and no data.
        AccountPage accountPage = new AccountPage();
        accountPage.setTime(time);
        accountPage.setBookId(bookId);
        return Flowable.just(accountPage)
                .subscribeOn(Schedulers.io())
                .map(new Function<AccountPage, BaseResultBean<NewAccountBean>>() {
                    @Override
                    public BaseResultBean<NewAccountBean> apply(AccountPage accountPage) throws Exception {
                        // The query's size argument of 1 limits the answer to a single statistics
                        // row for the book.
                        List<TabStatisticsMonth> statisticsMonth = accountDao.queryMonthStatistics(accountPage.getTime(), 1, accountPage.getBookId());
                        BaseResultBean<NewAccountBean> resultBean = new BaseResultBean();
                        if (ListUtils.isEmpty(statisticsMonth)) {
                            resultBean.code = -1;
                            resultBean.message = "查询不到相关月份统计";
                        } else {
                            NewAccountBean bean = new NewAccountBean();
                            String currentMonth = "yyyy年M月";
                            String todayMonth = DateUtil.timeStampToString(accountPage.getTime(), currentMonth);
                            String beanMonth = DateUtil.timeStampToString(statisticsMonth.get(0).month, currentMonth);
                            // Comparing "yyyy年M月" strings decides whether the returned row belongs
                            // to the requested month; a row for any other month yields "0.00" for
                            // both totals instead of its figures.
                            if (todayMonth.equals(beanMonth)) {
                                bean.setCurrentMonthInCome(MoneyUtils.numFormat(statisticsMonth.get(0).income));
                                bean.setCurrentMonthExpenses(MoneyUtils.numFormat(statisticsMonth.get(0).expenses));
                            } else {
                                bean.setCurrentMonthInCome("0.00");
                                bean.setCurrentMonthExpenses("0.00");
                            }
                            resultBean.code = 0;
                            resultBean.data = bean;

                        }

                        return resultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * @param monthTime       起始时间
     * @param endTime         结束时间
     * @param pageSize        查询条数
     * @param sort
     * @param searchKeyWord
     * @param bookId          账本ID
     * @param tradeType       0：全部 1：收入 2：支出
     * @return
     */
    public Flowable<BaseResultBean<List<NewAccountIndexBean>>> getMonthAccout(long monthTime,
                                                                              long endTime,
                                                                              int pageSize,
                                                                              String sort,
                                                                              String searchKeyWord,
                                                                              String bookId,
                                                                              int tradeType) {
        // sort and searchKeyWord ride in the expensesId and incomeId fields of AccountPage and are
        // handed to queryAllAccounts in that order.
        AccountPage accountPage = new AccountPage();
        accountPage.setPageSize(pageSize);
        accountPage.setExpensesId(sort);
        accountPage.setIncomeId(searchKeyWord);
        accountPage.setBookId(bookId);
        accountPage.setTradeType(tradeType);
        return Flowable.just(accountPage)
                .subscribeOn(Schedulers.io())
                .map(new Function<AccountPage, BaseResultBean<List<NewAccountIndexBean>>>() {
                    @Override
                    public BaseResultBean<List<NewAccountIndexBean>> apply(AccountPage accountPage) throws Exception {

                        // monthTime and endTime are captured straight from the method parameters
                        // rather than through accountPage.
                        List<TabAccount> tabAccountLists = accountDao.queryAllAccounts(monthTime,
                                endTime,
                                accountPage.getExpensesId(),
                                accountPage.getIncomeId(),
                                accountPage.getBookId());
                        BaseResultBean<List<NewAccountIndexBean>> resultBean = new BaseResultBean<List<NewAccountIndexBean>>();

                        // A null or empty query result returns the bean with neither code nor data
                        // set.
                        if (null != tabAccountLists && tabAccountLists.size() != 0) {
                            List<NewAccountIndexBean> newAccountIndexBeans = new ArrayList<>(1);

                            for (int j = 0; j < tabAccountLists.size(); j++) {
                                TabAccount tabAccount = tabAccountLists.get(j);
                                if(accountPage.getTradeType()==0||tabAccount.tradeType==accountPage.getTradeType()) {
                                    NewAccountIndexBean bean = new NewAccountIndexBean();
                                    // Amounts go through MoneyUtils.numFormat here, whereas the
                                    // month cards in getAccountStatistics use String.valueOf on
                                    // the raw amount.
                                    bean.setAmount(MoneyUtils.numFormat(tabAccount.amount));
                                    bean.setIntroduce(tabAccount.introduce);
                                    bean.setPlace(tabAccount.place);
                                    bean.setTradeType(tabAccount.tradeType);
                                    bean.setEventDate(tabAccount.eventDate);
                                    bean.setClientUuid(tabAccount.clientUuid);
                                    bean.setBookId(tabAccount.bookId);
                                    bean.setDateFlag(tabAccount.dateFlag);
                                    bean.setCategoryId(tabAccount.categoryId);
                                    TabBook bookCategory = accountDao.queryBook(tabAccount.bookId);
                                    bean.setBookName(bookCategory.name);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(tabAccount.eventDate);
                                    // The day totals are looked up with the requested book id, not
                                    // the bill's own book id as in getAccountStatistics.
                                    TabStatisticsDay currentDay = accountDao.querySingelDayStatistics(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), accountPage.getBookId());
                                    if (null != currentDay) {
                                        bean.setDayTime(currentDay.day);
                                        bean.setIncome(MoneyUtils.stringToBig(currentDay.income));
                                        bean.setExpenses(MoneyUtils.stringToBig(currentDay.expenses));
                                    }
                                    // Unlike getAccountStatistics, there is no fallback to
                                    // built-in categories or "0" substitution here.
                                    TabCategory categorys = accountDao.queryCategory(tabAccount.categoryId);
                                    if (null == categorys) {
                                        // An entry with a deleted category is skipped.
                                        continue; //类别数据库删除异常账单数据
                                    }
                                    bean.setCategoryImg(categorys.img);
                                    bean.setCategoryName(categorys.name);


                                    TabCagegoryCover cover = resouceDao.queryCategoryCoverByPath(categorys.img, categorys.tradeType);
                                    if (cover == null) {
                                        List<CoverBean> covers = AcountNormalUtils.getInstance().getCategoryCovers(categorys.tradeType);
                                        for (CoverBean coverBean : covers) {
                                            if (coverBean.getImg().equals(categorys.img)) {
                                                cover = new TabCagegoryCover();
                                                cover.id = coverBean.getId();
                                                break;
                                            }
                                        }
                                    }
                                    if (cover != null) {
                                        String identify = "cover_cate_" + categorys.tradeType + "_" + cover.id;
                                        int resId = Utils.getContext().getResources().getIdentifier(identify, "drawable", Utils.getContext().getPackageName());
                                        bean.setCategoryImgResouse(resId);
                                    }
                                    newAccountIndexBeans.add(bean);
                                }
                            }

                            resultBean.code = 0;
                            resultBean.data = newAccountIndexBeans;
                        }

                        return resultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * @param time 获取某个时间
     * @return
     */
    public Flowable<BaseResultBean<StatisticeBean>> getStatistics2(long time, String bookId, int tradType, boolean isMonth) {
        // The requested time, book and trade type are packed into an AccountPage for the io-thread
        // map.
        AccountPage page = new AccountPage();
        page.setTime(time);
        page.setBookId(bookId);
        page.setTradeType(tradType);
        return Flowable.just(page)
                .subscribeOn(Schedulers.io())
                .map(new Function<AccountPage, BaseResultBean<StatisticeBean>>() {
                    @Override
                    public BaseResultBean<StatisticeBean> apply(AccountPage accountPage) throws Exception {
                        BaseResultBean<StatisticeBean> accountbean = new BaseResultBean<>();
                        // getAccountListForTime receives 2 for a month range and 1 otherwise; its
                        // first two entries serve as the start and end of the account query.
                        ArrayList<Long> times = BillUtilsKt.getAccountListForTime(accountPage.getTime(), isMonth ? 2 : 1);
                        List<TabAccount> accountBeans = accountDao.queryAllAccounts(times.get(0), times.get(1), bookId);
                        if (!ListUtils.isEmpty(accountBeans))
                        {

                        }

                        return accountbean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param time   获取某个时间
     * @param bookId 账本ID
     * @return
     */
    public Flowable<BaseResultBean<StatisticeBean>> getStatistics(long time, String bookId, int tradType, boolean isMonth) {
        // Assembles one StatisticeBean holding a day-by-day grid for the month, a twelve-month
        // grid for the year (via addMonthStatistice) and per-category totals for the month or year
        // chosen by isMonth.
        AccountPage page = new AccountPage();
        page.setTime(time);
        page.setBookId(bookId);
        page.setTradeType(tradType);
        return Flowable.just(page)
                .subscribeOn(Schedulers.io())
                .map(new Function<AccountPage, BaseResultBean<StatisticeBean>>() {
                    @Override
                    public BaseResultBean<StatisticeBean> apply(AccountPage accountPage) throws Exception {
                        BaseResultBean<StatisticeBean> accountbean = new BaseResultBean<>();
                        // A single month row for the book at the given time; its presence decides
                        // between the filled and the zero-initialised branch.
                        TabStatisticsMonth month = accountDao.queryMonthStatistics(page.getTime(), bookId);
                        StatisticeBean bean = new StatisticeBean();
                        if (null != month) {
                            bean.setCurrentMonthDataNotNull(true);
                            List<TabStatisticsDay> daies = accountDao.queryDayStatistics(month.month, bookId);
                            List<DayStatisticeInfo> infos = new ArrayList<>(1);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(month.month);
                            // One DayStatisticeInfo is produced for every calendar day of the
                            // month, so February 2023 yields 28 entries whether or not each day
                            // has data.
                            int num = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                            for (int i = 1; i <= num; i++) {
                                // Setting only DATE keeps the time-of-day of month.month, so a day
                                // row matches only when its day key carries that same time.
                                calendar.set(Calendar.DATE, i);
                                DayStatisticeInfo info = new DayStatisticeInfo();
                                TabStatisticsDay day = null;
                                if (!ListUtils.isEmpty(daies)) {
                                    for (TabStatisticsDay item : daies) {
                                        if (item.day == calendar.getTimeInMillis()) {
                                            day = item;
                                            break;
                                        }
                                    }
                                }
                                if (null != day) {
                                    info.setDayTime(day.day);
                                    info.setDayExpenses(MoneyUtils.stringToBig(day.expenses));
                                    info.setDayIncome(MoneyUtils.stringToBig(day.income));
                                    // The maximum-expense and maximum-income figures come from the
                                    // day whose key equals the month row's stored max day; if that
                                    // day has no day row, the maximum fields stay unset.
                                    if (day.day == month.maxExpensesDay) {
                                        bean.setMaxExpenses(MoneyUtils.stringToBig(day.expenses));
                                        bean.setMaxExpensesTime(day.day);
                                    }
                                    if (day.day == month.maxIncomeDay) {
                                        bean.setMaxIncome(MoneyUtils.stringToBig(day.income));
                                        bean.setMaxIncomeTime(day.day);
                                    }

                                } else {
                                    info.setDayTime(calendar.getTimeInMillis());
                                    info.setDayExpenses(MoneyUtils.stringToBig("0.00"));
                                    info.setDayIncome(MoneyUtils.stringToBig("0.00"));
                                }
                                infos.add(info);
                            }
                            bean.setDayStatisticeInfos(infos);
                            // addMonthStatistice is the step that assigns bean to
                            // accountbean.data, so both branches must call it or the result
                            // carries no data.
                            addMonthStatistice(accountPage, accountbean, bean, tradType, month.month);
                        } else {
                            // Zero totals here give the category loop below a starting value to
                            // add into.
                            bean.setIncome(new BigDecimal(0));
                            bean.setExpenses(new BigDecimal(0));
                            bean.setAvgExpenses(new BigDecimal(0));
                            bean.setAvgIncome(new BigDecimal(0));
                            bean.setCurrentMonthDataNotNull(false);
                            addMonthStatistice(accountPage, accountbean, bean, tradType, accountPage.getTime());
                        }

                        // Category rows cover either the selected month or its whole year; each
                        // row's income and expenses are added into the bean's overall totals as
                        // the loop goes.
                        List<TabStatisticsCategory> categoryList = getBillingAtASpecifiedTime(accountPage.getBookId(), isMonth, accountPage.getTime());
                        List<CategoryStatisticeInfo> categoryStatisticeInfos = new ArrayList<>(1);
                        for (int i = 0; i < categoryList.size(); i++) {
                            TabStatisticsCategory category = categoryList.get(i);
                            BigDecimal income = bean.getIncome();
                            // Category amounts pass through MyUtilsKt.stringToString0 before
                            // BigDecimal parsing and are summed with MyUtilsKt.add.
                            income = MyUtilsKt.add(income, new BigDecimal(MyUtilsKt.stringToString0(category.income)));
                            bean.setIncome(income);
                            bean.setExpenses(MyUtilsKt.add(bean.getExpenses(), new BigDecimal(MyUtilsKt.stringToString0(category.expenses))));
                            CategoryStatisticeInfo categoryStatisticeInfo = new CategoryStatisticeInfo();
                            categoryStatisticeInfo.setCategoryId(category.ukCate);
                            TabCategory tabCategory = accountDao.queryCategory(category.ukCate);
                            if (null != tabCategory) {
                                categoryStatisticeInfo.setCategorryName(tabCategory.name);
                                TabCagegoryCover cover = resouceDao.queryCategoryCoverByPath(tabCategory.img, tabCategory.tradeType);
                                if (cover == null) {
                                    List<CoverBean> covers = AcountNormalUtils.getInstance().getCategoryCovers(tabCategory.tradeType);
                                    for (CoverBean coverBean : covers) {
                                        if (coverBean.getImg().equals(tabCategory.img)) {
                                            cover = new TabCagegoryCover();
                                            cover.id = coverBean.getId();
                                            break;
                                        }
                                    }
                                }

                                if (cover != null) {
                                    String identify = "cover_cate_" + tabCategory.tradeType + "_" + cover.id;
                                    int resId = Utils.getContext().getResources().getIdentifier(identify, "drawable", Utils.getContext().getPackageName());
                                    categoryStatisticeInfo.setCategoryImgResouse(resId);
                                }
                                categoryStatisticeInfo.setCategoryImg(tabCategory.img);
                            }
                            // The percent fields are set to 1 for any category with a positive
                            // amount; no share of the overall total is computed in this method.
                            if (MyUtilsKt.stringToDouble0(category.expenses) > 0) {
                                categoryStatisticeInfo.setPercentExpenses(new BigDecimal(1));
                            }

                            if (MyUtilsKt.stringToDouble0(category.income) > 0) {
                                categoryStatisticeInfo.setPercentIncome(new BigDecimal(1));
                            }
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.setTimeInMillis(category.ukMonth);
                            calendar1.add(Calendar.MONTH, -1);
                            categoryStatisticeInfo.setMonthCategoryTotalExpenses(MoneyUtils.stringToBig(category.expenses));
                            categoryStatisticeInfo.setMonthCategoryTotalIncome(MoneyUtils.stringToBig(category.income));
                            categoryStatisticeInfos.add(categoryStatisticeInfo);

                        }
                        List<CategoryStatisticeInfo> newList = new ArrayList<>(1);


                        // Rows are merged by category id: the first row for an id is kept, and
                        // later rows add their totals into it, so in year mode two rows for one
                        // category with expenses 10 and 5 become one entry of 15.
                        Set<String> categorys = new HashSet<>();
                        for (CategoryStatisticeInfo info : categoryStatisticeInfos) {
                            // Only the two monthly totals are merged; name, image and percent
                            // flags stay as set on the first row.
                            if (categorys.add(info.getCategoryId())) {
                                newList.add(info);
                            } else {
                                for (CategoryStatisticeInfo infoOne : newList) {
                                    if (infoOne.getCategoryId().equals(info.getCategoryId())) {
                                        BigDecimal totalExpenses = infoOne.getMonthCategoryTotalExpenses();
                                        totalExpenses = MyUtilsKt.add(totalExpenses, info.getMonthCategoryTotalExpenses());
                                        infoOne.setMonthCategoryTotalExpenses(totalExpenses);
                                        BigDecimal totalIncome = infoOne.getMonthCategoryTotalIncome();
                                        totalIncome = MyUtilsKt.add(totalIncome, info.getMonthCategoryTotalIncome());
                                        infoOne.setMonthCategoryTotalIncome(totalIncome);
                                    }
                                }
                            }
                        }

                        // The deduplicated list replaces the per-row list; accountbean already
                        // points at bean from addMonthStatistice.
                        bean.setCategpryInfos(newList);
                        return accountbean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns the selected time into a month or a year range and returns the category statistics
     * rows inside it for the book.
     */
    private List<TabStatisticsCategory> getBillingAtASpecifiedTime(String bookId, boolean isMonth, long time) {
//        时间区间查询统计
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        LogUtils.e("计算剩余预算","当前选中时间"+calendar.getTime());
        long start = 0;
        long end = 0;
        if (isMonth) {
            // The start is read before the calendar moves to the last day, and the day count is
            // taken while the calendar is in the target month; April 2023 gives April 1 00:00:00
            // to April 30 23:59:59.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
            start = calendar.getTimeInMillis();
            int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day, 23, 59, 59);
            end = calendar.getTimeInMillis();
        } else {
            // The year range spans January 1 00:00:00 to December 31 23:59:59 of the selected
            // time's year.
            calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
            start = calendar.getTimeInMillis();
            calendar.set(calendar.get(Calendar.YEAR), Calendar.DECEMBER, 31, 23, 59, 59);
            end = calendar.getTimeInMillis();
        }
        return accountDao.queryCategoryStatistics(start, end, bookId);
    }

    /**
     * Fills the twelve-month grid of the year containing time, sets the expense/income empty flags
     * for the chosen type, and stores statisticeBean as resultBean's data.
     */
    private void addMonthStatistice(AccountPage accountPage, BaseResultBean<StatisticeBean> resultBean, StatisticeBean statisticeBean, int type, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        // All month rows of that year for the book are fetched once and matched per month by exact
        // timestamp.
        List<TabStatisticsMonth> monthList = accountDao.queryYearStatistics(calendar.get(Calendar.YEAR), accountPage.getBookId());
        List<MonthStatisticeInfo> monthStatisticeInfos = new ArrayList<>(1);
        Calendar currentCalendar = Calendar.getInstance();
        // getYMDTime takes a one-based month here; the loop then sets Calendar.MONTH from 0 to 11
        // on top of January 1, giving January through December keys.
        long currentMonth = DateUtil.getYMDTime(calendar.get(Calendar.YEAR), 1, 1);
        currentCalendar.setTimeInMillis(currentMonth);
        currentCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        currentCalendar.set(Calendar.DATE, 1);
        // Both flags start true and are cleared only when a scanned row shows a non-zero amount
        // for the chosen type.
        statisticeBean.setCheckMonthExpensesNull(true);
        statisticeBean.setCheckMonthIncomeNull(true);
        for (int i = 0; i < 12; i++) {
            currentCalendar.set(Calendar.MONTH, i);
            MonthStatisticeInfo monthStatisticeInfo = new MonthStatisticeInfo();
            TabStatisticsMonth statisticsMonth = null;
            if (!ListUtils.isEmpty(monthList)) {
                for (TabStatisticsMonth item : monthList) {
                    // Type 2 checks expenses; every other type checks income. The test is a string
                    // compare with "0", so a stored "0.00" counts as non-zero and clears the flag.
                    if (type == 2) {//支出
                        if (!item.expenses.equals("0") && statisticeBean.isCheckMonthExpensesNull()) {
                            statisticeBean.setCheckMonthExpensesNull(false);
                        }
                    } else {
                        if (!item.income.equals("0") && statisticeBean.isCheckMonthIncomeNull()) {
                            statisticeBean.setCheckMonthIncomeNull(false);
                        }
                    }
                    // The inner scan stops at the matching month, so rows after the match are not
                    // examined for the flags in that pass.
                    if (currentCalendar.getTimeInMillis() == item.month) {
                        statisticsMonth = item;
                        break;
                    }
                }
            }
            if (null != statisticsMonth) {
                monthStatisticeInfo.setExpenses(MoneyUtils.stringToBig(statisticsMonth.expenses));
                monthStatisticeInfo.setIncome(MoneyUtils.stringToBig(statisticsMonth.income));
                monthStatisticeInfo.setMonthTime(statisticsMonth.month);
            } else {
                monthStatisticeInfo.setExpenses(MoneyUtils.stringToBig("0.00"));
                monthStatisticeInfo.setIncome(MoneyUtils.stringToBig("0.00"));
                monthStatisticeInfo.setMonthTime(currentCalendar.getTimeInMillis());
            }
            monthStatisticeInfos.add(monthStatisticeInfo);
        }
        statisticeBean.setMonthStatisticeInfos(monthStatisticeInfos);
        // This is where the whole StatisticeBean becomes the result's data.
        resultBean.data = statisticeBean;
    }

    /**
     * @return 当前统计记录
     */
    public Flowable<BaseResultBean<PayMentBean>> getAccountCardStatistice() {
        // The empty string only starts the chain; totals for the current month and today are
        // computed from the clock at subscription time.
        return Flowable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean<PayMentBean>>() {
                    @Override
                    public BaseResultBean<PayMentBean> apply(String s) throws Exception {
                        Calendar calendar = Calendar.getInstance();
                        BaseResultBean<PayMentBean> resultBean = new BaseResultBean<>();
                        PayMentBean bean = new PayMentBean();
                        // Month rows for the current month's first day are fetched without a book
                        // id and summed across every returned row, so the card totals all books.
                        List<TabStatisticsMonth> monthStatisticsList = accountDao.queryMonthStatistics(DateUtil.getYMDTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1));
                        if (!ListUtils.isEmpty(monthStatisticsList)) {
                            BigDecimal totalIncome = new BigDecimal(0);
                            BigDecimal totalExpenses = new BigDecimal(0);
                            for (TabStatisticsMonth monthStatistics : monthStatisticsList) {
                                // new BigDecimal on a non-numeric stored amount throws and ends
                                // the Flowable with an error; with no rows at all, income and
                                // payout are simply left unset.
                                BigDecimal tabMonthStatisticsIncome = new BigDecimal(monthStatistics.income);
                                BigDecimal tabMonthStatisticsExpenses = new BigDecimal(monthStatistics.expenses);
                                totalIncome = totalIncome.add(tabMonthStatisticsIncome);
                                totalExpenses = totalExpenses.add(tabMonthStatisticsExpenses);
                            }
                            bean.setIncome(MoneyUtils.numFormat(totalIncome.toString()));
                            bean.setPayout(MoneyUtils.numFormat(totalExpenses.toString()));
                        }
                        // Today's day rows are summed the same way into the day income and payout.
                        List<TabStatisticsDay> dasStatistics = accountDao.queryDayStatistics(DateUtil.getYMDTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
                        if (!ListUtils.isEmpty(dasStatistics)) {
                            BigDecimal totalIncome = new BigDecimal(0);
                            BigDecimal totalExpenses = new BigDecimal(0);
                            for (TabStatisticsDay day : dasStatistics) {
                                BigDecimal tabMonthStatisticsIncome = new BigDecimal(day.income);
                                BigDecimal tabMonthStatisticsExpenses = new BigDecimal(day.expenses);
                                totalIncome = totalIncome.add(tabMonthStatisticsIncome);
                                totalExpenses = totalExpenses.add(tabMonthStatisticsExpenses);
                            }
                            bean.setIncomeOfDay(MoneyUtils.numFormat(totalIncome.toString()));
                            bean.setPayoutOfDay(MoneyUtils.numFormat(totalExpenses.toString()));
                        }
                        resultBean.code = 0;
                        resultBean.data = bean;
                        return resultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * @param year 年份
     */
    public Flowable<BaseResultBean<List<MonthDataNotityBean>>> getAllMonthData(int year, int tradeType, String bookId) {
        // Produces twelve MonthDataNotityBean entries for a year, each saying whether that month
        // has data for the chosen trade type.
        AccountPage accountPage = new AccountPage();
        accountPage.setTradeType(tradeType);
        accountPage.setYear(year);
        accountPage.setBookId(bookId);
        return Flowable.just(accountPage)
                .subscribeOn(Schedulers.io())
                .map(new Function<AccountPage, BaseResultBean<List<MonthDataNotityBean>>>() {

                    @Override
                    public BaseResultBean<List<MonthDataNotityBean>> apply(AccountPage accountPage) throws Exception {
                        // One query returns the book's month rows for the year; each month then
                        // looks for an exact timestamp match.
                        List<TabStatisticsMonth> monthList = accountDao.queryMonthStatistics(accountPage.getYear(), accountPage.getBookId());
                        List<MonthDataNotityBean> statisticeInfos = new ArrayList<>(1);
                        Calendar currentCalendar = Calendar.getInstance();
                        // January 1 of the year is the base; setting MONTH to i inside the loop
                        // yields each month key.
                        long currentMonth = DateUtil.getYMDTime(accountPage.getYear(), 1, 1);
                        currentCalendar.setTimeInMillis(currentMonth);
                        currentCalendar.set(Calendar.YEAR, accountPage.getYear());
                        currentCalendar.set(Calendar.DATE, 1);
                        for (int i = 0; i < 12; i++) {
                            currentCalendar.set(Calendar.MONTH, i);
                            TabStatisticsMonth statisticsMonth = null;
                            if (!ListUtils.isEmpty(monthList)) {
                                for (TabStatisticsMonth item : monthList) {
                                    if (currentCalendar.getTimeInMillis() == item.month) {
                                        statisticsMonth = item;
                                        break;
                                    }
                                }
                            }
                            MonthDataNotityBean monthDataNotityBean = new MonthDataNotityBean();
                            if (null != statisticsMonth) {
                                // hasData is false when the chosen type's total is at most 0; for
                                // type 0 both totals must be at most 0. Income "0" and expenses
                                // "50" give false for type 1 and true for type 0; any other type
                                // value gives true whenever a row exists.
                                if ((accountPage.getTradeType() == 1 && MyUtilsKt.getDoubleValue(MoneyUtils.stringToBig(statisticsMonth.income)) <= 0) ||
                                        (accountPage.getTradeType() == 2 && MyUtilsKt.getDoubleValue(MoneyUtils.stringToBig(statisticsMonth.expenses)) <= 0)
                                        || (accountPage.getTradeType() ==0&&  MyUtilsKt.getDoubleValue(MoneyUtils.stringToBig(statisticsMonth.expenses)) <= 0
                                        && MyUtilsKt.getDoubleValue(MoneyUtils.stringToBig(statisticsMonth.income)) <= 0)) {
                                    monthDataNotityBean.setHasData(false);
                                } else {
                                    monthDataNotityBean.setHasData(true);
                                }
                                monthDataNotityBean.setMonthTime(statisticsMonth.month);
                            } else {
                                monthDataNotityBean.setHasData(false);
                                monthDataNotityBean.setMonthTime(currentCalendar.getTimeInMillis());
                            }
                            statisticeInfos.add(monthDataNotityBean);
                        }
                        BaseResultBean<List<MonthDataNotityBean>> resultBean = new BaseResultBean<>();
                        resultBean.data = statisticeInfos;
                        resultBean.code = 0;
                        return resultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 模糊搜索以及查询
     *
     * @param key 关键字
     * @return
     */

    public Flowable<BaseResultBean<List<NewAccountIndexBean>>> getSearchMonthAccout(String key) {

        // Searches all bills by key, maps the hits to display beans, then stores per-month group
        // totals on the first bean of each month run.
        return Flowable.just(key)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean<List<NewAccountIndexBean>>>() {
                    @Override
                    public BaseResultBean<List<NewAccountIndexBean>> apply(String s) throws Exception {
                        List<TabAccount> tabAccountLists = accountDao.searchAccountByKey(s);
                        BaseResultBean<List<NewAccountIndexBean>> resultBean = new BaseResultBean<List<NewAccountIndexBean>>();
                        if (null != tabAccountLists && tabAccountLists.size() != 0) {
                            List<NewAccountIndexBean> newAccountIndexBeans = new ArrayList<>(1);
                            for (int j = 0; j < tabAccountLists.size(); j++) {

                                TabAccount tabAccount = tabAccountLists.get(j);

                                // Bills in a book whose status is 1 are skipped before any
                                // mapping; a missing book status row does not skip the bill.
                                TabBook tabBank = accountDao.queryAccountBookStatus(tabAccount.bookId);
                                if (null != tabBank && tabBank.status == 1) {//跳过状态为1的账本
                                    continue;
                                }
                                NewAccountIndexBean bean = new NewAccountIndexBean();
                                bean.setAmount(MoneyUtils.numFormat(tabAccount.amount));
                                bean.setIntroduce(tabAccount.introduce);
                                bean.setPlace(tabAccount.place);
                                bean.setTradeType(tabAccount.tradeType);
                                bean.setEventDate(tabAccount.eventDate);
                                bean.setClientUuid(tabAccount.clientUuid);
                                bean.setBookId(tabAccount.bookId);
                                bean.setDateFlag(tabAccount.dateFlag);
                                bean.setCategoryId(tabAccount.categoryId);
                                TabBook bookCategory = accountDao.queryBook(tabAccount.bookId);
                                // A bill whose book cannot be loaded is dropped here, unlike the
                                // other list methods.
                                if (null == bookCategory)
                                    continue;
                                bean.setBookName(bookCategory.name);
                                TabCategory categorys = accountDao.queryCategory(tabAccount.categoryId);
                                // Bills whose category is gone are dropped; the log call records
                                // only the position in the search result.
                                if (null == categorys) {
                                    Log.e("iiiiiii",j+"");
                                    continue; //类别数据库删除异常账单数据
                                }
                                bean.setCategoryImg(categorys.img);
                                bean.setCategoryName(categorys.name);


                                TabCagegoryCover cover = resouceDao.queryCategoryCoverByPath(categorys.img, categorys.tradeType);
                                if (cover == null) {
                                    List<CoverBean> covers = AcountNormalUtils.getInstance().getCategoryCovers(categorys.tradeType);
                                    for (CoverBean coverBean : covers) {
                                        if (coverBean.getImg().equals(categorys.img)) {
                                            cover = new TabCagegoryCover();
                                            cover.id = coverBean.getId();
                                            break;
                                        }
                                    }
                                }
                                if (cover != null) {
                                    String identify = "cover_cate_" + categorys.tradeType + "_" + cover.id;
                                    int resId = Utils.getContext().getResources().getIdentifier(identify, "drawable", Utils.getContext().getPackageName());
                                    bean.setCategoryImgResouse(resId);
                                }
                                newAccountIndexBeans.add(bean);

                            }

                            // Running totals for the current month run; they restart whenever a
                            // new month begins.
                            BigDecimal totalIncome = new BigDecimal(0.0);
                            BigDecimal totalExpenses = new BigDecimal(0.0);
                            // 当前分组（同月）首条记录的位置，分组合计写到该条上
                            int beforePosition = 0;
                            // Groups are consecutive runs sharing a "yyyy年M月" key, so the order
                            // from searchAccountByKey decides grouping; one month split into two
                            // runs gets two separate totals. For Jan income 10, Jan expense 5, Feb
                            // expense 3, the first bean ends with income 10 and expenses 5, and
                            // the Feb bean with expenses 3 and income 0.
                            for (int i = 0; i < newAccountIndexBeans.size(); i++) {
                                NewAccountIndexBean currentPositionBeen = newAccountIndexBeans.get(i);
                                NewAccountIndexBean beforePositionBeen = newAccountIndexBeans.get(beforePosition);

                                if (i > 0) {
                                    NewAccountIndexBean lastPositionBeen = newAccountIndexBeans.get(i - 1);

                                    String lastPositionDate = DateUtil.dateFormat(String.valueOf(lastPositionBeen.getEventDate()), "yyyy年M月");
                                    String currentPositionDate = DateUtil.dateFormat(String.valueOf(currentPositionBeen.getEventDate()), "yyyy年M月");
                                    // A month change closes the previous run: its totals go onto
                                    // the run's first bean, and the current bean starts a new run.
                                    if (lastPositionDate.equals(currentPositionDate)) {
                                        // Trade type 1 counts as income; every other type is added
                                        // to expenses.
                                        if (currentPositionBeen.getTradeType() == 1) {
                                            totalIncome = MoneyUtils.stringToBig(currentPositionBeen.getAmount()).add(totalIncome);
                                        } else {
                                            totalExpenses = MoneyUtils.stringToBig(currentPositionBeen.getAmount()).add(totalExpenses);
                                        }
                                        // The final bean also closes its run, since no later month
                                        // change will write the totals.
                                        if (i == newAccountIndexBeans.size() - 1) {
                                            beforePositionBeen.setIncome(totalIncome);
                                            beforePositionBeen.setExpenses(totalExpenses);
                                            newAccountIndexBeans.set(beforePosition, beforePositionBeen);
                                            totalIncome = MoneyUtils.stringToBig("0.00");
                                            totalExpenses = MoneyUtils.stringToBig("0.00");
                                        }
                                    } else {
//                针对日期替换
                                        beforePositionBeen.setIncome(totalIncome);
                                        beforePositionBeen.setExpenses(totalExpenses);
                                        newAccountIndexBeans.set(beforePosition, beforePositionBeen);
                                        // When the new run is also the last bean, its single
                                        // amount is written onto it at once.
                                        if (i == newAccountIndexBeans.size() - 1) {

                                            totalIncome = MoneyUtils.stringToBig("0.00");
                                            totalExpenses = MoneyUtils.stringToBig("0.00");

                                            if (currentPositionBeen.getTradeType() == 1) {
                                                totalIncome = MoneyUtils.stringToBig(currentPositionBeen.getAmount());
                                            } else {
                                                totalExpenses = MoneyUtils.stringToBig(currentPositionBeen.getAmount());
                                            }
                                            currentPositionBeen.setIncome(totalIncome);
                                            currentPositionBeen.setExpenses(totalExpenses);
                                        } else {
                                            totalIncome = MoneyUtils.stringToBig("0.00");
                                            totalExpenses = MoneyUtils.stringToBig("0.00");

                                            if (currentPositionBeen.getTradeType() == 1) {
                                                totalIncome = MoneyUtils.stringToBig(currentPositionBeen.getAmount());
                                            } else {
                                                totalExpenses = MoneyUtils.stringToBig(currentPositionBeen.getAmount());
                                            }
                                        }
                                        // The current bean becomes the first of the new run, where
                                        // its totals will later be written.
                                        beforePosition = i;
                                    }
                                } else {
                                    // The first bean seeds one total; the other keeps its initial
                                    // zero.
                                    if (currentPositionBeen.getTradeType() == 1) {
                                        totalIncome = MoneyUtils.stringToBig(currentPositionBeen.getAmount());
                                    } else {
                                        totalExpenses = MoneyUtils.stringToBig(currentPositionBeen.getAmount());
                                    }
                                    // A one-bean list has no later step to write its totals, so
                                    // they are set here.
                                    if (newAccountIndexBeans.size() == 1) {
                                        currentPositionBeen.setIncome(totalIncome);
                                        currentPositionBeen.setExpenses(totalExpenses);
                                        totalIncome = MoneyUtils.stringToBig("0.00");
                                        totalExpenses = MoneyUtils.stringToBig("0.00");
                                    }
                                }
                            }


                            resultBean.data = newAccountIndexBeans;
                        }

                        return resultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取当月总体统计
     *
     * @param time 起始时间
     * @param endTime 结束时间
     * @param pageSize
     * @param sort
     * @param searchKeyWord
     * @param bookId
     * @param tradeType
     * @return
     */

    public Flowable<BaseResultBean<List<NewAccountIndexBean>>> getTotoalMonthAccoutStatistice(long time,
            long endTime,
                                                                                              int pageSize,
                                                                                              String sort,
                                                                                              String searchKeyWord,
                                                                                              String bookId,
                                                                                              int tradeType
                                                                                                ) {
        // Lists bills between time and endTime, grouped by day, with each day run's totals placed
        // on its first bean and a last-page flag for paging.
        AccountPage accountPage = new AccountPage();
        accountPage.setPageSize(pageSize);
        accountPage.setExpensesId(sort);
        accountPage.setIncomeId(searchKeyWord);
        accountPage.setBookId(bookId);
        accountPage.setTradeType(tradeType);
        return Flowable.just(accountPage)
                .subscribeOn(Schedulers.io())
                .map(new Function<AccountPage, BaseResultBean<List<NewAccountIndexBean>>>() {
                    @Override
                    public BaseResultBean<List<NewAccountIndexBean>> apply(AccountPage accountPage) throws Exception {

                        // sort and searchKeyWord go to queryAllAccounts through the expensesId and
                        // incomeId fields, in that order.
                        List<TabAccount> tabAccountLists = accountDao.queryAllAccounts(time,
                                endTime,
                                accountPage.getExpensesId(),
                                accountPage.getIncomeId(),
                                accountPage.getBookId());
                        BaseResultBean<List<NewAccountIndexBean>> resultBean = new BaseResultBean<List<NewAccountIndexBean>>();

                        if (null != tabAccountLists && tabAccountLists.size() != 0) {
                            List<NewAccountIndexBean> newAccountIndexBeans = new ArrayList<>(1);

                            for (int j = 0; j < tabAccountLists.size(); j++) {
                                TabAccount tabAccount = tabAccountLists.get(j);
                                // Bills of another trade type are skipped when a type other than 0
                                // is requested.
                                if(accountPage.getTradeType()!=0 && tabAccount.tradeType!=accountPage.getTradeType()){
                                    continue;
                                }
                                NewAccountIndexBean bean = new NewAccountIndexBean();
                                bean.setAmount(MoneyUtils.numFormat(tabAccount.amount));
                                bean.setIntroduce(tabAccount.introduce);
                                bean.setPlace(tabAccount.place);
                                bean.setTradeType(tabAccount.tradeType);
                                bean.setEventDate(tabAccount.eventDate);
                                bean.setClientUuid(tabAccount.clientUuid);
                                bean.setBookId(tabAccount.bookId);
                                bean.setDateFlag(tabAccount.dateFlag);
                                bean.setCategoryId(tabAccount.categoryId);
                                TabBook bookCategory = accountDao.queryBook(tabAccount.bookId);
                                bean.setBookName(bookCategory.name);
                                // No fallback to built-in categories is made before the skip
                                // below.
                                TabCategory categorys = accountDao.queryCategory(tabAccount.categoryId);
                                // A row whose category is missing is skipped.
                                if (null == categorys) {
                                    continue; //类别数据库删除异常账单数据
                                }
                                bean.setCategoryImg(categorys.img);
                                bean.setCategoryName(categorys.name);


                                TabCagegoryCover cover = resouceDao.queryCategoryCoverByPath(categorys.img, categorys.tradeType);
                                if (cover == null) {
                                    List<CoverBean> covers = AcountNormalUtils.getInstance().getCategoryCovers(categorys.tradeType);
                                    for (CoverBean coverBean : covers) {
                                        if (coverBean.getImg().equals(categorys.img)) {
                                            cover = new TabCagegoryCover();
                                            cover.id = coverBean.getId();
                                            break;
                                        }
                                    }
                                }
                                if (cover != null) {
                                    String identify = "cover_cate_" + categorys.tradeType + "_" + cover.id;
                                    int resId = Utils.getContext().getResources().getIdentifier(identify, "drawable", Utils.getContext().getPackageName());
                                    bean.setCategoryImgResouse(resId);
                                }
                                newAccountIndexBeans.add(bean);

                            }

                            BigDecimal totalIncome = new BigDecimal(0.0);
                            BigDecimal totalExpenses = new BigDecimal(0.0);
                            // 当前分组（同日）首条记录的位置，分组合计写到该条上
                            int beforePosition = 0;
                            // Same run-total pass as in getSearchMonthAccout, but runs are keyed
                            // by day. The "M月d日" key has no year, so adjacent bills from the same
                            // day of different years fall into one run.
                            for (int i = 0; i < newAccountIndexBeans.size(); i++) {
                                NewAccountIndexBean currentPositionBeen = newAccountIndexBeans.get(i);
                                NewAccountIndexBean beforePositionBeen = newAccountIndexBeans.get(beforePosition);

                                if (i > 0) {
                                    NewAccountIndexBean lastPositionBeen = newAccountIndexBeans.get(i - 1);

                                    // Consecutive beans are compared by day-of-month key; any
                                    // change of key closes the previous run.
                                    String lastPositionDate = DateUtil.dateFormat(String.valueOf(lastPositionBeen.getEventDate()), "M月d日");
                                    String currentPositionDate = DateUtil.dateFormat(String.valueOf(currentPositionBeen.getEventDate()), "M月d日");
                                    if (lastPositionDate.equals(currentPositionDate)) {
                                        if (currentPositionBeen.getTradeType() == 1) {
                                            totalIncome = MoneyUtils.stringToBig(currentPositionBeen.getAmount()).add(totalIncome);
                                        } else {
                                            totalExpenses = MoneyUtils.stringToBig(currentPositionBeen.getAmount()).add(totalExpenses);
                                        }
                                        if (i == newAccountIndexBeans.size() - 1) {
                                            beforePositionBeen.setIncome(totalIncome);
                                            beforePositionBeen.setExpenses(totalExpenses);
                                            newAccountIndexBeans.set(beforePosition, beforePositionBeen);
                                            totalIncome = MoneyUtils.stringToBig("0.00");
                                            totalExpenses = MoneyUtils.stringToBig("0.00");
                                        }
                                    } else {
//                针对日期替换
                                        beforePositionBeen.setIncome(totalIncome);
                                        beforePositionBeen.setExpenses(totalExpenses);
                                        newAccountIndexBeans.set(beforePosition, beforePositionBeen);
                                        if (i == newAccountIndexBeans.size() - 1) {

                                            totalIncome = MoneyUtils.stringToBig("0.00");
                                            totalExpenses = MoneyUtils.stringToBig("0.00");

                                            if (currentPositionBeen.getTradeType() == 1) {
                                                totalIncome = MoneyUtils.stringToBig(currentPositionBeen.getAmount());
                                            } else {
                                                totalExpenses = MoneyUtils.stringToBig(currentPositionBeen.getAmount());
                                            }
                                            currentPositionBeen.setIncome(totalIncome);
                                            currentPositionBeen.setExpenses(totalExpenses);
                                        } else {
                                            totalIncome = MoneyUtils.stringToBig("0.00");
                                            totalExpenses = MoneyUtils.stringToBig("0.00");

                                            if (currentPositionBeen.getTradeType() == 1) {
                                                totalIncome = MoneyUtils.stringToBig(currentPositionBeen.getAmount());
                                            } else {
                                                totalExpenses = MoneyUtils.stringToBig(currentPositionBeen.getAmount());
                                            }
                                        }
                                        beforePosition = i;
                                    }
                                } else {
                                    if (currentPositionBeen.getTradeType() == 1) {
                                        totalIncome = MoneyUtils.stringToBig(currentPositionBeen.getAmount());
                                    } else {
                                        totalExpenses = MoneyUtils.stringToBig(currentPositionBeen.getAmount());
                                    }
                                    if (newAccountIndexBeans.size() == 1) {
                                        currentPositionBeen.setIncome(totalIncome);
                                        currentPositionBeen.setExpenses(totalExpenses);
                                        totalIncome = MoneyUtils.stringToBig("0.00");
                                        totalExpenses = MoneyUtils.stringToBig("0.00");
                                    }
                                }
                            }


                            // A second query with pageSize as its size argument feeds the paging
                            // flag.
                            List<TabAccount> queryList = accountDao.queryAccounts(time,endTime,accountPage.getPageSize(),accountPage.getBookId());
                            resultBean.code = 0;
                            // isLastPage is 0 only when that query returns rows and the unfiltered
                            // bill count equals pageSize exactly; pageSize 20 with 20 bills gives
                            // 0, with 13 bills gives 1.
                            if(!ListUtils.isEmpty(queryList)&&tabAccountLists.size()==accountPage.getPageSize())
                                resultBean.isLastPage = 0;
                            else
                                resultBean.isLastPage = 1;
                            resultBean.data = newAccountIndexBeans;
                        }

                        return resultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads one bill by clientUuid into a detail bean; a missing bill returns code -1 with no
     * data.
     */
    public Flowable<BaseResultBean<NewAccountIndexBean>> getAccoutDetails(String clientUuId) {
        return Flowable.just(clientUuId)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean<NewAccountIndexBean>>() {
                    @Override
                    public BaseResultBean<NewAccountIndexBean> apply(String s) throws Exception {
                        // The lookup key passes through the Flowable as s.
                        TabAccount tabAccount = accountDao.queryAccountsDetails(s);
                        BaseResultBean<NewAccountIndexBean> baseResultBean = new BaseResultBean<>();
                        if (null != tabAccount) {
                            NewAccountIndexBean newAccountIndexBean = new NewAccountIndexBean();
                            newAccountIndexBean.setAmount(MoneyUtils.numFormat(tabAccount.amount));
                            newAccountIndexBean.setIntroduce(tabAccount.introduce);
                            newAccountIndexBean.setPlace(tabAccount.place);
                            newAccountIndexBean.setTradeType(tabAccount.tradeType);
                            newAccountIndexBean.setEventDate(tabAccount.eventDate);
                            newAccountIndexBean.setClientUuid(tabAccount.clientUuid);
                            newAccountIndexBean.setBookId(tabAccount.bookId);
                            newAccountIndexBean.setDateFlag(tabAccount.dateFlag);
                            newAccountIndexBean.setCategoryId(tabAccount.categoryId);

                            //获取书名
                            if (!TextUtils.isEmpty(tabAccount.bookId)) {
                                // The book name is looked up only when the bill has a book id.
                                TabBook tabBook = accountDao.queryBook(tabAccount.bookId);
                                newAccountIndexBean.setBookName(tabBook.name);
                            }
                            // The asset account is resolved from the bill's bankClientUuid; only
                            // when it exists are the bank fields and change type copied.
                            TabBankAccoutType accoutType = tabBankAccoutTypeDao.queryTabBankAccoutType(tabAccount.bankClientUuid);
                            if (null != accoutType) {
                                //查询资产账户信息并显示
                                newAccountIndexBean.setBankClientUuid(tabAccount.bankClientUuid);
                                newAccountIndexBean.setTabBankAccoutType(accoutType);
                                newAccountIndexBean.setAccountChangeType(tabAccount.accountChangeType);


                                // Change types 2 and 4 are handled as transfers: the bills sharing
                                // linkClientUuid supply both sides of the transfer.
                                if (tabAccount.accountChangeType == 4 || tabAccount.accountChangeType == 2) {//转入转出

                                    // Every linked bill, including the current one if the query
                                    // returns it, overwrites the account type it maps to.
                                    ArrayList<TabAccount> accountResult = accountDao.queryAccountByLinkClientUuid(tabAccount.linkClientUuid);
                                    if (!ListUtils.isEmpty(accountResult)) {
                                        for (TabAccount account : accountResult) {
                                            if (null != account) {
                                                // A linked bill of change type 4 fills the first
                                                // account type, any other fills the second; both get
                                                // a bankIcon string built by BankConfigCommon from
                                                // the account's type, custom flag and name.
                                                if (account.accountChangeType == 4) {

                                                    TabBankAccoutType accoutType2 = tabBankAccoutTypeDao.queryTabBankAccoutType2(account.bankClientUuid);
                                                    accoutType2.bankIcon = "" + BankConfigCommon.getAccountIcon(accoutType2.type, accoutType2.isCustom, accoutType2.name);
                                                    newAccountIndexBean.setTabBankAccoutType(accoutType2);
                                                } else {
                                                    TabBankAccoutType accoutType2 = tabBankAccoutTypeDao.queryTabBankAccoutType2(account.bankClientUuid);
                                                    accoutType2.bankIcon = "" + BankConfigCommon.getAccountIcon(accoutType2.type, accoutType2.isCustom, accoutType2.name);
                                                    newAccountIndexBean.setTabBankAccoutType2(accoutType2);
                                                }

                                            }
                                        }
                                    }
                                    // Type 2 gets the transfer-in drawable and type 4 the
                                    // transfer-out drawable; the two tests cannot both hold.
                                    if (tabAccount.accountChangeType == 2) {
                                        newAccountIndexBean.setCategoryImgResouse(R.drawable.transfer_in_of_assets);
                                    } if (tabAccount.accountChangeType == 4) {
                                        newAccountIndexBean.setCategoryImgResouse(R.drawable.assets_transfer_out);
                                    }

                                }

                            }


                            // Only change type 0 bills get category name, image and cover, so
                            // transfer bills keep the drawable set above.
                            if (tabAccount.accountChangeType == 0) {
                                TabCategory categorys = accountDao.queryCategory(tabAccount.categoryId);
                                if (null != categorys) {
                                    newAccountIndexBean.setCategoryImg(categorys.img);
                                    newAccountIndexBean.setCategoryName(categorys.name);
                                    TabCagegoryCover cover = resouceDao.queryCategoryCoverByPath(categorys.img, categorys.tradeType);
                                    if (cover == null) {
                                        List<CoverBean> covers = AcountNormalUtils.getInstance().getCategoryCovers(categorys.tradeType);
                                        for (CoverBean coverBean : covers) {
                                            if (coverBean.getImg().equals(categorys.img)) {
                                                cover = new TabCagegoryCover();
                                                cover.id = coverBean.getId();
                                                break;
                                            }
                                        }
                                    }
                                    if (cover != null) {
                                        String identify = "cover_cate_" + categorys.tradeType + "_" + cover.id;
                                        int resId = Utils.getContext().getResources().getIdentifier(identify, "drawable", Utils.getContext().getPackageName());
                                        newAccountIndexBean.setCategoryImgResouse(resId);
                                    }

                                }
                            }


                            baseResultBean.data = newAccountIndexBean;
                            baseResultBean.code = 0;
                            return baseResultBean;

                        } else {
                            // A missing bill yields code -1 and no data.
                            baseResultBean.code = -1;
                            return baseResultBean;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Regroups a day-ordered bill list into header rows followed by their bills. observeOn sits
     * before map, so the regrouping runs on the main thread rather than the io scheduler.
     */
    public Flowable<BaseResultBean<List<NewAccountIndexBean>>> handleAccountListData(BaseResultBean<List<NewAccountIndexBean>> data) {
        return Flowable.just( data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<List<NewAccountIndexBean>>, BaseResultBean<List<NewAccountIndexBean>>>() {


                    @Override
                    public BaseResultBean<List<NewAccountIndexBean>> apply(BaseResultBean<List<NewAccountIndexBean>> listBaseResultBean) throws Exception {

                        // The grouped output lands in the shared field, not in a local list.
                        setAccountListData(listBaseResultBean);

                        BaseResultBean<List<NewAccountIndexBean>> resultBean = new BaseResultBean<>();
                        // The result holds the field itself, so a later call clears and refills
                        // the list an earlier result still refers to.
                        resultBean.data = newAccountIndexBeanList;
                        resultBean.code = 0;

                        return resultBean;
                    }
                });
    }

    /**
     * Reused output buffer for setAccountListData, cleared at the start of every call.
     */
    private List<NewAccountIndexBean> newAccountIndexBeanList=new ArrayList<>();
    /**
     * Walks the list and starts a new group whenever the "M月d日" key changes. Each group gets a
     * header bean first, then its bills sorted by dateFlag descending. For A and B on day 1 and C
     * on day 2, the output is header(A), A and B sorted, header(C), C.
     */
    private void setAccountListData(BaseResultBean<List<NewAccountIndexBean>> listBaseResultBean) {
        newAccountIndexBeanList.clear();

        // A null or empty input leaves the shared list empty, giving an empty result with code 0.
        if(listBaseResultBean.getData()!=null&&listBaseResultBean.getData().size()>0){
            List<NewAccountIndexBean> accountIndexBean = listBaseResultBean.getData();
            List<NewAccountIndexBean> newAccountIndexBeanList_ = new ArrayList<>();

            // newAccountIndexBeanList_ holds the bills of the current day group until the group is
            // closed.
            for (int i = 0; i <accountIndexBean.size(); i++) {
                if(i>0){
                    // Only adjacent bills are compared, so the input must already be ordered with
                    // each day's bills together.
                    String lastPositionDate = DateUtil.dateFormat(String.valueOf(accountIndexBean.get(i-1).getEventDate()), "M月d日");
                    String currentPositionDate = DateUtil.dateFormat(String.valueOf(accountIndexBean.get(i).getEventDate()), "M月d日");
                    //如果时间相等，即不把日期添加进来
                    if (lastPositionDate.equals(currentPositionDate)) {
                        //添加本质数据，进行分类
                        newAccountIndexBeanList_.add(accountIndexBean.get(i));
                        // The last bill closes its group here, since no later key change will
                        // flush it.
                        if (i == accountIndexBean.size() - 1) {//当前时间相等，如果是最后一个数据，立即填充完毕
                            Collections.sort(newAccountIndexBeanList_, new Comparator<NewAccountIndexBean>() {
                                @Override
                                public int compare(NewAccountIndexBean o1, NewAccountIndexBean o2) {
                                    // A higher dateFlag sorts first; equal flags keep their input
                                    // order because Collections.sort is stable.
                                    if (o1.getDateFlag() > o2.getDateFlag()) {
                                        return -1;
                                    } else if (o1.getDateFlag() == o2.getDateFlag()) {
                                        return 0;
                                    } else {
                                        return 1;
                                    }
                                }
                            });
                            newAccountIndexBeanList.addAll(newAccountIndexBeanList_);
                            newAccountIndexBeanList_.clear();
                        }
                    } else {
                        // A key change flushes the finished group, sorted, before the new header
                        // is added.
                        Collections.sort(newAccountIndexBeanList_, new Comparator<NewAccountIndexBean>() {
                            @Override
                            public int compare(NewAccountIndexBean o1, NewAccountIndexBean o2) {
                                if (o1.getDateFlag() > o2.getDateFlag()) {
                                    return -1;
                                } else if (o1.getDateFlag() == o2.getDateFlag()) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            }
                        });
                        newAccountIndexBeanList.addAll(newAccountIndexBeanList_);
                        newAccountIndexBeanList_.clear();
                        //更新日期填充账单
                        NewAccountIndexBean title = new NewAccountIndexBean();
                        // The header copies date and totals from its group's first bill, which is
                        // where getTotoalMonthAccoutStatistice stores each day run's totals.
                        title.setGroup(true);
                        title.setEventDate( accountIndexBean.get(i).getEventDate());
                        title.setExpenses( accountIndexBean.get(i).getExpenses());
                        title.setIncome( accountIndexBean.get(i).getIncome());
                        newAccountIndexBeanList.add(title);
                        newAccountIndexBeanList_.add(  accountIndexBean.get(i));
                        // A one-bill final group is added directly, since nothing after it will
                        // flush it.
                        if (i == accountIndexBean.size() - 1) {
                            newAccountIndexBeanList.addAll(newAccountIndexBeanList_);
                        }
                    }
                }else {
                    // The first bill always opens a group with its own header.
                    NewAccountIndexBean title = new NewAccountIndexBean();
                    title.setGroup(true);
                    title.setEventDate( accountIndexBean.get(i).getEventDate());
                    title.setExpenses( accountIndexBean.get(i).getExpenses());
                    title.setIncome( accountIndexBean.get(i).getIncome());
                    newAccountIndexBeanList.add(title);
                    newAccountIndexBeanList_.add(  accountIndexBean.get(i));
                    //更新日期填充账单
                    if (i == accountIndexBean.size() - 1) {
                        newAccountIndexBeanList.addAll(newAccountIndexBeanList_);
                    }
                }
            }
            // The temporary group list is emptied after the walk; the shared output keeps the
            // result.
            newAccountIndexBeanList_.clear();
        }
    }

}
