// Stand-in for the Alink channel's IOnCallListener (result of a send).
package com.aliyun.alink.linksdk.channel.core.base;

public interface IOnCallListener {

    void onSuccess(ARequest request, AResponse response);

    void onFailed(ARequest request, AError error);

    boolean needUISafety();
}
