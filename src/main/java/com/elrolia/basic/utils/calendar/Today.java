/*
 * Keeps one shared snapshot of the current day: the Gregorian year, month and day, the matching
 * lunar date, and millisecond bounds for today, yesterday's start, the ends of tomorrow and the
 * day after, and the current year. The instance held in LazzLoadToday is built from the clock on
 * first use. getInstance and refresh recompute it in place only once the stored end of day has
 * passed. The static isToday and isCurrentYear helpers go through getInstance, so each check first
 * rolls the day forward if needed.
 */
package com.elrolia.basic.utils.calendar;

import com.elrolia.basic.utils.Lunar;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 单例设计 用欲测试当天是否已变更
 */
public final class Today {

	/**
	 * getInstance holds this lock, refresh synchronizes on the class and compute on the instance,
	 * so the three guards are separate monitors.
	 */
	static Lock lock = new ReentrantLock();

	private Date startTime;// 起始时间,时间为00:00:00.000
	private Date endTime;// 结束时间 23:59:59.999
	private long startTimeMs;
	private long endTimeMs;
	private int year;// 当前年
	private int month;// 当前月
	private int day;// 当前日
	private long tomorrowETimes;
	private long afterTomorrowETimes;
	private int lunarYear;
	private int lunarMonth;
	private int lunarDay;// 农历日
	private boolean isLeap;// 农历是否闰月
	private long yesterdaySTimes;
	private long thisYearSTimes;// 本年起始时间
	private long thisYearETimes;// 本年结束时间
	private int currentYear;// 当前年
	/**
	 * Lets the first compute skip clear; later recomputes reset the day fields first.
	 */
	private boolean isInit = true;

	// 参数未被使用,始终按当前时间计算
	public Today(long timeMs) {
		Calendar cal = Calendar.getInstance();
		compute(cal, cal.getTimeInMillis());
	}

	private Today(Calendar calendar) {
		compute(calendar, calendar.getTimeInMillis());
	}

	private Today() {
		this(Calendar.getInstance());
	}

	private void clear() {
		startTime = null;
		endTime = null;
		startTimeMs = 0;
		endTimeMs = 0;
		year = 0;
		month = 0;
		day = 0;
	}

