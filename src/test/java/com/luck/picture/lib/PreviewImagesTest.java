/*
 * Opens the picture library's preview from a plain host activity and inspects its view tree.
 * open() lets Preview.Options start the activity, reads back the intent Robolectric recorded and
 * builds PreviewGalleryActivity from it. Images are real PNG files written by image() to the cache
 * directory. Pages sit in a RecyclerView found with find(), the current page is read from its
 * LinearLayoutManager, and await moves the main looper 20 ms each round so loading and scrolling
 * can finish.
 */
package com.luck.picture.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.preview.Preview;
import com.luck.picture.lib.preview.PreviewGalleryActivity;
import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.widget.longimage.PreviewLongImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The picture library's preview (Preview.of(...).start): a list of images opens on the chosen
 * one, a swipe moves to the next page and a tap closes it; a long image is shown in the
 * long-image view.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewImagesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host activity.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private String image(String name, int width, int height) throws Exception {
        File file = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap compressed to PNG, so the decoded file reports exactly the given
            // width and height; the long-image test checks 40 by 2000.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static PreviewInfo item(String id, String path) {
        PreviewInfo info = new PreviewInfo();
        info.setItemType(Preview.ItemType.TYPE_IMG);
        info.setId(id);
        // The same path serves as data and as preview path; the long-image test later compares the
        // view's tag with it.
        info.setData(path);
        info.setPreImgPath(path);
        return info;
    }

    private PreviewGalleryActivity open(Preview.Options options) {
        options.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The intent must target PreviewGalleryActivity before the activity is built and set up
        // with it.
        assertEquals(PreviewGalleryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PreviewGalleryActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of a 10 ms sleep plus 20 ms of looper time, so about 6 seconds of
        // main-thread time; fails if the condition still does not hold.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The first view of this type under the given one. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, a parent before its children; null when no view of the type exists under
        // the given view.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the preview shows the page index text, e.g. "2/3". */
    private static boolean showsIndex(View view, String text) {
        // Only shown views count, so index text on a hidden view does not match; contentEquals
        // also accepts styled text.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsIndex(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The adapter position of the page the pager now shows. */
    private static int shown(RecyclerView pages) {
        // Gives -1 while no page is fully visible, so it only matches after a swipe has settled.
        return ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    /** A finger drags from the right towards the left edge and lets go. */
    private static void swipeLeft(RecyclerView pages) {
        // On a 1000 px wide pager the finger starts at 900, moves 100 px every 10 ms for eight
        // steps and lifts at 100; a second of looper time then lets the pager settle on the next
        // page.
        int y = pages.getHeight() / 2;
        int from = pages.getWidth() * 9 / 10;
        long down = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 8; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, from - i * pages.getWidth() / 10, y, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP, from - 8 * pages.getWidth() / 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aListOfImagesOpensOnTheChosenOneSwipesAndClosesOnATap() throws Exception {
        ArrayList<PreviewInfo> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            list.add(item(String.valueOf(i), image("p" + i + ".png", 40, 30)));
        }
        // setSelectedPos(1) opens on the second image, shown as 2/3 and at adapter position 1.
        PreviewGalleryActivity preview = open(Preview.of(list).setSelectedPos(1).setSupportPage(true));
        RecyclerView pages = find(preview.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull(pages);
        await(() -> showsIndex(preview.getWindow().getDecorView(), "2/3"));
        assertEquals(1, shown(pages));

        swipeLeft(pages);
        await(() -> showsIndex(preview.getWindow().getDecorView(), "3/3"));
        assertEquals(2, shown(pages));

        // A tap on the page closes the preview.
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aLongImageIsShownInTheLongImageView() throws Exception {
        String tall = image("tall.png", 40, 2000);
        PreviewGalleryActivity preview = open(Preview.of(item("9", tall)));
        RecyclerView pages = find(preview.getWindow().getDecorView(), RecyclerView.class);
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        PreviewLongImageView longImage = page.findViewById(R.id.src_longImg);
        // The tag is checked first, and the source size is read only after it becomes non-zero,
        // since it stays 0 until the view knows the image.
        await(() -> tall.equals(longImage.getTag()));
        assertEquals(View.VISIBLE, longImage.getVisibility());
        // The 40 by 2000 image must use the long-image view, with the ordinary image view hidden.
        assertEquals(View.GONE, page.findViewById(R.id.iv_preview_img).getVisibility());
        await(() -> longImage.getSWidth() > 0);
        assertEquals(40, longImage.getSWidth());
        assertEquals(2000, longImage.getSHeight());
    }

    /** The handler given to the options gets the long press on a page. */
    @Test
    public void aLongPressGoesToTheHandlerGivenToTheOptions() throws Exception {
        ArrayList<PreviewInfo> pressed = new ArrayList<>();
        PreviewGalleryActivity preview = open(Preview.of(item("5", image("h.png", 40, 30)))
                .setPreviewEventHandler((activity, view, info, data) -> pressed.add(info)));
        RecyclerView pages = find(preview.getWindow().getDecorView(), RecyclerView.class);
        // performLongClick returns true only when a long-click listener consumed the press.
        assertTrue(pages.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        assertEquals("5", pressed.get(0).getId());
    }
}
