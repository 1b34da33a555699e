// Stand-in for the vivo push client's PushManager: there is no vivo push service here, so tags,
// aliases and results are accepted and go nowhere.
package com.vivo.push;

import java.util.List;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setTags(List<String> tags) {
    }

    public void setAlias(String alias) {
    }

    public void reportResult(String appId, int code) {
    }
}
