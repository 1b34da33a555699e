package com.luck.picture.lib.preview.control;

import com.luck.picture.lib.preview.bean.PreviewInfo;

import java.util.List;

/**
 * 加载更多预览图片数据的接口
 */

public interface PreviewContentProvider {

    /**
     * 加载上一页更多数据
     *
     * @param currentFirst 当前数据的第一条数据
     * @return 需要加载的上一页的数据
     */
    List<PreviewInfo> loadMorePre(PreviewInfo currentFirst);

    /**
     * 加载下一页更多数据
     *
     * @param currentLast 当前数据的最后一条数据
     * @return 需要加载的下一页的数据
     */
    List<PreviewInfo> loadMoreNext(PreviewInfo currentLast);

}
