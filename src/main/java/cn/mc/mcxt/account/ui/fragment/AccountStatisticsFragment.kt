/*
 * Builds the account home screen: a user header, a grid of menu rows that open other screens, and
 * a total net assets view, with an older set of rows that repeats some of the grid's targets.
 * initData finds the views, wires the click handlers and registers the user-info and total-assets
 * observers; onResume then re-reads the stored user into the header and requests the totals, and
 * the answers come back through those observers. The host pushes bookId and budgetDay in through
 * updateBookIdAndBudgetDay, and the budget entries read them at click time. The userInfo cached by
 * refreshUserInfo decides whether the login-gated rows open their target or the login screen.
 */
package cn.mc.mcxt.account.ui.fragment

import android.arch.lifecycle.Observer
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.bean.assets.TotalAssetsBean
import cn.mc.mcxt.account.ui.AccountExportDataActivity
import cn.mc.mcxt.account.ui.AccountSettingActivity
import cn.mc.mcxt.account.ui.MonthBudgetActivity
import cn.mc.mcxt.account.ui.MyAccountAssetsActivity
import cn.mc.mcxt.account.ui.statistics.StatisticsMainActivity
import cn.mc.mcxt.account.view.AccountTotalNetAssetsView
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule
import cn.mc.module.personal.ui.AcotSettingActivity
import cn.mc.module.personal.ui.FeedBackActivity
import cn.mc.module.personal.viewmodel.PersonalViewModel

import com.elrolia.basic.base.BaseAacFragment
import com.elrolia.basic.base.BaseInfoRequestBean
import com.elrolia.basic.base.BaseResultBean
import com.elrolia.basic.bean.LoginInfo
import com.elrolia.basic.bean.UserBean
import com.elrolia.basic.bean.UserInfo
import com.elrolia.basic.bean.eventbus.RxEvent
import com.elrolia.basic.dialog.GridViewShareDialog
import com.elrolia.basic.utils.ActivityUtils
import com.elrolia.basic.utils.JumpUtils
import com.elrolia.basic.utils.clickDelay
import com.elrolia.basic.utils.SharedPreferencesUtil
import com.elrolia.basic.utils.SizeUtils
import com.elrolia.basic.utils.ToastUtils
import com.elrolia.basic.utils.Utils
import com.elrolia.basic.utils.glide.ImageGlideUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both its own click paths use this state: the menu grid uses clickDelay lambdas, and the older
 * rows route through onNoDoubleClick, registered with this fragment as their listener.
 */
class AccountStatisticsFragment : BaseAacFragment<AcountApiViewModule>(), View.OnClickListener {
    /**
     * These five views are looked up in initUI and stay null until it runs; initListener and the
     * assets observer dereference them with !!.
     */
    private var layoutAtatisticsl: LinearLayout? = null
    private var layoutAccountSetting: LinearLayout? = null
    private var layoutAccountRemind: LinearLayout? = null
    private var layoutExportData: LinearLayout? = null
    private var accountTotalNetAssetsView: AccountTotalNetAssetsView? = null
    /**
     * Holds the last total-assets payload that came back successfully; a failed request leaves it
     * unchanged.
     */
    private var totalAssetsBean: TotalAssetsBean? = null
    /**
     * Null until the host calls updateBookIdAndBudgetDay; both budget entries pass it on as is, so
     * a null can reach MonthBudgetActivity.
     */
    private var bookId:String?=null
    private var budgetDay: Int? = null

    override fun getLayoutId(): Int {
        return R.layout.account3_fragment_account_statistics
    }
    /**
     * No view is redrawn here; the values are read only when a budget entry is tapped, so the
     * latest call before the tap wins.
     */
    fun updateBookIdAndBudgetDay(bookId:String,budgetDay:Int){
        this.bookId=bookId
        this.budgetDay=budgetDay
    }
    /**
     * Left empty; loading happens in onResume instead, so the totals are requested on every return
     * to this screen.
     */
    override fun lazyLoadData() {

    }

    /**
     * initUI must come before initListener, which dereferences the found views with !!, and
     * addObserver must run before onResume's first loadData so the first result is not missed.
     */
    override fun initData() {
        initUI()
        initListener()
        changeAccountUi()
        addObserver()
    }

    /**
     * Obtained through getSharedViewModel in changeAccountUi; it carries the user-info request and
     * its LiveData result.
     */
    private var personalViewModel: PersonalViewModel? = null

    /**
     * Created on the first invite tap and reused afterwards; its content is set again on every
     * tap.
     */
    private var umengShareDialog: GridViewShareDialog? = null

