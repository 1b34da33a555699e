/*
 * A full-screen voice-input overlay: a long press on ivVoice starts a recording, and releasing it
 * ends the recording and turns it into text for OnVoiceListener. When the network check reports
 * status 0 or 2, the system recorder writes an offline file; otherwise online recognition streams
 * partial text into tvVoiceContent and stores audio segments. On release the recorder is stopped,
 * online segments are merged, and the network and file duration are checked. If no text exists
 * yet, SpeechUtil recognizes the file, then the text and path are delivered and the overlay hides.
 * Fields such as filePath, voiceContent, isSysRecord, timeStamp and voiceFileList carry state
 * between the touch handler, recorder callbacks and recognition callbacks.
 */
package com.elrolia.basic.views.voice;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.callback.OnFileMergeStatusListener;
import com.elrolia.basic.callback.OnNetWorkListener;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.SpeechUtil;
import com.elrolia.basic.utils.audio.VoiceOnlineIatUtils;
import com.elrolia.basic.utils.pictrue.config.PictureMimeType;
import com.elrolia.basic.views.RealtimeBlurView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Only an XML-inflation constructor exists, so the view is declared in a layout. The
 * OnClickListener part serves three views: the retry view, the close icon and the cancel text.
 */
public class CustomVoiceMask extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    /**
     * The two constants are the type values that showTipErrorStatusView accepts. LOADINGSTATUS
     * shows the retry view, and NETWORDERRORSTATUS shows the rounded error panel.
     */
    private final int LOADINGSTATUS = 0;
    private final int NETWORDERRORSTATUS = 1;
    private TextView tvErrorTips;
    public ImageView ivVoice;
    private ImageView ivDelete;
    private TextView tvVoiceTips, tvBottomVoiceTips;
    private TextView tvDuration, tvTimeTips;
    private LinearLayout llCancel;
    private RelativeLayout rlErrorStatus;
    private RelativeLayout rlLoadingAnim, rlDelete;
    private TextView tv_cancel;
    private View rootView;
    private SpreadView spreadView;
    private RelativeLayout rlVoiceContent;
    private RealtimeBlurView mcBlurView;
    private LoadingImageViewAnim ivLoadingAnim;
    private ImageView ivToolsClose;
    /**
     * This is the time of the last finger lift, written by the touch handler. voiceLongClick
     * compares it with the long-press time to reject presses that come too soon after a lift.
     */
    private long startUpTime;
    /**
     * This is set while the finger is over the delete icon during a drag. voiceButtonAnimActionUp
     * then closes the overlay instead of sending a result.
     */
    private boolean isCancel = false;
    private SpreadDelView spreadViewDel;
    private long startLongClickTime;
    private TextView tvVoiceContent;
    /**
     * This is the 60-tick countdown subscription. stopDownTimer disposes it and also removes the
     * pending limitStop.
     */
    private Disposable mCountTimeTask;
    // The stop due 2 s after the timer's last tick
    private Runnable limitStop;
    /**
     * This is captured in the shared subscriber's onSubscribe, so that stopVoiceTextAnim can
     * cancel the dot animation.
     */
    private Subscription subscription;
    /**
     * This counts the dots appended in the current animation cycle and runs from 0 to 3. It is not
     * reset when the animation restarts, so a new animation continues the old cycle.
     */
    private int count;

    /**
     * 语音回调接口
     */
    private OnVoiceListener onVoiceListener;

    /**
     * The listener may stay null, and voiceResult checks for that before calling it.
     */
    public void setOnVoiceListener(OnVoiceListener onVoiceListener) {
        this.onVoiceListener = onVoiceListener;
    }

    /**
     * This receives the recognized text and the path of the recording that produced it.
     * voiceResult hides the overlay before making the call.
     */
    public interface OnVoiceListener {
        void onVoiceResult(String voiceContent, String voiceFilePath);
    }

    /**
     * The order matters. initListener and initData use views that initView finds, so initView must
     * run first.
     */
    public CustomVoiceMask(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout directly to this RelativeLayout.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.view_voice_input_mask, this);
        mcBlurView = rootView.findViewById(R.id.blurView);
        spreadView = rootView.findViewById(R.id.spreadView);
        ivVoice = rootView.findViewById(R.id.iv_voice);
        //提示内容
        tvBottomVoiceTips = rootView.findViewById(R.id.tv_bottom_voice_tips);
        tvVoiceTips = rootView.findViewById(R.id.tv_voice_tips);
        // 语音输入选项
        llCancel = rootView.findViewById(R.id.ll_cancel);
        tv_cancel = rootView.findViewById(R.id.tv_cancel);
        rlErrorStatus = rootView.findViewById(R.id.rl_error_status);

        rlLoadingAnim = rootView.findViewById(R.id.rl_loading_anim);
        ivLoadingAnim = rootView.findViewById(R.id.iv_loading_anim);
        ivToolsClose = rootView.findViewById(R.id.iv_tools_close);

        //语音数据
        rlVoiceContent = rootView.findViewById(R.id.rl_voice_content);
        // normalVoiceContentBg already holds its default here, because field initializers run
        // before the constructor body. A later setVoiceContentStyle changes only the field, and
        // the background changes the next time the code sets it.
        rlVoiceContent.setBackgroundResource(normalVoiceContentBg);
        tvDuration = rootView.findViewById(R.id.tv_duration);
        tvTimeTips = rootView.findViewById(R.id.tv_time_tips);
        tvVoiceContent = rootView.findViewById(R.id.tv_voice_content);
        tvErrorTips = rootView.findViewById(R.id.tv_error_tips);

        //删除标识
        rlDelete = rootView.findViewById(R.id.rl_delete);
        ivDelete = rootView.findViewById(R.id.iv_delete);
        spreadViewDel = rootView.findViewById(R.id.spreadView_del);
    }

    private void initListener() {
        // Both listeners sit on ivVoice. The touch listener returns false, so the view still
        // detects the long press that starts recording.
        ivVoice.setOnTouchListener(onTouchListener);
        ivVoice.setOnLongClickListener(onLongClickListener);
        rlLoadingAnim.setOnClickListener(this);
        ivToolsClose.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * Both icons stay 0 until setVoiceContentStyle assigns them. stopSpreadViewAnimTimeAnim and
     * the touch handler pass them to setImageResource.
     */
    private int normalVoice;
    private int pressVoice;

    /**
     * Suppose the screen height is 2000 and dp2px(120), dp2px(90), dp2px(180), dp2px(170) and
     * dp2px(24) return 360, 270, 540, 510 and 72. Then speakViewTop is 1000 - 360 - 270 = 370,
     * which is used as rlVoiceContent's margin. tipTop is (2000 - (540 + 370 + 510)) / 2 = 290.
     * tvVoiceTips gets 370 + 540 + 290 - 72 = 1128.
     */
    private void initData() {
        //设置布局之间间距
        int speakViewTop = ScreenUtils.getRealScreenHeight() / 2 - SizeUtils.dp2px(120) - SizeUtils.dp2px(90);
        //语音内容间距设置
        SizeUtils.setViewMargin2(rlVoiceContent, false, SizeUtils.dp2px(24),
                SizeUtils.dp2px(24), speakViewTop, 0);
        //语音提示间距设置
        int tipTop = (ScreenUtils.getRealScreenHeight() - (SizeUtils.dp2px(180) +
                speakViewTop + SizeUtils.dp2px(170))) / 2;
        // tipTop is half of the height left after speakViewTop, a 180dp block and a 170dp block.
        // That places the tips halfway into the gap below the 180dp block, shifted up by 24dp.
        SizeUtils.setViewMargin2(tvVoiceTips, false, 0, 0,
                speakViewTop + SizeUtils.dp2px(180) + tipTop - SizeUtils.dp2px(24), 0);
    }

    @Override
    public void onClick(View v) {
        // The retry view appears only after a no-network error, through msgErrorTips or
        // showTipErrorStatusView(LOADINGSTATUS). Tapping it plays the loading animation for 500 ms
        // and then checks the current recording again.
        int id = v.getId();
        if (id == R.id.rl_loading_anim) { //加载动画
            ivLoadingAnim.startAnim();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getVoiceContent must run before checkRecordFileAndCreateEvent. On the online
                    // path, that method delivers directly when voiceContent is non-empty and runs
                    // file recognition when it is empty.
                    ivLoadingAnim.stopAnim();
                    //获取语音内容
                    getVoiceContent();
                    checkRecordFileAndCreateEvent();
                }
            }, 500);
        } else if (id == R.id.iv_tools_close) { //关闭
            // Close and cancel both hide the overlay and stop the active recorder without calling
            // the listener.
            closeMcSmartMask();
        } else if (id == R.id.tv_cancel) { //取消

            closeMcSmartMask();
        }
    }

    /**
     * 开始录音
     */
    public void voiceLongClick() {
        // Each long press starts as not cancelled. The touch handler sets the flag again if the
        // finger is dragged onto the delete icon.
        isCancel = false;
        // Both spread animations are stopped first. A leftover delete animation would otherwise
        // keep the cancel state visible, and spreadView is restarted below only when recording
        // really begins.
        if (spreadView.isStarting()) {
            spreadView.stop();
        }
        if (spreadViewDel.isStarting()) {
            spreadViewDel.stop();
        }
        startLongClickTime = System.currentTimeMillis();
        // startUpTime starts at 0, so the first long press always gives a large difference. As an
        // example, a lift at 10000 ms followed by a long press at 10300 ms gives 300 ms. That
        // press is rejected: it shows an error, and no recorder starts.
        long diffTime = startLongClickTime - startUpTime;
        Log.e("motionEvent", "longClick" + startUpTime + ",diff=" + diffTime);
        if (diffTime < 500) {
            llCancel.setVisibility(GONE);
            showCloseViewPosition();
            stopVoiceTextAnim();
            stopDownTimer();
            // The rejection text depends only on the current connection: the too-short text when
            // connected, and the no-network text otherwise.
            if (NetworkUtils.isConnected()) {
                String voiceTipsShort = getResources().getString(R.string.voice_short);
                voiceContentErrorView(voiceTipsShort);
            } else {
                String voiceTipsShort = getResources().getString(R.string.voice_mask_no_network);
                voiceContentErrorView(voiceTipsShort);
            }
            // This flag makes the touch handler's lift logic keep the earlier startUpTime until
            // 500 ms have passed since it. Repeated quick presses are therefore all measured
            // against that same lift.
            isContinueLongClick = true;
            tvDuration.setVisibility(GONE);
            tvDuration.setText("0\"");
        } else {
            // The order matters. Recognition text, timestamps and audio segments are cleared
            // before the recorder starts, so nothing from the previous session mixes into the new
            // text or, after an online session, replaces an offline recording at release.
            isLongClick = true;
            voiceContent = "";
            speechResult = "";
            timeStamp = 0;
            voiceFileList.clear();
            tvVoiceContent.setText("");
            tvVoiceContent.setVisibility(VISIBLE);
            // This drops the ScrollingMovementMethod that onSpeechResult installs once the text
            // passes five lines, so the emptied text starts without scrolling.
            tvVoiceContent.setMovementMethod(null);
            tvVoiceTips.setVisibility(VISIBLE);
            // The close icon and bottom tip are hidden and the delete target is shown, so a drag
            // onto it can cancel the recording.
            hiddenCloseViewPosition();
            hiddenCancelButton();
            // 开始录制的时候,设置布局内容,显示的是语音输入部分的布局
            initVoiceContentView();
            setVoiceTips(getResources().getString(R.string.base_mask_voice_tips));
            // The spread animation doubles as a marker that the recording is still wanted. The
            // network callback below checks it and starts no recorder if the finger was lifted or
            // moved onto the delete icon in the meantime.
            spreadView.start();
            // This flag is reset to true at each start and cleared after the first online result.
            isFristRecord = true;
            NetworkUtils.checkConnectNetWork(new OnNetWorkListener() {
                @Override
                public void onNetWorkStatus(int status) {
                    if (!spreadView.isStarting()){
                        return;
                    }
                    // Status 0 and 2 both mean no network, so the system recorder is used. The
                    // flag set here later decides which recorder gets stopped and which
                    // recognition path runs.
                    if (status == 0||status == 2) {//没有网络
                        isSysRecord = true;
                        // filePath is computed before recording starts, from the same timestamped
                        // name passed to startOfflineRecord. The release path can then find the
                        // file without a callback.
                        String fileName="sys_tts_"+System.currentTimeMillis();
                        filePath = VoiceOnlineIatUtils.getInstans(mContext).getRecordVoiceFilePath(mContext,fileName);
                        // The directory handed to the recorder is mctx/.audio under the app's
                        // external cache directory.
                        VoiceOnlineIatUtils.getInstans(mContext).startOfflineRecord(mContext.getExternalCacheDir() + File.separator + "mctx/.audio", fileName, new VoiceOnlineIatUtils.OnSpeechRecoredListener() {
                            @Override
                            public void onSpeechStartRecord() {
                                // Flowable.just with observeOn(mainThread) delivers onNext on the
                                // main thread, so the views and timers are touched only there.
                                Flowable.just("").observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new McSubscriber<String>() {
                                            @Override
                                            public void onNext(String value) {
                                                // startDownTimer's first tick fires at once, hides
                                                // tvTimeTips and shows the duration as 0". These
                                                // visibility settings last only until that first
                                                // tick.
                                                tvDuration.setVisibility(INVISIBLE);
                                                tvTimeTips.setVisibility(VISIBLE);
                                                startDownTimer();
                                                startVoiceTextAnim();
                                            }
                                        });
                            }

                            @Override
                            public void onSpeechStopRecord() {
                            }

                            @Override
                            public void onSpeechRecordFiled() {

                            }

                        });

                    } else {
                        isSysRecord = false;
                        startOnlineRecord();
                    }
                }
            });
        }
    }

    public void startOnlineRecord() {
        // Segments are cleared again here because startOnlineRecord is public and can be called
        // outside voiceLongClick.
        if (!ListUtils.isEmpty(voiceFileList)) {
            voiceFileList.clear();
        }
        // For online recording, filePath points at the long-file path derived from the current
        // time. After a successful merge, voiceButtonAnimActionUp replaces it with the merged
        // file's path.
        filePath = VoiceOnlineIatUtils.getInstans(mContext).setXFLongFilePath(mContext, System.currentTimeMillis());
        VoiceOnlineIatUtils.getInstans(mContext).ifyOnlineVoiceToText(filePath,
                new VoiceOnlineIatUtils.OnSpeechIatsListener() {

                    @Override
                    public void onSpeechStartRecord() {
                        // The timer and dot animation start only while no segment has been stored.
                        // A start callback that arrives after a segment was saved leaves the
                        // running countdown alone.
                        if (voiceFileList.size() == 0) {
                            tvTimeTips.setVisibility(GONE);
                            tvDuration.setVisibility(VISIBLE);
                            tvDuration.setText("0\"");
                            startDownTimer();
                            startVoiceTextAnim();
                        }

                    }

                    @Override
                    public void onSpeechEndRecord(String endPath) {
                        Log.e("result", "onSpeechEndRecord" + endPath);
                        // File.equals compares abstract paths, so a segment path reported twice is
                        // stored once.
                        if (!voiceFileList.contains(new File(endPath))) {
                            voiceFileList.add(new File(endPath));
                        }
                    }

                    @Override
                    public void onSpeechRecordError(int code) {
                        tvDuration.setVisibility(GONE);
                        tvTimeTips.setVisibility(GONE);
                        // Only code 10114 switches to the error panel, and only when the device is
                        // connected and the tip text contains the literal checked here. Other
                        // codes just hide the duration and countdown texts.
                        if (code == 10114) {
                            if (NetworkUtils.isConnected() && tvVoiceTips.getText().toString().contains("正在")) {
                                String voiceTipsInvalid = mContext.getResources().getString(R.string.voice_mask_no_network);
                                msgErrorTips(voiceTipsInvalid);
                            }
                        }

                    }

                    @Override
                    public void onSpeechResult(String result) {
                        Log.e("result", "onSpeechResult");
                        Log.e("result", result);
                        speechResult = result;
                        // The dots left by the text animation are removed and the text is trimmed
                        // before the new result is appended. For example, shown text "ab • "
                        // becomes "ab", and result "cd" makes "abcd".
                        String content = tvVoiceContent.getText().toString().replaceAll("•", "").trim();
                        if (isFristRecord) {
                            voiceContent = content + result;
                            isFristRecord = false;
                        } else {
                            voiceContent = content + result;
                        }
                        tvVoiceContent.setText(voiceContent);
                        //行数
                        int lineCount = tvVoiceContent.getLineCount();
                        // Past five lines the view becomes scrollable and jumps to the end. With 8
                        // lines of height 40 in a 200-pixel view, height is 320 and the scroll
                        // offset is 320 - 200 + 40 = 160.
                        if (lineCount > 5) {
                            tvVoiceContent.setMovementMethod(new ScrollingMovementMethod());//设置TextView文字可上下滚动
                            int height = tvVoiceContent.getLineCount() * tvVoiceContent.getLineHeight();
                            int scroll = height - tvVoiceContent.getHeight() + tvVoiceContent.getLineHeight();
                            tvVoiceContent.scrollTo(0, scroll);
                        }
                        // The release prompt replaces the tip only while spreadView is running,
                        // that is, while the finger is not over the delete icon.
                        boolean show = spreadView.isStarting();
                        if (!TextUtils.isEmpty(tvVoiceContent.getText().toString()) && show) {
                            setVoiceTips("手指松开，执行操作");
                        }
                        // Each result leaves a trailing space in the view. The next result's trim
                        // and getVoiceContent remove it again.
                        tvVoiceContent.append(" ");
                    }

                    @Override
                    public void onSpeechInitTtsFailed(int code) {
                    }

                    @Override
                    public void onSpeechVolumeChanged(int volume) {

                    }
                });
    }

    /**
     * This shows the network-error panel with the retry view and the close button, and keeps the
     * microphone button visible. The errorTips argument is not displayed here.
     */
    private void msgErrorTips(String errorTips) {
        //1.语音提示隐藏
        setVoiceTipsShowStatus(GONE);
        //2.圆角布局颜色改变
        showTipErrorStatusView(NETWORDERRORSTATUS);
        rlLoadingAnim.setVisibility(VISIBLE);
        //3.文字内容改变
        showCloseViewPosition();
        hiddenCancelButton();
    }

    /**
     * This is the common error state. It stops the countdown and dot animation, shows errorTips on
     * the red background in place of the content, and stops spreadView.
     */
    private void voiceContentErrorView(String errorTips) {
        stopDownTimer();
        stopVoiceTextAnim();
        tvTimeTips.setText("");
        tvDuration.setText("");
        tvErrorTips.setVisibility(VISIBLE);
        tvErrorTips.setText(errorTips);
        rlVoiceContent.setBackgroundResource(errorVoiceContentBg);
        tvDuration.setVisibility(GONE);
        tvTimeTips.setVisibility(GONE);
        tvVoiceContent.setVisibility(GONE);
        setVoiceTipsShowStatus(GONE);
        showCloseViewPosition();
        hiddenCancelButton();
        // The retry view is added only when the error text equals the no-network resource string.
        // The too-short and no-content errors show no retry view.
        if (errorTips.equals(mContext.getResources().getString(R.string.voice_mask_no_network))){
            showTipErrorStatusView(LOADINGSTATUS);
        }
        if (spreadView.isStarting()) {
            spreadView.stop();
        }
        // setVoiceTips also makes the tip visible, so the tip hidden a few steps earlier becomes
        // visible again with empty text.
        setVoiceTips("");
    }

    /**
     * @param type 显示类型
     *             type=0:加载中
     *             type=1:语音报错
     */

    public void showTipErrorStatusView(int type) {

        // Both types show rlErrorStatus. LOADINGSTATUS also shows the retry view on a transparent
        // background and passes 0 instead of 24dp as one margin. Any other type value changes
        // nothing.
        if (type == LOADINGSTATUS) {
            rlLoadingAnim.setVisibility(VISIBLE);
            rlErrorStatus.setVisibility(VISIBLE);
            rlErrorStatus.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            SizeUtils.setViewMargin2(rlErrorStatus, false, SizeUtils.dp2px(24), SizeUtils
                    .dp2px(24), 0, SizeUtils.dp2px(24));
        } else if (type == NETWORDERRORSTATUS) {
            rlErrorStatus.setVisibility(VISIBLE);
            rlErrorStatus.setBackgroundResource(R.drawable.shape_circular_10ffffff_12);
            SizeUtils.setViewMargin2(rlErrorStatus, false, SizeUtils.dp2px(24), SizeUtils
                    .dp2px(24), SizeUtils.dp2px(24), SizeUtils.dp2px(24));
        }
    }

    /**
     * This is set when a long press is rejected. It is cleared only after a real recording's
     * release in the touch handler.
     */
    private boolean isContinueLongClick = false;

    /**
     * This also brings back the microphone button and spreadView, which showCancelButton hides.
     */
    private void hiddenCancelButton() {
        llCancel.setVisibility(GONE);
        ivVoice.setVisibility(VISIBLE);
        spreadView.setVisibility(VISIBLE);
    }

    /**
     * Callers pass a View visibility constant such as VISIBLE or GONE.
     */
    public void setVoiceTipsShowStatus(int isShow) {
        tvVoiceTips.setVisibility(isShow);
    }

    /**
     * Returning true consumes the long press.
     */
    View.OnLongClickListener onLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            voiceLongClick();
            return true;
        }
    };
    /**
     * This is true from the start of an accepted recording until its release is handled. limitStop
     * clears it before its own automatic release, so the later finger lift takes the simple reset
     * branch.
     */
    private boolean isLongClick = false;

    /**
     * 弹起消息发送
     */
    public void voiceButtonAnimActionUp() {
        // The recorder and animations are stopped first in every case, before either cancelling or
        // sending.
        stopSpreadViewAnimTimeAnim();
        if (isCancel) {
            closeMcSmartMask();
        } else {
            // Only online recording fills voiceFileList, and voiceLongClick clears it at each
            // start. An offline recording therefore goes straight to voiceActionUpAndSendMsg.
            if (!ListUtils.isEmpty(voiceFileList)) {
                String lastAudioPath = VoiceOnlineIatUtils.getInstans(mContext).getLastAudioPath();
                // The recorder's last audio file is added when fewer than 6 segments exist, the
                // file exists, and the path is not already in the list.
                if (voiceFileList.size() < 6 && FileUtils.isFileExists(lastAudioPath)){
                    boolean isContains=voiceFileList.contains(new File(lastAudioPath));
                    Log.e("isContains",isContains+"");
                    if (!isContains){
                        voiceFileList.add(new File(lastAudioPath));
                    }
                }

                VoiceOnlineIatUtils.getInstans(mContext).mergeIfyVoiceFile(mContext, voiceFileList, new OnFileMergeStatusListener() {

                    @Override
                    public void onMergeSuccess(String mergeFilePath) {
                        // This log prints the previous filePath before the merged path replaces
                        // it.
                        LogUtils.e("onMergeSuccess" + filePath);
                        filePath = mergeFilePath;
                        voiceActionUpAndSendMsg();
                    }

                    @Override
                    public void onMergeFailed() {
                        LogUtils.e("onMergeFailed");
                    }
                });
            } else {
                voiceActionUpAndSendMsg();
            }
        }
    }

    private void stopSpreadViewAnimTimeAnim() {
        if (spreadView.isStarting()) {
            spreadView.stop();
            //停止动画,首先判断是否显示错误内容,如果是显示,则为红色,否则为正常背景
            if (tvErrorTips.getVisibility() == VISIBLE) {
                rlVoiceContent.setBackgroundResource(errorVoiceContentBg);
            } else {
                rlVoiceContent.setBackgroundResource(normalVoiceContentBg);
            }


        }
        ivVoice.setImageResource(pressVoice);
        if (spreadViewDel.isStarting()) {
            spreadViewDel.setVisibility(GONE);
            spreadViewDel.stop();
        }
        ivDelete.setImageResource(R.drawable.icon_voice_mask_delete_normal);
        tvTimeTips.setVisibility(GONE);
        tvDuration.setVisibility(VISIBLE);
        // stopDownTimer also removes a pending limitStop, so a release before the 60-second limit
        // cancels the automatic send.
        stopDownTimer();
        stopVoiceTextAnim();
        // isSysRecord was set when the recording started, and it picks the matching recorder to
        // stop.
        if (isSysRecord) {
            VoiceOnlineIatUtils.getInstans(mContext).stopOfflineRecord();
        } else {
            VoiceOnlineIatUtils.getInstans(mContext).stopIfyIat();
        }
    }


    /**
     * Checks run in this order: network, then file existence, then duration. Only a connected
     * device with an existing file of at least one second reaches text delivery or recognition.
     */
    private void voiceActionUpAndSendMsg() {
        //检测网络并且文件是否含有有效时长
        NetworkUtils.checkConnectNetWork(new OnNetWorkListener() {
            @Override
            public void onNetWorkStatus(int status) {
                // Status 0 and 2 count as offline here, the same as when recording started.
                if (status == 0 ||status==2) {
                    String voiceTipsInvalid = mContext.getResources().getString(R.string.voice_mask_no_network);
                    voiceContentErrorView(voiceTipsInvalid);
                } else {
                    tvVoiceContent.setVisibility(GONE);
                    if (!FileUtils.isFileExists(filePath)) {
                        String voiceTipsShort = getResources().getString(R.string.voice_short);
                        voiceContentErrorView(voiceTipsShort);
                    } else {
                        int duration = PictureMimeType.getLocalVideoDuration(filePath);
                        // Integer division by 1000 makes any value under 1000 fail the check. For
                        // example, 999 becomes 0 and shows the too-short error, while 1500 becomes
                        // 1 and passes.
                        duration = duration / 1000;
                        Log.e("SpeechUtil", filePath + "duration=" + duration);
                        if (duration < 1) {
                            String voiceTipsShort = getResources().getString(R.string.voice_short);
                            voiceContentErrorView(voiceTipsShort);
                        } else {
                            // The text is read again from the view. Partial online results are
                            // delivered as they are; otherwise, as on the offline path where only
                            // dots were shown, the file is recognized.
                            getVoiceContent();
                            if (!TextUtils.isEmpty(voiceContent)) {
                                checkRecordFileAndCreateEvent();
                            } else {
                                showCancelButton();
                                setVoiceTips("正在识别语音...");
                                startVoiceTextAnim();

                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A non-zero timeStamp marks this recognition as live.
                                        // closeMcSmartMask sets it to 0, so callbacks that arrive
                                        // after the overlay closed change nothing.
                                        timeStamp = System.currentTimeMillis();
                                        // Earlier recognition work is cleared before the file is
                                        // queued, so results from a previous file are not mixed
                                        // in.
                                        SpeechUtil.getInstans(getContext()).clearSpeech();
                                        SpeechUtil.getInstans(getContext()).addVoiceFile(filePath, new SpeechUtil.OnSpeechStr() {
                                            @Override
                                            public void onStart(String id) {
                                            }

                                            @Override
                                            public void onFinsh(String id, String text) {
                                                Log.e("SpeechUtil-onFinsh", text);
                                                stopVoiceTextAnim();


                                                if (timeStamp > 0) {
                                                    // The recognized text is stored in voiceContent.
                                                    // checkRecordFileAndCreateEvent then decides
                                                    // delivery using isSysRecord and this value.
                                                    voiceContent = text;
                                                    if (TextUtils.isEmpty(voiceContent)) {
                                                        String voiceTipsNoContent = getResources().getString(R.string.voice_mask_no_content_tips);
                                                        voiceContentErrorView(voiceTipsNoContent);
                                                    } else {
                                                        checkRecordFileAndCreateEvent();
                                                    }

                                                }
                                            }

                                            @Override
                                            public void onError(String err) {
                                                Log.e("SpeechUtil-onError", err);
                                            }

                                            @Override
                                            public void onError(String err, int code) {

                                                stopVoiceTextAnim();
                                                if (timeStamp > 0) {
                                                    // Code 10114 shows the no-network text, and every
                                                    // other code shows the no-content text.
                                                    if (code == 10114) {
                                                        String voiceTipsInvalid = getResources().getString(R.string.voice_mask_no_network);
                                                        voiceContentErrorView(voiceTipsInvalid);
                                                    } else {
                                                        String voiceTipsInvalid = getResources().getString(R.string.voice_mask_no_content_tips);
                                                        voiceContentErrorView(voiceTipsInvalid);
                                                    }

                                                }
                                            }
                                        });
                                    }
                                }, 300);
                            }
                        }
                    }
                }

            }
        });

    }

    private void checkRecordFileAndCreateEvent() {

        // Nothing happens when filePath does not name an existing file, for example after
        // closeMcSmartMask cleared it.
        if (FileUtils.isFileExists(filePath)) {
            int duration = PictureMimeType.getLocalVideoDuration(filePath) / 1000;
            // Offline path: the view is reset, the file's duration is shown, and the network is
            // checked. Without a network, the no-network error is shown after 300 ms. With a
            // network, files shorter than one second are rejected, and longer ones are recognized
            // by SpeechUtil.
            if (isSysRecord) {
                initVoiceContentView();
                tvDuration.setText(duration + "\"");
                tvDuration.setVisibility(VISIBLE);
                tvTimeTips.setVisibility(GONE);
                //开始转换内容
                tvVoiceContent.setText("");
                showCancelButton();
                setVoiceTips("正在识别语音...");
                startVoiceTextAnim();
                NetworkUtils.checkConnectNetWork(new OnNetWorkListener() {
                    @Override
                    public void onNetWorkStatus(int status) {
                        // Status 0 and status 2 lead to the same delayed no-network error.
                        if (status == 0) {
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stopVoiceTextAnim();
                                    String voiceTipsInvalid = mContext.getResources().getString(R.string.voice_mask_no_network);
                                    voiceContentErrorView(voiceTipsInvalid);
                                }
                            }, 300);
                        } else if(status==2){
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stopVoiceTextAnim();
                                    String voiceTipsInvalid = mContext.getResources().getString(R.string.voice_mask_no_network);
                                    voiceContentErrorView(voiceTipsInvalid);
                                }
                            }, 300);
                        }else {
                            if (duration < 1) {
                                stopVoiceTextAnim();
                                String voiceTipsShort = getResources().getString(R.string.voice_short);
                                voiceContentErrorView(voiceTipsShort);
                            } else {
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This guard value is cleared by closeMcSmartMask, exactly
                                        // as on the release path.
                                        timeStamp = System.currentTimeMillis();
                                        SpeechUtil.getInstans(getContext()).clearSpeech();
                                        SpeechUtil.getInstans(getContext()).addVoiceFile(filePath, new SpeechUtil.OnSpeechStr() {
                                            @Override
                                            public void onStart(String id) {
                                            }

                                            @Override
                                            public void onFinsh(String id, String text) {
                                                Log.e("SpeechUtil-onFinsh", text);
                                                stopVoiceTextAnim();
                                                if (timeStamp > 0) {
                                                    if (TextUtils.isEmpty(text)) {
                                                        String voiceTipsNoContent = getResources().getString(R.string.voice_mask_no_content_tips);
                                                        voiceContentErrorView(voiceTipsNoContent);
                                                    } else {
                                                        // The offline result goes to voiceResult directly
                                                        // and is not stored in voiceContent.
                                                        voiceResult(text, filePath);
                                                    }

                                                }
                                            }

                                            @Override
                                            public void onError(String err) {
                                                Log.e("SpeechUtil-onError", err);
                                            }

                                            @Override
                                            public void onError(String err, int code) {
                                                Log.e("SpeechUtil-onError", err);
                                                stopVoiceTextAnim();
                                                if (timeStamp > 0) {
                                                    if (code == 10114) {
                                                        String voiceTipsInvalid = getResources().getString(R.string.voice_mask_no_network);
                                                        voiceContentErrorView(voiceTipsInvalid);
                                                    } else {
                                                        String voiceTipsNoContent = getResources().getString(R.string.voice_mask_no_content_tips);
                                                        voiceContentErrorView(voiceTipsNoContent);
                                                    }

                                                }
                                            }
                                        });
                                    }
                                }, 300);

                            }
                        }
                    }
                });

            } else {
                // Online path: with no text yet, files shorter than one second are rejected and
                // longer ones are recognized. With existing text, the result is delivered at once
                // without recognition.
                if (TextUtils.isEmpty(voiceContent)) {
                    if (duration < 1) {
                        String voiceTipsShort = getResources().getString(R.string.voice_short);
                        voiceContentErrorView(voiceTipsShort);
                    } else {
                        //开始转换内容
                        showCancelButton();
                        setVoiceTips("正在识别语音...");
                        startVoiceTextAnim();

                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                timeStamp = System.currentTimeMillis();
                                SpeechUtil.getInstans(getContext()).clearSpeech();
                                SpeechUtil.getInstans(getContext()).addVoiceFile(filePath, new SpeechUtil.OnSpeechStr() {
                                    @Override
                                    public void onStart(String id) {
                                    }

                                    @Override
                                    public void onFinsh(String id, String text) {
                                        Log.e("SpeechUtil-onFinsh", text);
                                        stopVoiceTextAnim();
                                        if (timeStamp > 0) {
                                            voiceContent = text;
                                            if (TextUtils.isEmpty(voiceContent)) {
                                                // This branch uses a literal tip rather than the
                                                // no-content resource string used by the other
                                                // recognition callbacks.
                                                String voiceTipsNoContent = "我没听清你说什么，请再说一次";
                                                voiceContentErrorView(voiceTipsNoContent);
                                            } else {
                                                // The text is shown and the panel restored before
                                                // delivery. voiceResult then hides the overlay.
                                                tvVoiceContent.setText(voiceContent);
                                                initVoiceContentView();
                                                voiceResult(voiceContent, filePath);
                                            }

                                        }
                                    }

                                    @Override
                                    public void onError(String err) {
                                        Log.e("SpeechUtil-onError", err);
                                    }

                                    @Override
                                    public void onError(String err, int code) {

                                        stopVoiceTextAnim();
                                        if (timeStamp > 0) {
                                            if (code == 10114) {
                                                String voiceTipsInvalid = getResources().getString(R.string.voice_mask_no_network);
                                                voiceContentErrorView(voiceTipsInvalid);
                                            } else {
                                                String voiceTipsNoContent = getResources().getString(R.string.voice_mask_no_content_tips);
                                                voiceContentErrorView(voiceTipsNoContent);
                                            }

                                        }
                                    }
                                });
                            }
                        }, 300);
                    }
                } else {
                    initVoiceContentView();
                    voiceResult(voiceContent, filePath);
                }

            }
        }

    }

    /**
     * The arguments are evaluated before closeMcSmartMask clears the filePath field, so the
     * listener still receives the recorded path.
     */
    public void voiceResult(String voiceContent, String filePath) {
        closeMcSmartMask();
        if (onVoiceListener != null) {
            onVoiceListener.onVoiceResult(voiceContent, filePath);
        }
    }

    /**
     * One Subscriber instance serves every startVoiceTextAnim call. onSubscribe stores the new
     * Subscription for cancelling and requests an unbounded number of ticks.
     */
    private Subscriber<Long> subscriber = new Subscriber<Long>() {
        @Override
        public void onSubscribe(Subscription s) {
            s.request(Long.MAX_VALUE);
            subscription = s;
        }

        @Override
        public void onNext(Long tick) {
            // 每次追加一个点，最多三个，之后清空重新开始
            Log.e("timeCancel","onNext"+tick+",content="+tvVoiceContent.getText().toString());
            // One cycle covers four ticks: "ab" becomes "ab• ", then "ab• • ", then "ab• • • ",
            // and then "ab" again with count reset to 0. Every tick also keeps tvVoiceContent
            // visible.
            if (count < 3) {
                tvVoiceContent.setVisibility(VISIBLE);
                tvVoiceContent.append("• ");
                count++;
            } else {
                String s = tvVoiceContent.getText().toString();
                s=s.replaceAll("• ","");
                tvVoiceContent.setText(s);
                count = 0;
            }
        }

        @Override
        public void onError(Throwable t) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Any running animation is cancelled first, so only one interval feeds the shared subscriber.
     * The first dot appears 300 ms after the start.
     */
    public void startVoiceTextAnim() {
        stopVoiceTextAnim();
        Flowable.interval(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    private void stopVoiceTextAnim() {
        if (null != subscription) {
            subscription.cancel();
            subscription = null;
            Log.e("timeCancel","stopVoiceTextAnim");
        }
    }

    private long timeStamp = 0;
    private String speechResult = "";

    private void startDownTimer() {
        // Any earlier countdown is disposed, so two timers never update tvDuration together.
        if (null != mCountTimeTask && !mCountTimeTask.isDisposed()) {
            mCountTimeTask.dispose();
        }
        // interval(0, 1 s).take(60) emits ticks 0 through 59, and the first tick comes
        // immediately. Each tick shows the elapsed seconds as in 12".
        mCountTimeTask = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        tvTimeTips.setVisibility(GONE);
                        tvDuration.setText(tick + "\"");
                        tvDuration.setVisibility(VISIBLE);
                        // time is the number of seconds left. Tick 50 gives 10, the first
                        // countdown tip, and tick 59 gives 1, which schedules limitStop.
                        int time = (int) (60 - tick);
                        Log.e("along", time + "," + tick);
                        if (time <= 10) {
                            tvDuration.setVisibility(GONE);
                            tvTimeTips.setVisibility(VISIBLE);
                            tvTimeTips.setText(time + "秒后停止录音");
                            // At tick 59 (time == 1), the recording is stopped and sent 2 seconds
                            // later. The display is set to 60" first, so the recording ends at the
                            // 60-second limit without the user lifting the finger. This stands for
                            // the release, so the later lift only clears the tip; a release before
                            // then cancels it through stopDownTimer.
                            if (time == 1) {
                                limitStop = new Runnable() {
                                    @Override
                                    public void run() {
                                        isLongClick = false;
                                        tvDuration.setVisibility(VISIBLE);
                                        tvDuration.setText("60" + "\"");
                                        tvTimeTips.setVisibility(GONE);
                                        voiceButtonAnimActionUp();
                                    }
                                };
                                postDelayed(limitStop, 2000);

                            }
                        }
                    }
                });

    }

    private void stopDownTimer() {
        // mCountTimeTask is set to null only when it was still active. Either way, removeCallbacks
        // drops a pending limitStop.
        if (null != mCountTimeTask && !mCountTimeTask.isDisposed()) {
            mCountTimeTask.dispose();
            mCountTimeTask = null;
        }
        removeCallbacks(limitStop);
    }

    /**
     * This stays null until voiceLongClick or getVoiceContent assigns it. TextUtils.isEmpty treats
     * null and "" alike in every check here.
     */
    private String voiceContent;

    private void getVoiceContent() {
        // getText().toString() never returns null, so filterVoiceContent always returns a string
        // here and the trim is applied to it.
        voiceContent = filterVoiceContent(tvVoiceContent.getText().toString()).trim();
    }

    /**
     * Every "•" is removed and the result is trimmed. An empty or null input is returned
     * unchanged.
     */
    public String filterVoiceContent(String voiceContent) {
        if (!TextUtils.isEmpty(voiceContent)) {
            String voiceContentAfter = voiceContent.replaceAll("•", "");
            return voiceContentAfter.trim();
        } else {
            return voiceContent;
        }

    }

    /**
     * 设置并显示提示语
     */
    public void setVoiceTips(String voiceTips) {
        tvVoiceTips.setText(voiceTips);
        tvVoiceTips.setVisibility(VISIBLE);
    }

    /**
     * 恢复语音内容区域的默认状态
     */
    private void initVoiceContentView() {
        llCancel.setVisibility(View.GONE);
        rlVoiceContent.setBackgroundResource(normalVoiceContentBg);
        tvErrorTips.setVisibility(View.GONE);
        tvDuration.setVisibility(View.VISIBLE);
        tvTimeTips.setVisibility(View.GONE);
        tvVoiceContent.setVisibility(View.VISIBLE);
        rlLoadingAnim.setVisibility(View.GONE);
        normalMsgTips();
    }

    private void normalMsgTips() {
        tvVoiceTips.setVisibility(View.VISIBLE);
        rlLoadingAnim.setVisibility(View.GONE);
    }

    /**
     * 将视图的平移立即复位
     *
     * @param view
     */
    public void endViewTranslationAnim(View view) {
        // Duration 0 applies the reset at once, with no visible motion.
        view.animate().translationX(0).translationY(0).setDuration(0).start();
    }

    /**
     * This single Rect is reused for each move event so that no object is allocated per move.
     */
    private Rect mChangeImageBackgroundRect = null;

    private boolean isInChangeImageZone(View view, int x, int y) {
        if (null == mChangeImageBackgroundRect) {
            mChangeImageBackgroundRect = new Rect();
        }
        // The local drawing rect is shifted into screen coordinates to match getRawX and getRawY.
        // For example, a rect of (0, 0, 100, 100) at screen location (500, 1500) becomes (500,
        // 1500, 600, 1600).
        view.getDrawingRect(mChangeImageBackgroundRect);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mChangeImageBackgroundRect.left = location[0];
        mChangeImageBackgroundRect.top = location[1];
        mChangeImageBackgroundRect.right += location[0];
        mChangeImageBackgroundRect.bottom += location[1];
        return mChangeImageBackgroundRect.contains(x, y);
    }

    View.OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            // Raw screen coordinates are used because the finger can leave ivVoice while dragging
            // toward the delete icon.
            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    Log.e("motionEvent", "down," + System.currentTimeMillis());
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.e("motionEvent", "move," + isLongClick);
                    boolean isContains = isInChangeImageZone(ivDelete, x, y);
                    //取消逻辑
                    Log.e("motionEvent", "isContains=" + isContains);
                    // On entering the delete zone, the delete animation starts, the main spread
                    // stops, the panel turns red and isCancel is set. The inner check keeps this
                    // from repeating on every move.
                    if (isContains) {
                        if (!spreadViewDel.isStarting()) {
                            spreadViewDel.setVisibility(VISIBLE);
                            spreadViewDel.start();
                            setVoiceTips("松开手指，取消操作");
                            rlVoiceContent.setBackgroundResource(errorVoiceContentBg);
                            ivVoice.setImageResource(normalVoice);
                            isCancel = true;
                            ivDelete.setImageResource(R.drawable.icon_voice_mask_delete_pre);
                        }
                        if (spreadView.isStarting()) {
                            spreadView.stop();
                        }
                    } else {
                        // On leaving the zone, the normal state comes back. The tip shows the
                        // release prompt if any online result has arrived, and the speak prompt
                        // otherwise.
                        if (spreadViewDel.isStarting()) {
                            ivDelete.setImageResource(R.drawable.icon_voice_mask_delete_normal);
                            spreadViewDel.setVisibility(GONE);
                            spreadViewDel.stop();
                            if (!spreadView.isStarting()) {
                                spreadView.start();
                                isCancel = false;
                                if (TextUtils.isEmpty(speechResult)) {
                                    setVoiceTips("请说话");
                                } else {
                                    setVoiceTips("松开手指，执行操作");
                                }
                                rlVoiceContent.setBackgroundResource(normalVoiceContentBg);
                                ivVoice.setImageResource(pressVoice);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    Log.e("motionEvent", "up" + isLongClick);

                    // startUpTime is normally refreshed on every lift. After a rejected long
                    // press, it is refreshed only once 500 ms have passed since the stored lift.
                    if (!isContinueLongClick) {
                        startUpTime = System.currentTimeMillis();
                    } else {
                        long diffTime = System.currentTimeMillis() - startUpTime;
                        if (diffTime >= 500) {
                            startUpTime = System.currentTimeMillis();
                        }
                    }
                    // An accepted recording is released here, and both flags are cleared. Any
                    // other lift, such as after a rejection or after the automatic stop, only
                    // stops the animations and recorder and blanks the tip.
                    if (isLongClick) {
                        //关闭录音
                        voiceButtonAnimActionUp();
                        isLongClick = false;
                        isContinueLongClick = false;
                    } else {
                        stopSpreadViewAnimTimeAnim();
                        tvDuration.setVisibility(GONE);
                        String voiceTipsClick = "";
                        setVoiceTips(voiceTipsClick);
                    }
                    break;
            }
            // Returning false leaves the event to ivVoice, which still needs it to detect long
            // presses.
            return false;
        }
    };

    /**
     * This is the idle layout: close icon, bottom tip and microphone button are shown, and the
     * delete target is hidden.
     */
    public void showCloseViewPosition() {
        tvBottomVoiceTips.setVisibility(VISIBLE);
        ivToolsClose.setVisibility(View.VISIBLE);
        ivVoice.setVisibility(VISIBLE);
        spreadView.setVisibility(VISIBLE);
        rlDelete.setVisibility(GONE);

    }

    /**
     * This is the recording layout: the delete target replaces the close icon and bottom tip.
     */
    private void hiddenCloseViewPosition() {
        tvBottomVoiceTips.setVisibility(GONE);
        ivToolsClose.setVisibility(View.GONE);
        rlDelete.setVisibility(VISIBLE);
    }

    /**
     * 显示取消按钮，隐藏录音相关视图
     */
    private void showCancelButton() {
        llCancel.setVisibility(VISIBLE);
        tvBottomVoiceTips.setVisibility(GONE);
        ivVoice.setVisibility(GONE);
        rlDelete.setVisibility(GONE);
        spreadView.setVisibility(GONE);
        ivToolsClose.setVisibility(GONE);
    }

    /**
     * Hides the mask and stops whichever recorder isSysRecord names. filePath is cleared, so a
     * later file check cannot pick up this session's recording, and timeStamp is cleared, so a
     * file recognition still running cannot deliver its result after the mask is closed.
     */
    private void closeMcSmartMask() {
        timeStamp = 0;
        ivToolsClose.setVisibility(GONE);
        setVisibility(GONE);
        if (isSysRecord) {
            VoiceOnlineIatUtils.getInstans(mContext).stopOfflineRecord();
        } else {
            VoiceOnlineIatUtils.getInstans(mContext).stopIfyIat();
        }

        filePath = "";
        // The default prompt is restored, and made visible, so the next time the overlay is shown
        // it starts from that prompt.
        setVoiceTips(getResources().getString(R.string.base_mask_voice_tips));

    }

    //录音分段文件列表
    private List<File> voiceFileList = new ArrayList<>();
    /**
     * voiceLongClick sets this to true, and the first online result clears it.
     */
    private boolean isFristRecord;
    /**
     * The error background is fixed. The normal background is replaced by setVoiceContentStyle.
     */
    private int errorVoiceContentBg = R.drawable.shape_circular_ff4d4d_12;
    private int normalVoiceContentBg = R.drawable.shape_circular_ff8000_12;
    /**
     * This is set when each recording starts, replaced by the merged path after an online merge,
     * and cleared to "" when the overlay closes.
     */
    private String filePath;
    /**
     * This is true for a system (offline) recording and false for online recognition. It decides
     * which recorder gets stopped and which branch checkRecordFileAndCreateEvent takes.
     */
    private boolean isSysRecord;

    /**
     * The first matching branch wins. Style 1 picks the blue press icon and the 0091ff background,
     * and styles 2, 3 and 4 pick the orange press icon and the ff8000 background. Any other value
     * leaves the fields unchanged and the icon as it is.
     */
    public void setVoiceContentStyle(int voiceStyle) {
        if (voiceStyle == 1) {
            normalVoice = R.drawable.icon_voice_mask_gray_p;
            pressVoice = R.drawable.icon_voice_mask_blue_p;
            normalVoiceContentBg = R.drawable.shape_circular_0091ff_12;
            ivVoice.setImageResource(pressVoice);
        } else if (voiceStyle == 2) {
            normalVoice = R.drawable.icon_voice_mask_gray_p;
            pressVoice = R.drawable.icon_voice_mask_orange_p;
            normalVoiceContentBg = R.drawable.shape_circular_ff8000_12;
            ivVoice.setImageResource(pressVoice);
        } else if (voiceStyle == 3) {
            normalVoice = R.drawable.icon_voice_mask_gray_p;
            pressVoice = R.drawable.icon_voice_mask_orange_p;
            normalVoiceContentBg = R.drawable.shape_circular_ff8000_12;
            ivVoice.setImageResource(pressVoice);
        } else if (voiceStyle == 4) {
            normalVoice = R.drawable.icon_voice_mask_gray_p;
            pressVoice = R.drawable.icon_voice_mask_orange_p;
            normalVoiceContentBg = R.drawable.shape_circular_ff8000_12;
            ivVoice.setImageResource(pressVoice);
        } else if (voiceStyle == 4) {
            normalVoice = R.drawable.icon_voice_mask_gray_p;
            pressVoice = R.drawable.icon_voice_mask_orange_p;
            normalVoiceContentBg = R.drawable.shape_circular_ff8000_12;
            ivVoice.setImageResource(pressVoice);
        } else if (voiceStyle == 4) {
            normalVoice = R.drawable.icon_voice_mask_gray;
            pressVoice = R.drawable.icon_voice_mask_green;
            normalVoiceContentBg = R.drawable.shape_circular_0fac77_12;
            ivVoice.setImageResource(pressVoice);
        }
    }

}
