/*
 * Builds a selectable reminder-voice row from a layout with a label, a content text, a tick, a
 * voice play indicator, a download spinner and a switch. The texts and show mode come from XML
 * attributes. Clicks on three regions go to the single listener given to the overridden
 * setOnClickListener. setSelected and setPlayingVoice switch the visuals for the selection and
 * playback states.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.custome.interpolation.FrameAnimationInterpolation;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.utils.Utils;

public class CustomRemindVoiceLayout extends LinearLayout implements View.OnClickListener {

    /**
     * These are the codes for setPlayingVoice. Any value other than STOP or DOWNLOADING is treated
     * as play.
     */
    public static int STOP = 0;
    public static int DOWNLOADING = 1;
    public static int PLAY = 2;
    private VoicePlayView vpTest;
    private ImageView ivChoosed;
    private VoiceTestListener voiceTestListener;
    private ImageView imgDownloadVoice;
    private RelativeLayout rlRemindByContent;
    private View inflate;
    /**
     * Mirrors the last value passed to setSelected.
     */
    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public TextView tvRemindContent;
    public TextView tvContent;
    private String vocal;
    private String remindType;
    public SwitchButton mRemindChatName;
    public LinearLayout mLLType;
    private int mShowType;

    public CustomRemindVoiceLayout(Context context) {
        this(context, null);
    }

    public CustomRemindVoiceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read only when attrs is non-null. Otherwise both texts are null and mShowType
     * stays 0.
     */
    public CustomRemindVoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRemindVoiceLayout);
            vocal = typedArray.getString(R.styleable.CustomRemindVoiceLayout_vocal);
            remindType = typedArray.getString(R.styleable.CustomRemindVoiceLayout_remind_type);
            mShowType = typedArray.getInt(R.styleable.CustomRemindVoiceLayout_show_type, 0);
        }
        init();
    }

    public void init() {
        inflate = LayoutInflater.from(Utils.getContext()).inflate(R.layout.custom_remind_voice_layout, this);
        rlRemindByContent = (RelativeLayout) getView(R.id.rl_remind_by_content);
        vpTest = (VoicePlayView) getView(R.id.vp_test);
        ivChoosed = (ImageView) getView(R.id.iv_choosed);
        imgDownloadVoice = (ImageView) getView(R.id.img_download_voice);
        mRemindChatName = (SwitchButton) inflate.findViewById(R.id.sb_remind_chat_name);
        tvRemindContent = (TextView) getView(R.id.tv_remind_content);
        tvContent = (TextView) getView(R.id.tv_content);
        mLLType = (LinearLayout) findViewById(R.id.ll_select_voice);
        tvRemindContent.setText(remindType);
        tvContent.setText(vocal);

        // The test-play area, the content block and the voice selector all report to this class's
        // onClick.
        setClick(getView(R.id.vp_test_click));
        setClick(rlRemindByContent);
        setClick(mLLType);
        // In show type 1 the switch appears and the tick, content and voice selector are hidden.
        // Type 2 hides only the selector. Other values keep the layout's defaults.
        if(mShowType==1){
            mRemindChatName.setVisibility(VISIBLE);
            ivChoosed.setVisibility(INVISIBLE);
            tvContent.setVisibility(GONE);
            mLLType.setVisibility(INVISIBLE);
        }else if(mShowType==2){
            mLLType.setVisibility(INVISIBLE);
        }
    }

    private void setClick(View view) {
        view.setOnClickListener(this);
    }

    public View getView(int resId) {
        return inflate.findViewById(resId);
    }

    /**
     * Clicks are dropped until a listener is set. A click on the test area is forwarded with
     * vpTest as the view, so the listener receives the VoicePlayView, not the tapped region.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (onclickListener == null) return;
        if (id == R.id.vp_test_click) {
            onclickListener.onClick(vpTest);
        } else {
            onclickListener.onClick(v);
        }
    }

    /**
     * Updates only isSelect, the tick and the two text colours. Selected uses one colour resource
     * for both texts, and unselected uses two different ones.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelect = selected;
        if (selected) {
            ivChoosed.setVisibility(VISIBLE);
            tvRemindContent.setTextColor(getResources().getColor(R.color.color_ff8000));
            tvContent.setTextColor(getResources().getColor(R.color.color_ff8000));
        } else {
            ivChoosed.setVisibility(INVISIBLE);
            tvRemindContent.setTextColor(getResources().getColor(R.color.color_222222));
            tvContent.setTextColor(getResources().getColor(R.color.color_808080));
        }

    }

    public void setPlayingVoice(int value) {
        if (value == STOP) {
            imgDownloadVoice.clearAnimation();
            imgDownloadVoice.setVisibility(INVISIBLE);
            vpTest.setVisibility(VISIBLE);
            vpTest.stop();
        } else if (value == DOWNLOADING) {
            downloadingAnimation(imgDownloadVoice);
            imgDownloadVoice.setVisibility(VISIBLE);
            vpTest.stop();
            vpTest.setVisibility(GONE);
        } else {
            imgDownloadVoice.clearAnimation();
            imgDownloadVoice.setVisibility(INVISIBLE);
            vpTest.setVisibility(VISIBLE);
            vpTest.start();
        }
    }

    public void setVoiceTestListener(VoiceTestListener voiceTestListener) {
        this.voiceTestListener = voiceTestListener;
    }

    /**
     * Reads the play indicator's own flag, so it reflects start and stop calls made through
     * setPlayingVoice.
     */
    public boolean isPlay() {
        return vpTest.isPlay;
    }

    public interface VoiceTestListener {
        void click(VoicePlayView vpTest);
    }

    /**
     * 加载动画
     */
    private void downloadingAnimation(ImageView refreshImg) {
        refreshImg.setVisibility(View.VISIBLE);
        refreshImg.setImageResource(R.drawable.img_setting_loading);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);    //设置动画持续时间
        rotateAnimation.setRepeatCount(Animation.INFINITE);    //设置动画的反复次数
        rotateAnimation.setInterpolator(new FrameAnimationInterpolation(12));
        refreshImg.startAnimation(rotateAnimation);
    }

    /**
     * Holds the listener for the inner click regions. setOnClickListener only stores it here and
     * does not register it on the layout itself, so taps on the row's own background reach nobody.
     */
    View.OnClickListener onclickListener;

    @Override
    public void setOnClickListener(OnClickListener l) {
        onclickListener = l;
    }
}
