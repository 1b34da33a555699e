/*
 * Declares an empty public class with no fields or methods.
 */
package com.elrolia.basic.dialog;

public class PopupwindowItemView {
}
