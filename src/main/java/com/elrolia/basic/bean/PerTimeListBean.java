/*
 * Serializable pair of public strings for a group name and a time; nothing is parsed or checked.
 */
package com.elrolia.basic.bean;

import java.io.Serializable;

public class PerTimeListBean implements Serializable {

    /**
     * groupName : 0
     * time : 00：00
     */

    public String groupName;
    public String time;

}
