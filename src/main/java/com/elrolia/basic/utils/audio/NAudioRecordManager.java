/*
 * Drives a speech-dictation recording session through a small state machine: public calls and
 * delayed Handler messages become integer codes that go to the current IAudioState, whose
 * handleMessage does the work and replaces mCurAudioState. Starting requests transient audio
 * focus, creates a SpeechRecognizer and schedules a countdown that begins ten seconds before
 * RECORD_INTERVAL ends. Each end of speech restarts listening into another wav segment, and the
 * segments are merged when the session finishes. Text, volume and tip-view changes go to one
 * IAudioRecordListener. Codes: 1 start, 2 volume poll, 3 about to cancel, 4 resume, 5 stop, 6
 * interruption by a ringing call or lost focus, 7 and 8 countdown ticks, 9 delayed finish.
 */
package com.elrolia.basic.utils.audio;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.elrolia.basic.utils.JsonParser;
import com.elrolia.basic.utils.PlayVoiceUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 基于讯飞语音听写的录音管理工具类
 * 1.调用startRecord开始录音
 * 2.调用stopRecord结束录音
 * 3.录音过程中来电会打断录音
 * 4.根据回调显示音量变化
 */

public class NAudioRecordManager implements Handler.Callback {
    private static final String TAG = "AudioRecordManager";
    private static final int SENDINGSTATE = 0x01;
    private static final int RECORDSTATE = 0x02;
    private static final int CANCELSTATE = 0x02;

    /**
     * One instance of each state is created in the constructor, and transitions assign one of
     * these to mCurAudioState instead of creating new objects, which is what lets onVolumeChanged
     * compare states by reference.
     */
    IAudioState idleState;
    IAudioState recordState;
    IAudioState sendingState;
    IAudioState cancelState;
    IAudioState timerState;
    private Context mContext;
    /**
     * Created lazily by getInstance; the Context of the first call is kept and the argument of
     * later calls is ignored.
     */
    public static NAudioRecordManager mInstance;
    private IAudioRecordListener mAudioRecordListener;
    /**
     * Receives every AudioStateMessage; only its handleMessage decides what a code means, so the
     * same code can act differently or be dropped depending on the state.
     */
    private IAudioState mCurAudioState;
    private AudioManager mAudioManager;
    private Handler mHandler;
    /**
     * Rebuilt on each startRecord and set to null whenever focus is abandoned, so the listener of
     * an earlier start is released before a new one is registered.
     */
    private AudioManager.OnAudioFocusChangeListener mAfChangeListener;
    /**
     * Timestamped file name refreshed by each setParam call; deleteAudioFile and the size log in
     * finishRecord use it, while the recognizer writes its segments to voicePath.
     */
    private Uri mAudioPath;

    /**
     * In seconds; startRec schedules the countdown at this value times 1000 minus 10000 ms.
     */
    private int RECORD_INTERVAL;//多少秒自动停止录音，由调用方传入，默认60秒
    private int currentStatus;
    /**
     * Taken from SystemClock.elapsedRealtime, so the short-record check and the reported length do
     * not move with wall-clock changes.
     */
    private long smStartRecTime;//用于记录录音开始的时间点

    private String mEngineType = "cloud";
    private SpeechRecognizer mIat;
    private boolean mTranslateEnable = false;
    /**
     * Return code of the most recent startListening call; the code logs success only when it is
     * zero.
     */
    int ret = 0;

    /**
     * Keyed by the sn field of each result; LinkedHashMap keeps arrival order, so the logged
     * concatenation follows the order results came in, and a repeated sn replaces its earlier text
     * while keeping its position.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private boolean  isFinish = false;

    /**
     * Segment files of the current session in recording order, filled by getNewPath and read by
     * finishRecord.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Directory for all wav files; it stays null until setAudioSavePath is called.
     */
    private String SAVE_PATH;


