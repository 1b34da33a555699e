/*
 * Wires member injection for ToBlessingsTextActivity into Dagger's Android injection. It declares
 * a subcomponent for the activity and publishes that subcomponent's builder into the
 * activity-keyed factory map, so the activity can be injected by looking up its class.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.birthday.ToBlessingsTextActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent.class)
public abstract
class EventBuildersModule_BindToBlessingsTextActivity {

    private EventBuildersModule_BindToBlessingsTextActivity() {
    }

    /**
     * Map entry keyed by ToBlessingsTextActivity.class. The Builder can serve as the factory
     * because AndroidInjector.Builder implements AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(ToBlessingsTextActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(ToBlessingsTextActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ToBlessingsTextActivitySubcomponent extends AndroidInjector<ToBlessingsTextActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ToBlessingsTextActivity> {
        }
    }
}
