/*
 * Stores two reminder notices through NewsDbManager in the JSON shape push builds. It then opens
 * MessageListActivity for type 1 and checks three things: the screen's private notifyMessageList
 * holds both, their titles come oldest first, and no type-1 notice is left unread. Each entry's
 * title is read by reflection.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.ui.message.MessageListActivity;
import com.elrolia.basic.dao.NewsDbManager;

/** Reminder messages pushed to the app are stored and listed by the message list, which marks them read. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    @Test
    public void pushedRemindersAreListedOldestFirstAndMarkedRead() throws Exception {
        long now = System.currentTimeMillis();
        // Sixty seconds apart, so this one has the smaller time and must be listed first.
        push(101, "交房租", now - 60_000);
        push(102, "看牙医", now);
        // Before the list opens, both notices count as unread.
        assertEquals(2, NewsDbManager.getInstance().queryUnReadCount(1));

        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        List<Object> shown = ReflectionHelpers.getField(messages, "notifyMessageList");
        assertTrue(await(() -> shown.size() == 2));
        List<String> titles = new ArrayList<>();
        for (Object news : shown) {
            titles.add(ReflectionHelpers.getField(news, "title"));
        }
        assertEquals(Arrays.asList("交房租", "看牙医"), titles);
        // Marking read may follow the list, so this is awaited too.
        assertTrue(await(() -> NewsDbManager.getInstance().queryUnReadCount(1) == 0));
    }

    /** One reminder as the MQTT push delivers it: {"data": the notice, its payload the reminder}. */
    private static void push(long id, String title, long time) {
        // Built by concatenation without escaping, so a title must hold no quote or backslash.
        String reminder = "{\"title\":\"" + title + "\",\"content\":\"" + title + "\",\"type\":0,\"eventId\":" + id + ",\"eventTime\":" + time + "}";
        // toJSONString turns the reminder into a JSON string literal, so payload holds text with
        // escaped quotes, not a nested object.
        String notice = "{\"data\":{\"id\":" + id + ",\"type\":1,\"noticeTime\":" + time + ",\"payload\":" + com.alibaba.fastjson.JSON.toJSONString(reminder) + "}}";
        NewsDbManager.getInstance().updateNewReceiver(2, notice);
    }
}
