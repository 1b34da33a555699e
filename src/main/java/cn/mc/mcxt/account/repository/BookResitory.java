/*
 * Reads and writes account books, their bills and their cover images through AccountDao and
 * AccountResouceDao, and returns each result as a single-item Flowable. Each public method wraps
 * its argument with Flowable.just, subscribes on the io scheduler, does all DAO work inside map,
 * and delivers a BaseResultBean on the Android main thread. The bean carries code 0 on success, or
 * -1 plus a message for the cases the code checks. Book and bill views add drawable resource ids
 * found from cover ids, falling back to built-in cover lists when the resource table has no match.
 * Budget figures subtract expense bills (tradeType 2) over a time range from the book's budget
 * string.
 */
package cn.mc.mcxt.account.repository;

import android.text.TextUtils;
import android.util.Log;

import cn.mc.mcxt.account.bean.BookBean;
import cn.mc.mcxt.account.bean.NewAccountBean;
import cn.mc.mcxt.account.bean.SaveEntity;
import cn.mc.mcxt.account.util.AcountNormalUtils;
import cn.mc.mcxt.account.util.BillUtilsKt;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.table.account.TabBookCover;
import com.elrolia.basic.table.account.TabCagegoryCover;
import com.elrolia.basic.table.account.TabCategory;
import com.elrolia.basic.table.account.TabStatisticsDay;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no state besides the two DAOs, so every result depends on what the database and the
 * built-in lists hold at the moment the map body runs.
 */
public class BookResitory {
    /**
     * Used for books, bills, categories and per-day statistics.
     */
    private AccountDao accountDao;
    /**
     * Used only for cover lookups (book covers and category covers).
     */
    private AccountResouceDao resouceDao;

    /**
     * Both DAOs are supplied by the javax.inject injector; the repository never creates them
     * itself.
     */
    @Inject
    public BookResitory(AccountDao accountDao, AccountResouceDao resouceDao) {
        this.accountDao = accountDao;
        this.resouceDao = resouceDao;
    }

