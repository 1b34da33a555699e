/*
 * Folder list request holding the cursor pair and a device code.
 */
package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

//获取文件夹列表json参数请求实体
public class ListShortHandFolderRequest extends BaseRequestBean{
    /**
     * Defaults to "3", which the inline note maps to WEB.
     */
    public String device ="3";//	设备类型 1:Android     2:iOS 3:WEB
    public String maxId;
    public String maxLastTime;
}
