/*
 * Declares a subcomponent that injects UserInfoActivity and binds its builder into the
 * activity-injector map keyed by UserInfoActivity.class, which takes effect once a component
 * includes this module.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.UserInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindUserInfoActivity {

    private PersonalBuildersModule_BindUserInfoActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(UserInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(UserInfoActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface UserInfoActivitySubcomponent extends AndroidInjector<UserInfoActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserInfoActivity> {}
    }
}
