/*
 * Result wrapper for a list of FindRows rows; the setter keeps the caller's list reference rather
 * than a copy.
 */
package com.elrolia.basic.bean.lock;

import com.elrolia.basic.bean.FindRows;

import java.util.List;

public class LockSortResultBean {

    private List<FindRows> rows;

    public List<FindRows> getRows() {
        return rows;
    }

    public void setRows(List<FindRows> rows) {
        this.rows = rows;
    }
}
