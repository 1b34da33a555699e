package cn.mc.module.event;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.mc.module.event.di.DaggerEventAppComponent;

import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.CopyDb;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class EventApp extends DaggerApplication {

    private static EventApp mApp;

    /**
     * 默认true，onCreate中复位为true
     */
    public static boolean isFirst=true;

    @Override
    public void onCreate() {
        super.onCreate();
        // mApp is null until onCreate runs, so getApplication must not be used before then.
        mApp = this;
        isFirst=true;
        // The database copy runs before preferences and utilities are set up, so it cannot depend
        // on them.
        CopyDb.getInstance(this).copyDBManager(this);
        SharedPreferencesUtil.init(this);
        Utils.init(this);
        // This program has no splash screen to register the install with the back end, so it does
        // it here, before its screens save or list events.
        LoginInfo.registerDevices(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the secondary dex files are loaded before onCreate
        // touches their classes.
        MultiDex.install(this);
    }

    public static EventApp getApplication() {
        return mApp;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerEventAppComponent.builder().create(this);
    }
}
