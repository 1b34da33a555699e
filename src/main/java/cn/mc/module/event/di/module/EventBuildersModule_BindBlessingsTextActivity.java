/*
 * Registers injection for BlessingsTextActivity: a nested subcomponent injects one activity
 * instance, and its builder is bound into the Activity injector map under that class.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.birthday.BlessingsTextActivity;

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
      EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.class
)
public abstract class EventBuildersModule_BindBlessingsTextActivity {
  /**
   * The constructor is private and the class abstract, so the class is never instantiated and only
   * carries bindings.
   */
  private EventBuildersModule_BindBlessingsTextActivity() {}

  /**
   * The map value is the subcomponent Builder, used as the AndroidInjector.Factory for
   * BlessingsTextActivity.
   */
  @Binds
  @IntoMap
  @ActivityKey(BlessingsTextActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(BlessingsTextActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BlessingsTextActivitySubcomponent extends AndroidInjector<BlessingsTextActivity> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<BlessingsTextActivity> {}
  }
}
