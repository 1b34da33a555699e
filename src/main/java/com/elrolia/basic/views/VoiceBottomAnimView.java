/*
 * Turns a round view into a press-and-hold voice input button. A long press asks the listener to
 * check permissions, and recording starts only when voiceStartRecord is called. That call grows
 * the circle, enlarges the bottom panel and records through InitAudioManagerUtils. Lifting after a
 * long press stops and destroys the recording and shrinks the panel back. voiceRecordInit must run
 * first, because every recorder call is skipped while initAudioManagerUtils is null. A finished
 * file goes to SpeechUtil, and the recognized text, trimmed and filtered, reaches onVoiceSendMsg
 * with a timestamp identify.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.JzvdStd;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.MediaDisPlaySizeUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.SpeechUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.audio.InitAudioManagerUtils;

public class VoiceBottomAnimView extends RelativeLayout {

    private Context mContext;
    private LinearLayout llBottomAnim;
    private VoiceBottomZoomView roundZoomView;
    /**
     * Millisecond timestamp text, set each time recognition finishes and sent along with the
     * recognized text.
     */
    private String identify;

    public void setVoiceTips(String tips) {
    }

    /**
     * Every call site checks for a null listener first, so events are dropped silently while no
     * listener is set.
     */
    public interface VoiceConvertListener {

        void onVoiceSendMsg(String content, String identify);

        void onVoiceError(String error);

        void onVoiceStart();

        void onPermissionsCheck();

        void onVoiceViewClick();
    }

    public VoiceConvertListener voiceConvertListener;

    public void setVoiceConvertListener(VoiceConvertListener voiceConvertListener) {
        this.voiceConvertListener = voiceConvertListener;
    }

    public VoiceBottomAnimView(Context context) {
        this(context, null);
    }

    public VoiceBottomAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceBottomAnimView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
        initListener();
    }

    private void initView() {
        // Inflates with this view as the root, so the children found below are descendants of this
        // layout.
        LayoutInflater.from(mContext).inflate(R.layout.view_bottom_voice_anim, this);
        roundZoomView = findViewById(R.id.voice_bottom_anim);
        // Replaces the zoom view's default fill; setRoundZoomViewColor can change it again later.
        roundZoomView.setColor(getResources().getColor(R.color.color_8f0091FF));
        llBottomAnim = findViewById(R.id.ll_bottom_anim);
    }

    private void initListener() {
        // The touch listener always returns false, so the view's own long-click and click
        // detection still run. A long press consumes the click, and a short tap reaches
        // onVoiceViewClick.
        roundZoomView.setOnTouchListener(onTouchListener);
        roundZoomView.setOnLongClickListener(onLongClickListener);
        roundZoomView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceConvertListener != null) {
                    voiceConvertListener.onVoiceViewClick();
                }
            }
        });
    }

    public void setRoundZoomViewColor(int color){
        roundZoomView.setColor(color);
    }

    /**
     * Each call builds a new manager that reports to recordStatusListener, and the two tip strings
     * are passed to it.
     */
    public void voiceRecordInit() {
        initAudioManagerUtils = new InitAudioManagerUtils(this, mContext, recordStatusListener);
        initAudioManagerUtils.setRecordTipsContent(mContext.getResources().getString(R.string.voice_send_rec));
        initAudioManagerUtils.setCancelTipsContent(mContext.getResources().getString(R.string.voice_send_cancel));
    }

    private long startLongClickTime;
    /**
     * Time of the last qualifying lift, starting at 0, so the first long press is never treated as
     * a continuation.
     */
    private long startUpTime;
    /**
     * True when a long press fires within 500 ms of the previous lift; it is cleared again on the
     * lift that ends a long press.
     */
    private boolean isContinueLongClick = false;

    /**
     * Example: a lift at 10000 ms and a long click at 10300 ms give 300 < 500, so the press counts
     * as continued and onPermissionsCheck is not called.
     */
    private void roundZoomViewLongClickDown() {
        startLongClickTime = System.currentTimeMillis();
        if (startLongClickTime - startUpTime < 500) {
            isContinueLongClick = true;
            return;
        }
        if (voiceConvertListener != null)
            voiceConvertListener.onPermissionsCheck();
    }

    public void voiceStartRecord() {
        // The enlarged 140 height is the state that isCancelled checks for, through dp2px(140),
        // before it allows a cancel.
        MediaDisPlaySizeUtils.setLayoutSize(llBottomAnim, 280, 140);
        // While the circle is already animating, a repeat call neither resizes the circle nor
        // restarts the recorder.
        if (!roundZoomView.isStarting()) {
            roundZoomView.start();
            // Releases any playing video players before recording begins, and ignores failures.
            releaseAudioVoice();
            if (initAudioManagerUtils != null) {
                Log.e("action", "--show");
                initAudioManagerUtils.initAudioRecordManager();
                // A new record manager is initialized on every start, because
                // roundZoomViewLongClickUp destroys the previous one.
                initAudioManagerUtils.setTranslateMode(false);
                initAudioManagerUtils.startRecord();
            }
        }
    }

    /**
     * Set only by the long-click listener, so a short tap's lift never stops or destroys the
     * recorder.
     */
    private boolean isLongClick;

    View.OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    Log.e("GestureDetector", "ACTION_CANCEL");
                    // Outside a continued press, every lift records its time. During a continued
                    // press the time is refreshed only after 500 ms, so quick repeated presses
                    // keep measuring from the earlier lift.
                    if (!isContinueLongClick) {
                        startUpTime = System.currentTimeMillis();
                    } else {//连续点击
                        if (System.currentTimeMillis() - startUpTime >= 500) {//连续点击时间超过两次时间的间隔
                            startUpTime = System.currentTimeMillis();
                        }
                    }
                    if (isLongClick) {
                        roundZoomViewLongClickUp();
                        isLongClick = false;
                        isContinueLongClick = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.e("GestureDetector", "ACTION_MOVE");
                    // Dragging into the top 50 dp of the view while the panel is enlarged switches
                    // the recorder to its pending-cancel state, and moving back resumes it.
                    boolean isCancelled = isCancelled(v, event);
                    if (isCancelled) {
                        if (initAudioManagerUtils != null)
                            initAudioManagerUtils.willCancelRecord();
                        return false;
                    } else {
                        if (initAudioManagerUtils != null)
                            initAudioManagerUtils.continueRecord();
                    }
                    break;
            }
            return false;
        }

    };

    /**
     * Closes the recorder's pop windows before deciding whether this press is a continuation.
     * Returning true consumes the long press, so onVoiceViewClick does not fire.
     */
    View.OnLongClickListener onLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            isLongClick = true;
            if (initAudioManagerUtils != null)
                initAudioManagerUtils.closePopWindows();
            roundZoomViewLongClickDown();
            return true;
        }
    };

    /**
     * y is relative to the touched view. Example: where dp2px(50) is 100 px, a y of 80 cancels and
     * a y of 120 does not. With the panel at its small size, no drag cancels.
     */
    private boolean isCancelled(View view, MotionEvent event) {

        int[] location = new int[2];
        float x = event.getX();
        int y = (int) event.getY();
        float rawY = event.getRawY();

        view.getLocationOnScreen(location);
        int measuredHeight = llBottomAnim.getMeasuredHeight();
        if (y < SizeUtils.dp2px(50) && measuredHeight == SizeUtils.dp2px(140)) {
            Log.e("isCancelled==", "event" + y + "," + SizeUtils.px2dp(y));
            return true;
        }
        return false;
    }

    private InitAudioManagerUtils initAudioManagerUtils;

    InitAudioManagerUtils.RecordStatusListener recordStatusListener = new InitAudioManagerUtils.RecordStatusListener() {
        @Override
        public void finishRecord(String voiceFilePath, String audioTime, int videoTime) {
            Log.e("account", voiceFilePath);
            // Clears earlier speech before adding the new file, so a callback relates to the
            // latest recording.
            SpeechUtil.getInstans(mContext).clearSpeech();
            SpeechUtil.getInstans(mContext).addVoiceFile(voiceFilePath, new SpeechUtil.OnSpeechStr() {
                @Override
                public void onStart(String path) {
                    Log.e("SpeechUtil-onFinsh", "start");
                    if (voiceConvertListener != null)
                        voiceConvertListener.onVoiceStart();
                }

                @Override
                public void onFinsh(String path, String speakStr) {
                    Log.e("SpeechUtil-onFinsh", speakStr);
                    // A new identify is made on every finish, even when no listener is set.
                    identify = "" + System.currentTimeMillis();
                    if (voiceConvertListener != null) {
                        // Empty recognition gives a toast instead of a message, but only while a
                        // listener is set.
                        if (!TextUtils.isEmpty(speakStr)) {
                            speakStr = speakStr.trim();
                            speakStr = StringUtils.filterSmartSymbol(speakStr);
                            voiceConvertListener.onVoiceSendMsg(speakStr, identify);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.voice_distinguish_faild));
                        }
                    }
                }

                @Override
                public void onError(String path, int responseCode) {

                }

                @Override
                public void onError(String path) {
                    Log.e("SpeechUtil-onError", path);
                    ToastUtils.showShort(getResources().getString(R.string.voice_distinguish_faild));
                    if (voiceConvertListener != null) {
                        voiceConvertListener.onVoiceError(path);
                    }
                }
            });

        }

        @Override
        public void iatVoiceResult(String content) {
            Log.e("content==", content);
        }
    };

    /**
     * Stops every video player through the JZVideo static call, and swallows any exception so that
     * recording can still proceed.
     */
    public void releaseAudioVoice() {
        try {
            JzvdStd.releaseAllVideos();
        } catch (Exception e) {
        }
    }

    /**
     * Stops the circle animation, then stops and destroys the recorder. The panel shrinks back to
     * 60 by 60 after 200 ms, and from then on isCancelled reports no cancel.
     */
    public void roundZoomViewLongClickUp() {
        if (roundZoomView.isStarting()) {
            roundZoomView.stop();
        }

        if (initAudioManagerUtils != null) {
            initAudioManagerUtils.stopRecord();
            initAudioManagerUtils.destroyRecord();
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaDisPlaySizeUtils.setLayoutSize(llBottomAnim, 60, 60);
            }
        }, 200);
    }

    /**
     * Holds the dialog most recently created by either loading method, and closeLoadingDialog
     * dismisses this one.
     */
    private LoadingDialog loadingDialog;

    public void loadingFaild(String content) {
        // Shows a failure dialog that closes itself after 1000 ms.
        loadingDialog = new LoadingDialog(mContext, content, R.drawable.icon_parse_faild, 0);
        loadingDialog.show();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                closeLoadingDialog();
            }
        }, 1000);

    }

    public void loadingParse(String content) {
        // This dialog stays open until closeLoadingDialog is called.
        loadingDialog = new LoadingDialog(mContext, content, 1);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
