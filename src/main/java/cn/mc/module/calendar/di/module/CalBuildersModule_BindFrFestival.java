/*
 * Registers FrFestival for member injection through the support-fragment injector map, mapping its
 * class key to a builder for the nested subcomponent.
 */
package cn.mc.module.calendar.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.calendar.ui.fr.FrFestival;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CalBuildersModule_BindFrFestival.FrFestivalSubcomponent.class)
public abstract class CalBuildersModule_BindFrFestival {
    private CalBuildersModule_BindFrFestival() {
    }

    @Binds
    @IntoMap
    @FragmentKey(FrFestival.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FrFestivalSubcomponent.Builder builder);

    /**
     * Declares no modules of its own, so FrFestival's fields are filled from the bindings visible
     * in the installing component.
     */
    @Subcomponent
    public interface FrFestivalSubcomponent extends AndroidInjector<FrFestival> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FrFestival> {
        }
    }
}
