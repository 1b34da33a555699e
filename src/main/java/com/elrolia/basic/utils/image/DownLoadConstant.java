/*
 * Holds SCRATCHFILE, a public static int code that is not final.
 */
package com.elrolia.basic.utils.image;

public class DownLoadConstant {
    /**
     * 下载的资源正在刮刮服务器正在精挑细选中
     */
    public static int SCRATCHFILE = -2400;

}
