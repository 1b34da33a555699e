/*
 * Process-wide registry that keeps one McAppWidget per widget class and redraws widgets when data
 * or lock state changes. Providers register and unregister their widget classes. Class names are
 * also persisted as a JSON list in SharedPreferences, so the constructor can restore them and
 * later lookups can rebuild instances by reflection. Lookups go by class through getAppWidget, or
 * by tab id through getAppWidgetById, which fills a tab-id cache. init subscribes to EventBus
 * events and scans every placed widget of this app.
 */
package com.elrolia.basic.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.text.TextUtils;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class McAppWidgetManager {

    /**
     * 使用 sharedPreference 缓存已注册的 McAppWidget
     * 存放的容器为 ArrayList<String>
     * 存放的内容为 Class.getName()
     */
    private static final String SP_KEY_APP_WIDGET_LIST = "sp_key_app_widget_list";

    /**
     * Persisted list of registered widget class names, restored by the constructor and written
     * back to preferences after each add or successful remove.
     */
    private List<String> mAppWidgetClassNameList = new CopyOnWriteArrayList<>();
    /**
     * Live instances keyed by widget class; an entry here is reused instead of creating a new
     * instance.
     */
    private Map<Class<? extends McAppWidget>, McAppWidget> mAppWidgets = new HashMap<>();
    /**
     * Cache from tab id, as the string form of getTypeId, to widget; getAppWidgetById fills it on
     * demand.
     */
    private Map<String, McAppWidget> mAppWidgetWithIds = new HashMap<>();

    private McAppWidgetManager() {
        String widgetNameListCache = SPUtils.getInstance().getString(SP_KEY_APP_WIDGET_LIST);
        LogUtils.i("sp-widgetList : " + widgetNameListCache);
        if (TextUtils.isEmpty(widgetNameListCache)) return;
        // If the cached JSON parses to null, the empty list from the field initializer is kept.
        List<String> nameList = GsonUtils.jsonToStringArrayList(widgetNameListCache);
        if (nameList != null) {
            mAppWidgetClassNameList = nameList;
        }
    }

    public static McAppWidgetManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final McAppWidgetManager INSTANCE = new McAppWidgetManager();
    }

    /**
     * The isRegistered check lets init be called more than once without subscribing this object
     * twice.
     */
    public void init() {
        // 订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        updateAllWidget(Utils.getContext());
    }

    /**
     * 供 {@link McAppWidgetProvider} 注册自身
     */
    public void registerAppWidget(Class<? extends McAppWidget> clazz, McAppWidget appWidget) {
        if (appWidget == null || clazz == null) return;
        // A class already present keeps its first instance; the new one is ignored.
        if (!mAppWidgets.containsKey(clazz)) {
            mAppWidgets.put(clazz, appWidget);
            LogUtils.d("registerAppWidget: clazz = " + clazz.getName());
        }
        // Preferences are rewritten only when a new name is added, so repeat registrations cost no
        // disk write.
        if (!mAppWidgetClassNameList.contains(clazz.getName())) {
            mAppWidgetClassNameList.add(clazz.getName());
            syncWidgetNameListToCache();
        }
    }

    /**
     * 供 {@link McAppWidgetProvider} 解注册自身
     */
    public void unregisterAppWidget(Class<? extends McAppWidget> clazz) {
        if (clazz == null) return;
        LogUtils.d("unregisterAppWidget: clazz = " + clazz.getName());
        // The tab-id entry is found through the removed instance's type id, and preferences are
        // rewritten only if the name was actually in the list.
        McAppWidget removeWidget = mAppWidgets.remove(clazz);
        if (removeWidget != null) {
            mAppWidgetWithIds.remove(String.valueOf(removeWidget.getTypeId()));
        }
        if (mAppWidgetClassNameList.remove(clazz.getName())) {
            syncWidgetNameListToCache();
        }
    }

    /**
     * 同步缓存
     */
    private void syncWidgetNameListToCache() {
        SPUtils.getInstance().put(SP_KEY_APP_WIDGET_LIST, GsonUtils.toJson(mAppWidgetClassNameList));
    }

    /**
     * 更新所有已注册的 widget
     *
     * @param context 用以更新视图
     */
    public void updateAllWidget(Context context) {
        // Runs on an IO scheduler. For each installed provider from this app's package that has
        // placed instances, the provider is created by reflection, asked to bind its widget, then
        // the widget is updated and registered. The mapped value is ignored; EmptyMcSubscriber
        // only starts the stream.
        Flowable.just(context)
                .map(new Function<Context, Object>() {
                    @Override
                    public Object apply(Context context) throws Exception {
                        //循环自己应用APP中的widget
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(Utils.getContext());
                        List<AppWidgetProviderInfo> providers = appWidgetManager.getInstalledProviders();
                        for (AppWidgetProviderInfo providerInfo : providers) {
                            String packageName = providerInfo.provider.getPackageName();
                            LogUtils.v("updateAllWidget : " + packageName);
                            if (Utils.getContext().getPackageName().equals(packageName)) {
                                int[] appWidgetIds = AppWidgetManager.getInstance(Utils.getContext()).getAppWidgetIds(providerInfo.provider);
                                // Providers with no placed instances are skipped, so unused widget
                                // classes are neither created nor registered.
                                if (appWidgetIds == null || appWidgetIds.length <= 0) continue;
                                String providerClassName = providerInfo.provider.getClassName();
                                LogUtils.d("updateAllWidget : providerClassName = " + providerClassName);
                                Class<?> clazz = Class.forName(providerClassName);
                                Object o = clazz.newInstance();
                                if (o instanceof McAppWidgetProvider) {
                                    McAppWidget appWidget = ((McAppWidgetProvider) o).bindAppWidget(context);
                                    LogUtils.d("updateAllWidget: appWidget = " + appWidget.getClass().getName());
                                    appWidget.onUpdate(context);
                                    registerAppWidget(appWidget.getClass(), appWidget);
                                }
                            }
                        }
                        return 0;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptyMcSubscriber());
    }

    /**
     * 更新加密状态
     *
     * @param resID 加密卡片的id
     */
    public void updateLockState(int resID) {
        // Maps a lock card id to a widget type id: 6 to 21, 7 to 22, 3 to 18, 0 to 10 and 10 to
        // 28. Any other id leaves -1 and returns without updating. For example, resID 3 redraws
        // the widget whose tab id is "18".
        int id = -1;
        if (resID == 6) {
            id = 21;
        } else if (resID == 7) {
            id = 22;
        } else if (resID == 3) {
            id = 18;
        } else if (resID == 0) {
            id = 10;
        } else if (resID == 10) {
            id = 28;
        }
        if (id == -1) return;

        updateWidget(Utils.getContext(), "" + id);
    }

    /**
     * 首页数据请求完成以后查询依赖该数据的 widget 进行更新
     *
     * @param event rx event
     */
    @Subscribe
    public void updateWidget(RxEvent.HomeByIdEvent event) {
        // 通知更新
        updateWidget(Utils.getContext(), event.tabId);
    }

    @Subscribe
    public void updateWidget(RxEvent.UpcUpdateSuccess upcUpdateSuccess) {
        // A UpcUpdateSuccess event always redraws the widget with tab id 18.
        String tabId = String.valueOf(18);
        updateWidget(Utils.getContext(), tabId);
    }

    /**
     * A missing widget for the id is only logged; nothing is created here beyond what
     * getAppWidgetById builds.
     */
    public void updateWidget(Context context, String id) {
        McAppWidget appWidget = getAppWidgetById(id);
        if (appWidget != null) {
            LogUtils.d("updateWidget: appWidget = " + appWidget.getClass().getName());
            appWidget.onUpdate(context);
        } else {
            LogUtils.e("updateWidget error : appWidget = null, id = " + id);
        }
    }

    /**
     * 供{@link McAppWidgetProvider} 调用 onUpdate 方法
     */
    void updateWidgetAndRegisterIfNeed(Context context, Class<? extends McAppWidget> clazz) {
        // getAppWidget only rebuilds classes on the persisted name list, so an unlisted class gets
        // a direct reflective instance here, and registration then adds it to both the map and the
        // list.
        McAppWidget appWidget = getAppWidget(clazz);
        if (appWidget == null) {
            appWidget = reflectNewMcAppWidget(clazz);
            LogUtils.w("updateWidgetAndRegisterIfNeed : reflectNewMcAppWidget ->  appWidget = " + appWidget);
        }
        if (appWidget != null) {
            LogUtils.d("updateWidgetAndRegisterIfNeed: appWidget = " + appWidget.getClass().getName());
            appWidget.onUpdate(context);
            registerAppWidget(clazz, appWidget);
        } else {
            LogUtils.e("updateWidgetAndRegisterIfNeed error : appWidget = null, clazz = " + clazz);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends McAppWidget> T getAppWidget(Class<T> clazz) {
        McAppWidget appWidget = mAppWidgets.get(clazz);
        if (appWidget != null) return (T) appWidget;
        // Names restored from preferences let a widget be rebuilt by reflection after the process
        // restarts; the new instance is stored so later calls reuse it, and a failed instantiation
        // returns null.
        if (mAppWidgetClassNameList.contains(clazz.getName())) {
            McAppWidget widgetInstance = reflectNewMcAppWidget(clazz);
            if (widgetInstance != null) {
                mAppWidgets.put(clazz, widgetInstance);
            }
            return (T) widgetInstance;
        }
        return null;
    }

    /**
     * Searches in three tiers: first the tab-id map, then live instances compared by the string
     * form of getTypeId, then each persisted class name not yet live, instantiated by reflection.
     * For tab id "21", a live widget returning 21 is cached under "21". Failing that, the first
     * listed class whose new instance returns 21 is stored in both maps.
     */
    private McAppWidget getAppWidgetById(String tabId) {
        if (TextUtils.isEmpty(tabId)) return null;
        // 首先从 mAppWidgetWithIds 中寻找
        McAppWidget appWidget = mAppWidgetWithIds.get(tabId);
        if (appWidget != null) return appWidget;

        // mAppWidgetWithIds 是使用的时候存储的优化，所以若遍历 mAppWidgets 也应该将其存储到 mAppWidgetWithIds 中
        for (Map.Entry<Class<? extends McAppWidget>, McAppWidget> entry : mAppWidgets.entrySet()) {
            McAppWidget widget = entry.getValue();
            if (widget != null && tabId.equals(String.valueOf(widget.getTypeId()))) {
                mAppWidgetWithIds.put(tabId, widget);
                return widget;
            }
        }

        // 遍历所有小部件
        for (String className : mAppWidgetClassNameList) {
            try {
                Class<?> clazz = Class.forName(className);
                if (mAppWidgets.containsKey(clazz)) continue;
                Object instance = clazz.newInstance();
                if (instance instanceof McAppWidget) {
                    if (tabId.equals(String.valueOf(((McAppWidget) instance).getTypeId()))) {
                        appWidget = (McAppWidget) instance;
                        mAppWidgetWithIds.put(tabId, appWidget);
                        mAppWidgets.put(appWidget.getClass(), appWidget);
                        return appWidget;
                    }
                }
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                // A class that cannot be loaded or created is skipped and the search goes on with
                // the next name.
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Needs an accessible no-argument constructor; otherwise the exception is printed and null
     * returned.
     */
    private McAppWidget reflectNewMcAppWidget(Class<? extends McAppWidget> clazz) {
        if (clazz == null) return null;
        try {
            return clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

}
