/*
 * Backs the statistics screens with four RxLiveData results that the screens observe: the book
 * list, the outcome of choosing a book, the chart statistics and the bill list. Each public method
 * takes a Flowable from StatisticeResitory or BookResitory and hands it to the matching field
 * through execute, so results arrive on that field and not as a return value. The fields are
 * created in the constructor, so observers can attach before any request is made.
 */
package cn.mc.mcxt.account.viewmodel.statistics;

import cn.mc.mcxt.account.bean.BookBean;
import cn.mc.mcxt.account.bean.StatisticeBean;
import cn.mc.mcxt.account.repository.BookResitory;
import cn.mc.mcxt.account.repository.StatisticeResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.utils.RxLiveData;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * View model of the statistics screens: the account books, a period's income and expense chart
 * data, and the bills of one trade type in that period.
 */
public class StatisticsMainViewModule extends AppViewModel {
    public RxLiveData<BaseResultBean<List<BookBean>>> accountBookResult;
    public RxLiveData<BaseResultBean<Object>> settingAccountBookResult;  //设置选中账本
    public RxLiveData<BaseResultBean<StatisticeBean>> chartSatisticeResult;
    public RxLiveData<BaseResultBean<List<NewAccountIndexBean>>> accountsByBook;
    private StatisticeResitory statisticeResitory;
    private BookResitory bookResitory;
    private AccountDao accountDao;

    @Inject
    public StatisticsMainViewModule(StatisticeResitory statisticeResitory,
                                    BookResitory bookResitory,
                                    AccountDao accountDao) {
        this.statisticeResitory = statisticeResitory;
        this.bookResitory = bookResitory;
        this.accountDao = accountDao;
        // Created once, after the repositories are assigned; each request method then pushes into
        // these same instances, which the screens hold on to.
        accountBookResult = createRxLiveData();
        settingAccountBookResult = createRxLiveData();
        chartSatisticeResult = createRxLiveData();
        accountsByBook = createRxLiveData();
    }

    public void getAccountAllBook() {
        accountBookResult.execute(bookResitory.getBooks(), true);
    }

    public void setChooseAccountBook(String accountBookId) {
        // The result of setSelectedBook is cast to a raw Flowable so it fits
        // RxLiveData<BaseResultBean<Object>>, which leaves its element type unchecked at compile
        // time.
        settingAccountBookResult.execute((Flowable) bookResitory.setSelectedBook(accountBookId), true);
    }

    /**
     * Income and expense of the month (isMonth) or year of time in the book, for one trade type.
     */
    public void getMonthChartSatistice(long time, String bookId, int tradeType, boolean isMonth) {
        chartSatisticeResult.execute(statisticeResitory.getStatistics(time, bookId, tradeType, isMonth), true);
    }

    public void getExpenditureBillData(boolean isMonth, long time, String bookId, int tradeType) {
        // The argument order differs from getMonthChartSatistice: isMonth comes first and time
        // second here, so check call sites when changing either signature.
        accountsByBook.execute(bookResitory.getAccountsByBook(isMonth, time, bookId, tradeType), true);
    }
}
