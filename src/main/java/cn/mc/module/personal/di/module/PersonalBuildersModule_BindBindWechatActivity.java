package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.BindWechatActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindBindWechatActivity {
  private PersonalBuildersModule_BindBindWechatActivity() {}

  /**
   * Map key BindWechatActivity.class; without this entry that activity has no injector.
   */
  @Binds
  @IntoMap
  @ActivityKey(BindWechatActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      BindWechatActivitySubcomponent.Builder builder);

  /**
   * Subcomponent that injects BindWechatActivity from the parent graph.
   */
  @Subcomponent
  public interface BindWechatActivitySubcomponent extends AndroidInjector<BindWechatActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BindWechatActivity> {}
  }
}
