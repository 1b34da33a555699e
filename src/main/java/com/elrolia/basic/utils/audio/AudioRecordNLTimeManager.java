/*
 * Runs a press-to-talk voice recording that the iFlytek cloud recognizer transcribes while it
 * writes the audio to a wav file. Public calls and system events become integer messages, and each
 * message goes to whichever state object is current in mCurAudioState. Each state reacts to the
 * message and replaces mCurAudioState itself. A Handler bound to this class carries the timed
 * work: a 150 ms poll tick while recording, and a countdown that starts ten seconds before the
 * maximum duration and ends the recording at zero. Tip changes, volume, recognized text and the
 * finished file path and length go out through IAudioRecordListener.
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

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.elrolia.basic.utils.JsonParser;
import com.elrolia.basic.utils.PlayVoiceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message codes shared by the states: 1 start, 2 poll tick, 3 finger moved out (will cancel), 4
 * continue, 5 stop (obj true means destroy), 6 interruption, 7 countdown tick with the seconds
 * left in obj, 8 Handler-side countdown tick, 9 delayed send with obj telling whether to report
 * the file.
 */
public class AudioRecordNLTimeManager implements Handler.Callback{

    private final static String                TAG           = "AudioRecordManager";
    private              Context               mContext;// 上下文对象
    private              Handler               mHandler;
    private              IAudioRecordListener  mAudioRecordListener;
    private              AudioManager.OnAudioFocusChangeListener mAfChangeListener;
    private              AudioManager          mAudioManager;


    /**
     * Value of SystemClock.elapsedRealtime() when IdleState starts a recording; used for the
     * short-recording check and the reported length.
     */
    private long smStartRecTime;    // 开始录音的时间

    /**
     * IdleState acts only on 1 (start), and RECORDSTATE (2) doubles as the poll tick that
     * RecordState reschedules.
     */
    private static final int    SENDINGSTATE                   = 1;          //状态为发送
    private static final int    RECORDSTATE                    = 2;          //状态为录制
    private static final int    CANCELSTATE                    = 2;           //取消状态


    private int                 currentStatus;                               // 当前的状态
    IAudioState                 idleState;
    IAudioState                 recordState;
    IAudioState                 sendingState;    //录音后发送的状态
    IAudioState                 cancelState;     //取消状态
    IAudioState                 timerState;      //定时状态
    /**
     * Every message from sendMessage and sendEmptyMessage is handled by this state, so changing it
     * redirects all later messages, including ones already queued on the Handler.
     */
    private IAudioState         mCurAudioState; // 当前的状态

