/*
 * Wraps JzvdStd as an advert video surface with no visible controls. Every control container,
 * button, progress bar and retry layout is hidden at init, and hidden again whenever the base
 * class would show them. All touches are swallowed. startPlayVideo builds a data source with the
 * requested looping flag, sets it up and starts it. Playback events go to an optional
 * AdVideoPlayStatus listener: a timer start means playback began, and completion and error are
 * reported separately.
 */
package com.mc.mcxt.splash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.v7.JZDataSource;
import cn.jzvd.v7.Jzvd;
import cn.jzvd.v7.JzvdStd;

import com.mc.mcxt.splash.R;

public class AdVideoJzvd extends JzvdStd {
    /**
     * Optional and never cleared. Only the three-argument startPlayVideo sets it, so a later
     * two-argument call keeps reporting to the previous listener.
     */
    private AdVideoPlayStatus onPlayStatusListener;

    public AdVideoJzvd(Context context) {
        super(context);
    }

    public AdVideoJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs the base init first so the inherited views exist. It then paints the background and
     * poster white, hides all chrome, and fits the poster with FIT_CENTER.
     */
    public void init(Context context) {
        super.init(context);
        setBackgroundColor(getResources().getColor(R.color.white));
        posterImageView.setBackgroundColor(getResources().getColor(R.color.white));
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        mRetryLayout.setVisibility(GONE);
        startButton.setVisibility(GONE);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Lets the base reset the UI, then hides again the top and bottom bars it may have shown.
     */
    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);

    }
    /**
     * Ignores every requested visibility argument and hides all seven views, so no state change in
     * the base class can bring the controls or the poster back.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomProg, int retryLayout) {
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
        startButton.setVisibility(GONE);
        loadingProgressBar.setVisibility(GONE);
        posterImageView.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        mRetryLayout.setVisibility(GONE);
    }

    /**
     * Runs only outside STATE_NORMAL, STATE_ERROR and STATE_AUTO_COMPLETE. The hiding is posted to
     * the view's message queue, and the bottom progress bar is hidden only when screen is not 2.
     */
    @Override
    public void dissmissControlView() {
        if (state != STATE_NORMAL
                && state != STATE_ERROR
                && state != STATE_AUTO_COMPLETE) {
            post(() -> {
                bottomContainer.setVisibility(View.INVISIBLE);
                topContainer.setVisibility(View.INVISIBLE);
                startButton.setVisibility(View.INVISIBLE);
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                if (screen != 2) {
                    bottomProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Serves as the playback-started signal. The listener is notified each time this runs, which
     * may be more than once per video; AdvertView guards against repeats with its own flag.
     */
    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
        Log.e("AdVideo", "startProgressTimer");
        if(onPlayStatusListener!=null){
            onPlayStatusListener.onPlayVideoStart();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);

    }

    @Override
    public void startVideo() {
        super.startVideo();

    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if(onPlayStatusListener!=null){
            onPlayStatusListener.onPlayVideoCompletion();
        }
    }

    /**
     * Consumes every touch without acting on it, so the player never reacts to taps or drags.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onClickUiToggle() {
        Log.i("JZVD", "click blank");
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);

    }

    /**
     * Skips the base implementation and only reports the error to the listener, if one is set.
     */
    @Override
    public void onStateError() {
        if(onPlayStatusListener!=null){
            onPlayStatusListener.onError();
        }
    }

    /**
     * Every state hides the replay text. The start button is INVISIBLE on error, so it keeps its
     * layout space, and GONE in all other states.
     */
    @Override
    public void updateStartImage() {
        if (state == STATE_PLAYING) {
            startButton.setVisibility(GONE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(GONE);
            replayTextView.setVisibility(GONE);
        } else {
            startButton.setVisibility(GONE);
            replayTextView.setVisibility(GONE);
        }
    }

    public void startPlayVideo(String url,boolean
       looping){
        JZDataSource jzDataSource = new JZDataSource(url);
        jzDataSource.looping = looping;
        setUp(jzDataSource, 0);
        startVideo();
    }

    public void startPlayVideo(String url,boolean
            looping,AdVideoPlayStatus listener){
        this.onPlayStatusListener=listener;
        JZDataSource jzDataSource = new JZDataSource(url);
        jzDataSource.looping = looping;
        setUp(jzDataSource, 0);
        startVideo();
    }

    /**
     * Delegates to the static Jzvd.releaseAllVideos rather than to this instance.
     */
    public void releaseVideo(){
        Jzvd.releaseAllVideos();
    }

    public interface AdVideoPlayStatus{
        void onPlayVideoStart();
        void onPlayVideoCompletion();
        void onError();
    }
}
