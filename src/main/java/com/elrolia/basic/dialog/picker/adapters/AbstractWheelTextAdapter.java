package com.elrolia.basic.dialog.picker.adapters;

import android.content.Context;

import com.elrolia.basic.dialog.picker.config.PickerConfig;

/**
 * Wheel adapter whose items are texts; subclasses give the count and the text of each item.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    protected Context context;
    protected PickerConfig mPickerConfig;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns text for specified item
     *
     * @param index the item index
     * @return the text of specified items
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public CharSequence getItemLabel(int index) {
        // Out-of-range indices give null here, so getItemText is reached through this method only
        // with 0..count-1.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return getItemText(index);
    }

    /**
     * Text colours and size for the wheel that shows this adapter.
     */
    public void setConfig(PickerConfig config) {
        this.mPickerConfig = config;
        // Reported as an invalidation so that observing wheels redraw with the new colours and
        // size.
        notifyDataInvalidatedEvent();
    }

    public PickerConfig getConfig() {
        return mPickerConfig;
    }
}
