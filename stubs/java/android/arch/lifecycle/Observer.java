// Stand-in for android.arch.lifecycle's Observer: receives the values of a LiveData.
package android.arch.lifecycle;

import android.support.annotation.Nullable;

public interface Observer<T> {
    void onChanged(@Nullable T t);
}
