/*
 * Drives a voice-recording popup and hands finished recordings to a caller through the shared
 * SystemAudioRecordManager singleton. initAudioRecordManager must run first: it creates the save
 * directory, sets the save path and registers a listener whose callbacks build, update and dismiss
 * a centred PopupWindow. The popup's view references are shared state. initTipView fills them,
 * destroyTipView and closePopWindows null them, and most callbacks check one of them for null
 * before use. Volume readings collect in soundLevelList, and onFinish passes them with the file
 * path to RecordStatusListener when the file lasts at least 1500 ms.
 */
package com.elrolia.basic.utils.audio;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.pictrue.config.PictureMimeType;
import com.elrolia.basic.views.WeatherNumberTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * One instance serves many recordings: the tip strings, the translate flag and the level list
 * carry over between recordings until they are changed or cleared.
 */
public class InitAudioManagerUtils {
    /**
     * Used to look up the manager singleton, to inflate the popup layout and to read string
     * resources.
     */
    private Context context;
    /**
     * 最长录制的长度(秒)
     */
    public static final int DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND = 60;
    /**
     * 翻译模式最长录制的长度(秒)
     */
    public static final int TRANSLATE_MAX_AUDIO_RECORD_TIME_SECOND = 15;

    /**
     * In translate mode a remaining-seconds counter at or below this value is shown as digits
     * instead of the state icon.
     */
    public static final int COUNTDOWNTIME = 5;//倒计时
    /**
     * Anchor for centring the popup, and the view whose postDelayed schedules the delayed
     * dismissal in destroyTipView.
     */
    private View rootView;
    /**
     * Non-null only between initTipView and a dismissal; the setters test it before touching the
     * other view fields.
     */
    private PopupWindow mRecordWindow;
    private RelativeLayout rl_round_rips;
    private ImageView mStateIV;
    private TextView mStateTV;
    private WeatherNumberTextView mTimerTV;
    /**
     * Shows elapsed time, and its tick listener also stops the recording once the limit is passed.
     */
    private Chronometer ch_times;
    /**
     * Receives finished recordings and recognition text; it is called without a null check.
     */
    private RecordStatusListener recordStatusListener;

    /**
     * Holds each volume reading times ten, as a string; a reading of 7 is stored as "70". onFinish
     * clears it on both of its paths.
     */
    private List<String> soundLevelList = new ArrayList<>();
    /**
     * 音频保存的目录
     */
    public static final String AUDIO_SAVE_DIR = FileConstant.getDir("mctx/.audio");

    /**
     * Read by startRecord for the length limit, by setTimeoutTipView for the digit threshold and
     * by the chronometer tick for the stop time.
     */
    private boolean isTranslateMode = false;

    /**
     * The callbacks compare these tip texts with the state label to tell which state the popup is
     * in. Changing them while the popup is showing changes the result of those comparisons.
     */
    private String cancelTipsContent = Utils.getContext().getResources().getString(R.string.voice_cancel);
    private String recordTipsContent = Utils.getContext().getResources().getString(R.string.voice_rec);

    /**
     * Only stores its arguments; nothing is registered with the manager until
     * initAudioRecordManager is called.
     */
    public InitAudioManagerUtils(View rootView, Context context, RecordStatusListener recordStatusListener) {
        this.context = context;
        this.rootView = rootView;
        this.recordStatusListener = recordStatusListener;
    }

