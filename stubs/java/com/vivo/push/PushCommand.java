// Stand-in for the vivo push client's PushCommand: the base of commands, identified by a command code.
package com.vivo.push;

public abstract class PushCommand {

    private final int command;

    protected PushCommand(int command) {
        this.command = command;
    }
}
