/*
 * Calendar screen view model: each public request method asks CalendarRepository for a Flowable
 * and hands it to the matching RxLiveData through execute, so results arrive on that field rather
 * than as return values. The repository is set by the injected constructor and can be swapped with
 * setCalendarRepository, and every later request uses whichever repository is current. All seven
 * RxLiveData fields are created in the constructor, so observers can attach before any request is
 * made. Horoscope requests are gated on login state and a stored birthday.
 */
package cn.mc.module.calendar.model;

import android.content.Context;

import cn.mc.module.calendar.bean.CalendarInfoBean;
import cn.mc.module.calendar.bean.Festival;
import cn.mc.module.calendar.bean.HistoryResult;
import cn.mc.module.calendar.repository.CalendarRepository;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.bean.HoroscopeBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.Utils;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class CalendarModel extends AppViewModel {
    public CalendarRepository calendarRepository;

    //日历上一个月的，当前月的，选中时间的，以及对应的的黄历
    public RxLiveData<CalendarInfoBean> calendarInfoBeanRxLiveData;
    //节假日和调休
    public RxLiveData<BaseHoliday> holidayRxLiveData;
    //历史上的今天
    public RxLiveData<HistoryResult> historyRxLiveData;
    //节日日历查询的
    public RxLiveData<List<Festival>> mFestivalData;
    //个人中心节日刷新的
    public RxLiveData<Boolean> isFestivalsRefresh;

    public RxLiveData<HoroscopeBean> mHoroscopeBeanRxLiveData;
    public RxLiveData<UserBean> mSettingUserInfo;

    public CalendarRepository getCalendarRepository() {
        return calendarRepository;
    }

    /**
     * Only requests made after this call use the new repository; flowables already passed to
     * execute were built from the previous one.
     */
    public void setCalendarRepository(CalendarRepository calendarRepository) {
        this.calendarRepository = calendarRepository;
    }

    /**
     * Every RxLiveData is created here so observers can subscribe at once; a field left unset
     * would be null and its request method would throw on execute.
     */
    @Inject
    public CalendarModel(CalendarRepository calendarRepository) {
        this.calendarRepository = calendarRepository;
        calendarInfoBeanRxLiveData = createRxLiveData();
        holidayRxLiveData = createRxLiveData();
        historyRxLiveData = createRxLiveData();
        mFestivalData = createRxLiveData();
        isFestivalsRefresh = createRxLiveData();
        mHoroscopeBeanRxLiveData = createRxLiveData();
        mSettingUserInfo = createRxLiveData();
    }

    /**
     * 获取日历信息
     *
     * @param dateTime
     */
    public void getCalendarInfo(Context context, DateTime dateTime) {
        // Context and date go to the repository unchanged, and the result is published on
        // calendarInfoBeanRxLiveData.
        Flowable<CalendarInfoBean> flowable = calendarRepository.getCalendarInfo(context, dateTime);
        calendarInfoBeanRxLiveData.execute(flowable, true);
    }

    /**
     * 获取假日信息
     */
    public void getHoliday() {
        Flowable<BaseHoliday> flowable = calendarRepository.findHoliday();
        holidayRxLiveData.execute(flowable, true);
    }

    public void getFestival(DateTime currentDate) {
        Flowable flowable = calendarRepository.getFestival(currentDate);
        mFestivalData.execute(flowable, true);
    }

    /**
     * The three arguments pass straight to the repository; the Boolean outcome is published on
     * isFestivalsRefresh.
     */
    public void refreshFestivals(int festivalType, int placeId, boolean isTaiwan) {
        Flowable flowable = calendarRepository.refreshFestivals(festivalType, placeId, isTaiwan);
        isFestivalsRefresh.execute(flowable, true);
    }

    /**
     * 历史上的今天
     *
     * @param month
     * @param day
     * @param pageIndex
     * @param pageSize
     */
    public void getHistory(int month, int day, int pageIndex, int pageSize) {
        // All four arguments pass through unchanged, so paging is driven entirely by the caller.
        Flowable flowable = calendarRepository.findHistoryToday(month, day, pageIndex, pageSize);
        historyRxLiveData.execute(flowable, true);
    }

    /**
     * Nothing is requested unless the user is logged in and the cached user profile has a
     * birthday; otherwise observers of mHoroscopeBeanRxLiveData get no update from this call.
     */
    public void getHoroscopes(DateTime currentDate) {
        UserBean userBean = UserInfo.getInstance().getUserInfo();
        Long userBrithday = userBean.getBirthday();
        if (LoginInfo.getInstance(Utils.getContext()).isLogin() && userBrithday != null)
            mHoroscopeBeanRxLiveData.execute(calendarRepository.getHoroscopes(currentDate), true);
    }

    /**
     * The result of the save arrives on mSettingUserInfo.
     */
    public void setUserInfo(UserBean userBean) {
        Flowable flowable = calendarRepository.setUserInfo(userBean);
        mSettingUserInfo.execute(flowable, true);
    }
}
