/*
 * Festival list view model over FestivalResitory with three outputs: festivalList for a typed
 * festival list, mHolidays for raw holiday data, and mHolidaysAndFestival for festivals grouped by
 * day. The grouping path takes the repository's BaseHoliday stream, reshapes it on the computation
 * scheduler into a TreeMap keyed by start-of-day millis, and switches back to the Android main
 * thread before handing it to execute. Because TreeMap orders keys ascending, consumers walk the
 * days in chronological order.
 */
package cn.mc.module.calendar.model;

import cn.mc.module.calendar.bean.FestivalListBean;
import cn.mc.module.calendar.bean.request.RequestCalendarDataBean;
import cn.mc.module.calendar.repository.FestivalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.bean.holiday.BaseHoliday.Festival;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.calendar.CalendarUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class FestivalViewModel extends AppViewModel {
    private FestivalResitory mRepository;
    public RxLiveData<List<FestivalListBean>> festivalList;
    public RxLiveData<BaseHoliday> mHolidays;
    public RxLiveData<TreeMap<Long, List<Festival>>> mHolidaysAndFestival;

    @Inject
    public FestivalViewModel(FestivalResitory festivalResitory) {
        mRepository = festivalResitory;
        festivalList = createRxLiveData();
        mHolidays = createRxLiveData();
        mHolidaysAndFestival = createRxLiveData();
    }

    /**
     * The request body is a default RequestCalendarDataBean; the type id travels as a separate
     * repository argument, not inside the JSON.
     */
    public void getFestivalData(int typeId) {
        RequestCalendarDataBean bean = new RequestCalendarDataBean();
        String jsonParams = bean.toJson();
        Flowable flowable = mRepository.getFestival(jsonParams, typeId);
        festivalList.execute(flowable, true);
    }

    /**
     * Type 0 keeps every festival, and any other value keeps only festivals whose type field
     * equals it. A null holiday or an empty festival list yields an empty map, which is still
     * published.
     */
    public void getHolidayAndFestivalByType(int type) {
        Flowable flowable = mRepository.getHolidayAndFestival().observeOn(Schedulers.computation())
                .map(holiday -> {
                    TreeMap<Long, List<Festival>> map = new TreeMap<Long, List<Festival>>();
                    if (holiday != null) {
                        List<Festival> festivals = holiday.festival;
                        if (!ListUtils.isEmpty(festivals)) {
                            DateTime now = DateTime.now();
                            for (Festival festival : festivals) {
                                // leftDay is filled on every festival, including ones the type
                                // filter then drops, because it runs before the filter and changes
                                // the festival objects themselves.
                                festival.leftDay = CalendarUtils.getDistanceStr(now, new DateTime(festival.date));
                                if (type == 0) {
                                    // Truncating to midnight in the default time zone groups
                                    // same-day festivals: entries at 09:00 and 18:00 on one date
                                    // get one key and share one list, in input order.
                                    long time = new DateTime(festival.date).withTimeAtStartOfDay().getMillis();
                                    if (map.containsKey(time)) {
                                        List<Festival> festivalsInMap = map.get(time);
                                        if (festivalsInMap != null) {
                                            festivalsInMap.add(festival);
                                        }
                                    } else {
                                        List<Festival> entryFestival = new ArrayList<Festival>();
                                        entryFestival.add(festival);
                                        map.put(time, entryFestival);
                                    }
                                } else if (festival.type == type) {
                                    long time = new DateTime(festival.date).withTimeAtStartOfDay().getMillis();
                                    if (map.containsKey(time)) {
                                        List<Festival> festivalsInMap = map.get(time);
                                        if (festivalsInMap != null) {
                                            festivalsInMap.add(festival);
                                        }
                                    } else {
                                        List<Festival> entryFestival = new ArrayList<Festival>();
                                        entryFestival.add(festival);
                                        map.put(time, entryFestival);
                                    }
                                }
                            }
                        }
                    }
                    return map;
                })
                .observeOn(AndroidSchedulers.mainThread());
        mHolidaysAndFestival.execute(flowable, true);
    }

    public void getHolidays() {
        Flowable flowable = mRepository.getHolidays();
        mHolidays.execute(flowable, true);
    }

}
