// Stand-in for WeCom's (enterprise WeChat) IWWAPI: the message-sending call the app makes.
package com.tencent.wework.api;

import com.tencent.wework.api.model.WWMediaImage;

public interface IWWAPI {

    boolean sendMessage(WWMediaImage message);
}
