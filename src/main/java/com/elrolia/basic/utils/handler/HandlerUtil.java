/*
 * Handler bound to the constructing thread's Looper that forwards each message to a weakly held
 * HandlerCallback, dropping messages once that callback is collected.
 */
package com.elrolia.basic.utils.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Description: Do not leak.
 */
public class HandlerUtil extends Handler {
    private WeakReference<HandlerCallback> context;

    public HandlerUtil(HandlerCallback context) {
        super(Looper.myLooper());
        this.context = new WeakReference<HandlerCallback>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // get() returns null after the callback has been garbage collected.
        HandlerCallback handlerCallback = context.get();
        if (handlerCallback != null) {
            handlerCallback.onMessageBack(msg);
        }
    }
}
