/*
 * Shows a popup that tracks recording progress and forwards recording control to the object
 * returned by SysAudioRecordManager.getInstance(context). initAudioRecordManager sets the maximum
 * duration and the save directory, and installs a listener. After that, the record methods only
 * delegate. The listener builds the popup in initTipView, swaps its icon, label, timer and
 * background in the tip callbacks, and tears it down in destroyTipView. The label text doubles as
 * state: onStartRecord and the volume updates read it to decide whether to act. Volume levels are
 * collected per recording and handed, with the file path, to the RecordStatusListener in onFinish.
 */
package com.elrolia.basic.utils.audio;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.views.WeatherNumberTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Describe:音频处理
 */
@Deprecated
public class AudioRecordManagerUtils {

    /**
     * Resolved once when the class loads; initAudioRecordManager creates the directory if it is
     * absent.
     */
    public static final String AUDIO_SAVE_DIR = FileConstant.getDir("mctx/.audio");
    //默认录音的分段语音最大时长
    public static final int DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND = 15;

    /**
     * Used to reach the recording manager, inflate the popup layout and load the string resources
     * that the label comparisons check against.
     */
    private Context context;

    //录音弹窗显示时依附的父视图
    private View rootView;
    //录音Dialog的布局
    private PopupWindow mRecordWindow;
    //录音状态image，一个Dialog两个状态
    private ImageView mStateIV;
    //录音状态text，一个Dialog两个状态
    private TextView mStateTV;
    //录音时长，一个Dialog两种状态
    private WeatherNumberTextView mTimerTV;

    /**
     * Popup container whose background switches between toast_style for normal states and
     * red_voice_style for the cancel state.
     */
    private RelativeLayout rl_round_rips;
    /**
     * Counts up from the moment onStartRecord resets its base; it is hidden and stopped when the
     * recording is too short.
     */
    private Chronometer ch_times;

    /**
     * Called without a null check in onFinish and setIatVoiceResult, so it must be non-null by the
     * time results arrive.
     */
    private RecordStatusListener recordStatusListener;

    /**
     * Holds one entry per onAudioDBChanged call in the current recording and is emptied after
     * onFinish reports it.
     */
    private List<String> soundLevelList = new ArrayList<>();

    /**
     * Only stores references; nothing is configured until initAudioRecordManager runs.
     */
    public AudioRecordManagerUtils(View rootView, Context context, RecordStatusListener recordStatusListener){
        this.context = context;
        this.rootView = rootView;
        this.recordStatusListener = recordStatusListener;
    }

    /**
     * 初始化音频录制
     */
    public void initAudioRecordManager(){

        // Configures the manager that startRecord and the other record methods delegate to, so
        // call this first.
        SysAudioRecordManager.getInstance(context)
                .setMaxVoiceDuration(DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND);//设置录音时长

        File dir = new File(AUDIO_SAVE_DIR);

        // The directory is created before its absolute path is handed to the manager as the save
        // location.
        if(!dir.exists()){
            dir.mkdirs();
        }
        SysAudioRecordManager.getInstance(context)
                .setAudioSavePath(dir.getAbsolutePath());//设置保存路径
        // The anonymous listener reads and replaces the view fields of this object, so the tip
        // callbacks and onStartRecord all work on the popup built in initTipView.
        SysAudioRecordManager.getInstance(context).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                // A new layout and PopupWindow are built on every call, and every view field is
                // pointed at the new layout.
                View view = View.inflate(context, R.layout.popup_audio_wi_vo, null);
                rl_round_rips = (RelativeLayout) view.findViewById(R.id.rl_round_rips);
                mStateIV = (ImageView) view.findViewById(R.id.rc_audio_state_image);
                mStateTV = (TextView) view.findViewById(R.id.rc_audio_state_text);
                mTimerTV = (WeatherNumberTextView) view.findViewById(R.id.rc_audio_timer);
                ch_times = (Chronometer) view.findViewById(R.id.rc_time_tips);
                mRecordWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Shown centered in the window that rootView belongs to.
                mRecordWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                // A non-touchable popup lets touch events reach the window beneath it instead of
                // being taken by the popup.
                mRecordWindow.setTouchable(false);
                Log.e("action", "show_pop");
            }

