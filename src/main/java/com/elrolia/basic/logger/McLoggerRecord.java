/*
 * Buffers usage events as LoggerBean entries in a static list, saves them to numbered cache slots
 * and later uploads them. Page views come from the onResume and onPause overloads, matched against
 * page rows of a config parsed lazily from the BuriedPoint.json asset; clicks come from
 * saveClickLog and saveRichLog, matched on page and action. saveLogger writes the buffer to slot
 * "mc_cacheLogger"+max and bumps max in SPUtils; launch merges slots min to max-1, adds a start
 * record, uploads them and advances min.
 */
package com.elrolia.basic.logger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.constants.PublicConstants;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.logger.request.BaseLogger;
import com.elrolia.basic.logger.request.LoggerBean;
import com.elrolia.basic.utils.FileIOUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能描述: 操作日志记录
 *
 * 注：为了日志不丢失，所有日志都先上传本地，通过闪屏界面上传
 */
public class McLoggerRecord {
    /**
     * Fragment argument key: a non-empty string stored under it replaces the fragment's class name
     * as the page name, in both onResume and onPause.
     */
    public static String KEY_MC_LOGGER = "log";

    /**
     * In-memory buffer of pending entries; it is not synchronized, and saveLogger empties it on
     * the calling thread.
     */
    public static ArrayList<LoggerBean> texts = new ArrayList<>();
    /**
     * Parsed tracking config; filled on first use by getLoggerMap and reassigned by launch on an
     * io thread, hence volatile so other threads see the loaded object.
     */
    public static volatile LoggerMap loggerMap;

    private static String lastLogger;
    private static List<LoggerBean> lastLoggerList;

    /**
     * 记录打开显示界面的日志
     */
    public static void onResume(View view) {
        Log.e("logger ==== ", view.getClass().getName());
        // savePageLog and updateLog never read their Context argument, so the View overloads pass
        // null.
        savePageLog(null, view.getClass().getName());
    }

    public static void onPause(View view) {
        String name = view.getClass().getName();
        updateLog(null, name, 0);
    }

    /**
     * 记录界面上点击操作的日志
     */
    public static void onClick(View view) {
        if (view == null) return;

        Log.d("点击的view", view.getClass().getName());
    }

    /**
     * 记录打开显示界面的日志
     */
    public static void onResume(Activity activity) {
        Log.e("logger onResume==== ", activity.getClass().getName());
        savePageLog(activity, activity.getClass().getName());
    }


    public static void onPause(Activity activity) {
        updateLog(activity, activity.getClass().getName(), 0);
    }

    public static void onResume(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        // Example: arguments holding "log" = "x" make the page name "x"; null arguments or an
        // empty value fall back to the class name.
        if (arguments == null || StringUtils.isEmpty(arguments.getString(KEY_MC_LOGGER)))
            savePageLog(fragment.getContext(), fragment.getClass().getName());
        else
            savePageLog(fragment.getContext(), arguments.getString(KEY_MC_LOGGER));
    }

    public static void onPause(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        // Must pick the name exactly as onResume does, otherwise updateLog looks up another page
        // and the open entry never gets a leave time.
        if (arguments == null || StringUtils.isEmpty(arguments.getString(KEY_MC_LOGGER)))
            updateLog(fragment.getContext(), fragment.getClass().getName(), 0);
        else
            updateLog(fragment.getContext(), arguments.getString(KEY_MC_LOGGER), 0);
    }

    private static void savePageLog(Context context, String name) {
        LogUtils.i("logger onResume==== ", name);

        // Nothing is recorded when the config did not load or no page row has an equal pageName;
        // otherwise the entry gets the row's moduleID and pageID and the current milliseconds as a
        // string.
        PageBean bean = getPageInfoNyPageName(name);
        if (bean != null) {//是否记录日志
            LogUtils.i("记录日志 modelId ： " + bean.moduleID + "  pageId : " + bean.pageID);
            LoggerBean loggerBean = new LoggerBean("", bean.moduleID, bean.pageID, String.valueOf(System.currentTimeMillis()));
            texts.add(loggerBean);
        }
    }

