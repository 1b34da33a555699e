/*
 * Holds one list of dialogs for the whole process, and addDialog skips a dialog that is already in
 * it. getManagerDialogList returns the list field itself, so callers read and change that same
 * list.
 */
package com.elrolia.basic.utils;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialogs open on a screen, so they can be closed together.
 */
public final class DialogManagerUtils {
    private static final DialogManagerUtils INSTANCE = new DialogManagerUtils();
    private final List<Dialog> dialogs = new ArrayList<>();

    private DialogManagerUtils() {
    }

    public static DialogManagerUtils getInstance() {
        return INSTANCE;
    }

    public void addDialog(Dialog dialog) {
        if (!dialogs.contains(dialog)) {
            dialogs.add(dialog);
        }
    }

    public List<Dialog> getManagerDialogList() {
        return dialogs;
    }
}
