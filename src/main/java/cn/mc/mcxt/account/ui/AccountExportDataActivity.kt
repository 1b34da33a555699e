/*
 * Lets the user pick an account book and a date range, then requests that the bills be exported to
 * an entered email address. create sets up views and click listeners first, then the observers,
 * then initData, so the book-list result is observed before it is requested. When the book list
 * arrives it sets the current book and builds the book popup. onNoDoubleClick then validates the
 * email and sends an ExportExcelRequest built from mDateType, email and bookId. mDateType and the
 * date label are kept in step through four fixed labels.
 */
package cn.mc.mcxt.account.ui

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.bean.BookBean
import cn.mc.mcxt.account.bean.ExportExcelRequest
import cn.mc.mcxt.account.view.AccountBillDatePopupWin
import cn.mc.mcxt.account.view.AccountBookPopupwindow
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule

import com.elrolia.basic.base.BaseAacActivity
import com.elrolia.basic.base.BaseResultBean
import com.elrolia.basic.utils.ListUtils
import com.elrolia.basic.utils.PopupWindowManagerUtils
import com.elrolia.basic.utils.RegexUtils
import com.elrolia.basic.utils.ToastUtils
import com.elrolia.basic.views.RemarkWifiNamePopup

/**
 * 导出账单
 */
class AccountExportDataActivity : BaseAacActivity<AcountApiViewModule>() {
    private var ivClose: ImageView? = null
    private var tvSend: TextView? = null
    private var layoutBook: RelativeLayout? = null
    private var layoutBillDate: RelativeLayout? = null
    private var tvBookName: TextView? = null
    private var tvBillDate: TextView? = null
    private var etEmail: EditText? = null
    private var accountBookPopupWindow: AccountBookPopupwindow? = null
    private var currentBooks: BookBean? = null
    /**
     * Id of the chosen book sent with the export; stays null until a non-empty book list arrives,
     * so a send before then passes a null bookId.
     */
    private var bookId: String? = null
    private var budgetDay: Int? = null
    /**
     * Backs the book popup; AccountBookItemClick indexes into it by the clicked position.
     */
    private val allBookList = arrayListOf<BookBean>()
    /**
     * Date range code sent in the request: 0 all time, 1 this month, 2 last month, 3 this year;
     * starts at 2 to match the label set in initUI.
     */
    private var mDateType = 2

    override fun create(savedInstanceState: Bundle?) {
        initUI()
        initListener()
        addObserver()
        initData()
    }

    private fun initUI() {
        ivClose = findViewById(R.id.iv_close)
        tvSend = findViewById(R.id.tv_send)
        layoutBook = findViewById(R.id.layout_book)
        layoutBillDate = findViewById(R.id.layout_bill_date)
        tvBookName = findViewById(R.id.tv_book_name)
        tvBillDate = findViewById(R.id.tv_bill_date)
        etEmail = findViewById(R.id.et_email)
        tvBillDate!!.text = "上个月"
    }

    private fun initListener() {
        ivClose!!.setOnClickListener(this)
        tvSend!!.setOnClickListener(this)
        layoutBook!!.setOnClickListener(this)
        layoutBillDate!!.setOnClickListener(this)
    }

    private fun addObserver() {
        // Any non-null export result closes the loading dialog, shows its message and finishes the
        // screen; the result is not checked for success first.
        mViewmodel.exportExcel.observeData(this, Observer {
            it?.let {
                closeDialog()
                ToastUtils.showShort(it.message)
                finishActivity()
            }
        })
        mViewmodel.accountBookResult.observeData(this, Observer {
            it?.let { list ->
                if (!ListUtils.isEmpty(list.data)) {
                    allBookList.clear()
                    allBookList.addAll(list.data)
                    // The first book flagged as selected becomes current; if none is flagged,
                    // index 0 is used, which exists because the list was checked non-empty.
                    for (i in allBookList.indices) {
                        if (allBookList[i].isBookSelected) {
                            currentBooks = allBookList[i]
                            break
                        }
                    }
                    if (currentBooks == null) {
                        currentBooks = allBookList[0]
                    }
                    bookId = currentBooks?.bookId
                    // The popup is rebuilt on every non-empty result and shares the allBookList
                    // instance, so selection flags changed later are seen by it.
                    accountBookPopupWindow = AccountBookPopupwindow(this, allBookList)
                    accountBookPopupWindow?.setOnItemClickListener(AccountBookItemClick())
                    tvBookName!!.text = currentBooks?.bookName
                }
            }
        })
    }

