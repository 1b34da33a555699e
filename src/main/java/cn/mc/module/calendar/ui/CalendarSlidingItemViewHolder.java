/*
 * Binds one page of a sliding calendar for a given date. It fills a time dial, which is live only
 * for today, a horoscope card, the day's calendar details and a festival list. Data comes from
 * CalendarRepository as Flowables consumed by McSubscriber, and each callback checks that the
 * layout is still attached before it touches views. Day details are cached per yyyyMMdd key in a
 * map that onDetachedFromWindow clears and discards; convert recreates it on the next bind. One
 * ViewByDaysDialog is created on the first tap and reused, and a date picked in it moves the
 * sliding layout.
 */
package cn.mc.module.calendar.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.CalendarInfoBean;
import cn.mc.module.calendar.bean.Festival;
import cn.mc.module.calendar.custome.SquareImageView;
import cn.mc.module.calendar.repository.CalendarRepository;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.HoroscopeBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.custome.CalendarSlidingLayout;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.ViewClickUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendar3;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import io.reactivex.Flowable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;

@SuppressWarnings("FieldCanBeLocal")
public class CalendarSlidingItemViewHolder implements CalendarSlidingLayout.SlidingItemViewHolder<CalendarRepository> {

    /**
     * Degrees the pointer turns per minute: 360 / 1440 = 0.25. At 18:00 the minute of day is 1080,
     * giving a rotation of 270 degrees.
     */
    private final static float MINUTE_DEGREE_OF_DAY = 360.0F / (24 * 60);

    private ViewByDaysDialog mViewByDaysDialog;

    private static final String[] KEDU_1 = new String[]{
            "一刻", "二刻", "三刻", "四刻"
    };

    private static final String[] KEDU_2 = new String[]{
            "五刻", "六刻", "七刻", "八刻"
    };

    /**
     * Splits each hour into 60 / 4 = 15-minute quarters with index minute / 15, which stays in
     * 0..3 for minutes 0..59. Odd hours pick from KEDU_1 and even hours from KEDU_2, so two
     * consecutive hours yield eight labels. For example, 13:40 gives KEDU_1[2] and 14:40 gives
     * KEDU_2[2].
     */
    private String calcKe() {
        int length = KEDU_1.length;
        String ke;
        DateTime dateTime = DateTime.now();
        int minuteOfHour = dateTime.getMinuteOfHour();
        if (dateTime.getHourOfDay() % 2 == 0) {
            ke = KEDU_2[minuteOfHour / (60 / length)];
        } else {
            ke = KEDU_1[minuteOfHour / (60 / length)];
        }
        return ke;
    }

    private Map<String, CalendarInfoBean> mCalendarCacheMap = null;

