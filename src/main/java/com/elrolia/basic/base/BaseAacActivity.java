package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Screen with a Dagger-injected view model: the component fills the fields (see
 * BaseAacActivity_MembersInjector), then the layout is set, the view model M is got from the
 * injected factory, and create() builds the screen.
 */
public abstract class BaseAacActivity<M extends ViewModel> extends BaseActivity
        implements HasSupportFragmentInjector, HasFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    @Inject
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    protected M mViewmodel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate because fragments restored there ask this
        // activity's injectors, which must already be filled.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A layout id of 0 leaves setting the content view to the subclass.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        Class<M> modelClass = getViewModelClass();
        // With no M found or no factory, mViewmodel stays null and create() must allow for that.
        if (modelClass != null && viewModelFactory != null) {
            mViewmodel = ViewModelProviders.of(this, viewModelFactory).get(modelClass);
        }
        create(savedInstanceState);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Builds the screen once the layout and the view model are there.
     */
    protected abstract void create(Bundle savedInstanceState);

    /**
     * The class given for M by the nearest subclass declaration, null when there is none.
     */
    @SuppressWarnings("unchecked")
    protected Class<M> getViewModelClass() {
        return (Class<M>) findViewModelClass(getClass());
    }

    /**
     * Walks up from the concrete class. For A extends BaseAacActivity<LoginModel>, this returns
     * LoginModel. A plain subclass of A has a non-generic superclass, so the walk goes on to A.
     * Type variables are not Class objects and are skipped. The first ViewModel argument found
     * wins.
     */
    static Class<?> findViewModelClass(Class<?> cls) {
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }
}
