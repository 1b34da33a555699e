/*
 * Displays an audio clip as a waveform with a play button and current and total time labels, and
 * drives playback through a player taken from the shared MpListUtils instance. Each setDataSource
 * overload picks that player and registers this view as its progress, completion and state
 * listener. It then stops and resets the player. One overload parses the file on a pool thread to
 * build a SoundFile for the waveform; the other draws a supplied list of wave points. Player
 * callbacks update the button, the waveform progress and the time label. Waveform drag events
 * pause other players, seek this one and resume it.
 */
package com.elrolia.basic.views.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.audio.MediaPlayerUtils;
import com.elrolia.basic.utils.audio.MpListUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioPlayerView extends RelativeLayout implements MediaPlayerUtils.OnPlayerProgressListener
        , MediaPlayerUtils.OnCompletionListener, MediaPlayerUtils.OnPlayerStateListener {

    private static final String TAG = AudioPlayerView.class.getSimpleName();

    /**
     *某个AudioPlayer的播放事件集
     */
    private OnViewEventListener onViewEventListener;
    /**
     * 控件操作工具
     */
    protected ImageView mIvPlay;
    protected TextView mTvCurrentTime;
    protected TextView mTvDurationTime;

    protected AudioWaveView mAudioWaveView;

    /**
     * Each setDataSource call replaces this with a fresh instance, so a background load can tell
     * it has been superseded by comparing the instance it captured with the current one.
     */
    private volatile AtomicBoolean mIsLoading;
    private MediaPlayerUtils mAudioPlayer;
    private MpListUtils mPlayerManager;
    private String audioPath;
    private SoundFile mSoundFile;

    /**
     * Play clicks are ignored while this is false; it turns true after parsing hands the path to
     * the player, or in onPrepared.
     */
    private boolean mIsLoadOver;

    public AudioPlayerView(Context context) {
        super(context);
        initView();
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.audio_player_view_layout, this);

        mIvPlay = findViewById(R.id.play);
        mTvCurrentTime = findViewById(R.id.current);
        mTvDurationTime = findViewById(R.id.duration);
        mAudioWaveView = findViewById(R.id.view_audio);

        mIvPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mIsLoadOver)
                    return;

                if (mAudioPlayer.isPlayer()) {
                    mAudioPlayer.pause();
                } else {
                    // An unprepared player means a fresh start, so the waveform is cleared before
                    // drawing resumes from zero.
                    if (!mAudioPlayer.getPrepared()) {
                        mAudioWaveView.reset();
                    }
                    // Clears the finished flag that onCompletion sets to 1.
                    mAudioWaveView.setPlayFinish(0);
                    mPlayerManager.start(mAudioPlayer);
                }
            }
        });

        mAudioWaveView.setOnScaleProgressListener(new AudioWaveView.OnScaleProgressListener() {
            @Override
            public void onEventStart() {
                // Dragging the waveform first pauses the other players held by the shared manager,
                // then tells the outside listener.
                mPlayerManager.pauseOtherMp(mAudioPlayer);
                if(onViewEventListener!=null){
                    onViewEventListener.onEventStart();
                }
            }

            @Override
            public void onScaleProgress(float progress) {
                // Seeking is allowed only when both durations match to the whole second under
                // integer division. For example, 125400 ms and 125900 ms both give 125 and the
                // seek proceeds, while 125900 ms and 126100 ms give 125 and 126 and the drag is
                // ignored.
                if (mAudioPlayer.getFfmpegPlayerTotalTime() / 1000 == mAudioPlayer.getMediaPlayerDuration() / 1000) {
                    mAudioWaveView.setPlayProgress(progress);
                    if (mAudioPlayer.getFfmpegPlayerTotalTime() != 0) {
                        mAudioPlayer.pause();
                        // Progress is a fraction of the duration, so 0.25 of 200000 ms seeks to
                        // 50000.
                        int seekTime = (int) (progress * mAudioPlayer.getDuration());
                        mAudioPlayer.seekTo(seekTime);
                    }
                }
            }

            @Override
            public void onRestart() {
                // Once the drag ends, playback resumes if it is not already running, then the
                // listener hears the event end.
                if (!mAudioPlayer.isPlayer()) {
                    mAudioPlayer.start();
                }

                if(onViewEventListener!=null){
                    onViewEventListener.onEventEnd();
                }
            }
        });
    }

    private void initAudioPlayerByUrl(String url) {
        mAudioPlayer.setPlayerProgressListener(this);
        mAudioPlayer.setCompletionListener(this);
        mAudioPlayer.setPlayerStateListener(this);

        mAudioPlayer.setUrl(url);

        mAudioPlayer.setData(url, AudioManager.STREAM_MUSIC);
    }

    public AudioWaveView getmAudioWaveView() {
        return mAudioWaveView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void finishOpeningSoundFile() {
        //此处无需加载声音或其他，只是为了显示波纹
        mAudioWaveView.setVisibility(VISIBLE);
        mAudioWaveView.setSoundFile(mSoundFile);
    }

    //传入音频文件路径
    public void setDataSource(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl))
            return;
        audioPath = audioUrl;

        //先初始化及绑定监听
        mPlayerManager = MpListUtils.getInstance();
        mAudioPlayer = mPlayerManager.getMediaPlayerUtils();
        // A new token makes any parse still running for an earlier path drop its result.
        mIsLoading = new AtomicBoolean();

        mAudioPlayer.setPlayerProgressListener(this);
        mAudioPlayer.setCompletionListener(AudioPlayerView.this);
        mAudioPlayer.setPlayerStateListener(AudioPlayerView.this);
        mIsLoadOver = false;

        // Any current playback is halted and the waveform cleared before the new file is loaded.
        mAudioPlayer.stop();
        mAudioWaveView.reset();
        mTvCurrentTime.setText("0:00");
        loadSoundFile(audioUrl);
    }

    public void setOnViewEventListener(OnViewEventListener onViewEventListener) {
        this.onViewEventListener = onViewEventListener;
    }


    /**
     * @param audioUrl 音频url
     * @param waveList 音波列表
     */
    public void setDataSource(String audioUrl, List<Integer> waveList){
        // Both the URL and a non-empty wave list are required; otherwise the view keeps its
        // previous state.
        if ((TextUtils.isEmpty(audioUrl))||(ListUtils.isEmpty(waveList)))
            return;
        mIsLoadOver = false;
        audioPath = audioUrl;
        mPlayerManager = MpListUtils.getInstance();
        mAudioPlayer = mPlayerManager.getMediaPlayerUtils();
        mIsLoading = new AtomicBoolean();

        mAudioPlayer.setPlayerProgressListener(this);
        mAudioPlayer.setCompletionListener(AudioPlayerView.this);
        mAudioPlayer.setPlayerStateListener(AudioPlayerView.this);
        mAudioWaveView.setVisibility(VISIBLE);

        mAudioPlayer.stop();
        mAudioWaveView.reset();
        mTvCurrentTime.setText("0:00");

        mAudioPlayer.setUrl(audioUrl);
        mAudioPlayer.setData(audioUrl, AudioManager.STREAM_MUSIC);
        // The waveform is drawn from the given points instead of parsing the file. mIsLoadOver
        // stays false until the player reports onPrepared.
        mAudioWaveView.setPointList(waveList);
    }

    /**
     * 准备数据
     *
     * @param path 文件路径
     */
    private void loadSoundFile(String path) {
        // Returns early when the current token is already marked loading; setDataSource always
        // supplies a new, unset token.
        if (mIsLoading.get()) {
            Log.d(TAG, "Loading sound file...");
            return;
        }
        // The token is captured so the worker and main-thread steps can check it against
        // mIsLoading after the slow parse.
        final AtomicBoolean loading = mIsLoading;
        Flowable.just("")
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object value) throws Exception {

                        // Runs on a pool thread; parsing and handing the path to the player happen
                        // off the main thread.
                        loading.set(true);
                        Log.d(TAG, "Parse sound file...");
                        SoundFile soundFile = SoundFile.create(path, null);
                        // If setDataSource ran again during parsing, mIsLoading is now another
                        // object, and this result is discarded without touching the player.
                        if (loading != mIsLoading) {
                            return value;
                        }
                        mSoundFile = soundFile;
                        mAudioPlayer.setUrl(path);
                        mAudioPlayer.setData(path, AudioManager.STREAM_MUSIC);
                        mIsLoadOver = true;

                        return value;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Back on the main thread, the waveform is shown only if no newer load has
                        // started meanwhile.
                        loading.set(false);
                        if (loading == mIsLoading) {
                            finishOpeningSoundFile();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 播放状态监听
     * @param isPlay 是否播放中
     */
    @Override
    public void onMediaPlayerState(boolean isPlay) {
        // The selected state of the play icon mirrors whether audio is playing.
        mIvPlay.setSelected(isPlay);
    }

    @Override
    public void onPrepared() {
        mIsLoadOver = true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Marks playback as finished; the next play click sets this back to 0.
        mAudioWaveView.setPlayFinish(1);
        Log.i(TAG, "onCompletion-->"+mAudioWaveView.getPlayFinish());
    }

    @Override
    public void onDuration(int time) {
        // The reported duration is not shown here; the call only signals the draw callback, if one
        // is set.
        if(drawCallBack!=null){
            drawCallBack.finishOnDraw();
        }
    }

    public void setDurationTime(int duration){
        // Only this public setter fills the duration label; no player callback updates it.
        mTvDurationTime.setText(getFormatTime(duration));
    }


    /**
     * 当前播放的时间
     **/
    private String getFormatTime(int currentTimeMillis) {
        return TimeUtils.vidroPlareyDuration(currentTimeMillis);
    }

    @Override
    public void onProgress(int progress, MediaPlayer mediaPlayer) {
        //设置进度
        float progressf = (float) progress / mAudioPlayer.getFfmpegPlayerTotalTime();
        mAudioWaveView.setPlayProgress(progressf);
        if (onViewEventListener != null) {
            onViewEventListener.onProgresssChange(progressf);
        }

        //进度到达1或超过0.99时重置样式
        if (progressf == 1.0f || progressf > 0.99) {
            mAudioWaveView.reset();
            mTvCurrentTime.setText("0:00");
        } else {
            // Elapsed time in seconds is passed on; for example, 120000 * 0.25 / 1000 gives 30.
            mTvCurrentTime.setText(getFormatTime((int) (mAudioPlayer.getFfmpegPlayerTotalTime() * progressf / 1000f)));
        }
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    public void setProgress(float progress) {
        mAudioWaveView.setPlayProgress(progress);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is null until a setDataSource call succeeds.
        if (mAudioPlayer != null) {
            // Playback pauses when the view leaves the window, so audio does not keep playing from
            // an unseen view.
            mAudioPlayer.pause();
        }
    }

    /**
     * Callbacks for waveform drag start and end, plus each progress update as a fraction from 0 to
     * 1.
     */
    public interface OnViewEventListener {
        void onEventStart();
        void onProgresssChange(float progress);
        void onEventEnd();
    }

    /**
     * Notified from onDuration once the player reports a duration.
     */
    private DrawCallBack drawCallBack;
    public interface DrawCallBack{
        void finishOnDraw();
    }

    public void setDrawCallBack(DrawCallBack drawCallBack) {
        this.drawCallBack = drawCallBack;
    }
}
