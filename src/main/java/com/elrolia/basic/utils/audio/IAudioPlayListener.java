/*
 * Callbacks for playback start, stop and completion, each receiving the audio Uri.
 */
package com.elrolia.basic.utils.audio;

import android.net.Uri;

public interface IAudioPlayListener {

    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);

}
