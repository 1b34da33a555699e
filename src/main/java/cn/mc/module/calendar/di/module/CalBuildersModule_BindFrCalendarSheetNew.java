/*
 * Lets Dagger inject FrCalendarSheetNew: the @Binds method exposes the subcomponent builder as an
 * AndroidInjector.Factory in the map that Dagger keys by support Fragment class.
 */
package cn.mc.module.calendar.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.calendar.ui.fr.FrCalendarSheetNew;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CalBuildersModule_BindFrCalendarSheetNew.FrCalendarSheetNewSubcomponent.class)
public abstract class CalBuildersModule_BindFrCalendarSheetNew {
    private CalBuildersModule_BindFrCalendarSheetNew() {
    }

    @Binds
    @IntoMap
    @FragmentKey(FrCalendarSheetNew.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FrCalendarSheetNewSubcomponent.Builder builder);

    /**
     * The subcomponent sees its parent's bindings plus the FrCalendarSheetNew instance that the
     * Builder is seeded with before build.
     */
    @Subcomponent
    public interface FrCalendarSheetNewSubcomponent extends AndroidInjector<FrCalendarSheetNew> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FrCalendarSheetNew> {
        }
    }
}
