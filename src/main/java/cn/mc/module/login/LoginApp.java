/*
 * Application class that stores itself in a static field when created, sets up two shared helper
 * utilities with its context, and builds its dependency injector from a generated Dagger
 * component.
 */
package cn.mc.module.login;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.mc.module.login.di.DaggerLoginAppComponent;

import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class LoginApp extends DaggerApplication {


    /**
     * Set in onCreate, so getApplication returns null before that runs.
     */
    private static LoginApp mApp;
    public static boolean isFirst=true;
    public static long countDownTime;


    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // Reset to true on every process start, whatever other code last set it to.
        isFirst = true;
        SharedPreferencesUtil.init(this);
        Utils.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes in secondary dex files can load in time.
        MultiDex.install(this);
    }

    public static LoginApp getApplication() {
        return mApp;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerLoginAppComponent
                .builder()
                .create(this);
    }
}
