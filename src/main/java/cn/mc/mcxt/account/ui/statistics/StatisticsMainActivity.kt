/*
 * Shows income, expense and balance totals for one account book over a month or a year, with pie,
 * line and bar charts in a list header and the top three expense bills below them. Loading the
 * books picks the current book and starts a chain: getStatisticsDatas requests chart data with
 * type 2, the first reply fills the pie chart and requests type 1, and the second reply fills the
 * line and bar charts and requests the expense bills. The bill reply fills the list and chooses
 * between the empty and content views. lastData and lastData2 tell the two chart replies apart, so
 * every reload in this class starts with getStatisticsDatas, which clears them. The arrows, the
 * date dialog, the book popup and EventBus events change dateTime, isYearMonth or the book, then
 * restart that chain.
 */
package cn.mc.mcxt.account.ui.statistics

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.adapter.StatisticsMainAdapter
import cn.mc.mcxt.account.bean.BookBean
import cn.mc.mcxt.account.bean.StatisticeBean
import cn.mc.mcxt.account.ui.AccountDetailsActivity
import cn.mc.mcxt.account.ui.AccountMonthActivty
import cn.mc.mcxt.account.view.AccountBarChartView
import cn.mc.mcxt.account.view.AccountBookPopupwindow
import cn.mc.mcxt.account.view.AccountLineChartView
import cn.mc.mcxt.account.view.AccountPieChartView
import cn.mc.mcxt.account.view.dialog.SelectYearAndMonthDialog
import cn.mc.mcxt.account.view.dialog.listener.ClickBack
import cn.mc.mcxt.account.view.dialog.listener.OnDateSelectListener
import cn.mc.mcxt.account.viewmodel.statistics.StatisticsMainViewModule

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrolia.basic.base.BaseAacActivity
import com.elrolia.basic.base.BaseResultBean
import com.elrolia.basic.bean.account.NewAccountIndexBean
import com.elrolia.basic.bean.eventbus.RxEvent
import com.elrolia.basic.utils.ActivityUtils
import com.elrolia.basic.utils.MoneyUtils
import com.elrolia.basic.utils.clickDelay
import com.elrolia.basic.utils.subtract
import com.elrolia.basic.utils.PopupWindowManagerUtils
import com.elrolia.basic.utils.RxLiveData
import com.elrolia.basic.utils.TimeUtils
import com.elrolia.basic.utils.calendar.DateUtil

import java.io.Serializable
import java.util.Calendar

