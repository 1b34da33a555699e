// Stand-in for WeCom's (enterprise WeChat) WWMediaImage: the fields the app fills in.
package com.tencent.wework.api.model;

public class WWMediaImage {

    public String fileName;
    public String filePath;
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
