package com.elrolia.basic.calendardialog.utils;

import com.elrolia.basic.calendardialog.bean.LunarEntity;
import com.elrolia.basic.calendardialog.bean.LunnarSolarDate;
import com.elrolia.basic.calendardialog.bean.SolarEntity;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.Lunar;
import com.elrolia.basic.utils.LunarCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 看个人业务逻辑具体配置
 */
public class LunnarSolarConfig {
	private boolean isLunar;
	//是否忽略年
	private boolean isIgnoreYear;
	//是否忽略时分秒
	private boolean isIgnoreTime;
	private boolean isEndTime;//是否是结束时间 （非结束时间一定要小于结束时间）
	
	
	private boolean isShowSelectorTitle;
	private String title;

	private boolean isShowAnimals;//是否显示生肖
	private boolean isShowConstellation;//是否显示星座
	private boolean isShowHideYearSelector;//是显示隐藏年选择器
	private boolean isShowHideYearPane;//是显示隐藏年面板
	
	private boolean isNotify;//是否周期时间、通知等
	private boolean isShowHideNotify;//是否屏蔽通知时间
	
	//周、天、今天、  ===================滚动样式==========================
	private boolean isShowWeek;
	private boolean isShowDay;
	private boolean isHideToday;
	private boolean isOnlyShowYear;//是否只显示年
	private boolean isShowMinYear;//是否显示最小年
	
	private long currentTime;//当前时间
	
	private boolean isShowNormalSolar=true;//默认阳历
	//阳历最小最大
	private int solarMinYear=1900;
	private int solarMaxYear=2050;
	//农历最小最大
	private int lunnarMinYear=1900;
	private int lunnarMaxYear=2049;
	

	//具体时间范围限制
	private long minTimeMillis=-2206425600000L;//阳历时间
	private long maxTimeMillis=2526445657000L;//阳历时间
	/**
	 * Scratch calendars reused by getMinMonth/getMinDay and getMaxMonth/getMaxDay. Each call first
	 * resets its calendar from the matching bound, so nothing carries over between calls.
	 */
	private Calendar calendarMin=Calendar.getInstance();
	private Calendar calendarMax=Calendar.getInstance();
	
	public boolean isLunar() {
		return isLunar;
	}
	public void setLunar(boolean isLunar) {
		this.isLunar = isLunar;
	}
	public boolean isIgnoreYear() {
		return isIgnoreYear;
	}
	public void setIgnoreYear(boolean isIgnoreYear) {
		this.isIgnoreYear = isIgnoreYear;
	}
	public boolean isIgnoreTime() {
		return isIgnoreTime;
	}
	public void setIgnoreTime(boolean isIgnoreTime) {
		this.isIgnoreTime = isIgnoreTime;
	}
	public boolean isEndTime() {
		return isEndTime;
	}
	public void setEndTime(boolean isEndTime) {
		this.isEndTime = isEndTime;
	}
	public boolean isShowSelectorTitle() {
		return isShowSelectorTitle;
	}
	public void setShowSelectorTitle(boolean isShowSelectorTitle) {
		this.isShowSelectorTitle = isShowSelectorTitle;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getSolarMinYear() {
		return solarMinYear;
	}
	public void setSolarMinYear(int solarMinYear) {
		this.solarMinYear = solarMinYear;
	}
	public int getSolarMaxYear() {
		return solarMaxYear;
	}
	public void setSolarMaxYear(int solarMaxYear) {
		this.solarMaxYear = solarMaxYear;
	}
	public int getLunnarMinYear() {
		return lunnarMinYear;
	}
	public void setLunnarMinYear(int lunnarMinYear) {
		this.lunnarMinYear = lunnarMinYear;
	}
	public int getLunnarMaxYear() {
		return lunnarMaxYear;
	}
	public void setLunnarMaxYear(int lunnarMaxYear) {
		this.lunnarMaxYear = lunnarMaxYear;
	}
	public long getMinTimeMillis() {
		return minTimeMillis;
	}
	/**
	 * Besides storing the bound, this sets solarMinYear from its calendar year and lunnarMinYear
	 * from its lunar year. The two can differ, because a solar day early in the year may still
	 * fall in the previous lunar year.
	 */
	public void setMinTimeMillis(long minTimeMillis) {
		this.minTimeMillis = minTimeMillis;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(minTimeMillis);
		solarMinYear=c.get(Calendar.YEAR);
		
		SolarEntity solarEntity = new SolarEntity();
		solarEntity.solarYear = c.get(Calendar.YEAR);
		solarEntity.solarMonth = c.get(Calendar.MONTH)+1;
		solarEntity.solarDay = c.get(Calendar.DAY_OF_MONTH);
		LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);
		
		
		lunnarMinYear=lunarEntity.lunarYear;
	}
	
