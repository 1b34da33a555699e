// Stand-in for android.arch.lifecycle's LifecycleOwner: anything with a Lifecycle (activities, fragments).
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
