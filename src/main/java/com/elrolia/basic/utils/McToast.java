/*
 * Shows a centered toast built from a custom layout instead of the platform default. The layout is
 * inflated once, and that view and its text view are reused on every later call. The String and
 * int overloads both funnel into the three-argument method with a short duration.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elrolia.basic.R;
import com.elrolia.basic.adapter.commonadapter.LvViewHolder;

public class McToast {

    private static View toastView;
    private static TextView tvMsg;
    private static Toast toast;


    public static void showToast(Context mContext, Object info, int duration) {
        if (mContext == null) return;
        if (info == null) return;
        if (toastView == null) {
            LvViewHolder holder = LvViewHolder.getHolder(mContext, null, null, R.layout.layout_toast, 0);
            toastView = holder.getView(R.id.rootView);
            tvMsg = (TextView) holder.getView(R.id.toast_text);
        }
        // Any non-String info is cast to Integer and treated as a string resource id, so passing
        // another type throws ClassCastException.
        if (info instanceof String)
            tvMsg.setText((String) info);
        else
            tvMsg.setText((Integer) info);

        // The previous toast is cancelled first so rapid calls replace the message instead of
        // queueing behind it.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // The empty text is never shown because setView swaps in the shared custom view.
        toast =  Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setView(toastView);
        toast.show();
    }

    public static void showToast(Context mContext, String str) {
        showToast(mContext, str, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context mContext, int resid) {
        showToast(mContext, resid, Toast.LENGTH_SHORT);
    }


}
