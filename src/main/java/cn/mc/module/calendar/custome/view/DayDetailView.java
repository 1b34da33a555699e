/*
 * Shows the almanac details for one calendar day. refreshData computes lunar, stem-branch and
 * database-backed values on a pool thread and stores them in fields. It then posts a Message to
 * handler, whose onMessageBack callback copies those fields into the child views and ends with
 * initData, which colors the hour cells. requestId tags each request so results from older
 * refreshes are dropped, both before the work starts and before the display. initView must run
 * before anything else, and only the activity constructor calls it. getShareImg and mergeBitmap_TB
 * stack rendered views into one bitmap for sharing.
 */
package cn.mc.module.calendar.custome.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.custome.VerticalTextView;
import cn.mc.module.calendar.ui.CalendarDetailActivity;

import com.elrolia.basic.bean.HuangLiBean;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.utils.CopyDb;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.CalendarDBManager;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.ChinaDate;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendar3;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;
import com.elrolia.basic.utils.calendar.TianGanDiZhiUtils;
import com.elrolia.basic.utils.handler.HandlerCallback;
import com.elrolia.basic.utils.handler.HandlerUtil;
import com.elrolia.basic.utils.lunar.Lunar2;
import com.elrolia.basic.utils.lunar.LunarUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class DayDetailView extends LinearLayout implements View.OnClickListener,HandlerCallback {

    /**
     * Set only by the single-argument constructor, which is also the only one that calls initView,
     * so the two XML constructors leave this and every view field null.
     */
    private CalendarDetailActivity mContext;

    private TextView tvToday, tvTs, tvCs , tvZs , tvJsyq , tvPzbj1 , tvPzbj2 , tvWx , tvXx , tvDay , lunarDate , tvGzWeek , huangDi1 , huangDi2 , tvTaboo1 , tvTaboo2 , tvXsyj;
    private LinearLayout shichen;

    /**
     * Written on the worker thread; initData splits each entry on "-" and reads index 1, so every
     * entry needs at least one dash.
     */
    private String[] shichenJx;

    private DateTime mDateTime;
    private HuangLiBean huangLiBean;
    private String contentDate,lunarYearChinese,ganZhiDate,wuXing,chongSa,twelvezhiShen,taiShen,xingxiu,pzbj;
    private View rootView;
    /**
     * Bumped on the calling thread by each refreshData; the worker and onMessageBack compare their
     * captured id against it, and volatile makes the newest value visible to the pool thread.
     */
    private volatile int requestId;
    /**
     * Serializes the worker bodies so two pool threads never write the shared result fields at
     * once.
     */
    private final Object refreshLock = new Object();

    /**
     * Created in initView as a HandlerUtil around this view; messages sent to it return through
     * onMessageBack.
     */
    Handler handler;

    public DayDetailView(CalendarDetailActivity mContext) {
        super(mContext);
        this.mContext = mContext;
        initView();
    }

    public DayDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DayDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout into this LinearLayout itself, caches the child views, wires the today
     * button and applies the asset font to the three text views that use it.
     */
    public void initView(){
        handler = new HandlerUtil(this);
        View view = LayoutInflater.from(mContext).inflate(R.layout.calendar_detail_view, this);
        tvToday = view.findViewById(R.id.tv_today);
        rootView = view.findViewById(R.id.rootView);
        tvToday.setOnClickListener(this);
        tvDay = view.findViewById(R.id.tv_day);
        lunarDate = view.findViewById(R.id.lunar_date);
        tvGzWeek = view.findViewById(R.id.tv_gz_week);
        huangDi1 = view.findViewById(R.id.huangdi1);
        huangDi2 = view.findViewById(R.id.huangdi2);
        tvTaboo1 = view.findViewById(R.id.tv_taboo1);
        tvTaboo2 = view.findViewById(R.id.tv_taboo2);
        tvWx = view.findViewById(R.id.tv_wx);
        tvXx = view.findViewById(R.id.tv_xx);
        tvJsyq = view.findViewById(R.id.tv_jsyq);
        tvCs = view.findViewById(R.id.tv_cs);
        tvPzbj1 = view.findViewById(R.id.tv_pzbj1);
        tvPzbj2 = view.findViewById(R.id.tv_pzbj2);
        tvZs = view.findViewById(R.id.tv_zs);
        tvTs = view.findViewById(R.id.tv_ts);
        tvXsyj = view.findViewById(R.id.tv_xsyj);
        shichen = view.findViewById(R.id.shichen);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/fzsongkebenxiukais_r_gb.otf");
        huangDi2.setTypeface(typeface);
        huangDi1.setTypeface(typeface);
        lunarDate.setTypeface(typeface);
        huangDi1.setText(Html.fromHtml("黄<br>帝<br>纪<br>元"));
    }

    /**
     * Writes entry i of shichenJx into child i of shichen, so the container needs at least that
     * many children and each must be a VerticalTextView. For "子-吉" the split gives ["子","吉"], the
     * text becomes "子时吉" and the green color is used; any other second part gets the dark color.
     */
    public void initData(){
        for (int i=0;i<shichenJx.length;i++){
            VerticalTextView v = (VerticalTextView) shichen.getChildAt(i);
            String str = shichenJx[i];
            String[] sArr = str.split("-");
            if ("吉".equals(sArr[1])){
                v.setTextColor(mContext.getResources().getColor(R.color.color_00bc98));
                v.setText(sArr[0]+"时"+ sArr[1]);
            }else {
                v.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                v.setText(sArr[0]+"时"+sArr[1]);
            }
        }
    }

    // Puts each character on its own line for the vertical year display.
    public void changeHtml(){
        char[] chars = lunarYearChinese.toCharArray();
        String str = "";
        for (int i=0;i<chars.length;i++){
            str += chars[i]+"<br>";
        }
        // Mutates the field in place, so a second call would insert breaks again. refreshData
        // calls it exactly once after assigning the year text; "甲子年" becomes "甲<br>子<br>年<br>".
        lunarYearChinese = str;
    }

    public void refreshData(final String time) {
        // The button is hidden when the requested date string equals today's date formatted by the
        // same helper.
        if (time.equals(TimeUtils.getDateYYYY_MM_DD(mContext.toDayDateTime.getMillis()))) {
            tvToday.setVisibility(GONE);
        } else {
            tvToday.setVisibility(VISIBLE);
        }
        // The id is captured here, on the calling thread, so later calls can supersede this
        // request before its task even runs.
        final int id = ++requestId;
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (refreshLock) {
                // A newer refreshData has been issued since this task was queued, so the whole
                // computation is skipped.
                if (id != requestId) {
                    return;
                }
                mDateTime = CalendarUtils.parseDateTime(time);
                LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(mDateTime.getYear(),mDateTime.getMonthOfYear(),mDateTime.getDayOfMonth()));
                LunarCalendar3 calendar = new LunarCalendar3(dateTimeToDate(mDateTime).getTime());
                // Both strings are cut with substring(0,1) and substring(1,2) below, so each must
                // hold at least two characters.
                String YueLingInt = calendar.getLunarDateClassObj().getChineseEra_Month();
                String RiLingInt = calendar.getLunarDateClassObj().getChineseEra_Day();
                // weks[1] is shown as the week number, and the week's first day follows the
                // app-wide start-day constant.
                int weks[] = DateUtil.getWeekOfYear(1,McImConstants.START_DAY == McImConstants.START_DAY_SUN ? Calendar.SUNDAY : Calendar.MONDAY,mDateTime.getMillis());
                // The trailing weekday character is taken from position 2 of the second
                // space-separated token of millis7String's output, so that token needs at least
                // three characters.
                ganZhiDate = ChinaDate.getLunarYearText(lunar.lunarYear)+" ["+new Lunar2(lunar.lunarYear,lunar.lunarMonth,lunar.lunarDay).getShengxiao()+"年] "+YueLingInt+"月  "+RiLingInt+"日 第"+weks[1]+"周 周"+ TimeUtils.millis7String(dateTimeToDate(mDateTime).getTime()).split(" ")[1].substring(2,3);
                // One is subtracted from the lunar year number before it goes through
                // ChinaDate.toChinese; changeHtml then splits the result for the vertical display.
                lunarYearChinese = ChinaDate.toChinese((calendar.getLunarDateClassObj().getLunarYearInt_Obj_()-1)+"")+"年";
                changeHtml();
                // Lunar months are 1-based, hence the -1 into calendarMounth, while LunarUtil.DAY
                // is indexed directly by the day.
                contentDate = (lunar.isLeap?"闰":"") + DateUtil.calendarMounth[lunar.lunarMonth-1] + "月" + LunarUtil.DAY[lunar.lunarDay];
                wuXing = TianGanDiZhiUtils.wuXing.get(RiLingInt);
                chongSa = TianGanDiZhiUtils.chongMap.get(RiLingInt.substring(1,2))+" "+TianGanDiZhiUtils.getChongFx(RiLingInt.substring(1,2));
                twelvezhiShen = TianGanDiZhiUtils.getTwelvezhiShen(YueLingInt.substring(1,2),RiLingInt.substring(1,2));
                taiShen = TianGanDiZhiUtils.taiShentian.get(RiLingInt.substring(0,1))+TianGanDiZhiUtils.taiShendi.get(RiLingInt.substring(1,2))+TianGanDiZhiUtils.gettaiShen(RiLingInt);
                Calendar cal = Calendar.getInstance();
                // java.util.Calendar months are zero-based, so one is subtracted; the time of day
                // stays at the current time.
                cal.set(mDateTime.getYear(), mDateTime.getMonthOfYear() - 1, mDateTime.getDayOfMonth());
                xingxiu = TianGanDiZhiUtils.getXingxiu(RiLingInt.substring(1,2),ParseUtil.parseInt(TianGanDiZhiUtils.getWeekOfDate(cal)));
                pzbj = TianGanDiZhiUtils.getPzbj(RiLingInt);
                shichenJx = TianGanDiZhiUtils.getShichenJx(mContext,RiLingInt);
                // js is the 1-based position of the month's second character in arrDi2, or 0 when
                // it is absent. If that character sits at index 2, js is 3 and las below is "2".
                int js = Arrays.asList(TianGanDiZhiUtils.arrDi2).indexOf(YueLingInt.substring(1, 2))+1;
                String jchu = String.valueOf(TianGanDiZhiUtils.jianChu.get(js + RiLingInt.substring(1)));
                String las = String.valueOf(js - 1);
                String dz = String.valueOf(TianGanDiZhiUtils.tiandi.get(RiLingInt));
                // A null result from either query would throw here, and the lock would be released
                // without a message being sent.
                huangLiBean = CalendarDBManager.getInstance(mContext).query(CopyDb.getInstance(mContext).file1, 1, jchu, dz);
                HuangLiBean lasbean = CalendarDBManager.getInstance(mContext).query(CopyDb.getInstance(mContext).file1, 0, las, dz);
                // The main row supplies yi and ji, but the js and xs values shown come from the
                // second query.
                huangLiBean.js = lasbean.js;
                huangLiBean.xs = lasbean.xs;
                // arg1 carries the id so onMessageBack can drop the result if another refresh
                // started meanwhile; a delay of 0 posts it at once.
                Message message = Message.obtain();
                message.obj = time;
                message.arg1 = id;
                handler.sendMessageDelayed(message,0);
                }
            }
        });
    }

    /**
     * Rebuilds a Date at local midnight by formatting year-month-day and parsing it back, which
     * discards the DateTime's time and zone. It returns null if parsing fails.
     */
    public Date dateTimeToDate(DateTime dateTime){
        DateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        Date date = null;
        try {
            date = sdf.parse(dateTime.getYear()+"-"+dateTime.getMonthOfYear()+"-"+dateTime.getDayOfMonth() );
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The given view and rootView must already be laid out, because createBitmap rejects a zero
     * width or height. The result is the view above rootView, followed by a blank white strip 10dp
     * high and as wide as rootView.
     */
    public Bitmap getShareImg(View view){

        Bitmap bitmap1 = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas3dp = new Canvas(bitmap1);
        canvas3dp.drawColor(Color.parseColor("#ffffff"));
        rootView.draw(canvas3dp);

        Bitmap bitmap2 = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas2700 = new Canvas(bitmap2);
        canvas2700.drawColor(Color.parseColor("#ffffff"));
        view.draw(canvas2700);

        Bitmap bitmap3 = Bitmap.createBitmap(rootView.getWidth(), (int) CalendarUtils.dp2px(mContext,10),
                Bitmap.Config.RGB_565);
        Canvas canvas20 = new Canvas(bitmap3);
        canvas20.drawColor(Color.parseColor("#ffffff"));

        Paint paint =  new Paint();
        paint.setColor(getResources().getColor(R.color.color_000000));
        paint.setTextSize(40);

        return mergeBitmap_TB(mergeBitmap_TB(bitmap2, bitmap1, false),bitmap3,false);
    }

    /**
     * Stacks two bitmaps vertically at a common width: the larger width when isBaseMax is true,
     * otherwise the smaller. Only one side is rescaled, proportionally. For a 1080x200 top over a
     * 720x1600 bottom with false, the width is 720 and the top becomes 720x133, since 200/1080*720
     * = 133.3 truncates.
     */
    public static Bitmap mergeBitmap_TB(Bitmap topBitmap, Bitmap bottomBitmap,
                                        boolean isBaseMax) {
        if (topBitmap == null || topBitmap.isRecycled() || bottomBitmap == null
                || bottomBitmap.isRecycled()) {
            Log.e("mergeBitmap_TB", "topBitmap=" + topBitmap + ";bottomBitmap="
                    + bottomBitmap);
            // A null or recycled input yields null instead of a bitmap.
            return null;
        }
        int width;
        if (isBaseMax) {
            width = topBitmap.getWidth() > bottomBitmap.getWidth() ? topBitmap
                    .getWidth() : bottomBitmap.getWidth();
        } else {
            width = topBitmap.getWidth() < bottomBitmap.getWidth() ? topBitmap
                    .getWidth() : bottomBitmap.getWidth();
        }
        if (topBitmap.getWidth() != width) {
            topBitmap = Bitmap.createScaledBitmap(topBitmap, width, (int) (1f
                    * topBitmap.getHeight() / topBitmap.getWidth() * width),
                    false);
        } else if (bottomBitmap.getWidth() != width) {
            bottomBitmap = Bitmap.createScaledBitmap(bottomBitmap, width,
                    (int) (1f * bottomBitmap.getHeight()
                            / bottomBitmap.getWidth() * width), false);
        }

        int height = topBitmap.getHeight() + bottomBitmap.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#ffffff"));
        Rect topRect = new Rect(0, 0, topBitmap.getWidth(),
                topBitmap.getHeight());
        Rect bottomRect = new Rect(0, 0, bottomBitmap.getWidth(),
                bottomBitmap.getHeight());
        // The bottom image is drawn into the band from the top image's height down to the full
        // height.
        Rect bottomRectF = new Rect(0, topBitmap.getHeight(), width, height);
        canvas.drawBitmap(topBitmap, topRect, topRect, null);
        canvas.drawBitmap(bottomBitmap, bottomRect, bottomRectF, null);
        return bitmap;
    }


    private Bitmap addBitmap(Bitmap first, Bitmap second) {
        // The result is as wide as the wider input and as tall as both together.
        int width = Math.max(first.getWidth(), second.getWidth());
        int height = first.getHeight() + second.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, first.getHeight(), 0, null);
        return result;
    }

    /**
     * Lets the owner hide or show the today button directly, outside refreshData's own date check.
     */
    public void setTodayViewStatus(int visibility) {
        tvToday.setVisibility(visibility);
    }

    @Override
    public void onClick(View id) {
        if (id.getId() == R.id.tv_today) {
            // Navigation back to today is delegated to the activity, which is expected to trigger
            // a new refresh.
            mContext.toDay();
        }

    }

    @Override
    public void onMessageBack(Message msg) {
        // Results from superseded refreshes are ignored even if their worker finished, so the
        // fields are only applied for the newest id.
        if (msg.arg1 != requestId) {
            return;
        }
        String time = (String) msg.obj;
        tvDay.setText(new SimpleDateFormat("d").format(dateTimeToDate(mDateTime).getTime()));
        lunarDate.setText(contentDate);
        tvGzWeek.setText(ganZhiDate);
        // The string resources take a label and a value and contain markup, so each is passed
        // through Html.fromHtml.
        huangDi2.setText(Html.fromHtml(lunarYearChinese));
        tvTaboo1.setText(huangLiBean.getYi());
        tvTaboo2.setText(huangLiBean.getJi());
        tvWx.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"五行",wuXing)));
        tvXx.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"星宿",xingxiu)));
        tvPzbj1.setText(Html.fromHtml(mContext.getString(R.string.calendar_pzbj,"彭祖","百忌")));
        tvPzbj2.setText(pzbj.trim());
        tvJsyq.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"吉神宜趋",huangLiBean.getJs())));
        tvXsyj.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"凶神宜忌",huangLiBean.getXs())));
        tvCs.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"冲煞",chongSa)));
        tvZs.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"值神",twelvezhiShen)));
        tvTs.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"胎神",taiShen)));
        // Runs last, after shichenJx has been filled by the same worker pass whose id matched.
        initData();
    }
}
