package com.vivo.push.handler;

import java.util.List;

/**
 *  设置Tag相关
 * */

final class SetTagsTask implements Runnable
{
    final TagCommandHandler handler;
    final List setTags;
    final List delTags;
    final String appId;
    final int taskId;

    /**
     * setTags holds the tags that were set and delTags the tags that were deleted. Both are forwarded
     * unchanged to onSetTags.
     */
    SetTagsTask(TagCommandHandler handler, int taskID, List setTags, List delTags, String appId)
    {
        this.handler = handler;
        this.taskId = taskID;
        this.setTags = setTags;
        this.delTags = delTags;
        this.appId = appId;
    }

    @Override
    public final void run()
    {

        this.handler.callback.onSetTags(this.handler.context, this.taskId, this.setTags, this.delTags, this.appId);
    }
}
