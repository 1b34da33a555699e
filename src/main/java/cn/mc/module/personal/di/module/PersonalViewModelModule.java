/*
 * Contributes the personal module's thirteen view models to a Dagger multibound map of ViewModel
 * values, each keyed by its own class through ViewModelKey. Each @Binds method only aliases a
 * concrete view model as ViewModel, so Dagger must be able to build every concrete type from some
 * other binding, such as an injectable constructor. If the map is read as providers, an unscoped
 * view model gets a fresh instance on each get().
 */
package cn.mc.module.personal.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.personal.viewmodel.AboutUsViewModel;
import cn.mc.module.personal.viewmodel.BindEmailViewModel;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel;
import cn.mc.module.personal.viewmodel.FeedBackViewModel;
import cn.mc.module.personal.viewmodel.LockModuleViewModel;
import cn.mc.module.personal.viewmodel.ModifyPasswordViewModel;
import cn.mc.module.personal.viewmodel.PCLoginViewModel;
import cn.mc.module.personal.viewmodel.PersonalViewModel;
import cn.mc.module.personal.viewmodel.RemindSetViewModel;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class PersonalViewModelModule {

    /**
     * Adding a view model means another method in this shape; reusing a key class already bound
     * anywhere in the same map makes Dagger fail at compile time with a duplicate key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AboutUsViewModel.class)
    abstract ViewModel bindAboutUsViewModel(AboutUsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BindEmailViewModel.class)
    abstract ViewModel bindBindEmailViewModel(BindEmailViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BindPhoneViewModel.class)
    abstract ViewModel bindBindPhoneViewModel(BindPhoneViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CheckWechatViewModel.class)
    abstract ViewModel bindCheckWechatViewModel(CheckWechatViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FeedBackViewModel.class)
    abstract ViewModel bindFeedBackViewModel(FeedBackViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LockModuleViewModel.class)
    abstract ViewModel bindLockModuleViewModel(LockModuleViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ModifyPasswordViewModel.class)
    abstract ViewModel bindModifyPasswordViewModel(ModifyPasswordViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PCLoginViewModel.class)
    abstract ViewModel bindPCLoginViewModel(PCLoginViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PersonalViewModel.class)
    abstract ViewModel bindPersonalViewModel(PersonalViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RemindSetViewModel.class)
    abstract ViewModel bindRemindSetViewModel(RemindSetViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(UnBindEmailViewModel.class)
    abstract ViewModel bindUnBindEmailViewModel(UnBindEmailViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(UnBindWeChatViewModel.class)
    abstract ViewModel bindUnBindWeChatViewModel(UnBindWeChatViewModel viewModel);

    /**
     * The parameter type decides the implementation and the return type decides the map's value
     * type; returning UserInfoViewModel here would place it in a separate map, not the ViewModel
     * map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserInfoViewModel.class)
    abstract ViewModel bindUserInfoViewModel(UserInfoViewModel viewModel);


}
