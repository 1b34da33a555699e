package com.elrolia.basic.alioss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.elrolia.basic.bean.OssFileSTSBean;
import com.elrolia.basic.utils.OssClientUtil;
import com.elrolia.basic.utils.OssFileUtil;

/**
 * Downloads from the app's object storage by object key. The storage credentials come from
 * OssFileUtil (cached for ten minutes), the client from OssClientUtil.
 */
public class AliOssManager {
    private static AliOssManager instance;

    private AliOssManager() {
    }

    /**
     * synchronized, so threads calling it first at the same time still share one instance.
     */
    public static synchronized AliOssManager getInstance() {
        if (instance == null) {
            instance = new AliOssManager();
        }
        return instance;
    }

    /**
     * Reads the object objectKey of the app's bucket; the callback hears the result on a
     * background thread. When no credentials can be had, onFailure gets a request with a null
     * bucket and the reason as a ClientException.
     */
    public void asyncDownFile(final String objectKey,
                              final OSSCompletedCallback<GetObjectRequest, GetObjectResult> callback) {
        OssFileUtil.getInstance().initOssFileStsCallBack(new OssFileUtil.OssStsInfoCallBack() {
            @Override
            public void onSuccess(OssFileSTSBean stsBean) {
                // A null bean is reported as a failure rather than building a request without a
                // bucket.
                if (stsBean == null) {
                    onFailer("no storage credentials");
                    return;
                }
                GetObjectRequest request = new GetObjectRequest(stsBean.getBuketName(), objectKey);
                OssClientUtil.getInstance().inStanceClient(stsBean).asyncGetObject(request, callback);
            }

            @Override
            public void onFailer(String str) {
                // Without a callback the failure is dropped.
                if (callback != null) {
                    // A null bucket marks a request that was never sent. The service exception is
                    // null because the service was never reached.
                    callback.onFailure(new GetObjectRequest(null, objectKey), new ClientException(str, null), null);
                }
            }
        });
    }
}
