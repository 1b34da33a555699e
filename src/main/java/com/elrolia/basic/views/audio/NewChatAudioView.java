/*
 * A chat voice-message player built on the JiaoZi JzvdStd video player. It keeps the video surface
 * and progress bar invisible and shows one of three states instead: a default play icon, a
 * rotating loading icon, or a looping voice animation. The player's changeUiTo* callbacks switch
 * these icons. They also write the play state into any attached TabShortHand or TabSmallOrange
 * record, and on completion they post an AudioPlayStatus event, release playback and give up audio
 * focus. Callers attach a record through setTabShortHand or setSmallOrange, then drive playback
 * with startPlayVoice, playVoice, pauseVoice and reSumeVoice.
 */
package com.elrolia.basic.views.audio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.elrolia.basic.R;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.TabSmallOrange;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.table.v1ShortHand.TabShortHand;
import com.elrolia.basic.utils.MediaDisPlaySizeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.audio.AudioFocusUtils;
import com.elrolia.basic.utils.audio.AudioManagerUtils;
import com.elrolia.basic.views.VoiceAnimView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class NewChatAudioView extends JzvdStd {
    private AudioStatusInterface audioStatusInterface;
    private VoiceAnimView voiceAnim;
    private ImageView ivDefaultPlay,ivLoading;
    /**
     * When false, onClick ignores taps on the thumb and start views, so the host can take over tap
     * handling; it starts out true.
     */
    private boolean isButtonClick=true;
    /**
     * tag is only added to log tags so that several instances can be told apart in the log;
     * playType is only stored and returned by setCurrentPlayStatus and getCurrentPlayStatus.
     */
    private int tag=0, lastPlayPosition, playType;
    /**
     * Records whose play-status fields are written on each UI state change; either may be null,
     * and then it is skipped.
     */
    private TabShortHand tabShortHand;
    private TabSmallOrange tabSmallOrange;
    /**
     * Picks which TabSmallOrange field is written: translatePlayStatus when true, playStatus
     * otherwise.
     */
    private boolean isTranslate;//是否是转译的音频
    private String localUrl;
    /**
     * Kept in fields so that the next start or a reset can cancel the running infinite loop before
     * another one begins.
     */
    private ObjectAnimator loadingAnimator, voiceAnimator;

    public interface AudioStatusInterface {
        void audioCompleteStatus();

        void audioNorMalStatus();
    }

    public NewChatAudioView(Context context) {
        super(context);
    }

    public NewChatAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioViewStatusListener(AudioStatusInterface audioStatusInterface) {
        this.audioStatusInterface = audioStatusInterface;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        ivDefaultPlay = findViewById(R.id.iv_default_play);
        ivLoading = findViewById(R.id.iv_loading);
        voiceAnim = findViewById(R.id.voice_anim);
        // Tapping the animation stops every player through the static releaseAllVideos and puts
        // the icons back to idle.
        voiceAnim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseAllVideos();
                resetVoiceStatus();
            }
        });
        // Alpha 0 hides the video surface and progress bar while they stay in the layout, so the
        // view looks like an audio bubble.
        bottomProgressBar.setAlpha(0);
        textureViewContainer.setAlpha(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_chat_voice_audio;
    }

    @Override
    public void onClick(View v) {
        // Thumb taps toggle the controls only while playing or paused; fullscreen taps are
        // consumed with no action; start taps reach the player only while isButtonClick is true.
        if (v.getId() == cn.jzvd.R.id.thumb && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            if (isButtonClick) {
                onClickUiToggle();
            }
        } else if (v.getId() == R.id.start) {
            if (isButtonClick) {
                super.onClick(v);
            }
        } else if (v.getId() == R.id.fullscreen) {

        } else {
            super.onClick(v);
        }
    }

    @Override
    public void changeUiToNormal() {
        // In the status fields 0 means idle; this and the error and completion paths reset them to
        // 0.
        super.changeUiToNormal();
        hiddentOtherLayout();
        startButton.setImageResource(R.drawable.icon_chat_voice_anim_normal);
        if (tabShortHand != null) {
            tabShortHand.playStatus = 0;
            Log.e("mp3" + tag, "changeUiToNormal");
        }
        if (tabSmallOrange != null) {
            if (isTranslate) {
                tabSmallOrange.translatePlayStatus = 0;
            } else {
                tabSmallOrange.playStatus = 0;
            }
            Log.e("mp3" + tag, "changeUiToNormal");
        }
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        hiddentOtherLayout();
        Log.e("mp3" + tag, "changeUiToPreparing");
        // Preparing already shows the voice animation, not the loading spinner, which only
        // startBufferVoice shows.
        startVoiceAnim();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        thumbImageView.setVisibility(VISIBLE);
        hiddentOtherLayout();
        Log.e("mp3" + tag, "changeUiToPlayingShow");
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        thumbImageView.setVisibility(VISIBLE);
        hiddentOtherLayout();
        startVoiceAnim();
        if (tabShortHand != null) {
            // The player's own CURRENT_STATE_PLAYING constant is stored, so status readers compare
            // against Jzvd state values.
            tabShortHand.playStatus = CURRENT_STATE_PLAYING;
            Log.e("mp3" + tag, "changeUiToPlayingClear" + tabShortHand.playStatus);
        }
        if (tabSmallOrange != null) {
            if (isTranslate) {
                tabSmallOrange.translatePlayStatus = CURRENT_STATE_PLAYING;
                Log.e("mp3" + tag, "changeUiToPlayingClear" + tabSmallOrange.translatePlayStatus);
            } else {
                tabSmallOrange.playStatus = CURRENT_STATE_PLAYING;
                Log.e("mp3" + tag, "changeUiToPlayingClear" + tabSmallOrange.playStatus);
            }
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        thumbImageView.setVisibility(VISIBLE);
        hiddentOtherLayout();
        // Pausing stops the voice animation by putting the default play icon back.
        resetVoiceStatus();
        Log.e("mp3" + tag, "changeUiToPauseShow");
        if (tabShortHand != null) {
            tabShortHand.playStatus = CURRENT_STATE_PAUSE;
        }
        if (tabSmallOrange != null) {
            if (isTranslate) {
                tabSmallOrange.translatePlayStatus = CURRENT_STATE_PAUSE;
            } else {
                tabSmallOrange.playStatus = CURRENT_STATE_PAUSE;
            }
        }
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        thumbImageView.setVisibility(VISIBLE);
        hiddentOtherLayout();
        if (tabShortHand != null) {
            Log.e("mp3" + tag, "changeUiToPauseClear" + tabShortHand.clientUuid);
        } else {
            Log.e("mp3" + tag, "changeUiToPauseClear");
        }
    }

    @Override
    public void changeUiToComplete() {
        // Statuses are set to 0 and the event is posted before releasing, so listeners see the
        // item as idle by the time playback is torn down.
        super.changeUiToComplete();
        hiddentOtherLayout();
        if (tabShortHand != null) {
            Log.e("mp3" + tag, "changeUiToComplete" + tabShortHand.clientUuid);
            tabShortHand.playStatus = 0;
            // Listeners can match the finished item by clientUuid and refresh its row.
            EventBus.getDefault().post(new RxEvent.AudioPlayStatus(tabShortHand.clientUuid, 0));
        }
        if (tabSmallOrange != null) {
            Log.e("mp3", "changeUiToComplete_mc" + tabSmallOrange.clientUuid);
            if (isTranslate) {
                tabSmallOrange.translatePlayStatus = 0;
            } else {
                tabSmallOrange.playStatus = 0;
            }
            EventBus.getDefault().post(new RxEvent.AudioPlayStatus(tabSmallOrange.clientUuid, 0));
        }
        // Completion releases all players and then abandons the transient audio focus requested on
        // start.
        resleaseAllAudio();
        AudioFocusUtils.abandonAudioFocus(Utils.getContext(), null);
    }

    /**
     * Any exception from releaseAllVideos is swallowed, so changeUiToComplete still goes on to
     * abandon audio focus.
     */
    public void resleaseAllAudio() {
        try {
            releaseAllVideos();
        } catch (Exception e) {

        }
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        hiddentOtherLayout();
        // On error the icons go back to idle and the status is cleared, so the item can be started
        // again.
        resetVoiceStatus();
        Log.e("mp3" + tag, "changeUiToError");
        if (tabShortHand != null) {
            tabShortHand.playStatus = 0;
        }
        if (tabSmallOrange != null) {
            if (isTranslate) {
                tabSmallOrange.translatePlayStatus = 0;
            } else {
                tabSmallOrange.playStatus = 0;
            }
        }

    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        Log.e("mp3" + tag, "onProgress" + progress);
    }


    /**
     * Called after each super UI change, because JzvdStd's own handlers may show its bars, replay
     * text, retry layout or loading bar again.
     */
    private void hiddentOtherLayout() {
        bottomContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        tinyBackImageView.setVisibility(GONE);
        topContainer.setVisibility(GONE);
        loadingProgressBar.setVisibility(GONE);
        replayTextView.setVisibility(GONE);
        mRetryLayout.setVisibility(GONE);
    }


    /**
     * 开始加载语音动画
     */
    public void startBufferVoice() {
        // Shows only the loading icon and cancels both animators before starting a new one, so
        // only one loop runs at a time.
        ivDefaultPlay.setVisibility(View.GONE);
        ivLoading.setVisibility(View.VISIBLE);
        ivLoading.setImageResource(R.drawable.icon_voice_downing);
        voiceAnim.setVisibility(View.GONE);
        voiceAnim.clearAnimation();
        startButton.setVisibility(View.GONE);
        if (voiceAnimator != null) {
            voiceAnimator.cancel();
        }
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f);
        animator.setInterpolator(new LinearInterpolator());//不停顿
        animator.setDuration(1000);
        // A repeat count of -1 is ValueAnimator.INFINITE, and repeat mode 1 is RESTART: the icon
        // spins 0 to 360 degrees every 1000 ms with no end.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.start();
        loadingAnimator = animator;
        if (tabShortHand != null) {
            // Only TabShortHand gets the loading status 1; a TabSmallOrange record is not changed
            // here.
            tabShortHand.playStatus = 1;
        }
    }


    /**
     * 开始播放语音动画
     */
    public void startVoiceAnim() {
        ivDefaultPlay.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
        ivLoading.clearAnimation();
        voiceAnim.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        if (voiceAnimator != null) {
            voiceAnimator.cancel();
        }
        // Animates imageLevel from 1 to 3 every 600 ms, restarting each cycle, so the drawable
        // steps through its level frames.
        ObjectAnimator animator = ObjectAnimator.ofInt(voiceAnim, "imageLevel", 1, 3);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(1);
        animator.setDuration(600);
        animator.start();
        voiceAnimator = animator;
    }


    /**
     * Back to idle: the default icon is shown, both loops are cancelled, and the loading,
     * animation and start views are hidden.
     */
    public void resetVoiceStatus() {
        ivDefaultPlay.setVisibility(View.VISIBLE);
        ivDefaultPlay.setImageResource(R.drawable.icon_chat_voice_anim_normal);
        ivLoading.clearAnimation();
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        ivLoading.setVisibility(View.GONE);
        voiceAnim.clearAnimation();
        if (voiceAnimator != null) {
            voiceAnimator.cancel();
        }
        voiceAnim.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
    }

    public void startPlayVoice() {
        // A muted stream only shows a toast; playback still goes ahead.
        if (AudioManagerUtils.getStreamVolume(getContext()) == 0) {

            ToastUtils.showShort("请调大音量后播放");

        }
        // Acts like a toggle driven by currentState: normal starts, playing pauses, paused
        // resumes, auto-complete restarts. Any other state, such as preparing or error, does
        // nothing.
        if (!jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
            if (currentState == CURRENT_STATE_NORMAL) {
                // A URL counts as local if its text starts with "file" or "/". For example,
                // "/sdcard/a.mp3" plays straight away, while an http URL off Wi-Fi shows the Wi-Fi
                // dialog and returns, unless that dialog was already shown.
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
                        jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                // Transient focus is requested before startVideo and given up again in
                // changeUiToComplete.
                AudioFocusUtils.requestMusicAudioFocusTransient(Utils.getContext(), null);
                startVideo();
                onEvent(JZUserAction.ON_CLICK_START_ICON);
            } else if (currentState == CURRENT_STATE_PLAYING) {
                onEvent(JZUserAction.ON_CLICK_PAUSE);
                Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");
                JZMediaManager.pause();
                onStatePause();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                onEvent(JZUserAction.ON_CLICK_RESUME);
                JZMediaManager.start();
                onStatePlaying();
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
                startVideo();
            }
        } else {
            Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike startPlayVoice, this always takes the start path, whatever the current state is.
     */
    public void playVoice() {
        if (AudioManagerUtils.getStreamVolume(getContext()) == 0) {

            ToastUtils.showShort("请调大音量后播放");

        }
        if (!jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
                    jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                    !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
            AudioFocusUtils.requestMusicAudioFocusTransient(Utils.getContext(), null);
            startVideo();
            onEvent(JZUserAction.ON_CLICK_START_ICON);
        } else {
            Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only warns with a toast when there is no URL; it returns nothing and changes no state.
     */
    public void checkUrlIsNull() {
        if (!jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
        } else {
            Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pauses without checking currentState, so callers should call it only while playing.
     */
    public void pauseVoice() {
        if (!jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
            onEvent(JZUserAction.ON_CLICK_PAUSE);
            Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");
            JZMediaManager.pause();
            onStatePause();
        } else {
            Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resumes with no URL or state check; it is meant to follow pauseVoice.
     */
    public void reSumeVoice() {
        onEvent(JZUserAction.ON_CLICK_RESUME);
        JZMediaManager.start();
        onStatePlaying();

    }

    public ImageView getStartButtonView() {
        return startButton;
    }

    public ImageView getLoadingView() {
        return ivLoading;
    }

    public ImageView getDefaultView() {
        return ivDefaultPlay;
    }

    @Override
    public void release() {
        super.release();
        // Resets the icons after the player is released, so a recycled view starts out idle.
        resetVoiceStatus();
    }

    /**
     * 修改播放按钮大小
     */
    @Override
    public void changeStartButtonSize(int size) {
        super.changeStartButtonSize(size);
        // The size argument only reaches super; the start button is then always set to 18 by 18.
        MediaDisPlaySizeUtils.setLayoutSize(startButton, 18, 18);
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // Delivers the hide on the Android main thread through RxJava, whichever thread calls
        // this, and again clears the progress bar and video surface that super may have changed.
        Flowable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        bottomProgressBar.setVisibility(GONE);
                        textureViewContainer.setAlpha(0);
                    }
                });
    }


    public void setButtonClick(boolean buttonClick) {
        isButtonClick = buttonClick;
    }


    public void setCurrentPlayStatus(int playType) {
        this.playType = playType;
    }

    public int getCurrentPlayStatus() {
        return playType;
    }

    public void setTabShortHand(TabShortHand tabShortHand) {
        this.tabShortHand = tabShortHand;
    }

    public void setSmallOrange(TabSmallOrange orange, boolean isTranslate) {
        this.tabSmallOrange = orange;
        this.isTranslate = isTranslate;
    }

    /**
     * Turns all four icons 180 degrees or back to 0 together, so every state of the bubble faces
     * the same way.
     */
    public void isNeedRotation(boolean isRotation) {
        if (isRotation) {
            ivDefaultPlay.setRotation(180);
            ivLoading.setRotation(180);
            startButton.setRotation(180);
            voiceAnim.setRotation(180);
        } else {
            ivDefaultPlay.setRotation(0);
            ivLoading.setRotation(0);
            startButton.setRotation(0);
            voiceAnim.setRotation(0);
        }
    }


    /**
     * Returns the same start button as getStartButtonView.
     */
    public ImageView getAudioView() {
        return startButton;
    }

    public View getVoiceAnimView() {
        return voiceAnim;
    }

    /**
     * Returns the raw Jzvd currentState, unlike getCurrentPlayStatus, which returns the stored
     * playType.
     */
    public int getCurrentStatus() {
        return currentState;
    }
}
