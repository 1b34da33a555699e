// Stand-in for the support library's LongSparseArray: the framework android.util.LongSparseArray (lottie uses it).
package android.support.v4.util;

public class LongSparseArray<E> extends android.util.LongSparseArray<E> {
    public LongSparseArray() {
        super();
    }

    public LongSparseArray(int initialCapacity) {
        super(initialCapacity);
    }
}
