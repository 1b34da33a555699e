package com.elrolia.basic.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the keys (file md5s) of the upload loops that are running, so one file is not uploaded
 * twice at once.
 */
public final class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    private final Set<String> loops = Collections.synchronizedSet(new HashSet<String>());

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return false when a loop for this key runs already
     */
    public boolean addLoop(String key) {
        return loops.add(key);
    }

    public void removeLoop(String key) {
        loops.remove(key);
    }
}
