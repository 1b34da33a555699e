// Stand-in for JiaoZiVideoPlayer 7's cn.jzvd.Jzvd: a FrameLayout that plays one JZDataSource with
// android.media.MediaPlayer onto a TextureView, keeps the player state and reports progress; one
// player plays at a time.
package cn.jzvd.v7;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;

public abstract class Jzvd extends FrameLayout implements View.OnTouchListener {

    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_AUTO_COMPLETE = 7;
    public static final int STATE_ERROR = 8;

    public static final int SCREEN_NORMAL = 0;

    private static final long PROGRESS_INTERVAL = 300;

    private static Jzvd currentJzvd;

    public int state = STATE_IDLE;
    public int screen = SCREEN_NORMAL;
    public JZDataSource jzDataSource;

    public ViewGroup textureViewContainer;
    public ImageView startButton;
    public ViewGroup topContainer;
    public ViewGroup bottomContainer;

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING && mediaPlayer != null) {
                long position = mediaPlayer.getCurrentPosition();
                long duration = mediaPlayer.getDuration();
                int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
                onProgress(progress, position, duration);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Stops and releases the player that is playing, if any, and returns it to the normal state.
     */
    public static void releaseAllVideos() {
        if (currentJzvd != null) {
            Jzvd jzvd = currentJzvd;
            jzvd.releasePlayer();
            jzvd.onStateNormal();
        }
    }

    /**
     * Builds the views: the video surface's container, the start button and the (empty) top and
     * bottom control bars.
     */
    public void init(Context context) {
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureViewContainer.setOnTouchListener(this);

        topContainer = new LinearLayout(context);
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topParams.gravity = android.view.Gravity.TOP;
        addView(topContainer, topParams);

        bottomContainer = new LinearLayout(context);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.gravity = android.view.Gravity.BOTTOM;
        addView(bottomContainer, bottomParams);

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        LayoutParams startParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        startParams.gravity = android.view.Gravity.CENTER;
        addView(startButton, startParams);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In JiaoZiVideoPlayer a tap while playing pauses. Here it does nothing while
                // preparing or playing.
                if (state != STATE_PREPARING && state != STATE_PLAYING) {
                    startVideo();
                }
            }
        });
    }

    public void setUp(JZDataSource jzDataSource, int screen) {
        this.jzDataSource = jzDataSource;
        this.screen = screen;
        onStateNormal();
    }

    /**
     * Releases any other player and starts this one's source (prepared asynchronously).
     */
    public void startVideo() {
        releaseAllVideos();
        currentJzvd = this;
        addTextureView();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(jzDataSource.looping);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                onStatePlaying();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Jzvd.this.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                releasePlayer();
                onStateError();
                return true;
            }
        });
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        onStatePreparing();
        try {
            mediaPlayer.setDataSource(jzDataSource.url);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            releasePlayer();
            onStateError();
        }
    }

    /**
     * The video played to its end (never called while looping): the player is released and the
     * state becomes auto-complete.
     */
    public void onCompletion() {
        releasePlayer();
        onStateAutoComplete();
    }

    public void onStateNormal() {
        state = STATE_NORMAL;
    }

    public void onStatePreparing() {
        state = STATE_PREPARING;
    }

    public void onStatePlaying() {
        state = STATE_PLAYING;
        startProgressTimer();
    }

    public void onStateAutoComplete() {
        state = STATE_AUTO_COMPLETE;
    }

    public void onStateError() {
        state = STATE_ERROR;
    }

    public void startProgressTimer() {
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    public void cancelProgressTimer() {
        handler.removeCallbacks(progressTask);
    }

    /**
     * Called while playing, about every 300 ms; progress is in percent, times in milliseconds.
     */
    public void onProgress(int progress, long position, long duration) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This stub always returns false. The library handles drags to seek and to change volume
        // and brightness here.
        return false;
    }

    private void addTextureView() {
        textureViewContainer.removeAllViews();
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                surface = new Surface(surfaceTexture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        textureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void releasePlayer() {
        cancelProgressTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        textureViewContainer.removeAllViews();
        if (currentJzvd == this) {
            currentJzvd = null;
        }
    }
}
