/*
 * Abstract callback for EventDialogOfcsrq results: subclasses must implement onDateSet, while
 * onDateNotify and onDateSetBirthday have empty bodies, so overriding them is optional.
 */
package com.elrolia.basic.dialog.picker.listener;

import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;

import java.util.Date;

public abstract class OnLunarDateSetListener {
    public void onDateNotify(Date date, boolean isLunar){

    }

    public  abstract   void onDateSet(EventDialogOfcsrq timePickerView, Date date, boolean isLunar, boolean isHasIllegal, boolean has);

    public void  onDateSetBirthday(EventDialogOfcsrq timePickerView, Date date, boolean isLunar, boolean isLeap, boolean isNewUser, String ... strings){

    }
}
