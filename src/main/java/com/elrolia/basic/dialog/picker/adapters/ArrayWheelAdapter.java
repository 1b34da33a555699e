/*
 * Shows the elements of a list as wheel items: CharSequence elements are shown as they are, and
 * any other element as String.valueOf of it.
 */
package com.elrolia.basic.dialog.picker.adapters;

import android.content.Context;

import java.util.List;

/**
 * The simple Array wheel adapter
 *
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context);
        // The list is stored by reference, so later changes to it alter the items without
        // notifying observers.
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.size()) {
            T item = items.get(index);
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            // A null element is shown as the text "null".
            return String.valueOf(item);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }
}
