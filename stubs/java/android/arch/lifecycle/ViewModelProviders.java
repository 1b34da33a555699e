// Stand-in for android.arch.lifecycle's ViewModelProviders: one ViewModelStore per activity or fragment, cleared when it is destroyed.
package android.arch.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProviders {

    // The stores, by the activity or fragment that owns them.
    private static final Map<Object, ViewModelStore> sStores = new WeakHashMap<>();

    @NonNull
    public static ViewModelProvider of(@NonNull Fragment fragment) {
        return of(fragment, null);
    }

    @NonNull
    public static ViewModelProvider of(@NonNull FragmentActivity activity) {
        return of(activity, null);
    }

    @NonNull
    public static ViewModelProvider of(@NonNull Fragment fragment, @Nullable ViewModelProvider.Factory factory) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(activity));
        }
        return new ViewModelProvider(storeOf(fragment), factory);
    }

    @NonNull
    public static ViewModelProvider of(@NonNull FragmentActivity activity, @Nullable ViewModelProvider.Factory factory) {
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(activity));
        }
        return new ViewModelProvider(storeOf(activity), factory);
    }

    private static Application checkApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    /**
     * This stub keys stores by the activity or fragment object and clears them on every
     * ON_DESTROY, so a recreated activity gets new ViewModels. The library keeps the store across
     * configuration changes such as rotation and clears it only on a final destroy.
     */
    private static synchronized ViewModelStore storeOf(final Object owner) {
        ViewModelStore store = sStores.get(owner);
        if (store == null) {
            final ViewModelStore newStore = new ViewModelStore();
            store = newStore;
            sStores.put(owner, newStore);
            // The store goes with its owner: cleared (ViewModel.onCleared) when the owner is destroyed.
            if (owner instanceof LifecycleOwner) {
                ((LifecycleOwner) owner).getLifecycle().addObserver(new GenericLifecycleObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            synchronized (ViewModelProviders.class) {
                                if (sStores.get(owner) == newStore) {
                                    sStores.remove(owner);
                                }
                            }
                            newStore.clear();
                        }
                    }
                });
            }
        }
        return store;
    }
}
