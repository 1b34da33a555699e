/*
 * Turns connectivity broadcasts into NONET, PHONENET or WIFINET notifications for one registered
 * listener, and skips repeats. It asks ConnectivityManager for the active network and notifies
 * only when the type differs from the last one seen, or, on Wi-Fi, when the SSID differs. On Wi-Fi
 * it also adds unseen SSIDs to a JSON list cached in SPUtils. The last type and SSID are kept in
 * instance fields, so repeats are skipped only while the same receiver instance gets the
 * broadcasts.
 */
package com.elrolia.basic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * These are this class's own codes for the listener. They are separate from the
     * ConnectivityManager type constants used in the switch.
     */
    public final static int PHONENET = 17;
    public final static int WIFINET = 18;
    public final static int NONET = 19;

    /**
     * -1 matches none of the codes, so the first broadcast that reaches a repeat check always
     * notifies.
     */
    private int mLastType = -1;


    /**
     * Compared only when mLastType is WIFINET, so moving from one Wi-Fi network to another
     * notifies again.
     */
    private String mLastWifiName = "";

    private NetWorkChangeListener mNetWorkChangeListener;

    public void setNetChangeListener(NetWorkChangeListener mNetWorkChangeListener) {
        this.mNetWorkChangeListener = mNetWorkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null or unavailable active network counts as offline. Repeated offline broadcasts
        // return before the listener or state is touched.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            //手机和wifi都未连接上
            LogUtils.i("WifiRemindService", "无网络");
            if (mLastType == NONET) {
                return;
            }
            if (mNetWorkChangeListener != null) {
                mNetWorkChangeListener.netWorkChange(NONET);
            }
            mLastType = NONET;
            return;
        }
        int nType = networkInfo.getType();
        // Types other than mobile and Wi-Fi, such as Ethernet, match no case, so neither the
        // listener nor mLastType changes.
        switch (nType) {
            case ConnectivityManager.TYPE_MOBILE:
                if (mLastType == PHONENET) {
                    return;
                }
                if (mNetWorkChangeListener != null) {
                    mNetWorkChangeListener.netWorkChange(PHONENET);
                }
                mLastType = PHONENET;
                break;
            case ConnectivityManager.TYPE_WIFI:
                // Stays empty without location permission or a confirmed Wi-Fi connection. The
                // empty check below then returns without caching, notifying or updating state.
                String ssid = "";
                if (Utils.isLocationPermissionWithContext(Utils.getContext()) && NetworkUtils.isWifiConnected()) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        // The platform reports the SSID wrapped in double quotes. For example,
                        // "Home" becomes Home after the quotes are removed.
                        ssid = wifiInfo.getSSID().replace("\"", "");
                    } else {
                        // A null WifiInfo gives this placeholder name, which is then cached and
                        // compared like a real SSID.
                        ssid = "任意WiFi";
                    }
                }

                if (TextUtils.isEmpty(ssid)) {
                    return;
                }
                // UNKNOWN_SSID is the platform's placeholder when the name can't be read. It is
                // discarded before caching, so the state stays as it was.
                if (ssid.equals(WifiManager.UNKNOWN_SSID)) {
                    Log.i("WifiRemindService", "错误的WiFi名称,不处理");
                    return;
                }
                //保存本地存储
                String stringCaches = SPUtils.getInstance().getString("wifi_connect_cache");
                List<String> tags = null;
                if (!TextUtils.isEmpty(stringCaches)) {
                    tags = JSON.parseObject(stringCaches, new TypeReference<ArrayList<String>>() {
                    });
                }
                // Only an existing, non-empty cached list is updated. With no cache, or an empty
                // one, nothing is written.
                if (!ListUtils.isEmpty(tags)) {
                    if (!tags.contains(ssid)) {
                        // A new SSID goes to the front. For example, [A, B] plus C becomes [C, A,
                        // B]. A known SSID keeps its position.
                        tags.add(0, ssid);
                    }
                    SPUtils.getInstance().put("wifi_connect_cache", JSON.toJSONString(tags));
                }

                // On the same Wi-Fi network as last time, the cache step above still runs, but the
                // listener is not notified again.
                if (mLastType == WIFINET && ssid.equals(mLastWifiName)) {
                    return;
                }
                if (mNetWorkChangeListener != null) {
                    mNetWorkChangeListener.netWorkChange(WIFINET);
                }
                mLastType = WIFINET;
                mLastWifiName = ssid;
                break;
        }
    }

    public interface NetWorkChangeListener {
        void netWorkChange(int type);
    }
}
