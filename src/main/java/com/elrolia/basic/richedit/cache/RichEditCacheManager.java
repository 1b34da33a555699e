/*
 * Holds one process-wide undo/redo history for the rich text editor on top of a RichEditCache of
 * up to ten Editable snapshots. addContentCache pulls text from the CacheProvider, copies it and
 * appends it. getLast and getNext step through the history, with getLast falling back to the
 * initial content. The cache is created lazily on the first add. Its size/index callbacks are
 * turned into canGetLast/canGetNext flags for the OnHistoryStatusWatcher. release and
 * clearCurCache drop the history so the next add starts over.
 */
package com.elrolia.basic.richedit.cache;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.elrolia.basic.richedit.Interceptor;

public class RichEditCacheManager {

    private static int CACHE_SIZE_LIMIT = 10;

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class.
     */
    private static class SingletonHolder {
        static final RichEditCacheManager INSTANCE = new RichEditCacheManager();
    }

    private Editable mInitContent;
    private RichEditCache<Editable> mRichEditCache;
    private CacheProvider mCacheProvider;
    private OnHistoryStatusWatcher mOnHistoryStatusWatcher;
    private RichEditCache.OnSizeOrIndexChangeListener mOnSizeChangeListener = new RichEditCache.OnSizeOrIndexChangeListener() {
        @Override
        public void onSizeOrIndexChange(int size, int capacity, int curIndex) {
            if (mOnHistoryStatusWatcher != null) {
                // curIndex 0 still allows going back, because stepping before head yields
                // lastDeleted or the initial content; size 3 with curIndex 0 gives (true, true),
                // with curIndex -1 gives (false, true).
                boolean canGetLast = curIndex >= 0 && size > 0;
                boolean canGetNext = curIndex != RichEditCache.INDEX_INVALID && curIndex < size - 1;
                mOnHistoryStatusWatcher.onStatus(canGetLast, canGetNext);
            }
        }
    };

    private RichEditCacheManager() {
    }

    public static RichEditCacheManager getInstance() {
        return RichEditCacheManager.SingletonHolder.INSTANCE;
    }

    private void initCacheIfNeed() {
        if (mRichEditCache == null) {
            mRichEditCache = new RichEditCache<>(CACHE_SIZE_LIMIT);
            mRichEditCache.setOnSizeChangeListener(mOnSizeChangeListener);
        }
    }

    public void setInitContent(Editable content) {
        if (content == null) {
            return;
        }
        // Copied so later edits in the editor do not alter the baseline that getLast falls back
        // to.
        mInitContent = new SpannableStringBuilder(content);
    }

    public void addContentCache() {
        if (mCacheProvider != null) {
            // Nothing is added while Interceptor reports the note cache paused, or when the
            // provider or its content is null.
            if (!Interceptor.getInstance().isPauseNoteCache()) {
                Editable content = mCacheProvider.getCache();
                if (content != null) {
                    // Each snapshot is a separate copy, so later edits to the live Editable do not
                    // reach stored history.
                    SpannableStringBuilder contentClone = new SpannableStringBuilder(content);
                    addContentCache(contentClone);
                }
            }
        }
    }

    private void addContentCache(Editable content) {
        initCacheIfNeed();
        mRichEditCache.add(content);
    }


    /**
     * Falls back to the initial content when no cache exists yet or the cache stepped before head
     * with nothing evicted.
     */
    public Editable getLast() {
        if (mRichEditCache == null) {
            return mInitContent;
        }
        Editable editable = mRichEditCache.getLast();
        if (editable == null) {
            return mInitContent;
        } else {
            return editable;
        }
    }

    public Editable getNext() {
        if (mRichEditCache == null) {
            return null;
        } else {
            return mRichEditCache.getNext();
        }
    }

    public void release() {
        mInitContent = null;
        mRichEditCache = null;
        mCacheProvider = null;
        mOnHistoryStatusWatcher = null;
    }

    /**
     * Unlike release, the provider and watcher stay attached, so the next addContentCache starts a
     * new history.
     */
    public void clearCurCache() {
        mInitContent = null;
        mRichEditCache = null;
    }

    public void setStatusWatcher(OnHistoryStatusWatcher watcher) {
        mOnHistoryStatusWatcher = watcher;
    }

    public void setCacheProvider(CacheProvider provider) {
        mCacheProvider = provider;
    }

    public interface CacheProvider {
        Editable getCache();
    }

    public interface OnHistoryStatusWatcher {
        void onStatus(boolean canGetLast, boolean canGetNext);
    }
}