    public static void saveClickLog(Context context, String actionName) {
        // context must be non-null: its class name is the page key, so one action name can map to
        // different rows on different screens.
        LogUtils.i("logger click ==== ", context.getClass().getName() + "===" + actionName);
        List<ClickBean> clickBeans = getClickEvent(actionName, context.getClass().getName());
        // One entry is added for every matching click row, so two rows with the same page and
        // action yield two entries per click.
        if (!ListUtils.isEmpty(clickBeans)) {
            for (ClickBean c : clickBeans) {
                LoggerBean loggerBean = new LoggerBean("", "", c.actionID, String.valueOf(System.currentTimeMillis()), "");
                texts.add(loggerBean);
            }
        }
    }

    /**
     * 保存日志
     */
    public static void saveRichLog(String actionName, String clsName, String extra) {
        List<ClickBean> clickBeans = getClickEvent(actionName, clsName);
        if (!ListUtils.isEmpty(clickBeans)) {
            for (ClickBean c : clickBeans) {
                LoggerBean loggerBean = new LoggerBean("", "", c.actionID, String.valueOf(System.currentTimeMillis()), "", extra);
                LogUtils.e("添加日志成功 " + GsonUtils.toJson(loggerBean));
                texts.add(loggerBean);
            }
        }
    }

    public static void saveRichLog(String actionName, String clsName, String type, String adName) {
        List<ClickBean> clickBeans = getClickEvent(actionName, clsName);
        if (!ListUtils.isEmpty(clickBeans)) {
            for (ClickBean c : clickBeans) {
                LoggerBean loggerBean = new LoggerBean("", "", c.actionID, String.valueOf(System.currentTimeMillis()), "", "");
                loggerBean.adName = adName;
                loggerBean.type = type;
                LogUtils.e("添加日志成功 " + GsonUtils.toJson(loggerBean));
                texts.add(loggerBean);
            }
        }
    }

    /**
     * Stamps the oldest buffered entry whose menuid equals the page's pageID and whose leaveTime
     * is empty. Example: resume A twice, then pause A: only the first entry is stamped. An entry
     * already moved out by saveLogger can no longer be stamped.
     */
    private static void updateLog(Context context, String name, int status) {
        LogUtils.d("logger onPause==== ", name);

        PageBean bean = getPageInfoNyPageName(name);
        if (bean == null) return;

        // 重置页面跳出时间
        for (LoggerBean loggerBean : texts) {
            if (loggerBean != null
                    && bean.pageID.equals(loggerBean.menuid)
                    && StringUtils.isEmpty(loggerBean.leaveTime)) {
                loggerBean.leaveTime = String.valueOf(System.currentTimeMillis());
                break;
            }
        }
    }

