package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Fragment with a Dagger-injected view model: injected when attached (see
 * BaseAacFragment_MembersInjector), the view model M is got from the factory in onCreate, before
 * the view and initData.
 */
public abstract class BaseAacFragment<M extends ViewModel> extends BaseFragment implements HasSupportFragmentInjector {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    protected M viewModel;

    @Override
    public void onAttach(Context context) {
        // Dagger's support injection is done before super.onAttach, so the fields are set before
        // onCreate reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity's lookup. viewModel stays null when no M is declared or no factory was
        // injected.
        Class<M> modelClass = (Class<M>) BaseAacActivity.findViewModelClass(getClass());
        if (modelClass != null && viewModelFactory != null) {
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(modelClass);
        }
    }

    /**
     * The view model of this class held by the activity, shared with the activity's other
     * fragments.
     */
    public <T extends ViewModel> T getSharedViewModel(Class<T> modelClass) {
        // Needs an attached fragment, since getActivity() must not be null. The instance belongs
        // to the activity, so every fragment of that activity gets the same one.
        return ViewModelProviders.of(getActivity(), viewModelFactory).get(modelClass);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }

    /**
     * True when the permission is granted; otherwise asks for it with this request code.
     */
    public boolean isPermissionGranted(String permission, int requestCode) {
        return isPermissionsAllGranted(new String[]{permission}, requestCode);
    }

    /**
     * True when every permission is granted; otherwise asks for the missing ones with this
     * request code and returns false.
     */
    public boolean isPermissionsAllGranted(String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // getContext() must not be null, so this works only while the fragment is attached.
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Fragment.requestPermissions sends the answer to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
    }
}
