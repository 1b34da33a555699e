/*
 * Lets a screen watch a Publisher through LiveData. execute subscribes on the shared pool, moves
 * delivery to the main thread, writes each item into data and a State into state, and adds the
 * subscription to a CompositeDisposable. Observers attach through the chaining observe methods or
 * the MutableLiveData getters. execute calls setValue, so it must run on the main thread.
 */
package com.elrolia.basic.utils;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Runs a request and publishes its result and its progress as two LiveData: the data, and a
 * {@link State} (start, success, error, complete, cancel).
 */
public class RxLiveData<T> {
    private final MutableLiveData<T> data = new MutableLiveData<>();
    private final MutableLiveData<State> state = new MutableLiveData<>();
    /**
     * Holds every subscription execute makes; a composite passed in may be shared, and disposing
     * it stops all of them.
     */
    private final CompositeDisposable disposables;
    /**
     * The latest subscription, the only one cancelLast can dispose.
     */
    private Disposable current;

    public RxLiveData() {
        this(new CompositeDisposable());
    }

    public RxLiveData(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /**
     * Subscribes on the pool, delivers on the main thread. With cancelLast a request still running
     * is cancelled first, so only the latest answer arrives.
     */
    public void execute(Publisher<T> publisher, boolean cancelLast) {
        Flowable<T> flowable = Flowable.fromPublisher(publisher);
        // Observers see cancel and then start, in that order, because both are set here before the
        // new subscription begins.
        if (cancelLast && current != null && !current.isDisposed()) {
            current.dispose();
            state.setValue(State.cancel());
        }
        state.setValue(State.start());
        // Work runs on the executor from ThreadPoolUtils; results come back on the main thread,
        // where setValue is allowed.
        current = flowable.subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    // Each item sets data and then success, so a publisher of several items gives
                    // one success per item.
                    data.setValue(t);
                    state.setValue(State.success());
                }, throwable -> {
                    LogUtils.e("RxLiveData", String.valueOf(throwable.getMessage()));
                    // After an error no complete follows, so error is the last state of that
                    // request.
                    state.setValue(State.error(throwable));
                }, () -> state.setValue(State.complete()));
        // The subscription stays in the composite after it ends; if the composite is already
        // disposed, RxJava disposes this one at once.
        disposables.add(current);
    }

    public void execute(Publisher<T> publisher) {
        execute(publisher, false);
    }

    public RxLiveData<T> observeData(LifecycleOwner owner, Observer<T> observer) {
        // LiveData delivers only while the owner is at least started and drops the observer when
        // the owner is destroyed.
        data.observe(owner, observer);
        return this;
    }

    public RxLiveData<T> observeDataForever(Observer<T> observer) {
        // Forever observers stay until the caller removes them through getData().
        data.observeForever(observer);
        return this;
    }

    public RxLiveData<T> observeState(LifecycleOwner owner, Observer<State> observer) {
        state.observe(owner, observer);
        return this;
    }

    public RxLiveData<T> observeStateForever(Observer<State> observer) {
        state.observeForever(observer);
        return this;
    }

    /**
     * The live data is handed out mutable, so callers can also set values on it.
     */
    public MutableLiveData<T> getData() {
        return data;
    }

    public MutableLiveData<State> getState() {
        return state;
    }

    /**
     * Where a request stands; error states carry the throwable.
     */
    public static class State {
        private static final int START = 0;
        private static final int SUCCESS = 1;
        private static final int ERROR = 2;
        private static final int COMPLETE = 3;
        private static final int CANCEL = 4;

        /**
         * One of the private codes above; test it through the is methods.
         */
        public final int status;
        /**
         * Set only through error(); null for the other states.
         */
        public final Throwable throwable;

        private State(int status, Throwable throwable) {
            this.status = status;
            this.throwable = throwable;
        }

        public static State start() {
            return new State(START, null);
        }

        public static State success() {
            return new State(SUCCESS, null);
        }

        public static State error(Throwable throwable) {
            return new State(ERROR, throwable);
        }

        public static State complete() {
            return new State(COMPLETE, null);
        }

        public static State cancel() {
            return new State(CANCEL, null);
        }

        public boolean isStart() {
            return status == START;
        }

        public boolean isSuccess() {
            return status == SUCCESS;
        }

        public boolean isError() {
            return status == ERROR;
        }

        public boolean isComplete() {
            return status == COMPLETE;
        }

        public boolean isCancel() {
            return status == CANCEL;
        }
    }
}
