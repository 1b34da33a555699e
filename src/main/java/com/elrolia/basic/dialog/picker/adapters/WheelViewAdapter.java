package com.elrolia.basic.dialog.picker.adapters;

import android.database.DataSetObserver;

/**
 * What a WheelView reads its items from.
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     */
    int getItemsCount();

    /**
     * The text the wheel draws for the item at index.
     */
    CharSequence getItemLabel(int index);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
