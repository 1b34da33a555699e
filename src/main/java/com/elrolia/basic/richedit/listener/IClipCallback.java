/*
 * Callbacks for copy, cut and paste, each given a span and returning a boolean.
 */
package com.elrolia.basic.richedit.listener;

public interface IClipCallback {
    boolean onCopy(Object span);
    boolean onCut(Object span);
    boolean onPaste(Object span);
}
