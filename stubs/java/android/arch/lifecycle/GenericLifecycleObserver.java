// Stand-in for android.arch.lifecycle's GenericLifecycleObserver: an observer told of every event (used by the album library).
package android.arch.lifecycle;

public interface GenericLifecycleObserver extends LifecycleObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
