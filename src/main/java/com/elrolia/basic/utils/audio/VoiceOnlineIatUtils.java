/*
 * Wraps three speech features behind one lazily created singleton: continuous dictation through a
 * SpeechRecognizer, voice and text translation through the translate SDK, and local WAV recording
 * with merging of recorded segments. Dictation state lives in the shared mIat recognizer and the
 * mIatResults cache, and both are set up by ifyOnlineVoiceToText. Until that runs,
 * getLastAudioPath and the stop, cancel and release methods find mIat null and do nothing. Each
 * recognition session writes audio to the path held in asr_audio_path, reports it when speech
 * ends, and sets a fresh timestamped path before listening restarts. Results come back through the
 * listener interfaces declared at the end, and merging runs on a pool thread but reports on the
 * main thread.
 */
package com.elrolia.basic.utils.audio;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.smart.TranslateData;
import com.elrolia.basic.callback.OnFileMergeStatusListener;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.JsonParser;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.PlayVoiceUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.pictrue.config.PictureMimeType;
import com.vector.update_app.utils.Md5Util;
import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.SpeechTranslate;
import com.youdao.sdk.ydonlinetranslate.SpeechTranslateParameters;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceOnlineIatUtils {

    /**
     * Built by the first getInstans call and kept from then on, so the context given on that first
     * call is the one every later method uses through the context field.
     */
    private static VoiceOnlineIatUtils speechUtil = null;
    private Context context;
    private SpeechRecognizer mIat;// 语音识别器
    private OnSpeechIatsListener onSpeechIatsListener;
    private OnSpeechRecoredListener onSpeechRecoredListener;
    private OnSpeechTranslateListener onSpeechTranslateListener;
    /**
     * Written into the recognizer by setIfyParam each time dictation starts.
     */
    private String mEngineType = "cloud";// 引擎类型
    private boolean mTranslateEnable = false;
    /**
     * Holds the return code of the latest startListening call, including the restarts made from
     * onResult, but only ifyOnlineVoiceToText reads it.
     */
    private int ret = 0; // 函数调用返回值
    //缓存结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();


    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static VoiceOnlineIatUtils getInstans(Context context) {
        if (speechUtil == null) {
            speechUtil = new VoiceOnlineIatUtils(context);
        }
        return speechUtil;
    }


    private VoiceOnlineIatUtils(Context context) {
        this.context = context;

    }


    /**
     * 科大讯飞语音转文字
     */
    public void ifyOnlineVoiceToText(String assePath, OnSpeechIatsListener onSpeechIatsListener) {
        //缓存结果清除
        mIatResults.clear();
        //使用SpeechRecognizer对象,可根据回调消息自定义界面
        mIat = SpeechRecognizer.createRecognizer(context, new InitListener() {
            @Override
            public void onInit(int code) {
                // Every init code is logged, but only a nonzero code is treated as failure and
                // passed to the listener's onSpeechInitTtsFailed.
                LogUtils.e("SpeechRecognizer init() code = " + code);
                if (code != 0) {
                    LogUtils.e("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                    onSpeechIatsListener.onSpeechInitTtsFailed(code);
                }
            }
        });
        LogUtils.e("添加语音" + assePath);
        // Parameters go in before startIfyListener because startListening uses whatever the
        // recognizer holds at that moment, including the audio save path.
        setIfyParam(assePath);
        startIfyListener(onSpeechIatsListener);
        // A nonzero start code is only logged here, and the listener is not told about it.
        if (ret != 0) {
            LogUtils.e("听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }

    }

    /**
     * 开始监听录音
     */
    public void startIfyListener(OnSpeechIatsListener onSpeechIatsListener) {
        // Each call starts one recognition session with a new listener. onResult calls this method
        // again on the last result, so dictation keeps going until stopIfyIat, cancelIfyIat or
        // releaseIfyIat ends it.
        ret = mIat.startListening(new RecognizerListener() {
            @Override
            public void onBeginOfSpeech() {
                LogUtils.e("开始说话");
                onSpeechIatsListener.onSpeechStartRecord();
            }

            @Override
            public void onError(SpeechError error) {
                // The extra hint is added only when translation mode is on and this particular
                // code arrives, and in every case the raw error code goes on to the listener.
                if (mTranslateEnable && error.getErrorCode() == 14002) {
                    LogUtils.e(error.getPlainDescription(true)
                            + "\n请确认是否已开通翻译功能");
                } else {
                    LogUtils.e(error.getPlainDescription(true));
                }
                onSpeechIatsListener.onSpeechRecordError(error.getErrorCode());

            }

            @Override
            public void onEndOfSpeech() {
                // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
                String s = mIat.getParameter("asr_audio_path");
                LogUtils.e("结束说话", s + "isExits", FileUtils.isFileExists(s));
                // The path handed over is the file the current session is writing, and onResult
                // replaces it only when the last result arrives.
                onSpeechIatsListener.onSpeechEndRecord(s);
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                LogUtils.e(results.getResultString());

                // Holds the text of this chunk alone, and this is what the listener receives.
                String text = JsonParser.parseIatResult(results.getResultString());

                String sn = null;
                // 读取json结果中的sn字段
                try {
                    JSONObject resultJson = new JSONObject(results.getResultString());
                    // If the JSON cannot be parsed, sn stays null and the chunk is stored under a
                    // null key, which the map allows, so a later parse failure overwrites it.
                    sn = resultJson.optString("sn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mIatResults.put(sn, text);

                StringBuffer resultBuffer = new StringBuffer();
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                //这是回调的结果   在 text中
                onSpeechIatsListener.onSpeechResult(text);
                // On the final chunk, a new path named by the current millisecond is set, for
                // example time 1234 gives tts_1234.wav, and listening restarts with the same
                // listener. mIatResults is cleared only in ifyOnlineVoiceToText, so its entries
                // stay across these restarts.
                if (isLast) {
                    //每次录制使用新的音频保存路径
                    mIat.setParameter("asr_audio_path", setXFLongFilePath(context, System.currentTimeMillis()));
                    //重新录制
                    startIfyListener(onSpeechIatsListener);
                }

            }

            @Override
            public void onVolumeChanged(int volume, byte[] data) {
                // Only the volume level is forwarded, and the raw audio bytes are dropped.
                onSpeechIatsListener.onSpeechVolumeChanged(volume);
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }


        });
    }

    /**
     * 初始化语音识别对象配置
     */
    public void setIfyParam(String path) {
        //清空参数
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);

        // 设置返回结果格式，目前支持json,xml以及plain 三种格式，其中plain为纯听写文本内容
        mIat.setParameter("result_type", "json");

        /**开启识别翻译**/
        mTranslateEnable = false;
        // The flag set just above decides both whether these translation parameters are sent and
        // whether onError adds its translation hint.
        if (mTranslateEnable) {
            LogUtils.e("translate enable");
            mIat.setParameter("asr_sch", "1");
            mIat.setParameter("addcap", "translate");
            mIat.setParameter("trssrc", "its");
        }


        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域 mandarin
        mIat.setParameter("accent", "mandarin");

        // 设置翻译模式，有效的取值为"cn"："cn"表示中译英，"en"表示英译中，默认值为"cn" ；
        if (mTranslateEnable) {
            mIat.setParameter("orilang", "cn");
            mIat.setParameter("translang", "en");
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        //取值范围{1000～10000}
        mIat.setParameter("vad_bos", "10000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        //范围{0~10000}
        mIat.setParameter("vad_eos", "10000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");

        //设置识别采用的采样率
        mIat.setParameter("sample_rate", "16000");

        //音频格式为wav
        mIat.setParameter("audio_format", "wav");

        // 设置音频保存路径
        mIat.setParameter("asr_audio_path", path);

    }


    /**
     * 获取该文件项目的文件 wav 路径
     */
    public String getXFFilePath(String str, String suffix) {
        // Naming the file by the MD5 of str plus suffix means the same pair always gives the same
        // file name.
        String str1 = Md5Util.stringToMD5(str + suffix);
        File file = new File(context.getCacheDir() + "mctx/.audio", "tts_" + str1 + ".wav");
        return file.getPath();
    }


    //获取识别的音频文件
    public String getLastAudioPath() {
        // After a session ends and restarts, this returns the new session's path rather than the
        // finished one. Before any dictation it returns an empty string.
        if (mIat != null) {
            return mIat.getParameter("asr_audio_path");
        } else {
            return "";
        }
    }

    /**
     * Cancels the session but keeps the recognizer, so startIfyListener can be used with it again.
     */
    public void cancelIfyIat() {
        if (mIat != null) {
            mIat.cancel();
        }

    }

    /**
     * 停止录音
     */
    public void stopIfyIat() {
        // Calls stopListening and then cancel, and the recognizer stays allocated, unlike in
        // releaseIfyIat.
        if (mIat != null) {
            //跳转过程中 需要结束录音
            mIat.stopListening();
            mIat.cancel();
        }
    }

    /**
     * 释放识别器
     */
    public void releaseIfyIat() {
        // After destroy, the next ifyOnlineVoiceToText creates a new recognizer through
        // createRecognizer.
        if (mIat != null) {
            //跳转过程中 需要结束录音
            mIat.stopListening();
            mIat.cancel();
            mIat.destroy();
        }
    }


    /**
     * 在线语音翻译
     */
    public void onlineTranslateVoice(String mPath, String from, String to, OnSpeechTranslateListener onSpeechTranslateListener) {

        // If reading the file throws, the exception is printed and bytes stays null, and it is
        // still passed on to getBase64.
        byte[] bytes = null;
        try {
            bytes = FileUtils.getContent(mPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String base64 = EncryptHelper.getBase64(bytes);
        // Languages are looked up by name, so from and to must be names that LanguageUtils
        // recognises.
        Language spokenLanguage = LanguageUtils.getLangByName(from);
        Language spargetLanguage = LanguageUtils.getLangByName(to);
        // A rate of 16000 matches the sample_rate set for dictation, so files recorded by the
        // recognizer fit this request.
        SpeechTranslateParameters parameters = new SpeechTranslateParameters.Builder()
                .source("youdaovoicetranslate")
                .from(spokenLanguage)
                .to(spargetLanguage)
                .rate(Constants.RATE_16000)
                .voice(Constants.VOICE_NEW)
                .timeout(100000)
                .build();
        SpeechTranslate speechTranslate = SpeechTranslate.getInstance(parameters);
        // Every call sends the same literal request id, and only the single-result onResult
        // reports back.
        speechTranslate.lookup(base64, "requestId", new TranslateListener() {
            public void onResult(Translate result, String input, String from) {
                LogUtils.e("语音翻译成功" + result.getQuery());
                TranslateData data = new TranslateData(System.currentTimeMillis(), result);
                onSpeechTranslateListener.onSpeechTransalteSuccess(data);
            }

            // The batch-result callback is left empty, so batch results are never reported.
            public void onResult(List<Translate> list, List<String> list1, List<TranslateErrorCode> list2, String s) {

            }

            public void onError(TranslateErrorCode error, String mt) {
                LogUtils.e("语音翻译失败" + error.toString());
                onSpeechTranslateListener.onSpeechTransalteFailed(error.toString());
            }
        });

    }

    /**
     * 在线文本翻译
     */
    public void onlineTranslateText(String mPath, OnSpeechTranslateListener onSpeechTranslateListener) {
        // 源语言
        Language langFrom = LanguageUtils.getLangByName("自动");
        // 目标语言
        Language langTo = LanguageUtils.getLangByName("自动");
        // 创建文本翻译参数
        final TranslateParameters tps = new TranslateParameters.Builder().source("youdao").from(langFrom).to(langTo).sound(Constants.SOUND_OUTPUT_MP3).voice(Constants.VOICE_BOY_UK).timeout(3000).build();
        // 创建翻译对象
        final Translator translator = Translator.getInstance(tps);
        // 翻译文本
        String id = "requestId";
        // The string passed as mPath is the text that gets looked up, not a file path. The source
        // and target languages both come from the name "自动".
        translator.lookup(mPath, id, new TranslateListener() {
                    @Override
                    public void onResult(Translate translate, String input, String translation) {
                        //调用成功返回translate结果对象
                        TranslateData data = new TranslateData(System.currentTimeMillis(), translate);
                        // The log reads getResultSpeakUrl from the result, and the data is handed
                        // to the listener as it is.
                        LogUtils.e("文本翻译成功" + data.getTranslate().getResultSpeakUrl());
                        onSpeechTranslateListener.onSpeechTransalteSuccess(data);

                    }

                    @Override
                    public void onError(TranslateErrorCode error, String translation) {
                        LogUtils.e("文本翻译失败" + error.toString());
                        onSpeechTranslateListener.onSpeechTransalteFailed(error.toString());

                    }

                    @Override
                    public void onResult(List<Translate> list, List<String> list1, List<TranslateErrorCode> list2, String s) {

                    }
                }
        );

    }


    //开始录制声音
    public void startOfflineRecord(String path, String suffixFileName, OnSpeechRecoredListener onSpeechRecoredListener) {
        // Stops any playback, asks for transient audio focus, and then starts AudioRecordFunc
        // writing to path. onSpeechStartRecord fires only if none of these steps throws, and an
        // exception is printed without telling the listener.
        try {
            PlayVoiceUtils.closeVoice();
            AudioFocusUtils.requestMusicAudioFocusTransient(Utils.getContext(), null);
            // The volume callback is left empty, so offline recording reports no levels.
            AudioRecordFunc.getInstance().startRecordAndFile(path, suffixFileName, false, new AudioRecordFunc.Volumeistener() {
                @Override
                public void voiceVolume(double volume) {
                }
            });
            if (onSpeechRecoredListener != null) {
                onSpeechRecoredListener.onSpeechStartRecord();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //停止录制声音
    public void stopOfflineRecord() {
        try {
            // Exceptions are printed and swallowed here, and no listener is notified when
            // recording stops.
            AudioRecordFunc.getInstance().stopRecordAndFile();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取当前录制的音频
     */
    public String getRecordVoiceFilePath(Context context, String suffixFileName) {
        // Creates the folder under the external cache directory if it is missing, then builds the
        // file path, for example suffix "a1" gives .../mctx/.audio/a1.wav.
        String cacheDir = context.getExternalCacheDir() + File.separator + "mctx/.audio";
        File dirsCacheDir = new File(cacheDir);
        FileUtils.createOrExistsDir(dirsCacheDir);
        return new File(context.getExternalCacheDir() + File.separator + "mctx/.audio", suffixFileName + ".wav").getPath();
    }

    /**
     * 科大讯飞语音转文字录音文件的保存路径,按时间命名
     */
    public String setXFLongFilePath(Context context, long time) {
        // Uses the same folder as getRecordVoiceFilePath but does not create it, and two calls in
        // the same millisecond return the same name.
        File file = new File(context.getExternalCacheDir() + File.separator + "mctx/.audio", "tts_" + time + ".wav");
        return file.getPath();

    }

    /**
     * 流式合并的音频文件合并
     */
    public void mergeIfyVoiceFile(Context context, List<File> sounds, OnFileMergeStatusListener onFileMergeStatusListener) {
        // Emits the list once and moves the merge work onto the pool executor given by
        // ThreadPoolUtils.
        Flowable.just(sounds).observeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).map(new Function<List<File>, File>() {
            @Override
            public File apply(List<File> files) throws Exception {
                File mergeFile = new File(context.getExternalCacheDir() + File.separator + "mctx/.audio", "tts_merge" + System.currentTimeMillis() + ".wav");
                // A single file is returned as it is, without being merged, while two or more
                // files are written to a new tts_merge file named by the current millisecond.
                if (files.size() == 1) {
                    mergeFile = files.get(0);
                } else {
                    try {
                        //合并录音
                        WavMergeUtil.mergeWav(files, mergeFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // IOException becomes an empty-path file, and any other exception does too
                        // via onErrorReturn, so onNext always runs and reports failure through the
                        // listener.
                        mergeFile = new File("");
                    }
                }
                return mergeFile;
            }

        }).onErrorReturn(new Function<Throwable, File>() {
            @Override
            public File apply(Throwable throwable) throws Exception {
                // Any error from the map step becomes a file with an empty path, so onNext still
                // runs and sees a file that does not exist.
                return new File("");
            }
        }).observeOn(AndroidSchedulers.mainThread()).safeSubscribe(new McSubscriber<File>() {

            @Override
            public void onNext(File mergeFile) {

                if (mergeFile != null) {
                    if (mergeFile.exists()) {
                        // The merge counts as success only if the file exists and
                        // getLocalVideoDuration returns more than 1, and otherwise onMergeFailed
                        // is called.
                        long gteLengthSecond = PictureMimeType.getLocalVideoDuration(mergeFile.getPath());
                        if (gteLengthSecond > 1) {
                            Log.e("wav合并完成", mergeFile.getPath());
                            //录音合并
                            onFileMergeStatusListener.onMergeSuccess(mergeFile.getPath());

                        } else {
                            onFileMergeStatusListener.onMergeFailed();
                        }

                    } else {
                        onFileMergeStatusListener.onMergeFailed();
                    }
                } else {
                    onFileMergeStatusListener.onMergeFailed();
                }
            }
        });
    }

    /**
     * 录制声音回调
     */
    public interface OnSpeechRecoredListener {

        /**
         * Of the three callbacks, only onSpeechStartRecord is called by this class, from
         * startOfflineRecord.
         */
        void onSpeechStartRecord();

        void onSpeechStopRecord();

        void onSpeechRecordFiled();
    }

    /**
     * 实时转写回调
     */
    public interface OnSpeechIatsListener {

        /**
         * Receives the nonzero code from the recognizer's init callback.
         */
        void onSpeechInitTtsFailed(int error);

        void onSpeechStartRecord();

        void onSpeechVolumeChanged(int volume);

        /**
         * Receives the audio path the finished session was writing.
         */
        void onSpeechEndRecord(String path);

        /**
         * Receives each chunk's text alone, not the text built up so far.
         */
        void onSpeechResult(String result);

        /**
         * Receives the code from SpeechError.getErrorCode.
         */
        void onSpeechRecordError(int erCode);


    }

    public interface OnSpeechTranslateListener {

        /**
         * Receives the SDK result wrapped together with the current time in milliseconds.
         */
        void onSpeechTransalteSuccess(TranslateData translateData);

        /**
         * Receives the error's toString text.
         */
        void onSpeechTransalteFailed(String error);

    }


}
