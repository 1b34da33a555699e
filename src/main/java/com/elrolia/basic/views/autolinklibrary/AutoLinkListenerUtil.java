/*
 * Installs a click handler on an AutoLinkTextView that routes a tapped link by its mode. Email
 * addresses and phone numbers open a bottom dialog, and URLs open an in-app web page.
 */
package com.elrolia.basic.views.autolinklibrary;

import com.elrolia.basic.base.NewH5WebActivity;
import com.elrolia.basic.views.texts.select.SelectableTextHelper;

public class AutoLinkListenerUtil {
    public static void setLinkListener(final AutoLinkTextView textlink, final boolean isSel) {
        textlink.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {

            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String s) {
                // Links are ignored while isSel is set or a selection popup is showing, so that
                // selecting text does not open them.
                if (isSel || SelectableTextHelper.isShow()) {
                    return;
                }

                //判断是否是邮箱
                if (AutoLinkMode.MODE_EMAIL.toString().equals(autoLinkMode.toString())) {
                    new EmailPhoneBottomDialogFragment(textlink.getContext(), 2,s).show();
                } else if (AutoLinkMode.MODE_URL.toString().equals(autoLinkMode.toString())) {
                    NewH5WebActivity.start(textlink.getContext(), s, " ");
                } else if (AutoLinkMode.MODE_PHONE.toString().equals(autoLinkMode.toString())) {
                    new EmailPhoneBottomDialogFragment(textlink.getContext(), 0,s).show();
                }
            }
        });
    }
}
