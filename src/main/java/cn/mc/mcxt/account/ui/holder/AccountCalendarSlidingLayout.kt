package cn.mc.mcxt.account.ui.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.bean.NewAccountBean
import cn.mc.mcxt.account.ui.fragment.AccountBillFragment

import com.elrolia.basic.custome.CalendarSlidingLayout
import com.elrolia.basic.utils.RecycleViewUtil
import com.elrolia.basic.views.LoadingLayout

class AccountCalendarSlidingLayout<T> : CalendarSlidingLayout<T> {
    private var endTimeInMillis: Long = 0
    private var timeInMillis: Long = 0
    var bookId: String? = null
    private var dayDateListener: AccountBillFragment.DayDateListener? = null
    private var mFirstDay = 0
    var budgetDay: Int = 0
    var isChangeStatus: Boolean = false
    var mType: Int = 0
    private var todoPosition: Long? = -1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // The pool gets exactly ten holders, matching remPosition; with fewer, the modulo index in
        // getViewHolder would run past the end of the list.
        accountListItemMonthViewHolderList.clear()
        accountListItemMonthViewHolderList.add(AccountListItemViewHolder())
        accountListItemMonthViewHolderList.add(AccountListItemViewHolder())
        accountListItemMonthViewHolderList.add(AccountListItemViewHolder())
        accountListItemMonthViewHolderList.add(AccountListItemViewHolder())
        accountListItemMonthViewHolderList.add(AccountListItemViewHolder())
        accountListItemMonthViewHolderList.add(AccountListItemViewHolder())
        accountListItemMonthViewHolderList.add(AccountListItemViewHolder())
        accountListItemMonthViewHolderList.add(AccountListItemViewHolder())
        accountListItemMonthViewHolderList.add(AccountListItemViewHolder())
        accountListItemMonthViewHolderList.add(AccountListItemViewHolder())
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only fires while page 0 is the first visible page and its holder already has a
                // bean, passing mDateTimes[0] with the current drag distance.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0 && getNewAccountBean() != null) {
                    mSlidingListener.onDateSelected(mDateTimes[0], currentDistance)
                }
            }
        })
    }

    private val accountListItemMonthViewHolderList: ArrayList<AccountListItemViewHolder> = ArrayList()

    override fun getViewHolder(position: Int): AccountListItemViewHolder? {
        // Position 23 maps to holder 23 % 10 = 3, the same holder as positions 3 and 13, so a
        // holder is rebound with the stored values on every fetch.
        val accountListItemMonthViewHolder = accountListItemMonthViewHolderList[position % remPosition]
        accountListItemMonthViewHolder?.setData(timeInMillis, endTimeInMillis, bookId, budgetDay, mFirstDay, dayDateListener)//设置 viewholder 的数据
        return accountListItemMonthViewHolder
    }


    fun toBottom(parentPosition: Int) {
    }

    fun setData(timeInMillis: Long, endTimMillis: Long, bookId: String?, budgetDay: Int, mFirstDay: Int, dayDateListener: AccountBillFragment.DayDateListener) {
        this.timeInMillis = timeInMillis
        this.endTimeInMillis = endTimMillis
        this.bookId = bookId
        this.budgetDay = budgetDay
        this.mFirstDay = mFirstDay
        this.dayDateListener = dayDateListener
    }

    val remPosition = 10

    fun getNewAccountBean(): NewAccountBean? {
        return accountListItemMonthViewHolderList[linearLayoutManager?.findFirstVisibleItemPosition()?.rem(remPosition) ?: 0]?.newAccountBean
    }

    override fun isScrollToTop(): Boolean {
        val findViewByPosition = linearLayoutManager?.findViewByPosition(linearLayoutManager?.findFirstVisibleItemPosition()!!)
        val recyclerView = findViewByPosition?.findViewById<RecyclerView>(R.id.rv_event)
        // True when the inner rv_event list of the first visible page is at its top, or when that
        // page's loading layout reports status 1.
        return RecycleViewUtil.isVisTop(recyclerView!!) || findViewByPosition?.findViewById<LoadingLayout>(R.id.loading)?.status == 1
    }

    /**
     * 跳转到账本对应的日期
     */
    fun toPosition(parentPosition: Int, date: Long) {
        val accountListItemMonthViewHolder = accountListItemMonthViewHolderList[parentPosition % remPosition]
        accountListItemMonthViewHolder?.todoPosition = date
        mAdapter.notifyDataSetChanged()
    }

    fun refresh(position: Int) {
        val remPosition = linearLayoutManager?.findFirstVisibleItemPosition()?.rem(remPosition)
        val findFirstVisibleItemPosition = accountListItemMonthViewHolderList[remPosition!!]?.linearLayoutManager?.findFirstVisibleItemPosition()
        accountListItemMonthViewHolderList[remPosition!!]?.todoPosition = Math.max(findFirstVisibleItemPosition!!, 0).toLong()
        mAdapter.notifyDataSetChanged()
    }


}
