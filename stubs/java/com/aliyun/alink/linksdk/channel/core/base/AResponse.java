// Stand-in for the Alink channel's AResponse: the base of responses (none arrive here).
package com.aliyun.alink.linksdk.channel.core.base;

public class AResponse {
}