    private fun changeAccountUi() {
        rootView?.findViewById<ConstraintLayout>(R.id.account3_constraintlayout)?.visibility = View.VISIBLE
        rootView?.findViewById<LinearLayout>(R.id.account3_linearlayout)?.visibility = View.GONE
        rootView?.findViewById<ConstraintLayout>(R.id.account3_my_only_col)?.visibility = View.VISIBLE
        rootView?.findViewById<ConstraintLayout>(R.id.account3_constraintlayout)?.let {
            // Pushes the header down by the status bar height so it does not sit under the status
            // bar.
            SizeUtils.setViewMargin2(it, false, 0, 0, SizeUtils.getStatusBarHeight(activity), 0)
        }

        personalViewModel = getSharedViewModel(PersonalViewModel::class.java)
        val loginInfo = LoginInfo.getInstance(mActivity)
        // The user-info request is sent only when logged in, but the observer below is registered
        // either way.
        if (loginInfo.isLogin) {
            getUserInfo()
        }
        // On success this clears the first-login flag, stores the user and redraws the header, and
        // only then copies the binding and phone fields onto the stored userInfo; on failure it
        // shows the server message as a toast.
        personalViewModel?.mUserBeanRxLiveData?.observeData(this, Observer {
            if (it == null) return@Observer
            if (it.isSuccess) {
                saveIsAppFirstLogin()
                UserInfo.getInstance().saveUserInfo(it.data)
                refreshUserInfo()
                val data = it.data
                if (data != null) {
                    UserInfo.getInstance().userInfo.bindWeixin = data.bindWeixin
                    UserInfo.getInstance().userInfo.wxNickName = data.wxNickName
                    UserInfo.getInstance().userInfo.phoneName = data.phoneName
                    UserInfo.getInstance().userInfo.bindPhone = data.bindPhone
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        })

        rootView?.findViewById<ConstraintLayout>(R.id.account3_constraintlayout)?.clickDelay {
            // Both checks must pass: a login with no cached userInfo (refreshUserInfo found none)
            // still goes to the login screen.
            val loginInfo = LoginInfo.getInstance(mActivity)
            if (loginInfo.isLogin&&userInfo != null) {
                JumpUtils.toUserInfoActivity(activity)
            } else {
                JumpUtils.toLoginActivity(activity)
            }
        }

        // budgetDay falls back to 1 when updateBookIdAndBudgetDay has not been called. The
        // layout_account_setting branch in onNoDoubleClick does the same.
        rootView?.findViewById<ConstraintLayout>(R.id.account3_budget_management_col)?.clickDelay { MonthBudgetActivity.startBudget(mActivity, System.currentTimeMillis(), bookId, true, budgetDay?:1, 4) }

        rootView?.findViewById<ConstraintLayout>(R.id.account3_statistical_chart_col)?.clickDelay {
            activity?.let {
                ActivityUtils.startActivity(it, StatisticsMainActivity::class.java)
            }
        }
        rootView?.findViewById<ConstraintLayout>(R.id.account3_export_data_col)?.clickDelay { AccountExportDataActivity.startActivity(mActivity) }
        rootView?.findViewById<ConstraintLayout>(R.id.account3_bookkeeping_reminder_col)?.clickDelay { AccountSettingActivity.startActivity(mActivity, 0) }
        // Uses the same gate as the header: logged in and a cached userInfo, otherwise the login
        // screen.
        rootView?.findViewById<ConstraintLayout>(R.id.account3_account_settings_col)?.clickDelay {
            val loginInfo = LoginInfo.getInstance(mActivity)
            if (loginInfo.isLogin&&userInfo != null) {
                AcotSettingActivity.startAcotSet(mActivity)
            } else {
                JumpUtils.toLoginActivity(activity)
            }
        }
        rootView?.findViewById<ConstraintLayout>(R.id.account3_general_settings_col)?.clickDelay { JumpUtils.toSettingActivity(mActivity) }
        rootView?.findViewById<ConstraintLayout>(R.id.account3_invite_friends_col)?.clickDelay {
                // The dialog is kept across taps rather than rebuilt.
                if (umengShareDialog == null) {
                    umengShareDialog = GridViewShareDialog(mActivity)
                }
                umengShareDialog?.setShareContent(getString(R.string.account3_share_content))
                umengShareDialog?.setShareTitle(getString(R.string.account3_share_title))
                umengShareDialog?.setMipmapId(R.mipmap.account3_ic_launcher)
                umengShareDialog?.setUrl("https://m.app.example/download.html")
                umengShareDialog?.show("邀请好友安装示例记账APP")

        }
        rootView?.findViewById<ConstraintLayout>(R.id.account3_high_praise_and_support_col)?.clickDelay   { Utils.toGrade(mActivity) }
        rootView?.findViewById<ConstraintLayout>(R.id.account3_problem_feedback_col)?.clickDelay {
            FeedBackActivity.startActivity(mActivity, "14")
        }
        rootView?.findViewById<ConstraintLayout>(R.id.account3_about_bookkeeping_col)?.clickDelay  { JumpUtils.toAboutUsActivity(mActivity) }
    }

    /**
     * The key is built from the member id, so the flag is per account; writing 0 marks that
     * member's first login as done.
     */
    private fun saveIsAppFirstLogin() {
        SharedPreferencesUtil.putInt(mActivity, "is_app_first_login" + LoginInfo.getInstance(mActivity).memberId, 0)
    }

    /**
     * Every resume redraws the header from the stored user and asks again for the totals, so
     * changes made on other screens show up on return.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        loadData()
    }

    private fun getUserInfo() {
        // Defaults to 1 when this member has no saved key, so the first request after a login
        // sends 1; once a success stores 0, later requests send 0.
        val isFirstLogin = SharedPreferencesUtil.getInt(mActivity, "is_app_first_login" + LoginInfo.getInstance(mActivity).memberId, 1)
        personalViewModel?.getUserInfoV2Data(BaseInfoRequestBean(isFirstLogin).toJson())
    }

    /**
     * Runs on the main thread; the event's content is ignored and only the header is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    fun refreshBindStatusBean(refreshBindStatusBean: RxEvent.RefreshBindStatusBean?) {
        initHttpData()
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private fun initHttpData() {
        refreshUserInfo()
    }

    private var userInfo: UserBean? = null

    /**
     * Reads the stored user from the UserInfo singleton and caches it in userInfo, which the
     * login-gated rows also check.
     */
    private fun refreshUserInfo() {
        userInfo = UserInfo.getInstance().userInfo
        val loginInfo = LoginInfo.getInstance(mActivity)
        if (loginInfo.isLogin&&userInfo != null) {

            rootView?.findViewById<TextView>(R.id.account3_textview15)?.let {

                // Picks the label in order: a non-empty nickName is shown; otherwise a non-empty
                // mobile makes it show uniqueNumber; otherwise it shows the fixed placeholder
                // text.
                it.text = when {
                    !TextUtils.isEmpty(userInfo?.nickName) -> userInfo?.nickName
                    !TextUtils.isEmpty(userInfo?.mobile) -> userInfo?.uniqueNumber
                    else -> "未设置"
                }
            }
            rootView?.findViewById<ImageView>(R.id.account3_imageview)?.let {

                ImageGlideUtils.showHeadRoundImage(mActivity, userInfo?.headPicUrl, it, R.mipmap.user_head_defalut)

            }
        } else {
            // Logged out, or no stored user: the header shows the login prompt and the default
            // avatar, loaded from an empty URL so the placeholder is used.
            rootView?.findViewById<TextView>(R.id.account3_textview15)?.let {
                it.text = getString(R.string.registration_login)
            }
            rootView?.findViewById<ImageView>(R.id.account3_imageview)?.let {

                ImageGlideUtils.lodingOrErrorImage(mActivity, "", it, R.mipmap.user_head_defalut, R.mipmap.user_head_defalut)

            }
        }
    }


    /**
     * The casts are to nullable types, so an id missing from the layout gives null here and then a
     * crash in initListener.
     */
    private fun initUI() {
        layoutAtatisticsl = findViewById(R.id.layout_statisticsl) as LinearLayout?
        layoutAccountSetting = findViewById(R.id.layout_account_setting) as LinearLayout?
        layoutAccountRemind = findViewById(R.id.layout_account_remind) as LinearLayout?
        layoutExportData = findViewById(R.id.layout_export_data) as LinearLayout?
        accountTotalNetAssetsView = findViewById(R.id.account_total_net_assets) as AccountTotalNetAssetsView?
    }

    private fun initListener() {
        layoutAtatisticsl!!.setOnClickListener(this)
        layoutAccountSetting!!.setOnClickListener(this)
        layoutAccountRemind!!.setOnClickListener(this)
        layoutExportData!!.setOnClickListener(this)
        accountTotalNetAssetsView!!.setOnClickListener(this)
    }

    private fun addObserver() {
        // Only a successful result updates the view; a failed one is dropped and the view keeps
        // its last data.
        viewModel?.totalAssetsBeanResult?.observeData(this, Observer<BaseResultBean<TotalAssetsBean>> {
            if (it == null) return@Observer
            if (it.isSuccess) {
                totalAssetsBean = it.data
                accountTotalNetAssetsView!!.setTotalAssetsData(totalAssetsBean)
            }
        })
    }

    private fun loadData() {
        // The answer does not come back here but through the totalAssetsBeanResult observer set up
        // in addObserver.
        viewModel!!.getTotalAssetsData()
    }

    /**
     * Reached through the base class's double-click guard; v must not be null, and an id not
     * listed below does nothing.
     */
    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
        val id = v!!.id
        when (id) {
            // The activity check keeps a tap made after the fragment has detached from crashing.
            R.id.layout_statisticsl -> if (activity != null) {
                ActivityUtils.startActivity(activity!!, StatisticsMainActivity::class.java)
            }
            // budgetDay falls back to 1 if this runs before updateBookIdAndBudgetDay has set a
            // value, as the budget row in changeAccountUi does.
            R.id.layout_account_setting ->MonthBudgetActivity.startBudget(mActivity, System.currentTimeMillis(),bookId,true,budgetDay?:1, 4)
            R.id.layout_account_remind -> AccountSettingActivity.startActivity(mActivity, 0)
            R.id.layout_export_data ->  AccountExportDataActivity.startActivity(mActivity)
            // Tapping the net assets view opens the asset list screen.
            R.id.account_total_net_assets ->MyAccountAssetsActivity.startActivity(mActivity)
        }
    }
}
