/*
 * Base for home-screen widgets that can be hidden behind the module lock. The final onUpdate
 * checks whether the module for this widget's type id is locked while a user is logged in; if so
 * it shows a fixed lock layout, otherwise it hands off to the subclass's onUpdateContent. Every
 * layout drawn passes through updateWidget. That method nests it inside a shared frame holding the
 * title and a root click target, then pushes it through the provider class taken from the generic
 * argument.
 */
package com.elrolia.basic.appwidget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.elrolia.basic.R;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Describe 添加了加密功能的appWidget基类
 */
public abstract class LockSupportAppWidget<P extends McAppWidgetProvider> extends McAppWidget {

    /**
     * Provider class read lazily from the generic argument; it stays null until initClassIfNeed
     * runs, which onUpdate and the two-argument updateWidget both call first.
     */
    private Class<P> providerClass;

    private void initClassIfNeed() {
        if (providerClass != null) {
            return;
        }
        // Only the direct superclass is inspected, so a subclass must extend LockSupportAppWidget
        // with a concrete provider class as its type argument; otherwise the error below is
        // thrown.
        Type appWidgetType = getClass().getGenericSuperclass();
        if (appWidgetType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) appWidgetType;
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            if (actualTypeArguments.length >= 1) {
                providerClass = (Class<P>) actualTypeArguments[0];
                return;
            }
        }
        throw new ExceptionInInitializerError("请为 " + getClass().getName() + " 指定泛型！");
    }

    @Override
    public final void onUpdate(Context context) {
        initClassIfNeed();
        int[] appWidgetIds = getAppWidgetIds(context, providerClass);
        // With no placed instances of this widget there is nothing to draw, so neither the lock
        // check nor the content load runs.
        if (appWidgetIds == null || appWidgetIds.length <= 0) {
            LogUtils.w("onUpdate ignore: appWidgetIds is null !");
            return;
        }

        LoginInfo loginInfo = LoginInfo.getInstance(context);
        boolean isLogin = loginInfo.isLogin();
        LockPageUtils lockPageUtils = LockPageUtils.getInstance(context);

        boolean moduleLocked = lockPageUtils.isModuleLocked(LockConstants.cardTypeMap(getTypeId()));

        // Both conditions are required: a locked module with no logged-in user still shows normal
        // content.
        if (moduleLocked && isLogin) {
            showLockLayout(context);
        } else {
            onUpdateContent(context);
        }
    }

    protected final void updateWidget(Context context, RemoteViews remoteViews) {
        initClassIfNeed();
        updateWidget(context, remoteViews, providerClass);
    }

    /**
     * 更新 widget
     *
     * @param context         上下文对象
     * @param remoteViews     widget 布局
     * @param newProviderClass 广播类对应的 class 对象
     */
    @Override
    protected final void updateWidget(Context context, RemoteViews remoteViews, Class<? extends McAppWidgetProvider> newProviderClass) {
        RemoteViews parentView = new RemoteViews(context.getPackageName(), R.layout.layout_lock_support_widget);
        setupParentRemoteView(context, parentView);
        // Clearing the container first keeps repeated updates from stacking old content next to
        // the new child.
        parentView.removeAllViews(R.id.lock_support_widget_fl_content_container);
        parentView.addView(R.id.lock_support_widget_fl_content_container, remoteViews);
        super.updateWidget(context, parentView, newProviderClass);
    }

    private void setupParentRemoteView(Context context, RemoteViews lockSupportRemoteView) {
        lockSupportRemoteView.setTextViewText(R.id.lock_support_widget_tv_title, getTitle(context));
        PendingIntent clickPendingIntent = getRootViewClickPendingIntent(context);
        // A null intent from the subclass leaves the root with no click action, and the
        // forget-flag branch is skipped too.
        if (clickPendingIntent != null) {
            boolean isForget = SPUtils.getInstance().getBoolean(LockConstants.IS_FORGET, false);
            // When the forget flag is set, the root click instead opens the login activity, looked
            // up by class name and given the stored phone number, replacing the subclass's intent.
            if (!isForget)
                lockSupportRemoteView.setOnClickPendingIntent(R.id.lock_support_widget_root_view, clickPendingIntent);
            else {
                try {
                    Class<?> loginByPnAndPswActivity = Class.forName("cn.mc.module.login.ui.LoginByPnAndPswActivity");
                    Intent intent = new Intent(context, loginByPnAndPswActivity);
                    intent.putExtra("isAllowOther", false);
                    intent.putExtra("register_phone", SPUtils.getInstance().getString(KeyConstant.IPHONE));
                    clickPendingIntent = PendingIntent.getActivities(context, 0, new Intent[]{
                            intent
                    },PendingIntent.FLAG_UPDATE_CURRENT);
                    lockSupportRemoteView.setOnClickPendingIntent(R.id.lock_support_widget_root_view, clickPendingIntent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    lockSupportRemoteView.setOnClickPendingIntent(R.id.lock_support_widget_root_view, clickPendingIntent);
                }
            }
        }
    }

    /**
     * 显示加密布局
     */
    private void showLockLayout(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_lock);
        updateWidget(context, remoteViews);
    }

    /**
     * 更新 widget,并设置描述为空和描述文字
     */
    protected void showEmptyLayout(Context context, String desc) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_app_widget_empty);
        remoteViews.setTextViewText(R.id.tv_app_widget_desc, desc);
        updateWidget(context, remoteViews);
    }

    protected abstract void onUpdateContent(Context context);

    protected abstract String getTitle(Context context);

    protected abstract PendingIntent getRootViewClickPendingIntent(Context context);

}
