/*
 * Loads extra preview items before and after a given item, so the preview can page in both
 * directions. Each load wraps the item in a one-element Flowable and asks the content provider
 * held by the OutsideEventManager singleton to build the list on an IO thread. The result is
 * delivered to the matching RxLiveData on the Android main thread. Backward and forward results go
 * to separate live data, so observers can tell which end of the list to extend.
 */
package com.luck.picture.lib.preview.viewmodel;

import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.preview.control.OutsideEventManager;
import com.luck.picture.lib.preview.control.PreviewContentProvider;
import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.utils.RxLiveData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PreviewViewModel extends AppViewModel {

    private RxLiveData<List<PreviewInfo>> mPreLiveData = createRxLiveData();
    private RxLiveData<List<PreviewInfo>> mNextLiveData = createRxLiveData();

    public RxLiveData<List<PreviewInfo>> getPreLiveData() {
        return mPreLiveData;
    }

    public RxLiveData<List<PreviewInfo>> getNextLiveData() {
        return mNextLiveData;
    }

    public void loadMorePre(PreviewInfo previewInfo) {
        mPreLiveData.execute(Flowable.just(previewInfo)
                .map(new Function<PreviewInfo, List<PreviewInfo>>() {
                    @Override
                    public List<PreviewInfo> apply(PreviewInfo previewInfo) throws Exception {
                        // The provider is looked up each time the map runs, not when the ViewModel
                        // is built, so a provider registered after creation is still used.
                        PreviewContentProvider provider = OutsideEventManager.getInstance().getPreviewContentProvider();
                        return provider != null ? provider.loadMorePre(previewInfo) : null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), true);
    }

    public void loadMoreNext(PreviewInfo previewInfo) {
        mNextLiveData.execute(Flowable.just(previewInfo)
                .map(new Function<PreviewInfo, List<PreviewInfo>>() {
                    @Override
                    public List<PreviewInfo> apply(PreviewInfo previewInfo) throws Exception {
                        PreviewContentProvider provider = OutsideEventManager.getInstance().getPreviewContentProvider();
                        return provider != null ? provider.loadMoreNext(previewInfo) : null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), true);
    }

}
