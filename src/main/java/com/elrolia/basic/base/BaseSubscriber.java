package com.elrolia.basic.base;

import com.elrolia.basic.utils.LogUtils;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Subscriber for background work: requests everything, logs errors, ignores completion.
 */
public abstract class BaseSubscriber<T> implements Subscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onError(Throwable t) {
        LogUtils.e("BaseSubscriber", t == null ? "error" : String.valueOf(t.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