    //初始化
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Only logs; a non-zero code changes no state and startRec carries on regardless.
            Log.e(TAG, "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                Log.e(TAG, "初始化失败，错误码：" + code);
            }
        }
    };

    //音频录入监听
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            // When the engine detects that speech has begun, the listener is told to reset its
            // text area.
            Log.e("AudioRecord", "开始说话");
            if (mAudioRecordListener != null) {
                mAudioRecordListener.onInitVoiceText();
            }
        }

        @Override
        public void onError(SpeechError error) {
            //error.getPlainDescription(true)获取错误码详细信息
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                Log.e("AudioRecord", error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else {
                Log.e("AudioRecord_error", error.getPlainDescription(true));
            }

        }

        @Override
        public void onEndOfSpeech() {
            // Fires after the vad_eos silence window set in setParam. Instead of ending the
            // session, the recognizer is cancelled and restarted, and getNewPath points it at the
            // next wav segment, so one recording can span several files that finishRecord merges.
            Log.e("AudioRecord", "结束说话");
            mIat.cancel();
            getNewPath();
            ret = mIat.startListening(mRecognizerListener);

            if (ret != 0) {
                Log.e("TestVoice", "听写失败,错误码：" + ret);
            }
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // isLast is not consulted; each partial result is handled as it arrives.
            Log.e(TAG, results.getResultString());
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.e("AudioRecord", "当前正在说话，音量大小：" + volume);
            Log.d(TAG, "返回音频数据：" + data.length);

            // Volume reaches the listener only while mCurAudioState is recordState, so the meter
            // freezes in the countdown and cancel states; exceptions thrown by the listener are
            // logged instead of propagating out of the engine callback.
            if (mAudioRecordListener != null) {
                try {
                    if (mCurAudioState == recordState) {
                        mAudioRecordListener.onAudioDBChanged(volume);
                    }
                } catch (Exception e) {
                    Log.e(TAG,e.getMessage());
                }

            }
        }

        @Override
        public void onEvent(int eventType, int isLast, int arg2, Bundle obj) {
        }
    };

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NAudioRecordManager(Context context)
    {
        //如果context是activity，会导致内存泄漏
        mContext = context;
        // A Handler built without a Looper binds to the constructing thread's looper, so the
        // volume poll, the countdown and the delayed finishes all run on that thread.
        mHandler = new Handler(this);
        RECORD_INTERVAL = 60;//默认一分钟
        idleState = new NAudioRecordManager.IdleState();
        recordState = new NAudioRecordManager.RecordState();
        sendingState = new NAudioRecordManager.SendingState();
        cancelState = new NAudioRecordManager.CancelState();
        timerState = new NAudioRecordManager.TimerState();

        //设置电话监听以保证通话过程的音频占用问题
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // The call listener is registered only below LOLLIPOP; a ringing call sends code 6,
            // which RecordState, TimerState and CancelState treat as an interruption that stops
            // the recognizer and deletes the file.
            try {
                TelephonyManager phoneMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                phoneMgr.listen(new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        switch (state) {
                            case TelephonyManager.CALL_STATE_RINGING://来电时候的处理
                                sendEmptyMessage(6);
                                break;
                        }
                        super.onCallStateChanged(state, incomingNumber);
                    }
                }, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException e) {
                // A SecurityException from listen is printed and ignored, and the manager then
                // runs without call interruption.
                e.printStackTrace();
            }
        }

        // The machine starts idle, and IdleState reacts only to code 1, so nothing happens until
        // startRecord.
        mCurAudioState = idleState;
        mCurAudioState.enter();
    }

    //获取录音实例对象
    public static NAudioRecordManager getInstance(Context context) {
        // Double-checked creation under the class lock; once the instance exists, later Context
        // arguments have no effect.
        if (mInstance == null) {
            synchronized (NAudioRecordManager.class) {
                if (mInstance == null) {
                    mInstance = new NAudioRecordManager(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Runs on the Handler thread for delayed messages and forwards them to the current state:
        // 2 continues the volume poll, 8 becomes a 7 carrying the remaining seconds, and 7 passes
        // through; any other code is dropped. Returning false lets the Handler's own handleMessage
        // run, which is empty for a plain Handler.
        Log.i(TAG, "handleMessage " + message.what);
        switch (message.what) {
            case 2:
                sendEmptyMessage(2);
                break;
            case 8:
                // The first tick, posted by startRec, uses 7 and later ticks posted by the states
                // use 8, but both reach the state machine as 7.
                AudioStateMessage stateMessage = AudioStateMessage.obtain();
                stateMessage.what = 7;
                stateMessage.obj = message.obj;
                sendMessage(stateMessage);
                break;
            case 7:
                stateMessage = AudioStateMessage.obtain();
                stateMessage.what = message.what;
                stateMessage.obj = message.obj;
                sendMessage(stateMessage);
                break;
            default:
                break;
        }
        return false;
    }

    private void initView() {
        if (mAudioRecordListener != null) {
            mAudioRecordListener.initTipView();
        }
    }

    private void setTimeoutView(int timeCount) {
        if (mAudioRecordListener != null) {
            mAudioRecordListener.setTimeoutTipView(timeCount);
        }
    }

    private void setRecordingView() {
        if (mAudioRecordListener != null) {
            mAudioRecordListener.setRecordingTipView();
        }
    }

    private void setCancelView() {
        // The recognizer is released only when a listener is set; CancelState code 4 recreates it
        // when mIat is null.
        if (mAudioRecordListener != null) {
            mAudioRecordListener.setCancelTipView();
            cancelRec();
        }
    }

    private void destroyView() {
        Log.d(TAG, "destroyTipView");
        // Removing pending 7, 8 and 2 stops the countdown ticks and the volume poll of this
        // session.
        mHandler.removeMessages(7);
        mHandler.removeMessages(8);
        mHandler.removeMessages(2);
        if (mAudioRecordListener != null) {
            mAudioRecordListener.destroyTipView();
        }
    }

    //设置多少秒自动停止录音
    public void setMaxVoiceDuration(int maxDuration) {
        // Takes effect at the next startRec, which reads it to schedule the countdown; a value
        // under 10 gives a negative delay, which Handler treats as zero, so the countdown starts
        // at once.
        RECORD_INTERVAL = maxDuration;
    }

    //设置录音文件保存目录，为空时使用缓存目录
    public void setAudioSavePath(String savePath) {
        if (TextUtils.isEmpty(savePath)) {
            SAVE_PATH =  mContext.getCacheDir().getAbsolutePath();
        } else {
            SAVE_PATH = savePath;
        }
    }

    public int getMaxVoiceDuration() {
        return RECORD_INTERVAL;
    }

    //开始录音
    public void startRecord() {
        // Fetched on every start because stopRec and cancelRec use this field to abandon focus.
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // The listener of an earlier start is abandoned first, so the previous focus request is
        // released before a new one is made.
        if (mAfChangeListener != null) {
            mAudioManager.abandonAudioFocus(mAfChangeListener);
            mAfChangeListener = null;
        }
        mAfChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG, "OnAudioFocusChangeListener " + focusChange);
                // Only permanent loss interrupts; other focus changes are logged and ignored. Code
                // 6 then stops the recognizer and deletes the file in RecordState, TimerState or
                // CancelState.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    mAudioManager.abandonAudioFocus(mAfChangeListener);
                    mAfChangeListener = null;
                    sendEmptyMessage(6);
                }
            }
        };

        muteAudioFocus(mAudioManager, true);

        // Code 1 is acted on only by IdleState; in any other state it is dropped, although
        // onStartRecord below is still called.
        sendEmptyMessage(1);

        if (mAudioRecordListener != null) {
            mAudioRecordListener.onStartRecord();
        }
    }

    public void willCancelRecord() {
        // Code 3 moves RecordState or TimerState into CancelState and shows the cancel tip; other
        // states drop it.
        sendEmptyMessage(3);
    }

    public void continueRecord() {
        // Code 4 resumes only from CancelState; other states drop it.
        sendEmptyMessage(4);
    }

    //结束录音
    public void stopRecord() {
           // Code 5 without obj is a normal stop: RecordState applies the short-record check and
           // goes through SendingState, TimerState finishes after 500 ms, and CancelState discards
           // the recording.
           sendEmptyMessage(5);
    }

    public void destroyRecord() {
        // obj true marks an immediate stop: RecordState skips the short tip and SendingState and
        // delivers the file at once if at least 1000 ms were recorded, while other states ignore
        // the flag.
        AudioStateMessage message = new AudioStateMessage();
        message.obj = true;
        message.what = 5;
        sendMessage(message);
    }

    void sendMessage(AudioStateMessage msg) {
        // Delivery is synchronous on the caller's thread, and the state may replace mCurAudioState
        // before returning, so later sends reach the new state.
        mCurAudioState.handleMessage(msg);
    }

    void sendEmptyMessage(int msgId) {
        AudioStateMessage msg = AudioStateMessage.obtain();
        msg.what = msgId;
        mCurAudioState.handleMessage(msg);
    }

    private void startRec() {
        Log.d(TAG, "startRec");
        try {
            PlayVoiceUtils.closeVoice();
            mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
            // Results and the segment list are reset per session, so a new recording does not mix
            // in text or files from the previous one.
            mIatResults.clear();
            pathList.clear();
            // setParam must run before getNewPath because it clears all parameters, which would
            // also drop the asr_audio_path that getNewPath sets.
            setParam();
            getNewPath();//开启第一个
            ret = mIat.startListening(mRecognizerListener);


            // 结束前10秒开始倒计时
            Message message = Message.obtain();
            message.what = 7;
            message.obj = 10;
            // With the default 60 seconds the delay is 50000 ms, after which the countdown runs
            // 10, 9, and so on down to 0 in one-second steps, and 0 ends the session.
            mHandler.sendMessageDelayed(message,  (RECORD_INTERVAL * 1000) - (10 * 1000));
            if (ret != 0) {
                Log.e("AudioRecord", "听写失败,错误码：" + ret);
            } else {
                Log.e("AudioRecord", "success");
            }
        } catch (Exception e) {
            // A failure while starting is only printed; IdleState still moves to RecordState and
            // starts the poll.
            e.printStackTrace();
        }
    }

    public void setParam() {


        // If SAVE_PATH is null, java.io.File treats the name as a relative path.
        mAudioPath = Uri.fromFile(new File(SAVE_PATH, System.currentTimeMillis() + "temp.wav"));

        // 清空参数
        mIat.setParameter("params", null);

        // 设置引擎类型
        mIat.setParameter("engine_type", mEngineType);

        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        mTranslateEnable = false;
        if (mTranslateEnable) {
            Log.i(TAG, "translate enable");
            mIat.setParameter("asr_sch", "1");
            mIat.setParameter("addcap", "translate");
            mIat.setParameter("trssrc", "its");
        }

        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");

        if (mTranslateEnable) {
            mIat.setParameter("orilang", "cn");
            mIat.setParameter("translang", "en");
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "10000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "10000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");

        // 设置保存的音频格式
        mIat.setParameter("audio_format", "wav");
    }

    private void printTransResult(RecognizerResult results) {
        // Reached only when mTranslateEnable is true; both languages are logged and nothing is
        // passed to the listener.
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            Log.e("AudioRecord", "解析结果失败，请确认是否已开通翻译功能。");
        } else {
            Log.e("AudioRecord", "原始语言:\n" + oris + "\n目标语言:\n" + trans);
        }
    }

    //流式听写结果
    private void printResult(RecognizerResult results) {
        // Text of this one result; the listener receives this segment, while the concatenation of
        // all results is only logged.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If the JSON cannot be parsed, sn stays null and the LinkedHashMap stores the text
            // under a null key, which later unparsable results overwrite.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        Log.e("content", resultBuffer.toString());
        if (mAudioRecordListener != null) {
            mAudioRecordListener.setIatVoiceResult(text);
        }
    }

    //检测是否小于1s
    private boolean checkAudioTimeLength() {
        // Example: 999 ms gives true, so RecordState code 5 treats the recording as too short, and
        // 1000 ms gives false.
        long recordTime = SystemClock.elapsedRealtime() - smStartRecTime;
        return recordTime < 1000;
    }

    /*
     *停止录音
     */
    public void stopRec() {
        // Unlike cancelRec, stopListening runs before cancel; both release audio focus and set
        // mIat to null, which CancelState code 4 checks to decide whether to build a new
        // recognizer.
        Log.e(TAG, "stopRec");
        try {
            muteAudioFocus(mAudioManager, false);
            if (mIat != null) {
                mIat.stopListening();
                mIat.cancel();
                mIat.destroy();
                mIat = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     *取消录音
     */
    public void cancelRec() {
        Log.e(TAG, "cancelRec");
        try {
            muteAudioFocus(mAudioManager, false);
            if (mIat != null) {
                mIat.cancel();
                mIat.destroy();
                mIat = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteAudioFile() {
        // Works on mAudioPath only; pathList is not read here.
        Log.d(TAG, "deleteAudioFile");

        if (mAudioPath != null) {
            File f = new File(mAudioPath.getPath());
            if (f.exists()) {
                f.delete();
            }
        }
    }

    private void finishRecord() {
        // 使用 cancel() 停止听写，如果需要获取已获得的听写结果，可使用 stopListening()
        if (mIat != null) {
            // mIat is destroyed but not set to null here; every caller in this class runs stopRec
            // first, which has already set it to null.
            mIat.cancel();
            mIat.destroy();
        }
        Log.e(TAG, "finishRecord path = " + mAudioPath);
        Log.e(TAG, "finishRecord--fileSize " + new File(mAudioPath.getPath()).length());
        if (mAudioRecordListener != null) {
            // Nothing is reported without a listener, and pathList is then left for the next
            // startRec to clear.
            ArrayList<File> srcArray = new ArrayList<>();
            for (String path : pathList) {
                srcArray.add(new File(path));
            }
            // Exactly one segment is reported as it is; any other count, zero included, goes
            // through mergeWav into a new timestamped file under SAVE_PATH.
            if (srcArray.size() ==1) {
                Log.e("filePath", pathList.get(0));
                // Whole seconds, truncated. A recording that passed the 1000 ms check gives at
                // least 1, for example 1999 ms gives 1.
                int length = (int) (SystemClock.elapsedRealtime()
                        - smStartRecTime) / 1000;
                if (length > 0) {
                    mAudioRecordListener.onFinish(pathList.get(0), length);
                }
            } else {
                try {
                    File desArray = new File(Uri.fromFile(new File(SAVE_PATH, System.currentTimeMillis() + "temp.wav")).getPath());//合并之后的wav
                    WavMergeUtil.mergeWav(srcArray,desArray);
                    // The reported length counts from the start of the session, so time spent in
                    // CancelState and the 500 ms finish delay are included.
                    int length = (int) (SystemClock.elapsedRealtime()
                            - smStartRecTime) / 1000;
                    if (length > 0) {
                        Log.e("wav合并完成", desArray.getPath());
                        mAudioRecordListener.onFinish(desArray.getPath(), length);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.e("TestVoice", "wav合并完成");
            }
            pathList.clear();
            srcArray.clear();
        }

    }
    /**
     * Requests transient focus on the music stream so other playback is asked to pause while
     * recording; releasing also sets mAfChangeListener to null, so the next startRecord builds a
     * new one.
     */
    private void muteAudioFocus(AudioManager audioManager, boolean bMute) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            Log.d(TAG, "muteAudioFocus Android 2.1 and below can not stop music");
            return;
        }
        if (bMute) {
            audioManager.requestAudioFocus(mAfChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            audioManager.abandonAudioFocus(mAfChangeListener);
            mAfChangeListener = null;
        }
    }

    public IAudioRecordListener getAudioRecordListener() {
        return mAudioRecordListener;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.mAudioRecordListener = listener;
    }

    /**
     * Path of the current segment; it survives across sessions, and getNewPath reuses it while its
     * file has not been written.
     */
    private String voicePath;

    //为下一段录音生成新的保存路径，结束时多段wav合并输出
    private void getNewPath() {
           // A new path is made only when none exists yet or the engine has already written the
           // previous file. Otherwise the unwritten path is reused and listed in pathList only
           // once.
           if (voicePath == null || new File(voicePath).exists()) {
               voicePath = Uri.fromFile(new File(SAVE_PATH, System.currentTimeMillis() + "temp.wav")).getPath();
           }
           if (!pathList.contains(voicePath)) {
               pathList.add(voicePath);
           }
           mIat.setParameter("asr_audio_path",  voicePath);
    }

    private void audioDBChanged() {
    }

    // 初始状态
    class IdleState extends IAudioState {
        public IdleState() {
            Log.d(TAG, "IdleState");
        }

        /**
         * Clears pending countdown and poll messages; the stop paths that return to idle without
         * calling enter run destroyView, which removes the same codes.
         */
        void enter() {
            super.enter();
            if (mHandler != null) {
                mHandler.removeMessages(7);
                mHandler.removeMessages(8);
                mHandler.removeMessages(2);
            }
        }

        void handleMessage(AudioStateMessage msg) {
            Log.d(TAG, "IdleState handleMessage : " + msg.what);
            switch (msg.what) {
                case 1:
                    initView();
                    setRecordingView();
                    startRec();

                    // startRec runs before the start time is taken, so the time spent creating the
                    // recognizer is not counted; the state is switched before code 2 is sent,
                    // because IdleState would drop it.
                    smStartRecTime = SystemClock.elapsedRealtime();
                    mCurAudioState = recordState;
                    sendEmptyMessage(2);
                    break;
            }
        }

    }

    // 已开始录音
    class RecordState extends IAudioState {
        void handleMessage(AudioStateMessage msg) {
            Log.d(TAG, getClass().getSimpleName() + " handleMessage : " + msg.what);
            switch (msg.what) {
                // The volume poll re-posts code 2 every 150 ms, and once another state is current
                // the message is dropped and the loop ends.
                case 2: {
                    audioDBChanged();
                    mHandler.sendEmptyMessageDelayed(2, 150);
                }
                break;
                case 5:
                    final boolean recordFail = checkAudioTimeLength();

                    // obj true comes from destroyRecord and means stopping at once without the
                    // delayed SendingState path.
                    boolean pause = false;
                    if (msg.obj != null) {
                        pause = (boolean) msg.obj;
                    }
                    // Example: a stop after 800 ms without obj shows the short tip, and the code 9
                    // posted below carries false, so SendingState discards the recording.
                    if (recordFail && !pause) {
                        if (mAudioRecordListener != null) {
                            mAudioRecordListener.setAudioShortTipView();
                            cancelRec();
                        }
                        mHandler.removeMessages(2);

                    }

                    if (!pause && mHandler != null) {
                        // The finish is delayed 500 ms and delivered to whatever state is current
                        // then; only SendingState acts on code 9.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AudioStateMessage stateMessage = AudioStateMessage.obtain();
                                stateMessage.what = 9;
                                stateMessage.obj = !recordFail;
                                sendMessage(stateMessage);
                            }
                        }, 500);
                        mCurAudioState = sendingState;
                        Log.e("sendingStateing", "sendingState");
                        currentStatus = SENDINGSTATE;
                    } else {
                        // Immediate stop: the file is delivered only if at least 1000 ms were
                        // recorded, and the session then returns to idle.
                        stopRec();
                        if (!recordFail && pause) {
                            finishRecord();
                        }
                        destroyView();
                        mCurAudioState = idleState;
                    }

                    break;
                case 3:
                    // The countdown is not cleared, so its ticks keep arriving in CancelState.
                    setCancelView();
                    mCurAudioState = cancelState;
                    break;

                case 7:
                    // The first tick arrives with 10 from startRec; moving to TimerState ends the
                    // volume poll and freezes the meter, since both act only in RecordState.
                    int timeCount = (Integer) msg.obj;
                    setTimeoutView(timeCount);

                    mCurAudioState = timerState;
                    if (timeCount > 0) {
                        Message message = Message.obtain();
                        message.what = 8;
                        message.obj = timeCount - 1;
                        mHandler.sendMessageDelayed(message, 1 * 1000);
                    } else {
                        // A zero tick received here, as after resuming from cancel late in the
                        // countdown, stops and clears the view after 500 ms without calling
                        // finishRecord.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopRec();
                                destroyView();
                            }
                        }, 500);

                        mCurAudioState = idleState;
                    }
                    break;

                case 6:
                    // Interruption by a ringing call or lost focus: the recognizer and the view
                    // are torn down and the file at mAudioPath is deleted.
                    stopRec();
                    destroyView();
                    deleteAudioFile();
                    mCurAudioState = idleState;
                    idleState.enter();
                    break;
                default:
                    break;
            }
        }

    }

    // 结束录音
    class SendingState extends IAudioState {
        void handleMessage(AudioStateMessage msg) {
            Log.d(TAG, "SendingState handleMessage " + msg.what);
            switch (msg.what) {
                case 9:
                    stopRec();
                    // obj is the inverse of the short-record check made at stop time; true
                    // delivers the recording through finishRecord.
                    if ((boolean) msg.obj) {
                        finishRecord();
                    }
                    destroyView();
                    mCurAudioState = idleState;
                    break;
            }
        }

    }

    // 取消录音
    class CancelState extends IAudioState {

        void handleMessage(AudioStateMessage msg) {
            Log.d(TAG, getClass().getSimpleName() + " handleMessage : " + msg.what);
            switch (msg.what) {
                case 5:
                case 6:
                    // Both a stop and an interruption discard the recording while the cancel tip
                    // is showing.
                    stopRec();
                    destroyView();
                    deleteAudioFile();
                    mCurAudioState = idleState;
                    idleState.enter();
                    break;
                case 4:
                    // Resuming from cancel restarts the recognizer and the volume poll.
                    setRecordingView();
                    // mIat is null only if setCancelView released it, which it does only when a
                    // listener is set; otherwise the running recognizer is kept. getNewPath reuses
                    // the current segment path if its file has not been written, or appends a new
                    // one.
                    if (mIat == null) {
                        mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
                        setParam();
                        getNewPath();
                        ret = mIat.startListening(mRecognizerListener);
                    }
                    mCurAudioState = recordState;
                    // The state is switched first so that the poll message is handled by
                    // RecordState.
                    sendEmptyMessage(2);
                    break;
                case 7:
                    // The countdown continues without updating the view while cancelling; reaching
                    // zero finishes and delivers the recording.
                    int timeCount = (Integer) msg.obj;
                    if (timeCount > 0) {
                        Message message = Message.obtain();
                        message.what = 8;
                        message.obj = timeCount - 1;
                        mHandler.sendMessageDelayed(message, 1 * 1000);
                    } else {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopRec();
                                finishRecord();
                                destroyView();
                            }
                        }, 500);
                        mCurAudioState = idleState;
                        // enter runs before the 500 ms finish and clears any remaining ticks and
                        // poll messages.
                        idleState.enter();
                    }
                    break;
            }

        }

    }


    // 倒计时状态
    class TimerState extends IAudioState {
        void handleMessage(AudioStateMessage msg) {
            Log.d(TAG, getClass().getSimpleName() + " handleMessage : " + msg.what);
            switch (msg.what) {
                case 3:
                    // The ticks are not removed, so the countdown goes on in CancelState.
                    setCancelView();
                    mCurAudioState = cancelState;
                    break;

                case 5:
                    // A stop during the countdown skips the short-record check and always calls
                    // finishRecord after 500 ms; enter right after clears the pending ticks.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopRec();
                            finishRecord();
                            destroyView();
                        }
                    }, 500);
                    mCurAudioState = idleState;
                    idleState.enter();
                    break;

                case 6:
                    stopRec();
                    destroyView();
                    deleteAudioFile();
                    mCurAudioState = idleState;
                    idleState.enter();
                    break;

                case 7:
                    int timeCount = (Integer) msg.obj;
                    // Example: tick 3 shows 3 and schedules 2 one second later, and tick 0 ends
                    // the session after 500 ms.
                    if (timeCount > 0) {
                        Message message = Message.obtain();
                        message.what = 8;
                        message.obj = timeCount - 1;
                        mHandler.sendMessageDelayed(message, 1 * 1000);
                        setTimeoutView(timeCount);
                    } else {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopRec();
                                finishRecord();
                                destroyView();
                            }
                        }, 500);
                        // enter is not called here, but the delayed task runs destroyView, which
                        // removes the same messages.
                        mCurAudioState = idleState;
                    }
                    break;
            }

        }

    }

}
