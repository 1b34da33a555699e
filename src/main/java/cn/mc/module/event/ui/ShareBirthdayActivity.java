/*
 * Shows a shareable birthday card for one event: it fetches the event's details through the view
 * model, fills a set of TextViews, then paints those texts onto one of several background images
 * to make the preview and share bitmap. create must run initIconDate before intUI, because intUI
 * indexes dateList, which only initIconDate fills. The TextViews act as the shared state:
 * drawBitmap reads their current text, so it must run after the observer or the age toggle has
 * filled them. mCurrentPosition picks the background and the matching entry in every
 * per-background table, and changeBackground is the only place that moves it. Taps and swipes on
 * the two preview images toggle fullscreen or step through backgrounds, and each change repaints
 * the bitmap.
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
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.FileUtils;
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
 * The type argument makes the base activity supply mViewmodel, which initDate and addObserve use
 * to request and observe the event detail.
 */
public class ShareBirthdayActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> {
    private TextView tvName;
    private TextView tvSign;
    private TextView tvBirthday;
    private TextView tvDay;
    private TextView tvDate;
    private UmengShareWhiteIconView mUmengShareWhiteIconView;
    /**
     * Index into dateList, labelList and every eight-entry table below, so it must stay within
     * 0..7; the first card uses background 5.
     */
    private int mCurrentPosition = 5;
    private TextView mTvAgeStatus;
    private ImageView mFullScreenAnniverImgBg;
    private ImageView mImgAnniverBg;
    private RelativeLayout mRlError;
    private ImageView mImgBlur;

    @Override
    protected int setStatusColor() {
        return R.color.color_80000000;
    }

    @Override
    protected int getLayoutId() {
        //网络正常显示的内容
        return R.layout.activity_share_birth;

    }

    @Override
    protected void create(Bundle savedInstanceState) {


        initIconDate();
        intUI();
        initDate();
        addObserve();

    }

    /**
     * dateList holds background drawable ids and labelList holds the label images drawn behind the
     * day count; len bounds the forward wrap in changeBackground.
     */
    private int[] dateList;
    private int[] labelList;
    private int len;
    private int labelLen;

    /**
     * Copies the resource ids out of the two typed arrays so later code can index them by
     * mCurrentPosition without touching resources again.
     */
    private void initIconDate() {
        //拿到图标数据
        TypedArray dateArray = getResources().obtainTypedArray(R.array.birthday_arrays);
        TypedArray labelArray = getResources().obtainTypedArray(R.array.birthday_label);
        //获取数组的长度
        len = dateArray.length();
        labelLen = labelArray.length();
        dateList = new int[len];
        labelList = new int[labelLen];
        for (int i = 0; i < len; i++) {
            // Stores 0 for any entry that is not a resource reference.
            dateList[i] = dateArray.getResourceId(i, 0);
        }

        for (int i = 0; i < labelLen; i++) {
            labelList[i] = labelArray.getResourceId(i, 0);
        }

    }

    /**
     * Entry point for other screens; the event id put here is read back in initDate, which falls
     * back to 0 when the extra is absent.
     */
    public static void startActivity(Context context, int eventid) {
        Intent intent = new Intent(context, ShareBirthdayActivity.class);
        intent.putExtra("eventid", eventid);
        JumpUtils.startAt(context, intent);
    }

    /**
     * Binds views and wires listeners; it runs after initIconDate because it reads dateList for
     * the blurred backdrop.
     */
    private void intUI() {


        tvName = findViewById(R.id.tv_name);
        tvSign = findViewById(R.id.tv_sign);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvDay = findViewById(R.id.tv_intervalDay);
        tvDate = findViewById(R.id.tv_lunarDate);
        // The activity is the click listener; onNoDoubleClick below branches on these view ids.
        findViewById(R.id.tv_change_bg).setOnClickListener(this);

        mTvAgeStatus = findViewById(R.id.tv_age_show_status_bg);
        mTvAgeStatus.setOnClickListener(this);
        mFullScreenAnniverImgBg = findViewById(R.id.img_birth_full_screen_bg);
        mImgAnniverBg = findViewById(R.id.img_birth_bg);
        mImgBlur = findViewById(R.id.img_blur);
        // Shows the starting background (index 5) behind the card, so dateList needs at least six
        // entries.
        mImgBlur.setBackgroundResource(dateList[mCurrentPosition]);

        mUmengShareWhiteIconView = findViewById(R.id.umeng_share_view);
        mRlError = findViewById(R.id.rl_error_bg);
        mRlError.setOnClickListener(this);

        //设置高宽比例
        setShareHealthyViewHeight();
        //设定监听
        mFullScreenAnniverImgBg.setOnTouchListener(mOnTouchListener);
        // Both preview images share one touch listener, so a gesture acts the same way whether or
        // not the card is fullscreen.
        mImgAnniverBg.setOnTouchListener(mOnTouchListener);
        //设置不是首页分享
        mUmengShareWhiteIconView.setSharePic(true);
        //设置分享类型
        mUmengShareWhiteIconView.setShareType("15");
        // On any share button the card is drawn again so the shared image matches the current
        // background and age setting; the save button draws a second copy for the gallery and
        // reports the result in a toast.
        mUmengShareWhiteIconView.setOnShareClickListener(new UmengShareWhiteIconView.OnShareClickListener() {
            @Override
            public void onClick(int id) {
                mUmengShareWhiteIconView.setBitmap(drawBitmap());
                if (id == R.id.tv_save) {
                    if (FileUtils.saveImageToGallery(ShareBirthdayActivity.this, drawBitmap()))
                        ToastUtils.showShort("保存成功");
                    else
                        ToastUtils.showShort("保存失败");
                }


            }
        });


    }


