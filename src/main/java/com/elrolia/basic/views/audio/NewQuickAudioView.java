/*
 * Wraps the JzvdStd player as a compact audio button that swaps between three icons: a default
 * play icon, a spinning loading ring and a level-stepping voice animation. The player's
 * changeUiTo* callbacks drive the swap, while hiddentOtherLayout hides the standard video controls
 * in each of them and init makes the video surface and bottom bar transparent. The callbacks also
 * copy playback state into whichever TabShortHand and TabSmallOrange records are bound: playStatus
 * 0 on reset, error, completion or zero progress, 3 while progress is above zero, and 1 for
 * TabShortHand when startBufferVoice runs. Error, completion and zero progress are also reported
 * to an optional AudioStatusInterface. startPlayVoice lets outside code start, pause or resume
 * without passing through the start button's isButtonClick gate.
 */
package com.elrolia.basic.views.audio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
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
import com.elrolia.basic.table.v1ShortHand.TabShortHand;
import com.elrolia.basic.utils.MediaDisPlaySizeUtils;
import com.elrolia.basic.views.VoiceAnimView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 音频播放控件：默认图标、加载中图标、播放动画之间切换
 */

public class NewQuickAudioView extends JzvdStd {
    private ImageView ivDefaultPlay;//默认播放图标
    private VoiceAnimView voiceAnim;//正在播放动画图标
    private ImageView ivLoading;//加载中环形图标
    private ObjectAnimator loadingAnimator;//加载中旋转动画
    private ObjectAnimator voiceAnimator;//播放动画
    /**
     * Gates the start button in onClick: while false, taps on it are swallowed. startPlayVoice
     * does not check this flag.
     */
    private boolean isButtonClick = true;//当前按钮状态

    /**
     * Stored by setCurrentPlayStatus and returned by getCurrentPlayStatus. Nothing else in this
     * class reads it.
     */
    private int playType;//播放类型


    /**
     * These bound records may stay null. Every write to their playStatus checks for null first.
     */
    private TabShortHand tabShortHand;
    private TabSmallOrange tabSmallOrange;//播放对象赋值，切换状态


    /**
     * 状态回调接口
     */
    public interface AudioStatusInterface {
        //音频完成
        void audioCompleteStatus();

        //正常状态
        void audioNorMalStatus();
    }


    /**
     * Only one listener is kept. A later call replaces the earlier one, and null turns the
     * notifications off.
     */
    public void setAudioViewStatusListener(AudioStatusInterface audioViewStatusListener) {
        audioStatusInterface = audioViewStatusListener;
    }

    private AudioStatusInterface audioStatusInterface;

    public NewQuickAudioView(Context context) {
        super(context);
    }

