/*
 * Lazy singleton holding one OSSClient built from STS credentials and a fixed client
 * configuration. inStanceClient builds the client on the first call and then returns that cached
 * client whatever bean is passed, so influshClient must be called to switch in new credentials;
 * OssFileUtil does this after each token fetch.
 */
package com.elrolia.basic.utils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.elrolia.basic.bean.OssFileSTSBean;

public class OssClientUtil {
    private static OssClientUtil util;
    private OSSClient client;
    private OssClientUtil() {}

    public static OssClientUtil getInstance() {
        if (util == null) {
            util = new OssClientUtil();
        }
        return util;
    }

    /**
     * 刷新client
     *
     * @param ossFileSTSBean
     */
    public void influshClient(OssFileSTSBean ossFileSTSBean) {
        // Replaces any existing client; the endpoint and the key id, secret and security token all
        // come from the bean.
        client = new OSSClient(Utils.getContext(), ossFileSTSBean.getEndpoint(), getConfigProvader(ossFileSTSBean), getConfig());
    }

    /**
     * 实例化oss
     *
     * @param ossFileSTSBean
     */
    public OSSClient inStanceClient(OssFileSTSBean ossFileSTSBean) {
        if (client == null) {
            influshClient(ossFileSTSBean);
        }
        return client;
    }

    private OSSCredentialProvider getConfigProvader(OssFileSTSBean bean) {
        return new OSSStsTokenCredentialProvider(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
    }

    private ClientConfiguration getConfig() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(3); // 最大并发请求数3个
        conf.setMaxErrorRetry(3); // 失败后最大重试3次
        return conf;
    }
}