    /**
     * Directory for the wav file, set by setAudioSavePath and read by setParam at each start.
     */
    private String SAVE_PATH;
    /**
     * Holds the code returned by the most recent startListening call.
     */
    int ret = 0;
    private RecognizerListener mRecognizerListener;

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.e(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Log.e(TAG, "初始化失败，错误码：" + code);
            }
        }
    };

    // 语音听写对象
    private SpeechRecognizer mIat;
    // 引擎类型
    private String           mEngineType          = SpeechConstant.TYPE_CLOUD;

    // 识别转换内容
    private HashMap<String, String> mIatResults   = new LinkedHashMap<>();
    private boolean isFinish = false;
    /**
     * Maximum recording length in seconds, 60 unless setMaxVoiceDuration changes it.
     */
    private int RECORD_INTERVAL;
    /**
     * URI of the current session's wav file; setParam builds a new one for each recording.
     */
    private Uri mAudioPath;
    /**
     * setParam sets this back to false, so onResult takes the printResult path.
     */
    private boolean mTranslateEnable = false;

    @TargetApi(21)
    public AudioRecordNLTimeManager(Context context) {
        this.mContext = context;
        // new Handler(Callback) binds to the Looper of the constructing thread, so the manager
        // must be built on a thread that has one, normally the main thread.
        mHandler = new Handler(this);
        RECORD_INTERVAL = 60;

        idleState = new IdleState();
        recordState = new RecordState();
        sendingState = new SendingState();
        cancelState = new CancelState();
        timerState = new TimerState();

        // Only below API 21: an incoming ringing call sends interruption 6 to the current state. A
        // SecurityException from listen, as when the phone-state permission is missing, is only
        // printed.
        if (Build.VERSION.SDK_INT < 21) {
            try {
                TelephonyManager tm = (TelephonyManager) mContext
                        .getSystemService(Context.TELEPHONY_SERVICE);
                tm.listen(new PhoneStateListener() {

                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        switch (state) {
                            case TelephonyManager.CALL_STATE_RINGING:// 响铃(来电)
                                sendEmptyMessage(6);
                                break;
                            default:
                                break;
                        }
                        super.onCallStateChanged(state, incomingNumber);
                    }
                }, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException se) {
                se.printStackTrace();
            }
        }
        //进入空闲状态
        mCurAudioState = idleState;
        // Entering idle also clears any pending countdown or poll messages on the Handler.
        mCurAudioState.enter();
    }

    @Override
    public final boolean handleMessage(Message message) {
        Log.i(TAG,"handleMessage "+message.what);
        switch(message.what){
            case 2:
                sendEmptyMessage(2);
                break;
            case 7:
                AudioStateMessage msg = AudioStateMessage.obtain();
                msg.what = message.what;
                msg.obj = message.obj;
                sendMessage(msg);
                break;
            case 8:
                AudioStateMessage decreaseTimerMessage = AudioStateMessage.obtain();
                decreaseTimerMessage.what = 7;
                decreaseTimerMessage.obj = message.obj;
                sendMessage(decreaseTimerMessage);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Called on each 150 ms poll tick; it has no body, so the tick currently only reschedules
     * itself.
     */
    private final void audioDBChanged() {
    }

    /**
     * 初始化
     */
    private void initView() {
        if(this.mAudioRecordListener == null) {
            return;
        }
        //初始化弹框
        this.mAudioRecordListener.initTipView();
    }

    /**
     * 超时弹框
     */
    private void setTimeoutView(final int time) {
        if(mAudioRecordListener == null) {
            return;
        }
        //弹出超时弹框，比如10、9、8
        this.mAudioRecordListener.setTimeoutTipView(time);
    }

    /**
     * 录音中，tip
     */
    private void setRecordingView() {
        if(this.mAudioRecordListener == null) {
            return ;
        }
        //tip录音中
        this.mAudioRecordListener.setRecordingTipView();
    }

    /**
     * 取消tip的显示
     */
    private void setCancelView() {
        // Only the tip changes: the recording goes on behind it, so continue (4) resumes it, and
        // CancelState cancels it on release or interruption.
        if(this.mAudioRecordListener == null) {
            return ;
        }
        //取消tip显示
        this.mAudioRecordListener.setCancelTipView();
    }

    /**
     * 销毁tip
     */
    private void destroyView() {
        // Removing 7, 8 and 2 stops the countdown and the poll loop, so no stale tick reaches a
        // later session. This happens even when no listener is set.
        Log.d(TAG, "destroyTipView");
        //去掉10、9、8定时器
        mHandler.removeMessages(7);
        mHandler.removeMessages(8);
        mHandler.removeMessages(2);

        if(mAudioRecordListener == null) {
            return ;
        }
        //销毁tip显示
        this.mAudioRecordListener.destroyTipView();
    }

    /**
     * 设置最大录音时长
     * @param maxDuration 单位为秒
     */
    public void setMaxVoiceDuration(int maxDuration) {
        // Read by startRec, so a change affects only recordings started afterwards.
        this.RECORD_INTERVAL = maxDuration;
    }

    /**
     * 设置语音保存路径
     * @param path
     */
    public void setAudioSavePath(String path){
        // Null or empty falls back to the app's cache directory. Call this before startRecord,
        // because setParam builds the file path from SAVE_PATH.
        if(TextUtils.isEmpty(path)){
            SAVE_PATH = mContext.getCacheDir().getAbsolutePath();
        }else{
            SAVE_PATH = path;
        }
    }

    public int getMaxVoiceDuration() {
        return RECORD_INTERVAL;
    }

    /**
     * 开始按住开始录音
     */
    public void startRecord() {
        // Focus is set up before the state machine starts, so an interruption can reach the state
        // that is recording.
        mAudioManager = (AudioManager) mContext
                .getSystemService(Context.AUDIO_SERVICE);
        // Drops the previous session's focus listener, if one is still registered, so only one
        // listener holds focus.
        if (mAfChangeListener != null){
            mAudioManager.abandonAudioFocus(mAfChangeListener);
            mAfChangeListener = null;
        }

        mAfChangeListener = new AudioManager.OnAudioFocusChangeListener() {

            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG, "OnAudioFocusChangeListener " + focusChange);
                // Only a permanent loss interrupts the recording; transient losses are only
                // logged.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    mAudioManager.abandonAudioFocus(mAfChangeListener);
                    mAfChangeListener = null;
                    sendEmptyMessage(6);
                }
            }
        };

        muteAudioFocus(mAudioManager, true);

        // Message 1 is acted on only in IdleState. In any other state the start is ignored, yet
        // focus is still requested and onStartRecord still fires.
        sendEmptyMessage(SENDINGSTATE);
        if(mAudioRecordListener != null) {
            mAudioRecordListener.onStartRecord();
        }
    }

    /**
     * 移动到windows外，将要取消录音
     */
    public void willCancelRecord() {
        // Handled by RecordState and TimerState, which show the cancel tip and switch to
        // CancelState.
        sendEmptyMessage(3);
    }

    /**
     * 继续录音，从将要取消->继续录音
     */
    public void continueRecord() {
        // Only CancelState handles 4; other states ignore it.
        sendEmptyMessage(4);
    }

    /**
     * 停止录音，返回给上层语音消息相关
     */
    public void stopRecord() {
        // RecordState, TimerState and CancelState handle 5, each in its own way; IdleState and
        // SendingState ignore it.
        sendEmptyMessage(5);
    }

    /**
     * 直接停止
     */
    public void destroyRecord(){
        // obj true makes RecordState stop at once instead of after the 500 ms send delay, and
        // report the file only if the recording was not too short.
        AudioStateMessage msg = new AudioStateMessage();
        msg.obj = true;
        msg.what = 5;
        sendMessage(msg);
    }
    /**
     * 用于发送状态消息
     * @param msg
     */
    void sendMessage(AudioStateMessage msg) {
        // Dispatch is synchronous, so a state that sends a message after changing mCurAudioState
        // has it handled by the new state before its own call returns.
        mCurAudioState.handleMessage(msg);
    }

    /**
     * 发送状态消息
     * @param what
     */
    void sendEmptyMessage(int what) {
        AudioStateMessage msg = AudioStateMessage.obtain();
        msg.what = what;
        mCurAudioState.handleMessage(msg);
    }

    /**
     * 开始录音
     */
    private void startRec() {
        Log.d(TAG, "startRec");
        try{
            PlayVoiceUtils.closeVoice();
            mRecognizerListener = new RecognizerListener() {

                @Override
                public void onBeginOfSpeech() {
                    // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
                    Log.e("AudioRecord", "开始说话");
                }

                @Override
                public void onError(SpeechError error) {
                    if(mTranslateEnable && error.getErrorCode() == 14002) {
                        Log.e("AudioRecord", error.getPlainDescription(true)+"\n请确认是否已开通翻译功能");
                    } else {
                        Log.e("AudioRecord"+"_error", error.getPlainDescription(true));
                    }
                }

                @Override
                public void onEndOfSpeech() {
                    // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
                    Log.e("AudioRecord", "结束说话");
                    //重新开启识别功能
                    mIat.cancel();
                    // Listening restarts on the same listener before the stop is sent; the stop
                    // then stops or cancels this new session.
                    ret = mIat.startListening(mRecognizerListener);
                    if (ret != ErrorCode.SUCCESS) {
                        Log.e("TestVoice", "听写失败,错误码："
                                + ret);
                    }
                    // The stop goes through the state machine, which reports the recording once,
                    // and is sent only when a listener is set.
                    if(mAudioRecordListener != null) {
                        stopRecord();
                    }
                }

                @Override
                public void onResult(RecognizerResult results, boolean isLast) {
                    Log.e(TAG, results.getResultString());
                    if(mTranslateEnable){
                        printTransResult(results);
                    }else{
                        printResult(results);
                    }
                }

                @Override
                public void onVolumeChanged(int volume, byte[] data) {
                    Log.e("AudioRecord", "当前正在说话，音量大小：" + volume);
                    Log.d(TAG, "返回音频数据："+data.length);
                    if(mAudioRecordListener == null){
                        return;
                    }
                    try {
                        // Volume reaches the listener only while the plain recording state is
                        // current, not during the countdown or behind the cancel tip.
                        if(mCurAudioState == recordState){
                            mAudioRecordListener.onAudioDBChanged(volume);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }

                @Override
                public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
                }
            };
            // A new recognizer is created for each recording; finishRecord and cancelRec cancel
            // and destroy it.
            mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
            // setParam needs mIat to exist, and it also picks the new file path before listening
            // starts.
            setParam();
            ret = mIat.startListening(mRecognizerListener);
            // Schedules the first countdown tick with 10 seconds left. With RECORD_INTERVAL 60 the
            // delay is 60 * 1000 - 10000 = 50000 ms, so the tips 10..1 fill the last ten seconds.
            // Below 10 seconds the delay is negative, which Handler treats as zero.
            Message msg = Message.obtain();
            msg.what = 7;
            msg.obj = 10;

            mHandler.sendMessageDelayed(msg,RECORD_INTERVAL * 1000 - 10000);

            // A failed start is only logged; the state machine stays in the recording state.
            if (ret != ErrorCode.SUCCESS) {
                Log.e("AudioRecord", "听写失败,错误码：" + ret);
            }else{
                Log.e("AudioRecord", "success");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setParam(){
        // Example: with SAVE_PATH "/cache" and a clock of 1700000000000 the file is
        // /cache/1700000000000temp.wav, so each recording gets a fresh name.
        mAudioPath = Uri.fromFile(new File(SAVE_PATH,System.currentTimeMillis()+"temp.wav"));

        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // Because the flag is forced false here, the translation parameters below are not applied.
        mTranslateEnable = false;
        if( mTranslateEnable ){
            Log.i(TAG, "translate enable");
            mIat.setParameter( SpeechConstant.ASR_SCH, "1" );
            mIat.setParameter( SpeechConstant.ADD_CAP, "translate" );
            mIat.setParameter( SpeechConstant.TRS_SRC, "its" );
        }

        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT,"mandarin");

        if( mTranslateEnable ){
            mIat.setParameter( SpeechConstant.ORI_LANG, "cn" );
            mIat.setParameter( SpeechConstant.TRANS_LANG, "en" );
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "10000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "10000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");

        // 设置音频保存格式和路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT,"wav");
        // The recognizer writes the recorded audio to this path; finishRecord reports it and
        // deleteAudioFile removes it.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, mAudioPath.getPath());

    }

    private void printTransResult (RecognizerResult results) {
        // Reads the translated ("dst") and source ("src") text; if either is empty the result is
        // treated as unparsed.
        String trans  = JsonParser.parseTransResult(results.getResultString(),"dst");
        String oris = JsonParser.parseTransResult(results.getResultString(),"src");

        if( TextUtils.isEmpty(trans)||TextUtils.isEmpty(oris) ){
            Log.e("AudioRecord", "解析结果失败，请确认是否已开通翻译功能。" );
        }else{
            Log.e("AudioRecord", "原始语言:\n"+oris+"\n目标语言:\n"+trans );
        }
    }

    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If the result is not valid JSON, sn stays null and the text is stored under a null
            // key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // LinkedHashMap keeps the first-insertion order, and a repeated sn replaces its text in
        // place. Example: sn "1" holding "你好" and sn "2" holding "世界" log as "你好世界".
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        Log.e("printResult",resultBuffer.toString());

        if(this.mAudioRecordListener != null){
            // The listener gets only this segment's text, not the concatenation that was logged.
            this.mAudioRecordListener.setIatVoiceResult(text);
        }
    }

    /**
     * 录音时间是否太短
     */
    private boolean checkAudioTimeLength() {
        // Example: start at 5000 ms and stop at 5800 ms gives 800 < 1000, so the recording counts
        // as too short.
        long now = SystemClock.elapsedRealtime();
        if ((now - smStartRecTime) < 1000) {
            return true;
        }
        return false;
    }

    /**
     * 停止录音
     */
    public void stopRec() {
        Log.e(TAG,"stopRec");
        try{
            // Releases audio focus first. stopListening is called without destroying the
            // recognizer. Any exception, such as one from a null audio manager before startRecord,
            // is printed and swallowed.
            muteAudioFocus(mAudioManager, false);
            if(mIat != null){
                mIat.stopListening();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 取消录音
     */
    public void cancelRec() {
        Log.e(TAG,"cancelRec");
        try{
            // Unlike stopRec, this cancels and destroys the recognizer, ending the session without
            // waiting for more results.
            muteAudioFocus(mAudioManager, false);
            if(mIat != null){
                mIat.cancel();
                mIat.destroy();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 删除生成的临时语音文件
     */
    private void deleteAudioFile() {
        Log.d(TAG, "deleteAudioFile");
        if(mAudioPath != null){
            File file = new File(mAudioPath.getPath());
            if(file.exists()){
                file.delete();
            }
        }
    }

    /**
     * 完成语音消息的插入
     */
    private void finishRecord() {

        // The recognizer is torn down before the file is reported, so nothing more is written to
        // the path.
        if(null != mIat){
            // 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }

        Log.e(TAG,"finishRecord path = "+mAudioPath);

        Log.e(TAG,"finishRecord--fileSize "+new File(mAudioPath.getPath()).length());

        if(mAudioRecordListener == null){
            return;
        }

        // The cast applies to the difference, then integer division truncates. Example: released
        // at 2700 ms, finishRecord runs after the 500 ms delay at 3200 ms, so the length is 3.
        int length = (int) (SystemClock.elapsedRealtime() - smStartRecTime) / 1000;

        // Called only from the normal finish paths. Interruptions, cancels and too-short
        // recordings never reach it.
        mAudioRecordListener.onFinish(mAudioPath.getPath(),length);

    }

    /**
     * 暂停其它播放器  且不允许获取音频焦点
     */
    private void muteAudioFocus(AudioManager audioManager, boolean bMute) {
        // Below API 8 no focus is requested or released.
        if (Build.VERSION.SDK_INT < 8) {
            Log.d(TAG, "muteAudioFocus Android 2.1 and below can not stop music");
            return;
        }
        if (bMute) {
            audioManager.requestAudioFocus(mAfChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            // Clearing the listener after abandoning means startRecord's abandon step finds
            // nothing left from this session.
            audioManager.abandonAudioFocus(mAfChangeListener);
            mAfChangeListener = null;
        }
    }

    public IAudioRecordListener getAudioRecordListener() {
        return mAudioRecordListener;
    }

    /**
     * 设置录音回调接口
     */
    public void setAudioRecordListener(IAudioRecordListener mAudioRecordListener) {
        this.mAudioRecordListener = mAudioRecordListener;
    }

    /**
     * Resting state; only message 1 starts a recording, and every other message is ignored.
     */
    class IdleState extends IAudioState {

        public IdleState() {
            Log.d(TAG, "IdleState");
        }

        @Override
        void enter() {
            // Clears countdown and poll messages still queued from an earlier session. Runnables
            // posted with postDelayed are not removed by these calls.
            super.enter();
            if (mHandler != null) {
                mHandler.removeMessages(7);
                mHandler.removeMessages(8);
                mHandler.removeMessages(2);
            }
        }

        @Override
        void handleMessage(AudioStateMessage msg) {
            Log.d(TAG, "IdleState handleMessage : " + msg.what);
            switch (msg.what) {
                case SENDINGSTATE:
                    //录制状态正在进行
                    initView();
                    setRecordingView();
                    startRec();
                    // Start time is taken after startRec returns, so recognizer setup is not
                    // counted toward the 1 s minimum or the reported length.
                    smStartRecTime = SystemClock.elapsedRealtime();
                    mCurAudioState = recordState;
                    //发出信号开始录音
                    sendEmptyMessage(RECORDSTATE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Countdown state, entered from RecordState on the first tick with 10 seconds left.
     */
    class TimerState extends IAudioState {

        @Override
        void handleMessage(AudioStateMessage msg) {
            Log.d(TAG, getClass().getSimpleName()+" handleMessage : " + msg.what);
            switch (msg.what) {
                case 5:
                    // The stop, finish and tip teardown run 500 ms later. idleState.enter() here
                    // removes pending countdown ticks at once, but not this posted Runnable, so
                    // the file is still reported.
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
                case 7:
                    //倒计时状态
                    int time = (Integer)msg.obj;
                    // Example: tick 3 shows 3 and queues 2 a second later; ticks 2 and 1 do the
                    // same. Tick 0 finishes the recording 500 ms later and goes idle, and
                    // destroyView in that Runnable clears leftover messages.
                    if (time > 0) {
                        Message msg2 = Message.obtain();
                        msg2.what = 8;
                        msg2.obj = (time - 1);
                        mHandler.sendMessageDelayed(msg2, 1000);
                        setTimeoutView(time);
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
                    }

                    break;
                // Moving out during the countdown shows the cancel tip; later ticks still arrive
                // and are handled by CancelState.
                case 3:
                    setCancelView();
                    mCurAudioState = cancelState;
                    break;

                // Interruption: stop, drop the tips, delete the partial file and return to idle
                // without reporting.
                case 6:
                    stopRec();
                    destroyView();
                    deleteAudioFile();
                    mCurAudioState = idleState;
                    idleState.enter();
                    break;
            }
        }
    }

    /**
     * Active recording: polls every 150 ms and reacts to stop, cancel, interruption and the first
     * countdown tick.
     */
    class RecordState extends IAudioState {

        @Override
        void handleMessage(AudioStateMessage msg) {
            Log.d(TAG, getClass().getSimpleName()+"recordState handleMessage : " + msg.what);
            switch (msg.what) {
                // Arrives from a ringing call below API 21 or from a permanent audio focus loss.
                case 6:

                    //外部来电话，此时取消录音，清空
                    stopRec();
                    destroyView();
                    //清空本地文件
                    deleteAudioFile();
                    mCurAudioState = idleState;
                    idleState.enter();
                    break;
                case 5:
                    //停止录音
                    boolean isShortTime = checkAudioTimeLength();
                    boolean isDestroy = false;
                    if(msg.obj != null){
                        isDestroy = (Boolean) msg.obj;
                    }

                    // A too-short, non-destroy stop shows the short tip and cancels the
                    // recognizer, but only when a listener is set. Removing message 2 ends the
                    // poll loop.
                    if(isShortTime && !isDestroy){
                        //录音时间太短，tip提示太短，并且取消掉该语音
                        if (mAudioRecordListener != null) {
                            mAudioRecordListener.setAudioShortTipView();
                            cancelRec();
                        }
                        mHandler.removeMessages(2);
                    }

                    // The destroy path tears down at once and skips SendingState. Here the file is
                    // reported only when the recording was not too short.
                    if(isDestroy || mHandler == null){
                        stopRec();
                        if(!isShortTime && isDestroy){
                            finishRecord();
                        }
                        destroyView();
                        mCurAudioState = idleState;
                    }else{
                        // Otherwise the teardown is deferred 500 ms through message 9, whose obj
                        // tells SendingState whether to report. Example: a recording held 800 ms
                        // sends false, while one held 3 s sends true.
                        mHandler.postDelayed(new Runnable() {
                            final boolean finalIsShortTime = isShortTime;
                            @Override
                            public void run() {
                                AudioStateMessage msg = AudioStateMessage.obtain();
                                msg.what = 9;
                                msg.obj = !finalIsShortTime;
                                sendMessage(msg);
                            }
                        }, 500);
                        Log.e("sendingStateing", "sendingState");
                        // Switching now makes further stop or cancel messages during the 500 ms
                        // wait land in SendingState, which ignores them.
                        mCurAudioState = sendingState;
                        currentStatus = SENDINGSTATE;
                    }

                    break;
                case 3:
                    setCancelView();
                    mCurAudioState = cancelState;
                    break;

                // Each tick asks the Handler for another one 150 ms later. The loop ends once a
                // state that ignores 2 is current or destroyView removes the pending tick.
                case 2:
                    //除了倒计时，录制状态
                    audioDBChanged();
                    mHandler.sendEmptyMessageDelayed(2, 150);
                    break;
                // First countdown tick: show the remaining seconds and hand later ticks to
                // TimerState.
                case 7:
                    //倒计时发出信号
                    int time = (Integer)msg.obj;
                    //进入倒计时状态
                    setTimeoutView(time);
                    mCurAudioState = timerState;

                    // From startRec the value is 10, so 9 is queued a second later as message 8.
                    if (time > 0) {
                        Message msg2 = Message.obtain();
                        msg2.what = 8;
                        msg2.obj = (time - 1);
                        mHandler.sendMessageDelayed(msg2, 1000);
                    } else {
                        // A tick that is already 0 here stops listening and clears the tips
                        // without calling finishRecord.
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
                default:
                    break;
            }
        }
    }

    /**
     * Waits only for the delayed message 9 posted by RecordState; everything else is ignored.
     */
    class SendingState extends IAudioState {

        @Override
        void handleMessage(AudioStateMessage msg) {
            Log.d(TAG, "SendingState handleMessage "+ msg.what);
            switch (msg.what) {
                case 9:
                    // True unless the recording was too short; only then is the file reported.
                    boolean isFinish = (Boolean)msg.obj;
                    stopRec();
                    if(isFinish){
                        finishRecord();
                    }
                    destroyView();
                    mCurAudioState = idleState;
                    break;
                default:
                    break;
            }
        }
    }

    class CancelState extends IAudioState {

        @Override
        void handleMessage(AudioStateMessage msg) {
            Log.d(TAG, getClass().getSimpleName()+" handleMessage : "+msg.what);
            switch (msg.what) {
                // Both release outside the window (5) and an interruption (6) discard the
                // recording and its file; the recognizer, left running behind the cancel tip, is
                // cancelled here.
                case 5:
                case 6:
                    cancelRec();
                    destroyView();
                    deleteAudioFile();
                    mCurAudioState = idleState;
                    idleState.enter();
                    break;

                // The countdown keeps running behind the cancel tip without updating it. At 0 the
                // recording is finished and reported, even though the cancel tip was showing.
                case 7:
                    //倒计时状态
                    int time = (Integer)msg.obj;
                    if (time > 0) {
                        Message msg2 = Message.obtain();
                        msg2.what = 8;
                        // Pre-decrement stores time - 1, the same value the other states queue.
                        msg2.obj = --time;
                        mHandler.sendMessageDelayed(msg2, 1000);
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
                        idleState.enter();
                    }

                    break;

                // Restores the recording tip, and sending 2 restarts the poll loop. If a countdown
                // is running, its next tick reaches RecordState and switches back to TimerState.
                case 4:
                    setRecordingView();
                    mCurAudioState = recordState;
                    sendEmptyMessage(RECORDSTATE);
                    break;


            }
        }
    }
}
