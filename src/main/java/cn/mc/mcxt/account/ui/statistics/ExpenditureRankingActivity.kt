/*
 * Shows a list of expense entries passed in through a bundle, with a header of book name and time
 * and a drop-down that re-sorts the list by amount or by time. create builds the two sort options
 * and the popup, then getIntents stores the bundle values and fills the adapter and header, and
 * initEvent wires the clicks. A main-thread EventBus event carrying a new bundle repeats that load
 * and reapplies whichever option is selected, so the state they share is the stored list plus the
 * selection flags in allBooks.
 */
package cn.mc.mcxt.account.ui.statistics

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.adapter.StatisticsMainAdapter
import cn.mc.mcxt.account.bean.BookBean
import cn.mc.mcxt.account.ui.AccountDetailsActivity
import cn.mc.mcxt.account.view.AccountBookPopupwindow
import cn.mc.mcxt.account.viewmodel.statistics.StatisticsMainViewModule

import com.elrolia.basic.base.BaseAacActivity
import com.elrolia.basic.bean.account.NewAccountIndexBean
import com.elrolia.basic.bean.eventbus.RxEvent
import com.elrolia.basic.utils.PopupWindowManagerUtils
import com.elrolia.basic.utils.clickDelay
import com.elrolia.basic.utils.extraAct

import kotlinx.android.synthetic.main.account3_activity_expenditure_ranking.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExpenditureRankingActivity : BaseAacActivity<StatisticsMainViewModule>(), AccountBookPopupwindow.OnItemClickListener {
    /**
     * The two sort options; an option's index is the position onItemListener receives, where 0
     * means by amount and any other value means by time.
     */
    private lateinit var allBooks: java.util.ArrayList<BookBean>
    private var mStatisticsMainAdapter: StatisticsMainAdapter? = null
    private var accountBookPopupwindow: AccountBookPopupwindow? = null
    /**
     * Kept in the order it arrived; sorting builds a new list for the adapter and leaves this one
     * untouched, so each re-sort starts again from it.
     */
    private var sortedByDescending by extraAct<List<NewAccountIndexBean>>("sortedByDescending")
    private var time by extraAct<String>("time")
    private var bookName by extraAct<String>("bookName")


    override fun setStatusColor(): Int {
        return R.color.white
    }

    override fun getLayoutId(): Int {
        return R.layout.account3_activity_expenditure_ranking
    }

    override fun create(savedInstanceState: Bundle?) {
        setTitle("支出排行")
        account3_include.setBackgroundColor(resources.getColor(R.color.white))
        loading.setEmpty(R.layout.account3_empty_layout)
        val list = java.util.ArrayList<BookBean>()
        val bean = BookBean()
        bean.setBookName("按金额")
        // The amount option starts selected, so a refresh before the user picks anything sorts by
        // amount.
        bean.setBookSelected(true)
        list.add(bean)

        val bean1 = BookBean()
        bean1.setBookName("按时间")
        list.add(bean1)
        allBooks = list
        accountBookPopupwindow = AccountBookPopupwindow(this as AppCompatActivity?, allBooks)
        accountBookPopupwindow?.setOnItemClickListener(this)

        // Must run before initEvent, since that attaches the item click listener only if the
        // adapter already exists.
        getIntents(intent.extras)
        initEvent()

    }

    /**
     * The list, time and book name are read from the bundle, and the list is rebuilt from them.
     */
    private fun getIntents(extras: Bundle?) {
        if (extras != null) {
            // Empty rather than null: a null would make the delegate read the launch intent again.
            @Suppress("UNCHECKED_CAST")
            sortedByDescending = extras.get("sortedByDescending") as List<NewAccountIndexBean>? ?: emptyList()
            time = extras.getString("time")
            bookName = extras.getString("bookName")
        }
        initRecyclerView()
        addHeardView()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshExpenditureRanking(refreshExpenditureRanking: RxEvent.RefreshExpenditureRanking?) {
        if (refreshExpenditureRanking != null) {
            val bundle = refreshExpenditureRanking.bundle
            if (bundle != null) {
                getIntents(bundle)
                // The refreshed list is shown in the order the user chose.
                onItemListener(allBooks.indexOfFirst { it.isBookSelected })
            }
        }

    }

    private fun initRecyclerView() {
        // The adapter is created once; later loads from a refresh only swap its data.
        if (mStatisticsMainAdapter == null) {
            account3_expenditure_ranking_recyclerview.layoutManager = LinearLayoutManager(this)
            mStatisticsMainAdapter = StatisticsMainAdapter(sortedByDescending)
            mStatisticsMainAdapter?.setTagChange(true)
            account3_expenditure_ranking_recyclerview.adapter = mStatisticsMainAdapter
            mStatisticsMainAdapter?.bindToRecyclerView(account3_expenditure_ranking_recyclerview)
            addHeardView()
        } else {
            mStatisticsMainAdapter?.setNewData(sortedByDescending)
        }
        // True for a null list as well as an empty one.
        if (sortedByDescending?.isEmpty() != false) {
            loading.showEmpty()
        } else {
            loading.showContent()
        }
    }

    private fun addHeardView() {
        account3_textview5.setText(bookName)
        account3_textview11.setText(time)
    }

    private fun initEvent() {
        // Toggles the sort popup; closing it also clears every window held by the shared popup
        // manager, not only this one.
        account3_textview12.clickDelay {
            accountBookPopupwindow?.run {
                if (isShowing) {
                    dismiss()
                    PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear()
                } else {
                    showAsDropDown(account3_textview12)
                    PopupWindowManagerUtils.getInstance().addPopupWindow(this)
                }
            }

        }
        mStatisticsMainAdapter?.setOnItemClickListener { adapter, view, i ->
            AccountDetailsActivity.startAccountDetailActivity(this, adapter.getItem(i) as NewAccountIndexBean
                    , false, i)
        }
    }

    /**
     * Marks exactly the chosen option as selected, shows its name on the button and hands the
     * adapter a newly sorted copy of the stored list; the empty or content state stays as the last
     * load set it.
     */
    override fun onItemListener(position: Int) {
        allBooks?.forEachIndexed { index, bookBean -> bookBean.setBookSelected(index == position) }
        account3_textview12.text = allBooks?.get(position)?.getBookName()
        accountBookPopupwindow?.setChooseAccountBookRefresh()
        val data = if (position == 0) {
            // Amount is compared as a float, largest first.
            sortedByDescending?.sortedByDescending { it?.amount?.toFloat() }
        } else {
            // Newest event date first: for example, dates 5 and 3 give 5 - 3 > 0, so -1 puts 5
            // ahead.
            sortedByDescending?.sortedWith(Comparator { o1, o2 ->
                when {
                    (o1?.eventDate ?: 0) - (o2?.eventDate ?: 0) > 0 -> {
                        -1
                    }
                    (o1?.eventDate ?: 0) - (o2?.eventDate ?: 0) < 0 -> {
                        1
                    }
                    else -> {
                        // Entries on the same event date fall back to newest creation time first,
                        // and entries whose times are also equal keep their relative order because
                        // sortedWith is stable.
                        when {
                            (o1?.createTime ?: 0) - (o2?.createTime ?: 0) > 0 -> {
                                -1
                            }
                            (o1?.createTime ?: 0) - (o2?.createTime ?: 0) < 0 -> {
                                1
                            }
                            else -> {
                                0
                            }
                        }
                    }
                }
            })
        }
        mStatisticsMainAdapter?.setNewData(data)
    }

}
