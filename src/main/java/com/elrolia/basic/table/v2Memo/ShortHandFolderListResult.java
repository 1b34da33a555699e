/*
 * Holds one page of Folder rows, the isLastPage flag, and maxId and maxLastTime markers.
 */
package com.elrolia.basic.table.v2Memo;

import java.util.List;

public class ShortHandFolderListResult {
    public boolean isLastPage;
    public List<Folder> list;
    public String maxId;
    public String maxLastTime;
}
