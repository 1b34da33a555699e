// Stand-in for the support library's LruCache: the framework android.util.LruCache (lottie uses it).
package android.support.v4.util;

public class LruCache<K, V> extends android.util.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