	/**
	 * 注意，该传过来的是选择的农历时间，原始的那个
	 */
	public int getLunnarMinDayIndex(int year,int month,boolean isleap){
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(minTimeMillis);
		SolarEntity solarEntity = new SolarEntity();
		solarEntity.solarYear = c.get(Calendar.YEAR);
		solarEntity.solarMonth = c.get(Calendar.MONTH)+1;
		solarEntity.solarDay = c.get(Calendar.DAY_OF_MONTH);
		LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);

		// Turns the month's list position back into its lunar month number. In a year whose leap
		// month is 4, position 5 with isleap set gives 4 (the leap 4th month), and position 6
		// without it gives 5.
		int leapMonth = LunarCalendar.leapMonth(year);
		if(isleap&&leapMonth!=month){
			month=month-1;
		}else if(month>leapMonth&&leapMonth>0){
			month=month-1;
		}
		// Returns day 1 unless the year, month and leap flag all match the lunar date of
		// minTimeMillis; only then does the first selectable day move to that lunar day.
		if(lunarEntity.lunarYear!=year){
			return 1;
		}else {
			if(lunarEntity.lunarMonth!=month){
				return 1;
			}else{
				if(isleap!=lunarEntity.isleap){
					return 1;
				}else{
					return lunarEntity.lunarDay;
				}
			}
		}
	}
	/**
	 * Returns the 1-based list position of the first selectable lunar month in year, with a leap
	 * month counted as a position of its own.
	 */
	public int getLunnarMinMonthIndex(int year){
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(minTimeMillis);
		SolarEntity solarEntity = new SolarEntity();
		solarEntity.solarYear = c.get(Calendar.YEAR);
		solarEntity.solarMonth = c.get(Calendar.MONTH)+1;
		solarEntity.solarDay = c.get(Calendar.DAY_OF_MONTH);
		LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);
		 
		// Any year other than the one holding the min bound starts at the first position.
		if(lunarEntity.lunarYear!=year){
			return 1;
		}else {
			int monthcount=1;//一般情况下，都是以1月为基准 
			// The leap month is looked up by the lunar year of minTimeMillis, the same year
			// that the comparisons use.
			int leapMonth = Lunar.leapMonth(lunarEntity.lunarYear);
			// Worked cases for a min bound in lunar month 5: a leap month 4 gives position 6, and
			// a leap month 6 or no leap month gives 5. A min bound in leap month 4 itself gives
			// 4+1 = 5.
			if((leapMonth!=0&&leapMonth<lunarEntity.lunarMonth)||lunarEntity.isleap){//闰月在最小月之前或最小月本身是闰月，列表下标要+1
				monthcount=lunarEntity.lunarMonth+1;
			}else if(leapMonth>=lunarEntity.lunarMonth&&leapMonth!=0){
				monthcount=lunarEntity.lunarMonth;	
			}else{
				monthcount=lunarEntity.lunarMonth; //无闰月，下标即月份
			}
			return monthcount;
		}
	}
	public long getMaxTimeMillis() {
		return maxTimeMillis;
	}
	/**
	 * Mirrors setMinTimeMillis: it also sets solarMaxYear and lunnarMaxYear from the new bound.
	 */
	public void setMaxTimeMillis(long maxTimeMillis) {
		this.maxTimeMillis = maxTimeMillis;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(maxTimeMillis);
		solarMaxYear=c.get(Calendar.YEAR);
		
		SolarEntity solarEntity = new SolarEntity();
		solarEntity.solarYear = c.get(Calendar.YEAR);
		solarEntity.solarMonth = c.get(Calendar.MONTH)+1;
		solarEntity.solarDay = c.get(Calendar.DAY_OF_MONTH);
		LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);
		
		lunnarMaxYear=lunarEntity.lunarYear;
	}
	public boolean isShowAnimals() {
		return isShowAnimals;
	}
	public void setShowAnimals(boolean isShowAnimals) {
		this.isShowAnimals = isShowAnimals;
	}
	public boolean isShowConstellation() {
		return isShowConstellation;
	}
	public void setShowConstellation(boolean isShowConstellation) {
		this.isShowConstellation = isShowConstellation;
	}
	public boolean isShowHideYearSelector() {
		return isShowHideYearSelector;
	}
	public void setShowHideYearSelector(boolean isShowHideYearSelector) {
		this.isShowHideYearSelector = isShowHideYearSelector;
	}
	public boolean isShowHideYearPane() {
		return isShowHideYearPane;
	}
	public void setShowHideYearPane(boolean isShowHideYearPane) {
		this.isShowHideYearPane = isShowHideYearPane;
	}
	public boolean isShowNormalSolar() {
		return isShowNormalSolar;
	}
	public void setShowNormalSolar(boolean isShowNormalSolar) {
		this.isShowNormalSolar = isShowNormalSolar;
	}
	public long getCurrentTime() {
		return currentTime;
	}
	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}
	public boolean isShowWeek() {
		return isShowWeek;
	}
	public void setShowWeek(boolean isShowWeek) {
		this.isShowWeek = isShowWeek;
	}
	public boolean isShowDay() {
		return isShowDay;
	}
	public void setShowDay(boolean isShowDay) {
		this.isShowDay = isShowDay;
	}
	public boolean isHideToday() {
		return isHideToday;
	}
	public void setHideToday(boolean isHideToday) {
		this.isHideToday = isHideToday;
	}
	public boolean isOnlyShowYear() {
		return isOnlyShowYear;
	}
	public void setOnlyShowYear(boolean isOnlyShowYear) {
		this.isOnlyShowYear = isOnlyShowYear;
	}
	public boolean isShowMinYear() {
		return isShowMinYear;
	}
	public void setShowMinYear(boolean isShowMinYear) {
		this.isShowMinYear = isShowMinYear;
	}
	public int getMinMonth(int year){
		// Only in the year of the min bound does the range start at that bound's month (Calendar
		// months are 0-based, hence +1); other years start at 1.
		calendarMin.setTimeInMillis(minTimeMillis);
		if(LunarSolarConverter.isTimeEquals(calendarMin, year)){
			return calendarMin.get(Calendar.MONTH)+1;
		}else{
			return 1;
		}
	}
	/**
	 * Same as getMinMonth(int), except that isIgnoreTime lifts the clamp and allows month 1.
	 */
	public int getMinMonth(int year, boolean isIgnoreTime) {
		calendarMin.setTimeInMillis(minTimeMillis);
		if(LunarSolarConverter.isTimeEquals(calendarMin, year)){
			if(isIgnoreTime){
				return 1;
			}else{
				return calendarMin.get(Calendar.MONTH)+1;
			}
		}else{
			return 1;
		}
	}
	
	/**
	 * Day counterpart of getMinMonth, matched on both year and month; returns the min bound's day
	 * of month, or 1.
	 */
	public int getMinDay(int year, int month,boolean isIgnoreTime) {
		calendarMin.setTimeInMillis(minTimeMillis);
		if(LunarSolarConverter.isTimeEquals(calendarMin, year,month)){
			if(isIgnoreTime){
				return 1;
			}else{
				return calendarMin.get(Calendar.DAY_OF_MONTH);
			}
		}else{
			return 1;
		}
	}
	
	
	/**
	 * Upper counterpart of getMinMonth: the max bound's month in its own year, 12 in any other
	 * year.
	 */
	public int getMaxMonth(int year) {
		calendarMax.setTimeInMillis(maxTimeMillis);
		if(LunarSolarConverter.isTimeEquals(calendarMax, year)){
			return calendarMax.get(Calendar.MONTH)+1;
		}else{
			return 12;
		}
	}
	public int getMaxMonth(int year,boolean isIgnoreTime) {
		calendarMax.setTimeInMillis(maxTimeMillis);
		if(LunarSolarConverter.isTimeEquals(calendarMax, year)){
			if(isIgnoreTime){
				return 12;
			}else{
				return calendarMax.get(Calendar.MONTH)+1;	
			}
		}else{
			return 12;
		}
	}
	
	
	public int getMaxDay(int year, int month,boolean isIgnoreTime) {
		calendarMax.setTimeInMillis(maxTimeMillis);
		// When the max bound's year and month match and time is not ignored, the bound's day is
		// the limit. The ignore-time branch falls through to the month's full length below.
		if(LunarSolarConverter.isTimeEquals(calendarMax, year,month)){
			if(isIgnoreTime){
				//取该月最大值
			}else{
				return calendarMax.get(Calendar.DAY_OF_MONTH);
			}
		}
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
        // The day is set to 1 before the month so that a current day such as 31 cannot roll a
        // short month over into the next one; getMaxDay(2024, 2) therefore yields 29.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * 农历 源数据
	 * @param year 农历年
	 * @return 阳历转农历
	 */
	public List<LunnarSolarDate> getCurrentYearsMonth(int year,boolean isIgnoreTime){
		//做闰月处理
		if(isIgnoreTime){
			// With isIgnoreTime set and a leap month in this lunar year, the list is built for the
			// following lunar year instead.
			int leapMonth = Lunar.leapMonth(year);
			if(leapMonth>0){
				year=year+1;
			}
		}
		// The span runs from lunar 1/1 to the last day of lunar month 12, converted to solar dates
		// for the day walk.
		LunarEntity startLunar=new LunarEntity();
		startLunar.lunarYear = year;
		startLunar.lunarMonth = 1;
		startLunar.lunarDay = 1;
		LunarEntity endLunar=new LunarEntity();
		endLunar.lunarYear = year;
		endLunar.lunarMonth = 12;
		int days = Lunar.monthDays(year, 12);
		endLunar.lunarDay = days;
		SolarEntity start = LunarSolarConverter.LunarToSolar(startLunar);
		SolarEntity end = LunarSolarConverter.LunarToSolar(endLunar);
		//因为农历闰月，会出现两个一样的月份，
		List<LunnarSolarDate> list=new ArrayList<>(1);
		// Calendar.getInstance keeps the current time of day after the date fields are set, so the
		// comparison with minTimeMillis below also takes that clock time into account.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, start.solarYear);
		c.set(Calendar.MONTH, start.solarMonth-1);
		c.set(Calendar.DAY_OF_MONTH, start.solarDay);
		long timeInMillis = c.getTimeInMillis();
		// Unless time is ignored, a start before the min bound is moved up to it, so months that
		// lie wholly before the bound never enter the list.
		if(timeInMillis<minTimeMillis&&!isIgnoreTime){
			c.setTimeInMillis(minTimeMillis);
		}
		Calendar e = Calendar.getInstance();
		e.set(Calendar.YEAR, end.solarYear);
		e.set(Calendar.MONTH, end.solarMonth-1);
		e.set(Calendar.DAY_OF_MONTH, end.solarDay);
		
		long timeInMillis1 = e.getTimeInMillis();
		// In the same way, an end past the max bound is cut back to it.
		if(timeInMillis1>maxTimeMillis&&!isIgnoreTime){
			e.setTimeInMillis(maxTimeMillis);
		}
		
		// Walks one solar day at a time while before e, so the end day itself is not visited. A
		// day is added only when the lunar date read back from it is in a different lunar month
		// from the last entry. This leaves one entry per lunar month, holding its first day in
		// range; a leap month gets its own entry because its leap flag differs.
		while(c.before(e)){
			LunnarSolarDate date=new LunnarSolarDate();
			SolarEntity solarEntity=new SolarEntity();
			solarEntity.solarYear = c.get(Calendar.YEAR);
			solarEntity.solarMonth = c.get(Calendar.MONTH)+1;
			solarEntity.solarDay = c.get(Calendar.DAY_OF_MONTH);
			date.setSolar(solarEntity);
			if(!isExit(list,date.getLunnar())){
				list.add(date);
			}
			c.add(Calendar.DATE, 1);
		}
		return list;
	}

	/**
	 * Compares only with the last entry, which is enough because the walk runs in day order and
	 * all days of one lunar month come in a row. A match needs the same leap flag, year and month;
	 * an empty list never matches.
	 */
	private boolean isExit(List<LunnarSolarDate> list, LunarEntity lunnar) {
		if(ListUtils.isEmpty(list)){
			return false;
		}
		LunarEntity lunnar2 = list.get(list.size()-1).getLunnar();
		if((lunnar2.isleap&&lunnar.isleap)||(!lunnar2.isleap&&!lunnar.isleap)){
			if(lunnar2.lunarYear==lunnar.lunarYear){
				if(lunnar2.lunarMonth==lunnar.lunarMonth){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Returns exactly two entries, the first and last selectable solar days of one lunar month.
	 * They are clamped to minTimeMillis and maxTimeMillis unless isIgnoreTime is set.
	 */
	public List<LunnarSolarDate> getCurrentYearsMonsDay(int year,int month,boolean isIgnoreTime,boolean isLeap){
		LunarEntity startLunar=new LunarEntity();
		startLunar.lunarYear = year;
		startLunar.lunarMonth = month;
		startLunar.lunarDay = 1;
		startLunar.isleap = isLeap;
		LunarEntity endLunar=new LunarEntity();
		endLunar.lunarYear = year;
		endLunar.lunarMonth = month;
		// A leap month's length comes from Lunar.leapDays and a regular month's length from
		// LunarCalendar.daysInMonth.
		if(isLeap){
			int days = Lunar.leapDays(year);
			endLunar.lunarDay = days;
		}else{
			int days = LunarCalendar.daysInMonth(year, month, false);
			endLunar.lunarDay = days;
		}
		endLunar.isleap = isLeap;
		SolarEntity start = LunarSolarConverter.LunarToSolar(startLunar);
		SolarEntity end = LunarSolarConverter.LunarToSolar(endLunar);
		
		List<LunnarSolarDate> list=new ArrayList<>(1);
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, start.solarYear);
		c.set(Calendar.MONTH, start.solarMonth-1);
		c.set(Calendar.DAY_OF_MONTH, start.solarDay);
		long timeInMillis = c.getTimeInMillis();
		// As in getCurrentYearsMonth, the start is raised to the min bound and the end below is
		// cut to the max bound unless time is ignored.
		if(timeInMillis<minTimeMillis&&!isIgnoreTime){
			c.setTimeInMillis(minTimeMillis);
		}
		
		Calendar e = Calendar.getInstance();
		e.set(Calendar.YEAR, end.solarYear);
		e.set(Calendar.MONTH, end.solarMonth-1);
		e.set(Calendar.DAY_OF_MONTH, end.solarDay);
		
		long timeInMillis1 = e.getTimeInMillis();
		if(timeInMillis1>maxTimeMillis&&!isIgnoreTime){
			e.setTimeInMillis(maxTimeMillis);
		}
		//只返回起止两个日期
		LunnarSolarDate lunnarSolarDate = new LunnarSolarDate();
		// The first entry holds the clamped start and the second, below, the clamped end.
		SolarEntity solar = new SolarEntity();
		solar.solarYear = c.get(Calendar.YEAR);
		solar.solarMonth = c.get(Calendar.MONTH)+1;
		solar.solarDay = c.get(Calendar.DAY_OF_MONTH);
		lunnarSolarDate.setSolar(solar);
		list.add(lunnarSolarDate);
		
		LunnarSolarDate lunnarSolarDate2 = new LunnarSolarDate();
		SolarEntity solar2 = new SolarEntity();
		solar2.solarYear = e.get(Calendar.YEAR);
		solar2.solarMonth = e.get(Calendar.MONTH)+1;
		solar2.solarDay = e.get(Calendar.DAY_OF_MONTH);
		lunnarSolarDate2.setSolar(solar2);
		list.add(lunnarSolarDate2);
		return list;
	}
	
	public boolean isShowHideNotify() {
		return isShowHideNotify;
	}
	public void setShowHideNotify(boolean isShowHideNotify) {
		this.isShowHideNotify = isShowHideNotify;
	}
	public boolean isNotify() {
		return isNotify;
	}
	public void setNotify(boolean isNotify) {
		this.isNotify = isNotify;
	}
	
	
}
