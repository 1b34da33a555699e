/*
 * Lists expense categories handed over in a Bundle, with the book name, period and a balance line
 * above them. create reads the launch extras through getIntents, which stores every value and then
 * builds or refreshes the list in initRecyclerView; initEvent must follow so the adapter it
 * attaches the click listener to already exists. A RefreshExpenditureCategory event carrying a
 * bundle runs the same getIntents path on the main thread, replacing the list data in the existing
 * adapter. Tapping a category opens AccountMonthActivty for that category.
 */
package cn.mc.mcxt.account.ui.statistics

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.adapter.ExpenditureCategoryAdapter
import cn.mc.mcxt.account.bean.CategoryStatisticeInfo
import cn.mc.mcxt.account.ui.AccountMonthActivty
import cn.mc.mcxt.account.viewmodel.statistics.StatisticsMainViewModule

import com.elrolia.basic.base.BaseAacActivity
import com.elrolia.basic.bean.eventbus.RxEvent
import com.elrolia.basic.utils.StringUtils
import com.elrolia.basic.views.LoadingLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExpenditureCategoryActivity : BaseAacActivity<StatisticsMainViewModule>() {
    private var sortedByDescending: MutableList<CategoryStatisticeInfo>? = null
    private var time: String? = null
    private var expenses: String? = null
    private var bookName: String? = null
    private var dateTime: Long? = null
    private var budgetDay: Int? = null
    private var yearMonth: Boolean= true
    private var bookId: String? = null


    override fun getLayoutId(): Int {
        return R.layout.account3_activity_expenditure_category
    }

    override fun setStatusColor(): Int {
        return R.color.white
    }

    override fun create(savedInstanceState: Bundle?) {
        setTitle("支出类别对比")
        findViewById<View>(R.id.account3_include).setBackgroundColor(resources.getColor(R.color.white))
        findViewById<LoadingLayout>(R.id.loading).setEmpty(R.layout.account3_empty_layout)
        getIntents(intent?.extras)
        initEvent()
    }

    private fun getIntents(extras: Bundle?) {

        // The list arrives under the key sortedByDescending; when it is absent the previously held
        // list is kept.
        val serializable = extras?.getSerializable("sortedByDescending")
        if (serializable != null) {
            sortedByDescending = serializable as MutableList<CategoryStatisticeInfo>
        }
        time = extras?.getString("time")//时间
        expenses = extras?.getString("expenses")//支出
        bookName = extras?.getString("bookName")//bookName
        bookId = extras?.getString("bookId")//bookId
        // With extras present, a missing dateTime reads as 0 and a missing budgetDay as 0; with
        // null extras both become null.
        dateTime = extras?.getLong("dateTime")//dateTime
        budgetDay = extras?.getInt("budgetDay")//budgetDay
        // yearMonth defaults to true both when the key is missing and when there are no extras.
        yearMonth = extras?.getBoolean("yearMonth",true)?:true
        initRecyclerView()
    }

    private var mExpenditureCategoryAdapter: ExpenditureCategoryAdapter? = null


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshExpenditureCategory(refreshExpenditureCategory: RxEvent.RefreshExpenditureCategory?) {
        //刷新统计
        val bundle = refreshExpenditureCategory?.bundle
        if (bundle != null) {
            getIntents(bundle)
        }
    }


    private fun initRecyclerView() {
        // The first call wires the adapter to the list; later calls, from refresh events, only
        // swap in the new data.
        if (mExpenditureCategoryAdapter == null) {
            findViewById<RecyclerView>(R.id.account3_expenditure_category_recyclerview).layoutManager = LinearLayoutManager(this@ExpenditureCategoryActivity)
            mExpenditureCategoryAdapter = ExpenditureCategoryAdapter(sortedByDescending)
            findViewById<RecyclerView>(R.id.account3_expenditure_category_recyclerview).adapter = mExpenditureCategoryAdapter
            mExpenditureCategoryAdapter?.bindToRecyclerView(findViewById(R.id.account3_expenditure_category_recyclerview))
            addHeardView()
        } else mExpenditureCategoryAdapter?.setNewData(sortedByDescending)
        findViewById<TextView>(R.id.account3_textview5).text = bookName
        findViewById<TextView>(R.id.account3_textview11).text = time
        // Shows expenses as a negative figure with the currency sign removed, for example ¥120.50
        // becomes 结余：-120.50, and null or empty expenses give 结余：-0.
        findViewById<TextView>(R.id.account3_textview12).text = "结余：-${if (StringUtils.isNotEmpty(expenses)) expenses?.replace("¥", "")
                ?: "0" else "0"}"
        if (sortedByDescending.isNullOrEmpty()) {
            findViewById<LoadingLayout>(R.id.loading).showEmpty()
        }else{
            findViewById<LoadingLayout>(R.id.loading).showContent()
        }

    }

    private fun addHeardView() {}

    private fun initEvent() {
        mExpenditureCategoryAdapter?.setOnItemClickListener { adapter, view, i ->
            //点击支出类别
            val item = adapter.getItem(i) as CategoryStatisticeInfo
            // A missing dateTime falls back to 0 and a missing budgetDay to 1; the second-to-last
            // argument is 2 when yearMonth is true and 1 otherwise.
            AccountMonthActivty.startMonthAccount(this@ExpenditureCategoryActivity, dateTime?:0L, bookId, 2, budgetDay
                    ?: 1, item.categorryName, item.categoryId, item.monthCategoryTotalExpenses.toString(), if (yearMonth) 2 else 1, true)
        }
    }

}
