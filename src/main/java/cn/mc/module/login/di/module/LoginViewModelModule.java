/*
 * Puts the login view models into a multibound map from ViewModel class to instance, keyed by
 * ViewModelKey. Code that injects that map can then build whichever view model a screen asks for.
 */
package cn.mc.module.login.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.login.viewmodel.FirstInViewModel;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel;
import cn.mc.module.login.viewmodel.LoginViewModel;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
abstract public class LoginViewModelModule {

    /**
     * The key class should match the bound parameter type, and a key bound twice across modules
     * fails the Dagger build as a duplicate map key.
     */
    @ViewModelKey(LoginViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindLoginViewModel(LoginViewModel userViewModel);
    @ViewModelKey(RegisterAndForgetViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindRegisterAndForgetViewModel(RegisterAndForgetViewModel userViewModel);
    @ViewModelKey(LoginByPhoneViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindLoginByPhoneViewModel(LoginByPhoneViewModel userViewModel);
    @ViewModelKey(FirstInViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindFirstInViewModel(FirstInViewModel userViewModel);




}