    @Override
    public void convert(CalendarSlidingLayout<CalendarRepository> calendarSlidingLayout, @NonNull BaseViewHolder helper, DateTime dateTime, @NonNull CalendarRepository calendarRepository) {
        final Context context = calendarSlidingLayout.getContext();
        // The map is created lazily here, and again after onDetachedFromWindow has set it to null.
        if (mCalendarCacheMap == null) {
            mCalendarCacheMap = new HashMap<>();
        }
        if (!calendarSlidingLayout.isAttachedToWindow()) {
            return;
        }
        if (calendarRepository == null) {
            return;
        }

        // The key has day precision, so any time of the same calendar day shares one cache entry.
        // The same format is compared against today below to detect the current day.
        String key = dateTime.toString("yyyyMMdd");
        boolean containsCache = mCalendarCacheMap.containsKey(key);

        // 节日列表
        final LinearLayout mFestivalListView = helper.getView(R.id.festival_list);

        // 指针
        final SquareImageView ivZhizhen = helper.getView(R.id.iv_zhizhen);
        // 当前时间
        final TextView currentTime = helper.getView(R.id.current_time);

        DateTime today = DateTime.now();
        if (today.toString("yyyyMMdd").equals(key)){
            // 当前日期
            ivZhizhen.setVisibility(View.VISIBLE);
            ivZhizhen.setImageResource(R.mipmap.calendar_chinesetime_pointer);
            // The html_now_time template gets three values: the second character of the current
            // time's getChineseEra_Time() string, the quarter label from calcKe, and the current
            // time as HH:mm. The pointer is then rotated by MINUTE_DEGREE_OF_DAY times the minute
            // of day.
            currentTime.setText(Html.fromHtml(context.getString(R.string.html_now_time,
                    new LunarCalendar3(System.currentTimeMillis()).getLunarDateClassObj().getChineseEra_Time().substring(1,2),
                    calcKe(),
                    TimeUtils.getDatemHH_mm(System.currentTimeMillis())
            )));
            // 设置指针转动
            AnimatorUtils.rotateViewShow(context, ivZhizhen, MINUTE_DEGREE_OF_DAY * today.getMinuteOfDay());

        } else  {
            // 非当前日期
            ivZhizhen.setImageResource(R.mipmap.calendar_chinesetime_pointer_no);
            // Other days get the alternate pointer image and a fixed label, with no rotation
            // applied.
            currentTime.setText("时辰表");
        }

        final View toDaysCalculate = helper.getView(R.id.to_days_calculate);
        helper.getView(R.id.to_luopan_2).setOnClickListener(v -> {
            // isFastClick drops rapid repeat taps so the detail screen is not launched twice.
            if (!ViewClickUtils.isFastClick()) {
                CalendarDetailActivity.start(v.getContext(), dateTime);
            }
        });


        toDaysCalculate.setOnClickListener(v -> {
            // The dialog is created once per holder and shared by every page bound afterwards. Its
            // listener captures the sliding layout from the bind that created it.
            if (mViewByDaysDialog == null) {
                mViewByDaysDialog = new ViewByDaysDialog(context, ContextCompat.getColor(context, R.color.color_ff8000));
                mViewByDaysDialog.setOnDialogListener((type, date) -> {
                    // The chosen date moves the layout, and the sliding listener, if any, is
                    // notified with that date and 0.
                    calendarSlidingLayout.setCalendarLayoutData(new DateTime(date));
                    if (calendarSlidingLayout.getSlidingListener() != null) {
                        calendarSlidingLayout.getSlidingListener().onDateSelected(new DateTime(date), 0);
                    }
                });
            }
            // A tap while the dialog is already showing does nothing, so it is never
            // re-initialised mid-use.
            if (mViewByDaysDialog.isShowing()) return;
            // Opens with type 0 and this page's date in millis. The lambda captures the dateTime
            // of the bind that set it.
            mViewByDaysDialog.showCalculator(0, dateTime.getMillis());
        });

        /*
         * 星座
         */
        final HoroscopeView horoscopeView = helper.getView(R.id.calendar_horoscope);
        // Whole days between the page's instant and now, positive when the page lies in the past.
        // A magnitude above 1 hides the card: a page two full days behind gives 2 and is hidden,
        // while one within a day of now gives 0 and is shown.
        int intervalDay = Days.daysBetween(dateTime, today).getDays();
        if (Math.abs(intervalDay) > 1) {
            horoscopeView.setVisibility(View.GONE);
        } else {
            horoscopeView.setVisibility(View.VISIBLE);
            UserBean userBean = UserInfo.getInstance().getUserInfo();
            Long birthday = userBean.getBirthday();
            // The view receives the login state and the birthday. A horoscope request is made only
            // when a birthday is stored.
            horoscopeView.setLoginStatus(LoginInfo.getInstance(context).isLogin(), birthday);
            if (birthday != null) {
                calendarRepository.getHoroscopes(dateTime).subscribe(new McSubscriber<HoroscopeBean>() {
                    @Override
                    public void onNext(HoroscopeBean response) {
                        if (calendarSlidingLayout.isAttachedToWindow()) {
                            horoscopeView.setVisibility(View.VISIBLE);
                            horoscopeView.setHoroscope(response);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (calendarSlidingLayout.isAttachedToWindow()) {
                            horoscopeView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }


        // A new listener replaces the previous one on every bind, so callbacks always capture the
        // current page's date and repository.
        horoscopeView.setOnViewClickListener(new HoroscopeView.ImplOnViewClickListener() {
            @Override
            public void toLogin() {
                JumpUtils.toLoginActivity(context);
            }

            @Override
            public void toSetBirthday() {
                UserBean info = UserInfo.getInstance().getUserInfo();
                // A missing birthday is passed to DateUtil.getUserDate as 0.
                long userDate = DateUtil.getUserDate(info.getBirthday() == null ? 0 : info.getBirthday());
                DateSelectorDialog instance = (DateSelectorDialog) DialogDateBindInterface.getInstance(context, DialogDateBindInterface.DIALOG_DATE_ANNIVERSARY,
                        userDate, new OnLunarDateSetListener() {
                            @Override
                            public void onDateSet(EventDialogOfcsrq dialog, Date date, boolean lunar, boolean gender, boolean time) {
                                // The old birthday and lunar flag are kept so onError can put them
                                // back, because the shared user object is changed before the
                                // request is sent.
                                Long birthday = info.getBirthday();
                                int isLunar = info.getIsLunar();
                                info.setBirthday(date.getTime());
                                info.setIsLunar(lunar ? 1 : 0);
                                calendarRepository.setUserInfo(info)
                                        .subscribe(new McSubscriber<UserBean>() {

                                            @Override
                                            public void onNext(UserBean userBean) {
                                                if (userBean != null) {
                                                    // The server-returned user replaces the stored one
                                                    // before the horoscope is fetched again for this
                                                    // page.
                                                    UserInfo.getInstance().saveUserInfo(userBean);
                                                    // Reuses the interval computed when the page was
                                                    // bound, so the card stays hidden for pages more
                                                    // than a day from that moment.
                                                    if (Math.abs(intervalDay) > 1) {
                                                        horoscopeView.setVisibility(View.GONE);
                                                    } else {
                                                        horoscopeView.setLoginStatus(LoginInfo.getInstance(context).isLogin(), userBean.getBirthday());
                                                        calendarRepository.getHoroscopes(dateTime).subscribe(new McSubscriber<HoroscopeBean>() {
                                                            @Override
                                                            public void onNext(HoroscopeBean response) {
                                                                if (calendarSlidingLayout.isAttachedToWindow()) {
                                                                    horoscopeView.setVisibility(View.VISIBLE);
                                                                    horoscopeView.setHoroscope(response);
                                                                }
                                                            }
                                                            @Override
                                                            public void onError(Throwable e) {
                                                                super.onError(e);
                                                                if (calendarSlidingLayout.isAttachedToWindow()) {
                                                                    horoscopeView.setVisibility(View.GONE);
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                // Restores the saved values on the shared object so
                                                // a failed update leaves the local state as it was.
                                                info.setBirthday(birthday);
                                                info.setIsLunar(isLunar);
                                                ToastUtils.showShort("设置生日失败");
                                            }
                                        });
                            }
                        });

                // 1 opens the picker in lunar mode and 0 in solar mode. Any other value keeps the
                // dialog's own default.
                if (info.getIsLunar() == 1) {
                    instance.setLunar(true);
                } else if (info.getIsLunar() == 0) {
                    instance.setLunar(false);
                }
                instance.show();
            }

            @Override
            public void toHoroscopeDetails(String dayEn) {
                if (!ViewClickUtils.isFastClick()) {
                    HoroscopeDetailsActivity.start(context, dayEn);
                }
            }
        });

        // On a cache hit the details are applied synchronously. Otherwise they are fetched, stored
        // under the day key, and then applied.
        if (containsCache) {
            setCalendarInfo(calendarSlidingLayout, mCalendarCacheMap.get(key), helper);
        } else {
            calendarRepository
                    .getCalendarInfo(context, dateTime)
                    .subscribe(new McSubscriber<CalendarInfoBean>() {
                        @Override
                        public void onNext(CalendarInfoBean calendarInfoBean) {
                            // The map may already be null if the page detached before the response
                            // arrived. The result is still passed to setCalendarInfo, which checks
                            // attachment itself.
                            if (mCalendarCacheMap != null) {
                                mCalendarCacheMap.put(key, calendarInfoBean);
                            }
                            setCalendarInfo(calendarSlidingLayout, calendarInfoBean, helper);
                        }
                    });
        }

        /*
         * 节日
         */
        calendarRepository
                .refreshFestivals(dateTime.getYear(), dateTime.getMonthOfYear(), false)
                .flatMap(aBoolean -> {
                    // refreshFestivals emits a Boolean, and only true goes on to load that day's
                    // festivals. Null or false becomes an error, which lands in onError and hides
                    // the list.
                    if (aBoolean != null && aBoolean) {
                        return calendarRepository.getFestival(dateTime);
                    } else {
                        return Flowable.error(new Exception());
                    }
                })
                .subscribe(new McSubscriber<List<Festival>>() {
                    @SuppressLint("InflateParams")
                    @Override
                    public void onNext(List<Festival> response) {
                        if (!calendarSlidingLayout.isAttachedToWindow()) {
                            return;
                        }
                        // Old rows are removed first so that rebinding a recycled page does not
                        // stack duplicate festival entries.
                        mFestivalListView.removeAllViews();
                        if (ListUtils.isEmpty(response)) {
                            mFestivalListView.setVisibility(View.GONE);
                        } else {
                            for (Festival festival : response) {
                                // One row is inflated per festival, showing a circular icon, the
                                // name and the push text. Tapping the row opens the detail page
                                // with the festival's id, date and containLunar flag.
                                View item = LayoutInflater.from(context).inflate(R.layout.calendar_item_festival, null);
                                ImageView image = item.findViewById(R.id.festival_icon);
                                TextView name = item.findViewById(R.id.festival_name);
                                TextView desc = item.findViewById(R.id.festival_desc);
                                ImageGlideUtils.loadCircle(context, festival.icon, image);
                                name.setText(festival.name);
                                desc.setText(festival.pushText);
                                item.setOnClickListener(v -> {
                                    FestivalDetailsH5Activity.start(context, festival.id, festival.date, festival.containLunar);
                                });
                                mFestivalListView.addView(item);
                            }
                            mFestivalListView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (calendarSlidingLayout.isAttachedToWindow()) {
                            mFestivalListView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the shared dialog, so the next tap builds a new one wired to the current layout.
        // Clearing and nulling the cache means the next bind starts empty.
        if (mViewByDaysDialog != null) {
            mViewByDaysDialog = null;
        }
        if (mCalendarCacheMap != null) {
            mCalendarCacheMap.clear();
            mCalendarCacheMap = null;
        }
    }

    /**
     * Writes a CalendarInfoBean into the page's text views. It returns without effect once the
     * layout has detached.
     */
    private void setCalendarInfo(CalendarSlidingLayout calendarSlidingLayout, CalendarInfoBean calendarInfoBean, BaseViewHolder helper) {
        if (!calendarSlidingLayout.isAttachedToWindow()) {
            return;
        }
        Log.e("日历数据已经拿到", calendarInfoBean.toString());
        helper.setText(R.id.tv_day, calendarInfoBean.today);
        helper.setText(R.id.tv_calendar_week_info, calendarInfoBean.weekInfo);
        helper.setText(R.id.tv_content, calendarInfoBean.dateXingZuoJieQi);

        int visibility;
        // An empty or null differenceDay hides both the divider and its text, and the text is set
        // only when it is shown.
        if (TextUtils.isEmpty(calendarInfoBean.differenceDay)) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        View line1 = helper.getView(R.id.line_1);
        TextView tv_differenceDay = (TextView) helper.getView(R.id.tv_differenceDay);
        line1.setVisibility(visibility);
        tv_differenceDay.setVisibility(visibility);
        if (visibility == View.VISIBLE){
            tv_differenceDay.setText(calendarInfoBean.differenceDay);
        }

        helper.setText(R.id.tv_calendar_lunar, calendarInfoBean.lunarCalendar);
        helper.setText(R.id.tv_ganzhi, calendarInfoBean.ganzhiYYMMDD);
        // tv_taboo2 receives getJi() and tv_taboo1 receives getYi(). Only the latter is measured
        // below.
        helper.setText(R.id.tv_taboo2, calendarInfoBean.huangLiBean.getJi());
        helper.setText(R.id.tv_taboo1, calendarInfoBean.huangLiBean.getYi());

        TextView tv_yi = (TextView) helper.getView(R.id.tv_taboo1);
        // Pixel width the whole text would take on one line with the view's own paint.
        final int mTextViewWidth = (int) tv_yi.getPaint().measureText(calendarInfoBean.huangLiBean.getYi());
        // 如果超出一行，修改padding
        tv_yi.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout through post, so getWidth is the real width. If the text is
                // wider than the view (for example 420 px against 300 px), so that it wraps, it is
                // aligned to the top with the -2 padding argument. Otherwise it is centred
                // vertically with zero padding.
                if (mTextViewWidth > tv_yi.getWidth()){
                    tv_yi.setGravity(Gravity.TOP);
                    SizeUtils.setViewPadding(tv_yi,true,0,0,-2,0);
                } else {
                    tv_yi.setGravity(Gravity.CENTER_VERTICAL);
                    SizeUtils.setViewPadding(tv_yi,true,0,0,0,0);
                }
            }
        });

    }

    /**
     * This holder supplies no tag and always returns null.
     */
    @Override
    public Object getTag() {
        return null;
    }
}
