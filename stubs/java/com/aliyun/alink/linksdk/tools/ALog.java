// Stand-in for the Alink tools' ALog: the log-level setting, which nothing here uses.
package com.aliyun.alink.linksdk.tools;

public class ALog {

    public static void setLevel(byte level) {
    }
}
