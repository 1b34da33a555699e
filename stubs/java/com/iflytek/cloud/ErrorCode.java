// Stand-in for iFlytek's ErrorCode: the success code the app compares with, and the code these
// stand-ins report when the speech service is not available.
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;

    static final int SERVICE_NOT_AVAILABLE = -1;
}
