/*
 * Base for every widget: it knows its type id, pushes RemoteViews to the placed instances of a
 * provider, and routes data loading to a WidgetDataLoader method chosen from that id.
 */
package com.elrolia.basic.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.elrolia.basic.base.McSubscriber;

public abstract class McAppWidget {

    protected void updateWidget(Context context, RemoteViews remoteViews, Class<? extends McAppWidgetProvider> providerClass) {
        ComponentName componentName = new ComponentName(context, providerClass);
        // Updating by ComponentName redraws every instance of that provider at once, not a single
        // widget id.
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);
    }

    protected int[] getAppWidgetIds(Context context, Class<? extends McAppWidgetProvider> providerClass) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, providerClass);
        return appWidgetManager.getAppWidgetIds(componentName);
    }

    /**
     * Dispatch by type id: 10 loads healthy data, 18 and 28 load local data, 21 and 22 load event
     * data, and any other id loads online data. Only the healthy branch does not pass the id on.
     * For example, a widget whose getTypeId returns 22 goes to loadEventData with typeId 22.
     */
    protected <T> void loadData(Context context, Class<T> resultClazz, McSubscriber<T> subscriber) {
        int typeId = getTypeId();
        switch (typeId) {
            case 10: // 健康
                WidgetDataLoader.loadHealthyData(context, resultClazz, subscriber);
                break;
            case 18: // UPC
            case 28:
                WidgetDataLoader.loadLocalData(typeId, subscriber);
                break;
            case 21:
            case 22:
                WidgetDataLoader.loadEventData(context, resultClazz, typeId, subscriber);
                break;
            default:
                WidgetDataLoader.loadOnlineData(context, resultClazz, typeId, subscriber);
                break;
        }
    }

    /**
     * 获取对应的 tabId
     */
    public abstract int getTypeId();

    /**
     * 更新
     *
     * @param context 用以更新视图
     */
    public abstract void onUpdate(Context context);
}
