/*
 * Shows a play button, a loading ring and a voice animation for one audio URL, and plays it
 * through a MediaPlayerUtils taken from the shared MpListUtils singleton, which keeps one player
 * per URL across views. setData, or setDataSource through a SoundFile parse on a pool thread,
 * registers the URL in that list. A tap goes through startPlayVoice, which fetches the player for
 * the URL, binds this view as its listener, sets its data and, 100 ms later, calls startPlay to
 * toggle playback. startPlay does nothing until mIsLoadOver is true, which onPrepared or a
 * finished sound-file load sets. The player's state callbacks then swap the play button and the
 * voice animation.
 */
package com.elrolia.basic.views.audio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrolia.basic.R;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.table.v1ShortHand.TabShortHand;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.audio.MediaPlayerUtils;
import com.elrolia.basic.utils.audio.MpListUtils;
import com.elrolia.basic.views.VoiceAnimView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class QuickMarkAudioView extends RelativeLayout
        implements MediaPlayerUtils.OnPlayerProgressListener, MediaPlayerUtils.OnCompletionListener,
        MediaPlayerUtils.OnPlayerStateListener, MediaPlayerUtils.OnBufferingListener,
        MediaPlayerUtils.OnErrorListener {

    private static final String TAG = "QuickMarkAudioView";

    /**
     * Set on the worker thread while a sound file is parsed and cleared on the main thread.
     * loadSoundFile returns early while it is true.
     */
    private AtomicBoolean mIsLoading;
    private SoundFile mSoundFile;
    private DrawCallBack drawCallBack;


    /**
     * 播放按钮
     */
    protected ImageView mIvPlay;
    protected ImageView mLoading;

    /**
     * 音频播放动画
     */
    private VoiceAnimView mVoiceAnim;
    /**
     * Kept so a new voice animation and onDetachedFromWindow can cancel the running one.
     */
    private ObjectAnimator mVoiceAnimator;

    /**
     * 音频对象
     */
    private MediaPlayerUtils mAudioPlayer;
    /**
     * Gate for startPlay. It becomes true in onPrepared or after loadSoundFile, and both
     * setDataSource overloads reset it to false.
     */
    private boolean mIsLoadOver;

    /**
     * 播放器列表管理类
     */
    private MpListUtils mPlayerManager;
    /**
     * URL last passed to setData. startPlayVoice looks up and plays this one.
     */
    private String audioUri;
    /**
     * When true, startPlay seeks the player to 0 before starting instead of resuming.
     */
    private boolean isClickPause = false;
    private boolean isBufferCompletion = false;

    private boolean isButtonClick = true;//播放按钮是否可以播放

    public interface DrawCallBack {
        void finishOnDraw();
    }

    public QuickMarkAudioView(Context context) {
        super(context);
        initView();
    }

    public QuickMarkAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflates quick_mark_audio_layout into this view itself, which is where the ids looked up
        // below come from.
        inflate(getContext(), R.layout.quick_mark_audio_layout, this);
        mIvPlay = (ImageView) findViewById(R.id.play);
        mLoading = (ImageView) findViewById(R.id.loading);
        mVoiceAnim = (VoiceAnimView) findViewById(R.id.voice_anim);
        mPlayerManager = MpListUtils.getInstance();
        mIsLoading = new AtomicBoolean();
        mIvPlay.setOnClickListener(playClick);
        mVoiceAnim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the button to the play icon and sets isClickPause before startPlay. A
                // playing player is then paused, and an idle one is restarted from position 0.
                mVoiceAnim.setVisibility(GONE);
                mVoiceAnim.clearAnimation();
                mIvPlay.setVisibility(VISIBLE);
                mIvPlay.setImageResource(R.drawable.btn_quick_mark_play);
                mIvPlay.setSelected(false);
                isClickPause = true;//点击停止后，下次从头播放
                startPlay();
            }
        });
    }

    OnClickListener playClickListener;

    /**
     * 点击开始播放
     */
    public void startPlayVoice() {
        mVoiceAnim.setVisibility(GONE);
        mVoiceAnim.clearAnimation();
        isClickPause = false;
        // audioUri must already be set through setData or setDataSource. The player is looked up
        // by that URL in the shared list.
        initAudioPlayerByUrl(audioUri);
        // startPlay runs 100 ms later. If mIsLoadOver is still false at that point, the tap has no
        // effect.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        }, 100);
    }

    OnClickListener playClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are dropped while setPlayButtonStatus(false) is in force.
            if (isButtonClick) {
                startPlayVoice();
            }
        }
    };

    //设置播放按钮是否可以播放
    public void setPlayButtonStatus(boolean buttonCilck) {
        isButtonClick = buttonCilck;
    }

    /**
     * 音频播放动画显示
     */
    public void startVoiceAnim() {
        mIvPlay.setVisibility(GONE);
        mVoiceAnim.setVisibility(VISIBLE);
        // Cancelling first keeps a single looping animator on the view. Its levels step from 1 to
        // 5 every 600 ms.
        if (mVoiceAnimator != null) {
            mVoiceAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(mVoiceAnim, "imageLevel", 1, 5);
        mVoiceAnimator = animator;
        animator.setRepeatCount(Animation.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(Animation.RESTART);
        animator.setDuration(600);
        animator.start();
    }



    /**
     * 缓冲加载动画显示
     */
    public void startBufferVoice() {
        mIvPlay.setVisibility(GONE);
        mLoading.setVisibility(VISIBLE);
        // One turn every 1000 ms, forever. clearBufferVoice hides the ring again.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLoading, "rotation", 0, 360);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setRepeatMode(Animation.RESTART);
        animator.start();
    }

    public void clearBufferVoice() {
        mLoading.clearAnimation();
        mLoading.setVisibility(INVISIBLE);
        mIvPlay.setVisibility(VISIBLE);

    }



    /**
     * 开始播放
     */
    public void startPlay() {
        // Pauses a playing player and starts any other, so the same tap toggles playback.
        if (!mIsLoadOver) {
            return;
        }
        if (mAudioPlayer.isPlayer()) {
            mAudioPlayer.pause();
        } else {
            startVoiceAnim();
            Log.e("AudioView", "AudioView=Url" + mAudioPlayer.getUrl());

            if (!isClickPause) {
                //未点击停止时继续播放
                mPlayerManager.start(mAudioPlayer);
            } else {
                //点击停止后从头开始播放
                mPlayerManager.seekTo(mAudioPlayer, 0);
                mPlayerManager.start(mAudioPlayer);
            }

        }
    }

    public void setData(String url) {
        Log.e(TAG + "===", "setData" + url);
        audioUri = url;
        // Adds a player only if no player in the shared list already has an equal URL. url must be
        // non-null, since equals is called on it. Example: with players for A and B in the list,
        // url B matches at index 1 and nothing is added, while url C adds a third player.
        if (mPlayerManager.allMediaPlayerList().size() > 0) {
            Log.e("start", "start");
            boolean isContains = false;
            for (int i = 0; i < mPlayerManager.allMediaPlayerList().size(); i++) {
                if (url.equals(mPlayerManager.allMediaPlayerList().get(i).getUrl())) {
                    Log.e("start", "isContainstrue" + i);
                    isContains = true;
                    break;
                } else {
                    Log.e("start", "isContainsfalse" + i);
                    isContains = false;
                }
            }
            if (!isContains) {
                addAudioPlayer(url);
            }
        } else {
            addAudioPlayer(url);
        }
    }

    private void addAudioPlayer(String url) {
        mPlayerManager.addMediaPlayerUtils(url);
        Log.e(TAG + "=add", "添加mAudioPlayer" + url);
        Log.e(TAG + "===", mPlayerManager.allMediaPlayerList().size() + "");
    }

    private void initAudioPlayerByUrl(String url) {
        Log.e("start", "initAudioPlayerByUrl");
        // The player for this URL comes from the shared list, so setData must have added it first.
        // This view is then attached as its progress, completion, buffering and state listener
        // before its data is set.
        mAudioPlayer = mPlayerManager.getMediaPlayerUtilsbyUrl(url);
        mAudioPlayer.setPlayerProgressListener(this);
        mAudioPlayer.setCompletionListener(this);
        mAudioPlayer.setBufferingListener(this);
        mAudioPlayer.setSeekCompleterAutoPlay(false);
        mAudioPlayer.setPlayerStateListener(this);
        mAudioPlayer.setUrl(url);
        mAudioPlayer.setData(url, 3);
    }

    @Override
    public void onMediaPlayerState(boolean playing) {
        Log.e("AudioView", "onMediaPlayerState" + playing);
        mIvPlay.clearAnimation();
        // Playing hides the play button and shows the animation, and stopping does the reverse.
        // Example: playing=true leaves the button GONE and selected and the animation VISIBLE.
        mIvPlay.setVisibility(playing ? GONE : VISIBLE);
        mIvPlay.setSelected(playing);
        mVoiceAnim.setVisibility(playing ? VISIBLE : GONE);
    }

    @Override
    public void onPrepared() {
        // Opens the gate that startPlay checks.
        mIsLoadOver = true;
        Log.d("AudioView", "onPrepared");
    }

    @Override
    public void onDuration(int duration) {
        Log.d("AudioView", "onDuration" + duration);
        // A reported duration is passed on as a signal to the optional DrawCallBack.
        if (drawCallBack != null) {
            drawCallBack.finishOnDraw();
        }

    }

    /**
     * 转换时间格式
     */
    private String getFormatTime(int currentDuration) {
        // Milliseconds are cut to whole seconds before formatting, so 65500 becomes 65.
        return TimeUtils.vidroPlareyDuration(currentDuration / 1000);
    }

    @Override
    public void onCompletion(MediaPlayer player) {

    }

    @Override
    public void onProgress(int position, MediaPlayer mediaPlayer) {
        int duration = mediaPlayer.getDuration();
        // Example: position 30000 of duration 120000 logs 25.
        Log.d("AudioView", "Audio play progress:" + (int) (position / (float) duration * 100));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pauses rather than releases, so the shared player keeps its position. The player
        // outlives the view, so this view's listeners come off it; the next tap binds them again.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
            mAudioPlayer.setPlayerProgressListener(null);
            mAudioPlayer.setCompletionListener(null);
            mAudioPlayer.setBufferingListener(null);
            mAudioPlayer.setPlayerStateListener(null);
        }
        // The voice animator loops forever, so it is stopped here as well.
        if (mVoiceAnimator != null) {
            mVoiceAnimator.cancel();
        }
    }


    public void setDrawCallBack(DrawCallBack drawCallBack) {
        this.drawCallBack = drawCallBack;
    }

    /**
     * Null restores the default playClick. Otherwise the button carries the TabShortHand under
     * id_obj and this view under id_view, so the outside listener can read both from the clicked
     * view's tags.
     */
    public void setPlayClickListener(TabShortHand tabShortHand, OnClickListener clickListener) {
        if (clickListener == null) {
            mIvPlay.setOnClickListener(playClick);
        } else {
            //绑定表对象
            mIvPlay.setTag(R.id.id_obj, tabShortHand);
            //绑定view
            mIvPlay.setTag(R.id.id_view,QuickMarkAudioView.this);
            mIvPlay.setOnClickListener(clickListener);
        }
    }


    /**
     * 调用setData(url,3)
     * 流开始缓冲数据
     */
    @Override
    public void onBufferStart(MediaPlayer mediaPlayer) {
        Log.e("AudioView", "onBufferStart");
    }


    /**
     * 调用setData(url,3)
     * 缓冲进度更新
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int position) {
        Log.e("AudioView", "onBufferingUpdate");
    }

    /**
     * 流停止缓冲数据
     */
    @Override
    public void onBufferCompletion(MediaPlayer mediaPlayer) {
        Log.e("AudioView", "onBufferCompletion");
    }


    @Override
    public void onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e("AudioView", "onError");
    }

    /**
     * Pauses every player in the shared list, not only this view's, and shows the play icon.
     */
    public void closeVoice() {
        mVoiceAnim.clearAnimation();
        mVoiceAnim.setVisibility(GONE);
        mIvPlay.setVisibility(VISIBLE);
        mIvPlay.setImageResource(R.drawable.btn_quick_mark_play);
        mPlayerManager.pauseAllMp();
    }

    private void finishOpeningSoundFile() {

    }

    public void setDataSource(String audoPath) {
        if (TextUtils.isEmpty(audoPath)) {
            return;
        }
        // Closes the startPlay gate until the background load in loadSoundFile finishes.
        mIsLoadOver = false;
        loadSoundFile(audoPath);
    }

    public void setDataSource(String audoPath, List<Integer> recodePoints) {
        if (TextUtils.isEmpty(audoPath) || ListUtils.isEmpty(recodePoints)) {
            return;
        }
        mIsLoadOver = false;
        // mAudioPlayer is assigned only in initAudioPlayerByUrl, so this overload needs an earlier
        // play tap. recodePoints is checked only for emptiness.
        mAudioPlayer.setData(audoPath, 3);
    }

    private void loadSoundFile(String audoPath) {
        if (mIsLoading.get()) {
            Log.d(TAG, "Loading sound file..." + audoPath);
            return;
        }

        // The parse runs on the ThreadPoolUtils executor, and only the clearing of mIsLoading
        // returns to the main thread. setData and mIsLoadOver are written from the worker thread.
        Flowable.just("")
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .map((value) -> {
                    mIsLoading.set(true);
                    Log.d(TAG, "Parse sound file...");
                    mSoundFile = SoundFile.create(audoPath, null);
                    setData(audoPath);
                    mIsLoadOver = true;
                    return value;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        mIsLoading.set(false);
                        finishOpeningSoundFile();
                    }
                });
    }


}
