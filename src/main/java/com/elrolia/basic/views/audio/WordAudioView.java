/*
 * Shows a play icon and a voice animation that play one audio URL, with a player fetched from the
 * shared MpListUtils manager by URL. The audio streams through one static HttpProxyCacheServer.
 * setData records the URL and, if no player holds it yet, creates and configures one. Tapping the
 * icon configures the player again and toggles play or pause 200 ms later. Playback stays blocked
 * until onPrepared sets mIsLoadOver. Player callbacks swap the icon and the animation, and attach
 * and detach add or remove this view's listeners.
 */
package com.elrolia.basic.views.audio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.JzvdStd;

import com.danikula.videocache.HttpProxyCacheServer;
import com.elrolia.basic.R;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.audio.MediaPlayerUtils;
import com.elrolia.basic.utils.audio.MpListUtils;
import com.elrolia.basic.views.VoiceAnimView;

/**
 * <p>功能描述</p>
 * 对播放组件进行了组装封装的公用音频控件
 * <p>使用方法</p>
 * 将setData(url)与需要播放的url绑定，点击本控件中对应的UI即可播放指定音频，
 * 使用：若想要播放url中的音频则执行startPlay()即可
 */

public class WordAudioView extends RelativeLayout implements MediaPlayerUtils.OnPlayerProgressListener, MediaPlayerUtils.OnCompletionListener,
        MediaPlayerUtils.OnPlayerStateListener, MediaPlayerUtils.OnBufferingListener, MediaPlayerUtils.OnErrorListener {

    private static final String TAG = WordAudioView.class.getSimpleName();
    private VoiceAnimView mVoiceAnim;//动画
    private ObjectAnimator mVoiceAnimator;//播放动画
    private ImageView mIvPlay;//播放按钮
    private MediaPlayerUtils mAudioPlayer;//音频播放工具类
    private MpListUtils mPlayerManager;//播放管理类
    /**
     * Set to true only in onPrepared; until then startPlay returns at once.
     */
    private boolean mIsLoadOver;//是否已经加载完成
    /**
     * Static, so every instance shares it; getProxy creates it on first use.
     */
    private static HttpProxyCacheServer proxy;//缓存实例，所有控件共用一个
    private Context context;//上下文
    private String audioUri;//音频地址

    public WordAudioView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public WordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    /**
     * view初始化
     */
    private void initView() {
        inflate(getContext(), R.layout.word_audio_layout, this);
        mVoiceAnim = (VoiceAnimView) findViewById(R.id.voice_anim);
        mIvPlay = (ImageView) findViewById(R.id.play);
        // The manager holds one player per URL, so views bound to the same URL get the same
        // player.
        mPlayerManager = MpListUtils.getInstance();

        mIvPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception thrown while stopping videos is ignored so that the audio
                    // still starts.
                    JzvdStd.releaseAllVideos();
                } catch (Exception e) {

                }

                // Makes this view the listener of the player for audioUri again, since another
                // view with the same URL may have taken the listeners over.
                initAudioPlayerByUrl(audioUri);
                //延时播放
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If onPrepared has not fired within the 200 ms, startPlay returns and
                        // this tap plays nothing.
                        startPlay();
                    }
                }, 200);
            }
        });
        // The animation shows only during playback, and this path skips initialisation, so a tap
        // here normally pauses the current player.
        mVoiceAnim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //延时播放
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlay();
                    }
                }, 200);
            }
        });
    }

    /**
     * 开始语音动画
     */
    public void startVoiceAnim() {
        mIvPlay.setVisibility(GONE);
        mVoiceAnim.setVisibility(VISIBLE);
        // Cancels the previous animator so two animators do not drive the same view.
        if (mVoiceAnimator != null) {
            mVoiceAnimator.cancel();
        }
        // Calls the view's setImageLevel with levels 1 to 6 over each 2000 ms and restarts until
        // cancelled.
        ObjectAnimator animator = ObjectAnimator.ofInt(mVoiceAnim, "imageLevel", 1, 6);
        mVoiceAnimator = animator;
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setDuration(2000);
        animator.start();
    }

    /**
     * 开始播放音频
     */
    public void startPlay() {
        if (!mIsLoadOver) {
            return;
        }
        // Toggles playback: a playing player is paused and its animation stopped, otherwise the
        // animation starts and the manager starts the player.
        if (mAudioPlayer.isPlayer()) {
            mVoiceAnim.setVisibility(GONE);
            mVoiceAnim.clearAnimation();
            if (mVoiceAnimator != null) {
                mVoiceAnimator.cancel();
            }
            mAudioPlayer.pause();
        } else {
            startVoiceAnim();
            Log.e("AudioView", "AudioView=Url"+mAudioPlayer.getUrl());
                mPlayerManager.start(mAudioPlayer);
        }
    }


    /**
     * 设置音频URL
     *
     * @param audioUri 音频网络地址
     */
    public void setData(String audioUri) {
        //播放器管理工具类
        Log.e(TAG+"===", "setData" + audioUri);
        this.audioUri=audioUri;
        if (mPlayerManager.allMediaPlayerList().size() > 0) {
            Log.e("start", "start");
            boolean isContains = false;
            //循环判断是否存在已添加的集合中
            for (int i = 0; i < mPlayerManager.allMediaPlayerList().size(); i++) {

                // A null audioUri throws here whenever the list is not empty; when the list is
                // empty it reaches initAudioPlayerByUrl, which ignores it.
                if (audioUri.equals(mPlayerManager.allMediaPlayerList().get(i).getUrl())) {
                    Log.e("start", "isContainstrue" + i);
                    isContains = true;
                    // Returns on the first match, so this view has no player configured until the
                    // play icon is tapped, and mAudioPlayer may stay null.
                    return;
                } else {
                    Log.e("start", "isContainsfalse" + i);
                }
            }
            if (!isContains) {
                addAudioPlayer(audioUri);
            }
        } else {
            addAudioPlayer(audioUri);
        }
    }

    /**
     * 添加audio到顺序集合
     *
     * @param audioUri 音频地址
     */
    private void addAudioPlayer(String audioUri) {
        // Registers a new player for the URL; initAudioPlayerByUrl then fetches it back from the
        // manager by the same URL.
        mPlayerManager.addMediaPlayerUtils(audioUri);
        Log.e(TAG+"===", "添加mAudioPlayer");
        Log.e(TAG+"===", mPlayerManager.allMediaPlayerList().size() + "");
        //初始化audio
        initAudioPlayerByUrl(audioUri);
    }

    /**
     * 初始化音频并且设置音频监听
     *
     * @param url 音频地址
     */
    private void initAudioPlayerByUrl(String url) {
        Log.e("start", "initAudioPlayerByUrl");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // While offline, the player is set up only if the proxy maps the URL to a local file,
        // meaning the audio is already fully cached.
        if (!NetworkUtils.isConnected() && !getProxy().getProxyUrl(url).startsWith("file")) {
            ToastUtils.showShort(getResources().getString(R.string.toast_no_net));
            return;
        }
        // Each set call replaces the player's previous listener with this view.
        mAudioPlayer = mPlayerManager.getMediaPlayerUtilsbyUrl(url);
        mAudioPlayer.setPlayerProgressListener(this);
        mAudioPlayer.setCompletionListener(this);
        mAudioPlayer.setBufferingListener(this);
        mAudioPlayer.setSeekCompleterAutoPlay(false);
        mAudioPlayer.setPlayerStateListener(this);
        //使用代理缓存网络音频
        String mProxyUrl = getProxy().getProxyUrl(url);
        // Stores the original URL, which setData matches against, while the data source below is
        // the proxy URL.
        mAudioPlayer.setUrl(url);
        mAudioPlayer.setData(mProxyUrl, 3);
    }

    //获取缓存实例
    public HttpProxyCacheServer getProxy() {
        // Uses the application context so the static instance keeps no reference to this view's
        // context.
        return proxy == null ? (proxy = newProxy()) : proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(context.getApplicationContext());
    }


    @Override
    public void onMediaPlayerState(boolean isPlay) {
        Log.e("AudioView", "onMediaPlayerState" + isPlay);
        // While playing, the animation is shown and the play icon hidden; when not playing, the
        // reverse.
        mIvPlay.setVisibility(isPlay ? GONE : VISIBLE);
        mVoiceAnim.setVisibility(isPlay ? VISIBLE : GONE);
    }

    @Override
    public void onPrepared() {
        mIsLoadOver = true;
        Log.d("AudioView", "onPrepared");
    }

    @Override
    public void onDuration(int duration) {
        Log.d("AudioView", "onDuration" + duration);
    }

    @Override
    public void onProgress(int progress, MediaPlayer mp) {
        int duration = mp.getDuration();
        // Gives a percentage, e.g. progress 1500 of a 6000 ms duration gives 0.25 and pos 25.
        float mProgress = (float) progress / (float) mp.getDuration();
        int pos = (int) (mProgress * 100);
        Log.d("AudioView", "Audio play progress:" + pos);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds again the listeners that onDetachedFromWindow took off the shared player.
        if (mAudioPlayer != null) {
            mAudioPlayer.setPlayerProgressListener(this);
            mAudioPlayer.setCompletionListener(this);
            mAudioPlayer.setBufferingListener(this);
            mAudioPlayer.setPlayerStateListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The shared player outlives the view, so this view's listeners come off it until it is
        // attached again.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
            mAudioPlayer.setPlayerProgressListener(null);
            mAudioPlayer.setCompletionListener(null);
            mAudioPlayer.setBufferingListener(null);
            mAudioPlayer.setPlayerStateListener(null);
        }
        // Stops the infinitely repeating animator once the view leaves the window.
        if (mVoiceAnimator != null) {
            mVoiceAnimator.cancel();
        }
    }

    @Override
    public void onBufferStart(MediaPlayer mp) {
        Log.e("AudioView", "onBufferStart");
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Log.e("AudioView", "onBufferingUpdate");
    }

    @Override
    public void onBufferCompletion(MediaPlayer mp) {
        Log.e("AudioView", "onBufferCompletion");
    }

    /**
     * Errors are only logged; the icon and the animation are not reset here.
     */
    @Override
    public void onError(MediaPlayer mp, int what, int extra) {
        Log.e("AudioView", "onError");
    }
}
