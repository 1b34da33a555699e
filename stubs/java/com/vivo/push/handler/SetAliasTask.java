// Stand-in for the vivo push client's SetAliasTask: tells the callback which aliases were set and deleted.
package com.vivo.push.handler;

import java.util.List;

final class SetAliasTask implements Runnable {

    private final TagCommandHandler handler;
    private final int taskId;
    private final List setAliases;
    private final List delAliases;
    private final String appId;

    SetAliasTask(TagCommandHandler handler, int taskId, List setAliases, List delAliases, String appId) {
        this.handler = handler;
        this.taskId = taskId;
        this.setAliases = setAliases;
        this.delAliases = delAliases;
        this.appId = appId;
    }

    @Override
    public void run() {
        handler.callback.onSetAlias(handler.context, taskId, setAliases, delAliases, appId);
    }
}
