/*
 * Checks that a video advert whose download fails reports onException instead of stopping the
 * splash screen. RxJava's I/O scheduler is swapped for the trampoline, so setAdvert runs its work
 * before returning and the listener's flag can be asserted right after. The global error handler
 * is swapped to collect errors, and the @After hook resets both for later tests.
 */
package com.mc.mcxt.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The splash screen's own advert. */
@RunWith(RobolectricTestRunner.class)
public class AdvertViewTest {

    @After
    public void resetRx() {
        // Without the reset, the swapped handlers would stay in force for other tests in the same
        // JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void aVideoAdvertWhoseDownloadFailsLetsTheSplashGoOn() {
        // An error that no subscriber handles goes to RxJava's global handler, which on a device
        // ends the app; here it is collected instead. The download runs on the test's thread.
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        // The trampoline runs work on the calling thread, so the download finishes inside
        // setAdvert.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdvertView view = new AdvertView(activity);
        // A one-element array lets the anonymous listener set the flag.
        boolean[] goesOn = {false};

        // Nothing answers on this address, so the video cannot be downloaded.
        view.setAdvert(2, 0, "http://127.0.0.1:1/advert.mp4", "", "1", "advert", new AdvertView.AdvertListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onException() {
                goesOn[0] = true;
            }

            @Override
            public void jumpDetail() {
            }
        });

        assertTrue(goesOn[0]);
        // No error may reach the global handler, so the failure is handled by the advert code
        // itself.
        assertEquals(new ArrayList<Throwable>(), unhandled);
    }
}
