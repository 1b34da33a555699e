/*
 * Shows three guide images on first launch, marks the app as installed, and on a tap opens
 * AccountMainActivity and closes itself.
 */
package cn.mc.mcxt.account.ui.splash

import android.view.View

import cn.mc.mcxt.account.R
import cn.mc.mcxt.account.ui.AccountMainActivity

import com.mc.mcxt.splash.ui.BaseGuideActivity
import com.elrolia.basic.base.AppManager
import com.elrolia.basic.utils.ActivityUtils
import com.elrolia.basic.utils.SPUtils

class AccountGuideActivity : BaseGuideActivity() {
    /**
     * Writing pref_is_installed here makes AccountSplashActivity skip the guide on later launches.
     */
    override fun setDatas(): MutableList<Int> {
        //已经安装过第一次
        SPUtils.getInstance().put("pref_is_installed", true)
        return mutableListOf(R.drawable.account3_guide_1, R.drawable.account3_guide_2, R.drawable.account3_guide_3)
    }


    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
        toMain()
    }

    override fun outTransition(enterAnim: Int, exitAnim: Int) {
    }

    private fun toMain() {
        // When the main activity is already open, the existing AccountMainActivity is finished
        // before a fresh one is started.
        if (AppManager.getAppManager().isContains("cn.mc.mcxt.main.MainActivity")) {
            AppManager.getAppManager().finishActivity(AccountMainActivity::class.java)
        }
        ActivityUtils.startActivity(this, AccountMainActivity::class.java)
        finish()
    }
}
