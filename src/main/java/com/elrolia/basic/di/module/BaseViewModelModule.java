/*
 * Binds McViewModelFactory as the ViewModelProvider.Factory, so any injection point asking for the
 * interface receives that factory.
 */
package com.elrolia.basic.di.module;

import android.arch.lifecycle.ViewModelProvider;

import com.elrolia.basic.viewmodel.McViewModelFactory;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BaseViewModelModule {

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(McViewModelFactory factory);


}
