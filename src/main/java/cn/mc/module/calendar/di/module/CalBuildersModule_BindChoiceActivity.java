/*
 * Makes ChoiceActivity injectable. Its subcomponent builder is put in the activity injector map
 * under the ChoiceActivity class. Injection then creates a new subcomponent and fills the
 * activity's @Inject members.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.ChoiceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CalBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent.class)
public abstract class CalBuildersModule_BindChoiceActivity {
  /**
   * Private constructor; the abstract class exists only for its module annotations.
   */
  private CalBuildersModule_BindChoiceActivity() {}

  /**
   * Alias from the concrete builder to the map's factory type.
   */
  @Binds
  @IntoMap
  @ActivityKey(ChoiceActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ChoiceActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ChoiceActivitySubcomponent extends AndroidInjector<ChoiceActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChoiceActivity> {}
  }
}
