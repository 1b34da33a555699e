package com.elrolia.basic.utils;

import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.listener.OssFileDownLoadCallBack;

/**
 * Download of a stored video, into the video folder.
 */
public class DownVideoAliFileCallBack extends DownAliFileCallBack {

    /**
     * fileType stays 2 here; the overridden targetDir decides the folder.
     */
    public DownVideoAliFileCallBack(OssFileDownLoadCallBack callBack) {
        super(callBack);
    }

    @Override
    protected String targetDir() {
        return FileConstant.VIDEO_DIR;
    }
}
