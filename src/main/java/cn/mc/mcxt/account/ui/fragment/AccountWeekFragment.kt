package cn.mc.mcxt.account.ui.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.bean.NewAccountBean
import cn.mc.mcxt.account.data.DataParser
import cn.mc.mcxt.account.ui.holder.AccountListItemMonthViewHolder
import cn.mc.mcxt.account.util.getBillStartTimeEndTime
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule

import com.chad.library.adapter.base.BaseViewHolder
import com.elrolia.basic.base.BaseAacFragment
import com.elrolia.basic.base.BaseResultBean
import com.elrolia.basic.base.McSubscriber
import com.elrolia.basic.custome.PageChangeListenerHelper
import com.elrolia.basic.utils.LogUtils

import org.joda.time.DateTime

class AccountWeekFragment : BaseAacFragment<AcountApiViewModule>() {
    private var mRecyclerView: RecyclerView? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Only passed on to DataParser to pick the period type for positions, counts and dates.
     */
    var mType = 1
    var mFirstDay = 0
    var budgetDay = 0
    var positionByDate: Int? = 0
    /**
     * True whenever the scroll state is not idle.
     */
    private var isScroll = false
    private var monthDateListener: MonthDateListener? = null
    /**
     * Maps an adapter position to a pooled holder, so position 23 uses holder 3 and pages ten
     * apart share one holder.
     */
    val remPosition = 10

    var bookId: String? = null

    private val accountListItemMonthViewHolderList = ArrayList<AccountListItemMonthViewHolder>()

    override fun initData() {
        // The pool must be filled before the adapter is attached, because onBindViewHolder and
        // toBottom index into it.
        repeat(11) {
            accountListItemMonthViewHolderList.add(AccountListItemMonthViewHolder())
        }
        mRecyclerView = findViewById(R.id.calendar_details_rv) as RecyclerView
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView!!.layoutManager = linearLayoutManager

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mRecyclerView)
        val pageChangeListenerHelper = PageChangeListenerHelper(snapHelper, object : PageChangeListenerHelper.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                updateCard(position, true)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isScroll = newState != RecyclerView.SCROLL_STATE_IDLE
                if (!isScroll)
                    LogUtils.e("滑动的位置${linearLayoutManager?.findFirstVisibleItemPosition()}")
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) =
                    Unit
        })

        mRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //获取当前第一个可见item的位置
                val itemPosition = linearLayoutManager!!.findFirstVisibleItemPosition()
                // Reloads page 0's data on every scroll callback while the first page is the first
                // visible item.
                if (itemPosition == 0) {
                    updateCard(0, true)
                }
            }
        })
        mRecyclerView!!.addOnScrollListener(pageChangeListenerHelper)

        mRecyclerView!!.adapter = adapter
        toPositionByDate(DateTime())
        toBottom(positionByDate!!)

    }

    /**
     * Until a listener is set here, updateCard fetches nothing.
     */
    fun refresh(monthDateListener: MonthDateListener?) {
        this.monthDateListener = monthDateListener
        adapter.notifyDataSetChanged()
    }


    /**
     * Returns early before initData has set up the RecyclerView.
     */
    fun toPositionByDate(date: DateTime?) {
        if (mRecyclerView == null) return
        positionByDate = getTodoPosition(date)
        mRecyclerView!!.scrollToPosition(positionByDate!!)
        updateCard(positionByDate!!, false)
    }


    /**
     * isChange is true when the user pages to this period and false for a jump from
     * toPositionByDate, and it is passed through to the listener as isSelect.
     */
    private fun updateCard(position: Int, isChange: Boolean) {
        val weekAndMonthViewBean = DataParser.getDateByPosition(mType, mFirstDay, bookId,
                budgetDay, position)
        if (monthDateListener != null) {
            // The query covers the page's startTime to endTime for bookId, and startTime is also
            // reported back as the page date.
            viewModel?.apply {
                bookResitory.getAccountBookSpecifiedTimeData(weekAndMonthViewBean.startTime,
                        weekAndMonthViewBean.endTime, bookId)
                        .subscribe(object : McSubscriber<BaseResultBean<NewAccountBean>>() {
                            override fun onNext(value: BaseResultBean<NewAccountBean>?) {
                                value?.let {
                                    monthDateListener?.accountData(it.data, weekAndMonthViewBean.startTime, isChange)
                                }
                            }
                        })

            }
        }
    }

    /**
     * A null date throws NullPointerException, and the billing range from budgetDay is passed to
     * DataParser so it can place the date on a page.
     */
    fun getTodoPosition(date: DateTime?): Int? {
        val billStartTimeEndTime = getBillStartTimeEndTime(date?.millis ?: throw NullPointerException(),
                budgetDay, 4)

        return DataParser.getPositionByDate(mType, mFirstDay, bookId, date, budgetDay, billStartTimeEndTime)
    }


    var adapter: RecyclerView.Adapter<*> = object : RecyclerView.Adapter<BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.account_calendar_item_schedule_layout, parent, false))
        }

        override fun onBindViewHolder(helper: BaseViewHolder, position: Int) {
            LogUtils.e("onBindViewHolder $position")
            // A fresh date bean per bind, filled with the current budgetDay and mFirstDay so the
            // inner holder uses the same settings.
            val t = DataParser.getDateByPosition(mType, mFirstDay, bookId,
                    budgetDay, position)
            t.budgetDay = budgetDay
            t.mFirstDay = mFirstDay

            // Uses adapterPosition rather than the bound position, and it goes through the same
            // modulus as toBottom and toPosition.
            val accountListItemMonthViewHolder = accountListItemMonthViewHolderList[helper.adapterPosition % remPosition]
            accountListItemMonthViewHolder?.convert(
                        activity, helper, t, viewModel!!.bookResitory)
        }

        override fun getItemCount(): Int {
            return DataParser.getCountByType(mType, mFirstDay, budgetDay)
        }

    }

    fun toBottom(parentPosition: Int) {
        val accountListItemMonthViewHolder = accountListItemMonthViewHolderList[parentPosition % remPosition]
        accountListItemMonthViewHolder?.apply {
            todoPosition=Int.MAX_VALUE.toLong()
        }
    }

    /**
     * Stores the given date value as the target for the pooled holder of this page.
     */
    fun toPosition(parentPosition: Int, date: Long) {
        val accountListItemMonthViewHolder = accountListItemMonthViewHolderList[parentPosition % remPosition]
        accountListItemMonthViewHolder?.apply {
            todoPosition = date
        }
    }

    /**
     * Saves the inner list's first visible row of the current outer page, then rebinds every page.
     * An inner result of -1 is clamped to 0, and the cast throws if the holder has no layout
     * manager.
     */
    fun refresh(position: Int) {
        var curPosition = linearLayoutManager?.findFirstVisibleItemPosition()
        curPosition =curPosition!!% remPosition
        val innerCurPosition = accountListItemMonthViewHolderList[curPosition]?.linearLayoutManager?.findFirstVisibleItemPosition() as Int
        accountListItemMonthViewHolderList[curPosition]?.apply {
            todoPosition = Math.max(innerCurPosition.toLong(), 0)
        }

        adapter.notifyDataSetChanged()

    }


    override fun getLayoutId(): Int {
        return R.layout.calendar_sliding_layout
    }

    override fun lazyLoadData() {
    }


    /**
     * Receives each loaded period's data, its start time and whether the user paged there.
     */
    interface MonthDateListener {
        fun accountData(accountBean: NewAccountBean?, date: Long, isSelect: Boolean)
    }
}
