// Stand-in for the guava Maps repackaged in espresso: the factory the project calls.
package android.support.test.espresso.core.deps.guava.collect;

import java.util.HashMap;

public final class Maps {

    private Maps() {
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }
}
