/*
 * Downloads chat voice files one at a time. Tasks wait in a LinkedList, and next() starts the head
 * task through OssFileManager. On success the bean's localUrl is set and the bean is written as
 * JSON into the matching chat record's content with the delayed flag 0. A MediaDownLoadStatus
 * event is then posted and the next task starts. A failure is logged and the queue also moves on.
 * isDownloading, guarded by the instance lock, shows whether a chain is running.
 */
package com.elrolia.basic.data;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.bean.chat.MediaBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dao.ChatDao;
import com.elrolia.basic.listener.OssFileDownLoadCallBack;
import com.elrolia.basic.utils.LogUtils;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天语音下载队列：一次下载一个，下载完成后把本地路径写回聊天记录
 */
public class DownLoadAudio {
    private static final String TAG = "DownLoadAudio";
    private static DownLoadAudio instance;
    private final LinkedList<AudioTask> queue = new LinkedList<>();
    /**
     * True from the moment next() starts a download until next() finds the queue empty. Read and
     * written only in synchronized methods.
     */
    private boolean isDownloading;

    private DownLoadAudio() {
    }

    public static DownLoadAudio getInstans() {
        if (instance == null) {
            synchronized (DownLoadAudio.class) {
                if (instance == null) {
                    instance = new DownLoadAudio();
                }
            }
        }
        return instance;
    }

    /**
     * 加入下载队列
     *
     * @param clientUuid 聊天记录的clientUuid
     * @param mediaBean  语音内容
     * @param type       1：聊天消息（目前只有这一种）
     */
    public synchronized void addDownQueen(String clientUuid, MediaBean mediaBean, int type) {
        // A null bean is ignored, so it never enters the queue.
        if (mediaBean == null) {
            return;
        }
        queue.add(new AudioTask(clientUuid, mediaBean));
        // A chain starts only when none is running; a running chain picks up this task from the
        // queue when its current download ends.
        if (!isDownloading) {
            next();
        }
    }

    private synchronized void next() {
        // poll returns null on an empty queue. Clearing the flag there lets the next addDownQueen
        // start a new chain.
        final AudioTask task = queue.poll();
        if (task == null) {
            isDownloading = false;
            return;
        }
        isDownloading = true;
        // Only the single-argument onSuccess and onError advance the queue; the objectKey
        // overloads and the progress callbacks do nothing. next() is synchronized, so a callback
        // on another thread waits for the lock.
        new OssFileManager().startDownloadFiles(task.mediaBean.sourceId, new OssFileDownLoadCallBack() {
            @Override
            public void onSuccess(String objectKey, String filePath) {
            }

            @Override
            public void onSuccess(String filePath) {
                task.mediaBean.localUrl = filePath;
                // The content written is the bean with its new localUrl, which ties the record to
                // the local file. The delayed flag is set to 0.
                ChatDao.getInstance().updateChatRecordContent(task.clientUuid, JSON.toJSONString(task.mediaBean), 0);
                EventBus.getDefault().post(new RxEvent.MediaDownLoadStatus(1, true));
                next();
            }

            @Override
            public void onProgross(String objectKey, long currentSize, long totalSize) {
            }

            @Override
            public void onProgross(long currentSize, long totalSize) {
            }

            @Override
            public void onError(String error) {
                LogUtils.e(TAG, "语音下载失败 " + task.clientUuid + " " + error);
                next();
            }

            @Override
            public void onError(String objectKey, String error) {
            }
        });
    }

    /**
     * Pairs the chat record's client id with the bean whose sourceId is downloaded and whose
     * localUrl is filled in.
     */
    private static class AudioTask {
        final String clientUuid;
        final MediaBean mediaBean;

        AudioTask(String clientUuid, MediaBean mediaBean) {
            this.clientUuid = clientUuid;
            this.mediaBean = mediaBean;
        }
    }
}
