/*
 * Supplies view models to ViewModelProvider from an injected map of classes to providers. An exact
 * key is used first, then the first key that is a subclass of the requested class; with neither,
 * it throws IllegalArgumentException.
 */
package com.elrolia.basic.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Builds view models from the component's map of view model providers; a class that is not in the
 * map is matched by a bound subclass.
 */
@Singleton
public class McViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public McViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // On a miss, the map's iteration order decides which entry is used when several keys are
        // subclasses of modelClass.
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // Calls the provider on every create, so whether the result is a new instance depends on
        // that provider. The unchecked cast holds because the key is modelClass or one of its
        // subclasses.
        return (T) creator.get();
    }
}
