// Stand-in for the Alink channel's AError: an error code and message.
package com.aliyun.alink.linksdk.channel.core.base;

public class AError {

    private final int code;
    private final String msg;

    public AError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
