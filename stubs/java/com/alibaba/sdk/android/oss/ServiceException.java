// Stand-in for Aliyun OSS's ServiceException: a failure answered by the store (e.g. no such object).
package com.alibaba.sdk.android.oss;

/**
 * Only a message; the SDK's also carries status and error codes.
 */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
