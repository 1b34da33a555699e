package com.elrolia.basic.logger;

import java.io.Serializable;

/**
 * A click to log, from BuriedPoint.json: the page class and action name it matches, and the
 * action id written to the log.
 */
public class ClickBean implements Serializable {
    /**
     * The id written to the log when a click matches pageName and actionName.
     */
    public String actionID;
    public String actionName;
    public String pageName;

    public ClickBean() {
    }

    public ClickBean(String actionID, String actionName, String pageName) {
        this.actionID = actionID;
        this.actionName = actionName;
        this.pageName = pageName;
    }
}