    private fun initData() {
        mViewmodel.getAccountAllBook()
    }

    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
        when (v!!.id) {
            R.id.iv_close -> {
                finishActivity()
            }
            R.id.tv_send -> {
                val email = etEmail!!.text.toString()
                // The email is checked before the dialog is shown, so an invalid address only
                // shows a toast and sends nothing.
                if (!RegexUtils.isEmail(etEmail!!.text.toString())){
                    ToastUtils.showShort("请输入正确邮箱")
                    return
                }
                // With no date change, e.g., the request carries mDateType 2 (last month).
                var request = ExportExcelRequest(mDateType,email,bookId)
                showDialog()
                mViewmodel.sendAccount(request.toJson())
            }
            R.id.layout_book -> {
                // 显示账本选择popupwindow
                if (accountBookPopupWindow != null) {
                    if (accountBookPopupWindow!!.isShowing) {
                        accountBookPopupWindow!!.dismiss()
                        // Dismissing also clears every popup tracked by PopupWindowManagerUtils,
                        // while showing registers this one there.
                        PopupWindowManagerUtils.getInstance().managerPopupWindowList.clear()
                    } else {
                        accountBookPopupWindow!!.showAsDropDown(tvBookName)
                        PopupWindowManagerUtils.getInstance().addPopupWindow(accountBookPopupWindow)
                    }
                }
            }
            R.id.layout_bill_date -> {
                var billDatePopupWin = AccountBillDatePopupWin(mActivity)
                if (billDatePopupWin.isShowing){
                    billDatePopupWin.dismiss()
                }

                var currentDate = getBillDate()
                // Passing the label from getBillDate opens the date popup on the current choice.
                billDatePopupWin.setCurrentItem(currentDate)
                billDatePopupWin.showAsDropDown(tvBillDate)
                billDatePopupWin.setSelectItem(object : RemarkWifiNamePopup.SelectItem{
                    override fun onItemSelect(name: String?) {
                        // Maps the picked label back to a code; a name outside the four leaves
                        // mDateType unchanged but still becomes the shown label.
                        when(name){
                            "所有时间"->{
                                mDateType = 0
                            }
                            "本月"->{
                                mDateType = 1
                            }
                            "上个月"->{
                                mDateType = 2
                            }
                            "今年"->{
                                mDateType = 3
                            }
                        }
                        tvBillDate!!.text = name
                    }
                })

            }
        }
    }

    /**
     * Inverse of the mapping in onItemSelect; mDateType is only ever set to 0 to 3 here, so one
     * branch always assigns and the non-null assertion holds.
     */
    private fun getBillDate(): String {
        var currentDate:String? = null
        when(mDateType){
            0->{
                currentDate = "所有时间"
            }
            1->{
                currentDate = "本月"
            }
            2->{
                currentDate = "上个月"
            }
            3->{
                currentDate = "今年"
            }
        }
        return currentDate!!
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_export_data
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AccountExportDataActivity::class.java))
        }
    }

    /**
     * 选择账本条目Click监听
     */
    inner class AccountBookItemClick : AccountBookPopupwindow.OnItemClickListener {
        /**
         * Marks as selected only books whose id matches the clicked one, then updates bookId,
         * budgetDay and the name label, and asks the popup to refresh its list.
         */
        override fun onItemListener(position: Int) {
            currentBooks = allBookList[position]

            for (book in allBookList) {
                book.isBookSelected = book.bookId == currentBooks!!.bookId
            }
            bookId = currentBooks!!.bookId
            budgetDay = currentBooks!!.budgetDay
            tvBookName!!.text = currentBooks!!.bookName
            // 切换通知账本界面
            accountBookPopupWindow!!.setChooseAccountBookRefresh()
        }
    }
}
