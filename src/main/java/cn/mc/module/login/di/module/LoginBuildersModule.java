/*
 * Declares which login activities Dagger Android can inject. For each ContributesAndroidInjector
 * method, Dagger generates a subcomponent for that activity type, so the activity's injected
 * fields are filled when it requests injection.
 */
package cn.mc.module.login.di.module;

import cn.mc.module.login.ui.FirstInActivity;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.login.ui.LoginByPnAndPswActivity;
import cn.mc.module.login.ui.ReSetPassWordActivity;
import cn.mc.module.login.ui.RegisterAndForgetActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract public class LoginBuildersModule {


    /**
     * An activity missing from this list has no injector here, so a new screen needs its own
     * method like these.
     */
    @ContributesAndroidInjector
    abstract LoginActivity bindLoginActivity();
    @ContributesAndroidInjector
    abstract RegisterAndForgetActivity bindRegisterAndForgetActivity();
    @ContributesAndroidInjector
    abstract LoginByPnAndPswActivity bindLoginByPnAndPswActivity();
    @ContributesAndroidInjector
    abstract ReSetPassWordActivity bindReSetPassWordActivity();
    @ContributesAndroidInjector
    abstract FirstInActivity bindFirstInActivity();





}
