package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.AboutUsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent so its Builder can be bound into the activity injector map.
 */
@Module(subcomponents = PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindAboutUsActivity {
  /**
   * Private constructor; the module is only read for its annotations and is never instantiated.
   */
  private PersonalBuildersModule_BindAboutUsActivity() {}

  /**
   * Puts the Builder into the map under AboutUsActivity.class, which is the key looked up at
   * injection time.
   */
  @Binds
  @IntoMap
  @ActivityKey(AboutUsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AboutUsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AboutUsActivitySubcomponent extends AndroidInjector<AboutUsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AboutUsActivity> {}
  }
}
