// Stand-in for BaseRecyclerViewAdapterHelper's AbstractExpandableItem: an IExpandable holding its sub items and expanded flag.
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    // Transient: the items are also stored and serialised, and these flags are screen state only.
    private transient boolean mExpandable = false;
    private transient List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }
}
