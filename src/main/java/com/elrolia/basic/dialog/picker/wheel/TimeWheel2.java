/*
 * Drives a year/month/day picker made of three WheelView columns whose items are numeric ranges
 * from TimeRepository. Each wheel stores only an index. The real value is that index plus the
 * range minimum, which depends on what the higher columns show: month depends on year, and day on
 * year and month. So ranges are rebuilt in year, month, day order at setup and in setNewDate, and
 * scroll listeners rebuild the lower wheels when a higher one stops.
 */
package com.elrolia.basic.dialog.picker.wheel;

import android.content.Context;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.data.source.TimeRepository;
import com.elrolia.basic.dialog.picker.utils.Utils;

import java.util.Calendar;

public class TimeWheel2 {
	PickerConfig mPickerConfig;
	TimeRepository mRepository;
	WheelView year;
	WheelView month;
	WheelView day;
	Context mContext;

	public TimeWheel2(View view, PickerConfig pickerConfig) {
		mPickerConfig = pickerConfig;
		mRepository = new TimeRepository(mPickerConfig);
		mContext = view.getContext();
		initialize(view);
	}

	NumericWheelAdapter mYearAdapter;
	NumericWheelAdapter mMonthAdapter;
	NumericWheelAdapter mDayAdapter;
	/**
	 * When a year scroll finishes, the month range is rebuilt for the newly selected year.
	 */
	OnWheelScrollListener yearListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {

			}

