/*
 * Builds a shareable anniversary poster. It requests one event's detail through the view model,
 * fills text views from the result, and paints those texts onto a background drawable chosen from
 * a resource array; the resulting bitmap is shown in both the framed and the full-screen image
 * views. The background index mCurrentPosition is shared state that swipes, the change-background
 * button and every drawBitmap call read, and each change redraws the poster. drawBitmap takes its
 * text from tvName, tvAnniver, tvDate and tvWeek, so the poster is correct only after the data
 * observer has set them. Taps toggle a full-screen mode, and an error panel resends the request.
 */
package cn.mc.module.event.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.utils.McTimeUtils;
import cn.mc.module.event.view.ShareAnniverGradeDialog;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.FontCache;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.UmengShareWhiteIconView;

import java.text.MessageFormat;
import java.util.Calendar;

/**
 * @description 纪念日分享界面
 */
public class ShareAnniverActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> {

    /**
     * Resource IDs of the background drawables, copied from anniver_arrays in initIconDate;
     * drawBitmap decodes dateList[mCurrentPosition] as the base of the poster.
     */
    private int[] dateList;
    /**
     * Resource IDs copied from grade_arrays in initIconDate, filled alongside dateList.
     */
    private int[] gradeList;
    /**
     * Number of backgrounds; changeBackground wraps mCurrentPosition into the range 0 to len - 1.
     */
    private int len;
    private int gradeLen;
    /**
     * Index of the current background, starting at 7, so the first poster uses the eighth entry
     * and anniver_arrays must hold at least eight items. It also indexes the eight-entry layout
     * and colour arrays below, so it must stay below 8.
     */
    private int mCurrentPosition = 7;
    /**
     * Flipped by a tap in mOnTouchListener and set directly in onNoDoubleClick;
     * changeFullscreenStatus applies it to the window and the views.
     */
    private boolean isFullScreen;
    private ImageView ivBg, mImgAnniverBg, mImgBlur, mFullScreenAnniverImgBg;
    private TextView tvGrade, tvName, tvAnniver, tvDay, tvDate, tvWeek, mTvGradeStatus;
    /**
     * Detail from the last successful response; it is null until then, and drawBitmap then leaves
     * the day-count text empty.
     */
    private BirthdayAniveryDetailResult data;
    /**
     * Set by the data observer: false when the marriage level is empty, true otherwise.
     */
    private boolean isHideGrade = true;
    private UmengShareWhiteIconView mUmengShareWhiteIconView;
    private RelativeLayout mRlError;

    @Override
    protected int setStatusColor() {
        return R.color.color_80000000;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_anniver;
    }

    /**
     * Stores the event id under the key "eventid", which addObserve reads back with 0 as its
     * default.
     */
    public static void startActivity(Context mContext, int eventId) {
        Intent intent = new Intent(mContext, ShareAnniverActivity.class);
        intent.putExtra("eventid", eventId);
        JumpUtils.startAt(mContext, intent);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        initIconDate();
        intUI();
        initDate();
        addObserve();
    }

    /**
     * Copies the resource IDs out of both typed arrays into int arrays so later code can index
     * them directly; a missing entry becomes 0.
     */
    private void initIconDate() {
        TypedArray iconArray = getResources().obtainTypedArray(R.array.anniver_arrays);
        TypedArray gradeArray = getResources().obtainTypedArray(R.array.grade_arrays);
        len = iconArray.length();
        gradeLen = gradeArray.length();
        dateList = new int[len];
        gradeList = new int[gradeLen];
        for (int i = 0; i < len; i++) {
            dateList[i] = iconArray.getResourceId(i, 0);
        }
        for (int j = 0; j < gradeLen; j++) {
            gradeList[j] = gradeArray.getResourceId(j, 0);
        }
    }