    /**
     * 获得所有账本
     */
    public Flowable<BaseResultBean<List<TabBook>>> getBookList() {

        // observeOn comes after map, so the map body and its DAO queries run on the io scheduler,
        // and only the result is delivered on the Android main thread.
        return Flowable.just("").subscribeOn(Schedulers.io()).
                map(new Function<String, BaseResultBean<List<TabBook>>>() {
                    @Override
                    public BaseResultBean<List<TabBook>> apply(String s) throws Exception {
                        List<TabBook> bookList;
                        // The list is returned as the DAO gives it; unlike getBooks, an empty
                        // result is not replaced by the built-in default books.
                        bookList = accountDao.queryBooks();

                        // The code is 0 even when the list is empty.
                        BaseResultBean<List<TabBook>> result = new BaseResultBean<List<TabBook>>();
                        result.code = 0;
                        result.data = bookList;
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw TabBook row for one book id. If queryBook finds nothing, data is null while
     * code is still 0, so callers must check data themselves.
     */
    public Flowable<BaseResultBean<TabBook>> getBook(String bookUuid) {
        return Flowable.just(bookUuid).subscribeOn(Schedulers.io()).
                map(new Function<String, BaseResultBean<TabBook>>() {
                    @Override
                    public BaseResultBean<TabBook> apply(String bookId) throws Exception {
                        TabBook book = null;
                        book = accountDao.queryBook(bookId);
                        BaseResultBean<TabBook> result = new BaseResultBean<TabBook>();
                        result.code = 0;
                        result.data = book;
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获得账本
     */
    public Flowable<BaseResultBean<List<BookBean>>> getBooks() {

        // Builds the BookBean list used to show and switch books, including remaining budget and
        // cover drawable for each book.
        return Flowable.just("").subscribeOn(Schedulers.io()).
                map(new Function<String, BaseResultBean<List<BookBean>>>() {
                    @Override
                    public BaseResultBean<List<BookBean>> apply(String s) throws Exception {
                        List<TabBook> bookList;
                        bookList = accountDao.queryBooks();
                        // The capacity of 1 is only a starting size; the list grows with the
                        // number of books.
                        List<BookBean> books = new ArrayList<BookBean>(1);
                        BookBean selectedBook = null;
                        // When no book is stored, the built-in books from AcountNormalUtils are
                        // shown instead. They are not written to the database here.
                        if (ListUtils.isEmpty(bookList)) {
                            AcountNormalUtils utils = AcountNormalUtils.getInstance();
                            bookList = utils.getBooks();
                        }
                        if (!ListUtils.isEmpty(bookList)) {
                            BookBean dayBook;
                            for (TabBook book : bookList) {
                                dayBook = new BookBean();
                                dayBook.setBookId(book.clientUuid);
                                dayBook.setBookImg(book.img);
                                dayBook.setBookName(book.name);
                                // A type of 1 marks a custom book; saveBook gives type 1 to every
                                // book it creates.
                                dayBook.setCustom(book.type == 1);
                                dayBook.setBookSelected(book.isSelected == 1);
                                // The remaining budget is computed only when the parsed budget is
                                // above zero; otherwise surplusBudget stays unset on the bean.
                                if (MyUtilsKt.stringToDouble0(book.budget) > 0) {
                                    dayBook.setSurplusBudget(calculateRemainingBudget(book.clientUuid, book.budgetDay, book.budget));
                                }
                                dayBook.setBudget(book.budget);
                                dayBook.setBudgetDay(book.budgetDay);
                                // The cover is matched by its image path. If the resource table
                                // has no row, the built-in covers are searched, and a TabBookCover
                                // built from a match is used only for its id and is not saved.
                                TabBookCover tabBookCover = resouceDao.queryBookCoverByPath(book.img);
                                if (tabBookCover == null) {
                                    for (CoverBean coverBean : AcountNormalUtils.getInstance().getBookCovers()) {
                                        if (coverBean.getImg().equals(book.img)) {
                                            tabBookCover = new TabBookCover();
                                            tabBookCover.id = coverBean.getId();
                                            tabBookCover.img = coverBean.getImg();
                                            break;
                                        }
                                    }
                                }
                                if (tabBookCover != null) {
                                    // getResources().getIdentifier gives 0 when no drawable has
                                    // that name. Example: cover id 3 looks up the drawable named
                                    // cover_book_3.
                                    dayBook.setBookResouse(Utils.getContext().getResources().getIdentifier("cover_book_" + tabBookCover.id, "drawable", Utils.getContext().getPackageName()));
                                }

                                // If several books are flagged, the last one in the list ends up
                                // in selectedBook. The value is only tested for null below.
                                if (dayBook.isBookSelected()) {
                                    selectedBook = dayBook;
                                }
                                books.add(dayBook);
                            }
                            // This branch is reached only when bookList was non-empty, so books
                            // has at least one entry. Marking the first book selected changes only
                            // the returned bean, not the stored row.
                            if (selectedBook == null) {
                                books.get(0).setBookSelected(true);
                            }
                        }


                        BaseResultBean<List<BookBean>> result = new BaseResultBean<>();
                        result.code = 0;
                        result.data = books;
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Builds one BookBean whose spending and remaining budget cover the caller's time range rather
     * than the bill period from budgetDay. calculateRemainingBudget uses the bill period instead.
     */
    public Flowable<BaseResultBean<BookBean>> getBook(long starttime, long endTime, String clientUuid) {
        return Flowable.just(clientUuid).subscribeOn(Schedulers.io()).
                map(new Function<String, BaseResultBean<BookBean>>() {
                    @Override
                    public BaseResultBean<BookBean> apply(String s) throws Exception {
                        // s is the clientUuid passed to Flowable.just, so the book and its bills
                        // are looked up by the same id.
                        TabBook book = accountDao.queryBook(s);

                        BookBean dayBook = new BookBean();
                        dayBook.setBookId(book.clientUuid);
                        dayBook.setBookImg(book.img);
                        dayBook.setBookName(book.name);
                        dayBook.setCustom(book.type == 1);
                        dayBook.setBookSelected(book.isSelected == 1);

                        //计算时间段内的账户支出
                        List<TabAccount> accountList = accountDao.queryAllAccounts(starttime, endTime, s);
                        // The total starts at zero and collects expense amounts only, so it stays
                        // zero when the range has no expenses.
                        BigDecimal totalExpenses = new BigDecimal(0.00);
                        BigDecimal budgetBig = MyUtilsKt.getBigDecimal(book.budget);
                        // Only tradeType 2 bills count as spending. abs() makes the sign of the
                        // stored amount irrelevant, for example amounts -30 and 20 add up to 50.
                        for (TabAccount account : accountList) {
                            if (account.tradeType == 2) {
                                totalExpenses = MyUtilsKt.add(totalExpenses, new BigDecimal(account.amount).abs());
                            }
                        }
                        //当前账本剩余可用预算
                        String surplusBudget = String.valueOf(MyUtilsKt.getDoubleValue(budgetBig) > 0 ? MyUtilsKt.subtract(budgetBig, totalExpenses) : budgetBig);
                        // With a positive budget the surplus is budget minus expenses, for example
                        // 500 - 120 gives 380. With a zero or negative budget the budget itself is
                        // returned unchanged.
                        dayBook.setSurplusBudget(surplusBudget);
                        // Despite the setter name, this is the total for whatever range starttime
                        // to endTime spans, not necessarily one month.
                        dayBook.setMonthlyExpenditureOfAccountBooks(totalExpenses);

                        dayBook.setBudget(book.budget);
                        dayBook.setBudgetDay(book.budgetDay);
                        // Same cover lookup as in getBooks: the resource table first, then the
                        // built-in covers by image path.
                        TabBookCover tabBookCover = resouceDao.queryBookCoverByPath(book.img);
                        if (tabBookCover == null) {
                            for (CoverBean coverBean : AcountNormalUtils.getInstance().getBookCovers()) {
                                if (coverBean.getImg().equals(book.img)) {
                                    tabBookCover = new TabBookCover();
                                    tabBookCover.id = coverBean.getId();
                                    tabBookCover.img = coverBean.getImg();
                                    break;
                                }
                            }
                        }
                        if (tabBookCover != null) {
                            dayBook.setBookResouse(Utils.getContext().getResources().
                                    getIdentifier("cover_book_" + tabBookCover.id, "drawable", Utils.getContext().getPackageName()));
                        }

                        BaseResultBean<BookBean> result = new BaseResultBean<>();
                        result.code = 0;
                        result.data = dayBook;
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 计算出来当前凭前的账单开始时间 结束时间 然后算出剩余的预算
     *
     * @param clientUuid 账本ID
     * @param budgetDay  预算起始日
     * @param budget     预算
     * @return 剩余预算
     */
    private String calculateRemainingBudget(String clientUuid, int budgetDay, String budget) {
        // Asks BillUtilsKt for the bill period that contains the current moment given the budget
        // start day. Index 0 is taken as the start and index 1 as the end of that period.
        ArrayList<Long> times = BillUtilsKt.getBillStartTimeEndTime(System.currentTimeMillis(), budgetDay, 4);
        List<TabAccount> accounts = accountDao.queryAllAccounts(times.get(0), times.get(1), clientUuid);
        // Only called from getBooks after the budget parsed above zero. The text still goes
        // through stringToString0 before the BigDecimal constructor parses it.
        BigDecimal surpulBudget = new BigDecimal(MyUtilsKt.stringToString0(budget));
        for (TabAccount account : accounts) {
            // Only expense bills (tradeType 2) reduce the budget, and each amount is subtracted as
            // stored. For example, a budget of 1000 with expenses of 200 and 50 gives 750.
            if (account.tradeType == 2) {
                surpulBudget = MyUtilsKt.subtract(surpulBudget, account.amount);
            }
        }
        // The BigDecimal is turned into text by string concatenation, which uses its toString.
        return surpulBudget + "";
    }


    /**
     * 保存账本
     *
     * @param clientUuid 账本ID
     * @param name       账本名称
     * @param coverId    封面ID
     * @return 保存结果
     */
    public Flowable<BaseResultBean> saveBook(String clientUuid, String name, String coverId) {
        // The entity is filled on the calling thread and then handed to map, which runs on the io
        // scheduler.
        SaveEntity saveEntity = new SaveEntity();
        saveEntity.setClientUuid(clientUuid);
        saveEntity.setImgId(coverId);
        saveEntity.setName(name);
        return Flowable.just(saveEntity).subscribeOn(Schedulers.io()).
                map(new Function<SaveEntity, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(SaveEntity saveEntity) throws Exception {
                        // This lookup by name is used for the duplicate-name check in both the
                        // create path and the edit path.
                        TabBook tabBook = accountDao.queryBookByName(saveEntity.getName());
                        BaseResultBean result = new BaseResultBean();
                        // A non-empty clientUuid means the book is being edited. A book of the
                        // same name is rejected only if it is a different book, so saving a book
                        // under its current name passes.
                        if (!TextUtils.isEmpty(saveEntity.getClientUuid())) {
                            if (tabBook != null) {
                                if (!tabBook.clientUuid.equals(saveEntity.getClientUuid())) {
                                    result.code = -1;
                                    result.message = "不能与已有的名称相同";
                                    return result;
                                }
                            }
                            // The found-by-name row is replaced by the row for the given id. If
                            // that id does not exist, tabBook becomes null and a new book is
                            // created below.
                            tabBook = accountDao.queryBook(saveEntity.getClientUuid());
                        } else if (tabBook != null) {
                            result.code = -1;
                            result.message = "不能与已有的名称相同";
                            return result;
                        }

                        // The cover must exist in the resource table under coverId. Unlike the
                        // read methods, there is no fallback to the built-in covers here, so a
                        // missing row ends the save with -1.
                        TabBookCover tabBookCover = resouceDao.queryBookCover(saveEntity.getImgId());
                        if (tabBookCover == null) {
                            result.code = -1;
                            result.message = "封面数据空";
                            return result;
                        }
                        // New books come from TabBook.creatBook and get type 1, which getBooks
                        // reads as a custom book.
                        if (tabBook == null) {
                            tabBook = TabBook.creatBook();
                            tabBook.name = saveEntity.getName();
                            tabBook.type = 1;
                        } else {
                            tabBook.name = saveEntity.getName();
                            tabBook.update();
                        }
                        // The book stores the cover's image path, not its id; the read paths later
                        // map that path back to an id.
                        tabBook.img = tabBookCover.img;
                        // The saved book is marked selected, and the loop below then clears the
                        // flag on every book with a different name.
                        tabBook.isSelected = 1;
                        result.code = 0;
                        accountDao.saveBook(tabBook);

                        // Books are matched by name rather than id, which works because the checks
                        // above keep book names distinct. For example, saving "Travel" leaves only
                        // books named "Travel" with isSelected 1.
                        List<TabBook> books = accountDao.queryBooks();
                        for (TabBook t : books) {
                            if (t.name.equals(tabBook.name)) {
                                t.isSelected = 1;
                            } else {
                                t.isSelected = 0;
                            }
                        }
                        accountDao.saveBooks(books);
                        //更新账本切换和账本列表
                        RxEvent.RefreshAccountBook refreshAccountBook = new RxEvent.RefreshAccountBook();
                        // The event is posted from inside map, so it goes out on the io thread
                        // before the result reaches the main thread.
                        EventBus.getDefault().post(refreshAccountBook);
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置当前账本的预算
     *
     * @param clientUuid 账本ID
     * @param budget     预算
     * @param budgetDay  预算起始日
     * @return 保存结果
     */
    public Flowable<BaseResultBean> saveBook(String clientUuid, String budget, int budgetDay) {
        // Sets only the budget and its start day on an existing book; name and cover are not
        // touched.
        SaveEntity saveEntity = new SaveEntity();
        saveEntity.setClientUuid(clientUuid);
        saveEntity.setBudget(budget);
        saveEntity.setBudgetDay(budgetDay);
        return Flowable.just(saveEntity).subscribeOn(Schedulers.io()).
                map(new Function<SaveEntity, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(SaveEntity saveEntity) throws Exception {
                        BaseResultBean result = new BaseResultBean();
                        // An unknown id returns -1 with a message, and nothing is written.
                        TabBook tabBook = accountDao.queryBook(saveEntity.getClientUuid());
                        if (tabBook == null) {
                            result.code = -1;
                            result.message = "clientUuid不存在";
                            return result;
                        }
                        // The budget string is stored as passed, without parsing. The read methods
                        // parse it when they compute remaining budgets.
                        tabBook.budget = saveEntity.getBudget();
                        tabBook.budgetDay = saveEntity.getBudgetDay();
                        tabBook.update();
                        result.code = 0;
                        accountDao.saveBook(tabBook);
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean> delBook(String clientUuid) {

        return Flowable.just(clientUuid).subscribeOn(Schedulers.io()).
                map(new Function<String, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(String clientUuid) throws Exception {
                        // Deletion is soft: the book row is kept and marked with status 1.
                        TabBook tabBook = accountDao.queryBook(clientUuid);
                        BaseResultBean result = new BaseResultBean();
                        // An unknown id returns -1 with no message set.
                        if (tabBook == null) {
                            result.code = -1;
                            return result;
                        }
                        tabBook.status = 1;
                        tabBook.update();
                        accountDao.saveBook(tabBook);

                        //删除所有属于这个账本的账单
                        List<TabAccount> accounts = accountDao.queryAccountByBook(clientUuid);
                        if (accounts != null && accounts.size() > 0) {
                            for (TabAccount account : accounts) {
                                account.status = 1;
                                account.update();
                            }
                            int rs = accountDao.saveAccounts(accounts);
                            Log.e("BookResitory", "更新了" + rs + "条数据");
                        }


                        result.code = 0;
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 给账本添加封面时要用
     */
    public Flowable<BaseResultBean<List<CoverBean>>> getAllBookCover() {

        // These are covers for the picker. The resource table is used when it has rows. Otherwise
        // the built-in list from com.elrolia.basic.account.AcountNormalUtils is used, which is a
        // different class from the one imported here.
        return Flowable.just("").subscribeOn(Schedulers.io()).
                map(new Function<String, BaseResultBean<List<CoverBean>>>() {
                    @Override
                    public BaseResultBean<List<CoverBean>> apply(String clientuuid) throws Exception {
                        // Rows from the resource table are turned into CoverBean entries with id
                        // and image path only.
                        List<TabBookCover> tabBookCovers = resouceDao.queryAllBookCover();
                        BaseResultBean<List<CoverBean>> result = new BaseResultBean<List<CoverBean>>();
                        List<CoverBean> covers = new ArrayList<CoverBean>(1);
                        CoverBean tempCover;
                        if (!ListUtils.isEmpty(tabBookCovers)) {
                            for (TabBookCover cover : tabBookCovers) {
                                tempCover = new CoverBean();
                                tempCover.setId(cover.id);
                                tempCover.setImg(cover.img);
                                covers.add(tempCover);
                            }
                        } else {
                            covers.addAll(com.elrolia.basic.account.AcountNormalUtils.getInstance().getBookCovers());
                        }

                        // The code is 0 whichever source supplied the covers.
                        result.data = covers;
                        result.code = 0;
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Marks one book selected by its id and clears the flag on all others, then posts
     * RefreshAccountBook so listeners reload.
     */
    public Flowable<BaseResultBean> setSelectedBook(String clientUuid) {
        return Flowable.just(clientUuid).subscribeOn(Schedulers.io()).
                map(new Function<String, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(String clientUuid) throws Exception {
                        BaseResultBean result = new BaseResultBean();
                        // The target row is read first so its clientUuid can be compared with each
                        // book in the list.
                        TabBook book = accountDao.queryBook(clientUuid);
                        List<TabBook> books = accountDao.queryBooks();
                        for (TabBook b : books) {
                            if (book.clientUuid.equals(b.clientUuid)) {
                                b.setBookSelected(1);
                            } else {
                                b.setBookSelected(0);
                            }
                        }
                        // All books are written back together after the flags are set.
                        accountDao.saveBooks(books);
                        //更新账本切换和账本列表
                        RxEvent.RefreshAccountBook refreshAccountBook = new RxEvent.RefreshAccountBook();
                        EventBus.getDefault().post(refreshAccountBook);
                        result.code = 0;
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Like setSelectedBook but matches by book name. It posts no RefreshAccountBook event, and the
     * saveBooks count is only logged.
     */
    public Flowable<BaseResultBean> setSelectedBookByBookName(String bookName) {

        // The explicit <BaseResultBean> type argument on map lets a function returning
        // BaseResultBean<BookBean> produce a Flowable of raw BaseResultBean.
        return Flowable.just(bookName).subscribeOn(Schedulers.io()).
                <BaseResultBean>map(new Function<String, BaseResultBean<BookBean>>() {
                    @Override
                    public BaseResultBean<BookBean> apply(String bookName) throws Exception {
                        // On success the result has code 0 and no data.
                        BaseResultBean result = new BaseResultBean();
                        TabBook book = accountDao.queryBookByName(bookName);
                        List<TabBook> books = accountDao.queryBooks();
                        int rs;
                        for (TabBook b : books) {
                            if (book.name.equals(b.name)) {
                                b.setBookSelected(1);
                            } else {
                                b.setBookSelected(0);
                            }
                        }
                        rs = accountDao.saveBooks(books);
                        Log.e("BookResitory", "更新了" + rs + "条数据");
                        result.code = 0;
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * Collects all bills of one book in the given range into NewAccountIndexBean rows, plus
     * expense, income and remaining-budget totals for the range.
     */
    public Flowable<BaseResultBean<NewAccountBean>> getAccountBookSpecifiedTimeData(long starttime, long endTime, String accountBookUUID) {

        return Flowable.just("").subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean<NewAccountBean>>() {
                    @Override
                    public BaseResultBean<NewAccountBean> apply(String s) throws Exception {
                        BaseResultBean result = new BaseResultBean();
                        NewAccountBean newAccount = new NewAccountBean();
                        TabBook tabBook = accountDao.queryBook(accountBookUUID);
                        if (tabBook == null) {
                            result.code = -1;
                            result.message = "clientUUID不存在";
                            return result;
                        }
                        // A non-empty budget marks the book as having a budget and is also stored
                        // as a BigDecimal for display.
                        if (StringUtils.isNotEmpty(tabBook.budget)) {
                            newAccount.setSetedBudget(true);
                            newAccount.setMonthBudget(new BigDecimal(MyUtilsKt.stringToString0(tabBook.budget)));
                        } else {
                            newAccount.setSetedBudget(false);
                        }
                        List<NewAccountIndexBean> indexBeans = new ArrayList<>(1);
                        BigDecimal cursorExpenses = new BigDecimal(0);
                        BigDecimal cursorIncome = new BigDecimal(0);
                        // All trade types are loaded; expenses and income are split in the loop
                        // below.
                        List<TabAccount> tabAccounts = accountDao.queryAllAccounts(starttime, endTime, accountBookUUID);
                        for (TabAccount account : tabAccounts) {
                            // tradeType 2 adds to expenses and any other type adds to income, both
                            // as absolute values. For example, an expense of -30 and an income of
                            // 100 give expenses 30 and income 100.
                            if (account.tradeType == 2) {
                                cursorExpenses = MyUtilsKt.add(cursorExpenses,
                                        new BigDecimal(MyUtilsKt.stringToString0(account.amount)).abs());
                            } else {
                                cursorIncome = MyUtilsKt.add(cursorIncome,
                                        new BigDecimal(MyUtilsKt.stringToString0(account.amount)).abs());
                            }
                            NewAccountIndexBean indexBean = new NewAccountIndexBean();
                            indexBean.setAmount(account.amount + "");
                            indexBean.setIntroduce(account.introduce);
                            indexBean.setPlace(account.place);
                            indexBean.setTradeType(account.tradeType);
                            indexBean.setEventDate(account.eventDate);
                            indexBean.setClientUuid(account.clientUuid);
                            indexBean.setBookId(account.bookId);
                            indexBean.setDateFlag(account.dateFlag);
                            indexBean.setCategoryId(account.categoryId);
                            indexBean.setDayTime(account.createTime);

                            // The book name for each row is looked up again by the bill's own
                            // bookId.
                            TabBook book = accountDao.queryBook(account.bookId);
                            indexBean.setBookName(book.name);
                            // A categoryId of "0" is replaced by "1033" before the lookup. The
                            // change is made only on the loaded object and is not saved in this
                            // method.
                            if (account.categoryId.equals("0")) {
                                account.categoryId = "1033";
                            }
                            // The stored category is tried first and the built-in categories
                            // second.
                            TabCategory category = accountDao.queryCategory(account.categoryId);
                            if (category == null) {
                                category = AcountNormalUtils.getInstance().getCategorysById(account.categoryId);
                            }
                            // A bill whose category is not found in either source is left out of
                            // the rows. It was already added to the totals above, so the totals
                            // can include bills that are not listed.
                            if (category != null) {
                                indexBean.setCategoryImg(category.img);
                                indexBean.setCategoryName(category.name);
                                // The category cover is matched by image path and trade type; a
                                // built-in match supplies only the id used for the drawable name.
                                TabCagegoryCover tabCagegoryCover = resouceDao.queryCategoryCoverByPath(category.img, category.tradeType);
                                if (tabCagegoryCover == null) {
                                    for (CoverBean coverBean : AcountNormalUtils.getInstance().getCategoryCovers(category.tradeType)) {
                                        if (coverBean.getImg().equals(category.img)) {
                                            tabCagegoryCover = new TabCagegoryCover();
                                            tabCagegoryCover.id = coverBean.getId();

                                            break;
                                        }
                                    }
                                }
                                if (tabCagegoryCover != null) {
                                    // The drawable name joins trade type and cover id. For
                                    // example, trade type 2 with cover id 5 looks up
                                    // cover_cate_2_5.
                                    indexBean.setCategoryImgResouse(Utils.getContext().getResources().
                                            getIdentifier("cover_cate_" + category.tradeType + "_" + tabCagegoryCover.id, "drawable", Utils.getContext().getPackageName()));
                                }
                                indexBeans.add(indexBean);
                            }
                        }
                        newAccount.setCurrentMonthExpenses(cursorExpenses + "");
                        newAccount.setCurrentMonthInCome(cursorIncome + "");
                        // Remaining budget is the budget minus expenses for the range. For
                        // example, a budget of 1000 with expenses of 30 gives 970. cursorExpenses
                        // is a sum of absolute values, so it is never negative.
                        newAccount.setRemainingbudget(MyUtilsKt.subtract(new BigDecimal(MyUtilsKt.stringToString0(tabBook.budget)), cursorExpenses.abs()) + "");
                        newAccount.setData(indexBeans);

                        result.code = 0;
                        result.data = newAccount;
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获得账本在选中月或年的账单数据
     *
     * @param isMonthd  是否是对月账单
     * @param timeStamp 当前戳
     * @param bookId    账本ID
     * @param type      交易类型
     * @return 账单列表
     */
    public Flowable<BaseResultBean<List<NewAccountIndexBean>>> getAccountsByBook(boolean isMonthd, long timeStamp, String bookId, int type) {
        // Lists one book's bills of a single trade type for the month or the year that contains
        // timeStamp. Each row carries that day's income and expense totals.
        return Flowable.just("").subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean<List<NewAccountIndexBean>>>() {
                    @Override
                    public BaseResultBean<List<NewAccountIndexBean>> apply(String s) throws Exception {
                        BaseResultBean result = new BaseResultBean();
                        TabBook tabBook = accountDao.queryBook(bookId);
                        if (tabBook == null) {
                            result.code = -1;
                            result.message = "clientUUID不存在";
                            return result;
                        }
                        // The range and trade-type filter are applied by
                        // getBillingAtASpecifiedTime.
                        List<TabAccount> tabAccounts = getBillingAtASpecifiedTime(tabBook.clientUuid, isMonthd, timeStamp, type);
                        // With no bills, data stays null while code is still 0.
                        if (!ListUtils.isEmpty(tabAccounts)) {
                            List<NewAccountIndexBean> indexBeans = new ArrayList<NewAccountIndexBean>(1);
                            for (TabAccount account : tabAccounts) {
                                NewAccountIndexBean indexBean = new NewAccountIndexBean();
                                // Unlike getAccountBookSpecifiedTimeData, the amount goes through
                                // MoneyUtils.numFormat here.
                                indexBean.setAmount(MoneyUtils.numFormat(account.amount));
                                indexBean.setIntroduce(account.introduce);
                                indexBean.setPlace(account.place);
                                indexBean.setTradeType(account.tradeType);
                                indexBean.setEventDate(account.eventDate);
                                indexBean.setCreateTime(account.createTime);
                                indexBean.setClientUuid(account.clientUuid);
                                indexBean.setBookId(account.bookId);
                                indexBean.setDateFlag(account.dateFlag);
                                indexBean.setCategoryId(account.categoryId);
                                TabBook book = accountDao.queryBook(account.bookId);
                                indexBean.setBookName(book.name);
                                // The day-statistics key is year, month and day of the bill's
                                // eventDate. Calendar.MONTH counts from 0, hence the +1: an
                                // eventDate on 5 March gives month 3 and day 5.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(account.eventDate);
                                TabStatisticsDay statisticsDay = accountDao.querySingelDayStatistics(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), tabBook.clientUuid);
                                // Without a statistics row for that day, dayTime, income and
                                // expenses stay unset on the row.
                                if (statisticsDay != null) {
                                    indexBean.setDayTime(statisticsDay.day);
                                    indexBean.setIncome(MoneyUtils.stringToBig(statisticsDay.income));
                                    indexBean.setExpenses(MoneyUtils.stringToBig(statisticsDay.expenses));
                                }

                                TabCategory category = accountDao.queryCategory(account.categoryId);
                                // Bills whose category is not stored are skipped entirely; unlike
                                // getAccountBookSpecifiedTimeData, there is no fallback to
                                // built-in categories and no remapping of "0".
                                if (category == null) {
                                    continue;
                                }
                                indexBean.setCategoryImg(category.img);
                                indexBean.setCategoryName(category.name);
                                TabCagegoryCover tabCagegoryCover = resouceDao.queryCategoryCoverByPath(category.img, category.tradeType);
                                if (tabCagegoryCover == null) {
                                    for (CoverBean coverBean : AcountNormalUtils.getInstance().getCategoryCovers(category.tradeType)) {
                                        if (coverBean.getImg().equals(category.img)) {
                                            tabCagegoryCover = new TabCagegoryCover();
                                            tabCagegoryCover.id = coverBean.getId();
                                            break;
                                        }
                                    }
                                }
                                // Same drawable naming as in getAccountBookSpecifiedTimeData:
                                // cover_cate_ + trade type + _ + cover id.
                                if (tabCagegoryCover != null) {
                                    indexBean.setCategoryImgResouse(Utils.getContext().getResources().
                                            getIdentifier("cover_cate_" + category.tradeType + "_" + tabCagegoryCover.id, "drawable", Utils.getContext().getPackageName()));
                                }
                                indexBeans.add(indexBean);
                            }
                            result.data = indexBeans;
                        }


                        result.code = 0;
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param isMonth    是否是对月账单
     * @param timeStamp  时间搓
     * @param tradeType  交易类型
     * @param clientUuid 账本ID
     * @return 计算出来的结果
     */
    private List<TabAccount> getBillingAtASpecifiedTime(String clientUuid, boolean isMonth, long timeStamp, int tradeType) {
        // Builds the query range in the device's default time zone from timeStamp, then queries
        // bills of one trade type for the book.
        List<TabAccount> tabAccountList;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        LogUtils.e("计算剩余预算", "当前选中时间" + calendar.getTime());

        // Month range: from day 1 at 00:00:00 to the last day at 23:59:59.
        if (isMonth) {
            //选中时间所在月的范围
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    1, 0, 0, 0);
            long monthStartTime = calendar.getTimeInMillis();

            // All arguments are evaluated before set runs, while the calendar already points to
            // day 1 of the same month. That gives the month's real length, for example 29 for
            // February 2024.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
            long monthEndTime = calendar.getTimeInMillis();
            tabAccountList =
                    accountDao.queryAllAccounts(monthStartTime, monthEndTime, clientUuid, tradeType);
        } else {
            // Year range: from 1 January at 00:00:00.
            calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY,
                    1, 0, 0, 0);
            long yearStartTime = calendar.getTimeInMillis();

            // getActualMaximum is evaluated while the calendar is still set to January, which
            // gives 31, the same as December's length. For example, 2023 ends at 31 December
            // 23:59:59.
            calendar.set(calendar.get(Calendar.YEAR), Calendar.DECEMBER,
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
            long yearEndTime = calendar.getTimeInMillis();
            tabAccountList =
                    accountDao.queryAllAccounts(yearStartTime, yearEndTime, clientUuid, tradeType);
        }
        // The list is returned as the four-argument queryAllAccounts gives it; callers check it
        // for empty.
        return tabAccountList;
    }



}
