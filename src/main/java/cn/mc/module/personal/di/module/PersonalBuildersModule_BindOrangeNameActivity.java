package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.OrangeNameActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindOrangeNameActivity {
  private PersonalBuildersModule_BindOrangeNameActivity() {}

  /**
   * Keyed by OrangeNameActivity.class; duplicate keys across modules break compilation.
   */
  @Binds
  @IntoMap
  @ActivityKey(OrangeNameActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      OrangeNameActivitySubcomponent.Builder builder);

  /**
   * Subcomponent that injects OrangeNameActivity using parent bindings.
   */
  @Subcomponent
  public interface OrangeNameActivitySubcomponent extends AndroidInjector<OrangeNameActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OrangeNameActivity> {}
  }
}
