/*
 * Callback that receives the TimePickerDialog and the chosen time as milliseconds.
 */
package com.elrolia.basic.dialog.picker.listener;

import com.elrolia.basic.dialog.picker.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