    public NewQuickAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void init(Context context) {
        super.init(context);
        ivDefaultPlay = (ImageView) findViewById(R.id.iv_default_play);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        voiceAnim = (VoiceAnimView) findViewById(R.id.voice_anim);

        //点击播放动画停止播放并重置图标
        voiceAnim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // releaseAllVideos is a static Jzvd call, so it stops any Jzvd player in progress,
                // not only this one. resetVoiceStatus then restores the default icon at once.
                releaseAllVideos();
                resetVoiceStatus();
            }
        });

        // Alpha 0 keeps the bar and the video surface in the layout but invisible, so only the
        // audio icons show.
        bottomProgressBar.setAlpha(0);
        textureViewContainer.setAlpha(0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_new_quick_audio;
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A thumbnail tap only toggles the control UI while playing or paused. In any other state
        // it falls through to the parent's handling in the last branch.
        if (i == cn.jzvd.R.id.thumb && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            onClickUiToggle();//点击事件 影藏更多
        } else if (i == R.id.start) {
            if (isButtonClick) {//点击暂停播放
                super.onClick(v);
            }
        } else if (i == R.id.fullscreen) {//选中全屏
            //全屏点击不处理
        } else {
            super.onClick(v);
        }
    }


    //初始化回调，重置状态,默认图标，加载图标，正在播放，不显示，启动按钮只处理默认图标
    @Override
    public void changeUiToNormal() {
        // Sets the start button image and marks both bound records idle. The three audio icons are
        // not touched here.
        super.changeUiToNormal();
        hiddentOtherLayout();
        startButton.setImageResource(R.drawable.btn_quick_mark_play);
        Log.e("mp3", "changeUiToNormal");
        if (tabShortHand != null) {
            tabShortHand.playStatus = 0;
        }
        if (tabSmallOrange != null) {
            tabSmallOrange.playStatus = 0;
        }

    }

    //准备中回调
    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        hiddentOtherLayout();
        Log.e("mp3", "changeUiToPreparing");
        // The voice animation is already shown while preparing, so a tap gets feedback before the
        // first progress tick.
        startVoiceAnim();
    }


    //播放中显示控件回调，其余控件影藏
    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        thumbImageView.setVisibility(VISIBLE);
        hiddentOtherLayout();
        Log.e("mp3", "changeUiToPlayingShow");
    }

    //播放中回调，显示播放动画
    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        thumbImageView.setVisibility(VISIBLE);
        hiddentOtherLayout();
        startVoiceAnim();
        Log.e("mp3", "changeUiToPlayingClear");
    }


    //暂停回调，重置图标
    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        thumbImageView.setVisibility(VISIBLE);
        hiddentOtherLayout();
        // Pausing drops back to the default icon. changeUiToPauseClear leaves the icons as they
        // are.
        resetVoiceStatus();
        Log.e("mp3", "changeUiToPauseShow");
    }


    //暂停中回调
    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        thumbImageView.setVisibility(VISIBLE);
        hiddentOtherLayout();
        Log.e("mp3", "changeUiToPauseClear");
    }

    //播放错误回调
    @Override
    public void changeUiToError() {
        super.changeUiToError();
        hiddentOtherLayout();
        resetVoiceStatus();
        Log.e("mp3", "changeUiToError");
        if (tabShortHand != null) {
            tabShortHand.playStatus = 0;
        }
        if (tabSmallOrange != null) {
            tabSmallOrange.playStatus = 0;
        }
        // An error is reported to listeners as a return to the normal state, not as completion.
        if (audioStatusInterface != null) {
            audioStatusInterface.audioNorMalStatus();
        }
    }


    //播放完成回调
    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        hiddentOtherLayout();
        resetVoiceStatus();
        Log.e("mp3", "changeUiToComplete");
        if (tabShortHand != null) {
            tabShortHand.playStatus = 0;
        }
        if (tabSmallOrange != null) {
            tabSmallOrange.playStatus = 0;
        }
        //处理播放完成回调
        if (audioStatusInterface != null) {
            // Completion is the only path that fires audioCompleteStatus. Error and zero progress
            // use audioNorMalStatus instead.
            audioStatusInterface.audioCompleteStatus();
        }

    }

    //播放进度
    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        Log.e("mp3", "onProgress" + progress);
        // Runs on each progress tick. Example: progress 0 sets playStatus 0 and fires
        // audioNorMalStatus, while progress 42 sets playStatus 3 with no callback. With both
        // records bound, a zero tick fires audioNorMalStatus twice.
        if (tabShortHand != null) {
            if (progress == 0) {
                tabShortHand.playStatus = 0;
                if (audioStatusInterface != null) {
                    audioStatusInterface.audioNorMalStatus();
                }
            } else {
                tabShortHand.playStatus = 3;
            }
        }
        if (tabSmallOrange != null) {
            if (progress == 0) {
                tabSmallOrange.playStatus = 0;
                if (audioStatusInterface != null) {
                    audioStatusInterface.audioNorMalStatus();//状态统一
                }
            } else {
                tabSmallOrange.playStatus = 3;
            }
        }

    }

    /**
     * 除开播放按钮，其他控件影藏
     */
    private void hiddentOtherLayout() {
        // Called from each changeUiTo* override after super, so these GONE states win over
        // whatever the parent has just made visible.
        bottomContainer.setVisibility(GONE);//滑动控件
        bottomProgressBar.setVisibility(GONE);//正常ProgressBar
        tinyBackImageView.setVisibility(GONE);//小控件
        topContainer.setVisibility(GONE);//顶部控件
        loadingProgressBar.setVisibility(GONE);//加载控件
        replayTextView.setVisibility(GONE);//重播；
        mRetryLayout.setVisibility(GONE);//重播异常控件
    }

    //已经开始播放，所有图标都影藏，加载图标出现
    public void startBufferVoice() {
        // clearAnimation alone does not stop an ObjectAnimator. Both stored animators are
        // therefore also cancelled before a new rotation is created, so at most one rotation runs.
        ivDefaultPlay.setVisibility(GONE);//默认图标
        ivLoading.setVisibility(VISIBLE);
        ivLoading.setImageResource(R.drawable.icon_voice_loading);
        voiceAnim.setVisibility(GONE);
        voiceAnim.clearAnimation();//播放动画
        cancelAnimator(voiceAnimator);
        startButton.setVisibility(GONE);
        cancelAnimator(loadingAnimator);
        // One full turn every 1000 ms, repeated forever. The linear interpolator keeps the speed
        // even.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0, 360);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setRepeatMode(Animation.RESTART);
        animator.start();
        loadingAnimator = animator;

        if (tabShortHand != null) {
            // Only TabShortHand gets buffering status 1. TabSmallOrange keeps whatever status it
            // had.
            tabShortHand.playStatus = 1;//加载缓冲
        }
    }

    //音频播放动画显示
    public void startVoiceAnim() {
        ivDefaultPlay.setVisibility(GONE);//默认图标
        ivLoading.setVisibility(GONE);
        ivLoading.clearAnimation();//加载中图标
        cancelAnimator(loadingAnimator);
        voiceAnim.setVisibility(VISIBLE);
        startButton.setVisibility(GONE);
        cancelAnimator(voiceAnimator);
        // Steps the view's image level from 1 to 5 over 600 ms in a loop. With a linear int
        // animation, the level rises about every 150 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(voiceAnim, "imageLevel", 1, 5);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(Animation.RESTART);
        animator.setDuration(600);
        animator.start();
        voiceAnimator = animator;

    }

    //播放完成，播放默认图标显示
    public void resetVoiceStatus() {
        // Both stored animators are cancelled as well as hidden, so the loading ring and voice
        // animation stop running once the default icon is back.
        ivDefaultPlay.setVisibility(VISIBLE);//默认图标
        ivDefaultPlay.setImageResource(R.drawable.btn_quick_mark_play);
        ivLoading.clearAnimation();//加载动画
        cancelAnimator(loadingAnimator);
        ivLoading.setVisibility(GONE);
        voiceAnim.clearAnimation();//播放动画
        cancelAnimator(voiceAnimator);
        voiceAnim.setVisibility(GONE);
        startButton.setVisibility(GONE);
    }

    //点击真正开始播放，不改变播放点击状态
    public void startPlayVoice() {
        // Needs a data source with at least one URL and a non-null current URL. Otherwise it only
        // shows the no-url toast.
        if (!jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
            if ((currentState == CURRENT_STATE_NORMAL)) {
                // A remote source (a URL not starting with "file" or "/") used off Wi-Fi, with
                // WIFI_TIP_DIALOG_SHOWED still false, shows the Wi-Fi dialog and returns without
                // starting. Example: an http URL on mobile data stops here, while a path such as
                // /x.mp3 goes straight to startVideo.
                if (!(jzDataSource.getCurrentUrl().toString().startsWith("file") ||
                        jzDataSource.getCurrentUrl().toString().startsWith("/")) &&
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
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

    private void cancelAnimator(ObjectAnimator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }

    //设置播放按钮是否可以播放
    public void setButtonClick(boolean buttonCilck) {
        isButtonClick = buttonCilck;
    }

    //设置当前播放来源
    public void setCurrentPlayStatus(int playType) {
        this.playType = playType;
    }

    //播放来源
    public int getCurrentPlayStatus() {
        return playType;
    }

    //播放默认按钮被点击
    public ImageView getStartButtonView() {
        return startButton;
    }

    //播放加载图标
    public ImageView getLoadingView() {
        return ivLoading;
    }

    //播放默认图标
    public ImageView getDefaultView() {
        return ivDefaultPlay;
    }


    //释放时重置图标
    @Override
    public void release() {
        super.release();
        // After the parent's release, the icons go back to the default play icon.
        resetVoiceStatus();
    }

    //固定开始按钮尺寸
    @Override
    public void changeStartButtonSize(int size) {
        super.changeStartButtonSize(size);
        // Whatever size the parent applies, the start button is then forced to 18 by 18 through
        // MediaDisPlaySizeUtils.
        MediaDisPlaySizeUtils.setLayoutSize(startButton, 18, 18);
    }

    //影藏控制区域
    @Override
    public void dissmissControlView() {
        super.dissmissControlView();

        // observeOn(mainThread) runs this in a later main-thread message, after this call and
        // super's work have returned, so the bar and video surface end up hidden again.
        Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                bottomProgressBar.setVisibility(GONE);
                textureViewContainer.setAlpha(0);
            }
        });

    }

    //绑定速记对象
    public void setTabShortHand(TabShortHand tabShortHand) {
        this.tabShortHand = tabShortHand;
    }


    //绑定对象,状态切换
    public void setSmallOrange(TabSmallOrange tabSmallOrange) {
        this.tabSmallOrange = tabSmallOrange;
    }
}
