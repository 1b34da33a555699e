/*
 * Holds two process-wide pause flags, one for the note cache and one for the selection handler,
 * that other code sets with the pause and resume pairs and reads with the is-getters. The single
 * instance is built lazily by the holder class on the first getInstance call, and reset clears
 * both flags.
 */
package com.elrolia.basic.richedit;

public class Interceptor {

    private boolean mPauseNoteCache;
    private boolean mPauseSelectionHandler;

    private Interceptor() {
    }

    public static Interceptor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        static final Interceptor INSTANCE = new Interceptor();
    }

    public synchronized void pauseNoteCache() {
        mPauseNoteCache = true;
    }

    public synchronized void resumeNoteCache() {
        mPauseNoteCache = false;
    }

    public boolean isPauseNoteCache() {
        return mPauseNoteCache;
    }

    public synchronized void pauseSelectionHandler() {
        mPauseSelectionHandler = true;
    }

    public synchronized void resumeSelectionHandler() {
        mPauseSelectionHandler = false;
    }

    public boolean isPauseSelectionHandler() {
        return mPauseSelectionHandler;
    }

    public void reset() {
        mPauseNoteCache = false;
        mPauseSelectionHandler = false;
    }
}
