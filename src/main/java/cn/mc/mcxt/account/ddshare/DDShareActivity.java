/*
 * Empty subclass; every behaviour comes from the share library's DingCallBack.
 */
package cn.mc.mcxt.account.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {
}
