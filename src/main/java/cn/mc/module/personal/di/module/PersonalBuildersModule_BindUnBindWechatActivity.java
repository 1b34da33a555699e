/*
 * Registers UnBindWechatActivity with dagger.android by declaring its injecting subcomponent and
 * binding that subcomponent's builder into the activity-injector map under
 * UnBindWechatActivity.class.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.UnBindWechatActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindUnBindWechatActivity {

    /**
     * Never instantiated; only its annotations matter to Dagger.
     */
    private PersonalBuildersModule_BindUnBindWechatActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(UnBindWechatActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(UnBindWechatActivitySubcomponent.Builder builder);

    /**
     * Extending AndroidInjector gives the subcomponent a single inject(UnBindWechatActivity)
     * method, which fills the activity's injectable members.
     */
    @Subcomponent
    public interface UnBindWechatActivitySubcomponent extends AndroidInjector<UnBindWechatActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UnBindWechatActivity> {}
    }
}
