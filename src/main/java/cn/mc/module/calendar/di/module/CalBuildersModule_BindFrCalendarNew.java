/*
 * Contributes FrCalendarNew's injector to the support-fragment factory map. Dagger builds the
 * nested subcomponent, seeds it with the fragment instance and injects that fragment's members.
 */
package cn.mc.module.calendar.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.calendar.ui.fr.FrCalendarNew;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CalBuildersModule_BindFrCalendarNew.FrCalendarNewSubcomponent.class)
public abstract class CalBuildersModule_BindFrCalendarNew {
    /**
     * The private constructor stops instantiation, since the class only carries abstract binding
     * declarations for Dagger to read.
     */
    private CalBuildersModule_BindFrCalendarNew() {
    }

    @Binds
    @IntoMap
    @FragmentKey(FrCalendarNew.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FrCalendarNewSubcomponent.Builder builder);

    @Subcomponent
    public interface FrCalendarNewSubcomponent extends AndroidInjector<FrCalendarNew> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FrCalendarNew> {
        }
    }
}
