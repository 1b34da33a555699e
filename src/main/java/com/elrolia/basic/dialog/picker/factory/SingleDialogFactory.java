/*
 * Maps a type code from 0 to 2 to a new BaseSingleColumnDialog subclass instance, creating a fresh
 * dialog on each call.
 */
package com.elrolia.basic.dialog.picker.factory;

import com.elrolia.basic.dialog.picker.dialog.single.BaseSingleColumnDialog;
import com.elrolia.basic.dialog.picker.dialog.single.SingleColumnDialogOfcffs;
import com.elrolia.basic.dialog.picker.dialog.single.SingleColumnDialogOfcfzq;
import com.elrolia.basic.dialog.picker.dialog.single.SingleColumnDialogOfyycs;

public class SingleDialogFactory {


    public static final int EVENT_SINGLE_DIALOG_CFFS = 0;
    public static final int EVENT_SINGLE_DIALOG_YYCS = 1;
    public static final int EVENT_SINGLE_DIALOG_CFZQ=2;


    /**
     * Any code other than the three constants returns null, so callers must check the result.
     */
    public static BaseSingleColumnDialog getDiaLoig(int type){
        if (type == EVENT_SINGLE_DIALOG_CFFS){
            return new SingleColumnDialogOfcffs();
        }else if (type ==EVENT_SINGLE_DIALOG_YYCS){
            return new SingleColumnDialogOfyycs();
        }else if (type==EVENT_SINGLE_DIALOG_CFZQ){
            return new SingleColumnDialogOfcfzq();
        }
        return null;
    }
}
