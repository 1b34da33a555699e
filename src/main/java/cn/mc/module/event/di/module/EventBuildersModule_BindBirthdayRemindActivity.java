/*
 * Registers injection for BirthdayRemindActivity: the nested subcomponent injects one activity
 * instance, and its builder is bound into dagger-android's Activity injector map under that class.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.BirthdayRemindActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 *
 * This module is implemented by Dagger as an internal implementation detail of
 * ContributesAndroidInjector, and should never be used or injected directly.
 */
@Module(
  subcomponents =
      EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent.class
)
public abstract class EventBuildersModule_BindBirthdayRemindActivity {
  private EventBuildersModule_BindBirthdayRemindActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BirthdayRemindActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(BirthdayRemindActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BirthdayRemindActivitySubcomponent extends AndroidInjector<BirthdayRemindActivity> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<BirthdayRemindActivity> {}
  }
}
