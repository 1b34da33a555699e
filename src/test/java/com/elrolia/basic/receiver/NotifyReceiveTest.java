/*
 * Checks the reminder and push paths under Robolectric. NotifyReceive only asks for NotifyService
 * to start, so the test reads that request back, then creates and starts the service itself to
 * check its keep-alive foreground notification and tap intent. Two tests feed
 * NotificationClickReceiver and UmengNotificationListener directly with msgType and msgParam
 * extras. The last test plays a speech file through VoiceSpeechUtils and checks pause and resume
 * on the newest player in MpListUtils.
 */
package com.elrolia.basic.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.elrolia.basic.service.NotifyService;
import com.elrolia.basic.umeng.NotificationClickReceiver;
import com.elrolia.basic.umeng.UmengNotificationListener;
import com.elrolia.basic.utils.NotifyUtil;
import com.elrolia.basic.utils.audio.MediaPlayerUtils;
import com.elrolia.basic.utils.audio.MpListUtils;
import com.elrolia.basic.utils.toast.VoiceSpeechUtils;
import com.umeng.message.entity.UMessage;

/** The reminder receiver starts the reminder service, which posts its notification. */
@RunWith(RobolectricTestRunner.class)
public class NotifyReceiveTest {

    @Test
    public void theReceiverStartsTheServiceThatPostsTheReminderNotification() {
        Application app = RuntimeEnvironment.getApplication();
        new NotifyReceive().onReceive(app, new Intent(app, NotifyReceive.class));

        // Robolectric records startService instead of running the service, so its intent is read
        // back here and used to build the service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotifyService.class.getName(), started.getComponent().getClassName());
        // startCommand with flags 0 and start id 1; idling the main looper lets work posted from
        // onStartCommand post the notification.
        NotifyService service = Robolectric.buildService(NotifyService.class, started).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(NotifyUtil.KEEP_ALIVE_NOTIFY_ID);
        assertNotNull(shown);
        assertEquals("青禾提醒服务", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("请勿关闭此服务，否则可能收不到提醒", shown.extras.getString(Notification.EXTRA_TEXT));
        // The channel id is the same string as the notification title.
        assertNotNull(manager.getNotificationChannel("青禾提醒服务"));
        // The mask keeps only FLAG_NO_CLEAR, so other flags do not change the check; the same
        // notification must also be the service's foreground one.
        assertEquals(Notification.FLAG_NO_CLEAR, shown.flags & Notification.FLAG_NO_CLEAR);
        assertEquals(shown, shadowOf(service).getLastForegroundNotification());
        // A tap goes to the click receiver with the reminder service's message type.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationClickReceiver.class.getName(), tap.getComponent().getClassName());
        assertEquals("28", tap.getStringExtra("msgType"));
    }

    @Test
    public void tappingAScheduleMessageWithNoScreenOpenOpensTheMessageList() {
        // The app is in the background: no screen of it is open when the push is tapped.
        Application app = RuntimeEnvironment.getApplication();
        Intent tap = new Intent(app, NotificationClickReceiver.class);
        tap.putExtra("msgType", "0");
        // The parameter has two comma-separated fields, unlike the one-field case in the next
        // test.
        tap.putExtra("msgParam", "5,123");
        new NotificationClickReceiver().onReceive(app, tap);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("cn.mc.module.event.ui.message.MessageListActivity", opened.getComponent().getClassName());
    }

    @Test
    public void aScheduleMessageWhoseParameterHasOneFieldIsShown() {
        Application app = RuntimeEnvironment.getApplication();
        UMessage msg = new UMessage();
        msg.title = "日程提醒";
        msg.text = "开会";
        msg.ticker = "日程提醒";
        Map<String, String> extra = new HashMap<>();
        extra.put("msgType", "0");
        // A single field with no comma must still post exactly one notification with the message's
        // title and text.
        extra.put("msgParam", "123");
        msg.extra = extra;
        UmengNotificationListener.showNotification(app, msg, true);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("日程提醒", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("开会", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    /** A reminder's announcement that is playing stops on pause and goes on on resume. */
    @Test
    public void aPlayingAnnouncementPausesAndResumes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every media source reports a 5000 ms duration with no preparation delay, so playback can
        // start from an empty file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        VoiceSpeechUtils speech = VoiceSpeechUtils.getInstans(app);
        File synthesized = new File(speech.getXFFilePath("开会", "bp_custom"));
        // The file is made empty at the path VoiceSpeechUtils gives for this text and voice,
        // before xfyunSpeech runs.
        synthesized.getParentFile().mkdirs();
        synthesized.createNewFile();
        speech.xfyunSpeech("开会", "bp_custom", 0, new VoiceSpeechUtils.OnSpeechStatusListener() {
            @Override
            public void onSpeechTtsSuccess() {
            }

            @Override
            public void onSpeechTtsFailed() {
            }

            @Override
            public void onSpeechInitTtsFailed() {
            }

            @Override
            public void onSpeechStartPlay() {
            }

            @Override
            public void onSpeechPlayComplete() {
            }
        });
        ShadowLooper.idleMainLooper();
        List<MediaPlayerUtils> players = MpListUtils.getInstance().allMediaPlayerList();
        // The newest entry in MpListUtils is taken as this announcement's player.
        MediaPlayerUtils announcement = players.get(players.size() - 1);
        assertTrue(announcement.isPlayer());

        speech.pauseTtsSpeaking();
        assertFalse(announcement.isPlayer());
        speech.resumeTtsSpeaking();
        assertTrue(announcement.isPlayer());
    }
}
