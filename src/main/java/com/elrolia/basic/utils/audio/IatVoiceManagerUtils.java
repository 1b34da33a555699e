/*
 * Wraps an AudioRecordNLTimeManager with a centered popup that shows the recording state, a
 * countdown and a volume icon. It passes finished recordings and recognized text to a
 * caller-supplied RecordStatusListener. Call initAudioRecordManager before the start, continue,
 * cancel, stop and destroy methods; until then they do nothing. The recorder drives the popup
 * through IAudioRecordListener callbacks: initTipView builds the window and view references, the
 * set...TipView methods restyle it, and destroyTipView dismisses it and clears those references.
 * Each reported volume level is added to a shared list, which onFinish joins for the listener and
 * then empties.
 */
package com.elrolia.basic.utils.audio;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.WeatherNumberTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class IatVoiceManagerUtils {
    private AudioRecordNLTimeManager audioRecordNLTimeManager;
    private PopupWindow mRecordWindow;
    private WeatherNumberTextView mTimerTV;
    private TextView mStateTV;
    private ImageView mStateIV;
    private String voiceTips;
    private RecordStatusListener recordStatusListener;
    /**
     * Resolved once, when the class loads, through FileConstant.getDir; initAudioRecordManager
     * creates the folder if it is missing.
     */
    public static final String AUDIO_SAVE_DIR = FileConstant.getDir("mctx/.audio");
    /**
     * Passed to setMaxVoiceDuration each time initAudioRecordManager builds a recorder.
     */
    public static final int DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND = 60;
    private View rootView;
    private Context context;

    private RelativeLayout rl_round_rips;
    /**
     * Holds each reported level times ten as text, so level 3 is stored as "30". Only onFinish
     * empties it, so levels from a recording that never reaches onFinish are carried into the next
     * one.
     */
    private List<String> soundLevelList = new ArrayList<String>();

    /**
     * Only stores its arguments. The listener is called directly in onFinish and
     * setIatVoiceResult, so it must not be null.
     */
    public IatVoiceManagerUtils(View rootView, Context context, RecordStatusListener recordStatusListener) {
        this.context = context;
        this.rootView = rootView;
        this.recordStatusListener = recordStatusListener;
    }

    /**
     * Each call builds a new recorder and replaces any earlier one held in the field.
     */
    public void initAudioRecordManager() {
        audioRecordNLTimeManager = new AudioRecordNLTimeManager(context);

        audioRecordNLTimeManager.setMaxVoiceDuration(DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND);

        // The directory is created before its absolute path is given to the recorder as the save
        // location.
        File directory = new File(AUDIO_SAVE_DIR);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        audioRecordNLTimeManager.setAudioSavePath(directory.getAbsolutePath());

        audioRecordNLTimeManager.setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                // The inflated views are kept in fields because every later tip callback updates
                // them.
                View view = View.inflate(context, R.layout.popup_audio_wi_vo, null);
                rl_round_rips = (RelativeLayout) view.findViewById(R.id.rl_round_rips);
                mStateIV = (ImageView) view.findViewById(R.id.rc_audio_state_image);
                mStateTV = (TextView) view.findViewById(R.id.rc_audio_state_text);
                mTimerTV = (WeatherNumberTextView) view.findViewById(R.id.rc_audio_timer);
                // -2 is WRAP_CONTENT for both width and height, so the popup sizes to its layout
                // and is centered on rootView.
                mRecordWindow = new PopupWindow(view, -2, -2);
                mRecordWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                // These flags are set after showAtLocation. PopupWindow applies such changes to a
                // window already showing only on its next show or update.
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
                    mStateTV.setText(voiceTips);
                    mTimerTV.setText(String.format("%s", counter));
                    mTimerTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setRecordingTipView() {
                Log.e("AudioManagerUtils", "setRecordingTipView");
                if (mRecordWindow != null) {
                    rl_round_rips.setBackgroundResource(R.drawable.toast_style);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_rc_volume_0);
                    mStateTV.setText(voiceTips);
                    mTimerTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void setAudioShortTipView() {
                Log.e("AudioManagerUtils", "setAudioShortTipView");
                if (mRecordWindow != null) {
                    rl_round_rips.setBackgroundResource(R.drawable.toast_style);
                    mStateTV.setText(voiceTips);
                    if (mStateTV.getText().toString().equals(voiceTips)) {
                        mStateIV.setImageResource(R.drawable.ic_rc_volume_0);
                        // The short-recording toast is posted 500 ms later on rootView's handler
                        // rather than shown at once.
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(context.getString(R.string.voice_short));
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void setCancelTipView() {
                Log.e("AudioManagerUtils", "setCancelTipView");
                if (mRecordWindow != null) {
                    mTimerTV.setVisibility(View.GONE);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateTV.setText(voiceTips);
                    if (mStateTV.getText().toString().equals(voiceTips)) {
                        mStateIV.setImageResource(R.drawable.ic_rc_volume_cancel);
                        rl_round_rips.setBackgroundResource(R.drawable.red_voice_style);
                    }
                }
            }

            @Override
            public void destroyTipView() {
                Log.e("AudioManagerUtils", "destroyTipView");
                if (mRecordWindow != null) {
                    mRecordWindow.dismiss();
                    mRecordWindow = null;
                    mStateIV = null;
                    mStateTV = null;
                    mTimerTV = null;
                }
            }

            @Override
            public void onInitVoiceText() {

            }

            @Override
            public void onInitVoiceError() {
            }

            @Override
            public void onStartRecord() {
                Log.e("AudioManagerUtils", "onStartRecord");
            }

            @Override
            public void onFinish(String mFilePath, int mCounter) {
                Log.e("AudioManagerUtils", "sh_main_onFinish");
                Log.e("AudioManagerUtils", mFilePath);
                String levels = StringUtils.listToString(soundLevelList);
                recordStatusListener.finishRecord(mFilePath, levels);
                soundLevelList.clear();

            }

            @Override
            public void onAudioDBChanged(int db) {
                Log.e("onAudioDBChanged", "db" + db);
                soundLevelList.add(db * 10 + "");
                Flowable.just(db)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Integer>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                // just emits a single item, so requesting Integer.MAX_VALUE simply
                                // lets that item through.
                                s.request(Integer.MAX_VALUE);
                            }

                            @Override
                            public void onNext(Integer integer) {
                                // The switch reads the captured db rather than the emitted value;
                                // both are the same number. Levels outside 0..10 leave the icon
                                // unchanged, and a level arriving after destroyTipView cleared
                                // mStateIV is dropped.
                                if (mStateIV == null) {
                                    return;
                                }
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

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void setIatVoiceResult(String result) {
                recordStatusListener.iatVoiceResult(result);
            }
        });
    }


    /**
     * Like the other control methods below, this only delegates and is a no-op until
     * initAudioRecordManager has created the recorder.
     */
    public void willCancelRecord() {
        if (audioRecordNLTimeManager != null) {
            audioRecordNLTimeManager.willCancelRecord();
        }
    }


    public void startRecord() {
        if (audioRecordNLTimeManager != null) {
            audioRecordNLTimeManager.startRecord();
        }
    }

    /**
     * The same text is shown by the countdown, recording, short and cancel views, so set it before
     * recording starts.
     */
    public void setVoiceTips(String voiceTips) {
        this.voiceTips = voiceTips;
    }

    public void continueRecord() {
        if (audioRecordNLTimeManager != null) {
            audioRecordNLTimeManager.continueRecord();
        }
    }

    public void stopRecord() {
        if (audioRecordNLTimeManager != null) {
            audioRecordNLTimeManager.stopRecord();
        }
    }

    public void destroyRecord() {
        if (audioRecordNLTimeManager != null) {
            audioRecordNLTimeManager.destroyRecord();
        }
    }

    /**
     * finishRecord receives the saved file path and the joined level string; iatVoiceResult
     * receives each recognition result passed through setIatVoiceResult.
     */
    public interface RecordStatusListener {
        void finishRecord(String voicePath, String voiceLevels);

        void iatVoiceResult(String message);
    }
}
