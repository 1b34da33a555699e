package com.elrolia.basic.alive;

import android.content.Context;

/**
 * Keep-alive helper of the notification service. The keep-alive screen it would open is not part
 * of this app (no such activity is declared), so startBackgroundActivity leaves the service to run
 * on its own.
 */
public class KeepAliveUtil {

    /**
     * Does nothing and starts no screen.
     */
    public void startBackgroundActivity(Context context) {
    }
}
