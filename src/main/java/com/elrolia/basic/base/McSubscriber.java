package com.elrolia.basic.base;

import com.elrolia.basic.utils.LogUtils;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Subscriber that asks for every item at once and only logs errors; subclasses override onNext
 * and, where they need to, onError and onComplete (calling super).
 */
public abstract class McSubscriber<T> implements Subscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("McSubscriber", e == null ? "error" : String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
