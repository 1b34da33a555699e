// Stand-in for the Alink channel's ASend: the handle of one send, kept for retry.
package com.aliyun.alink.linksdk.channel.core.base;

public class ASend {

    private final ARequest request;
    private final IOnCallListener listener;

    public ASend(ARequest request, IOnCallListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public ARequest getRequest() {
        return request;
    }

    public IOnCallListener getListener() {
        return listener;
    }
}
