// Stand-in for the Alink channel's IConnectionStateListener.
package com.aliyun.alink.linksdk.channel.core.persistent.event;

public interface IConnectionStateListener {

    void onConnectFail(String msg);

    void onConnected();

    void onDisconnect();
}
