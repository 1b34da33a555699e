/*
 * Callback through which a JavaScript call is reported with a string tag.
 */
package com.elrolia.basic.views;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
