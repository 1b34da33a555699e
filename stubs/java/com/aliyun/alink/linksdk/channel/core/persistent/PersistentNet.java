// Stand-in for the Alink channel's PersistentNet: there is no IoT broker to reach, so connecting
// reports onConnectFail to the connection-state listeners, and every send, retry, subscribe and
// unsubscribe reports failure to its listener. Callbacks run on the main thread.
package com.aliyun.alink.linksdk.channel.core.persistent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.alink.linksdk.channel.core.base.AError;
import com.aliyun.alink.linksdk.channel.core.base.ARequest;
import com.aliyun.alink.linksdk.channel.core.base.ASend;
import com.aliyun.alink.linksdk.channel.core.base.IOnCallListener;
import com.aliyun.alink.linksdk.channel.core.persistent.event.PersistentEventDispatcher;
import com.aliyun.alink.linksdk.channel.core.persistent.mqtt.MqttInitParams;

public class PersistentNet {

    private static final PersistentNet INSTANCE = new PersistentNet();
    private static final int NOT_CONNECTED = -1;
    private static final String NOT_AVAILABLE = "IoT connection not available";

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PersistentNet getInstance() {
        return INSTANCE;
    }

    /**
     * The context and params are ignored here, while the real init uses them to connect to the
     * broker.
     */
    public void init(Context context, MqttInitParams params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PersistentEventDispatcher.getInstance().dispatchConnectFail(NOT_AVAILABLE);
            }
        });
    }

    /**
     * Empty here; the real destroy closes the connection.
     */
    public void destroy() {
    }

    public ASend asyncSend(ARequest request, IOnCallListener listener) {
        ASend send = new ASend(request, listener);
        reportSendFailed(send);
        return send;
    }

    public void retry(ASend send) {
        reportSendFailed(send);
    }

    public void subscribe(String topic, IOnSubscribeListener listener) {
        reportSubscribeFailed(topic, listener);
    }

    public void unSubscribe(String topic, IOnSubscribeListener listener) {
        reportSubscribeFailed(topic, listener);
    }

    private void reportSendFailed(final ASend send) {
        if (send.getListener() == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                send.getListener().onFailed(send.getRequest(), new AError(NOT_CONNECTED, NOT_AVAILABLE));
            }
        });
    }

    private void reportSubscribeFailed(final String topic, final IOnSubscribeListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(topic, new AError(NOT_CONNECTED, NOT_AVAILABLE));
            }
        });
    }
}
