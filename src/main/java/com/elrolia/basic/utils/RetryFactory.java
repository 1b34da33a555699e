/*
 * Decides, for each error of a Flowable under retryWhen, whether to try again. Each error raises a
 * counter. A timer that fires makes retryWhen subscribe to the source again, and an error passed
 * on ends the stream with that error.
 */
package com.elrolia.basic.utils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;

/**
 * retryWhen handler: retries a failed request up to maxRetries times, waiting delaySeconds
 * before each try (times the try number when growDelay is set); then the error goes through.
 */
public class RetryFactory implements Function<Flowable<Throwable>, Publisher<?>> {
    private final int maxRetries;
    private final boolean growDelay;
    private final int delaySeconds;

    public RetryFactory(int maxRetries, boolean growDelay, int delaySeconds) {
        this.maxRetries = maxRetries;
        this.growDelay = growDelay;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        // A new counter for each apply call, so separate streams using one factory do not share
        // their count.
        final AtomicInteger tries = new AtomicInteger();
        return errors.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(Throwable throwable) {
                int attempt = tries.incrementAndGet();
                // With maxRetries 3, errors 1 to 3 are retried and the fourth is passed on.
                if (attempt > maxRetries) {
                    return Flowable.error(throwable);
                }
                // Cast to long before multiplying so large values don't overflow int; with 2
                // seconds and growDelay the waits are 2, 4 and 6 seconds.
                long delay = growDelay ? (long) delaySeconds * attempt : delaySeconds;
                LogUtils.w("RetryFactory", "retry " + attempt + " in " + delay + "s: " + throwable.getMessage());
                // The timer's single emission is the signal to retry.
                return Flowable.timer(delay, TimeUnit.SECONDS);
            }
        });
    }
}
