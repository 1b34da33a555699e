/*
 * Callback receiving the LunarTimev2PickerDialog, the chosen Date, and flags for lunar mode and a
 * new user.
 */
package com.elrolia.basic.dialog.picker.listener;

import com.elrolia.basic.dialog.picker.LunarTimev2PickerDialog;

import java.util.Date;

public interface OnLunarDatev2SetListener {
    void onDateSet(LunarTimev2PickerDialog timePickerView, Date date, boolean isLunar, boolean isNewUser);
}
