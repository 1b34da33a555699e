/*
 * Contributes three ViewModel bindings to a Dagger multibound map keyed by ViewModel class. A
 * factory elsewhere can then look up the provider for a requested class and build that ViewModel
 * with its injected dependencies.
 */
package cn.mc.module.event.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;
import cn.mc.module.event.viewmodel.EventListViewModel;
import cn.mc.module.event.viewmodel.MoreNotitfyViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class EventViewModelModule {


    @ViewModelKey(MoreNotitfyViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindMoreNotitfyViewModel(MoreNotitfyViewModel moreNotitfyViewModel);


    @ViewModelKey(EventListViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindEventListViewModel(EventListViewModel eventListViewModel);

    /**
     * Both the key and the bound type are BirthdayAniversaryMedicineEventViewModel; the method
     * name plays no part in the map key.
     */
    @ViewModelKey(BirthdayAniversaryMedicineEventViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindAddBirthdayJiNianRiViewModel(BirthdayAniversaryMedicineEventViewModel addBirthdayJiNianRiViewModel);
}
