/*
 * Backs the ContributesAndroidInjector entry for BirthdayAnniversaryDetailActivity. It declares a
 * subcomponent that injects one instance of that activity, and a map binding that lets
 * dagger-android find the subcomponent's builder by the activity's class.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;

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
      EventBuildersModule_BindBirthdayAnniversaryDetailActivity
          .BirthdayAnniversaryDetailActivitySubcomponent
          .class
)
public abstract class EventBuildersModule_BindBirthdayAnniversaryDetailActivity {
  /**
   * The class only carries abstract bindings, so instances are never made.
   */
  private EventBuildersModule_BindBirthdayAnniversaryDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BirthdayAnniversaryDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(
          BirthdayAnniversaryDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BirthdayAnniversaryDetailActivitySubcomponent
      extends AndroidInjector<BirthdayAnniversaryDetailActivity> {
    @Subcomponent.Builder
    public abstract static class Builder
        extends AndroidInjector.Builder<BirthdayAnniversaryDetailActivity> {}
  }
}
