// Stand-in for Aliyun OSS's OSSRequest: the base of requests, with the CRC64 check setting.
package com.alibaba.sdk.android.oss.model;

public abstract class OSSRequest {

    public enum CRC64Config {
        YES
    }

    private CRC64Config crc64;

    /**
     * Stored but never checked here, unlike the SDK, which verifies CRC64 of transfers when it is
     * enabled.
     */
    public void setCRC64(CRC64Config crc64) {
        this.crc64 = crc64;
    }
}
