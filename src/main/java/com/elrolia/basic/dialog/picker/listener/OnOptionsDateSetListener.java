/*
 * Callback receiving the OptionsPickerDialog and the selected positions as a list of integers.
 */
package com.elrolia.basic.dialog.picker.listener;

import com.elrolia.basic.dialog.picker.OptionsPickerDialog;

import java.util.List;

public interface OnOptionsDateSetListener {
    void onDateSet(OptionsPickerDialog optionsPickerDialog, List<Integer> positions);
}