    public static void launch(Context context, int startWay) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // 获取日志的索引范围
                final long max = SPUtils.getInstance().getLong("logger_file_name_max");
                try {
                    loggerMap = getLoggerMap();
                    lastLogger = getLastLogger(max);
                    // A null result from the parse is replaced by an empty list so the start
                    // record can still be added.
                    lastLoggerList = GsonUtils.jsonToArrayList(lastLogger, LoggerBean.class);// 过去日志

                    if (lastLoggerList == null) {
                        lastLoggerList = new ArrayList<>();
                    }
                    // 加上闪屏记录
                    if (loggerMap.launch.get(0).logger) {
                        LoggerBean launchLogger = new LoggerBean(DateUtil.timeStampToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                                startWay+"");
                        lastLoggerList.add(launchLogger);
                        lastLogger = GsonUtils.toJson(lastLoggerList);
                    }

                    // 日志上传至服务器
                    if (lastLoggerList.size() > 0) {

                        PublicHttpApi logApi = HttpManager.getHttpApi(context).create(PublicHttpApi.class);

                        // 只保留第一条启动记录
                        boolean isFirst = false;
                        Iterator<LoggerBean> iterator = lastLoggerList.iterator();
                        while (iterator.hasNext()) {
                            LoggerBean next = iterator.next();
                            if (next == null) {
                                iterator.remove();
                            } else if (isFirst && next.logType == PublicConstants.LOGGER_LAUNCHER) {
                                iterator.remove();
                            } else if (next.logType == PublicConstants.LOGGER_LAUNCHER) {
                                isFirst = true;
                            }
                        }

                        BaseLogger baseLogger = new BaseLogger(lastLoggerList);
                        String json = baseLogger.toJson2();
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                        LogUtils.json(json);
                        // The JSON is already in the request body, so clearing the list does not
                        // change what is sent.
                        lastLoggerList.clear();

                        logApi.sendLog(body)
                                .subscribeOn(Schedulers.single())
                                .observeOn(Schedulers.single())
                                .subscribe(new McSubscriber<BaseResultBean>() {

                                    @Override
                                    public void onNext(BaseResultBean bean) {
                                        // A response that is not successful clears nothing, so the
                                        // same slots are sent again on the next launch; only a
                                        // success clears them here.
                                        if (bean.isSuccess()) {
                                            // 日志上传成功 1，清理旧日志
                                            clearOldLogger(max);
                                            // 3，初始化旧对象
                                            lastLogger = "";//清空旧数据
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A transport error, unlike an unsuccessful response,
                                        // discards the slots, so those entries are not retried.
                                        super.onError(e);
                                        // 日志上传失败 2，清理所有旧日志
                                        clearOldLogger(max);
                                    }
                                });
                    }
                } catch (Exception e) {
                    // 说明：这里程序出异常，原先所有日志都丢弃
                    clearOldLogger(max);
                }
            }
        });
    }

    /**
     * 清除所有的日志
     */
    private static void clearOldLogger(long max) {
        // 当前记录的最小值
        long min = SPUtils.getInstance().getLong("logger_file_name_min");
        // Blanks each slot from min up to max-1 instead of removing it, then moves min to max.
        // Example: min 3, max 6 blanks slots 3, 4 and 5 and stores 6.
        for (long i = min; i < max; i++) {
            ACache.get(Utils.getContext()).put("mc_cacheLogger" + i, "");
        }
        SPUtils.getInstance().put("logger_file_name_min", max);
    }

    /**
     * 获取过往所有日志
     */
    private static String getLastLogger(long max) {

        long min = SPUtils.getInstance().getLong("logger_file_name_min");
        List<LoggerBean> logData = new ArrayList<>();

        for (long i = min; i < max; i++) {
            // 尝试遍历所有数据
            String str = ACache.get(Utils.getContext()).getAsString("mc_cacheLogger" + i);
            List<LoggerBean> loggerBeans = GsonUtils.jsonToArrayList(str, LoggerBean.class);
            if (!ListUtils.isEmpty(loggerBeans)) {
                logData.addAll(loggerBeans);
            }
        }

        return GsonUtils.toJson(logData);
    }

    /**
     * 根据pageName查询的页面信息
     */
    public static PageBean getPageInfoNyPageName(String pageName) {
        // Linear scan; the first row with an equal pageName wins, and null means either no config
        // or no match.
        if (getLoggerMap() == null) {
            return null;
        } else {
            List<PageBean> pageBeens = loggerMap.page;
            for (PageBean pageBean : pageBeens) {
                if (pageBean.pageName.equals(pageName)) {
                    return pageBean;
                }
            }
            return null;
        }
    }

    /**
     * 判断是否记录Click的操作日志
     */
    private static List<ClickBean> getClickEvent(String actionName, String name) {
        // Null without a config, an empty list when nothing matches; a row counts only when both
        // pageName and actionName are equal.
        if (getLoggerMap() == null) {
            return null;
        } else {
            List<ClickBean> clickBeans = new ArrayList<>(1);
            for (ClickBean clickBean : loggerMap.click) {
                if (clickBean.pageName.equals(name) && clickBean.actionName.equals(actionName)) {
                    clickBeans.add(clickBean);
                }
            }
            return clickBeans;
        }
    }

    public static LoggerMap getLoggerMap() {
        // Lazy load without locking: if reading or parsing yields null, the field stays null and
        // the next call reads the asset again.
        if (loggerMap == null) {
            String json = FileIOUtils.getJsonFromAssets(Utils.getContext(), "BuriedPoint.json");
            loggerMap = GsonUtils.fromJson(json, LoggerMap.class);
        }

        return loggerMap;
    }

    public static void saveLogger() {
        // Copying then clearing on the caller's thread sends entries added after this call to the
        // next save, while the background write uses the copy.
        final ArrayList<LoggerBean> snapshot = new ArrayList<>(texts);
        texts.clear();
        Schedulers.io().scheduleDirect(() -> {
            String json = GsonUtils.toJson(snapshot);

            // Writes to slot max and stores max+1, e.g. max 4 writes mc_cacheLogger4 and stores 5;
            // an empty buffer still takes a slot.
            long max = SPUtils.getInstance().getLong("logger_file_name_max");
            ACache.get(Utils.getContext()).put("mc_cacheLogger" + max, json);
            SPUtils.getInstance().put("logger_file_name_max", ++max);
        });
    }
}
