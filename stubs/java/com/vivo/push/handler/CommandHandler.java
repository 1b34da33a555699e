// Stand-in for the vivo push client's CommandHandler: handles one command, with the context and
// callback its tasks report to.
package com.vivo.push.handler;

import android.content.Context;

import com.vivo.push.PushCommand;
import com.vivo.push.PushMessageCallback;

abstract class CommandHandler {

    protected Context context;
    protected PushMessageCallback callback;
    protected final PushCommand pushCommand;

    CommandHandler(PushCommand pushCommand) {
        this.pushCommand = pushCommand;
    }

    protected abstract void handle(PushCommand pushCommand);
}
