/*
 * Registers a Dagger subcomponent that injects FrCalendarMore, adding its builder to the map of
 * support-fragment injector factories keyed by fragment class, so a dispatching injector can find
 * and build it when the fragment asks for injection.
 */
package cn.mc.module.calendar.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.calendar.ui.fr.FrCalendarMore;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CalBuildersModule_BindFrCalendarMore.FrCalendarMoreSubcomponent.class)
public abstract class CalBuildersModule_BindFrCalendarMore {
    private CalBuildersModule_BindFrCalendarMore() {
    }

    /**
     * The key must be unique among support-fragment bindings, because a second FrCalendarMore key
     * fails the Dagger build.
     */
    @Binds
    @IntoMap
    @FragmentKey(FrCalendarMore.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FrCalendarMoreSubcomponent.Builder builder);

    @Subcomponent
    public interface FrCalendarMoreSubcomponent extends AndroidInjector<FrCalendarMore> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FrCalendarMore> {
        }
    }
}
