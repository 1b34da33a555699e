// Stand-in for the Alink channel's ARequest: the base of requests sent over the channel.
package com.aliyun.alink.linksdk.channel.core.base;

public class ARequest {
}
