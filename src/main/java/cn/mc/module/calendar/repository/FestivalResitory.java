/*
 * Fetches festival and holiday data from CalendarApi as RxJava Flowables and keeps the last
 * successful holiday payload as JSON in ACache under the key "type_calendar_festival". getFestival
 * and getHolidays try the network first and fall back to that cache. getHolidayAndFestival reads
 * the cache first and queries the network only when the cache is empty. All three write each
 * successful payload back to the cache. getFestival turns the payload into display lists through
 * getFestivalListBeans, and the remaining methods each forward one API call, running it on the
 * shared thread pool and delivering on the main thread.
 */
package cn.mc.module.calendar.repository;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import cn.mc.module.calendar.bean.FestivalChoiceListBean;
import cn.mc.module.calendar.bean.FestivalDateBean;
import cn.mc.module.calendar.bean.FestivalDetailsBean;
import cn.mc.module.calendar.bean.FestivalListBean;
import cn.mc.module.calendar.bean.FestivalSetBean;
import cn.mc.module.calendar.bean.FestivalSetSaveBean;
import cn.mc.module.calendar.bean.request.RequestCalendarDataBean;
import cn.mc.module.calendar.data.FestivalDataUtil;
import cn.mc.module.calendar.data.api.CalendarApi;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class FestivalResitory {

    /**
     * API client set by the injected constructor; every stream in this class starts from it.
     */
    CalendarApi mHttpApi;

    @Inject
    public FestivalResitory(CalendarApi festivalHttpApi) {
        mHttpApi = festivalHttpApi;
    }

    /**
     * Emits the festival list for flag, built by getFestivalListBeans. onErrorReturnItem turns any
     * request failure into an empty BaseResultBean, so the flatMap always runs and chooses between
     * network data, cache and error. Because observeOn comes before flatMap, that choice, the
     * cache write and the list building all run on the main thread.
     */
    public Flowable<List<FestivalListBean>> getFestival(String rawJson, int flag) {
        return mHttpApi.festivalData(rawJson)
                .onErrorReturnItem(new BaseResultBean<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseResultBean<BaseHoliday>, Publisher<List<FestivalListBean>>>() {
                    @Override
                    public Publisher<List<FestivalListBean>> apply(BaseResultBean<BaseHoliday> mBaseHolidayBaseResultBean) throws Exception {
                        // Only a successful response that carries data is cached and used.
                        // Anything else, including the substitute bean from a failed request,
                        // falls through to the cache.
                        if (mBaseHolidayBaseResultBean != null && mBaseHolidayBaseResultBean.isSuccess() && mBaseHolidayBaseResultBean.data != null) {
                            ACache.get(Utils.getContext()).put("type_calendar_festival", GsonUtils.toJson(mBaseHolidayBaseResultBean.data));
                            return Flowable.just(getFestivalListBeans(mBaseHolidayBaseResultBean.data, flag));
                        }
                        // Fallback order: the cached payload first, then an error only when the
                        // device is offline. When online with no cache, this yields an empty list
                        // rather than onError, so subscribers see no entries instead of a failure.
                        String cacheType = ACache.get(Utils.getContext()).getAsString("type_calendar_festival");
                        if (!TextUtils.isEmpty(cacheType)) {
                            return Flowable.just(getFestivalListBeans(GsonUtils.fromJson(cacheType, BaseHoliday.class), flag));
                        }
                        if (!NetworkUtils.isConnected()) {
                            return Flowable.error(new NetworkErrorException("无网络连接"));
                        } else {
                            return Flowable.just(new ArrayList<>());
                        }
                    }
                });
    }


    /**
     * Uses the same network-then-cache order as getFestival, but emits the raw BaseHoliday
     * requested with a default RequestCalendarDataBean. Its work stays on the io scheduler and
     * moves to the main thread only after flatMap. Unlike getFestival, being online with neither
     * data nor cache ends in an error, so subscribers get either a payload or onError.
     */
    public Flowable<BaseHoliday> getHolidays() {
        RequestCalendarDataBean requestCalendarDataBean = new RequestCalendarDataBean();
        return mHttpApi.festivalData(requestCalendarDataBean.toJson())
                .onErrorReturnItem(new BaseResultBean<>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<BaseHoliday>, Publisher<BaseHoliday>>() {
                    @Override
                    public Publisher<BaseHoliday> apply(BaseResultBean<BaseHoliday> mBaseHolidayBaseResultBean) throws Exception {
                        if (mBaseHolidayBaseResultBean != null && mBaseHolidayBaseResultBean.isSuccess() && mBaseHolidayBaseResultBean.data != null) {
                            ACache.get(Utils.getContext()).put("type_calendar_festival", GsonUtils.toJson(mBaseHolidayBaseResultBean.data));
                            return Flowable.just(mBaseHolidayBaseResultBean.data);
                        }
                        String cacheType = ACache.get(Utils.getContext()).getAsString("type_calendar_festival");
                        if (!TextUtils.isEmpty(cacheType)) {
                            return Flowable.just(GsonUtils.fromJson(cacheType, BaseHoliday.class));
                        }
                        if (!NetworkUtils.isConnected()) {
                            return Flowable.error(new NetworkErrorException("无网络连接"));
                        } else {
                            return Flowable.error(new Exception("暂无数据"));
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Groups the payload by flag. Flags 1, 2 and 3 sort festival with that flag and group it by
     * year, 4 groups holiday by year, and any other value groups festival by month. For example,
     * flag 2 runs getSortList(festival, 2), then getFestivalYear, then getFestivalList(lists,
     * baseUrl, 2). A ParseException thrown here propagates out of flatMap and reaches the
     * subscriber as onError.
     */
    private List<FestivalListBean> getFestivalListBeans(BaseHoliday mBaseHolidayBaseResultBean, int flag) throws ParseException {
        List<FestivalDateBean> lists;

        switch (flag) {
            case 1:
                lists = FestivalDataUtil.getFestivalYear(FestivalDataUtil.getSortList(mBaseHolidayBaseResultBean.festival, flag));
                break;
            case 2:
                lists = FestivalDataUtil.getFestivalYear(FestivalDataUtil.getSortList(mBaseHolidayBaseResultBean.festival, flag));
                break;
            case 3:
                lists = FestivalDataUtil.getFestivalYear(FestivalDataUtil.getSortList(mBaseHolidayBaseResultBean.festival, flag));
                break;
            case 4:
                lists = FestivalDataUtil.getYear(mBaseHolidayBaseResultBean.holiday);
                break;
            default:
                lists = FestivalDataUtil.getMonth(mBaseHolidayBaseResultBean.festival);
                break;
        }
        List<FestivalListBean> mFestivalListBeens;
        if (flag == 4) {
            mFestivalListBeens = FestivalDataUtil.getHolidayList(lists, mBaseHolidayBaseResultBean.baseUrl);
        } else {
            mFestivalListBeens = FestivalDataUtil.getFestivalList(lists, mBaseHolidayBaseResultBean.baseUrl, flag);
        }
        return mFestivalListBeens;
    }

    /**
     * 获取节日设置列表
     */
    public Flowable<FestivalSetBean> getFestivalSet(String rawJson) {
        // These pass-through calls have no error fallback or caching, so request failures reach
        // the subscriber's onError. They run on the ThreadPoolUtils executor rather than
        // Schedulers.io and deliver on the main thread.
        return mHttpApi.festivalSet(rawJson)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存节日设置列表
     */
    public Flowable<FestivalSetSaveBean> saveFestivalSet(String rawJson) {
        return mHttpApi.festivalSetSave(rawJson)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取节日类型列表
     */
    public Flowable<FestivalChoiceListBean> getFestivalList(String rawJson) {
        return mHttpApi.festivalType(rawJson)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存节日
     */
    public Flowable<FestivalSetSaveBean> saveFestivalList(String rawJson) {
        return mHttpApi.festivalSave(rawJson)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取节日详情
     */
    public Flowable<FestivalDetailsBean> getFestivalDetail(String rawJson) {
        return mHttpApi.festivalDetail(rawJson)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Cache-first variant. A non-empty cached payload is parsed and emitted at once through
     * Flowable.just with no scheduler, so it arrives on whichever thread subscribes. Only an empty
     * cache leads to the network branch, which maps on the io scheduler with no switch to the main
     * thread, so its result or error is delivered on an io thread.
     */
    public Flowable<BaseHoliday> getHolidayAndFestival() {
        String cacheType = ACache.get(Utils.getContext()).getAsString("type_calendar_festival");
        if (!TextUtils.isEmpty(cacheType)) {
            return Flowable.just(GsonUtils.fromJson(cacheType, BaseHoliday.class));
        }
        RequestCalendarDataBean requestCalendarDataBean = new RequestCalendarDataBean();

        return mHttpApi.festivalData(requestCalendarDataBean.toJson())
                .onErrorReturnItem(new BaseResultBean<>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResultBean<BaseHoliday>, BaseHoliday>() {
                    @Override
                    public BaseHoliday apply(BaseResultBean<BaseHoliday> mBaseHolidayBaseResultBean) throws Exception {
                        // A response without success or data ends the stream with an error:
                        // NetworkErrorException when offline, a plain Exception otherwise. The
                        // cache is not read again here because it was already found empty.
                        if (mBaseHolidayBaseResultBean != null && mBaseHolidayBaseResultBean.isSuccess() && mBaseHolidayBaseResultBean.data != null) {
                            ACache.get(Utils.getContext()).put("type_calendar_festival", GsonUtils.toJson(mBaseHolidayBaseResultBean.data));
                            return mBaseHolidayBaseResultBean.data;
                        }
                        if (!NetworkUtils.isConnected()) {
                            throw new NetworkErrorException("无网络连接");
                        }
                        throw new Exception("暂无数据");
                    }
                });
    }
}
