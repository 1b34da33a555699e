/*
 * Drives the feedback screen under Robolectric against a StubServer that each test starts and
 * stops. The test signs a user in and marks the device online. It then checks three things:
 * submitting with nothing filled in shows an alert and leaves the screen open; a picture handed
 * back as the selector's result adds an item to the picture list; and a filled-in submission
 * closes the screen and shows a toast. online prepares the network state, and chosen builds the
 * selector's result intent with one real PNG file.
 */
package cn.mc.module.personal;

import static cn.mc.module.login.LoginByPasswordTest.await;
import static cn.mc.module.login.LoginByPasswordTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;

import cn.mc.module.personal.ui.FeedBackActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import stubs.server.StubServer;

/** Feedback with text and a picture from the selector; an empty one is refused on the screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Integer.getInteger reads the system property stub.port and falls back to 18088 when it
        // is unset or not a number. Every test gets a new server, and stopServer closes it
        // afterwards.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anEmptyFeedbackIsRefusedATextWithAPictureIsSent() throws Exception {
        // The sign-in talks to the server started above, so it has to run after startServer.
        UserInfoTest.signIn(server, "13900000021");
        online();
        // setup() takes the screen through create, start and resume, so its views exist for the
        // clicks below.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent().putExtra("modularId", "14")).setup().get();

        activity.findViewById(R.id.btn_submit).performClick();
        // Running the posted main-thread tasks lets the alert be created before
        // getLatestAlertDialog reads it.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.content_or_contct_null),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(activity.isFinishing());

        RecyclerView pictures = activity.findViewById(R.id.rcv_pic);
        // The list's first child holds the add tile, and clicking it starts the selector for a
        // result.
        pictures.getChildAt(0).findViewById(R.id.rl_add).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The intent from chosen is delivered as RESULT_OK to the request just captured, as if the
        // selector had returned one picture.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, chosen(activity));
        ShadowLooper.idleMainLooper();
        // The two items are the add tile and the one picture returned by chosen.
        assertEquals(2, pictures.getAdapter().getItemCount());

        activity.<EditText>findViewById(R.id.edt_content).setText("The month view is great");
        activity.<EditText>findViewById(R.id.edt_contact).setText("user@example.com");
        activity.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only once the send is answered, so await polls until then before the
        // toast is read.
        await(activity::isFinishing);
        assertEquals("感谢您的反馈", toastText());
    }

    /** The device has a network with internet (the screen checks before it sends). */
    static void online() {
        // Robolectric's shadow of ConnectivityManager reports whatever capabilities are set here
        // for the active network.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // A new shadow NetworkCapabilities starts empty, so only the internet capability is added.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** The selector's answer: one picture file. */
    static Intent chosen(Activity activity) throws Exception {
        // A real 4x4 PNG is written into the cache directory so the screen finds a readable file
        // at the path set below.
        File picture = new File(activity.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The result key is read by reflection from PictureSelector's static field, so the intent
        // uses the same key the library reads; setAccessible allows the read whatever the field's
        // visibility.
        java.lang.reflect.Field key = PictureSelector.class.getDeclaredField("EXTRA_RESULT_SELECTION");
        key.setAccessible(true);
        return new Intent().putParcelableArrayListExtra((String) key.get(null), list);
    }
}
