// Stand-in for the vivo push client's message callback: told the outcome of tag and alias commands.
package com.vivo.push;

import android.content.Context;

import java.util.List;

public interface PushMessageCallback {

    void onSetTags(Context context, int taskId, List setTags, List delTags, String appId);

    void onSetAlias(Context context, int taskId, List setAliases, List delAliases, String appId);
}
