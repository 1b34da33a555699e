/*
 * Supplies the support-fragment injector for HolidayAndFestivalFragment, separate from
 * HolidayAndFestivalActivity's injector. Each class gets its own subcomponent and map entry, and
 * the fragment is matched by its exact runtime class key.
 */
package cn.mc.module.calendar.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.calendar.ui.fr.HolidayAndFestivalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CalBuildersModule_BindHolidayAndFestivalFragment.HolidayAndFestivalFragmentSubcomponent.class)
public abstract class CalBuildersModule_BindHolidayAndFestivalFragment {
    private CalBuildersModule_BindHolidayAndFestivalFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(HolidayAndFestivalFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HolidayAndFestivalFragmentSubcomponent.Builder builder);

    /**
     * HolidayAndFestivalFragment's fields are filled from this subcomponent when the fragment
     * requests injection.
     */
    @Subcomponent
    public interface HolidayAndFestivalFragmentSubcomponent extends AndroidInjector<HolidayAndFestivalFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HolidayAndFestivalFragment> {
        }
    }
}
