/*
 * Holds one check that treats a null collection the same as an empty one.
 */
package com.elrolia.basic.utils;

import java.util.Collection;

/**
 * Null checks.
 */
public final class TUtil {
    private TUtil() {
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
