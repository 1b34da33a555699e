/*
 * Holds the same single int as DataChange, but keeps it private behind accessors and is not
 * Serializable.
 */
package com.elrolia.basic.bean;

public class DataChangeBean {
    private int physiology;

    public int getPhysiology() {
        return physiology;
    }

    public void setPhysiology(int physiology) {
        this.physiology = physiology;
    }
}
