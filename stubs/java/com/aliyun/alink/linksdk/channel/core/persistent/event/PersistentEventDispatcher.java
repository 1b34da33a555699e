// Stand-in for the Alink channel's PersistentEventDispatcher: keeps the registered listeners and
// tells the connection-state listeners when the connection fails.
package com.aliyun.alink.linksdk.channel.core.persistent.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PersistentEventDispatcher {

    private static final PersistentEventDispatcher INSTANCE = new PersistentEventDispatcher();

    private final List<IConnectionStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<IOnPushListener> pushListeners = new CopyOnWriteArrayList<>();

    public static PersistentEventDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * uiSafety is ignored here, while the real dispatcher uses it to decide whether a listener is
     * called on the main thread.
     */
    public void registerOnTunnelStateListener(IConnectionStateListener listener, boolean uiSafety) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void unregisterOnTunnelStateListener(IConnectionStateListener listener) {
        stateListeners.remove(listener);
    }

    public void registerOnPushListener(IOnPushListener listener, boolean uiSafety) {
        if (listener != null && !pushListeners.contains(listener)) {
            pushListeners.add(listener);
        }
    }

    public void unregisterOnPushListener(IOnPushListener listener) {
        pushListeners.remove(listener);
    }

    public void dispatchConnectFail(String msg) {
        for (IConnectionStateListener listener : stateListeners) {
            listener.onConnectFail(msg);
        }
    }
}
