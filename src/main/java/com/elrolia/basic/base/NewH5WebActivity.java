package com.elrolia.basic.base;

import android.content.Context;

import com.elrolia.basic.utils.JumpUtils;

/**
 * The web screen opened for links found in texts; it shows them like BaseWebActivity.
 */
public class NewH5WebActivity extends BaseWebActivity {

    public static void start(Context context, String url, String title) {
        JumpUtils.startAt(context, intent(context, NewH5WebActivity.class, url, title, null));
    }
}
