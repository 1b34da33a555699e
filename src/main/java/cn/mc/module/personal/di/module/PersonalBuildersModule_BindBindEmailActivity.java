package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.BindEmailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindBindEmailActivity {
  private PersonalBuildersModule_BindBindEmailActivity() {}

  /**
   * Entry keyed by BindEmailActivity.class in the activity injector map; keys must be unique.
   */
  @Binds
  @IntoMap
  @ActivityKey(BindEmailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      BindEmailActivitySubcomponent.Builder builder);

  /**
   * Subcomponent that performs field injection into BindEmailActivity.
   */
  @Subcomponent
  public interface BindEmailActivitySubcomponent extends AndroidInjector<BindEmailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BindEmailActivity> {}
  }
}
