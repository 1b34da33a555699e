/*
 * Keeps a list of DataSetObserver instances, created on the first registration. Subclasses call
 * the two notify methods to invoke onChanged or onInvalidated on each observer in registration
 * order.
 */
package com.elrolia.basic.dialog.picker.adapters;

import android.database.DataSetObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the wheels observing an adapter and tells them when its items change.
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {
    private List<DataSetObserver> datasetObservers;

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Until something registers, the list stays null and both notify methods do nothing.
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<>();
        }
        // Duplicates are not filtered: an observer added twice is notified twice, and each
        // unregister call removes only one entry.
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }

    /**
     * Notifies observers about data changing
     */
    protected void notifyDataChangedEvent() {
        if (datasetObservers != null) {
            for (DataSetObserver observer : datasetObservers) {
                observer.onChanged();
            }
        }
    }

    /**
     * Notifies observers about invalidating data
     */
    protected void notifyDataInvalidatedEvent() {
        if (datasetObservers != null) {
            for (DataSetObserver observer : datasetObservers) {
                observer.onInvalidated();
            }
        }
    }
}
