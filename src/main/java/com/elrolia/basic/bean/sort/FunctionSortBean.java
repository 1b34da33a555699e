/*
 * Plain public-field holder: two FindRows lists and one date string, with no logic.
 */
package com.elrolia.basic.bean.sort;

import com.elrolia.basic.bean.FindRows;

import java.util.List;

public class FunctionSortBean {

    public List<FindRows> lock;//锁住的功能模块
    public List<FindRows> discover;//解锁的功能模块
    public String lastUpdateDate;//最后更新时间
}
