/*
 * Supplies the calendar screen's data as RxJava Flowables. getCalendarInfo builds a day's solar,
 * lunar, era, constellation and almanac details locally, while the other methods call CalendarApi
 * for holidays, history events, horoscopes and profile changes. Festivals are fetched a year at a
 * time, split by month and stored in SPUtils under "type_calendar_month_festival" plus yyyyMM.
 * getFestival only reads those entries, so refreshFestivals must have filled a month first, or an
 * empty list comes back. Horoscopes use the same SPUtils caching, and most chains work on the io
 * scheduler and deliver on the Android main thread.
 */
package cn.mc.module.calendar.repository;

import android.content.Context;
import android.text.TextUtils;

import cn.mc.module.calendar.bean.CalendarInfoBean;
import cn.mc.module.calendar.bean.Festival;
import cn.mc.module.calendar.bean.HistoryResult;
import cn.mc.module.calendar.bean.request.History;
import cn.mc.module.calendar.bean.request.HoroscopeRequest;
import cn.mc.module.calendar.bean.request.RequestCalendarDataBean;
import cn.mc.module.calendar.data.api.CalendarApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.LunarUtil;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.HoroscopeBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.bean.holiday.RequestHoliday;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.utils.CopyDb;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.LunarCalendar;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.CalendarDBManager;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.ChinaDate;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendar3;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;
import com.elrolia.basic.utils.calendar.TianGanDiZhiUtils;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.reactivestreams.Publisher;

/**
 * Its only instance field is the api client, so all caching lives outside it, in SPUtils and in
 * the static holiday and workday lists of CalendarUtils.
 */
public class CalendarRepository {
    private static final long CLICK_INTERVAL_TIME = 10000L;
    private CalendarApi calendarApi;

    /**
     * Called by CalendarRepository_Factory, which passes the CalendarApi from its provider.
     */
    @Inject
    public CalendarRepository(CalendarApi calendarApi) {
        this.calendarApi = calendarApi;
    }

