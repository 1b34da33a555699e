package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.ModuleLockActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindModuleLockActivity {
  private PersonalBuildersModule_BindModuleLockActivity() {}

  /**
   * Registers the ModuleLockActivity factory under its class key in the injector map.
   */
  @Binds
  @IntoMap
  @ActivityKey(ModuleLockActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ModuleLockActivitySubcomponent.Builder builder);

  /**
   * Subcomponent created per ModuleLockActivity instance that is injected.
   */
  @Subcomponent
  public interface ModuleLockActivitySubcomponent extends AndroidInjector<ModuleLockActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ModuleLockActivity> {}
  }
}
