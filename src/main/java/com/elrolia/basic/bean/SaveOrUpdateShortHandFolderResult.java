/*
 * Paged result listing memo Folder records, with string paging markers and a last-page flag.
 */
package com.elrolia.basic.bean;

import com.elrolia.basic.table.v2Memo.Folder;

import java.util.ArrayList;

public class SaveOrUpdateShortHandFolderResult {

    public String maxId;
    public String maxLastTime;
    public boolean isLastPage;
    public ArrayList<Folder> list;

}