    /**
     * Binds views and gives full-screen mode a 9:16 height. Clicks on the change button, the error
     * panel and the grade label are routed to onNoDoubleClick through this activity as listener,
     * and touch gestures are wired on both poster views.
     */
    private void intUI() {
        ivBg = findViewById(R.id.iv_bg);
        tvGrade = findViewById(R.id.tv_grade);
        tvName = findViewById(R.id.tv_name);
        tvAnniver = findViewById(R.id.tv_anniver);
        tvDay = findViewById(R.id.tv_day);
        tvDate = findViewById(R.id.tv_date);
        tvWeek = findViewById(R.id.tv_week);
        findViewById(R.id.tv_change_bg).setOnClickListener(this);
        mFullScreenAnniverImgBg = findViewById(R.id.img_anniver_full_screen_bg);
        mImgAnniverBg = findViewById(R.id.img_anniver_bg);
        mTvGradeStatus = findViewById(R.id.tv_grade_show_status_bg);
        mImgBlur = findViewById(R.id.img_blur);
        // The blurred backdrop shows the raw background drawable; changeBackground updates it
        // whenever the index changes.
        mImgBlur.setBackgroundResource(dateList[mCurrentPosition]);
        mUmengShareWhiteIconView = findViewById(R.id.umeng_share_view);
        mRlError = findViewById(R.id.rl_error_bg);
        mRlError.setOnClickListener(this);
        setShareHealthyViewHeight();

        // Both image views share one touch listener, so its gesture state and the isFullScreen
        // toggle are common to the framed and the full-screen poster.
        mImgAnniverBg.setOnTouchListener(mOnTouchListener);
        mFullScreenAnniverImgBg.setOnTouchListener(mOnTouchListener);
        mTvGradeStatus.setOnClickListener(this);
        // Stays hidden until the data observer shows it for wedding days.
        mTvGradeStatus.setVisibility(View.GONE);
        mUmengShareWhiteIconView.setSharePic(true);
        mUmengShareWhiteIconView.setShareType("15");

        // On every share click the current poster is redrawn and handed to the share view. For the
        // save button, a newly drawn bitmap is also written to the gallery, and a toast reports
        // success or failure.
        mUmengShareWhiteIconView.setOnShareClickListener(new UmengShareWhiteIconView.OnShareClickListener() {
            @Override
            public void onClick(int clickType) {
                mUmengShareWhiteIconView.setBitmap(drawBitmap());
                if (clickType == R.id.tv_save) {
                    if (FileUtils.saveImageToGallery(ShareAnniverActivity.this, drawBitmap())) {
                        ToastUtils.showShort("保存成功");
                    } else {
                        ToastUtils.showShort("保存失败");
                    }
                }
            }
        });
    }

    //设置9:16的高度
    private void setShareHealthyViewHeight() {
        // Integer math gives width × 16 / 9; for example, a 1080-pixel-wide screen gives 1920.
        int shareHealthyHeight = ScreenUtils.getScreenWidth() * 16 / 9;
        Log.d("ShareHealthyView", "setShareHealthyViewHeight: " + ScreenUtils.getScreenWidth() + ",shareHealthyHeight:" + shareHealthyHeight);
        // The cast requires the full-screen image view's parent to be a RelativeLayout; any other
        // parent throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFullScreenAnniverImgBg.getLayoutParams();
        layoutParams.height = shareHealthyHeight;
        mFullScreenAnniverImgBg.setLayoutParams(layoutParams);
    }

    /**
     * Sends the detail request. It reads the event id (0 when the extra is absent) and asks the
     * view model to load it. The error panel calls this again to retry.
     */
    private void addObserve() {
        int intExtra = getIntent().getIntExtra("eventid", 0);
        EventDetailRequest eventDetailRequest = new EventDetailRequest();
        eventDetailRequest.setEventId(intExtra);
        mViewmodel.getBirthdayAniversaryDetail(eventDetailRequest);
    }

