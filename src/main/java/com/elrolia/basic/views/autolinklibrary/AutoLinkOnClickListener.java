/*
 * Callback receiving a tapped link's mode and its matched text.
 */
package com.elrolia.basic.views.autolinklibrary;

public interface AutoLinkOnClickListener {

    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String s);
}
