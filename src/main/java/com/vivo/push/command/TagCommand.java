/*
 * A push command message that carries a list of tag strings. Its command code is 2004 or 2005
 * depending on the flag. writeTo and readFrom store the base fields first, then the list under the
 * key "tags".
 */
package com.vivo.push.command;

import com.vivo.push.CommandBundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 标签命令
 */

public final class TagCommand extends CommandMessage
{

    /**
     * 标记信息
     */
    private ArrayList<String> tags;

    /**
     * flag 为 true 时命令码为 2004，否则为 2005
     */
    public TagCommand(boolean flag, String taskId, String appId, ArrayList<String> tags)
    {

        super(flag ? 2004 : 2005, taskId,
                appId);
        this.tags = tags;
    }

    @Override
    protected final void writeTo(CommandBundle commandBundle)
    {

        super.writeTo(commandBundle);
        // ArrayList is Serializable, so the cast always succeeds, and readFrom reads it back from
        // the same key.
        commandBundle.putSerializable("tags", (Serializable)this.tags);
    }

    @Override
    protected final void readFrom(CommandBundle commandBundle)
    {

        super.readFrom(commandBundle);
        this.tags = commandBundle.getStringArrayList("tags");
    }

    @Override
    public final String toString()
    {

        return "TagCommand";
    }
}
