// Stand-in for the vivo push client's TagAliasCommand: entries to add and delete ("tag/..." or "ali/...").
package com.vivo.push.command;

import com.vivo.push.PushCommand;

import java.util.List;

public class TagAliasCommand extends PushCommand {

    private final int taskId;
    private final String appId;
    private final List<String> addList;
    private final List<String> deleteList;

    public TagAliasCommand(int command, int taskId, String appId, List<String> addList, List<String> deleteList) {
        super(command);
        this.taskId = taskId;
        this.appId = appId;
        this.addList = addList;
        this.deleteList = deleteList;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getAppId() {
        return appId;
    }

    public List<String> getAddList() {
        return addList;
    }

    public List<String> getDeleteList() {
        return deleteList;
    }
}