    /**
     * Builds one CalendarInfoBean with no network call; the map runs on io and the result arrives
     * on the main thread. s is taken when the chain is assembled, not when it is subscribed, so
     * the logged elapsed times include any wait before subscription.
     */
    public Flowable<CalendarInfoBean> getCalendarInfo(Context context, DateTime today){
        long s=System.currentTimeMillis();
        return Flowable.just(today).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map(date -> {
                    CalendarInfoBean bean = new CalendarInfoBean();
                    // isToday is true only when TimeUtils.TIME_FORMAT3 renders the current time as
                    // exactly the same text as the date in "yyyy-M-d" form, where month and day
                    // carry no zero padding.
                    bean.isToday = TimeUtils.TIME_FORMAT3.format(System.currentTimeMillis()).
                            equals(date.toString("yyyy-M-d"));

                    // Element 1 of the array from DateUtil.getWeekOfYear is used as the week
                    // number, and the second argument is 1 when weeks start on Sunday, otherwise
                    // 2. "EEEE" then adds the full weekday name in the default locale.
                    bean.weekInfo = "第" + DateUtil.getWeekOfYear(1,
                            McImConstants.START_DAY == McImConstants.START_DAY_SUN ? 1 : 2, date.getMillis())[1]
                            + "周" + "  " + date.toString("EEEE");
                    bean.today = date.toString("d");
                    bean.lunarCalendar = LunarCalendar.getLunarDate(date.getMillis(), false);

                    LogUtils.e("1耗时"+(System.currentTimeMillis()-s));
                    int lunarYear,lunarMonth,lunarDay;
                    // Of the three converted values, only lunarYear is read below, for the year
                    // text and the zodiac sign.
                    int[] ints = LunarUtil.solarToLunar(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
                    lunarYear = ints[0];
                    lunarMonth = ints[1];
                    lunarDay = ints[2];

                    // The era month and era day strings from this object are reused further down:
                    // month supplies the character for the almanac lookup, and day1 repeats the
                    // day.
                    LunarCalendar3 lunarCalendar =new LunarCalendar3(date.getMillis());
                    String month=  lunarCalendar.getLunarDateClassObj().getChineseEra_Month();
                    String day= lunarCalendar.getLunarDateClassObj().getChineseEra_Day();
                    String year= ChinaDate.getLunarYearText(lunarYear);
                    // The result reads: year text without "年", the zodiac sign in parentheses,
                    // then "年", the month with "月" and the day with "日", each followed by two
                    // spaces. The trailing spaces separate the hour that may be appended next.
                    bean.ganzhiYYMMDD =year.replace("年","")+"("+ CalendarUtils.getShengxiao(lunarYear) +")"+"年  "+month+"月  "+day+"日  ";
                    // The era hour is appended only when the shown day is the current day.
                    if(bean.isToday){
                        //判断是否是今日
                        bean.ganzhiYYMMDD+=
                                lunarCalendar.getLunarDateClassObj().getChineseEra_Time()+"时";
                    }
                    LogUtils.e("2耗时"+(System.currentTimeMillis()-s));
                    // Both ends are cut to midnight, so only calendar days count: a date two days
                    // ahead gives 2 and "2天后", three days back gives "3天前", and the same day
                    // leaves the text empty.
                    int differenceDay = Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), date.withTimeAtStartOfDay()).getDays();
                    String difference="";
                    if(differenceDay<0){
                        difference= Math.abs(differenceDay)+"天前";
                    }
                    if(differenceDay>0){
                        difference= Math.abs(differenceDay)+"天后";
                    }
                    bean.differenceDay = difference;
                    // Only the text before the first "-" of the constellation string is kept.
                    String xingzuo = DateUtil.getConstellationByDate(date.getMillis()).split("-")[0];
                    // today is the same DateTime object as date here, because the stream starts
                    // from Flowable.just(today).
                    String lunar_holdiay = LunarCalendarUtils.getLunarHoliday(today.getYear(), today.getMonthOfYear(), today.getDayOfMonth());
                    String holdiay = LunarCalendarUtils.getHolidayFromSolar(today.getMillis(), today.getYear(), today.getMonthOfYear(), today.getDayOfMonth());
                    String format = TimeUtils.getDateYYYY_MM_DD(date.getMillis());
                    // The solar-term map is built for the whole year and keyed by the
                    // getDateYYYY_MM_DD format, so the lookup gives null on days that are not a
                    // term.
                    String jieqi = LunarCalendar3.set24SolarTermByMap(date.getYear()).get(format);

                    // The label combines at most the lunar holiday, then the solar holiday, joined
                    // by a full-width comma.
                    StringBuilder jq = new StringBuilder();
                    if(!TextUtils.isEmpty(lunar_holdiay))jq.append(lunar_holdiay);
                    if(!TextUtils.isEmpty(holdiay)){
                        if(!TextUtils.isEmpty(jq)){
                            jq.append("，");
                        }
                        jq.append(holdiay);
                    }

                    // The solar term is added only while no full-width comma is present. With both
                    // holidays present the term is dropped; with only one holiday the result is
                    // "holiday，term".
                    if(!TextUtils.isEmpty(jieqi)&&!jq.toString().contains("，")){
                        if(!TextUtils.isEmpty(jq)){
                            jq.append("，");
                        }
                        jq.append(jieqi);
                    }

                    String jieqiStr=jq.toString();
                    bean.dateXingZuoJieQi = date.toString("M月d日  ")+xingzuo;
                    if(!TextUtils.isEmpty(jieqiStr)){
                        bean.dateXingZuoJieQi+= "  "+jieqiStr;
                    }
                    // This is the 1-based position of the era month's second character in
                    // TianGanDiZhiUtils.arrDi2; a character not in the array gives 0.
                    int tianganNumber = Arrays.asList(TianGanDiZhiUtils.arrDi2).indexOf(month.substring(1, 2))+1;
                    String day1 = lunarCalendar.getLunarDateClassObj().getChineseEra_Day();

                    // The "-"-separated result must have at least two parts, because both become
                    // the last arguments of the almanac database query; with fewer parts, jxgz[1]
                    // throws and the stream errors.
                    String[] jxgz = TianGanDiZhiUtils.getJXGZByYiJi(
                            tianganNumber, day1).split("-");
                    bean.huangLiBean= CalendarDBManager.getInstance(context).
                            query(CopyDb.getInstance(context).file1,1, jxgz[0], jxgz[1]);

                    return bean;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static final String HOLIDAYS="元旦春节清明节劳动节端午节中秋节国庆节";
    /**
     * Fetches holiday and make-up workday data since the saved "lastUpdateDate" and appends it to
     * the shared lists in CalendarUtils. Signals an error when the response is not a success.
     */
    public Flowable<BaseHoliday> findHoliday(){
        // The request carries SPUtils' "lastUpdateDate"; this method reads that value but never
        // writes it.
        RequestHoliday request = new RequestHoliday(SPUtils.getInstance().getString("lastUpdateDate"));
        return calendarApi.festivalData(request.toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<BaseHoliday>, Publisher<BaseHoliday>>() {
                    @Override
                    public Publisher<BaseHoliday> apply(BaseResultBean<BaseHoliday> holidayBaseResultBean) throws Exception {
                        // Each calendar entry with status 1 goes to CalendarUtils.holidayList, and
                        // every other status goes to workdayList. Before that, the month and day
                        // parts of its year-month-day date are passed through DateUtil.getYMD and
                        // the date is rejoined with "-". The lists are only appended to, so
                        // calling this again adds the same dates again.
                        if(holidayBaseResultBean.isSuccess()){
                            for (int i = 0; i < holidayBaseResultBean.getData().getHoliday().size(); i++) {
                                for (int j = 0; j < holidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.size(); j++) {
                                    if(holidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).status==1){
                                        String date = holidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date;
                                        String year = holidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[0];
                                        String month = holidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[1];
                                        String day = holidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[2];
                                        month=DateUtil.getYMD(month);
                                        day=DateUtil.getYMD(day);
                                        date=year+"-"+month+"-"+day;
                                        CalendarUtils.holidayList.add(date);
                                    }
                                    else{
                                        String date = holidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date;
                                        String year = holidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[0];
                                        String month = holidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[1];
                                        String day = holidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[2];
                                        month=DateUtil.getYMD(month);
                                        day=DateUtil.getYMD(day);
                                        date=year+"-"+month+"-"+day;
                                        CalendarUtils.workdayList.add(date);
                                    }
                                }
                            }
                            // The data is emitted as received. The list updates above are the
                            // useful side effect; on failure the error carries the server message.
                            return Flowable.just(holidayBaseResultBean.data);
                        }
                        return Flowable.error(new Exception(holidayBaseResultBean.getMessage()));
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the history-on-this-day result with each event's date filled in by toDate(), or an
     * error on failure or empty data. Unlike the others, the flatMap runs after the switch to the
     * main thread.
     */
    public Flowable<HistoryResult> findHistoryToday(int year, int month, int day, int type) {
        // Each element of affairArray is changed in place by toDate() before the result is
        // emitted; a successful response with null data is treated as an error.
        History request = new History(year, month, day, type);
        return calendarApi.findHistoryList(request.toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseResultBean<HistoryResult>, Publisher<HistoryResult>>() {
                    @Override
                    public Publisher<HistoryResult> apply(BaseResultBean<HistoryResult> historyResultBaseResultBean) throws Exception {
                        if (historyResultBaseResultBean.isSuccess()&&historyResultBaseResultBean.getData()!=null) {

                            for (HistoryResult.HistoryBean bean:historyResultBaseResultBean.getData().affairArray
                                 ) {
                               bean.toDate();

                            }
                            return Flowable.just(historyResultBaseResultBean.getData());
                        }
                        return Flowable.error(new Exception(historyResultBaseResultBean.getMessage()));
                    }
                });

    }

    //获取所选日期的节日列表
    public Flowable<List<Festival>> getFestival(DateTime date){
        // A null date means now. Only the previous, current and next year of the device clock are
        // allowed: with the current year at Y, Y+2 returns an empty list without touching the
        // cache.
        if (date == null) {
            date = DateTime.now();
        }
        String pickYEAR =  DateUtil.timeStampToString(date.getMillis(), "yyyy");
        String pickYMD = DateUtil.timeStampToString(date.getMillis(), "yyyyMMdd");
        int dateYear = Integer.parseInt(pickYEAR);
        Calendar calendar = Calendar.getInstance();
        int currenyYear = calendar.get(Calendar.YEAR);
        if(dateYear>currenyYear+1||dateYear<currenyYear-1){
            //超出可查询年份，返回空节日列表
            return Flowable.just(new ArrayList<>());
        }
        return Flowable.just(pickYMD)
                .observeOn(Schedulers.io())
                .map(ymd -> {
                    return getCacheFestivals(ymd);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The key uses the first six characters (yyyyMM), the same key refreshFestivals writes. The
     * month's whole list is decoded, then cut down to entries whose date formats to exactly the
     * requested yyyyMMdd.
     */
    private List<Festival> getCacheFestivals(String ymd) {
        String pickYearMonth = ymd.substring(0, 6);
        String cache = SPUtils.getInstance().getString("type_calendar_month_festival" + pickYearMonth, "");
        if(TextUtils.isEmpty(cache)){
            //无缓存数据，返回空节日列表
            return new ArrayList<>();
        }
        // The entries are written as BaseHoliday.Festival JSON but read back here as Festival, so
        // both classes must agree on field names such as date.
        List<Festival> festivalList = new Gson().fromJson(cache, new TypeToken<List<Festival>>() {
        }.getType());
        Iterator<Festival> iterator = festivalList.iterator();
        while (iterator.hasNext()){
            Festival next = iterator.next();
            String dateString = DateUtil.timeStampToString(next.date, "yyyyMMdd");
            if(!dateString.equals(ymd)){
                //年月一致，但天非所选天，移除实体
                iterator.remove();
            }
        }
        return festivalList;
    }

    /**
     * 获取节日数据，如果存在缓存且非强制刷新，则跳过从网络获取本次请求的年份的节日，使用【本地缓存】数据即可，
     * 否则去往网络获取
     * @return false:请求数据失败，请重试或年月超出可查询范围
     */
    public Flowable<Boolean> refreshFestivals(int year, int month, boolean forceRefresh) {
        // Uses the same three-year window as getFestival, from Joda's clock. Outside that window,
        // false is returned at once with no scheduler switch.
        DateTime now = DateTime.now();
        //超出可查询年份
        if(year>now.getYear()+1||year<now.getYear()-1){
            return Flowable.just(false);
        }
        if(forceRefresh){
            //强制刷新，重新请求年度数据，返回结果一致
            return refreshFestivals(year, month);
        }
        //非强制刷新，根据历史记录决定是否从网络获取数据
        //先检查是否存在缓存，如果存在则跳过网络请求，返回true,否则从网络获取更新缓存后，返回已更新节日列表
        return hasFestivalsCache(year,month).flatMap(hasCache->{
            if(hasCache){
                //存在缓存，跳过网络请求
                return Flowable.just(true);
            }
            //无缓存，从网络获取,并返回结果
            return refreshFestivals(year, month);
        });
    }

    /**
     * Always asks for the whole year from January 1st, whatever the month, and stores every month
     * the response contains.
     */
    private Flowable<Boolean> refreshFestivals(int year, int month) {
        //无缓存或需要强制刷新，请求网络数据，并更新
        RequestCalendarDataBean bean = new RequestCalendarDataBean();
        bean.beginDate = year + "-01-01";
        // onErrorReturnItem replaces a network error with a fresh BaseResultBean, so a failure
        // reaches the check below instead of ending the stream with an error.
        return calendarApi.festivalData(bean.toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorReturnItem(new BaseResultBean<>())
                .flatMap(holidayBaseResultBean->{
                    // On failure the answer depends only on the existing month cache, so an older
                    // cached month still yields true.
                    if(holidayBaseResultBean==null||!holidayBaseResultBean.isSuccess()||holidayBaseResultBean.data==null||ListUtils.isEmpty(holidayBaseResultBean.data.festival)){
                        //如果请求失败，或无数据，则根据本地是否存在缓存返回结果
                        return hasFestivalsCache(year, month);
                    }
                    //请求成功，更新缓存并返回true;
                    List<BaseHoliday.Festival> festivals = holidayBaseResultBean.data.festival;
                    //将获取的年节日列表转为月节日列表，并分别缓存
                    Map<String, List<BaseHoliday.Festival>> holidayMonthMap=new HashMap<>(10);
                    //分组缓存
                    for (BaseHoliday.Festival festival : festivals) {
                        String getDate =  DateUtil.timeStampToString(festival.date, "yyyyMMdd");

                        String date = getDate.substring(0, 6);
                        if(holidayMonthMap.containsKey(date)){
                            List<BaseHoliday.Festival> festivalList = holidayMonthMap.get(date);
                            if(!ListUtils.isEmpty(festivalList)){
                                festivalList.add(festival);
                            }
                        }else{
                            List<BaseHoliday.Festival> festivalList = new ArrayList<>();
                            festivalList.add(festival);
                            holidayMonthMap.put(date, festivalList);
                        }
                    }
                    //分别存储，保留之前未更新的月份缓存
                    for (Map.Entry<String, List<BaseHoliday.Festival>> monthFestival : holidayMonthMap.entrySet()) {
                        String date = monthFestival.getKey();
                        List<BaseHoliday.Festival> festivals1 = monthFestival.getValue();
                        SPUtils.getInstance().put("type_calendar_month_festival" + date, GsonUtils.toJson(festivals1));
                    }
                    return Flowable.just(true);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    //检查是否存在节日历史缓存
    private Flowable<Boolean> hasFestivalsCache(int year, int month){
        // The "date" item only carries the work onto the io scheduler. The key is the year plus a
        // two-digit month (month 3 gives "03"), matching the yyyyMM suffix written by
        // refreshFestivals.
        return Flowable.just("date")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(s1 -> {
                    String key =year+String.format(Locale.CHINESE,"%02d", month);
                    String cache = SPUtils.getInstance().getString("type_calendar_month_festival" + key, "");
                    return !TextUtils.isEmpty(cache);
                }).observeOn(AndroidSchedulers.mainThread());
    }

    //  获取星座运势

    public
    Flowable<HoroscopeBean> getHoroscopes(DateTime currentDate) {
        // Days.daysBetween counts whole days between the two instants without cutting them to
        // midnight, so only dates within about one day of now pass.
        if(Math.abs(Days.daysBetween(currentDate,DateTime.now()).getDays())>1){
            return Flowable.error(new Exception("超出时间范围"));
        }
        // The stored birthday is unboxed by setTimeInMillis, so a null birthday throws before any
        // stream is built.
        Long time = UserInfo.getInstance().getUserInfo().getBirthday();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        DateTime birthDate = new DateTime(calendar);
        String format = birthDate.toString("yyyyMMdd");
        // The cache key is the birth date and the requested date, both in yyyyMMdd, concatenated
        // into 16 characters.
        return Flowable.just(format+currentDate.toString("yyyyMMdd"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(date->{
                    String cache = SPUtils.getInstance().getString("type_calendar_horoscope_"+date, "");
                    if (TextUtils.isEmpty(cache)){
                        // On a cache miss, every returned bean is cached under the birth date plus
                        // bean.getDay(). The requested day is found only if getDay() yields the
                        // same yyyyMMdd text. If none matches, even a successful response becomes
                        // an error carrying the server message.
                        return calendarApi.getHoroscopesByDate(new HoroscopeRequest(time).toJson())
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .flatMap(response->{
                                    if(response.isSuccess()){
                                        List<HoroscopeBean> data = response.getData();
                                        HoroscopeBean current = null;
                                        if(!ListUtils.isEmpty(data)) {
                                            for (HoroscopeBean bean : data) {
                                                String key = format + bean.getDay();
                                                if(date.equals(key)){
                                                    current = bean;
                                                }
                                                SPUtils.getInstance().put("type_calendar_horoscope_"+key, GsonUtils.toJson(bean));
                                            }
                                        }
                                        if(current==null){
                                            return Flowable.error(new Exception(response.getMessage()));
                                        }
                                        return Flowable.just(current);
                                    }
                                    return Flowable.error(new Exception(response.getMessage()));
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                ;
                    }
                    // On a cache hit, the stored JSON is decoded and no network request is made.
                    return Flowable.just(new Gson().fromJson(cache, HoroscopeBean.class));
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the profile JSON through StringUtil.jami, then serialises that result as a JSON string
     * for the body. Signals an error when the call fails or returns no data.
     */
    public Flowable<UserBean> setUserInfo(UserBean datas) {
        // The full address is built from ApiConstant.userBaseUrl instead of the api client's base
        // path.
        String url = ApiConstant.userBaseUrl+"userInfo/changeBaseInfo";
        String json=StringUtil.jami(datas.toJson());
        String bodyJson= GsonUtils.toJson(json);
        RequestBody requestBody =
                RequestBody.create (MediaType.parse("application/json"), bodyJson);
        // As in findHistoryToday, the success check runs after the switch to the main thread; a
        // success with null data also becomes an error.
        return calendarApi.changeBaseInfoSet(url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseResultBean<UserBean>, Publisher<UserBean>>() {
                    @Override
                    public Publisher<UserBean> apply(BaseResultBean<UserBean> userBeanBaseResultBean) throws Exception {
                        if (userBeanBaseResultBean.isSuccess()&&userBeanBaseResultBean.getData()!=null) {
                            return Flowable.just(userBeanBaseResultBean.getData());
                        }
                        return Flowable.error(new Exception(userBeanBaseResultBean.getMessage()));
                    }
                });

    }
}
