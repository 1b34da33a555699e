/*
 * Shows one audio item in the preview pager, playing it through the video player widget with a
 * wave-line animation in place of a picture. A tap on the play view plays a local file or asks the
 * shared download manager for it, and a successful download for this item's id starts playback at
 * once. The time field carries a position saved in onRecycled to onResume, which restarts
 * playback; onPrepared then seeks to that position and clears it. The wave animation is started,
 * paused and stopped from the player's callbacks so it follows the sound.
 */
package com.luck.picture.lib.preview.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;

import com.luck.picture.lib.R;
import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.preview.control.ShareElementTransitionController;
import com.luck.picture.lib.preview.download.PreviewDownloadListener;
import com.luck.picture.lib.preview.download.PreviewDownloadManger;
import com.luck.picture.lib.widget.SmartVideoView;
import com.elrolia.basic.custome.RoundProgressBar;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.views.WaveLineView;

import java.io.File;
import java.util.Objects;

public class VoiceViewHolder extends BasePreviewViewHolder implements PreviewDownloadListener {

    private SmartVideoView mVideoView;
    private WaveLineView mWaveLineView;
    private RoundProgressBar mProgressBar;
    private View mIvPlay;
    private PreviewInfo mData;
    /**
     * Saved playback position, where 0 means none is pending.
     */
    private long time;

    public VoiceViewHolder(LayoutInflater inflater, ViewGroup parent, ShareElementTransitionController shareElementTransitionController) {
        super(inflater.inflate(R.layout.item_preview_voice, parent, false), shareElementTransitionController);
        mVideoView = itemView.findViewById(R.id.videoView);
        mWaveLineView = itemView.findViewById(R.id.waveLine);
        mProgressBar = itemView.findViewById(R.id.rp_play);
        mIvPlay = itemView.findViewById(R.id.iv_play);
        // Registering with the manager singleton means callbacks for every download arrive here,
        // and isChange drops those for other ids.
        PreviewDownloadManger.getInstance().registerDownloadListener(this);
        mIvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData == null) return;
                String videoPath = mData.getData();
                // There is no pause branch here. A tap either downloads a missing or empty-path
                // file or calls startPlayVoice, which itself resumes a paused player.
                if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
                    mIvPlay.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(0);
                    downloadVoice(videoPath, mData.getId());
                } else {
                    startPlayVoice();
                }
            }
        });
    }

    @Override
    public void bindData(PreviewInfo data) {
        this.mData = data;
        // The play control is shown as soon as the item is bound.
        mIvPlay.setVisibility(View.VISIBLE);
        startTransition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing time means a page left through onPause does not restart playback on the next
        // onResume.
        time = 0;
        mVideoView.realRelease();
        mWaveLineView.stopAnim();
        mWaveLineView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoView.realRelease();
        // With a saved position, playback restarts after a 50 ms delay posted on the player view,
        // and onPrepared then seeks to that position. Otherwise only the play control is shown.
        if (time > 0) {
            mVideoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startPlayVoice();
                }
            }, 50);
        } else {
            mIvPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecycled() {
        // The position is saved only while this page is showing and playing; the wave animation
        // and any download for this id are stopped either way.
        if (isShowing() && mVideoView.isCurrentPlay()) {
            time = mVideoView.getCurrentPositionWhenPlaying();
        }
        mWaveLineView.stopAnim();
        PreviewDownloadManger.getInstance().stopDownload(mData.getId());
    }

    private void startPlayVoice() {
        // Empty paths never reach the player, because the click handler routes them to download
        // instead.
        if (mData == null || TextUtils.isEmpty(mData.getData())) return;
        mIvPlay.setVisibility(View.GONE);
        mWaveLineView.setVisibility(View.VISIBLE);
        // A paused player resumes in place; otherwise a new source is set and the wave animation
        // starts.
        if (mVideoView.currentState == Jzvd.CURRENT_STATE_PAUSE) {
            mVideoView.onResume();
        } else {
            mWaveLineView.startAnim();
            mVideoView.mTurnButton.setImageResource(R.drawable.video_stop_btn);
            mVideoView.setDataSource(mData.getData(), 0, new SmartVideoView.OnPlayStatusClickListener2() {
                @Override
                public void onPrepared() {
                    if (time > 0) {
                        mVideoView.seekTo(time);
                        time = 0;
                    }
                }

                @Override
                public void onPlayStart() {
                    mIvPlay.setVisibility(View.GONE);
                    mWaveLineView.setVisibility(View.VISIBLE);
                    // The guard stops an animation that is already running from being started
                    // twice.
                    if (!mWaveLineView.isRunning()) {
                        mWaveLineView.startAnim();
                    }
                }

                @Override
                public void onPlayComplete() {
                    time = 0;
                    mIvPlay.setVisibility(View.VISIBLE);
                    // The wave view is hidden only when its animation was running.
                    if (mWaveLineView.isRunning()) {
                        mWaveLineView.stopAnim();
                        mWaveLineView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLongClickVideo() {

                }

                @Override
                public void onVideoPlay() {
                    mIvPlay.setVisibility(View.GONE);
                    mWaveLineView.onResume();
                }

                @Override
                public void onVideoPause() {
                    // Pausing drops any saved position, since the paused player keeps its own
                    // place for resuming.
                    time = 0;
                    mIvPlay.setVisibility(View.VISIBLE);
                    if (mWaveLineView.isRunning()) {
                        mWaveLineView.onPause();
                    }
                }
            });
            mVideoView.startVideo();
            mVideoView.onEvent(0);
        }
    }

    private void downloadVoice(String videoPath, String id) {
        PreviewDownloadManger.getInstance().downloadVoice(videoPath, id);
    }

    private boolean isChange(String id) {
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
            // Stores the downloaded path so later exists checks pass, then starts playing right
            // away instead of waiting for a tap.
            mData.setData(outFile.getAbsolutePath());
            mProgressBar.setVisibility(View.GONE);
            startPlayVoice();
        }
    }

    @Override
    public void onFail(int errorCode, String exception, String id) {
        LogUtils.e("下载音频失败：id = "+id + ",msg = " + exception);
        if (isChange(id)) return;
        mProgressBar.setVisibility(View.GONE);
        mProgressBar.setProgress(0);
        // ERROR_CODE_PAST_DUE: the file has expired
        if (errorCode == PreviewDownloadManger.ERROR_CODE_PAST_DUE) {
            // An expired file leaves no play control. Other failures show it, so a tap starts a
            // new download.
            mIvPlay.setVisibility(View.GONE);
        } else {
            mIvPlay.setVisibility(View.VISIBLE);
        }
    }
}
