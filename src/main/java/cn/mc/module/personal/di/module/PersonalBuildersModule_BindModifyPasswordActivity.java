package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.ModifyPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindModifyPasswordActivity {
  private PersonalBuildersModule_BindModifyPasswordActivity() {}

  /**
   * Entry keyed by ModifyPasswordActivity.class; a missing entry means injection throws at
   * runtime.
   */
  @Binds
  @IntoMap
  @ActivityKey(ModifyPasswordActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ModifyPasswordActivitySubcomponent.Builder builder);

  /**
   * Subcomponent that fills ModifyPasswordActivity fields from the parent app graph.
   */
  @Subcomponent
  public interface ModifyPasswordActivitySubcomponent extends AndroidInjector<ModifyPasswordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ModifyPasswordActivity> {}
  }
}
