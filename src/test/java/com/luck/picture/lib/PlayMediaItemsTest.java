/*
 * Plays sound and video items through the picture library's preview and gallery screens under
 * Robolectric. Local items are small zero-filled files whose playback is described to
 * ShadowMediaPlayer, while remote ones are served by a JDK HttpServer on a free loopback port that
 * can hold its answer on a latch. Because downloads and the player run partly off the main thread,
 * every wait pairs a short real sleep with advancing the main looper's virtual clock. The steps
 * must come in order: open the screen from the recorded intent, wait for the play button, tap it,
 * hand the player a surface by hand, then wait for the playing state.
 */
package com.luck.picture.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elrolia.basic.bean.smart.MediaBaseInfo;
import com.luck.picture.lib.preview.Preview;
import com.luck.picture.lib.preview.PreviewGalleryActivity;
import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.preview.download.PreviewDownloadManger;
import com.luck.picture.lib.widget.SmartVideoView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

/**
 * Sound and video items of the picture library's preview play on the player (JZ video player on
 * the platform MediaPlayer): the play button starts them and the page shows them playing.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayMediaItemsTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a fresh, resumed host activity
     * that launches the preview and lends its cache directory.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The file holds 1024 zero bytes, so it is never decoded; only the registered media info
     * decides how the shadow player behaves on that path.
     */
    private PreviewInfo item(int type, String id, String name) throws Exception {
        File file = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        // 3000 ms long and prepared 10 ms after prepareAsync, in the shadow player's virtual time.
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(3000, 10);
        // A video shows its first frame as it starts.
        media.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Keyed by the file path, which is the same string setData stores, so the player opening
        // that path finds this info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), media);
        PreviewInfo info = new PreviewInfo();
        info.setItemType(type);
        info.setId(id);
        info.setData(file.getPath());
        return info;
    }

    /**
     * Up to 300 rounds, each sleeping 10 ms of real time for background threads and advancing the
     * main looper by 20 ms; that bounds a wait at about 3 s real and 6 s virtual, after which the
     * assertion fails with the condition still false.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Depth-first, in child order, so it returns the first RecyclerView under the view, or null
     * when there is none.
     */
    private static RecyclerView pages(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = pages(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger drags from the right towards the left edge and lets go. */
    private static void swipeLeft(RecyclerView pages) {
        // With a width of 480, the finger goes down at x 432 and moves 48 px every 10 ms over
        // eight moves, lifting at x 48.
        int y = pages.getHeight() / 2;
        int from = pages.getWidth() * 9 / 10;
        long down = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 8; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, from - i * pages.getWidth() / 10, y, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP, from - 8 * pages.getWidth() / 10, y, 0));
        // Half a second of virtual time lets the pager settle on the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps the play button of the page shown and waits until the player plays. */
    private static SmartVideoView play(RecyclerView pages, int position) throws InterruptedException {
        // The holder is null when that position is not laid out, and the call then throws.
        View page = pages.findViewHolderForAdapterPosition(position).itemView;
        View play = page.findViewById(R.id.iv_play);
        // The button may appear only after the page finishes binding, and a click before that is
        // lost.
        await(() -> play.getVisibility() == View.VISIBLE);
        play.performClick();
        SmartVideoView player = page.findViewById(R.id.videoView);
        // The platform hands the player's texture view its surface once it is drawn in hardware,
        // which Robolectric does not do.
        JZMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        // The state changes only after the shadow player has prepared and started, which needs the
        // looper to be advanced.
        await(() -> player.currentState == Jzvd.CURRENT_STATE_PLAYING);
        return player;
    }

    @Test
    public void aSoundAndAVideoItemPlay() throws Exception {
        ArrayList<PreviewInfo> list = new ArrayList<>();
        list.add(item(Preview.ItemType.TYPE_VOICE, "1", "voice.mp3"));
        list.add(item(Preview.ItemType.TYPE_VIDEO, "2", "clip.mp4"));
        // start only records an activity intent on the host; the screen is then built from that
        // intent.
        Preview.of(list).start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PreviewGalleryActivity preview = Robolectric.buildActivity(PreviewGalleryActivity.class, intent).setup().get();
        RecyclerView pages = pages(preview.getWindow().getDecorView());

        SmartVideoView voice = play(pages, 0);
        assertEquals(list.get(0).getData(), voice.getVideoPath());
        // The wave line is how a sound page shows that it plays.
        assertEquals(View.VISIBLE, pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.waveLine).getVisibility());

        swipeLeft(pages);
        // Leaving the page must stop the sound player.
        assertTrue(voice.currentState != Jzvd.CURRENT_STATE_PLAYING);
        SmartVideoView video = play(pages, 1);
        assertEquals(list.get(1).getData(), video.getVideoPath());
        assertEquals(View.VISIBLE, video.getVisibility());

        // Back has to finish the preview itself.
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theGalleryOpenedAtTheSecondVideoShowsThatPage() throws Exception {
        ArrayList<MediaBaseInfo> list = new ArrayList<>();
        for (String name : new String[]{"first.mp4", "second.mp4"}) {
            MediaBaseInfo info = new MediaBaseInfo();
            info.setFileType(3);
            info.setResourceType(0);
            // item() is reused only to write the file and register its media info; its returned
            // path becomes the pre-path.
            info.setPrePath(item(Preview.ItemType.TYPE_VIDEO, name, name).getData());
            list.add(info);
        }
        // ArrayList selects the Serializable overload of putExtra, so the list travels as one
        // serialized value.
        Intent intent = new Intent(host, MediaPlayGalleryActivity.class)
                .putExtra(MediaPlayGalleryActivity.EXTRA_MEDIA_LIST, list)
                .putExtra(MediaPlayGalleryActivity.EXTRA_POSITION, 1);
        MediaPlayGalleryActivity gallery = Robolectric.buildActivity(MediaPlayGalleryActivity.class, intent).setup().get();
        // Runs the pager's posted setup before its current page is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager is taken as the first child of the content view.
        ViewPager pager = (ViewPager) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        // Only the second video's page is told it is shown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            MediaDisPlayView page = (MediaDisPlayView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            // A page must report itself visible to the user exactly when its video path is the
            // second item's.
            assertEquals(page.getVideoView().getVideoPath().equals(list.get(1).getPrePath()), page.isVisibleToUser);
        }
    }

    /** Serves a sound file over HTTP; the answer waits until the latch is opened. */
    private static HttpServer soundServer(CountDownLatch answer) throws Exception {
        // Port 0 lets the system pick a free port, which remoteVoice reads back from the server's
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/voice.mp3", exchange -> {
            try {
                // The handler thread blocks here, so the download stays pending until the latch is
                // opened.
                answer.await();
            } catch (InterruptedException e) {
                // An interrupt keeps its flag and the sound is still sent.
                Thread.currentThread().interrupt();
            }
            // 4096 zero bytes with the length given up front, so the response is sent with a fixed
            // length.
            byte[] sound = new byte[4096];
            exchange.sendResponseHeaders(200, sound.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(sound);
            }
        });
        server.start();
        return server;
    }

    private static PreviewInfo remoteVoice(HttpServer server, String id) {
        PreviewInfo info = new PreviewInfo();
        info.setItemType(Preview.ItemType.TYPE_VOICE);
        info.setId(id);
        info.setData("http://127.0.0.1:" + server.getAddress().getPort() + "/voice.mp3");
        return info;
    }

    @Test
    public void aSoundDownloadEndingAfterThePreviewClosedDoesNotPlay() throws Exception {
        // The downloaded file's path is not known in advance, so every source gets the same media
        // info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        // A count of 1 keeps the download pending until the test opens it after the screen is
        // gone.
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer server = soundServer(answer);
        try {
            ArrayList<PreviewInfo> list = new ArrayList<>();
            list.add(remoteVoice(server, "6"));
            Preview.of(list).start(host);
            Intent intent = shadowOf(host).getNextStartedActivity();
            ActivityController<PreviewGalleryActivity> screen = Robolectric.buildActivity(PreviewGalleryActivity.class, intent).setup();
            View page = pages(screen.get().getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView;
            View play = page.findViewById(R.id.iv_play);
            await(() -> play.getVisibility() == View.VISIBLE);
            play.performClick();
            // The user leaves the preview while the sound is still downloading.
            screen.get().onBackPressed();
            // The whole lifecycle runs to destroy before the answer is let through.
            screen.pause().stop().destroy();
            answer.countDown();
            // The download manager drops the task for id "6" once it has finished.
            await(() -> !PreviewDownloadManger.getInstance().hasDownloadTask("6"));
            // Gives any callback posted by the finished download a chance to run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            SmartVideoView voice = page.findViewById(R.id.videoView);
            // The player must never have been given a path.
            assertEquals(null, voice.getVideoPath());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aSoundItemDownloadedOnPlayHidesItsProgressRing() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        // A count of 0 makes await return at once, so the sound is answered immediately.
        CountDownLatch answer = new CountDownLatch(0);
        HttpServer server = soundServer(answer);
        try {
            ArrayList<PreviewInfo> list = new ArrayList<>();
            list.add(remoteVoice(server, "5"));
            Preview.of(list).start(host);
            Intent intent = shadowOf(host).getNextStartedActivity();
            PreviewGalleryActivity preview = Robolectric.buildActivity(PreviewGalleryActivity.class, intent).setup().get();
            View page = pages(preview.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView;
            View play = page.findViewById(R.id.iv_play);
            await(() -> play.getVisibility() == View.VISIBLE);
            play.performClick();
            SmartVideoView voice = page.findViewById(R.id.videoView);
            // The sound starts once it is downloaded.
            await(() -> voice.getVideoPath() != null && new File(voice.getVideoPath()).exists());
            assertEquals(View.VISIBLE, page.findViewById(R.id.waveLine).getVisibility());
            // rp_play must be hidden once the sound plays.
            assertEquals(View.GONE, page.findViewById(R.id.rp_play).getVisibility());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theTurnButtonOfAFinishedVideoLeavesItFinished() throws Exception {
        ArrayList<PreviewInfo> list = new ArrayList<>();
        list.add(item(Preview.ItemType.TYPE_VIDEO, "3", "short.mp4"));
        // A short clip, so that it ends soon.
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(200, 10);
        media.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(list.get(0).getData()), media);
        Preview.of(list).start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PreviewGalleryActivity preview = Robolectric.buildActivity(PreviewGalleryActivity.class, intent).setup().get();
        RecyclerView pages = pages(preview.getWindow().getDecorView());

        SmartVideoView video = play(pages, 0);
        // Completion comes from the shadow player reaching the end of the clip as the looper
        // advances.
        await(() -> video.currentState == Jzvd.CURRENT_STATE_AUTO_COMPLETE);
        assertEquals(View.VISIBLE, video.mTurnButton.getVisibility());
        // After the clip has finished, the tap must leave the player in its completed state.
        video.mTurnButton.performClick();
        // The player has let the clip go: the page does not claim to play it again.
        assertEquals(Jzvd.CURRENT_STATE_AUTO_COMPLETE, video.currentState);
    }
}