    /**
     * Registers two observers on the same live data. The state observer drives the loading dialog
     * and the error panel; the data observer fills the text views and draws the first poster.
     */
    private void initDate() {
        mViewmodel.getBirthdayAniversaryDetailRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                // Start shows the loading dialog, completion closes it, and an error closes it and
                // shows the retry panel.
                if (state.isStart()) {
                    showDialog(true);
                } else if (state.isComplete()) {
                    closeDialog();
                } else if (state.isError()) {
                    closeDialog();
                    showError(true);
                }
            }
        });
        mViewmodel.getBirthdayAniversaryDetailRxLiveData.observeData(this, new Observer<BaseResultBean<BirthdayAniveryDetailResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BirthdayAniveryDetailResult> data) {
                // A null or unsuccessful result changes nothing, so whatever is on screen stays.
                if (data != null && data.isSuccess()) {
                    showError(false);
                    ShareAnniverActivity.this.data = data.getData();
                    //事件名称
                    String introduce = ShareAnniverActivity.this.data.getIntroduce();
                    String substring = introduce;
                    // Names longer than 8 characters keep the first 7 plus "...", while a name of
                    // exactly 8 stays whole; for example, 10 characters become 7 + 3 = 10 shown,
                    // which drawBitmap then sizes at 84.
                    if (introduce.length() > 8) {
                        substring = introduce.substring(0, 7) + "...";
                    }
                    tvName.setText(substring);
                    tvGrade.setText(ShareAnniverActivity.this.data.getLevelOfMarriage());
                    // The grade label appears only for wedding days.
                    mTvGradeStatus.setVisibility(ShareAnniverActivity.this.data.isWeddingDay() ? View.VISIBLE : View.GONE);
                    //结婚等级
                    if (TextUtils.isEmpty(ShareAnniverActivity.this.data.getLevelOfMarriage())) {
                        isHideGrade = false;
                    } else {
                        isHideGrade = true;
                    }
                    boolean ignoreYear = ShareAnniverActivity.this.data.isIgnoreYear();
                    //是否是农历  1是农历  0位公历
                    int lunar = ShareAnniverActivity.this.data.getLunar();
                    int intervalDay = ShareAnniverActivity.this.data.getIntervalDay();
                    String everyDay = String.valueOf(intervalDay);
                    int age = ShareAnniverActivity.this.data.getAge();
                    // beginTime arrives as a string and is parsed to a long timestamp; a
                    // non-numeric value throws NumberFormatException here.
                    long beginTime = Long.parseLong(ShareAnniverActivity.this.data.getBeginTime());
                    //日期
                    tvAnniver.setText(ShareAnniverActivity.this.data.getDateOfBirth());
                    //设置日期中间部分
                    //农历
                    if (lunar == 1) {
                        String date = DateUtil.getDate(beginTime, true, true);
                        tvDate.setText(date);
                    } else if (lunar == 0) {
                        //公历
                        tvDate.setText(DateUtil.timeStampToString(beginTime, "yyyy年M月d日"));
                    }
                    //距离这一天 几天
                    if (ignoreYear) {
                        String noticeTimeText = McTimeUtils.getIntervalDay(everyDay) + "纪念日";
                        noticeTimeText = StringUtils.getAlreadyAddBlank(noticeTimeText, 1);
                        tvDay.setText(noticeTimeText);
                    } else {
                        if (TextUtils.isEmpty(ShareAnniverActivity.this.data.getLevelOfMarriage())) {
                            String noticeTimeText = McTimeUtils.getIntervalDay(everyDay) + age + "周年纪念日";
                            noticeTimeText = StringUtils.getAlreadyAddBlank(noticeTimeText, 1);
                            tvDay.setText(noticeTimeText);
                        } else {
                            String noticeTimeText = McTimeUtils.getIntervalDay(everyDay) + age
                                    + "周年(" + ShareAnniverActivity.this.data.getLevelOfMarriage() + ")纪念日";
                            noticeTimeText = StringUtils.getAlreadyAddBlank(noticeTimeText, 1);
                            tvDay.setText(noticeTimeText);
                        }
                    }

                    DateUtil.timeStampToString(DateUtil.getfutureTimeStampByIntervalDay(intervalDay),
                            "M月d日 EEEE");
                    int currentYear = DateUtil.getYear();
                    // futureYear is the year of the date intervalDay days from now; comparing it
                    // with the current year selects one of the two branches below.
                    int futureYear = Integer.parseInt(DateUtil.timeStampToString(DateUtil.getfutureTimeStampByIntervalDay(intervalDay), "yyyy"));
                    //周+日期
                    if (futureYear != currentYear) {
                        String[] split = ShareAnniverActivity.this.data.getNoticeTimeText().split(" ");
                        String string1 = split[1];//月 日
                        if (split.length == 4) {
                            tvWeek.setText(MessageFormat.format("{0} {1} {2}", split[0], string1, split[2]));
                        } else {
                            tvWeek.setText(MessageFormat.format("{0} {1} ", split[0], string1));
                        }
                    } else {
                        String[] split = ShareAnniverActivity.this.data.getNoticeTimeText().split(" ");
                        if (split.length == 4) {
                            tvWeek.setText(MessageFormat.format("{0} {1} {2}", split[0], split[1], split[2]));
                        } else {
                            tvWeek.setText(MessageFormat.format("{0} {1} ", split[0], split[1]));
                        }
                    }
                    // The poster is drawn only after every text view above is set, because
                    // drawBitmap reads their text.
                    Bitmap canvasBitmap = drawBitmap();
                    mImgAnniverBg.setImageBitmap(canvasBitmap);
                    mFullScreenAnniverImgBg.setImageBitmap(canvasBitmap);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        closeDialog();
    }


    /**
     * Classifies each gesture by its duration and horizontal travel between DOWN and UP or CANCEL.
     * A gesture under 200 ms and under 35 px is a tap that toggles full screen; a horizontal move
     * of at least 35 px switches the background. Returning true consumes every event, so the
     * view's own onTouchEvent is not called for these touches.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        private long startClickTime;
        final int MAX_CLICK_DURATION = 200;
        final int MAX_CLICK_DISTANCE = 35;
        private float x1, x2, dx;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    x1 = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    x2 = event.getX();
                    dx = x2 - x1;
                    // For example, 120 ms with dx = 10 is a tap, while 300 ms with dx = 10 falls
                    // into the move branch but, being under 35 px, only logs.
                    if (clickDuration < MAX_CLICK_DURATION && Math.abs(dx) < MAX_CLICK_DISTANCE) {
                        //点击事件
                        LogUtils.d("mOnTouchListener", "点击事件" + "dx:" + dx + ",clickDuration:" + clickDuration);
                        isFullScreen = !isFullScreen;
                        changeFullscreenStatus();
                    } else {//滑动事件
                        // A positive dx (finger moving right) steps back one background; a
                        // negative dx steps forward.
                        if (dx > 0 && Math.abs(dx) >= MAX_CLICK_DISTANCE) {
                            //向左滑动
                            LogUtils.d("mOnTouchListener", "向左滑动" + "x:" + dx);
                            changeBackground(false);
                        } else if (dx < 0 && Math.abs(dx) >= MAX_CLICK_DISTANCE) {
                            LogUtils.d("mOnTouchListener", "向右边" + "====" + "滑动x:" + dx);
                            //向右滑动
                            changeBackground(true);
                        } else {
                            LogUtils.d("mOnTouchListener", "上下滑动" + ":" + dx);
                        }
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * isNext 是否下一个
     */
    private void changeBackground(boolean isNext) {
        // Steps by one and wraps around: with len 8, going forward from 7 gives 0, and going back
        // from 0 gives 7.
        if (isNext) {
            mCurrentPosition = mCurrentPosition + 1;
        } else {
            mCurrentPosition = mCurrentPosition - 1;
        }
        if (mCurrentPosition > len - 1) {
            // 在图标个数范围内循环
            mCurrentPosition = 0;
        }
        if (mCurrentPosition < 0) {
            // 在图标个数范围内循环
            mCurrentPosition = len - 1;
        }
        // Redraws the poster for the new index and updates both image views and the blurred
        // backdrop, so all three stay on the same background.
        Bitmap canvasBitmap = drawBitmap();
        mImgAnniverBg.setImageBitmap(canvasBitmap);
        mFullScreenAnniverImgBg.setImageBitmap(canvasBitmap);
        mImgBlur.setBackgroundResource(dateList[mCurrentPosition]);
    }

    //每张背景图上不同文字和图标的位置信息
    public int[] mNameTop = {98, 98, 98, 86, 98, 98, 98, 122,};
    public int[] mAnniverTop = {22, 22, 22, 22, 22, 22, 22, 22,};
    public int[] mDateTop = {14, 12, 14, 14, 12, 14, 14, 16,};
    public int[] mDayTimeTop = {48, 46, 48, 48, 46, 48, 48, 48,};
    public int[] mWeekTimeTop = {20, 15, 20, 20, 15, 20, 15, 20,};

    //每张背景图上不同文字和图标的颜色信息
    public int[] mNormalColor = {R.color.color_000000, R.color.color_000000, R.color.color_000000, R.color.color_000000, R.color.color_000000, R.color.color_000000, R.color.white, R.color.color_000000,};
    public int[] mDayColor = {R.color.color_000000, R.color.color_000000, R.color.color_000000, R.color.color_000000, R.color.color_000000, R.color.color_000000, R.color.white, R.color.color_000000,};
    public int[] mDayTimeColor = {R.color.color_000000, R.color.color_000000, R.color.color_000000, R.color.color_000000, R.color.color_000000, R.color.color_000000, R.color.white, R.color.color_000000,};


    /**
     * 绘制纪念日图片中不同位置上的文字和图标
     *
     * @return 绘制好的图片
     */
    public Bitmap drawBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Turning off inScaled decodes the drawable at its own pixel size without density scaling,
        // so the fixed pixel sizes below match the image's pixels on every screen.
        options.inScaled = false;
        final int index = mCurrentPosition;
        String existTime = "";
        // Builds the same text the data observer put into tvDay; existTime stays empty while data
        // is null.
        if (data != null) {
            if (data.isIgnoreYear()) {
                String everyDay = String.valueOf(data.getIntervalDay());
                existTime = McTimeUtils.getIntervalDay(everyDay) + "纪念日";
                existTime = StringUtils.getAlreadyAddBlank(existTime, 1);
            } else if (TextUtils.isEmpty(data.getLevelOfMarriage())) {
                String everyDay = String.valueOf(data.getIntervalDay());
                existTime = McTimeUtils.getIntervalDay(everyDay) + data.getAge() + "周年纪念日";
                existTime = StringUtils.getAlreadyAddBlank(existTime, 1);
            } else {
                String everyDay = String.valueOf(data.getIntervalDay());
                existTime = McTimeUtils.getIntervalDay(everyDay) + data.getAge() + "周年(" + data.getLevelOfMarriage() + ")纪念日";
                existTime = StringUtils.getAlreadyAddBlank(existTime, 1);
            }
        }
        Log.d("drawBitmap", "drawBitmap:" + index);
        Bitmap originalBmp = BitmapFactory.decodeResource(getResources(), dateList[index], options);
        Bitmap.Config bmpConfig = originalBmp.getConfig();
        // getConfig can return null for some bitmap formats, so ARGB_8888 is used then to give
        // copy a valid config.
        if (bmpConfig == null) {
            bmpConfig = Bitmap.Config.ARGB_8888;
        }
        // The copy must be mutable because a Canvas can only draw onto a mutable bitmap, and it
        // also leaves the decoded resource untouched.
        Bitmap canvasBitmap = originalBmp.copy(bmpConfig, true);
        Canvas canvas = new Canvas(canvasBitmap);

        /**
         * 绘制名称部分
         */
        //等级文字画笔，只做测量
        Paint vipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface typeFace = FontCache.getTypeface("fonts/fzsongkebenxiukais_r_gb.otf", this);
        vipPaint.setTypeface(typeFace);
        vipPaint.setColor(getResources().getColor(R.color.white));
        vipPaint.setTextSize(32);
        vipPaint.setLetterSpacing(0.2f);
        Rect vipRect = new Rect();
        vipPaint.measureText(tvGrade.getText().toString());
        vipPaint.getTextBounds(tvGrade.getText().toString(), 0, tvGrade.getText().length(), vipRect);

        Paint namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        namePaint.setColor(getResources().getColor(mNormalColor[index]));
        namePaint.setTypeface(Typeface.DEFAULT_BOLD);
        // An alpha of 204 gives about 80% opacity; background 6 uses opaque white text.
        namePaint.setAlpha(204);
        if (index == 6) {//下标为6的背景使用白色文字，不透明
            namePaint.setAlpha(255);
        }
        Rect boundsName = new Rect();
        int textSize;
        String name = tvName.getText().toString();
        // Text size shrinks with name length: up to 5 characters gives 120, 6 gives 108, 7 gives
        // 96, and 8 or more gives 84.
        if (name.length() <= 5) {
            textSize = 120;
        } else if (name.length() == 6) {
            textSize = 16 * 6 + 12;
        } else if (name.length() == 7) {
            textSize = 16 * 6;
        } else {
            textSize = 16 * 6 - 12;
        }
        namePaint.setTextSize(textSize);
        float width = namePaint.measureText(name);
        namePaint.getTextBounds(name, 0, name.length(), boundsName);
        // x centres the measured width, and the baseline is mNameTop × 2 plus the text size; for
        // example, at index 7 with a short name it is 122 × 2 + 120 = 364.
        canvas.drawText(name, (canvasBitmap.getWidth() - (int) width) / 2, mNameTop[index] * 2 + (int) namePaint.getTextSize(), namePaint);
        LogUtils.d("fontHeight", "1111 boundsName.height:" + boundsName.height() + ",namePaint.getTextSize:" + namePaint.getTextSize() + ",textSize:" + textSize);

        /**
         * 绘制日期
         */
        Paint anniverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        anniverPaint.setColor(getResources().getColor(mDayColor[index]));
        anniverPaint.setAlpha(153);
        anniverPaint.setTextSize(40);
        Rect anniverBounds = new Rect();
        anniverPaint.getTextBounds(tvAnniver.getText().toString(), 0, tvAnniver.getText().length(), anniverBounds);
        int left = (canvasBitmap.getWidth() - anniverBounds.width()) / 2;
        // The baseline sits below the name block; for example, at index 7 with a short name it is
        // (122 + 22) × 2 + 120 + 40 = 448.
        int top = (mNameTop[index] + mAnniverTop[index]) * 2 + (int) namePaint.getTextSize() + (int) anniverPaint.getTextSize();
        canvas.drawText(tvAnniver.getText().toString(), left, top, anniverPaint);
        //绘制星星线段
        if (index == 7 || index == 0 || index == 2 || index == 3 || index == 5 || index == 6) {
            Paint anniverXingxingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            anniverXingxingPaint.setColor(getResources().getColor(mDayColor[index]));
            anniverXingxingPaint.setAlpha(153);
            anniverXingxingPaint.setStrokeWidth(3);
            // For example, at index 7 with a short name, the line y is 288 + 120 + 20 + 5 = 433.
            int lineTop = (mNameTop[index] + mAnniverTop[index]) * 2 + (int) namePaint.getTextSize() + ((int) anniverPaint.getTextSize() / 2) + 5;
            canvas.drawLine(left - 16, lineTop, left - 48 - 16, lineTop, anniverXingxingPaint);
            int dx = (canvasBitmap.getWidth() + anniverBounds.width()) / 2 + 16;
            canvas.drawLine(dx, lineTop, dx + 48, lineTop, anniverXingxingPaint);
        }
        // Backgrounds 1 and 4 draw the same icon, centred 24 px below the name block, instead of
        // lines. anniverPaint's alpha is raised to 255 only after its text has been drawn, so the
        // text keeps its 153 alpha.
        if (index == 1) {
            Bitmap ztIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_anniver_item_two_five, options);
            if (ztIconBitmap != null) {
                int bitmapLeft = (canvasBitmap.getWidth() - ztIconBitmap.getWidth()) / 2;
                int imageTop = (mNameTop[index] + mAnniverTop[index]) * 2 + (int) namePaint.getTextSize() + 24;
                LogUtils.d("drawBitmap", "bitmapWidth:" + bitmapLeft + ",imageTop:" + imageTop);
                anniverPaint.setAlpha(255);
                canvas.drawBitmap(ztIconBitmap, bitmapLeft, imageTop, anniverPaint);
            }
        } else if (index == 4) {
            Bitmap ztIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_anniver_item_two_five, options);
            if (ztIconBitmap != null) {
                int bitmapLeft = (canvasBitmap.getWidth() - ztIconBitmap.getWidth()) / 2;
                int imageTop = (mNameTop[index] + mAnniverTop[index]) * 2 + (int) namePaint.getTextSize() + 24;
                LogUtils.d("drawBitmap", "bitmapWidth:" + bitmapLeft + ",imageTop:" + imageTop);
                anniverPaint.setAlpha(255);
                canvas.drawBitmap(ztIconBitmap, bitmapLeft, imageTop, anniverPaint);
            }
        }

        /**
         * 绘制日历
         */
        Paint datePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        datePaint.setTextSize(44);
        Rect rectDate = new Rect();
        datePaint.getTextBounds(tvDate.getText().toString(), 0, tvDate.getText().length(), rectDate);
        int leftDate = (canvasBitmap.getWidth() - rectDate.width()) / 2;
        // For example, at index 7 with a short name, the baseline is (122 + 22 + 16) × 2 + 120 +
        // 40 + 44 = 524.
        int topDate = (mNameTop[index] + mAnniverTop[index] + mDateTop[index]) * 2 + (int) namePaint.getTextSize() + (int) anniverPaint.getTextSize() + (int) datePaint.getTextSize();
        // The colour is set after measuring, which is harmless because colour and alpha do not
        // change text bounds.
        if (index == 6) {
            datePaint.setColor(getResources().getColor(R.color.white));
            datePaint.setAlpha(255);
        } else {
            datePaint.setColor(getResources().getColor(mNormalColor[index]));
            datePaint.setAlpha(204);
        }
        canvas.drawText(tvDate.getText().toString(), leftDate, topDate, datePaint);
        /**
         * 绘制第多少天
         */
        Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayPaint.setColor(getResources().getColor(mDayTimeColor[index]));
        dayPaint.setTextSize(44);
        dayPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect boundsDay = new Rect();
        dayPaint.getTextBounds(existTime, 0, existTime.length(), boundsDay);
        int leftDay = (canvasBitmap.getWidth() - boundsDay.width()) / 2;
        // topDay marks the top of the day-count block, and baseLine adds its text size; for
        // example, at index 7 with a short name, topDay = 208 × 2 + 204 = 620 and baseLine = 664.
        int topDay = (mNameTop[index] + mAnniverTop[index] + mDateTop[index] + mDayTimeTop[index]) * 2 + (int) namePaint.getTextSize() + (int) anniverPaint.getTextSize() + (int) datePaint.getTextSize();
        int baseLine = topDay + (int) dayPaint.getTextSize();
        Paint scanLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        scanLine.setColor(getResources().getColor(R.color.black));
        scanLine.setAlpha(153);
        scanLine.setStrokeWidth(3);
        // These backgrounds get rules above and below the day-count text, as wide as its bounds.
        // With baseLine 664 they sit at 664 − 15 − 44 = 605 and 664 + 22 + 2 = 688.
        if (index == 0 || index == 2 || index == 3 || index == 7) {
            //画线段
            canvas.drawLine(leftDay, baseLine - 15 - dayPaint.getTextSize(), leftDay + boundsDay.width(), baseLine - 15 - dayPaint.getTextSize(), scanLine);
            canvas.drawLine(leftDay, baseLine + dayPaint.getTextSize() / 2 + 2, leftDay + boundsDay.width(), baseLine + dayPaint.getTextSize() / 2 + 2, scanLine);
        } else if (index == 5) {
            //画线段
            canvas.drawLine(leftDay, baseLine - 15 - dayPaint.getTextSize(), leftDay + boundsDay.width(), baseLine - 15 - dayPaint.getTextSize(), scanLine);
            canvas.drawLine(leftDay, baseLine + dayPaint.getTextSize() / 2 + 2, leftDay + boundsDay.width(), baseLine + dayPaint.getTextSize() / 2 + 2, scanLine);
        } else if (index == 6) {
            //绘制新图标
            Paint mildtypePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            final int intelIconId = R.drawable.img_anniver_item_seven;
            Bitmap mildtypeBitmap = BitmapFactory.decodeResource(getResources(), intelIconId, options);
            //图标和文字的间距
            canvas.drawBitmap(mildtypeBitmap, (canvasBitmap.getWidth() - mildtypeBitmap.getWidth()) / 2, baseLine - (int) dayPaint.getTextSize() - 5, mildtypePaint);
        }
        // The text alpha is set only after the rules or icon are drawn, and it is the last change
        // before the text is painted.
        dayPaint.setAlpha(204);
        if (index == 6) {
            dayPaint.setAlpha(255);
        }
        canvas.drawText(existTime, leftDay, baseLine, dayPaint);
        /**
         * 绘制星期
         */
        Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        weekPaint.setColor(getResources().getColor(mNormalColor[index]));
        weekPaint.setTextSize(40);
        weekPaint.setAlpha(204);
        Rect rectWeek = new Rect();
        weekPaint.getTextBounds(tvWeek.getText().toString(), 0, tvWeek.getText().length(), rectWeek);
        int leftWeek = (canvasBitmap.getWidth() - rectWeek.width()) / 2;
        // For example, at index 7 with a short name, the baseline is (122 + 22 + 16 + 48 + 20) × 2
        // + 120 + 40 + 44 + 44 + 40 = 744.
        int topWeek = (mNameTop[index] + mAnniverTop[index] + mDateTop[index] + mDayTimeTop[index] + mWeekTimeTop[index]) * 2 + (int) namePaint.getTextSize() + (int) anniverPaint.getTextSize() + (int) datePaint.getTextSize() + (int) dayPaint.getTextSize() + (int) weekPaint.getTextSize();
        canvas.drawText(tvWeek.getText().toString(), leftWeek, topWeek, weekPaint);
        return canvasBitmap;
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);

        int id = v.getId();

        if (id == R.id.tv_change_bg) {//更换背景按钮点击事件监听
            changeBackground(true);
        }

        // This chain is separate from the change-button check above; each view id matches at most
        // one branch.
        if (id == R.id.img_anniver_full_screen_bg) {//点击退出全屏
            isFullScreen = false;
            changeFullscreenStatus();
        } else if (id == R.id.img_anniver_bg) {//点击背景进入全屏
            isFullScreen = true;
            changeFullscreenStatus();
        } else if (id == R.id.tv_grade_show_status_bg) {//点击纪念日等级
            ShareAnniverGradeDialog anniverGradeDialog = new ShareAnniverGradeDialog(mActivity, data);
            anniverGradeDialog.show();
        } else if (v.getId() == R.id.rl_error_bg) {
            mRlError.setVisibility(View.GONE);
            addObserve();
        }
    }

    /**
     * The error panel and the share icons are shown in turn, never together. The change-background
     * row goes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private void showError(boolean isVisible) {
        mRlError.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mUmengShareWhiteIconView.showIconLayout(!isVisible);
        findViewById(R.id.rl_change_bg).setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Applies isFullScreen: it sets the window flag and swaps the framed share container for the
     * full-screen poster, or back again.
     */
    private void changeFullscreenStatus() {
        fullScreenChange(isFullScreen);
        findViewById(R.id.fr_share).setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        mFullScreenAnniverImgBg.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets or clears only the FLAG_FULLSCREEN bit, keeping the other window flags; writing the
     * attributes back with setAttributes is what applies the change.
     */
    public void fullScreenChange(boolean isfullScreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (isfullScreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
        }
    }

    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
