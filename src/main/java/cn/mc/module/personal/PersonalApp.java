/*
 * Application class for the personal module, set up through Dagger. attachBaseContext installs
 * MultiDex before onCreate runs. onCreate stores the instance for static access, resets isFirst,
 * and initialises the shared-preferences and general utility helpers with this context.
 */
package cn.mc.module.personal;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.mc.module.personal.di.DaggerPersonalAppComponent;

import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class PersonalApp extends DaggerApplication {
    public static long countDownTime;
    public static boolean isFirst = true;

    private static PersonalApp mApp;


    @Override
    public void onCreate() {
        super.onCreate();
        // getApplication returns null until this line has run.
        mApp = this;
        // Each process start resets the flag to true.
        isFirst = true;
        // Both helpers are initialised here with the application context, so they can be used
        // anywhere after startup.
        SharedPreferencesUtil.init(this);
        Utils.init(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext so that classes in secondary dex files can be loaded
        // before onCreate.
        MultiDex.install(this);
    }

    public static PersonalApp getApplication() {
        return mApp;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Builds the Dagger component that injects this application.
        return DaggerPersonalAppComponent.builder().create(this);
    }
}
