/*
 * Shows the splash logo, registers itself as the to-main listener, and in onClick starts settings,
 * local data and account data loading before choosing the next screen from the pref_is_installed
 * flag.
 */
package cn.mc.mcxt.account.ui.splash

import android.content.Intent
import android.util.Log

import cn.mc.mcxt.account.ui.AccountMainActivity

import com.mc.mcxt.splash.ui.BaseSplashActivity
import com.elrolia.basic.account.AcountNormalUtils
import com.elrolia.basic.constants.LockConstants
import com.elrolia.basic.data.DownLoadAccountData
import com.elrolia.basic.data.DownLoadBookCovers
import com.elrolia.basic.data.DownLoadCovers
import com.elrolia.basic.utils.AppSettingHttpUtil
import com.elrolia.basic.utils.JumpUtils
import com.elrolia.basic.utils.SPUtils

class AccountSplashActivity : BaseSplashActivity(), BaseSplashActivity.OnToMainListener {

    override fun initDatas() {
        splashLogoView.setImageResource(cn.mc.mcxt.account.R.drawable.account3_ic_splash_logo)
        setOnToMainListener(this)
    }

    override fun onClick() {
        AppSettingHttpUtil.getAllAppSetting(this)
        AcountNormalUtils.getInstance().initLocalData()
        DownLoadAccountData.getInstance().startDownLoad()
        // pref_is_installed is set by AccountGuideActivity; when it is true, the IS_FORGET flag
        // decides between phone login and the main screen.
        if (SPUtils.getInstance().getBoolean("pref_is_installed", false)) {
            if (SPUtils.getInstance().getBoolean(LockConstants.IS_FORGET,false)){
                JumpUtils.toLoginByPhoneActivity(this,false)
            }else{
                startActivity(Intent(this, AccountMainActivity::class.java))
            }
            // Passing 0 for both animations starts the next screen without a transition, and
            // finish removes the splash from the back stack.
            overridePendingTransition(0, 0)
            finish()
            Log.e("toMain", "去首页了")
        } else {
            startActivity(Intent(this, AccountGuideActivity::class.java))
            overridePendingTransition(0, 0)
            finish()
            // Cover downloads start only on the first-launch path.
            DownLoadBookCovers.getInstance().startDownload()
            DownLoadCovers.getInstance().startDownload()
        }
    }
}
