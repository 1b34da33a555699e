// Stand-in for android.arch.lifecycle's LifecycleRegistry: the Lifecycle an activity or fragment keeps and moves with handleLifecycleEvent/markState.
package android.arch.lifecycle;

import android.support.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {

    /**
     * The owner is held by a strong reference in this stub. The library's LifecycleRegistry keeps
     * its owner through a WeakReference, so the registry does not keep the activity or fragment
     * alive.
     */
    private final LifecycleOwner mOwner;
    private final Map<LifecycleObserver, ObserverWithState> mObservers = new LinkedHashMap<>();
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(@NonNull LifecycleOwner provider) {
        mOwner = provider;
    }

    public void markState(@NonNull State state) {
        moveToState(state);
    }

    public void handleLifecycleEvent(@NonNull Event event) {
        moveToState(getStateAfter(event));
    }

    @NonNull
    @Override
    public State getCurrentState() {
        return mState;
    }

    @Override
    public void addObserver(@NonNull LifecycleObserver observer) {
        if (mObservers.containsKey(observer)) {
            return;
        }
        ObserverWithState added = new ObserverWithState(observer,
                mState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        mObservers.put(observer, added);
        // A new observer is told the events that lead from INITIALIZED to the current state.
        bringToState(added);
    }

    @Override
    public void removeObserver(@NonNull LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    private void moveToState(State next) {
        if (mState == next) {
            return;
        }
        boolean down = next.compareTo(mState) < 0;
        mState = next;
        List<ObserverWithState> observers = new ArrayList<>(mObservers.values());
        if (down) {
            // Going down, the newest observers hear first.
            for (int i = observers.size() - 1; i >= 0; i--) {
                bringToState(observers.get(i));
            }
        } else {
            for (ObserverWithState observer : observers) {
                bringToState(observer);
            }
        }
    }

    // Steps one observer, event by event, to the current state; stops if it is removed on the way.
    private void bringToState(ObserverWithState observer) {
        while (mObservers.get(observer.mObserver) == observer && observer.mState != mState) {
            Event event = observer.mState.compareTo(mState) < 0 ? upEvent(observer.mState) : downEvent(observer.mState);
            observer.dispatchEvent(mOwner, event);
        }
    }

    static State getStateAfter(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return State.CREATED;
            case ON_START:
            case ON_PAUSE:
                return State.STARTED;
            case ON_RESUME:
                return State.RESUMED;
            case ON_DESTROY:
                return State.DESTROYED;
            default:
                throw new IllegalArgumentException("Unexpected event value " + event);
        }
    }

    private static Event upEvent(State state) {
        switch (state) {
            case INITIALIZED:
            case DESTROYED:
                return Event.ON_CREATE;
            case CREATED:
                return Event.ON_START;
            case STARTED:
                return Event.ON_RESUME;
            default:
                throw new IllegalArgumentException("Unexpected state value " + state);
        }
    }

    private static Event downEvent(State state) {
        switch (state) {
            case INITIALIZED:
                throw new IllegalArgumentException();
            case CREATED:
                return Event.ON_DESTROY;
            case STARTED:
                return Event.ON_STOP;
            case RESUMED:
                return Event.ON_PAUSE;
            default:
                throw new IllegalArgumentException("Unexpected state value " + state);
        }
    }

    private static class ObserverWithState {
        final LifecycleObserver mObserver;
        State mState;

        ObserverWithState(LifecycleObserver observer, State initialState) {
            mObserver = observer;
            mState = initialState;
        }

        void dispatchEvent(LifecycleOwner owner, Event event) {
            mState = getStateAfter(event);
            if (mObserver instanceof GenericLifecycleObserver) {
                ((GenericLifecycleObserver) mObserver).onStateChanged(owner, event);
            } else {
                invokeAnnotated(owner, event);
            }
        }

        // Calls the observer's @OnLifecycleEvent methods for this event (and for ON_ANY).
        private void invokeAnnotated(LifecycleOwner owner, Event event) {
            // This stub searches only superclasses, and any method with two or more parameters is
            // called with (owner, event). The library also takes annotated methods from
            // implemented interfaces and calls an overridden annotated method once. At
            // registration it also rejects a second parameter on any event other than ON_ANY, and
            // any method with more than two parameters.
            for (Class<?> c = mObserver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                    if (annotation == null || (annotation.value() != event && annotation.value() != Event.ON_ANY)) {
                        continue;
                    }
                    method.setAccessible(true);
                    try {
                        int count = method.getParameterTypes().length;
                        if (count == 0) {
                            method.invoke(mObserver);
                        } else if (count == 1) {
                            method.invoke(mObserver, owner);
                        } else {
                            method.invoke(mObserver, owner, event);
                        }
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException("Failed to call observer method", e.getCause());
                    }
                }
            }
        }
    }
}
