package com.elrolia.basic.dialog.picker.config;

import android.content.res.ColorStateList;

import com.elrolia.basic.dialog.picker.data.Type;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.listener.OnDateSetListener;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.dialog.picker.listener.OnLunarDatev2SetListener;
import com.elrolia.basic.dialog.picker.listener.OnOptionsDateSetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything a picker dialog is built from; the builders fill it and the dialogs, wheels and
 * adapters read it.
 */
public class PickerConfig {

    /**
     * Every field starts from DefaultConfig when the object is created.
     */
    public Type mType = DefaultConfig.TYPE;
    public int mThemeColor = DefaultConfig.COLOR;

    public String mCancelString = DefaultConfig.CANCEL;
    public String mSureString = DefaultConfig.SURE;
    public String mTitleString = DefaultConfig.TITLE;
    public int mToolBarTVColor = DefaultConfig.TOOLBAR_TV_COLOR;

    public int mWheelTVNormalColor = DefaultConfig.TV_NORMAL_COLOR;
    public int mWheelTVSelectorColor = DefaultConfig.TV_SELECTOR_COLOR;
    public int mWheelTVSize = DefaultConfig.TV_SIZE;
    /**
     * When set, the wheel colours its items from this list (selected state for the centre item).
     */
    public ColorStateList mSelectorColorStateList;
    /**
     * TimeWheel2 applies this to the month and day wheels only.
     */
    public boolean cyclic = DefaultConfig.CYCLIC;

    /**
     * Unit texts. TimeWheel2 writes mYear and mMonth into the tag views, and writes mDay unless
     * the week is shown.
     */
    public String mYear = DefaultConfig.YEAR;
    public String mMonth = DefaultConfig.MONTH;
    public String mDay = DefaultConfig.DAY;
    public String mHour = DefaultConfig.HOUR;
    public String mMinute = DefaultConfig.MINUTE;

    /**
     * The min timeMillseconds
     */
    public WheelCalendar mMinCalendar = new WheelCalendar(0);

    /**
     * The max timeMillseconds
     */
    public WheelCalendar mMaxCalendar = new WheelCalendar(0);

    /**
     * The default selector timeMillseconds
     */
    public WheelCalendar mCurrentCalendar = new WheelCalendar(System.currentTimeMillis());

    /**
     * Listeners stay null unless set; TimePickerDialog.right checks mCallBack before calling it.
     */
    public OnDateSetListener mCallBack;
    public OnOptionsDateSetListener mOptionsCallBack;
    public OnLunarDateSetListener onLunarDateSetListener;
    public OnLunarDatev2SetListener onLunarDatev2SetListener;

    /** Texts of each wheel of an options picker, and the index selected on each. */
    public List<List<String>> mAlContents = new ArrayList<>();
    public List<Integer> mAlPositions = new ArrayList<>();
    public boolean isScrollAble = true;

    public boolean isLunar;
    public boolean isShowLunarContainer = true;
    public String title;
    public boolean isControlShowYear;
    public boolean isHideYear;

    public boolean isShowYearOrBorthday;
    public boolean isShowHeadView = true;
    public boolean isShowWeek;
    public boolean isHideDay;
    public boolean isHideMonth;
}
