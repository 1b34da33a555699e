/*
 * Base AppWidgetProvider that ties an Android widget receiver to its McAppWidget class, read from
 * the generic argument of the direct superclass. Enabling registers the bound widget with
 * McAppWidgetManager, and disabling unregisters the class. Each update is delegated to the
 * manager, which reuses or creates the widget and calls its onUpdate; the given widget ids are not
 * passed on.
 */
package com.elrolia.basic.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class McAppWidgetProvider<T extends McAppWidget> extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        McAppWidgetManager.getInstance().updateWidgetAndRegisterIfNeed(context, getAppWidgetClass());
    }

    @Override
    public void onEnabled(Context context) {
        McAppWidgetManager.getInstance().registerAppWidget(getAppWidgetClass(), bindAppWidget(context));
    }

    @Override
    public void onDisabled(Context context) {
        McAppWidgetManager.getInstance().unregisterAppWidget(getAppWidgetClass());
    }

    /**
     * Throws ExceptionInInitializerError when a subclass does not extend this class directly with
     * a type argument.
     */
    private Class<T> getAppWidgetClass() {
        Type appWidgetType = getClass().getGenericSuperclass();
        if (appWidgetType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) appWidgetType;
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            if (actualTypeArguments.length >= 1) {
                return (Class<T>) actualTypeArguments[0];
            }
        }
        throw new ExceptionInInitializerError("请为 " + getClass().getName() + " 指定泛型！");
    }

    protected abstract T bindAppWidget(Context context);

}
