/*
 * Process-wide singleton that keeps the content provider and event handler registered by outside
 * code, so preview screens can fetch them without being handed them directly. getInstance uses
 * double-checked locking on a volatile field so one instance is built even under concurrent first
 * calls. release clears both references and drops the instance; the next getInstance then returns
 * a fresh, empty manager, so callers must register again after release.
 */
package com.luck.picture.lib.preview.control;

/**
 * 以单例模式维护外部事件响应
 */

 public class OutsideEventManager {

    /**
     * volatile makes a fully built instance visible to threads that skip the synchronized block.
     */
    private volatile static OutsideEventManager sInstance;

    private PreviewContentProvider mPreviewContentProvider;
    private PreviewEventHandler mPreviewEventHandler;

    private OutsideEventManager() {

    }

    public static OutsideEventManager getInstance() {
        if (sInstance == null) {
            synchronized (OutsideEventManager.class) {
                if (sInstance == null) {
                    sInstance = new OutsideEventManager();
                }
            }
        }
        return sInstance;
    }

    public static void release() {
        if (sInstance != null) {
            sInstance.realRelease();
            sInstance = null;
        }
    }

    private void realRelease() {
        mPreviewContentProvider = null;
        mPreviewEventHandler = null;
    }

    public PreviewContentProvider getPreviewContentProvider() {
        return mPreviewContentProvider;
    }

    public void setPreviewContentProvider(PreviewContentProvider previewContentProvider) {
        mPreviewContentProvider = previewContentProvider;
    }

    public PreviewEventHandler getPreviewEventHandler() {
        return mPreviewEventHandler;
    }

    public void setPreviewEventHandler(PreviewEventHandler previewEventHandler) {
        mPreviewEventHandler = previewEventHandler;
    }
}
