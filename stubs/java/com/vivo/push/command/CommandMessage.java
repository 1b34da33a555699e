// Stand-in for the vivo push client's CommandMessage: a command carrying a task id and app id.
package com.vivo.push.command;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

public abstract class CommandMessage extends PushCommand {

    private String taskId;
    private String appId;

    protected CommandMessage(int command, String taskId, String appId) {
        super(command);
        this.taskId = taskId;
        this.appId = appId;
    }

    protected void writeTo(CommandBundle commandBundle) {
        commandBundle.putString("taskId", taskId);
        commandBundle.putString("appId", appId);
    }

    protected void readFrom(CommandBundle commandBundle) {
        taskId = commandBundle.getString("taskId");
        appId = commandBundle.getString("appId");
    }
}
