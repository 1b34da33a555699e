package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.HelpActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindHelpActivity {
  private PersonalBuildersModule_BindHelpActivity() {}

  /**
   * Keyed by HelpActivity.class so injection lookup finds this Builder.
   */
  @Binds
  @IntoMap
  @ActivityKey(HelpActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      HelpActivitySubcomponent.Builder builder);

  /**
   * Subcomponent for HelpActivity; it can reach all bindings of the app component.
   */
  @Subcomponent
  public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HelpActivity> {}
  }
}
