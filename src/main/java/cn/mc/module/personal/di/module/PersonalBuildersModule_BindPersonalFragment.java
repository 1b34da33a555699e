/*
 * Declares a subcomponent that injects PersonalFragment and binds its builder into the
 * fragment-injector map under PersonalFragment.class, so the fragment can be injected through
 * dagger.android.
 */
package cn.mc.module.personal.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.personal.ui.PersonalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.class)
public abstract class PersonalBuildersModule_BindPersonalFragment {

    private PersonalBuildersModule_BindPersonalFragment() {}

    /**
     * Keyed and typed with the support-library Fragment, so the entry joins the support fragment
     * map; a lookup for the platform android.app.Fragment would not find it.
     */
    @Binds
    @IntoMap
    @FragmentKey(PersonalFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PersonalFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PersonalFragmentSubcomponent extends AndroidInjector<PersonalFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonalFragment> {}
    }
}