import kotlinx.android.synthetic.main.account3_activity_statistics_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StatisticsMainActivity : BaseAacActivity<StatisticsMainViewModule>(),
    AccountBookPopupwindow.OnItemClickListener{

    /**
     * Book whose statistics are shown. It is chosen from the loaded list or the popup, and its
     * bookName labels the screen and goes to the ranking screen.
     */
    private var currentBooks: BookBean? = null
    private var dateTime: Long = 0L     //当前yy-MM-dd 时间戳
    /**
     * Budget day of the current book. The pie chart gets it as it is, and the month screen gets 1
     * when it is null.
     */
    private var budgetDay: Int? = null
    private var bookId : String ? = null        //账本ID
    /**
     * Latest reachable period. create sets maxYear to the current year plus one and maxMonth to
     * 11, the zero-based Calendar month for December, so in month mode forward steps stop at
     * December of next year.
     */
    internal var maxYear: Int = 0
    internal var maxMonth = 11
    /**
     * The adapter, header and footer are assigned in initRecyclerView, which create runs before
     * initEvent and addObServer because both read them.
     */
    internal lateinit var mStatisticsMainAdapter :StatisticsMainAdapter
    internal lateinit var headView:View
    internal lateinit var footerView :View
    /**
     * First chart reply of a load; while it is null, the next chart reply counts as the first.
     * lastData2 keeps the second reply, and both feed the charts and the empty-state check.
     */
    private var lastData :BaseResultBean<StatisticeBean> ? = null
    private var lastData2 :BaseResultBean<StatisticeBean> ? = null
    private var isYearMonth :Boolean = true     //true - 按月    false - 按年
    /**
     * Selected year and one-based month (Calendar.MONTH + 1) for the line and bar charts, unlike
     * the zero-based minMonth and maxMonth bounds.
     */
    private var mCurrentYear :Int  = 0
    private var mCurrentMonth  :Int = 1
    private var selectYearAndMonthDialog: SelectYearAndMonthDialog? = null
    /**
     * Expense bills of the last load after sorting with AmountDescendingComparator. The list shows
     * only the first three, and the ranking screen gets all of them.
     */
    private var sortedByDescending : List<NewAccountIndexBean>? = null
    /**
     * One Bundle reused by the ranking event and the footer click. Each use clears and refills it,
     * so a holder of the posted instance later sees its contents replaced.
     */
    private var bundle : Bundle? = null
    /**
     * Rebuilt on every non-empty books reply and null before the first one, so the book label does
     * nothing until books have loaded.
     */
    private var accountBookPopupwindow :AccountBookPopupwindow ? = null
    private val allBookList = ArrayList<BookBean>() //所有账本列表

    override fun getLayoutId(): Int {
        return R.layout.account3_activity_statistics_main
    }

    override fun create(savedInstanceState: Bundle?) {
        val currentDate = Calendar.getInstance()
        // First day of the current month. Calendar.MONTH is zero-based, hence the + 1: a March
        // date gives MONTH 2 and is passed as 3.
        dateTime = DateUtil.getYMDTime(currentDate.get(Calendar.YEAR),currentDate.get(Calendar.MONTH)+1,1)
        mCurrentYear = DateUtil.getYear()
        mCurrentMonth = DateUtil.getMonth()
        // Moves the calendar one year ahead only to read maxYear; dateTime was taken before this.
        currentDate.add(Calendar.YEAR, 1)
        maxYear = currentDate.get(Calendar.YEAR)
        maxMonth = 11
        // Uses the month format because isYearMonth starts as true.
        tv_time.text = TimeUtils.getDate(dateTime, "yyyy年M月")

        // Starts in the empty state; the bill-list observer switches to content once any data
        // arrives.
        loading.setEmpty(R.layout.account3_empty_layout)
        loading.showEmpty()
        // initRecyclerView must run first because it assigns the adapter, headView and footerView
        // that initEvent and the observers use.
        initRecyclerView()
        initEvent()
        addObServer()
    }

    /**
     * 账单删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAccountBill(deleteAccountBill: RxEvent.DeleteAccountBill?) {
        // Each of these three events reloads the current book and period from the start of the
        // chart chain.
        getStatisticsDatas()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountTransferEvent(accountTransferEvent: RxEvent.AccountTransferEvent?) {
        getStatisticsDatas()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAccountDetails(refreshAccountDetails: RxEvent.RefreshAccountDetails?) {
        getStatisticsDatas()
    }

    private fun initEvent() {
        tv_left_text.setOnClickListener(this)
        iv_left.setOnClickListener(this)
        tv_time.setOnClickListener(this)
        iv_right.setOnClickListener(this)

        // Opens the full ranking. It refills the shared bundle with the sorted bills, the book
        // name and the label text as shown, so year mode sends a year-only string.
        footerView.clickDelay{
            if (bundle == null){
                bundle = Bundle()
            }
            bundle?.run {
                clear()
                putSerializable("sortedByDescending", sortedByDescending as Serializable)
                putString("bookName",currentBooks?.bookName)
                putString("time", tv_time.text.toString())
                ActivityUtils.startActivity(this,this@StatisticsMainActivity,ExpenditureRankingActivity::class.java)
            }
        }
        headView.findViewById<AccountLineChartView>(R.id.account3_LineChartView).setMarkerViewClickCB(
            IgnoreMarkerViewClick())
        headView.findViewById<AccountPieChartView>(R.id.account3_AccountPieChartView).setViewClickCB(object : ClickBack {
            override fun returnData(getmMarker: String, categoryId: String, getmValue: Double) {
                // Opens the month screen for the tapped slice with type 2, budgetDay defaulting to
                // 1, the value as text, and 2 for month mode or 1 for year mode.
                AccountMonthActivty.startMonthAccount(this@StatisticsMainActivity,dateTime,bookId,2,budgetDay?:1,getmMarker, categoryId,getmValue.toString(),if(isYearMonth) 2 else 1, true)
            }
        })

        mStatisticsMainAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The cast expects every item to be a NewAccountIndexBean; position is passed to
                // the detail screen as it is.
                val bean = adapter?.getItem(position) as NewAccountIndexBean
                AccountDetailsActivity.startAccountDetailActivity(this@StatisticsMainActivity,bean,false,position)
            }
        })
    }

    private val removeObservers = ArrayList<() -> Unit>()

    /**
     * Registers the observer without a lifecycle owner and records how to remove it; onDestroy
     * runs each recorded removal.
     */
    private fun <T> RxLiveData<T>.observeUntilDestroy(observer: Observer<T>) {
        observeDataForever(observer)
        removeObservers.add { data.removeObserver(observer) }
    }

    override fun onDestroy() {
        // The removals run before super.onDestroy so these observers stop touching this activity's
        // views, and clearing the list keeps them from running twice.
        removeObservers.forEach { it() }
        removeObservers.clear()
        super.onDestroy()
    }

    private fun addObServer() {
        //显示所有账本
        mViewmodel.getAccountAllBook()
        // These observers stay active while another screen is on top, so a bill changed there still
        // refreshes the statistics and the ranking screen; onDestroy removes them.
        mViewmodel.accountBookResult.observeUntilDestroy(object : Observer<BaseResultBean<List<BookBean>>> {
            // Only a non-empty list is used. An empty or failed reply leaves the previous book,
            // popup and statistics as they are.
            override fun onChanged(t: BaseResultBean<List<BookBean>>?) {
                t?.data
                t?.run {
                    if (data != null && data.isNotEmpty()) {
                        allBookList.clear()
                        allBookList.addAll(data)

                        // Takes the first book flagged isBookSelected. currentBooks is not reset
                        // first, so a reload with no flagged book keeps the previous object; the
                        // first book becomes current only when nothing was chosen before.
                        for (index in 0 until allBookList.size){
                            if (allBookList[index].isBookSelected){
                                currentBooks = allBookList[index]
                                break
                            }
                        }
                        if (currentBooks == null){
                            currentBooks = allBookList[0]
                        }
                        // A new popup is built on every reply from the refreshed allBookList, and
                        // onItemListener later indexes that same list by the popup position.
                        accountBookPopupwindow = AccountBookPopupwindow(this@StatisticsMainActivity, allBookList)
                        accountBookPopupwindow?.setOnItemClickListener(this@StatisticsMainActivity)
                        tv_left_text.text = currentBooks?.bookName
                        bookId = currentBooks?.bookId
                        budgetDay = currentBooks?.budgetDay
                        // Each used books reply restarts the chart chain, including the reply
                        // requested after a book is set successfully.
                        getStatisticsDatas()
                    }
                }
            }
        })

        mViewmodel.chartSatisticeResult.observeUntilDestroy(object : Observer<BaseResultBean<StatisticeBean>> {
            // Handles both chart replies of a load. The totals are rewritten on each reply, so
            // after the second one they show that reply's figures.
            override fun onChanged(data: BaseResultBean<StatisticeBean>?) {
                data?.run {
                    // moneyFormat2 yields two parts: index 0 goes to the number view and index 1
                    // to its unit view.
                    val expensesData = MoneyUtils.moneyFormat2(data.data.expenses)
                    account3_expenditure_number.text = expensesData[0].toString()
                    account3_expenditure_number_util.text = expensesData[1].toString()

                    val incomeData = MoneyUtils.moneyFormat2(data.data.income)
                    account3_income_number.text = incomeData[0].toString()
                    account3_income_number_util.text = incomeData[1].toString()

                    // Balance is income minus expenses via subtract; for example, income 500 and
                    // expenses 800 give -300.
                    val balanceData = MoneyUtils.moneyFormat2(subtract(data.data.income,data.data.expenses))
                    account3_balance_number.text = balanceData[0].toString()
                    account3_balance_number_util.text = balanceData[1].toString()

                    // A null lastData marks the first reply of the chain.
                    if (lastData == null) {
                        lastData = data
                        //显示饼状图
                        if (data.data != null && !data.data.getCategoryPercentInfos(2).isNullOrEmpty()){
                            headView.findViewById<AccountPieChartView>(R.id.account3_AccountPieChartView).visibility = View.VISIBLE
                            headView.findViewById<AccountPieChartView>(R.id.account3_AccountPieChartView).setBarChartData(
                                data.data!!,tv_time.text.toString(),
                                currentBooks?.bookName,currentBooks?.bookId,dateTime,budgetDay,
                                isYearMonth
                            )
                        }else{
                            headView.findViewById<AccountPieChartView>(R.id.account3_AccountPieChartView).visibility = View.GONE
                        }

                        //获取收入和支出流水
                        mViewmodel.getMonthChartSatistice(dateTime,bookId,1,isYearMonth)
                    } else {
                        // Second reply: lastData still holds the first reply, so the line chart
                        // (month mode only) and the bar chart compare both. This reply also
                        // requests the expense bills with type 2.
                        lastData2 = data

                        //显示折线图
                        if (isYearMonth){
                            // In month mode the line chart gets the selected year and month plus
                            // both replies; year mode hides it.
                            headView.findViewById<AccountLineChartView>(R.id.account3_LineChartView).visibility  = View.VISIBLE
                            headView.findViewById<AccountLineChartView>(R.id.account3_LineChartView).setLineChartData(mCurrentYear,mCurrentMonth,lastData?.data,data.data)
                        }else{
                            headView.findViewById<AccountLineChartView>(R.id.account3_LineChartView).visibility  = View.GONE
                        }

                        //获取支出流水
                        mViewmodel.getExpenditureBillData(isYearMonth,dateTime,bookId,2)
                        //显示柱状图
                        headView.findViewById<AccountBarChartView>(R.id.account3_AccountBarChartView).setBarChartData(
                            mCurrentMonth,
                            lastData?.data,
                            data.data
                        )
                    }
                }
            }
        })

        // Receives the expense bill list. A non-empty list shows the section title and footer,
        // ranks the bills, posts the ranking and fills at most three rows. An empty list hides the
        // title and footer and passes null rows to the adapter.
        mViewmodel.accountsByBook.observeUntilDestroy(object : Observer<BaseResultBean<List<NewAccountIndexBean>>> {
            override fun onChanged(data: BaseResultBean<List<NewAccountIndexBean>>?) {
                data?.run {
                    var mDatas: List<NewAccountIndexBean>? =null
                    if (data.data.isNullOrEmpty()){         //无数据
                        headView.findViewById<TextView>(R.id.account3_textview44).visibility = View.GONE
                        footerView.visibility =View.GONE
                    }else{
                        headView.findViewById<TextView>(R.id.account3_textview44).visibility = View.VISIBLE
                        footerView.visibility =View.VISIBLE
                        // sortedWith returns a new sorted list, and the top rows are taken from
                        // it.
                        sortedByDescending = data.data.sortedWith(AmountDescendingComparator())
                        if (bundle == null){
                            bundle = Bundle()
                        }
                        bundle?.run {
                            clear()
                            putSerializable("sortedByDescending",sortedByDescending as Serializable)
                            putString("bookName",currentBooks?.bookName)
                            putString("time",tv_time.text.toString())
                            // Posts the whole sorted list with the book name and the period label
                            // to the ranking screen.
                            EventBus.getDefault().post(RxEvent.RefreshExpenditureRanking(this))
                        }
                        // take(3) returns fewer rows when there are fewer bills; two bills give
                        // two rows.
                        mDatas = sortedByDescending?.take(3)
                    }


                    //更新支出排行数据
                    mStatisticsMainAdapter?.setNewData(mDatas)
                    //无数据不显示
                    if ((data.data == null || data.data.isEmpty()) && (lastData?.data?.getCategoryPercentInfos(2) == null
                                || lastData?.data?.getCategoryPercentInfos(2)!!.isEmpty())
                        && (lastData?.data?.dayStatisticeInfos == null || lastData?.data?.dayStatisticeInfos!!.isEmpty())
                        &&(lastData2?.data?.dayStatisticeInfos == null || lastData2?.data?.dayStatisticeInfos!!.isEmpty())){
                        // The empty view appears only when all four sources are empty: the bill
                        // list, the first reply's type-2 category entries and day entries, and the
                        // second reply's day entries. For example, with no bills but day entries
                        // in the second reply, the content view is shown.
                        loading.showEmpty()
                    }else{
                        loading.showContent()
                    }
                }
            }
        })

        //选择账本
        mViewmodel.settingAccountBookResult.observeData(this,object : Observer<BaseResultBean<Any>> {
            // Observed with this activity as owner, so it is not in removeObservers. On success it
            // reloads the books, which restarts the statistics, and posts the current book id.
            override fun onChanged(data: BaseResultBean<Any>?) {

                data?.run {
                    if (data.isSuccess()) {
                        Log.e("选中账本", "success")
                        mViewmodel.getAccountAllBook()

                        EventBus.getDefault().post(RxEvent.RefreshAccountByAccountBook(currentBooks?.bookId))
                    } else {
                        Log.e("选中账本", "failed")
                    }
                }
            }
        })
    }

    /**
     * Clears both replies so the chart observer treats the next reply as the first of a new chain,
     * then requests type 2 for the current dateTime, bookId and mode.
     */
    private fun getStatisticsDatas(){
        lastData2 = null
        lastData = null

        mViewmodel.getMonthChartSatistice(dateTime,bookId,2,isYearMonth)
    }

    private fun initRecyclerView(){
        account3_statistics_recyclerview.layoutManager = LinearLayoutManager(this)
        // Created without data; rows arrive from the bill observer.
        mStatisticsMainAdapter = StatisticsMainAdapter(null)
        account3_statistics_recyclerview.adapter = mStatisticsMainAdapter
        mStatisticsMainAdapter.bindToRecyclerView(account3_statistics_recyclerview)
        addHeardView()
        addFooterView()
    }

    private fun addHeardView() {
        // Inflated with the application context and no parent, then added to the adapter as the
        // header that holds the totals and charts.
        var headerView: View =
            LayoutInflater.from(this.applicationContext).inflate(R.layout.account3_statistics_header,null)
        headView = headerView
        mStatisticsMainAdapter.addHeaderView(headView)
    }

    private fun addFooterView() {
        // The footer opens the full ranking and is hidden while there are no bills.
        var headerView: View =
            LayoutInflater.from(this.applicationContext).inflate(R.layout.account3_statistics_footer,null)
        footerView = headerView
        mStatisticsMainAdapter.addFooterView(footerView)
    }

    override fun onNoDoubleClick(v: View) {
        super.onNoDoubleClick(v)
        when (v.id) {
            // The arrows step one month or one year through setChangeTime, which also enforces the
            // bounds.
            R.id.iv_left ->
                setChangeTime(true)
            R.id.iv_right ->
                setChangeTime(false)
            R.id.tv_left_text -> {
                // Toggles the book popup. Closing it clears the whole manager list, not just this
                // popup's entry.
                if (accountBookPopupwindow?.isShowing == true) {
                    accountBookPopupwindow?.dismiss()
                    PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear()
                } else {
                    accountBookPopupwindow?.showAsDropDown(tv_left_text)
                    accountBookPopupwindow?.let { PopupWindowManagerUtils.getInstance().addPopupWindow(it) }
                }
            }
            R.id.tv_time -> {
                // The dialog is created once and reused; its listener writes this activity's
                // fields on every selection.
                if (null == selectYearAndMonthDialog) {
                    selectYearAndMonthDialog = SelectYearAndMonthDialog(this,object : OnDateSelectListener {
                        override fun onSelectChange(timeStr: String, timeLon: Long, isYearMonth: Boolean) {
                            // The mode comes from the dialog, so one selection can switch between
                            // month and year view.
                            this@StatisticsMainActivity.isYearMonth = isYearMonth

                            var mCurrentDate :Calendar = Calendar.getInstance()
                            mCurrentDate.timeInMillis = timeLon
                            // dateTime is set to the first day of the chosen month, as in create.
                            dateTime = DateUtil.getYMDTime(
                                mCurrentDate.get(Calendar.YEAR),
                                mCurrentDate.get(Calendar.MONTH) + 1,
                                1
                            )
                            mCurrentYear =  mCurrentDate.get(Calendar.YEAR)
                            mCurrentMonth =  mCurrentDate.get(Calendar.MONTH)+1
                            tv_time.text = timeStr
                            getStatisticsDatas()

                            //向左不可点击
                            if ((isYearMonth && mCurrentDate.get(Calendar.YEAR) <= minYear && mCurrentDate.get(Calendar.MONTH) <= minMonth) ||
                                (!isYearMonth && mCurrentDate.get(Calendar.YEAR) <= minYear )) {
                                // Alpha only dims the arrows; stepping is blocked by the same
                                // checks inside setChangeTime.
                                iv_left.alpha = 0.4f
                            }else{
                                iv_left.alpha = 1f
                            }

                            //向右不可点击
                            if ((isYearMonth && mCurrentDate.get(Calendar.YEAR) >= maxYear && mCurrentDate.get(Calendar.MONTH) >= maxMonth) ||
                                (!isYearMonth && mCurrentDate.get(Calendar.YEAR) >= maxYear )) {
                                iv_right.alpha = 0.4f
                            }else{
                                iv_right.alpha = 1f
                            }
                        }
                    })
                }

                selectYearAndMonthDialog?.run {
                    // Tapping the date again closes an open dialog; opening it first loads the
                    // current dateTime and mode.
                    if (isShowing) {
                        dismiss()
                    } else {
                        setCurrentTime(dateTime,this@StatisticsMainActivity.isYearMonth)
                        show()
                    }
                }
            }
        }
    }

    /**
     * Earliest period. minMonth is zero-based January, so month mode stops at January of minYear
     * and year mode stops at minYear. For example, January 2015 in month mode blocks the left
     * step, but February 2015 does not.
     */
    internal var minYear = 2015
    internal var minMonth = 0

    /**
     * 切换时间
     */
    private fun setChangeTime(isLeft: Boolean) {
        // Works on a Calendar set to dateTime. Nothing changes when the step would pass a bound.
        val nowDate = Calendar.getInstance()
        nowDate.timeInMillis = dateTime

        if (isLeft) {
            //向左
            if ((isYearMonth && nowDate.get(Calendar.YEAR) <= minYear && nowDate.get(Calendar.MONTH) <= minMonth) ||
                (!isYearMonth && nowDate.get(Calendar.YEAR) <= minYear )) {
                return
            }
        } else {
            //向右
            if ((isYearMonth && nowDate.get(Calendar.YEAR) >= maxYear && nowDate.get(Calendar.MONTH) >= maxMonth) ||
                (!isYearMonth && nowDate.get(Calendar.YEAR) >= maxYear )) {
                return
            }
        }

        // Month mode adds one month, and year mode adds one year while keeping the month. Calendar
        // carries the year, so a left step from January gives December of the previous year.
        if (isYearMonth){
            nowDate.add(Calendar.MONTH, if (isLeft) -1 else 1)    //-1 - 上一月  1- 下一月
        }else {
            nowDate.add(Calendar.YEAR,if(isLeft) -1 else 1)       //-1 - 上一年  1- 下一年
        }
        // dateTime stays on the first of a month because only whole months or years are added to a
        // first-of-month time.
        dateTime = nowDate.timeInMillis
        mCurrentYear = nowDate.get(Calendar.YEAR)
        // Stored one-based for the charts, so January becomes 1.
        mCurrentMonth = nowDate.get(Calendar.MONTH)+1
        tv_time.text = TimeUtils.getDate(dateTime,
            if (isYearMonth)"yyyy年M月" else "yyyy年"
        )
        // The reload starts before the arrows are updated; the arrows depend only on nowDate.
        getStatisticsDatas()

        // After a step, the arrow opposite the step is always usable again and becomes fully
        // opaque. The arrow in the step's direction is dimmed when the new period sits on its
        // bound.
        if (isLeft) {
            //如果是向左 右按钮可用
            iv_right.alpha = 1f
            //向左不可点击
            if ((isYearMonth && nowDate.get(Calendar.YEAR) <= minYear && nowDate.get(Calendar.MONTH) <= minMonth) ||
                (!isYearMonth && nowDate.get(Calendar.YEAR) <= minYear )) {
                iv_left.alpha = 0.4f
            }else{
                iv_left.alpha = 1f
            }
        } else {
            iv_left.alpha = 1f
            //向右不可点击
            if ((isYearMonth && nowDate.get(Calendar.YEAR) >= maxYear && nowDate.get(Calendar.MONTH) >= maxMonth) ||
                (!isYearMonth && nowDate.get(Calendar.YEAR) >= maxYear )) {
                iv_right.alpha = 0.4f
            }else{
                iv_right.alpha = 1f
            }
        }
    }

    /**
     * 选择账本
     */
    override fun onItemListener(position: Int) {
        // position indexes allBookList, the list the popup was built from. The flags are rewritten
        // so only books with the chosen bookId stay selected, then the popup refreshes and the
        // statistics reload for that book.
        currentBooks = allBookList[position]
        for (item in allBookList){
            item.isBookSelected = item.bookId == currentBooks?.bookId
        }
        bookId = currentBooks?.bookId
        budgetDay = currentBooks?.budgetDay
        tv_left_text.text = currentBooks?.bookName
        accountBookPopupwindow?.setChooseAccountBookRefresh()
        getStatisticsDatas()
    }

    private fun setSelectedAccountBook(clientUuid: String?) {
        mViewmodel.setChooseAccountBook(clientUuid)
    }
}
