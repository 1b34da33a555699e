/*
 * Fetches the account book cover list from the server and saves it through AccountResouceDao as
 * TabBookCover rows holding an id and an image. Only id and img are copied from each CoverBean. An
 * AtomicBoolean keeps a second request from starting while one is in flight. The request is
 * retried through RetryFactory(2, true, 4) before onError is reached, and every completion path
 * clears the flag.
 */
package com.elrolia.basic.data;

import com.elrolia.basic.api.AcotSyncApi;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.bean.account.CoverResultBean;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.table.account.TabBookCover;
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
 * 下载云端账本封面，存入账本封面表
 */
public class DownLoadBookCovers {
    private static final String TAG = "DownLoadBookCovers";
    private static DownLoadBookCovers instance;
    /**
     * Set by compareAndSet in startDownload and cleared in both onNext and onError, so a later
     * call can fetch again.
     */
    private final AtomicBoolean isDownloading = new AtomicBoolean(false);

    private DownLoadBookCovers() {
    }

    /**
     * Created lazily without a lock on the first call.
     */
    public static DownLoadBookCovers getInstance() {
        if (instance == null) {
            instance = new DownLoadBookCovers();
        }
        return instance;
    }

    public void startDownload() {
        // A call made while a request is in flight is logged and dropped.
        if (!isDownloading.compareAndSet(false, true)) {
            LogUtils.i(TAG, "正在下载账本封面");
            return;
        }
        AcotSyncApi accountApi = HttpManager.getHttpApi(Utils.getContext()).create(AcotSyncApi.class);
        // The body is the JSON of an empty BaseRequestBean sent as application/json. Both the
        // request and the callback run on the shared executor.
        accountApi.getAcotBookCovers(RequestBody.create(MediaType.parse("application/json"), new BaseRequestBean().toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new McSubscriber<BaseResultBean<CoverResultBean>>() {
                    @Override
                    public void onNext(BaseResultBean<CoverResultBean> result) {
                        // A failed result, missing data or an empty list saves nothing. The
                        // existing rows are kept and the flag is still cleared below.
                        if (result.isSuccess() && result.data != null && !ListUtils.isEmpty(result.data.getList())) {
                            List<TabBookCover> covers = new ArrayList<>(result.data.getList().size());
                            for (CoverBean coverBean : result.data.getList()) {
                                TabBookCover cover = new TabBookCover();
                                cover.id = coverBean.getId();
                                cover.img = coverBean.getImg();
                                covers.add(cover);
                            }
                            // The log shows the count returned by saveBookCovers.
                            LogUtils.i(TAG, "保存账本封面" + AccountResouceDao.getInstance().saveBookCovers(covers) + "条");
                        }
                        // Cleared on every onNext path, whether or not anything was saved.
                        isDownloading.set(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached after the retries are used up. The subscriber's handling runs
                        // first, then the flag is cleared.
                        super.onError(t);
                        isDownloading.set(false);
                    }
                });
    }
}
