package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.BindPhoneActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindBindPhoneActivity {
  private PersonalBuildersModule_BindBindPhoneActivity() {}

  /**
   * Places this Builder under BindPhoneActivity.class so runtime lookup by class succeeds.
   */
  @Binds
  @IntoMap
  @ActivityKey(BindPhoneActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      BindPhoneActivitySubcomponent.Builder builder);

  /**
   * Subcomponent scoped to one BindPhoneActivity instance, created per injection.
   */
  @Subcomponent
  public interface BindPhoneActivitySubcomponent extends AndroidInjector<BindPhoneActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BindPhoneActivity> {}
  }
}
