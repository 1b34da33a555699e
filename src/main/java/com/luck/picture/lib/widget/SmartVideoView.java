/*
 * A video player view built on the JZVideo standard player that swaps in its own layout, hides
 * several stock controls, and adds a turn button that toggles pause and resume. setDataSource
 * stores the path, an optional total duration and a listener, then calls setUp. After that, state
 * changes, clicks, long presses and progress ticks are handled here and forwarded to the listener.
 * The listener is called without null checks in most paths, so setDataSource must run before
 * playback or UI state changes. release() only releases the thumbnail; realRelease() also runs the
 * player's own release.
 */
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.luck.picture.lib.R;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.utils.ImageUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 视频播放组建
 */

public class SmartVideoView extends JzvdStd {
    private ImageView start;
    private ImageView back_tiny;
    private LinearLayout retry_layout;
    public ImageView thumbImageView;
    /**
     * Pause/resume toggle; onPause and onResume swap its icon, and updateStartImage shows it in
     * every state.
     */
    public ImageButton mTurnButton;
    /**
     * Set only by setDataSource; changeUiToNormal, changeUiToComplete, onPause, onResume and the
     * long-press handler call it directly.
     */
    private OnPlayStatusClickListener listener;
    private String videoPath;
    /**
     * When nonzero, onProgress shows this formatted value as the total time instead of the
     * player's reported duration; zero means use the player's.
     */
    private long totalDuration;

    /**
     * Callbacks for player events: onPlayStart comes from changeUiToNormal, onPlayComplete from
     * changeUiToComplete, onVideoPause from onPause, onVideoPlay from onResume, and
     * onLongClickVideo from a long press on the video.
     */
    public interface OnPlayStatusClickListener {
        void onPlayStart();

        void onPlayComplete();

        void onVideoPause();

        void onVideoPlay();

        void onLongClickVideo();
    }

    /**
     * Adds onPrepared, which is delivered only by onNormalPrepared and only when the listener
     * implements this interface.
     */
    public static interface OnPlayStatusClickListener2 extends OnPlayStatusClickListener {

        void onPrepared();
    }

    public SmartVideoView(Context context) {
        super(context);
    }

