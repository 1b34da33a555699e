// Stand-in for android.arch.lifecycle's LifecycleObserver: marks a class whose @OnLifecycleEvent methods are called.
package android.arch.lifecycle;

public interface LifecycleObserver {
}
