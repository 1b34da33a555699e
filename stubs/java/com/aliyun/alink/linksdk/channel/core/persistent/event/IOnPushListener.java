// Stand-in for the Alink channel's IOnPushListener (messages pushed down a subscribed topic).
package com.aliyun.alink.linksdk.channel.core.persistent.event;

public interface IOnPushListener {

    void onCommand(String topic, String data);

    boolean shouldHandle(String topic);
}
