// Stand-in for PictureSelector's camera screen: there is no camera here, so it closes at once with no picture (RESULT_CANCELED).
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
