/*
 * Under PersonalApp with native graphics, it opens the personal centre and taps its photo. It then
 * picks "封面图库" in the dialog that appears, builds CoverGalleryActivity from the intent the centre
 * started, and waits until the cover image has a drawable. Taps go through Finger.tap, and the
 * dialog entry is found by its text with BookkeepingScreenTest.find.
 */
package cn.mc.module.personal;

import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.find;
import static cn.mc.module.login.LoginByPasswordTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.mc.module.personal.ui.CoverGalleryActivity;
import cn.mc.module.personal.ui.PersonalActivity;
import com.elrolia.basic.Finger;
import stubs.server.StubServer;

/** The personal centre's cover (封面 -> 封面图库): the gallery shows the covers it offers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PersonalApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverGalleryTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theCoverGalleryShowsItsFirstCover() throws Exception {
        PersonalActivity centre = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        Finger.tap(centre.findViewById(R.id.iv_photo));
        // getLatestDialog returns the dialog the photo tap has just shown; the entry is looked up
        // inside its window's decor view.
        Finger.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "封面图库"));
        CoverGalleryActivity gallery = Robolectric.buildActivity(CoverGalleryActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        ImageView cover = gallery.findViewById(R.id.iv_conver_pic);
        // If no drawable arrives in time, await fails with "condition not reached".
        await(() -> cover.getDrawable() != null);
    }
}
