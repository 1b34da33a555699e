/*
 * Process-wide registry of PopupWindows: a lazily created singleton, guarded by double-checked
 * locking, holds a list. addPopupWindow appends to the list and getManagerPopupWindowList exposes
 * it directly, so callers can iterate or remove entries. Duplicates are allowed, and nothing here
 * removes windows.
 */
package com.elrolia.basic.utils;

import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowManagerUtils {
    private  List<PopupWindow> mManagerPopupWindowList = new ArrayList<>();
    private static PopupWindowManagerUtils mPopupWindowManagerUtils;

    public  List<PopupWindow> getManagerPopupWindowList() {
        return mManagerPopupWindowList;
    }

    private PopupWindowManagerUtils() {

    }

    public static PopupWindowManagerUtils getInstance() {
        if (mPopupWindowManagerUtils == null) {
            synchronized (PopupWindowManagerUtils.class) {
                if (mPopupWindowManagerUtils == null) {
                    mPopupWindowManagerUtils = new PopupWindowManagerUtils();
                }
            }
        }
        return mPopupWindowManagerUtils;
    }

    public void addPopupWindow(PopupWindow popupWindow) {
        mManagerPopupWindowList.add(popupWindow);
    }


}
