/*
 * Request holding a forever flag, a type and a file info id kept as a string.
 */
package com.elrolia.basic.bean;

import android.text.TextUtils;

import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;

public class OssFileInfoRequest {

    private int isForever;
    private int type;
    private String ossFileInfoId;

    public int getIsForever() {
        return isForever;
    }

    public void setIsForever(int isForever) {
        this.isForever = isForever;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOssFileInfoId() {
        return ossFileInfoId;
    }

    public void setOssFileInfoId(String ossFileInfoId) {
        // A non-empty id is only logged after ParseUtil.parseLong. The original string is stored
        // in every case, so the parse result affects nothing but the log line.
        if (!TextUtils.isEmpty(ossFileInfoId)) {
            LogUtils.d("setOssFileInfoId", "setOssFileInfoId:" + ParseUtil.parseLong(ossFileInfoId));
        }
        this.ossFileInfoId = ossFileInfoId;
    }
}
