/*
 * Fetches category icons from the server and saves them through AccountResouceDao as
 * TabCagegoryCover rows. Each CoverBean gives the row its id, img, imgDark and tradeType. Unlike
 * the book cover response, here the data is the list itself. An AtomicBoolean keeps a second
 * request from starting while one is in flight. The request is retried through RetryFactory(2,
 * true, 4), and every completion path clears the flag.
 */
package com.elrolia.basic.data;

import com.elrolia.basic.api.AcotSyncApi;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.table.account.TabCagegoryCover;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RetryFactory;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 下载云端分类图标，存入分类图标表
 */
public class DownLoadCovers {
    private static final String TAG = "DownLoadCovers";
    private static DownLoadCovers instance;
    /**
     * Set by compareAndSet in startDownload and cleared in both onNext and onError; if a path left
     * it set, every later call would be dropped.
     */
    private final AtomicBoolean isDownloading = new AtomicBoolean(false);

    private DownLoadCovers() {
    }

    /**
     * Created lazily without a lock on the first call.
     */
    public static DownLoadCovers getInstance() {
        if (instance == null) {
            instance = new DownLoadCovers();
        }
        return instance;
    }

    public void startDownload() {
        // A call made while a request is in flight is logged and dropped.
        if (!isDownloading.compareAndSet(false, true)) {
            LogUtils.i(TAG, "正在下载分类图标");
            return;
        }
        AcotSyncApi accountApi = HttpManager.getHttpApi(Utils.getContext()).create(AcotSyncApi.class);
        // The body is the JSON of an empty BaseRequestBean sent as application/json. Both the
        // request and the callback run on the shared executor.
        accountApi.getAcotCategortCovers(RequestBody.create(MediaType.parse("application/json"), new BaseRequestBean().toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new McSubscriber<BaseResultBean<List<CoverBean>>>() {
                    @Override
                    public void onNext(BaseResultBean<List<CoverBean>> result) {
                        // A failed result, or null or empty data, saves nothing. The stored icons
                        // stay as they were.
                        if (result.isSuccess() && !ListUtils.isEmpty(result.data)) {
                            List<TabCagegoryCover> covers = new ArrayList<>(result.data.size());
                            for (CoverBean coverBean : result.data) {
                                TabCagegoryCover cover = new TabCagegoryCover();
                                cover.id = coverBean.getId();
                                cover.img = coverBean.getImg();
                                // The dark image and trade type are copied as well, so each row
                                // keeps both image variants and the trade type it belongs to.
                                cover.imgDark = coverBean.getImgDark();
                                cover.tradeType = coverBean.getTradeType();
                                covers.add(cover);
                            }
                            // The log shows the count returned by saveCategoryCovers.
                            LogUtils.i(TAG, "保存分类图标" + AccountResouceDao.getInstance().saveCategoryCovers(covers) + "条");
                        }
                        // Cleared on every onNext path, whether or not anything was saved.
                        isDownloading.set(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached after the retries are used up. The subscriber's handling runs
                        // first, then the flag is cleared so a later call can try again.
                        super.onError(t);
                        isDownloading.set(false);
                    }
                });
    }
}
