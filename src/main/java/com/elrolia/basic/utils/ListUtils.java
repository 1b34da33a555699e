/*
 * Collection helpers that treat null as empty.
 */
package com.elrolia.basic.utils;

import java.util.Collection;

/**
 * List helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
