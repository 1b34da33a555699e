/*
 * Groups festivals and holidays into buckets keyed by date strings, then flattens the buckets into
 * list rows. getFestivalYMD and getHolidayYMD build the buckets, give each one a timestamp, and
 * order them newest first. getFestivalList and getHolidayList then reverse that list in place, so
 * rows come out oldest first: one header row per bucket, followed by its members. All formatting
 * goes through the static SimpleDateFormat fields, which every call shares.
 */
package cn.mc.module.calendar.data;

import cn.mc.module.calendar.bean.FestivalDateBean;
import cn.mc.module.calendar.bean.FestivalListBean;

import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.bean.holiday.Holiday;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FestivalDataUtil {
    /**
     * sdf parses the date part of a timestamp string. The other formatters produce grouping keys
     * at year, month or day granularity.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    private static SimpleDateFormat sdfy = new SimpleDateFormat("yyyy");
    private static SimpleDateFormat sdfyM = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat sdfM = new SimpleDateFormat("MM");
    private static SimpleDateFormat sdfd = new SimpleDateFormat("dd");
    private static SimpleDateFormat sdfMd = new SimpleDateFormat("MM-dd");
    private static SimpleDateFormat sdfyMd = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 获取节日的年数据
     */
    public static List<FestivalDateBean> getFestivalYear(List<BaseHoliday.Festival> festivalList) throws ParseException {
        return getFestivalYMD(festivalList, 1);
    }

    /**
     * 获取假期的年数据
     */
    public static List<FestivalDateBean> getYear(List<Holiday> holidayList) throws ParseException {
        return getHolidayYMD(holidayList, 1);
    }

    /**
     * 获取节日的月
     */
    public static List<FestivalDateBean> getMonth(List<BaseHoliday.Festival> festivalList) throws ParseException {
        return getFestivalYMD(festivalList, 2);
    }

    /**
     * 获取节日的天
     */
    public static List<FestivalDateBean> getDay(List<BaseHoliday.Festival> festivalList) throws ParseException {
        return getFestivalYMD(festivalList, 3);
    }

    /**
     * 按照年月日归类节日，结果按时间降序排列
     * @param type 1 年，2 月，3 日
     */
    public static List<FestivalDateBean> getFestivalYMD(List<BaseHoliday.Festival> festivalList, int type) throws ParseException {
        List<FestivalDateBean> festivalDateBeanList = new ArrayList<>();
        for (BaseHoliday.Festival festival : festivalList) {
            // The timestamp is rendered with a time part, but only the text before the underscore
            // is parsed. As a result, the time of day never changes a festival's key or bucket
            // time.
            String dateStr_sourse = DateUtil.timeStampToString(festival.date,"yyyyMMdd_HHmmss");
            // A null or empty conversion drops the festival silently.
            if (dateStr_sourse == null || dateStr_sourse.equals("")) {
                continue;
            }
            String[] dateStrings = dateStr_sourse.split("_");
            String dateStr = dateStrings[0];
            Date date = sdf.parse(dateStr);
            String dateKey = "";
            // Any type other than 1, 2 or 3 leaves the key as the empty string, so every festival
            // falls into one bucket.
            switch (type) {
                case 1: {
                    dateKey = sdfy.format(date);
                    break;
                }
                case 2: {
                    // A March festival in the current year gets the key 03, while one from any
                    // other year gets year and month. The current year and month come from the
                    // device clock each time they are checked.
                    if (sdfy.format(date).equals(getCurrentYear())) {
                        dateKey = sdfM.format(date);
                    } else {
                        dateKey = sdfyM.format(date);
                    }
                    break;
                }
                case 3: {
                    if (sdfy.format(date).equals(getCurrentYear())) {
                        if (sdfM.format(date).equals(getCurrentMonth())) {
                            //如果是当前年月 只显示 日
                            dateKey = sdfd.format(date);
                        } else {
                            //如果是当前年但月份不同 显示 月日
                            dateKey = sdfMd.format(date);
                        }
                    } else {
                        dateKey = sdfyMd.format(date);
                    }
                    break;
                }
            }
            FestivalDateBean festivalDateBean = null;
            // The scan has no break, but each key appears at most once, because a bucket is added
            // only when no match was found.
            for (FestivalDateBean festivalDateBeanTemp : festivalDateBeanList) {
                if (dateKey.equals(festivalDateBeanTemp.date)) {
                    festivalDateBean = festivalDateBeanTemp;
                }
            }
            if (festivalDateBean == null) {
                festivalDateBean = new FestivalDateBean();
                festivalDateBean.date = dateKey;
                // The bucket's sort time is the parsed day of the first festival placed in it.
                // Later festivals with the same key do not change it.
                festivalDateBean.dateCurrent = date.getTime();
                festivalDateBean.mDataBeanList = new ArrayList<>();
                festivalDateBeanList.add(festivalDateBean);
            }
            // Festivals keep their input order inside a bucket.
            festivalDateBean.mDataBeanList.add(festival);
        }
        // This exchange sort orders buckets by dateCurrent, newest first, in O(n²) time. For
        // example, times 10, 30, 20 become 30, 10, 20 after the first pass and 30, 20, 10 after
        // the second.
        FestivalDateBean[] festivalDateBeans = festivalDateBeanList.toArray(new FestivalDateBean[festivalDateBeanList.size()]);
        for (int i = 0; i < festivalDateBeans.length; i++) {
            for (int j = i + 1; j < festivalDateBeans.length; j++) {
                if (festivalDateBeans[i].dateCurrent < festivalDateBeans[j].dateCurrent) {
                    FestivalDateBean festivalDateBean = festivalDateBeans[i];
                    festivalDateBeans[i] = festivalDateBeans[j];
                    festivalDateBeans[j] = festivalDateBean;
                }
            }
        }
        // The sorted buckets are copied back into the same list object, which is then returned.
        festivalDateBeanList.clear();
        Collections.addAll(festivalDateBeanList,festivalDateBeans);
        return festivalDateBeanList;
    }

    /**
     * 按年份归类假期，年份取最后一个 status 不为 2 的日期，结果按时间降序排列
     */
    public static List<FestivalDateBean> getHolidayYMD(List<Holiday> holidayList, int type) throws ParseException {
        List<FestivalDateBean> festivalDateBeanList = new ArrayList<>();
        for (Holiday holiday : holidayList) {
            int j = 0;
            List<Holiday.HolidayCalendarList> holidayCalendarListBeanList = new ArrayList<>();
            // Entries with status 2 are left out when choosing the year.
            for (int i = 0; i < holiday.holidayCalendarList.size(); i++) {
                if (holiday.holidayCalendarList.get(i).status != 2) {
                    holidayCalendarListBeanList.add(holiday.holidayCalendarList.get(i));
                }
            }
            // j points at the last entry that is not status 2. When every entry has status 2, it
            // points at the last entry overall. An empty holidayCalendarList makes j -1, and the
            // get below then throws IndexOutOfBoundsException.
            if (holidayCalendarListBeanList.size() - 1 >= 0) {
                j = holidayCalendarListBeanList.size() - 1;
            } else {
                j = holiday.holidayCalendarList.size() - 1;
            }
            // The year is the first part of the date split on '-', so dates must put the year
            // first.
            String year = (holidayCalendarListBeanList.isEmpty() ? holiday.holidayCalendarList : holidayCalendarListBeanList).get(j).date.split("-")[0];
            // A date that starts with '-' yields an empty first part, and the holiday is skipped.
            if (year == null || year.equals("")) {
                continue;
            }

            FestivalDateBean festivalDateBean = null;
            for (FestivalDateBean festivalDateBeanTemp : festivalDateBeanList) {
                if (year.equals(festivalDateBeanTemp.date)) {
                    festivalDateBean = festivalDateBeanTemp;
                }
            }
            if (festivalDateBean == null) {
                festivalDateBean = new FestivalDateBean();
                festivalDateBean.date = year;
                // The sort time is derived from the year string alone with pattern yyyy, so
                // holiday buckets order purely by year. The type argument plays no part in this
                // method.
                festivalDateBean.dateCurrent = DateUtil.date2TimeStamp(year,"yyyy");
                festivalDateBean.mHolidayBeanList = new ArrayList<>();
                festivalDateBeanList.add(festivalDateBean);
            }
            festivalDateBean.mHolidayBeanList.add(holiday);
        }
        FestivalDateBean[] festivalDateBeans = festivalDateBeanList.toArray(new FestivalDateBean[festivalDateBeanList.size()]);
        for (int i = 0; i < festivalDateBeans.length; i++) {
            for (int j = i + 1; j < festivalDateBeans.length; j++) {
                if (festivalDateBeans[i].dateCurrent < festivalDateBeans[j].dateCurrent) {
                    FestivalDateBean festivalDateBean = festivalDateBeans[i];
                    festivalDateBeans[i] = festivalDateBeans[j];
                    festivalDateBeans[j] = festivalDateBean;
                }
            }
        }
        festivalDateBeanList.clear();
        Collections.addAll(festivalDateBeanList, festivalDateBeans);
        return festivalDateBeanList;
    }

    /**
     * 获取不同分类的数据
     */
    public static List<BaseHoliday.Festival> getSortList(List<BaseHoliday.Festival> festivalList, int type){
        // Keeps festivals whose type equals the argument, in input order. It returns a new list,
        // which is empty when nothing matches.
        List<BaseHoliday.Festival> mFestivalList = new ArrayList<>();
        for (BaseHoliday.Festival festival : festivalList) {
            if (festival.type == type) {
                mFestivalList.add(festival);
            }
        }
        return mFestivalList;
    }

    /**
     * 将节日按照年月日 分组转成 FestivalListBean 集合
     * @param festivalDateBeanList 按照年月日 分组后的集合
     * @param filePath 根路径
     */
    public static List<FestivalListBean> getFestivalList(List<FestivalDateBean> festivalDateBeanList, String filePath, int type) {
        List<FestivalListBean> festivalListBeans = new ArrayList<>();
        // This reverses the caller's own list, turning the newest-first order from getFestivalYMD
        // into oldest first. Calling it twice on the same list restores newest first.
        Collections.reverse(festivalDateBeanList);
        for (FestivalDateBean year : festivalDateBeanList) {
            // Each bucket yields one row built from 0, its sort time and type, followed by one row
            // built from 1 for each festival. The buckets must come from getFestivalYMD, because
            // only it fills mDataBeanList.
            festivalListBeans.add(new FestivalListBean(0, year.dateCurrent, type));
            for (int j = 0; j < year.mDataBeanList.size(); j++) {
                // The boolean is true for every festival except the last in its bucket. A bucket
                // with one festival therefore gets a single false row.
                if (j == year.mDataBeanList.size() - 1) {
                    festivalListBeans.add(new FestivalListBean(1, year.mDataBeanList.get(j), false, filePath));
                } else {
                    festivalListBeans.add(new FestivalListBean(1, year.mDataBeanList.get(j), true, filePath));
                }
            }
        }
        return festivalListBeans;
    }

    /**
     * 将假期按照年月日 分组转成 FestivalListBean 集合
     * @param festivalDateBeanList 按照年月日 分组后的集合
     * @param filePath 根路径
     */
    public static List<FestivalListBean> getHolidayList(List<FestivalDateBean> festivalDateBeanList,String filePath){
        List<FestivalListBean> festivalListBeans = new ArrayList<>();
        // This has the same in-place reversal as getFestivalList. The caller's list ends up oldest
        // first.
        Collections.reverse(festivalDateBeanList);
        for (FestivalDateBean year : festivalDateBeanList) {
            // Header rows here always pass 4 as the type. The buckets must come from
            // getHolidayYMD, because only it fills mHolidayBeanList.
            festivalListBeans.add(new FestivalListBean(0,year.dateCurrent,4));
            for (int j = 0; j < year.mHolidayBeanList.size(); j++) {
                if (j == year.mHolidayBeanList.size() - 1) {
                    festivalListBeans.add(new FestivalListBean(1,year.mHolidayBeanList.get(j),false,filePath));
                } else {
                    festivalListBeans.add(new FestivalListBean(1,year.mHolidayBeanList.get(j),true,filePath));
                }
            }
        }
        return festivalListBeans;
    }

    /**
     * Returns the current month as two digits from the device clock at call time. getFestivalYMD
     * calls this and getCurrentYear for each festival, so a run that crosses a month boundary can
     * key entries inconsistently.
     */
    public static String getCurrentMonth() {
        Date date = new Date();
        return sdfM.format(date);
    }

    public static String getCurrentYear() {
        Date date = new Date();
        return sdfy.format(date);
    }
}