            @Override
            public void setTimeoutTipView(int counter) {
                Log.e("AudioManagerUtils", "setTimeoutTipView" + counter);
                // Each tip callback checks mRecordWindow, so it does nothing before initTipView or
                // after destroyTipView.
                if (mRecordWindow != null) {
                    rl_round_rips.setBackgroundResource(R.drawable.toast_style);
                    mStateIV.setVisibility(View.GONE);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_rec);
                    // Shows the counter as plain text in place of the volume icon; for example, 5
                    // becomes "5".
                    mTimerTV.setText(String.format("%s", counter));
                    mTimerTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setRecordingTipView() {
                Log.e("AudioManagerUtils", "setRecordingTipView");
                // Returns to the recording look: volume icon at level 0, timer hidden, toast_style
                // background.
                if (mRecordWindow != null) {
                    rl_round_rips.setBackgroundResource(R.drawable.toast_style);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_rc_volume_0);
                    mStateTV.setText(R.string.voice_rec);
                    mTimerTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void setAudioShortTipView() {
                Log.e("AudioManagerUtils", "setAudioShortTipView");
                if (mRecordWindow != null) {
                    rl_round_rips.setBackgroundResource(R.drawable.toast_style);
                    // The voice_short label is what later makes onStartRecord skip starting the
                    // chronometer.
                    mStateTV.setText(R.string.voice_short);
                    if (mStateTV.getText().toString().equals(context.getResources().getString(R.string.voice_short))) {
                        mStateIV.setImageResource(R.drawable.ic_volume_short);
                        // Hides and halts the chronometer so the too-short state shows no running
                        // time.
                        ch_times.setVisibility(View.GONE);
                        ch_times.stop();
                    }
                }

            }

            @Override
            public void setCancelTipView() {
                Log.e("AudioManagerUtils", "setCancelTipView");
                if (mRecordWindow != null) {
                    mTimerTV.setVisibility(View.GONE);
                    mStateIV.setVisibility(View.VISIBLE);
                    // Moving the label away from voice_rec also stops the volume updates below
                    // from replacing the cancel icon.
                    mStateTV.setText(R.string.voice_cancel);
                    if (mStateTV.getText().toString().equals(context.getResources().getString(R.string.voice_cancel))) {
                        mStateIV.setImageResource(R.drawable.ic_rc_volume_cancel);
                        // The red background marks the cancel state; setRecordingTipView and the
                        // other tip states restore toast_style.
                        rl_round_rips.setBackgroundResource(R.drawable.red_voice_style);
                    }
                }
            }

            @Override
            public void destroyTipView() {
                Log.e("AudioManagerUtils", "destroyTipView");
                // The views are released so the null guards elsewhere see null; a later
                // initTipView builds a fresh popup.
                if (mRecordWindow != null) {
                    mRecordWindow.dismiss();
                    mRecordWindow = null;
                    mStateIV = null;
                    mStateTV = null;
                    mTimerTV = null;
                    ch_times = null;
                }
            }

            @Override
            public void onStartRecord() {
                Log.e("AudioManagerUtils", "onStartRecord");
                // ch_times and mStateTV are assigned and cleared together, so this check also
                // covers the mStateTV read below.
                if(ch_times != null){
                    // Skips the chronometer when the popup is already showing the too-short label.
                    if(!mStateTV.getText().toString().equals(context.getResources().getString(R.string.voice_short))){
                        ch_times.setVisibility(View.VISIBLE);
                        ch_times.setBase(SystemClock.elapsedRealtime());//计时器清零
                        ch_times.start();
                    }
                }
            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onInitVoiceError() {

            }

            @Override
            public void onInitVoiceText() {

            }

            @Override
            public void setIatVoiceResult(String iatVoiceResult) {
                // 将语音转文字结果回调给监听者
                recordStatusListener.iatVoiceResult(iatVoiceResult);

            }

            @Override
            public void onFinish(String audioPath, int recordTime) {
                // 将录音文件路径和音量记录回调给监听者
                Log.e("AudioManagerUtils", "sh_main_onFinish");
                Log.e("AudioManagerUtils", audioPath);
                // The levels are joined before the list is cleared, so each recording reports only
                // its own levels and the next one starts empty.
                String soundLevels = StringUtils.listToString(soundLevelList);
                recordStatusListener.finishRecord(audioPath, soundLevels);
                soundLevelList.clear();
            }

            @Override
            public void onAudioDBChanged(int db) {

                Log.e("onAudioDBChanged", "db" + db);
                // The value is db times 10, so 7 is stored as "70".
                soundLevelList.add("" + (db * 10));
                // Icon updates are moved onto the Android main thread, while the level above has
                // already been added on the calling thread.
                Flowable.just(db).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Demand is unbounded, but just emits a single value and then completes.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Integer integer) {

                        // onNext runs later, so destroyTipView may already have cleared the views;
                        // mStateIV is cleared together with mStateTV, so this check protects both.
                        if (mStateIV != null) {
                            // Volume icons change only while the label reads voice_rec, so the
                            // cancel and too-short states keep their own icons.
                            if (mStateTV.getText().toString().equals(context.getResources().getString(R.string.voice_rec))) {
                                // Levels 0 to 10 map to matching icons, so db 4 shows
                                // ic_rc_volume_4; any other value leaves the icon unchanged.
                                switch (db) {
                                    case 0:
                                        mStateIV.setImageResource(R.drawable.ic_rc_volume_0);
                                        break;
                                    case 1:
                                        mStateIV.setImageResource(R.drawable.ic_rc_volume_1);
                                        break;
                                    case 2:
                                        mStateIV.setImageResource(R.drawable.ic_rc_volume_2);
                                        break;
                                    case 3:
                                        mStateIV.setImageResource(R.drawable.ic_rc_volume_3);
                                        break;
                                    case 4:
                                        mStateIV.setImageResource(R.drawable.ic_rc_volume_4);
                                        break;
                                    case 5:
                                        mStateIV.setImageResource(R.drawable.ic_rc_volume_5);
                                        break;
                                    case 6:
                                        mStateIV.setImageResource(R.drawable.ic_rc_volume_6);
                                        break;
                                    case 7:
                                        mStateIV.setImageResource(R.drawable.ic_rc_volume_7);
                                        break;
                                    case 8:
                                        mStateIV.setImageResource(R.drawable.ic_rc_volume_8);
                                        break;
                                    case 9:
                                        mStateIV.setImageResource(R.drawable.ic_rc_volume_9);
                                        break;
                                    case 10:
                                        mStateIV.setImageResource(R.drawable.ic_rc_volume_10);
                                    default:
                                        break;
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }
        });
    }

    /**
     * 安卓原生录音将要取消
     */
    public void willCancelRecord() {
        // This method and the record methods below only forward to the manager configured in
        // initAudioRecordManager.
        SysAudioRecordManager.getInstance(context).willCancelRecord();
    }

    /**
     * 安卓原生录音开始
     */
    public void startRecord() {
        SysAudioRecordManager.getInstance(context).startRecord();
    }

    /**
     * 安卓原生录音继续录音
     */
    public void continueRecord() {
        SysAudioRecordManager.getInstance(context).continueRecord();
    }

    /**
     * 安卓原生录音停止
     */
    public void stopRecord() {
        SysAudioRecordManager.getInstance(context).stopRecord();
    }

    public void destroyRecord() {
        SysAudioRecordManager.getInstance(context).destroyRecord();
    }

    /**
     * Implemented by the caller; onFinish and setIatVoiceResult above are the only places this
     * class invokes it.
     */
    public interface RecordStatusListener{
        //录音结束回调
        void finishRecord(String audioPath, String soundLevels);
        //语音转文字结果回调
        void iatVoiceResult(String audioText);
    }

}
