/*
 * Plays one audio clip, identified by a url, through players held in the shared MpListUtils
 * instance, and switches between a play button, a spinning loading icon and an animated voice
 * indicator. setData registers a player for the url in the shared list. A click on the play button
 * fetches that player, makes this view its listener and loads the url, and 50 ms later startPlay
 * either pauses or starts it. Playback can only begin after the player reports onPrepared, which
 * sets mIsLoadOver. State callbacks from the player drive the icons: playing shows the voice
 * animation, and anything else restores the play button.
 */
package com.elrolia.basic.views.audio;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrolia.basic.R;
import com.elrolia.basic.table.v1ShortHand.TabShortHand;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.audio.MediaPlayerUtils;
import com.elrolia.basic.utils.audio.MpListUtils;
import com.elrolia.basic.views.VoiceAnimView;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShortHandsAudioView extends RelativeLayout implements MediaPlayerUtils.OnPlayerProgressListener, MediaPlayerUtils.OnCompletionListener, MediaPlayerUtils.OnPlayerStateListener, MediaPlayerUtils.OnBufferingListener, MediaPlayerUtils.OnErrorListener {
    protected ImageView mIvPlay;
    protected ImageView mLoading;
    private static final String TAG = ShortHandsAudioView.class.getSimpleName();
    private MpListUtils mPlayerManager;
    private MediaPlayerUtils mAudioPlayer;
    private VoiceAnimView mVoiceAnim;
    /**
     * Set by onPrepared and cleared by setData when the url changes; startPlay does nothing while
     * it is false.
     */
    private boolean mIsLoadOver;
    private AtomicBoolean mIsLoading;
    private DrawCallBack drawCallBack;
    /**
     * True when the last play came from tapping the voice indicator, which makes startPlay rewind
     * to 0 before starting; startPlayVoice sets it back to false.
     */
    private boolean isClickPause=false;
    private boolean isButtonClick=true;
    private SoundFile mSoundFile;
    private String audioUri;
    /**
     * Kept so that a new voice animation, resetVoiceStatus and closeVoice can cancel the one that
     * is running.
     */
    private ObjectAnimator mVoiceAnimator;


    public ShortHandsAudioView(Context context) {
        super(context);
        initView();
    }


    public ShortHandsAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.quick_mark_audio_layout, this);
        mIvPlay = (ImageView) findViewById(R.id.play);
        mLoading = (ImageView) findViewById(R.id.loading);
        mVoiceAnim = (VoiceAnimView) findViewById(R.id.voice_anim);
        mPlayerManager = MpListUtils.getInstance();
        mIsLoading = new AtomicBoolean();

        mIvPlay.setOnClickListener(playClick);

        // Tapping the running voice indicator brings back the play button and calls startPlay with
        // isClickPause set. If the prepared player is playing, this pauses it; otherwise it
        // restarts from position 0.
        mVoiceAnim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mVoiceAnim.setVisibility(GONE);
                mVoiceAnim.clearAnimation();
                mIvPlay.setVisibility(VISIBLE);
                mIvPlay.setImageResource(R.drawable.btn_quick_mark_play);
                mIvPlay.setSelected(false);
                isClickPause=true;
                startPlay();

            }
        });

    }

    OnClickListener playClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            startPlayVoice();
        }
    };

    public void startPlayVoice(){
        mVoiceAnim.setVisibility(GONE);
        mVoiceAnim.clearAnimation();
        isClickPause=false;
        // The player is bound and loaded first. startPlay runs 50 ms later and returns early
        // unless mIsLoadOver is already true.
        initAudioPlayerByUrl(audioUri);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        }, 50);
    }

    public void setPlayButtonStatus(boolean isButtonClick){
        this.isButtonClick=isButtonClick;
    }

    public void startVoiceAnim() {
        mIvPlay.setVisibility(GONE);
        mVoiceAnim.setVisibility(VISIBLE);
        if (mVoiceAnimator != null) {
            mVoiceAnimator.cancel();
        }
        // Steps the image level of the voice view from 1 to 5 every 600 ms, looping until the
        // animator is cancelled.
        ObjectAnimator anim = ObjectAnimator.ofInt(mVoiceAnim, "imageLevel", 1, 5);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setDuration(600);
        mVoiceAnimator = anim;
        anim.start();
    }

    public void resetVoiceStatus() {
        mIvPlay.setVisibility(VISIBLE);
        mIvPlay.setImageResource(R.drawable.btn_quick_mark_play);
        mIvPlay.setSelected(false);
        mVoiceAnim.clearAnimation();
        if (mVoiceAnimator != null) {
            mVoiceAnimator.cancel();
        }
        mVoiceAnim.setVisibility(GONE);
    }

    public void startBufferVoice() {
        mIvPlay.setVisibility(GONE);
        mLoading.setVisibility(VISIBLE);
        // Spins the loading icon through 360 degrees each second and repeats with no end.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mLoading, "rotation", 0, 360);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(1000);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.start();
    }

    /**
     * Pauses if the player is playing; otherwise it shows the voice animation and starts playback
     * through the shared manager. The mIsLoadOver check runs before mAudioPlayer is used, so
     * nothing happens until onPrepared.
     */
    public void startPlay() {
        if (!mIsLoadOver)
            return;
        if (mAudioPlayer.isPlayer()) {
            mAudioPlayer.pause();
        } else {
            startVoiceAnim();
            Log.e("AudioView","AudioView=Url" + mAudioPlayer.getUrl());
            if(!isClickPause){
                mPlayerManager.start(mAudioPlayer);
            }else {
                // A restart from the voice indicator rewinds to 0, so the clip plays from the
                // beginning instead of resuming.
                mPlayerManager.seekTo(mAudioPlayer,0);
                mPlayerManager.start(mAudioPlayer);
            }


        }
    }



    // Registers a player for this url unless one already exists
    public void setData(String url) {
        // A new url clears mIsLoadOver so that startPlay waits for the new player to prepare;
        // binding the same url again keeps the prepared state.
        if (!url.equals(audioUri)) {
            mIsLoadOver = false;
        }
        audioUri=url;
        if (mPlayerManager.allMediaPlayerList().size() > 0) {
            Log.e("start","start");
            boolean isContains = false;
            // Searches the shared list for a player with this url and returns at the first match,
            // so a url is added only when no player has it. An empty list takes the else branch
            // and adds the url directly.
            for (int i=0;i<mPlayerManager.allMediaPlayerList().size();i++) {
                if (!url.equals(mPlayerManager.allMediaPlayerList().get(i).getUrl())) {
                    Log.e("start","isContainsfalse"+i);
                    isContains=false;
                }else {
                    Log.e("start","isContainstrue"+i);
                    isContains=true;
                    return;
                }
            }
            if(!isContains){
                addAudioPlayer(url);
            }
        } else {
            addAudioPlayer(url);
        }
    }

    private void addAudioPlayer(String url) {
        mPlayerManager.addMediaPlayerUtils(url);
        Log.e(TAG + "=add", "添加mAudioPlayer" +url);
        Log.e(TAG + "===", "" + mPlayerManager.allMediaPlayerList().size());
    }

    private void initAudioPlayerByUrl(String url) {
        Log.e("start","initAudioPlayerByUrl");
        // Fetches the player that setData registered for this url. All listeners are attached
        // before setData(url, 3) loads it, so callbacks such as onPrepared reach this view.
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
    public void onProgress(int what, MediaPlayer mediaPlayer) {

    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onMediaPlayerState(boolean isPlay) {
        Log.e("AudioView", "onMediaPlayerState" + isPlay);
        // Maps the player state to the icons: true shows the looping voice indicator, and false
        // brings back the idle play button.
        if (isPlay)
            startVoiceAnim();
        else
            resetVoiceStatus();
    }

    @Override
    public void onPrepared() {
        // Stays true until setData binds another url.
        mIsLoadOver = true;
        Log.d("AudioView", "onPrepared");
    }

    @Override
    public void onDuration(int duration) {
        // Tells the optional DrawCallBack once the player reports a duration; if none was set,
        // nothing happens.
        Log.d("AudioView", "onDuration" + duration);
        if (drawCallBack!=null){
            drawCallBack.finishOnDraw();
        }
    }

    private String getFormatTime(int msc) {
        // Integer division drops the milliseconds, e.g. 61500 becomes 61 seconds before
        // formatting.
        int sec = msc / 1000;
        return TimeUtils.vidroPlareyDuration(sec);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pauses this view's player when the view leaves the window; mAudioPlayer stays null until
        // the first play request.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    public void setDrawCallBack(DrawCallBack drawCallBack){
        this.drawCallBack=drawCallBack;
    }

    public void setPlayClickListener(final TabShortHand mQuickMark, OnClickListener playClickListener) {
        // A null listener restores the default playClick. Otherwise the outer listener can read
        // the TabShortHand and this view back from the tags on the clicked play button.
        if (playClickListener == null) {
            mIvPlay.setOnClickListener(playClick);
        } else {
            mIvPlay.setTag(R.id.id_obj, mQuickMark);
            mIvPlay.setTag(R.id.id_view, this);
            mIvPlay.setOnClickListener(playClickListener);
        }
    }

    OnClickListener playClickListener;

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

    @Override
    public void onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e("AudioView", "onError");
    }

    public void clearBufferVoice() {
        // Hides the loading icon and shows the play button again, undoing what startBufferVoice
        // displayed.
        mLoading.clearAnimation();
        mLoading.setVisibility(INVISIBLE);
        mIvPlay.setVisibility(VISIBLE);
        mIvPlay.setImageResource(R.drawable.btn_quick_mark_play);
    }

    public void closeVoice() {
        // Resets this view to the play button and pauses every player in the shared list, not only
        // this view's player.
        mVoiceAnim.clearAnimation();
        if (mVoiceAnimator != null) {
            mVoiceAnimator.cancel();
        }
        mVoiceAnim.setVisibility(GONE);
        mIvPlay.setVisibility(VISIBLE);
        mIvPlay.setImageResource(R.drawable.btn_quick_mark_play);
        mPlayerManager.pauseAllMp();

    }

    /**
     * Receives finishOnDraw when the player reports its duration through onDuration.
     */
    public interface DrawCallBack {
        void finishOnDraw();

    }
}
