// Stand-in for the support library's AppCompatDialogFragment: a DialogFragment (dagger-android-support's DaggerAppCompatDialogFragment extends it).
package android.support.v7.app;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class AppCompatDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog, where the support library makes an AppCompatDialog.
        return new Dialog(getContext(), getTheme());
    }
}
