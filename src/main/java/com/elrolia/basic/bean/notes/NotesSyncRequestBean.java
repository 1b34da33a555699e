/*
 * Wraps the NotesRecord entries sent in a notes sync request; the list is stored by reference and
 * stays null until setList is called.
 */
package com.elrolia.basic.bean.notes;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.table.notes.NotesRecord;

import java.util.List;

/**
 * 笔记同步
 */
public class NotesSyncRequestBean extends BaseRequestBean {
   private List<NotesRecord> list;

    public List<NotesRecord> getList() {
        return list;
    }

    public void setList(List<NotesRecord> list) {
        this.list = list;
    }
}
