/*
 * Runs a countdown by reposting one Runnable on a main-looper Handler. start fixes an end time on
 * the elapsed-realtime clock and posts the first tick. Each tick calls onTick with the time left
 * and reposts itself, until a tick finds no time left and calls onFinish. The cancelled flag is
 * set by stop, cleared by start and read again after onTick.
 */
package com.elrolia.basic.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread: onTick every interval with the millis left, then onFinish.
 * stop() may be called from onTick.
 */
public abstract class CountDownTimer {
    private final long millisInFuture;
    private final long countdownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
                return;
            }
            long start = SystemClock.elapsedRealtime();
            onTick(left);
            if (cancelled) {
                return;
            }
            // Subtracts onTick's own run time and never waits past the end: with 2500 ms left, an
            // interval of 1000 and onTick taking 30 ms, the next tick comes after 970 ms.
            long delay = Math.min(left, countdownInterval) - (SystemClock.elapsedRealtime() - start);
            handler.postDelayed(this, Math.max(0, delay));
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    public final synchronized CountDownTimer start() {
        cancelled = false;
        // Drops a tick already in the queue, so a restart runs only one chain of ticks.
        handler.removeCallbacks(tick);
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public final synchronized void stop() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
