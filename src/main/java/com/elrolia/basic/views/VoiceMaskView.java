/*
 * Full-screen hold-to-talk overlay. Pressing btn_voice enlarges the button, blurs the backdrop,
 * shows the wave line and starts a new AudioRecordNLTimeManager recording. Lifting, a cancelled
 * gesture or end of speech closes the overlay. Recognized text arrives in pieces through
 * setIatVoiceResult, builds up in voiceContent and shows in tv_voice. The recorder's onFinish then
 * hands the text, file path and length to VoiceViewClickListener. That listener is used without a
 * null check, so setVoiceViewClickListener must be called before any of these callbacks fire.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.utils.MediaDisPlaySizeUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.audio.AudioRecordNLTimeManager;
import com.elrolia.basic.utils.audio.IAudioRecordListener;

import java.io.File;

public class VoiceMaskView extends RelativeLayout{

    private Button btn_voice;//语音
    private RelativeLayout rl_voice_content;
    private RelativeLayout rl_voice;
    private TextView tv_voice;
    private TextView tv_voice_tips;
    private ImageView iv_voice_close;
    private WaveLineView waveLineView;
    private RealtimeBlurView blurView;//高斯模糊

    private Context mContext;
    /**
     * A new manager replaces this on every press, and closeVoiceMaks compares identities with it.
     */
    private AudioRecordNLTimeManager audioRecordNLTimeManager;

    // 最大录音限时 5 min
    public static final int DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND = 300;

    // 录音文件保存路径
    public static final String AUDIO_SAVE_DIR = FileConstant.getDir("mctx/.audio");

    /**
     * Text gathered during the current press; onFinish passes it on as it stands at that moment.
     */
    private String voiceContent;

    /**
     * Makes the first recognition piece of a press replace tv_voice instead of being appended to
     * it.
     */
    private boolean isFirstStartRecord;

    public VoiceMaskView(Context context) {
        this(context, null);
    }

    public VoiceMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
        initListener();
    }

    private void initView(){
        LayoutInflater.from(mContext).inflate(R.layout.view_voice_mask, this);
        rl_voice_content = findViewById(R.id.rl_voice_content);
        rl_voice = findViewById(R.id.rl_voice);
        btn_voice = findViewById(R.id.btn_voice);
        tv_voice = findViewById(R.id.tv_voice);
        tv_voice_tips = findViewById(R.id.tv_voice_tips);
        waveLineView = findViewById(R.id.waveLine);
        blurView = findViewById(R.id.blurView);
        iv_voice_close = findViewById(R.id.iv_voice_close);

        // Pushes the recognized text below the status bar, with a top margin of the bar height
        // plus 48 dp.
        SizeUtils.setViewMargin(tv_voice, false, 0, 0, ScreenUtils.getStatusBarHeight(mContext)+SizeUtils.dp2px(48), 0);
    }

    private void initListener(){
        btn_voice.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Uses getAction without masking, so in a multi-touch gesture a second finger's
                // down or up hits the default branch. Always returns true so this view keeps the
                // whole gesture; a gesture that a parent or the system cancels ends as a lift does.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Cleared before a new session so that its finish cannot carry text from
                        // the previous press.
                        voiceContent = "";
                        setVoiceViewDownStatus();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        Log.e("action","ACTION_UP");
                        closeVoiceMaks();
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });

        iv_voice_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shown text, then only reports the close; the recorder is left
                // untouched.
                tv_voice.setText("");
                voiceViewClickListener.voiceViewClose();
            }
        });

        rl_voice_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the content area reports a close, the same as the close icon, but leaves
                // tv_voice unchanged.
                voiceViewClickListener.voiceViewClose();
            }
        });
    }

    /**
     * Builds a fresh manager for each press, with a 300-second limit and the audio directory,
     * which is created here when it is missing.
     */
    private void initAudioRecordManager() {
        audioRecordNLTimeManager = new AudioRecordNLTimeManager(mContext);
        // 设置最大录音时间
        audioRecordNLTimeManager.setMaxVoiceDuration(DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND);
        // 设置音频保存路径
        File dir = new File(AUDIO_SAVE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        audioRecordNLTimeManager.setAudioSavePath(dir.getAbsolutePath());
        audioRecordNLTimeManager.setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void onStartRecord() {
                Log.e("onStartRecord","onStartRecord");
            }

            @Override
            public void onFinish(String audioPath, int audioTimeLength) {
                Log.e("onFinish","sh_main_onFinish");
                // Hands over voiceContent and then clears the display, ready for the next press.
                voiceViewClickListener.voiceViewContent(voiceContent,audioPath,audioTimeLength);
                tv_voice.setText("");
            }


            @Override
            public void onAudioDBChanged(int decibel) {
                Log.e("onAudioDBChanged",decibel+"");
                // Maps the level to a wave volume. Example: a decibel of 1 gives (1.3) * 30 = 39.
                waveLineView.setVolume((int) ((decibel + 0.3 )*30));
                // Restarts the wave if it has stopped, so that sound keeps it visible.
                if (!waveLineView.isRunning()){
                    Log.d("toast>>", "isRunning:");
                    waveLineView.setVisibility(VISIBLE);
                    waveLineView.startAnim();
                }

            }

            @Override
            public void setRecordingTipView() {

            }

            @Override
            public void setCancelTipView() {

            }

            @Override
            public void setTimeoutTipView(int counter) {

            }

            @Override
            public void setAudioShortTipView() {
                Log.e("ShMainactivity","setAudioShortTipView");
                ToastUtils.showShort(getResources().getString(R.string.voice_short));
            }

            @Override
            public void destroyTipView() {
                Log.e("destroyTipView","destroyTipView");
            }

            @Override
            public void initTipView() {

            }

            @Override
            public void onInitVoiceText() {
                // Shows a prompt in tv_voice. setIatVoiceResult overwrites it on the first piece,
                // because isFirstStartRecord is set.
                tv_voice.setText("请说话...");
            }

            @Override
            public void setIatVoiceResult(String s) {
                Log.e("content",s);
                // Example: pieces "A" then "B" show "A" and then "AB". Later pieces are appended
                // to the text on screen, not to voiceContent.
                if (isFirstStartRecord){
                    voiceContent = s;
                    isFirstStartRecord = false;
                }else {
                    voiceContent = tv_voice.getText().toString()+s;
                }
                tv_voice.setText(voiceContent);
            }

            @Override
            public void onEndOfSpeech() {
                // End of speech closes the overlay just as a lift does, so one session may reach
                // closeVoiceMaks twice.
                closeVoiceMaks();
            }

            @Override
            public void onInitVoiceError() {

            }
        });
    }

    private VoiceViewClickListener voiceViewClickListener;
    /**
     * voiceViewContent delivers the final text, file path and length, and voiceViewClose is
     * reported by the close icon or a tap on the content area.
     */
    public interface VoiceViewClickListener{
        void voiceViewContent(String content,String path,int audioTimeLength);
        void voiceViewClose();
    }

    public void setVoiceViewClickListener(VoiceViewClickListener voiceViewClickListener) {
        this.voiceViewClickListener = voiceViewClickListener;
    }

    /**
     * Called on each press. It swaps in the pressed look, builds a new manager and starts
     * recording before it turns the wave on.
     */
    public void setVoiceViewDownStatus(){
        btn_voice.setBackgroundResource(R.drawable.icon_remind_sound_pre);
        blurView.setBlurRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        blurView.setOverlayColor(Color.parseColor("#80000000"));
        MediaDisPlaySizeUtils.setLayoutSize(btn_voice,90,90);
        MediaDisPlaySizeUtils.setMatchParentWidthLayoutSize(rl_voice,145);
        SizeUtils.setViewMargin(btn_voice, false, 0, 0, SizeUtils.dp2px(25), 0);
        tv_voice_tips.setVisibility(GONE);
        initAudioRecordManager();
        audioRecordNLTimeManager.startRecord();
        waveLineView.setVisibility(VISIBLE);
        if (!waveLineView.isRunning()){
            waveLineView.startAnim();
        }
        // Set after startRecord, so that the first recognition piece of this press replaces the
        // display.
        isFirstStartRecord = true;
    }

    /**
     * It is called on release (or a cancelled press) and on end of speech, so it can run twice for
     * one session.
     * Recording stops at once. The visual reset waits 500 ms and is skipped when a press has
     * started a new recording (a new manager) by then.
     */
    public void closeVoiceMaks(){
        final AudioRecordNLTimeManager closedManager = audioRecordNLTimeManager;
        audioRecordNLTimeManager.stopRecord();
        audioRecordNLTimeManager.destroyRecord();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closedManager != audioRecordNLTimeManager) {
                    return;
                }
                btn_voice.setBackgroundResource(R.drawable.icon_mcsmart_voice_normal);
                blurView.setBlurRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
                blurView.setOverlayColor(Color.parseColor("#00000000"));
                MediaDisPlaySizeUtils.setLayoutSize(btn_voice,56,56);
                // Keeps the panel height at 145, as in the pressed state; only the button shrinks
                // back, to 56 with a 45 dp margin.
                MediaDisPlaySizeUtils.setMatchParentWidthLayoutSize(rl_voice,145);
                SizeUtils.setViewMargin(btn_voice, false, 0, 0, SizeUtils.dp2px(45), 0);
                tv_voice_tips.setVisibility(VISIBLE);
                waveLineView.setVisibility(GONE);
                if (waveLineView.isRunning()) {
                    waveLineView.stopAnim();
                }
                // Clears the text so that the next press starts from an empty display.
                tv_voice.setText("");
            }
        },500);
    }
}
