/*
 * Validates the feedback form through one lazily created shared instance. check stops at the first
 * failing rule: no network shows a toast, then an empty content or contact shows a dialog, then a
 * contact that is neither an email nor a QQ number shows a dialog. Each failure returns false.
 */
package cn.mc.module.personal.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.mc.module.personal.R;

import com.elrolia.basic.utils.AccountValidatorUtil;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ToastUtils;

public class feedbackUtils {

	private static feedbackUtils instance = null;

	public static feedbackUtils  getInstance() {
		if (instance == null) {
			instance = new feedbackUtils();
		}
		return instance;
	}

	public boolean check(Context acti, String content, String contact){
		if (!NetworkUtils.isConnected()) {
			ToastUtils.showShort("连接网络失败");
			return false;
		}
		if (checkNull(content, contact)) {
			DialogUtils.getInstance().showDialgoNoInstall(acti, R.string.content_or_contct_null);
			return false;
		}
		// If the validator throws, the exception is only logged and the method falls through to
		// return true, so the contact is accepted.
		try {
			if (!checkTrue(contact)) {
				DialogUtils.getInstance().showDialgoNoInstall(acti, R.string.contact_way_no);
				return false;
			}
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
		return true;
	}
	private boolean checkNull(String content, String contact){
		// TextUtils.isEmpty treats both null and "" as missing.
		return TextUtils.isEmpty(content) || TextUtils.isEmpty(contact);
	}

	private boolean checkTrue(String contact){
		return AccountValidatorUtil.isEmail(contact) || AccountValidatorUtil.isQQ(contact);
	}

}
