package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModel;

import com.elrolia.basic.utils.RxLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's view models: the requests of its RxLiveData are cancelled when it is cleared.
 */
public class AppViewModel extends ViewModel {
    protected final CompositeDisposable mDisposable = new CompositeDisposable();

    protected <T> RxLiveData<T> createRxLiveData() {
        // Requests of the returned RxLiveData are added to mDisposable and end with this view
        // model.
        return new RxLiveData<>(mDisposable);
    }

    protected void addDisposable(Disposable disposable) {
        mDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes everything added so far but leaves the container usable for later adds.
        mDisposable.clear();
    }
}
