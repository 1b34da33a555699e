package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.AcotSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindAcotSettingActivity.AcotSettingActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindAcotSettingActivity {
  private PersonalBuildersModule_BindAcotSettingActivity() {}

  /**
   * Binds the Builder under AcotSettingActivity.class so injecting that activity finds this
   * factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(AcotSettingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AcotSettingActivitySubcomponent.Builder builder);

  /**
   * Injector limited to AcotSettingActivity; its Builder is seeded with the activity instance.
   */
  @Subcomponent
  public interface AcotSettingActivitySubcomponent extends AndroidInjector<AcotSettingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AcotSettingActivity> {}
  }
}