			public void onScrollingFinished(WheelView wheel) {
				updateMonths();
			}
		};

	OnWheelScrollListener monthListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {

			}

			public void onScrollingFinished(WheelView wheel) {
				updateDays();
			}
		};

	OnWheelScrollListener dayListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {

			}

			public void onScrollingFinished(WheelView wheel) {

			}
		};
	public void initialize(View view) {
		initView(view);
		initYear();
		initMonth();
		initDay();
	}

	/**
	 * Replaces mCurrentCalendar on the same config object the repository was built with. It then
	 * rebuilds every wheel in dependency order so each range and index fits the new date.
	 */
	public void setNewDate(Calendar date) {
		PickerConfig config = mPickerConfig;
		config.mCurrentCalendar = new WheelCalendar(date.getTimeInMillis());
		initYear();
		initMonth();
		initDay();
	}

	/*************************** initialize start ****************************************/

	void initView(View view) {
		year = (WheelView) view.findViewById(R.id.year);
		month = (WheelView) view.findViewById(R.id.month);
		day = (WheelView) view.findViewById(R.id.day);

		PickerConfig config = mPickerConfig;
		// Types not listed keep all three wheels. updateMonths and updateDays skip a wheel whose
		// visibility is GONE.
		switch (config.mType) {
			case YEAR_MONTH:
				Utils.hideViews(day);
				break;
			case MONTH_DAY_HOUR_MIN:
				Utils.hideViews(year);
				break;
			case YEAR:
				Utils.hideViews(month, day);
				break;
			default:
				break;
		}

		// The year wheel gets all three listeners and the month wheel two. A finished year scroll
		// therefore rebuilds both months and days, and a month scroll rebuilds days. The day
		// listener does nothing.
		year.addScrollingListener(yearListener);
		year.addScrollingListener(monthListener);
		year.addScrollingListener(dayListener);
		month.addScrollingListener(monthListener);
		month.addScrollingListener(dayListener);
		day.addScrollingListener(dayListener);
	}

	void initYear() {
		// Year
		int yearMin = mRepository.getMinYear();
		int yearMax = mRepository.getMaxYear();
		PickerConfig config = mPickerConfig;
		mYearAdapter = new NumericWheelAdapter(mContext, yearMin, yearMax, "", config.mYear);

		mYearAdapter.setConfig(mPickerConfig);
		year.setViewAdapter(mYearAdapter);
		// Turns a value into an index. With a minimum year of 1990 and a default year of 2024, the
		// index is 34, and getCurrentYear adds 1990 back.
		int currentYearIndex = mRepository.getDefaultCalendar().year - yearMin;
		year.setCurrentItem(currentYearIndex);
	}

	void initMonth() {
		// The adapter must match the selected year before the index is set, because the index is
		// counted from that year's minimum month.
		updateMonths();
		int currentYear = getCurrentYear();
		int monthMin = mRepository.getMinMonth(currentYear);
		int currentMonthIndex = mRepository.getDefaultCalendar().month - monthMin;
		month.setCurrentItem(currentMonthIndex);
		month.setCyclic(mPickerConfig.cyclic);
	}

	void initDay() {
		updateDays();
		int currentYear = getCurrentYear();
		int currentMonth = getCurrentMonth();
		int dayMin = mRepository.getMinDay(currentYear, currentMonth);
		int currentDayIndex = mRepository.getDefaultCalendar().day - dayMin;
		day.setCurrentItem(currentDayIndex);
		day.setCyclic(mPickerConfig.cyclic);
	}

	void updateMonths() {
		if (month.getVisibility() == View.GONE) return;
		int currentYear = getCurrentYear();
		int monthMin = mRepository.getMinMonth(currentYear);
		int monthMax = mRepository.getMaxMonth(currentYear);
		PickerConfig config = mPickerConfig;
		mMonthAdapter = new NumericWheelAdapter(mContext, monthMin, monthMax, "", config.mMonth);

		mMonthAdapter.setConfig(mPickerConfig);
		month.setViewAdapter(mMonthAdapter);

		// In the minimum year the selection jumps, without animation, to index 0, which is the
		// first allowed month.
		if (mRepository.isMinYear(currentYear))
			month.setCurrentItem(0, false);
	}

	/*************************** initialize end ****************************************/

	/********************************** other ****************************************/

	Calendar getDate() {
		// clear() runs first so fields not set below, such as the time of day, are zero instead of
		// the current time.
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Calendar.YEAR, getCurrentYear());
		// Calendar.MONTH counts from zero, so a wheel month of 3 is stored as 2.
		calendar.set(Calendar.MONTH, getCurrentMonth()-1);
		calendar.set(Calendar.DAY_OF_MONTH, getCurrentDay());
		return calendar;
	}

	void updateDays() {
		if (day.getVisibility() == View.GONE) return;
		int currentYear = getCurrentYear();
		int currentMonth = getCurrentMonth();
		Calendar current = Calendar.getInstance();
		current.set(Calendar.YEAR,
				current.get(Calendar.YEAR) + year.getCurrentItem());
		current.set(Calendar.MONTH, currentMonth);

		int calMax = mRepository.getMaxDay(currentYear,currentMonth);
		int dayMin = mRepository.getMinDay(currentYear,currentMonth);
		PickerConfig config = mPickerConfig;
		mDayAdapter = new NumericWheelAdapter(mContext, dayMin, calMax, "", config.mDay);
		mDayAdapter.setConfig(mPickerConfig);
		day.setViewAdapter(mDayAdapter);

		// When the repository reports this month as the minimum one for the year, the day jumps
		// with animation to the first allowed day.
		if (mRepository.isMinMonth(currentYear,currentMonth))
			day.setCurrentItem(0, true);

		// this will correct invisible day after update items
		int adapterItems = mDayAdapter.getItemsCount();
		// Example: index 30 (day 31 with a minimum of 1) is kept after a switch to a month with 30
		// items. The index is then pulled back to 29.
		if (day.getCurrentItem() >= adapterItems) {
			day.setCurrentItem(adapterItems - 1, true);
		}
	}

	public int getCurrentYear() {
		return year.getCurrentItem() + mRepository.getMinYear();
	}

	public int getCurrentMonth() {
		int currentYear = getCurrentYear();

		int monthMin = mRepository.getMinMonth(currentYear);
		return month.getCurrentItem() + monthMin;
	}

	/**
	 * Year and month are recomputed first because the day minimum depends on both.
	 */
	public int getCurrentDay() {
		int currentYear = getCurrentYear();
		int currentMonth = getCurrentMonth();
		int dayMin = mRepository.getMinDay(currentYear, currentMonth);
		return day.getCurrentItem()  + dayMin;
	}
}