	private synchronized void compute(Calendar cal, long nowTimeMs) {
		// endTimeMs starts at 0, so the first call always computes; later calls return while the
		// clock is still inside the stored day.
		if (endTimeMs >= nowTimeMs) {
			return;
        }

		if (!isInit) {
			clear();
		} else {
			isInit = false;
		}
		// 系统时间
		year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based (0 to 11) and is stored that way. These fields and the
		// lunar date are read before the set calls below overwrite cal.
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);
		// 农历时间
		int[] luns = Lunar.getDate(cal);
		lunarYear = luns[0];
		lunarMonth = luns[1];
		lunarDay = luns[2];
		isLeap = luns[3] == 1;
		// currentYear starts at 0, so the year bounds are set on the first call and again only
		// when the year changes; the set calls below then move cal back to today.
		if (currentYear != year) {
			currentYear = year;
			// 本年起始时间
			cal.set(year, 0, 1, 0, 0, 0);
			cal.set(Calendar.MILLISECOND, 0);
			thisYearSTimes = cal.getTimeInMillis();
			// 本年结束时间
			cal.set(year, 11, 31, 23, 59, 59);
			cal.set(Calendar.MILLISECOND, 999);
			thisYearETimes = cal.getTimeInMillis();
		}
		// 当天开始时间
		cal.set(year, month, day, 0, 0, 0);
		cal.set(Calendar.MILLISECOND, 0);
		startTimeMs = cal.getTimeInMillis();
		startTime = new Date(startTimeMs);
		// 昨天开始
		cal.add(Calendar.DAY_OF_MONTH, -1);
		yesterdaySTimes = cal.getTimeInMillis();
		// 当天结束时间
		cal.set(year, month, day, 23, 59, 59);
		cal.set(Calendar.MILLISECOND, 999);
		endTimeMs = cal.getTimeInMillis();
		endTime = new Date(endTimeMs);
		// 明天天结束时间
		cal.add(Calendar.DAY_OF_MONTH, 1);
		tomorrowETimes = cal.getTimeInMillis();
		// 后天天结束时间
		cal.add(Calendar.DAY_OF_MONTH, 1);
		afterTomorrowETimes = cal.getTimeInMillis();
	}

	public boolean validateCurrentYear(long timeMs) {
		return timeMs >= thisYearSTimes && timeMs <= thisYearETimes;
	}

	public boolean validateCurrentYear(int year) {
		return this.year == year;
	}

	public boolean validateCurrentYear(Date time) {
		return validateCurrentYear(time.getTime());
	}

	/**
	 * 判断是否为今天
	 */
	public boolean validateToday(long timeMs) {
		return timeMs >= startTimeMs && timeMs <= endTimeMs;
	}

	/**
	 * 判断是否为今天
	 */
	public boolean validateToday(Date time) {
		return validateToday(time.getTime());
	}

	public long getStartTimeMs() {
		return startTimeMs;
	}

	public long getEndTimeMs() {
		return endTimeMs;
	}

	public Date getStartTime() {
		return startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public long getTomorrowETimes() {
		return tomorrowETimes;
	}

	public long getAfterTomorrowETimes() {
		return afterTomorrowETimes;
	}

	/**
	 * @return yyyymmdd
	 */
	public String getYmdText() {
		// Month index 2 and day 5 give the suffix "0305": 1 is added to the zero-based month and
		// %02d pads each part to two digits.
		return Integer.toString(year) + String.format("%02d", (month + 1))
				+ String.format("%02d", day);
	}

	public long getYesterdaySTimes() {
		return yesterdaySTimes;
	}

	public int getLunarYear() {
		return lunarYear;
	}

	public int getLunarMonth() {
		return lunarMonth;
	}

	public int getLunarDay() {
		return lunarDay;
	}

	public boolean isLeap() {
		return isLeap;
	}

	public long getThisYearSTimes() {
		return thisYearSTimes;
	}

	public long getThisYearETimes() {
		return thisYearETimes;
	}

	private Today localRefresh() {
		// Works on the shared instance rather than this, and checks expiry before calling compute.
		Today today = LazzLoadToday.today;
		long nowTimeMs = System.currentTimeMillis();
		if (today.getEndTimeMs() < nowTimeMs) {
			today.compute(Calendar.getInstance(), nowTimeMs);
		}
		return today;
	}

	/**
	 * 过期时才刷新Today
	 */
	public static Today getInstance() {
		try {
			lock.lock();
			// An exception is printed and the current snapshot is still returned, possibly from an
			// earlier day.
			LazzLoadToday.today.localRefresh();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			lock.unlock();
		}
		return LazzLoadToday.today;

	}

	/**
	 * 手动刷新
	 */
	public static synchronized Today refresh() {
		return LazzLoadToday.today.localRefresh();
	}

	public static boolean isCurrentYear(long timeMs) {
		return getInstance().validateCurrentYear(timeMs);
	}

	public static boolean isCurrentYear(Date date) {
		return getInstance().validateCurrentYear(date);
	}

	public static boolean isCurrentYear(int year) {
		return getInstance().validateCurrentYear(year);
	}

	/**
	 * 判断是否为今天
	 */
	public static boolean isToday(long timeMs) {
		return getInstance().validateToday(timeMs);
	}

	/**
	 * 判断是否为今天
	 */
	public static boolean isToday(Date time) {
		if (time == null) {
			return false;
		}
		return getInstance().validateToday(time);
	}

	private final static class LazzLoadToday {

		/**
		 * Built when LazzLoadToday is first touched, from the current clock through the
		 * no-argument constructor.
		 */
		private static Today today = new Today();

	}

}