    /**
     * Flipped by each tap on a preview and read by changeFullscreenStatus.
     */
    private boolean isFullScreen;

    /**
     * Gives the fullscreen image a 9:16 shape from the screen width; for example, a width of 1080
     * gives a height of 1080 * 16 / 9 = 1920. Only the height is changed.
     */
    private void setShareHealthyViewHeight() {
        //屏幕的宽度
        int width = ScreenUtils.getScreenWidth();
        int shareHealthyHeight = (width * 16) / 9;
        Log.d("ShareHealthyView", "setShareHealthyViewHeight: " + width + ",shareHealthyHeight:" + shareHealthyHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFullScreenAnniverImgBg.getLayoutParams();
        layoutParams.height = shareHealthyHeight;
        mFullScreenAnniverImgBg.setLayoutParams(layoutParams);
    }

    /**
     * Gesture state kept between the down event and the up or cancel event; the limits are
     * milliseconds and pixels.
     */
    private long startClickTime;
    private float x1;
    private float x2;
    private float dx;
    private final int MAX_CLICK_DURATION = 200;
    private final int MAX_CLICK_DISTANCE = 35;
    /**
     * Classifies a gesture when it ends. Under 200 ms and under 35 px of horizontal travel counts
     * as a tap and toggles fullscreen. Otherwise a move of at least 35 px goes right (dx > 0) to
     * the previous background or left to the next. Example: dx = -60 goes to the next background;
     * dx = 10 held for 400 ms only logs.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Wall-clock millis; the difference with the up time is the press duration.
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    x1 = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_CANCEL:
                // A cancel is treated like an up, so an interrupted gesture can still count as a
                // tap or swipe.
                case MotionEvent.ACTION_UP:
                    long compareTime = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    x2 = event.getX();
                    dx = x2 - x1;
                    // Both limits must hold for a tap; a long press with little movement falls to
                    // the else branch and only logs.
                    if ((compareTime < MAX_CLICK_DURATION) && (Math.abs(dx) < MAX_CLICK_DISTANCE)) {
                        LogUtils.d("mOnTouchListener", "点击事件" + "dx:" + dx + ",clickDuration:" + compareTime);
                        isFullScreen = !isFullScreen;
                        changeFullscreenStatus();
                    } else {
                        if ((dx > 0) && (Math.abs(dx) >= MAX_CLICK_DISTANCE)) {
                            LogUtils.d("mOnTouchListener", "向左滑动" + "x:" + dx);
                            changeBackground(false);
                        } else if ((dx < 0) && (Math.abs(dx) >= MAX_CLICK_DISTANCE)) {
                            LogUtils.d("mOnTouchListener", "向右边====" + "滑动x:" + dx);
                            changeBackground(true);
                        } else {
                            LogUtils.d("mOnTouchListener", "上下滑动:" + dx);
                        }
                    }
                    break;
                default:
                    break;
            }
            // Returning true consumes every event of the gesture on these views, so the view's own
            // click handling does not receive it.
            return true;
        }
    };


    /**
     * Starts the detail request; the result arrives through the observers registered in
     * addObserve. It is also called again by the retry on the error view.
     */
    private void initDate() {
        // An id of 0 is sent when the intent carries no event id.
        int eventid = getIntent().getIntExtra("eventid", 0);
        EventDetailRequest request = new EventDetailRequest();
        request.setEventId(eventid);
        mViewmodel.getBirthdayAniversaryDetail(request);


    }

    /**
     * The possibly truncated name, reapplied to tvName by changePosition.
     */
    private String strCurrentName;


    /**
     * Per-background layout tables with eight entries each, indexed by mCurrentPosition.
     * drawBitmap doubles every value and stacks the Top gaps cumulatively below mNameTop, so
     * changing one gap moves every row under it.
     */
    public int[] mNameTop = new int[]{195, 172, 255, 184, 208, 208, 233, 148};
    public int[] mSignTop = new int[]{19, 20, 20, 21, 20, 19, 19, 21};
    public int[] mBirthdayTop = new int[]{15, 15, 15, 14, 15, 15, 14, 14};
    public int[] mIntervalDayTop = new int[]{44, 44, 43, 44, 44, 46, 46, 42};
    public int[] mLunarDateTimeTop = new int[]{20, 21, 20, 20, 19, 19, 20, 21};

    /**
     * Text sizes per background, doubled when drawn; the name size is picked from its length in
     * drawBitmap.
     */
    public int[] mNameFontSize = new int[]{65, 65, 65, 65, 65, 65, 65, 65};
    public int[] mBirthdayFontSize = new int[]{20, 20, 20, 20, 20, 20, 20, 20};
    public int[] mSignFontSize = new int[]{20, 20, 20, 20, 20, 20, 20, 20};
    public int[] mIntervalFontDaySize = new int[]{24, 24, 24, 24, 24, 24, 24, 24};
    public int[] mLunarDateTimeFontSize = new int[]{20, 20, 20, 20, 20, 20, 20, 20};
    /**
     * Color resource per background for the name, sign, birthday, separator lines and date.
     */
    public int[] mNormalColor = new int[]{
            R.color.color_4D1F21,
            R.color.color_861417,
            R.color.color_4D1F21,
            R.color.color_067130,
            R.color.color_0B5594,
            R.color.color_00666F,
            R.color.color_861417,
            R.color.color_4D1F21
    };
    /**
     * Color of the day-count text, which sits on the label image; it is white for all eight
     * backgrounds.
     */
    public int[] mIntervalColor = new int[]{
            R.color.white,
            R.color.white,
            R.color.white,
            R.color.white,
            R.color.white,
            R.color.white,
            R.color.white,
            R.color.white
    };

    /**
     * 生成bitmap
     *
     * @return
     */
    public Bitmap drawBitmap() {




        // Decodes without density scaling so the bitmap keeps its pixel size and the doubled table
        // offsets land at the same pixels on every screen.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        int randomBitmap = mCurrentPosition;
        Log.d("drawBitmap", "drawBitmap:" + randomBitmap);

        // The decoded resource cannot be drawn on, so it is copied into a mutable bitmap below
        // before the Canvas wraps it.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), dateList[randomBitmap], options);

        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // getConfig can return null for some pixel formats; ARGB_8888 keeps the copy drawable.
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        bitmap = bitmap.copy(bitmapConfig, true);
        /**
         * 新建一个bitmap,新建一个画布
         */
        Canvas canvas = new Canvas(bitmap);
        /**
         * 开始绘制名字
         */
        Paint textpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置风格
        textpaint.setTypeface(Typeface.DEFAULT_BOLD);
        textpaint.setColor(getResources().getColor(mNormalColor[randomBitmap]));
        Rect bounds = new Rect();
        String name = tvName.getText().toString();

        //按名字长度设置字号
        int nameLen = name.length();
        // Longer names get a smaller size: up to 5 chars gives 120 px, 6 gives 108, 7 gives 96,
        // and 8 or more gives 84. A truncated name from the observer is 10 chars, so it uses 84.
        if (nameLen <= 5) {
            textpaint.setTextSize(60 * 2);

        } else if (nameLen == 6) {
            textpaint.setTextSize(54 * 2);
        } else if (nameLen == 7) {
            textpaint.setTextSize(48 * 2);
        } else {
            textpaint.setTextSize(42 * 2);
        }
        textpaint.getTextBounds(name, 0, name.length(), bounds);
        float measureText = textpaint.measureText(name);//文字的宽度
        int width = (int) measureText;
        // Centred horizontally; the baseline is the doubled top offset plus the text size, for
        // example 208 * 2 + 120 = 536 at position 5 with a short name.
        canvas.drawText(name, (bitmap.getWidth() - width) / 2, mNameTop[randomBitmap] * 2 + (int) textpaint.getTextSize(), textpaint);//在Image的指定矩形防线写入文字
        /**
         * 开始绘制星座
         */
        Paint textpaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textpaint1.setColor(getResources().getColor(mNormalColor[randomBitmap]));
        textpaint1.setAlpha(200);
        textpaint1.setTextSize(mSignFontSize[randomBitmap] * 2);

        Rect bounds1 = new Rect();
        textpaint1.getTextBounds(tvSign.getText().toString(), 0, tvSign.getText().toString().length(), bounds1);
        int width1 = bounds1.width();
        int x = (bitmap.getWidth() - width1) / 2;
        // Sign baseline sits below the name row; at position 5 with a 120 px name it is (208 + 19)
        // * 2 + 120 + 40 = 614, and it moves 2 px lower to 616 when isHideAge is false.
        int y = (mNameTop[randomBitmap] + mSignTop[randomBitmap]) * 2 + (int) textpaint.getTextSize() + (int) textpaint1.getTextSize();
       if (isHideAge) {
            y = (mNameTop[randomBitmap] + mSignTop[randomBitmap]) * 2 + (int) textpaint.getTextSize() + (int) textpaint1.getTextSize();
        } else {
            y = (mNameTop[randomBitmap] + mSignTop[randomBitmap]) * 2 + (int) textpaint.getTextSize() + (int) textpaint1.getTextSize() + 2;
        }
        canvas.drawText(tvSign.getText().toString(), x, y, textpaint1);//在Image的指定矩形半形写入文字

        /**
         * 开始绘制生日
         */
        Paint textpaint_birthday = new Paint(Paint.ANTI_ALIAS_FLAG);
        textpaint_birthday.setColor(getResources().getColor(mNormalColor[randomBitmap]));
        textpaint_birthday.setTextSize(mBirthdayFontSize[randomBitmap] * 2);

        textpaint_birthday.setAlpha(160);
        Rect birthdayRect = new Rect();
        textpaint_birthday.getTextBounds(tvBirthday.getText().toString(), 0, tvBirthday.getText().toString().length(), birthdayRect);
        x = (bitmap.getWidth() - birthdayRect.width()) / 2;
        // Birthday baseline adds the birthday gap and size; at position 5 with a 120 px name: (208
        // + 19 + 15) * 2 + 120 + 40 + 40 = 684.
        y = (mNameTop[randomBitmap] + mSignTop[randomBitmap] + mBirthdayTop[randomBitmap]) * 2 + (int) textpaint.getTextSize() + (int) textpaint1.getTextSize() + (int) textpaint_birthday.getTextSize();
        // The birthday row and its two separator lines are drawn only while isHideAge is true;
        // when it is false the rows below skip its space.
        if (isHideAge) {
            canvas.drawText(tvBirthday.getText().toString(), x, y, textpaint_birthday);//在Image的指定矩形半形写入文字
            Paint mIntervalDayPpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mIntervalDayPpaint.setColor(getResources().getColor(mNormalColor[randomBitmap]));
            mIntervalDayPpaint.setAlpha(160);
            mIntervalDayPpaint.setStrokeWidth(3);
            // Vertical position of the separator lines; at position 5 with a 120 px name: 242 * 2
            // + 120 + 40 + 20 + 5 = 669.
            int ny = (mNameTop[randomBitmap] + mSignTop[randomBitmap] + mBirthdayTop[randomBitmap]) * 2 + (int) textpaint.getTextSize() + (int) textpaint_birthday.getTextSize() + (int) textpaint1.getTextSize() / 2 + 5;
            // Each line is 48 px long and sits 16 px away from the birthday text; the left one
            // ends 16 px before the text starts, the right one starts 16 px after it ends.
            canvas.drawLine(x - 16, ny, x - 16 - 48, ny, mIntervalDayPpaint);
            x = (bitmap.getWidth() + birthdayRect.width()) / 2 + 16;
            canvas.drawLine(x, ny, x + 48, ny, mIntervalDayPpaint);
        }

        /**
         * 开始绘制天数
         */
        Paint textpaint_day = new Paint(Paint.ANTI_ALIAS_FLAG);
        textpaint_day.setColor(getResources().getColor(mIntervalColor[randomBitmap]));
        textpaint_day.setTextSize(mIntervalFontDaySize[randomBitmap] * 2);
        textpaint_day.setTypeface(Typeface.DEFAULT_BOLD);
        Rect intervalDayRect = new Rect();
        String mTvInterValDay = tvDay.getText().toString().trim();
        textpaint_day.getTextBounds(mTvInterValDay, 0, mTvInterValDay.length(), intervalDayRect);
        x = (bitmap.getWidth() - intervalDayRect.width()) / 2;
        // Day-count baseline. At position 5 with a 120 px name it is (208 + 15 + 19 + 44) * 2 +
        // 120 + 40 + 40 + 48 = 820 with the birthday row, or (208 + 15 + 44) * 2 + 120 + 40 + 48 =
        // 742 without it.
        if (isHideAge) {
            y = (mNameTop[randomBitmap] + mBirthdayTop[randomBitmap] + mSignTop[randomBitmap] + mIntervalDayTop[randomBitmap]) * 2 + (int) textpaint.getTextSize() + (int) textpaint_birthday.getTextSize() + (int) textpaint1.getTextSize() + (int) textpaint_day.getTextSize();
        } else {
            y = (mNameTop[randomBitmap] + mBirthdayTop[randomBitmap]  + mIntervalDayTop[randomBitmap]) * 2 + (int) textpaint.getTextSize()  + (int) textpaint1.getTextSize() + (int) textpaint_day.getTextSize();
        }

        //天数背后的标签图片
        Bitmap label = BitmapFactory.decodeResource(getResources(), labelList[randomBitmap], options);
        int labelWidth = label.getWidth();
        int labelHeight = label.getHeight();
        //把生日这个文字对其
        int remainx = (bitmap.getWidth() - labelWidth) / 2;
        int remainy = y - labelHeight / 2 - 5;
        if (randomBitmap == 3 || randomBitmap == 4 || randomBitmap == 5 || randomBitmap == 6) {
            remainy = remainy - 10 + 8;
        } else if (randomBitmap == 7) {
            remainy = remainy - 12;
        } else if (randomBitmap == 0 || randomBitmap == 1 || randomBitmap == 2) {
            remainy = remainy - 11;
        }

        // Drawn before the day text so the text sits on top of the label.
        canvas.drawBitmap(label, remainx, remainy, textpaint_day);//根据各自的设计把这个文字竖直方向居中对其
        if (isHideAge) {
            canvas.drawText(mTvInterValDay, x, y, textpaint_day);//在Image的指定矩形半形写入文字
        } else {
            // With the birthday row skipped, the day text moves 2 px lower, matching the shift
            // applied to the sign row.
            canvas.drawText(mTvInterValDay, x, y + 2, textpaint_day);//在Image的指定矩形半形写入文字
        }

        /**
         * 开始绘制日期
         */
        Paint textpaint_date = new Paint(Paint.ANTI_ALIAS_FLAG);
        textpaint_date.setColor(getResources().getColor(mNormalColor[randomBitmap]));
        textpaint_date.setTextSize(mLunarDateTimeFontSize[randomBitmap] * 2);

        textpaint_date.setAlpha(200);
        Rect dateRect = new Rect();
        int versionCode = Build.VERSION.SDK_INT;
        int ysize = 0;
        textpaint_date.getTextBounds(tvDate.getText().toString(), 0, tvDate.getText().toString().length(), dateRect);
        x = (bitmap.getWidth() - dateRect.width()) / 2;
        // Date baseline at the bottom. At position 5 with a 120 px name it is (208 + 15 + 19 + 44
        // + 20) * 2 + 120 + 40 + 40 + 48 + 40 = 900 with the birthday row, or 824 without it,
        // including the 2 px shift.
        if (isHideAge) {
            ysize = (mNameTop[randomBitmap] + mBirthdayTop[randomBitmap] + mSignTop[randomBitmap] + mIntervalDayTop[randomBitmap] + mLunarDateTimeTop[randomBitmap]) * 2 + (int) textpaint.getTextSize() + (int) textpaint_birthday.getTextSize() + (int) textpaint1.getTextSize() + (int) textpaint_day.getTextSize() + (int) textpaint_date.getTextSize();
        } else {
            ysize = (mNameTop[randomBitmap] + mBirthdayTop[randomBitmap]  + mIntervalDayTop[randomBitmap] + mLunarDateTimeTop[randomBitmap]) * 2 + (int) textpaint.getTextSize()  + (int) textpaint1.getTextSize() + (int) textpaint_day.getTextSize() + (int) textpaint_date.getTextSize() + 2;
        }
        canvas.drawText(tvDate.getText().toString(), x, ysize, textpaint_date);//在Image的指定矩形防线写入文字

        // Each call decodes and returns a new bitmap; callers put it in the image views or hand it
        // to sharing.
        return bitmap;
    }

    /**
     * Set from the response; when true the age toggle is hidden and the labels never include an
     * age.
     */
    private boolean isIgnoreYear = false;
    //第一张是否隐藏年龄，true ，隐藏年龄
    private boolean isHideAge = true;

    /**
     * Detail values cached from the response so setHideAge can rebuild the labels when the age is
     * toggled without a new request.
     */
    private String zodiac;
    private int age;
    private String constellation;
    private String strCurrentSign;
    private long time;
    private boolean isDoubleBirthday = false;
    private int intervalDay;
    private int birthdayType;
    private int lunar_birthdayType;
    private int solar_birthdayType;
    private int preBirthdayType;

    /**
     * Registers two observers on the same live data: one drives the loading dialog and error view,
     * the other fills the card when a result arrives.
     */
    private void addObserve() {

        mViewmodel.getBirthdayAniversaryDetailRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                // Start shows the loading dialog; complete closes it; an error also shows the
                // retry view.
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

        // Only a successful result fills the card; a null or failed result leaves the views as
        // they are.
        mViewmodel.getBirthdayAniversaryDetailRxLiveData.observeData(this, new Observer<BaseResultBean<BirthdayAniveryDetailResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BirthdayAniveryDetailResult> result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        showError(false);
                        BirthdayAniveryDetailResult data = result.getData();
                        zodiac = data.getZodiac();
                        String introduce = data.getIntroduce();
                        // Names over 8 chars keep the first 7 plus "...", so a 9-char name becomes
                        // 10 chars.
                        if (introduce.length() > 8) {
                            //如果标题大于八个字符，则截取7个，加省略号
                            introduce = introduce.substring(0, 7) + "...";
                        }
                        tvName.setText(introduce);
                        tvBirthday.setText(data.getDateOfBirth());
                        strCurrentName = introduce;
                        // The begin time must be a decimal millisecond string; Long.parseLong
                        // throws NumberFormatException otherwise.
                        time = Long.parseLong(data.getBeginTime());
                        int calendarType = Integer.valueOf(data.getLunar());
                        constellation = data.getConstellation();
                        age = data.getAge();
                        intervalDay = data.getIntervalDay();
                        birthdayType = data.getBirthdayType();//1公历生日，2农历生日
                        preBirthdayType = data.getPreBirthdayType();//0没有，1满月，2百天，3半岁
                        // Type codes compared with birthdayType: 2 is lunar and 1 is solar, as in
                        // the response comment above.
                        lunar_birthdayType = 2;
                        solar_birthdayType = 1;
                        isIgnoreYear = data.isIgnoreYear();
                        mTvAgeStatus.setVisibility(isIgnoreYear ? View.GONE : View.VISIBLE);
                        if (isIgnoreYear) {
                            // performClick goes through the listener set in intUI, the same path
                            // as a user tapping the age toggle.
                            mTvAgeStatus.performClick();
                        }

                        // Without a year, the labels carry no age: the sign shows the calendar
                        // name and date, plus the constellation for solar. If birthdayType is
                        // neither code, tvDay and tvSign are left unchanged.
                        if (isIgnoreYear) {
                            if (birthdayType == lunar_birthdayType) {
                                tvDay.setText(StringUtils.getAlreadyAddBlank(DateUtil.getIntervalDayContent(intervalDay) + "农历生日", 1));
                                tvSign.setText(MessageFormat.format("农历 {0}", DateUtil.getDate(time, true, false)));
                                strCurrentSign = MessageFormat.format("农历 {0}", DateUtil.getDate(time, true, false));
                            } else if (birthdayType == solar_birthdayType) {
                                tvDay.setText(StringUtils.getAlreadyAddBlank(DateUtil.getIntervalDayContent(intervalDay) + "公历生日", 1));
                                tvSign.setText(MessageFormat.format("公历 {0} {1}", DateUtil.getDate(time, false, false), constellation));
                                strCurrentSign = MessageFormat.format("公历 {0} {1}", DateUtil.getDate(time, false, false), constellation);
                            }
                        } else {
                            // isHideAge is still true here, so this passes false and builds labels
                            // that include the age.
                            setHideAge(!isHideAge);

                        }


                        // Drops the text after the last space, so "a b c" becomes "a b"; the text
                        // must contain a space, because substring(0, -1) throws.
                        String currentlunarDate = data.getNoticeTimeText();
                        int last = currentlunarDate.lastIndexOf(" ");
                        currentlunarDate = currentlunarDate.substring(0, last);
                        tvDate.setText(currentlunarDate);
                        // The same bitmap backs both the inline and the fullscreen previews.
                        Bitmap bitmap = drawBitmap();
                        mImgAnniverBg.setImageBitmap(bitmap);
                        mFullScreenAnniverImgBg.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }

    /**
     * Returns the lunar label for type 2 and the solar label for any other value, including 0.
     */
    private String getBirthdayType(int calendarType) {
        return calendarType == lunar_birthdayType ? "农历" : "公历";
    }


    /**
     * Builds tvDay from intervalDay (0 means today) and preBirthdayType (1, 2 or 3 for the
     * milestones noted in the observer), and builds tvSign from the birthday type. The isHideAge
     * parameter true leaves the age out of the day text; other positive preBirthdayType values
     * leave tvDay unchanged. Example: intervalDay 0, solar type, parameter false, age 30 gives the
     * solar "today 30 full-years birthday" text, padded by getAlreadyAddBlank.
     */
    private void setTvIntervalDayAndTvBirthday(String zodiac, long time, String constellation, int age, int intervalDay, int birthdayType, int lunarDate, int solarDate, boolean isHideAge) {
        if (intervalDay == 0) {
            //今天
            if (preBirthdayType > 0) {
                //满月、百天或半岁
                if (preBirthdayType == 1) {
                    tvDay.setText("今天" + getBirthdayType(birthdayType) + "满月");
                } else if (preBirthdayType == 2) {
                    tvDay.setText("今天百天");
                } else if (preBirthdayType == 3) {
                    tvDay.setText("今天" + getBirthdayType(birthdayType) + "半岁");
                }
            } else {
                //普通生日
                tvDay.setText(StringUtils.getAlreadyAddBlank(isHideAge ? "今天" + getBirthdayType(birthdayType) + "生日" : "今天" + getBirthdayType(birthdayType) + age + "周岁生日", 1));
            }
        } else {
            if (preBirthdayType > 0) {
                if (preBirthdayType == 1) {
                    tvDay.setText(DateUtil.getIntervalDayContent(intervalDay) + getBirthdayType(birthdayType) + "满月");
                } else if (preBirthdayType == 2) {
                    tvDay.setText(DateUtil.getIntervalDayContent(intervalDay) + "百天");
                } else if (preBirthdayType == 3) {
                    tvDay.setText(DateUtil.getIntervalDayContent(intervalDay) + getBirthdayType(birthdayType) + "半岁");
                }
            } else {
                tvDay.setText(StringUtils.getAlreadyAddBlank(DateUtil.getIntervalDayContent(intervalDay) + (isHideAge ? getBirthdayType(birthdayType) + "生日" : getBirthdayType(birthdayType) + age + "周岁生日"), 1));
            }
        }


        // The sign format follows the field this.isHideAge, not the parameter: field false gives
        // the calendar name and date, and field true adds the zodiac and constellation. If
        // birthdayType matches neither code, strCurrentSign keeps its earlier value.
        if (birthdayType == lunarDate) {
            if (!this.isHideAge) {
                strCurrentSign = MessageFormat.format(getBirthdayType(birthdayType) + "{0}", DateUtil.getDate(time, true, false));
            } else {
                strCurrentSign = getBirthdayType(birthdayType) + " " + DateUtil.getDate(time, true, true) + " 属" + zodiac + "  " + constellation;
            }
        } else if (birthdayType == solarDate) {
            if (!this.isHideAge) {
                strCurrentSign = MessageFormat.format(getBirthdayType(birthdayType) + "{0} {1}", DateUtil.getDate(time, false, false), constellation);
            } else {
                strCurrentSign = getBirthdayType(birthdayType) + " " + DateUtil.getDate(time, false, true) + " 属" + zodiac + "  " + constellation;
            }
        }
        tvSign.setText(strCurrentSign);
    }


    /**
     * Rebuilds both labels from the cached response values; passing true leaves the age out of the
     * day text.
     */
    private void setHideAge(boolean isHideAge) {
        setTvIntervalDayAndTvBirthday(zodiac, time, constellation, age, intervalDay, birthdayType, lunar_birthdayType, solar_birthdayType, isHideAge);
    }

    /**
     * Changing the background is handled apart from the else-if chain below, which handles the
     * preview images, the age toggle and the retry view.
     */
    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int id = v.getId();
        if (id == R.id.tv_change_bg) {
            changeBackground(true);
        }

        if (id == R.id.img_birth_full_screen_bg) {
            isFullScreen = false;
            changeFullscreenStatus();
        } else if (id == R.id.img_birth_bg) {
            isFullScreen = true;
            changeFullscreenStatus();
        } else if (id == R.id.tv_age_show_status_bg) {
            // The field and the argument passed to setHideAge are always opposite: the field false
            // goes with labels without age and a card without the birthday row. The button text
            // and icon switch to match, then the card is repainted.
            if (isHideAge) {
                isHideAge = false;
                mTvAgeStatus.setText("显示年龄");
                setHideAge(true);
                mTvAgeStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_show_age_bg, 0, 0, 0);
            } else {
                isHideAge = true;
                mTvAgeStatus.setText("隐藏年龄");
                setHideAge(false);
                mTvAgeStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_hide_age_bg, 0, 0, 0);
            }
            Bitmap bitmap = drawBitmap();
            mImgAnniverBg.setImageBitmap(bitmap);
            mFullScreenAnniverImgBg.setImageBitmap(bitmap);
        } else if (v.getId() == R.id.rl_error_bg) {
            mRlError.setVisibility(View.GONE);
            initDate();
        }

    }

    /**
     * While the error view shows, the share icons are hidden, and the change-background area is
     * made INVISIBLE so it keeps its layout space.
     */
    private void showError(boolean isShowNetErrorView) {
        mRlError.setVisibility(isShowNetErrorView ? View.VISIBLE : View.GONE);
        mUmengShareWhiteIconView.showIconLayout(!isShowNetErrorView);
        findViewById(R.id.rl_change_bg).setVisibility(isShowNetErrorView ? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * Restores single-line styles and reapplies the cached name and sign to the TextViews; it
     * needs API 21 for setLetterSpacing, so changeBackground calls it only on 21 and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void changePosition() {
        {
            tvName.setEllipsize(TextUtils.TruncateAt.END);
            tvName.setSingleLine(true);
            tvName.setTypeface(Typeface.DEFAULT_BOLD);

            tvSign.setEllipsize(null);
            tvSign.setSingleLine(true);
            tvSign.setTypeface(Typeface.DEFAULT);
            tvSign.setLetterSpacing(0);

            tvName.setText(strCurrentName);
            tvSign.setText(strCurrentSign);
        }
    }


    /**
     * Sets the window fullscreen flag and swaps the normal share layout with the fullscreen image,
     * both following isFullScreen.
     */
    private void changeFullscreenStatus() {
        fullScreenChange(isFullScreen);
        findViewById(R.id.fr_share).setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        mFullScreenAnniverImgBg.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
    }

    /********************************
     * 切换背景，nextPage 为 true 时切到下一张，否则切到上一张
     *****************************************************************/
    private void changeBackground(boolean nextPage) {
        // With eight backgrounds, next steps through 5, 6, 0, 1, 2, 3, 4, 7 and back to 5, and
        // previous walks the same order in reverse; the special cases below keep the two
        // directions mirrored. Example: from 4, next gives 5, which is remapped to 7; from 7,
        // previous gives 6, which is remapped to 4.
        if (nextPage) {
            mCurrentPosition++;
            if (mCurrentPosition == 7) {
                mCurrentPosition = 0;
            }

            if (mCurrentPosition == 5) {
                mCurrentPosition = 7;
            }
            // Going past the last index wraps to 5, the starting background.
            if (mCurrentPosition > (len - 1)) {
                mCurrentPosition = 5;
            }
        } else {
            mCurrentPosition--;
            if (mCurrentPosition == 4) {
                mCurrentPosition = 7;
            } else if (mCurrentPosition == 6) {
                mCurrentPosition = 4;
            } else if (mCurrentPosition == 3) {
                mCurrentPosition = 3;
            } else if (mCurrentPosition == 2) {
                mCurrentPosition = 2;
            } else if (mCurrentPosition == 1) {
                mCurrentPosition = 1;
            } else if (mCurrentPosition == 0) {
                mCurrentPosition = 0;
            } else if (mCurrentPosition < 0) {
                mCurrentPosition = 6;
            } else if (mCurrentPosition == 5) {
                mCurrentPosition = 5;
            }
        }
        int versionCode = Build.VERSION.SDK_INT;
        if (versionCode >= 21) {
            changePosition();
        }
        // Repaints both previews and the blurred backdrop with the new background and its table
        // entries.
        Bitmap bitmap = drawBitmap();
        mImgAnniverBg.setImageBitmap(bitmap);
        mFullScreenAnniverImgBg.setImageBitmap(bitmap);
        mImgBlur.setBackgroundResource(dateList[mCurrentPosition]);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    /**
     * Changes to the window attributes take effect only through setAttributes, so it is called
     * after the flag is set or cleared.
     */
    public void fullScreenChange(boolean enable) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (enable) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
        } else {
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);

        }
    }
}
