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
     * list1 holds the tags that were set and list2 the tags that were deleted. Both are forwarded
     * unchanged to onSetTags.
     */
    SetTagsTask(TagCommandHandler handler, int taskID, List list1, List list2, String str)
    {
        this.handler = handler;
        this.taskId = taskID;
        this.setTags = list1;
        this.delTags = list2;
        this.appId = str;
    }

    @Override
    public final void run()
    {

        this.handler.callback.onSetTags(this.handler.context, this.taskId, this.setTags, this.delTags, this.appId);
    }
}
