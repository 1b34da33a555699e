package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.AccountSafeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindAccountSafeActivity {
  private PersonalBuildersModule_BindAccountSafeActivity() {}

  /**
   * Map entry keyed by AccountSafeActivity.class; a second binding with that key would fail
   * compilation.
   */
  @Binds
  @IntoMap
  @ActivityKey(AccountSafeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AccountSafeActivitySubcomponent.Builder builder);

  /**
   * Subcomponent whose inject call fills the injected fields of AccountSafeActivity.
   */
  @Subcomponent
  public interface AccountSafeActivitySubcomponent extends AndroidInjector<AccountSafeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountSafeActivity> {}
  }
}
