/*
 * Shows one video item in the preview pager and drives its playback and download. bindData stores
 * the item and hides the player. refreshUI, run from onResume, then does one of three things: it
 * shows the expired layout, shows a play button over the thumbnail for a local file, or shows a
 * progress bar and asks the shared download manager for the file. Every registered holder receives
 * each download callback, so each callback first checks the item id. The time field carries a
 * playback position from onRecycled to the next prepare, where it is sought to and cleared.
 */
package com.luck.picture.lib.preview.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.luck.picture.lib.R;
import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.preview.control.ShareElementTransitionController;
import com.luck.picture.lib.preview.download.PreviewDownloadListener;
import com.luck.picture.lib.preview.download.PreviewDownloadManger;
import com.luck.picture.lib.widget.SmartVideoView;
import com.elrolia.basic.custome.RoundProgressBar;
import com.elrolia.basic.utils.LogUtils;

import java.io.File;
import java.util.Objects;

public class VideoViewHolder extends BasePreviewViewHolder implements PreviewDownloadListener {
    private Context mContext;
    private SmartVideoView mVideoView;
    private ImageView mIvPlay;
    private RoundProgressBar mProgressBar;
    /**
     * Playback position to restore, where 0 means start from the beginning. onRecycled sets it.
     * onPause, completion and pause clear it, and onPrepared clears it once it has been used.
     */
    private long time;
    private PreviewInfo mData;
    private FrameLayout mFlPastDueContainer;

