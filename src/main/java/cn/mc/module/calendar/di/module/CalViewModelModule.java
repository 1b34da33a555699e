/*
 * Collects five view model types into one map multibinding keyed by the class in each
 * @ViewModelKey, so code holding the map can get an instance by class without naming constructors.
 * Each @Binds only aliases the concrete type as ViewModel.
 */
package cn.mc.module.calendar.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.calendar.model.CalendarModel;
import cn.mc.module.calendar.model.ChoiceViewModel;
import cn.mc.module.calendar.model.DetailViewModel;
import cn.mc.module.calendar.model.FestivalViewModel;
import cn.mc.module.calendar.model.SettingViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class CalViewModelModule {

    /**
     * Each parameter type must itself be injectable in the installing component, or Dagger reports
     * a missing binding.
     */
    @ViewModelKey(CalendarModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindCalendarViewModel(CalendarModel viewModel);

    @ViewModelKey(ChoiceViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindChoiceViewModel(ChoiceViewModel viewModel);

    @ViewModelKey(DetailViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindDetailViewModel(DetailViewModel viewModel);

    /**
     * Adding a view model needs one more method like these, and reusing a key class fails the
     * build as a duplicate map key.
     */
    @ViewModelKey(FestivalViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindFestivalViewModel(FestivalViewModel viewModel);

    @ViewModelKey(SettingViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindSettingViewModel(SettingViewModel viewModel);
}
