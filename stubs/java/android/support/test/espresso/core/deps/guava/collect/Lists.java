// Stand-in for the guava Lists repackaged in espresso: the factory the project calls.
package android.support.test.espresso.core.deps.guava.collect;

import java.util.ArrayList;

public final class Lists {

    private Lists() {
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }
}
