/*
 * Shows a list of PreviewInfo items as pages in a RecyclerView, with a PagerSnapHelper snapping to
 * one page at a time. It tracks the holder currently shown: when scrolling settles on a different
 * page it pauses the old holder, resumes the new one and reports the position to
 * PageSelectedListener, and on the first attach after creation or a data change it takes that
 * holder as current without any scroll. Holders come from ViewHolderFactory by item type and are
 * all kept so onDestroy can release them and unregister their download listeners. As a download
 * listener it matches task ids to items and updates their download state and file paths. The owner
 * forwards onPause, onResume and onDestroy.
 */
package com.luck.picture.lib.preview;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.preview.control.ShareElementTransitionController;
import com.luck.picture.lib.preview.download.PreviewDownloadListener;
import com.luck.picture.lib.preview.download.PreviewDownloadManger;
import com.luck.picture.lib.preview.holder.BasePreviewViewHolder;
import com.luck.picture.lib.preview.holder.ViewHolderFactory;
import com.elrolia.basic.constants.MediaConstants;
import com.elrolia.basic.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<BasePreviewViewHolder>
        implements ShareElementTransitionController, PreviewDownloadListener {
    /**
     * addPreData and addNextData change this list in place, so the list passed to the constructor
     * or setData is modified too.
     */
    private List<PreviewInfo> mData;
    /**
     * The last holder resumed as the shown page; null until the first attach, which makes
     * getCurPosition fall back to 0.
     */
    private BasePreviewViewHolder mCurShowViewHolder;
    private RecyclerView mRecyclerView;
    private PreviewAdapter.OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * Every holder ever created, including recycled ones not on screen, so onDestroy reaches all
     * of them.
     */
    private List<BasePreviewViewHolder> mViewHolders = new ArrayList<>();
    private ShareElementTransitionController mShareElementTransitionController;
    private PageSelectedListener mPageSelectedListener;
    /**
     * True until a holder attaches; reset by mAdapterDataObserver on data change so the next
     * attached holder becomes the shown page.
     */
    private boolean isFirstAttach = true;
    private PagerSnapHelper mPagerSnapHelper;

    /**
     * Only active after initAdapterDataObserver; without it a data change does not reset
     * isFirstAttach.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            isFirstAttach = true;
        }
    };

    public PreviewAdapter(RecyclerView recyclerView, List<PreviewInfo> data) {
        mData = data;
        mRecyclerView = recyclerView;
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mPagerSnapHelper = new PagerSnapHelper();
        // The snap helper is what findSnapView in the scroll listener queries to know which page
        // the list settles on.
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView);
        // Registers this adapter for download callbacks until onDestroy, and every
        // callback is matched to an item through getDataById.
        PreviewDownloadManger.getInstance().registerDownloadListener(this);
    }

    /**
     * Pauses the previously shown holder before resuming the new one, then records it and reports
     * the holder's own position, not an adapter lookup.
     */
    private void onPageSelected(BasePreviewViewHolder basePreviewViewHolder) {
        if (basePreviewViewHolder == null) {
            return;
        }

        int position = basePreviewViewHolder.getCurPosition();
        LogUtils.d("onPageSelected：" + position);
        if (mCurShowViewHolder != null) {
            mCurShowViewHolder.onPause();
        }
        basePreviewViewHolder.onResume();
        mCurShowViewHolder = basePreviewViewHolder;

        if (mPageSelectedListener != null) {
            mPageSelectedListener.onPageSelected(position);
        }
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        int lastSelPos = -1;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            LogUtils.v("newState = " + newState);
            // The layout manager must be a LinearLayoutManager, or this cast throws.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            View snapView = mPagerSnapHelper.findSnapView(layoutManager);
            if (snapView == null) {
                LogUtils.w("snapView is null!");
                return;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(snapView);
            if (viewHolder instanceof BasePreviewViewHolder) {
                /**
                 * position 有 RecyclerView.NO_POSITION， lastSelPos 有 mCurShowViewHolder == null
                 * 时的-1
                 *
                 * 两者在最开始的情况下是相等的
                 */
                // RecyclerView.NO_POSITION
                int position = ((BasePreviewViewHolder) viewHolder).getCurPosition();
                lastSelPos = mCurShowViewHolder == null ? -1 : mCurShowViewHolder.getCurPosition();

                // Example: page 2 shown and the list settles on 3, so 3 is selected; settling back
                // on 2, or a holder reporting -1, is ignored.
                if (position != -1 && position != lastSelPos) {
                    onPageSelected(((BasePreviewViewHolder) viewHolder));
                } else {
                    LogUtils.v("onPageSelected ignore:position = " + position + ",lastSelPos = " + lastSelPos);
                }
            }
        }
    };

    /**
     * Call at most once: RecyclerView throws when the same observer is registered twice.
     */
    public void initAdapterDataObserver() {
        registerAdapterDataObserver(mAdapterDataObserver);
    }

    public void setShareElementTransitionController(ShareElementTransitionController shareElementTransitionController) {
        mShareElementTransitionController = shareElementTransitionController;
    }

    public BasePreviewViewHolder getCurShowViewHolder() {
        return mCurShowViewHolder;
    }

    /**
     * Returns 0 both when nothing is shown yet and when the first page is shown.
     */
    public int getCurPosition() {
        if (mCurShowViewHolder != null) {
            return mCurShowViewHolder.getCurPosition();
        }
        return 0;
    }

    public void onPause() {
        if (mCurShowViewHolder != null) {
            mCurShowViewHolder.onPause();
        }
    }

    public void onResume() {
        if (mCurShowViewHolder != null) {
            mCurShowViewHolder.onResume();
        }
    }

    /**
     * Destroys every created holder and removes holder and adapter listeners from the download
     * manager, so no callbacks reach this adapter afterwards.
     */
    public void onDestroy() {
        for (BasePreviewViewHolder viewHolder : mViewHolders) {
            viewHolder.onDestroy();
            // The voice, video and image holders register themselves for download callbacks.
            if (viewHolder instanceof PreviewDownloadListener) {
                PreviewDownloadManger.getInstance().unregisterDownloadListener((PreviewDownloadListener) viewHolder);
            }
        }
        PreviewDownloadManger.getInstance().unregisterDownloadListener(this);
    }

    @Override
    public void onViewRecycled(@NonNull BasePreviewViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onRecycled();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BasePreviewViewHolder basePreviewViewHolder) {
        super.onViewAttachedToWindow(basePreviewViewHolder);
        LogUtils.d("onViewAttachedToWindow:" + basePreviewViewHolder.getCurPosition());

        // Scroll state changes do not happen when the screen first opens or after a data change,
        // so the first attached holder is resumed and made current here; the listener is told only
        // if its position differs from the page already recorded.
        if (isFirstAttach) {
            isFirstAttach = false;
            basePreviewViewHolder.onResume();
            int curPosition = basePreviewViewHolder.getCurPosition();
            int lastSelPos = mCurShowViewHolder == null ? -1 : mCurShowViewHolder.getCurPosition();
            if (mPageSelectedListener != null && curPosition != lastSelPos) {
                mPageSelectedListener.onPageSelected(basePreviewViewHolder.getCurPosition());
            }
            mCurShowViewHolder = basePreviewViewHolder;
        }
    }

    @NonNull
    @Override
    public BasePreviewViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        BasePreviewViewHolder basePreviewViewHolder = ViewHolderFactory.createViewHolder(viewGroup, type, this);
        if (!mViewHolders.contains(basePreviewViewHolder)) {
            mViewHolders.add(basePreviewViewHolder);
        }
        return basePreviewViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final BasePreviewViewHolder finalViewHolder, final int finalPos) {
        LogUtils.d("onBindViewHolder:" + finalPos);
        // The click listeners are set again on every bind and capture the position at bind time;
        // notifyDataSetChanged after adding data rebinds, refreshing those positions.
        finalViewHolder.bindData(getItem(finalPos), finalPos);

        finalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(finalPos);
                }
            }
        });

        finalViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long click is consumed only when a listener exists and returns true.
                return mOnItemLongClickListener != null &&
                        mOnItemLongClickListener.onItemLongClick(v, finalPos, finalViewHolder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type picks the holder class in ViewHolderFactory; a missing item falls
        // back to the default view type.
        PreviewInfo info = getItem(position);
        if (info != null) {
            return info.getItemType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void start() {
        if (mShareElementTransitionController != null) {
            mShareElementTransitionController.start();
            mShareElementTransitionController = null;
        }
    }

    public PreviewInfo getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        if (mData != null && mData.size() > position) {
            return mData.get(position);
        }
        return null;
    }

    public List<PreviewInfo> getData() {
        return mData;
    }

    public void setData(List<PreviewInfo> previewInfos) {
        this.mData = previewInfos;
        notifyDataSetChanged();
    }

    /**
     * 添加到头部
     *
     * @param previewInfos
     */
    public void addPreData(List<PreviewInfo> previewInfos) {
        if (previewInfos == null) {
            return;
        }
        if (mData == null) {
            setData(previewInfos);
        } else {
            mData.addAll(0, previewInfos);
            // Keeps the same page on screen: showing index 3 and prepending 4 items moves it to 3
            // + 4 = 7, which is scrolled to.
            final int finalPosition = getCurPosition() + previewInfos.size();
            mRecyclerView.scrollToPosition(finalPosition);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加到尾部
     *
     * @param previewInfos
     */
    public void addNextData(List<PreviewInfo> previewInfos) {
        if (previewInfos == null) {
            return;
        }
        if (mData == null) {
            setData(previewInfos);
        } else {
            // Appending leaves the positions of existing items, and so the shown page, unchanged.
            mData.addAll(previewInfos);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onStart(String msgTaskId) {
        PreviewInfo previewInfo = getDataById(msgTaskId);
        if (previewInfo == null) {
            return;
        }
        previewInfo.setDownloadState(Preview.DownloadState.DOWNLOADING);
    }

    @Override
    public void onProgress(int progress, String msgTaskId) {
        // do nothing
    }

    @Override
    public void onSuccess(File result, String msgTaskId) {
        PreviewInfo previewInfo = getDataById(msgTaskId);
        if (previewInfo == null) {
            return;
        }
        // A success callback whose file is null or absent on disk is recorded as a failure.
        if (result != null && result.exists()) {
            previewInfo.setDownloadState(Preview.DownloadState.DOWNLOAD_COMPLETED);
            // "HD" 前缀的任务下载的是高清图
            if (msgTaskId.startsWith("HD")) {
                previewInfo.setHdImgPath(result.getAbsolutePath());
            } else {
                previewInfo.setData(result.getAbsolutePath());
            }
        } else {
            previewInfo.setDownloadState(Preview.DownloadState.DOWNLOAD_FAIL);
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg, String msgTaskId) {
        PreviewInfo previewInfo = getDataById(msgTaskId);
        if (previewInfo == null) {
            return;
        }

        // ERROR_CODE_PAST_DUE from the download manager marks the source as expired. Any other
        // code is a plain failure.
        if (errorCode == PreviewDownloadManger.ERROR_CODE_PAST_DUE) {
            previewInfo.setDownloadState(Preview.DownloadState.SRC_PAST_DUE);
        } else {
            previewInfo.setDownloadState(Preview.DownloadState.DOWNLOAD_FAIL);
        }
    }

    /**
     * An item matches when the task id ends with its reduced client id, so prefixed ids such as
     * the HD ones still find it; the first match in list order wins, and a null or empty id
     * matches nothing.
     */
    private PreviewInfo getDataById(String msgTaskId) {
        if (TextUtils.isEmpty(msgTaskId)) {
            return null;
        }
        if (mData != null && mData.size() > 0) {
            for (PreviewInfo info : mData) {
                if (info != null && msgTaskId.endsWith(MediaConstants.reductionClientId(info.getId()))) {
                    return info;
                }
            }
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setPageSelectedListener(PageSelectedListener pageSelectedListener) {
        mPageSelectedListener = pageSelectedListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position, BasePreviewViewHolder holder);
    }

    public interface PageSelectedListener {
        void onPageSelected(int position);
    }
}
