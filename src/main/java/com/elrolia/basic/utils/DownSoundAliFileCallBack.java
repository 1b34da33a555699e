package com.elrolia.basic.utils;

import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.listener.OssFileDownLoadCallBack;

/**
 * Download of a stored recording, into the audio folder.
 */
public class DownSoundAliFileCallBack extends DownAliFileCallBack {

    /**
     * fileType stays 2 here; the overridden targetDir decides the folder.
     */
    public DownSoundAliFileCallBack(OssFileDownLoadCallBack callBack) {
        super(callBack);
    }

    @Override
    protected String targetDir() {
        return FileConstant.AUDIO_DIR;
    }
}
