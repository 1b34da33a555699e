/*
 * Handles a tag/alias command by sorting its add and delete entries into tags and aliases by the
 * "tag/" and "ali/" prefixes; entries with neither prefix are dropped. Each non-empty group is
 * applied to PushManager and reported. Its callback is then queued on TaskExecutor through
 * SetTagsTask or SetAliasTask.
 */
package com.vivo.push.handler;

import com.vivo.push.PushCommand;
import com.vivo.push.PushManager;
import com.vivo.push.TaskExecutor;
import com.vivo.push.command.TagAliasCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理标签与别名命令，条目以 "tag/" 或 "ali/" 前缀区分
 */

final class TagCommandHandler extends CommandHandler
{

    TagCommandHandler(PushCommand pushCommand)
    {

        super(pushCommand);
    }

    @Override
    protected final void handle(PushCommand pushCommand)
    {

        // Any command that is not a TagAliasCommand fails this cast with ClassCastException.
        TagAliasCommand tagAliasCommand = (TagAliasCommand)pushCommand;

        //添加tag和alias
        List<String> addTags = tagAliasCommand.getAddList();
        // The delete list's entries fill delTagList and delAliasList below.
        List<String> deleteList = tagAliasCommand.getDeleteList();

        List<String> addTagList = new ArrayList<String>();
        List<String> addAliasList = new ArrayList<String>();

        List<String> delTagList = new ArrayList<String>();
        List<String> delAliasList = new ArrayList<String>();

        int taskId = tagAliasCommand.getTaskId();

        String appId = tagAliasCommand.getAppId();

        if(addTags != null)
        {
            for(String str: addTags)
            {
                if(str.startsWith("ali/"))
                {
                    // replace removes every occurrence, not just the prefix: "ali/x" gives "x",
                    // and "ali/tag/z" gives "tag/z" as an alias.
                    addAliasList.add(str.replace("ali/", ""));
                    continue;
                }
                if(str.startsWith("tag/"))
                {
                    addTagList.add(str.replace("tag/", ""));
                    continue;
                }
            }
        }


        //解除tag和alias
        if(deleteList != null)
        {
            for(String str: deleteList)
            {
                if(str.startsWith("ali/"))
                {
                    delAliasList.add(str.replace("ali/", ""));
                    continue;
                }

                if(str.startsWith("tag/"))
                {
                    delTagList.add(str.replace("tag/", ""));
                    continue;
                }
            }
        }

        // The report and callback run even when there are only deletions, but PushManager.setTags
        // is called only for additions.
        if(addTagList.size() > 0 || delTagList.size() > 0)
        {
            if(addTagList.size() > 0){
            PushManager.getInstance().setTags(addTagList);
            }

            //有待删除的tag时使用10000
            PushManager.getInstance().reportResult(tagAliasCommand.getAppId(),(delTagList.size() > 0)? 10000 : taskId);

            // The callback runs through TaskExecutor rather than inside handle.
            TaskExecutor.execute(new SetTagsTask(this, taskId, addTagList, delTagList, appId));
        }

        if(addAliasList.size() > 0 || delAliasList.size() > 0)
        {
            if(addAliasList.size() > 0){
                // Only the first added alias goes to PushManager: ["a","b"] calls setAlias("a").
                // The whole list is still passed to SetAliasTask.
                PushManager.getInstance().setAlias(addAliasList.get(0));
            }
            // Unlike the tag branch, the alias report always uses taskId.
            PushManager.getInstance().reportResult(tagAliasCommand.getAppId(),taskId);
            TaskExecutor.execute(new SetAliasTask(this, taskId, addAliasList, delAliasList, appId));
        }
    }
}
