package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.FeedBackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindFeedBackActivity {
  private PersonalBuildersModule_BindFeedBackActivity() {}

  /**
   * Registers the FeedBackActivity factory in the activity map under its class key.
   */
  @Binds
  @IntoMap
  @ActivityKey(FeedBackActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FeedBackActivitySubcomponent.Builder builder);

  /**
   * Subcomponent built fresh for each FeedBackActivity being injected.
   */
  @Subcomponent
  public interface FeedBackActivitySubcomponent extends AndroidInjector<FeedBackActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedBackActivity> {}
  }
}
