/*
 * Broadcast receiver that turns CONNECTIVITY_ACTION intents into an online or offline callback for
 * one onNetChanged listener, which NetWorkListener implements. When the network in the intent is
 * connected, available, and Wi-Fi or mobile, it restarts the cached-settings save loop and reports
 * 0. Any other state of a non-null network reports 1. The Wi-Fi-state and network-state actions
 * are read, but no result comes from them.
 */
package com.elrolia.basic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.elrolia.basic.utils.cache.CommitCacheUtils;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    /**
     * Can be null. Each callback is checked for null, so before setOnNetChanged is called a
     * broadcast can still start the settings loop but reaches no listener.
     */
    public onNetChanged mOnNetChanged;

    public void setOnNetChanged(onNetChanged net) {
        this.mOnNetChanged = net;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("ssdfsdf", "sdfasdfaaaaaaaaaaa");
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
            }
        }

        // 此处仅仅是wifi和3G省略了其他的网络类型，比如以太网，wimax,蓝牙等网咯类型。
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // This extra describes the network that the broadcast is about, which need not be the
            // active one.
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (null != networkInfo) {
                // A network of another type that is connected and available reaches neither
                // branch, so no callback fires.
                if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                            || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // The settings save loop is started before the listener runs, and on every
                        // broadcast that qualifies, including repeats.
                        CommitCacheUtils.getInstance().startLoopSaveSetting();
                        if (mOnNetChanged != null) {
                            mOnNetChanged.changed(0);
                        }
                    }
                } else {
                    // Any state other than connected and available, such as CONNECTING or
                    // DISCONNECTED, reports 1 whatever the type.
                    if (mOnNetChanged != null) {
                        mOnNetChanged.changed(1);
                    }
                }
            }
        }
    }

    /**
     * Maps a ConnectivityManager type to a Chinese label for mobile data or Wi-Fi. Any other type
     * returns an empty string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

    public interface onNetChanged {
        void changed(int type);//0有网  1 无网
    }

}
