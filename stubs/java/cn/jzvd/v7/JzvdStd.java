// Stand-in for JiaoZiVideoPlayer 7's cn.jzvd.JzvdStd: the standard player's views (poster,
// loading and bottom progress bars, replay text, retry layout) on top of Jzvd, shown or hidden
// by state, and a tap that shows or hides the controls.
package cn.jzvd.v7;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * JzvdStd builds its views in code rather than inflating the library's layout. So it has no back
 * button, title, fullscreen, battery or clarity controls, and the top and bottom bars stay empty.
 * Each state override sets the views through setAllControlsVisiblity. A tap toggles the bars, and
 * while playing they hide again after 2.5 seconds.
 */
public class JzvdStd extends Jzvd {

    private static final long CONTROLS_SHOWN_TIME = 2500;

    // No field initializers here: init runs from Jzvd's constructor, before they would apply.
    public ImageView posterImageView;
    public ProgressBar bottomProgressBar;
    public ProgressBar loadingProgressBar;
    public TextView replayTextView;
    public LinearLayout mRetryLayout;
    /**
     * The clarity chooser; this player offers one clarity, so it stays null.
     */
    public PopupWindow clarityPopWindow;

    private Runnable dismissControls;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // just above the video surface, under the controls
        posterImageView = new ImageView(context);
        posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(posterImageView, indexOfChild(textureViewContainer) + 1,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(100);
        LayoutParams progressParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.BOTTOM;
        addView(bottomProgressBar, progressParams);

        loadingProgressBar = new ProgressBar(context);
        addView(loadingProgressBar, centered());

        replayTextView = new TextView(context);
        replayTextView.setText("重新播放");
        LayoutParams replayParams = centered();
        replayParams.topMargin = (int) (48 * context.getResources().getDisplayMetrics().density);
        addView(replayTextView, replayParams);

        mRetryLayout = new LinearLayout(context);
        mRetryLayout.setOrientation(LinearLayout.VERTICAL);
        mRetryLayout.setGravity(Gravity.CENTER);
        TextView retryText = new TextView(context);
        retryText.setText("视频加载失败，点击重试");
        mRetryLayout.addView(retryText);
        mRetryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
        addView(mRetryLayout, centered());

        dismissControls = new Runnable() {
            @Override
            public void run() {
                dissmissControlView();
            }
        };
        changeUiToNormal();
    }

    private static LayoutParams centered() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        changeUiToNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE,
                View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE,
                View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        bottomProgressBar.setProgress(100);
        updateStartImage();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        updateStartImage();
    }

    /**
     * Before playing: the poster and the start button.
     */
    public void changeUiToNormal() {
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE,
                View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomProg, int retryLayout) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomProg);
        mRetryLayout.setVisibility(retryLayout);
    }

    /**
     * The start button shows pause while playing and play otherwise; the replay text only after
     * the end.
     */
    public void updateStartImage() {
        startButton.setImageResource(state == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        replayTextView.setVisibility(state == STATE_AUTO_COMPLETE ? View.VISIBLE : View.GONE);
    }

    /**
     * A tap on the video shows or hides the controls.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onClickUiToggle();
        }
        return true;
    }

    /**
     * Shows the controls (hidden again after a moment) or, when they are shown, hides them.
     */
    public void onClickUiToggle() {
        removeCallbacks(dismissControls);
        if (bottomContainer.getVisibility() == View.VISIBLE) {
            dissmissControlView();
        } else {
            topContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            bottomProgressBar.setVisibility(View.INVISIBLE);
            if (state == STATE_PLAYING) {
                postDelayed(dismissControls, CONTROLS_SHOWN_TIME);
            }
        }
    }

    /**
     * Hides the controls while a video is on; the bottom progress bar shows instead.
     */
    public void dissmissControlView() {
        if (state != STATE_NORMAL && state != STATE_ERROR && state != STATE_AUTO_COMPLETE) {
            topContainer.setVisibility(View.INVISIBLE);
            bottomContainer.setVisibility(View.INVISIBLE);
            startButton.setVisibility(View.INVISIBLE);
            if (clarityPopWindow != null) {
                clarityPopWindow.dismiss();
            }
            bottomProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        bottomProgressBar.setProgress(progress);
    }

    @Override
    public void onCompletion() {
        removeCallbacks(dismissControls);
        super.onCompletion();
    }
}
