/*
 * Application entry point that sets up shared state before any screen runs. When the base context
 * attaches, it enables multidex. On create it stores itself for static access, resets the
 * first-entry flag, copies the bundled database and initialises the preference and utility
 * helpers. Dagger injection is wired through the generated component returned by
 * applicationInjector.
 */
package cn.mc.module.calendar;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.mc.module.calendar.di.DaggerCalAppComponent;

import com.elrolia.basic.utils.CopyDb;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class CalApp extends DaggerApplication {

    private static CalApp mApp;

    //是否从首页点击进入，默认是true
    public static boolean isFirst = true;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        //默认数据都是第一次进来
        isFirst = true;
        //拷贝数据库
        CopyDb.getInstance(this).copyDBManager(this);
        //初始化sp
        SharedPreferencesUtil.init(this);
        //初始化工具类
        Utils.init(this);
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed when the base context attaches, so classes in secondary dex files are loadable
        // by the time onCreate runs.
        MultiDex.install(this);
    }


    /**
     * Returns null until onCreate has stored the instance.
     */
    public static CalApp getApplication() {
        return mApp;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerCalAppComponent.builder().create(this);
    }
}
