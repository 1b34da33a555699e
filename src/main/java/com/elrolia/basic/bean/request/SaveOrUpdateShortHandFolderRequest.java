/*
 * Wraps the Folder rows sent to create or update folders; the list stays null until it is
 * assigned.
 */
package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.table.v2Memo.Folder;

import java.util.List;

//新增或修改文件夹json参数请求实体
public class SaveOrUpdateShortHandFolderRequest extends BaseRequestBean {
    public List<Folder> list;
}
