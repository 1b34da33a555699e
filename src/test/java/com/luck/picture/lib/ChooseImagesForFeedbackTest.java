/*
 * Drives the feedback screen through the picture chooser with a fake media store. MediaFiles keeps
 * file rows in an in-memory SQLite table under the "media" authority. addMedia writes a real PNG
 * and its row. choose() taps the add tile, takes the intent the screen started and opens the
 * chooser with it. It then clicks grid cells, taps done, waits for the chooser to finish, hands
 * its result back to the screen and returns the picked paths. The single test calls choose() twice
 * on one screen, so the second call sees the room left by the first.
 */
package com.luck.picture.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.mc.module.personal.R;
import cn.mc.module.personal.ui.FeedBackActivity;

/**
 * The feedback screen asks the picture selector for pictures (PicJumpUtils.jumpMultChooseAlbum):
 * the chooser lists the device's images, newest first, lets the user pick up to what the screen
 * still has room for, and the screen shows what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseImagesForFeedbackTest {

    /** The media store's files table, in SQLite. */
    public static class MediaFiles extends ContentProvider {
        /**
         * In-memory database, made in onCreate; it lives as long as this provider instance.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Holds just the four columns that addMedia fills.
            db.execSQL("CREATE TABLE files (_data TEXT, media_type INTEGER, mime_type TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The URI is ignored, so every query reads this one table, with the caller's own
            // selection and sort order applied by SQLite.
            return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the URI it was given, not the URI of a new row.
            db.insert("files", null, values);
            return uri;
        }

        /**
         * Reports no type; delete and update change no rows and report 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Writes an 8x8 PNG into the cache directory so the listed path is a real, decodable image. It
     * records its type, MIME type and date_added, which sets the newest-first order, and returns
     * the path for comparing with what comes back.
     */
    public static String addMedia(Activity activity, String name, int mediaType, String mimeType, long added) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATE_ADDED, added);
        // Goes through the content resolver to the provider registered under the "media"
        // authority.
        activity.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        return file.getPath();
    }

    /**
     * Depth-first search for the first TextView whose text starts with prefix; a prefix is used
     * because the done label also shows counts. Gives null if none is found.
     */
    private static View findText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search; the first GridView found is returned, or null.
     */
    public static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the add tile, picks the given grid cells, taps done and hands the result back. */
    private static List<String> choose(FeedBackActivity feedback, RecyclerView pics, String expectedDone, int... cells)
            throws InterruptedException {
        // The add tile is the adapter's last item, so its view holder is taken at position
        // itemCount - 1.
        pics.findViewHolderForAdapterPosition(pics.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.rl_add).performClick();
        // Takes the start request the screen recorded, so the chooser is built with the screen's
        // own intent and extras.
        Intent request = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(PictureChooserActivity.class.getName(), request.getComponent().getClassName());
        PictureChooserActivity chooser = Robolectric.buildActivity(PictureChooserActivity.class, request).setup().get();
        View root = chooser.getWindow().getDecorView();
        GridView grid = findGrid(root);
        // Only the pictures: the GIF and the video are not offered.
        assertEquals(5, grid.getAdapter().getCount());
        for (int cell : cells) {
            // Position and id are both the cell index; cells count from the newest photo.
            grid.performItemClick(null, cell, cell);
        }
        // The done label carries "(chosen/max)", so the expected label also checks the limit the
        // chooser got.
        findText(root, expectedDone).performClick();
        // Gives the chooser up to 200 rounds of 10 ms to finish, running queued main-looper work
        // each round.
        for (int i = 0; i < 200 && !chooser.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        // Delivers the chooser's result code and intent to the screen as the answer to the same
        // request.
        shadowOf(feedback).receiveResult(request, shadowOf(chooser).getResultCode(), result);
        // Runs the screen's queued work so its list is updated before it is counted.
        ShadowLooper.idleMainLooper();
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainMultipleResult(result)) {
            paths.add(media.getPath());
        }
        return paths;
    }

    @Test
    public void theFeedbackScreenGetsThePicturesChosenInTheSelector() throws Exception {
        // A bare activity, used only for its cache directory and content resolver.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        // "media" is the MediaStore authority, so the chooser's queries reach MediaFiles.
        Robolectric.buildContentProvider(MediaFiles.class).create("media");
        List<String> images = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            // Inserting at index 0 keeps images newest first: date_added 1001 to 1005 puts photo5
            // at index 0, matching the grid order.
            images.add(0, addMedia(host, "photo" + i + ".png", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/png", 1000 + i));
        }
        addMedia(host, "moving.gif", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/gif", 2000);
        addMedia(host, "clip.mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, "video/mp4", 2001);

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView pics = feedback.findViewById(R.id.rcv_pic);

        // Room for four: three of the newest come back, in the order picked.
        assertEquals(Arrays.asList(images.get(0), images.get(2), images.get(1)), choose(feedback, pics, "完成(3/4)", 0, 2, 1));
        // Three pictures plus the add tile.
        assertEquals(4, pics.getAdapter().getItemCount());

        // Room for one more: a second pick is refused; once full, the add tile goes.
        List<String> second = choose(feedback, pics, "完成(1/1)", 3, 4);
        assertEquals("最多选择1个", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(images.get(3)), second);
        // Five items with four pictures, so the loop below checks that the add tile is not shown.
        assertEquals(5, pics.getAdapter().getItemCount());
        for (int i = 0; i < pics.getChildCount(); i++) {
            View addTile = pics.getChildAt(i).findViewById(R.id.rl_add);
            assertTrue(addTile == null || !addTile.isShown());
        }
    }
}
