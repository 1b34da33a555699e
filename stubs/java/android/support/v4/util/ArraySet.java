// Stand-in for the support library's ArraySet: a hash set (lottie uses it as a Set).
package android.support.v4.util;

import java.util.HashSet;

public final class ArraySet<E> extends HashSet<E> {
    public ArraySet() {
        super();
    }

    public ArraySet(int capacity) {
        super(capacity);
    }
}