    public SmartVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void init(Context context) {
        // Runs first so the views of the layout from getLayoutId exist for the lookups below.
        super.init(context);

        start = findViewById(R.id.start);
        back_tiny = findViewById(R.id.back_tiny);
        retry_layout = findViewById(R.id.retry_layout);
        mTurnButton = findViewById(R.id.turn_button);
        thumbImageView = findViewById(R.id.thumb);
        start.setOnClickListener(this);
        mTurnButton.setOnClickListener(this);
        back_tiny.setVisibility(GONE);

        retry_layout.setVisibility(GONE);
        mTurnButton.setVisibility(GONE);
        // Alpha 0 keeps the bottom progress bar in the layout but invisible, whatever visibility
        // the base class gives it.
        bottomProgressBar.setAlpha(0);

        textureViewContainer.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.e("onLongClick", "onLongClick");
                // Because && binds tighter than ||, this skips when there is no data source, or
                // when the URL map or current URL is missing and the current key is also null.
                if (jzDataSource == null || (jzDataSource.urlsMap == null || jzDataSource.getCurrentUrl() == null) && jzDataSource.getCurrentKey() == null)
                    return false;

                listener.onLongClickVideo();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        // A view has one click listener, so this replaces any earlier one on the container; taps
        // on the video reach only this handler, which does nothing.
        textureViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (jzDataSource == null)
                    return;

            }
        });

    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // The hide goes through the main-thread scheduler, so it runs later on the main thread
        // rather than inside the base call.
        Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<Object>() {

            @Override
            public void onNext(Object o) {
                bottomProgressBar.setVisibility(GONE);
            }
        });
    }

    @Override
    public void startVideo() {
        // Any exception from the base start is dropped, and the state stays as the base class left
        // it.
        try {
            super.startVideo();
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_smart_video;
    }

    public void setVideoThumb(String vdThumb) {
        thumbImageView.setVisibility(VISIBLE);
        ImageGlideUtils.showNoneImage(Utils.getContext(), vdThumb, thumbImageView, R.drawable.ic_media_dis_play);
    }

    public void setVideoThumbGone() {
        thumbImageView.setVisibility(GONE);
    }

    public void setDataSource(String videoPath, long totalDuration, OnPlayStatusClickListener listener) {
        this.videoPath = videoPath;
        this.listener = listener;
        this.totalDuration = totalDuration;
        // The title is empty and the window mode is normal; the listener is stored first because
        // setUp can move the view to its normal state, which calls changeUiToNormal.
        setUp(videoPath, "", Jzvd.SCREEN_WINDOW_NORMAL);
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    @Override
    public void updateStartImage() {
        // Every branch hides the tiny back icon and the replay text and shows the turn button.
        // Error hides the start button. Playing and auto-complete show it with the play icon. Tiny
        // and other states only set the icon.
        if (currentState == Jzvd.CURRENT_STATE_PLAYING) {
            tinyBackImageView.setVisibility(GONE);
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.ic_video_play);
            replayTextView.setVisibility(INVISIBLE);
            mTurnButton.setVisibility(VISIBLE);

        } else if (currentState == Jzvd.CURRENT_STATE_ERROR) {
            tinyBackImageView.setVisibility(GONE);
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(INVISIBLE);
            mTurnButton.setVisibility(VISIBLE);
        } else if (currentState == Jzvd.CURRENT_STATE_AUTO_COMPLETE) {
            tinyBackImageView.setVisibility(GONE);
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.ic_video_play);
            replayTextView.setVisibility(INVISIBLE);
            mTurnButton.setVisibility(VISIBLE);
        } else if (currentScreen == Jzvd.SCREEN_WINDOW_TINY) {
            tinyBackImageView.setVisibility(GONE);
            startButton.setImageResource(R.drawable.ic_video_play);
            replayTextView.setVisibility(INVISIBLE);
            mTurnButton.setVisibility(VISIBLE);
        } else {
            tinyBackImageView.setVisibility(GONE);
            startButton.setImageResource(R.drawable.ic_video_play);
            replayTextView.setVisibility(INVISIBLE);
            mTurnButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void release() {
        // Does not call the base release, so playback continues; use realRelease to stop the
        // player as well.
        ImageUtils.releaseImageViewResouce(thumbImageView);

    }

    public void realRelease() {
        // Before setUp there is no data source, and the player's release reads it.
        if (jzDataSource != null) {
            super.release();
        }

        ImageUtils.releaseImageViewResouce(thumbImageView);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.start) {
            Log.i(TAG, "onClick start [" + this.hashCode() + "] ");
            // jzDataSource is read without a null check, so setDataSource must have run before the
            // start button is clicked.
            if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentState == Jzvd.CURRENT_STATE_NORMAL) {
                // The Wi-Fi prompt shows only for URLs not starting with "file" or "/", when not
                // on Wi-Fi and not yet shown. For example, an "http" URL on mobile data shows the
                // dialog once and does not start.
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                        !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }

                startVideo();
                onEvent(JZUserAction.ON_CLICK_START_ICON);


            } else if (currentState == Jzvd.CURRENT_STATE_PLAYING) {
                // Unlike onPause, this path leaves the turn button icon alone and does not notify
                // the listener.
                onEvent(JZUserAction.ON_CLICK_PAUSE);
                Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");

                JZMediaManager.pause();
                onStatePause();

            } else if (currentState == Jzvd.CURRENT_STATE_PAUSE) {
                onEvent(JZUserAction.ON_CLICK_RESUME);
                JZMediaManager.start();
                onStatePlaying();

            } else if (currentState == Jzvd.CURRENT_STATE_AUTO_COMPLETE) {
                onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
                startVideo();

            }


        } else if (i == cn.jzvd.R.id.fullscreen) {
            Log.i(TAG, "onClick fullscreen [" + this.hashCode() + "] ");
            // Fullscreen clicks are ignored after playback completes.
            if (currentState == Jzvd.CURRENT_STATE_AUTO_COMPLETE) return;
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {//quit fullscreen
                backPress();
            } else {
                Log.d(TAG, "toFullscreenActivity [" + this.hashCode() + "] ");
                onEvent(JZUserAction.ON_ENTER_FULLSCREEN);
                startWindowFullscreen();
            }
        } else if (i == R.id.turn_button) {
            // The turn button pauses when the state is PLAYING and resumes when it is PAUSE.
            if (currentState == Jzvd.CURRENT_STATE_PLAYING) {
                onPause();
            } else if (currentState == Jzvd.CURRENT_STATE_PAUSE) {
                onResume();
            }
        }
    }


    /**
     * Sets the icon before pausing. If pausing, the state change or the listener callback throws,
     * all videos are released.
     */
    public void onPause() {
        mTurnButton.setImageResource(R.drawable.video_player_player_btn);
        onEvent(JZUserAction.ON_CLICK_PAUSE);
        Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");
        try {
            JZMediaManager.pause();
            onStatePause();
            listener.onVideoPause();
        } catch (Exception e) {
            JzvdStd.releaseAllVideos();
        }


    }

    /**
     * Has no exception handling, unlike onPause, and needs a non-null listener.
     */
    public void onResume() {
        onEvent(JZUserAction.ON_CLICK_RESUME);
        JZMediaManager.start();
        onStatePlaying();
        mTurnButton.setImageResource(R.drawable.video_stop_btn);
        listener.onVideoPlay();
    }

    public void seekTo(long seekPro) {
        // Restarts the progress timer so onProgress ticks resume after the seek.
        startProgressTimer();
        JZMediaManager.seekTo(seekPro);
    }


    @Override
    public void onProgress(int progress, long position, long duration) {
        // Stops a scrolling parent from intercepting touches while progress updates arrive.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        if (!mTouchingProgressBar) {
            // While a manual seek target is pending, ticks below it are dropped. For example, with
            // target 40, a tick of 35 returns without updating the time labels. A tick of 42
            // clears the target but leaves the bar unchanged on that tick.
            if (seekToManulPosition != -1) {
                if (seekToManulPosition > progress) {
                    return;
                } else {
                    seekToManulPosition = -1;
                }
            } else {
                // A progress of 0 never overwrites the bar, and a position of 0 never overwrites
                // the current-time text.
                if (progress != 0) progressBar.setProgress(progress);
            }
        }
        if (position != 0) currentTimeTextView.setText(JZUtils.stringForTime(position));
        // With totalDuration 0 the label comes from the player's duration; otherwise from the
        // value passed to setDataSource or setDuration.
        if (totalDuration == 0) {
            totalTimeTextView.setText(JZUtils.stringForTime(duration));
        } else {
            totalTimeTextView.setText(TimeUtils.vidroPlareyDuration(totalDuration));
        }

    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        listener.onPlayStart();
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        listener.onPlayComplete();
    }

    public void onNormalPrepared() {
        // A null listener fails instanceof, so nothing is called.
        if (listener instanceof OnPlayStatusClickListener2) {
            ((OnPlayStatusClickListener2) listener).onPrepared();
        }
    }

    /**
     * Told whether the player's bottom controls are showing, so a page can show its own play icon
     * with them.
     */
    public interface BottomProressIsShowListener {
        void isShowing(boolean isShow);
    }

    private BottomProressIsShowListener bottomProressIsShowListener;

    public void setBottomProressIsShowListener(BottomProressIsShowListener bottomProressIsShowListener) {
        this.bottomProressIsShowListener = bottomProressIsShowListener;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        // Runs after the base applies the visibilities, then reports whether the bottom controls
        // are now VISIBLE.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        if (bottomProressIsShowListener != null) {
            bottomProressIsShowListener.isShowing(bottomCon == VISIBLE);
        }
    }
}