    public VideoViewHolder(LayoutInflater inflater, ViewGroup parent, ShareElementTransitionController shareElementTransitionController) {
        super(inflater.inflate(R.layout.item_preview_video, parent, false), shareElementTransitionController);
        mContext = parent.getContext();
        mFlPastDueContainer = itemView.findViewById(R.id.fl_past_due_container);
        mVideoView = itemView.findViewById(R.id.videoView);
        mIvPlay = itemView.findViewById(R.id.iv_play);
        mProgressBar = itemView.findViewById(R.id.rp_play);
        mIvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData == null) return;
                String videoPath = mData.getData();
                Log.i("state", "" + mVideoView.currentState);
                // Three cases by player state: playing pauses, paused resumes with the stop icon,
                // and anything else either downloads a missing file or starts playback.
                if (mVideoView.currentState == Jzvd.CURRENT_STATE_PLAYING) {
                    mVideoView.onPause();
                } else if (mVideoView.currentState == Jzvd.CURRENT_STATE_PAUSE) {
                    mIvPlay.setImageResource(R.drawable.icon_picture_video_stop);
                    mVideoView.onResume();
                } else {
                    // An empty path and a path with no file on disk both take the download branch.
                    // The progress bar replaces the play icon until onProgress, onSuccess or
                    // onFail reports back for this id.
                    if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
                        mIvPlay.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(0);
                        downloadVideo(videoPath, mData.getId());
                    } else {
                        startPlayVideo();
                    }
                }
            }
        });
        // Registering with the manager singleton means this holder also receives callbacks for
        // other items' downloads, which isChange filters out.
        PreviewDownloadManger.getInstance().registerDownloadListener(this);
        mVideoView.thumbImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long presses on the thumbnail are forwarded to the page item so its own
                // long-click handling runs.
                return itemView.performLongClick();
            }
        });
        mVideoView.setBottomProressIsShowListener(new SmartVideoView.BottomProressIsShowListener() {
            @Override
            public void isShowing(boolean isShow) {
                if (isShow) {
                    // The play icon follows the player's own controls: shown with a stop image
                    // while playing, else the play image.
                    mIvPlay.setImageResource(mVideoView.currentState == Jzvd.CURRENT_STATE_PLAYING ? R.drawable.icon_picture_video_stop : R.drawable.ic_video_play);
                    mIvPlay.setVisibility(View.VISIBLE);
                } else {
                    mIvPlay.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void bindData(PreviewInfo data) {
        this.mData = data;
        // The player and play icon stay hidden here until refreshUI shows them once the item's
        // state is known.
        mVideoView.setVisibility(View.GONE);
        mIvPlay.setVisibility(View.GONE);
        startTransition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing time before refreshUI means a page left by onPause keeps no position and is not
        // auto-started. Passing false also keeps refreshUI from starting a download.
        time = 0;
        mVideoView.realRelease();
        refreshUI(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUI(true);
    }

    @Override
    public void onRecycled() {
        if (mData == null) return;
        // A page still showing and playing keeps its position in time, for example 12000. A later
        // refreshUI then sees time > 0 and starts playback, and onPrepared seeks to 12000.
        // Otherwise the expired layout is hidden and any download for this id is stopped.
        if (isShowing() && mVideoView.isCurrentPlay()) {
            time = mVideoView.getCurrentPositionWhenPlaying();
        } else {
            showPastDueLayout(false);
            PreviewDownloadManger.getInstance().stopDownload(mData.getId());
        }
    }

    private void refreshUI(boolean download) {
        // The player is released before the null check, so even an unbound holder leaves no
        // playback running.
        mVideoView.realRelease();
        if (mData == null) return;
        mVideoView.setVideoThumb(mData.getPreImgPath());
        mVideoView.setVisibility(View.VISIBLE);
        String videoPath = mData.getData();
        // An empty path can be neither played nor downloaded, so the expired layout is shown
        // instead.
        if (TextUtils.isEmpty(videoPath)) {
            LogUtils.e("show video fail: videoPath = " + videoPath);
            showPastDueLayout(true);
            mIvPlay.setVisibility(View.GONE);
            return;
        } else {
            showPastDueLayout(false);
        }
        if (new File(videoPath).exists()) {
            mIvPlay.setImageResource(R.drawable.ic_video_play);
            mIvPlay.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            // Playback starts by itself only when a saved position is pending; otherwise the user
            // must tap play.
            if (time > 0) {
                startPlayVideo();
            }
        } else {
            // An item whose download state is 4 gets the expired layout and no download attempt.
            if (mData.getDownloadState() == 4) {
                showPastDueLayout(true);
                mIvPlay.setVisibility(View.GONE);
                return;
            }
            mIvPlay.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(0);
            // download is true only when called from onResume. onPause and onSuccess pass false,
            // so they never start a new download.
            if (download) {
                downloadVideo(videoPath, mData.getId());
            }
        }
    }

    private void showPastDueLayout(boolean show) {
        mFlPastDueContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void startPlayVideo() {
        if (mData == null) return;
        mIvPlay.setVisibility(View.GONE);
        // Paused: resume in place rather than reloading the source.
        if (mVideoView.currentState == Jzvd.CURRENT_STATE_PAUSE) {
            mVideoView.onResume();
        } else {
            mVideoView.mTurnButton.setImageResource(R.drawable.video_stop_btn);
            // The listener keeps the play icon in step with the player and applies any saved
            // position once the source is prepared.
            mVideoView.setDataSource(mData.getData(), 0, new SmartVideoView.OnPlayStatusClickListener2() {

                @Override
                public void onPrepared() {
                    if (time > (long) 0) {
                        mVideoView.seekTo(time);
                        // Cleared after one use, so a replay or later prepare starts from the
                        // beginning.
                        time = 0;
                    }
                }

                @Override
                public void onPlayStart() {
                    mIvPlay.setVisibility(View.GONE);
                }

                @Override
                public void onPlayComplete() {
                    time = 0;
                    mIvPlay.setImageResource(R.drawable.ic_video_play);
                    mIvPlay.setVisibility(View.VISIBLE);
                    mVideoView.setVideoThumb(mData.getPreImgPath());
                }

                @Override
                public void onLongClickVideo() {
                    itemView.performLongClick();
                }

                @Override
                public void onVideoPlay() {
                    mIvPlay.setVisibility(View.GONE);
                }

                @Override
                public void onVideoPause() {
                    time = 0;
                    mIvPlay.setVisibility(View.VISIBLE);
                }

            });
            mVideoView.startVideo();
            mVideoView.onEvent(0);
        }
    }

    private void downloadVideo(String videoPath, String id) {
        PreviewDownloadManger.getInstance().downloadVideo(videoPath, id);
    }

    private boolean isChange(String id) {
        // True when no item is bound or the callback's id differs. Objects.equals treats two null
        // ids as the same item.
        return mData == null || !Objects.equals(id, mData.getId());
    }

    @Override
    public void onStart(String id) {

    }

    @Override
    public void onProgress(int progress, String id) {
        if (isChange(id)) return;
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
    }

    @Override
    public void onSuccess(File outFile, String id) {
        if (isChange(id)) return;
        if (mData != null) {
            // Replacing the path with the downloaded file's path makes later File.exists checks
            // succeed. refreshUI then shows the play button, and the click handler plays instead
            // of downloading again.
            mData.setData(outFile.getAbsolutePath());
        }
        refreshUI(false);
    }

    @Override
    public void onFail(int errorCode, String exception, String id) {
        LogUtils.e("下载视频失败：id = " + id + ",msg = " + exception);
        if (isChange(id)) return;
        mProgressBar.setVisibility(View.GONE);
        mProgressBar.setProgress(0);
        // ERROR_CODE_PAST_DUE: the file has expired
        if (errorCode == PreviewDownloadManger.ERROR_CODE_PAST_DUE) {
            showPastDueLayout(true);
            mIvPlay.setVisibility(View.GONE);
        } else {
            // Any other failure shows the play icon again, and because the file is still missing,
            // a tap starts a new download.
            mIvPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        mFlPastDueContainer.setVisibility(View.GONE);
    }
}