    public void initAudioRecordManager() {
        //最长录制60秒
        SystemAudioRecordManager.getInstance(context).setMaxVoiceDuration(60);
        File baseDir = new File(AUDIO_SAVE_DIR);
        // The folder is created before its path goes to the manager, so recordings have a
        // directory to be written into.
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        SystemAudioRecordManager.getInstance(context).setAudioSavePath(baseDir.getAbsolutePath());
        SystemAudioRecordManager.getInstance(context).setAudioRecordListener(new IAudioRecordListener() {

            //界面相关
            @Override
            public void initTipView() {
                // The layout is inflated with no parent; its size comes from the WRAP_CONTENT
                // values passed to the PopupWindow.
                View view = View.inflate(context, R.layout.popup_audio_wi_vo, null);
                rl_round_rips = (RelativeLayout) view.findViewById(R.id.rl_round_rips);
                mStateIV = (ImageView) view.findViewById(R.id.rc_audio_state_image);
                mStateTV = (TextView) view.findViewById(R.id.rc_audio_state_text);
                mTimerTV = (WeatherNumberTextView) view.findViewById(R.id.rc_audio_timer);
                ch_times = (Chronometer) view.findViewById(R.id.rc_time_tips);

                // Shown centred over rootView and marked not touchable, so the popup itself takes
                // no touch events.
                mRecordWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mRecordWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                mRecordWindow.setTouchable(false);

                Log.e("action", "show_pop");
            }

            @Override
            public void setTimeoutTipView(int counter) {
                Log.e("AudioManagerUtils", "setTimeoutTipView" + counter);
                if (mRecordWindow != null) {
                    rl_round_rips.setBackgroundResource(R.drawable.toast_style);
                    mStateIV.setVisibility(View.GONE);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(recordTipsContent);
                    mTimerTV.setText(String.format("%s", counter));
                    mTimerTV.setVisibility(View.VISIBLE);
                    if (isTranslateMode) {
                        if (counter <= COUNTDOWNTIME) {
                            mTimerTV.setVisibility(View.VISIBLE);
                            mStateIV.setVisibility(View.GONE);
                        } else {
                            mTimerTV.setVisibility(View.GONE);
                            mStateIV.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (counter <= 10) {
                            mTimerTV.setVisibility(View.VISIBLE);
                            mStateIV.setVisibility(View.GONE);
                        } else {
                            mTimerTV.setVisibility(View.GONE);
                            mStateIV.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void setRecordingTipView() {
                Log.e("AudioManagerUtils", "setRecordingTipView");
                if (mRecordWindow != null) {
                    rl_round_rips.setBackgroundResource(R.drawable.toast_style);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_rc_volume_0);
                    mStateTV.setText(recordTipsContent);
                    mTimerTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void setAudioShortTipView() {
                Log.e("AudioManagerUtils", "setAudioShortTipView");
                if (mRecordWindow != null) {
                    rl_round_rips.setBackgroundResource(R.drawable.toast_style);
                    mStateTV.setText(R.string.voice_short);
                    if (mStateTV.getText().toString().equals(context.getResources().getString(R.string.voice_short))) {
                    mStateIV.setImageResource(R.drawable.ic_volume_short);
                    ch_times.setVisibility(View.GONE);
                    ch_times.stop();
                }}

            }

            @Override
            public void setCancelTipView() {
                Log.e("AudioManagerUtils", "setCancelTipView");
                if (mRecordWindow != null) {
                    mTimerTV.setVisibility(View.GONE);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateTV.setText(cancelTipsContent);
                    if (mStateTV.getText().toString().equals(cancelTipsContent)) {
                        mStateIV.setImageResource(R.drawable.ic_rc_volume_cancel);
                        rl_round_rips.setBackgroundResource(R.drawable.red_voice_style);
                    }
                }
            }

            @Override
            public void destroyTipView() {
                Log.e("AudioManagerUtils", "destroyTipView");
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecordWindow != null) {
                            mRecordWindow.dismiss();
                            mRecordWindow = null;
                            mStateIV = null;
                            mStateTV = null;
                            mTimerTV = null;
                            ch_times = null;
                        }
                    }
                }, 200);
            }

            //录音相关
            @Override
            public void onStartRecord() {
                Log.e("AudioManagerUtils", "onStartRecord");
                if (ch_times!=null&&!mStateTV.getText().toString().equals(context.getResources().getString(R.string.voice_short))) {
                    ch_times.setVisibility(View.VISIBLE);
                    ch_times.setBase(SystemClock.elapsedRealtime());
                    ch_times.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                        @Override
                        public void onChronometerTick(Chronometer chronometer) {
                            // Stops on the first tick after the limit: 14000 ms of elapsed time in
                            // translate mode, and 60 × 1000 = 60000 ms otherwise.
                            if (isTranslateMode) {
                                if (SystemClock.elapsedRealtime() - chronometer.getBase() > 14000) {
                                    SystemAudioRecordManager.getInstance(context).stopRec();
                                }
                            } else {
                                if (SystemClock.elapsedRealtime() - chronometer.getBase() > DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND * 1000) {
                                    SystemAudioRecordManager.getInstance(context).stopRec();
                                }
                            }
                        }
                    });
                    ch_times.start();
                }
            }

            @Override
            public void onFinish(final String audioPath, final int duration) {
                Log.e("AudioManagerUtils", "sh_main_onFinish");
                Log.e("AudioManagerUtils", audioPath);
                final String soundLevelStr = StringUtils.listToString(soundLevelList);
                LogUtils.d("SendVoice", "结束录制 duration:" + duration);

                // A one-item Flowable moves the popup updates and the listener call onto the main
                // thread.
                Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<String>() {
                    @Override
                    public void onNext(String value) {
                        // The check uses the file's measured length, not the reported duration. A
                        // 1200 ms file gets the short tip and is dropped, while a 1500 ms file is
                        // delivered.
                        long fileDuration = PictureMimeType.getLocalVideoDuration(audioPath);
                        Log.e("AudioManagerUtils", "sh_main_onFinish" + fileDuration);
                        if (fileDuration < 1500) {
                            soundLevelList.clear();
                            if (mRecordWindow != null) {
                                Log.e("AudioManagerUtils", "sh_main_onFinish_show" + fileDuration);
                                rl_round_rips.setBackgroundResource(R.drawable.toast_style);
                                mStateTV.setText(R.string.voice_short);
                                mStateIV.setImageResource(R.drawable.ic_volume_short);
                                mStateIV.setVisibility(View.VISIBLE);
                                ch_times.setVisibility(View.GONE);

                            }
                        } else {
                            // Only a recording that reaches the listener has its collected levels
                            // sent.
                            recordStatusListener.finishRecord(audioPath, soundLevelStr, duration);
                            soundLevelList.clear();
                        }

                    }
                });


            }

            @Override
            public void onAudioDBChanged(final int db) {
                Log.e("onAudioDBChanged", "db" + db);
                // The reading is scaled by ten before it is stored; the icon switch below uses the
                // unscaled value.
                soundLevelList.add("" + db * 10);
                // A plain Subscriber requests Long.MAX_VALUE so the single reading is delivered on
                // the main thread.
                Flowable.just(db).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Integer db) {

                        if (mStateIV != null) {
                            // Icons change only while the label shows the record text, so a cancel
                            // or short tip stays put. Readings outside 0 to 10 leave the icon
                            // unchanged.
                            if (mStateTV.getText().toString().equals(recordTipsContent)) {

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
                                        break;
                                    default:
                                        break;

                                }
                            }

                        }
                    }

                    // Errors and completion are ignored; a missed reading just leaves the previous
                    // icon showing.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }


            // These callbacks are left empty and do nothing here.
            @Override
            public void onInitVoiceError() {

            }

            @Override
            public void onInitVoiceText() {

            }

            @Override
            public void setIatVoiceResult(String content) {
                // Speech-recognition text goes straight to the caller's listener, on whatever
                // thread the manager uses to call it.
                recordStatusListener.iatVoiceResult(content);

            }

            @Override
            public void onEndOfSpeech() {

            }
        });

    }

    /**
     * Forwards to the manager. Any change to the cancel look comes only through setCancelTipView
     * when the manager calls it.
     */
    public void willCancelRecord() {
        SystemAudioRecordManager.getInstance(context).willCancelRecord();
    }


    /**
     * Has the same effect as setCancelTipsContent; both write the field that setCancelTipView
     * shows and compares.
     */
    public void setCancelTipContent(String content) {
        cancelTipsContent = content;
    }

    public void setRecordTipscontent(String content) {
        recordTipsContent = content;
    }

    /**
     * Affects the length limit only from the next startRecord, but the digit threshold and tick
     * stop time right away.
     */
    public void setTranslateMode(boolean isTranslate) {
        this.isTranslateMode = isTranslate;
    }

    /**
     * The limit and mode are passed to the shared manager on every start, so a mode change between
     * recordings takes effect at the next start.
     */
    public void startRecord() {
        // A 15 second limit is set here only in translate mode. Otherwise the 60 second default
        // is set.
        if (isTranslateMode) {
            SystemAudioRecordManager.getInstance(context).setMaxVoiceDuration(15);
        } else {
            SystemAudioRecordManager.getInstance(context).setMaxVoiceDuration(DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND);
        }
        SystemAudioRecordManager.getInstance(context).setTranslateMode(isTranslateMode);
        SystemAudioRecordManager.getInstance(context).startRecord();

    }

    public void continueRecord() {
        SystemAudioRecordManager.getInstance(context).continueRecord();
    }

    public void stopRecord() {
        SystemAudioRecordManager.getInstance(context).stopRecord();

    }

    public void destroyRecord() {
        SystemAudioRecordManager.getInstance(context).destroyRecord();
    }

    /**
     * Implemented by the screen that owns the record control, to receive its results.
     */
    public interface RecordStatusListener {
        /**
         * soundLevel is the joined list of scaled readings; duration is the value the manager
         * reported, not the measured file length.
         */
        void finishRecord(String audioPath, String soundLevel, int duration);

        void iatVoiceResult(String content);

    }

    public String getCancelTipsContent() {
        return cancelTipsContent;
    }

    public void setCancelTipsContent(String cancelTipsContent) {
        this.cancelTipsContent = cancelTipsContent;
    }

    public String getRecordTipsContent() {
        return recordTipsContent;
    }

    public void setRecordTipsContent(String recordTipsContent) {
        this.recordTipsContent = recordTipsContent;
    }

    /**
     * Dismisses at once, unlike destroyTipView's 200 ms delay. It nulls the same fields, so later
     * callbacks skip their popup updates.
     */
    public void closePopWindows() {
        if (mRecordWindow != null) {
            mRecordWindow.dismiss();
            mRecordWindow = null;
            mStateIV = null;
            mStateTV = null;
            mTimerTV = null;
            ch_times = null;
        }
    }
}
