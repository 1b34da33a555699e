/*
 * Caches STS upload credentials. It loads them from SPUtils at construction, reuses them while the
 * stored update time is less than 10 minutes away, and otherwise fetches new ones through
 * PublicRequestApi, stores them as JSON and rebuilds the OssClientUtil client. Results reach
 * callers only through OssStsInfoCallBack.
 */
package com.elrolia.basic.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.OssFileSTSBean;
import com.elrolia.basic.data.PublicRequestApi;

/**
 * 阿里云上传文件工具类
 */
public class OssFileUtil {
    private static OssFileUtil ossFileUtil;
    private OssFileSTSBean ossFileSTSBean;
    private static final long TOKEN_EFFECTIVE_TIME = 1000 * 60 * 10;//有效时间为10分钟，单位为毫秒
    private static final String TOKEN_OSS_FILE_STS = "token_oss_file_sts";
    private static final String TOKEN_UPDATE_TIME = "token_update_time";

    /**
     * If no JSON is stored, ossFileSTSBean stays null until the first successful fetch.
     */
    private OssFileUtil() {
        //本地取一遍
        String ossFileStsStr = SPUtils.getInstance().getString(TOKEN_OSS_FILE_STS);
        if (!TextUtils.isEmpty(ossFileStsStr)) {
            ossFileSTSBean = JSON.parseObject(ossFileStsStr, OssFileSTSBean.class);
        }
    }

    public static OssFileUtil getInstance() {
        if (ossFileUtil == null) {
            ossFileUtil = new OssFileUtil();
        }
        return ossFileUtil;
    }


    public void initOssFileStsCallBack(OssStsInfoCallBack callBack) {
        long lastTime = SPUtils.getInstance().getLong(TOKEN_UPDATE_TIME);
        // Example: updated 4 minutes ago gives 240000 < 600000, so the cached bean is returned
        // without a request. Math.abs means a stored time in the future also counts by its
        // distance.
        if (Math.abs(System.currentTimeMillis()-lastTime)<TOKEN_EFFECTIVE_TIME){
            if (callBack!=null){
                callBack.onSuccess(ossFileSTSBean);
            }
        }else {
            PublicRequestApi.getOssFileStsInfo(new McSubscriber<BaseResultBean<OssFileSTSBean>>() {
                @Override
                public void onNext(BaseResultBean<OssFileSTSBean> bean) {
                    if (bean != null && bean.isSuccess()) {
                        // The time is stamped before the bean is stored. The callback runs before
                        // influshClient, so during onSuccess OssClientUtil still holds the
                        // previous client if one exists.
                        updateTokenTime();
                        ossFileSTSBean = bean.data;
                        SPUtils.getInstance().put(TOKEN_OSS_FILE_STS, JSON.toJSONString(ossFileSTSBean));
                        if (callBack != null) {
                            callBack.onSuccess(bean.data);
                        }
                        OssClientUtil.getInstance().influshClient(ossFileSTSBean);
                    } else {
                        if (callBack != null) {
                            if (bean != null) {
                                callBack.onFailer(bean.message);
                            } else {
                                callBack.onFailer("请求失败");
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (callBack != null) {
                        callBack.onFailer(t.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Stamps the current time, which restarts the 10-minute reuse window.
     */
    public void updateTokenTime(){
        SPUtils.getInstance().put(TOKEN_UPDATE_TIME,System.currentTimeMillis());
    }

    /**
     * onFailer receives the server message, a fixed fallback text when the response bean is null,
     * or the exception message.
     */
    public interface OssStsInfoCallBack {
        void onSuccess(OssFileSTSBean ossFileSTSBean);

        void onFailer(String str);
    }
}
