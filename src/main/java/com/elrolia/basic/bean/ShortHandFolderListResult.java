/*
 * Serializable paged list of Folder records; here maxId is an int and maxLastTime a long.
 */
package com.elrolia.basic.bean;

import com.elrolia.basic.table.v2Memo.Folder;

import java.io.Serializable;
import java.util.List;

public class ShortHandFolderListResult implements Serializable {

    public int maxId;
    public long maxLastTime;
    public boolean isLastPage;
    public List<Folder> list;
}
