/*
 * Orders preset-name rows by ascending getSort() value, e.g. sort 2 before 5, by subtracting the
 * two values.
 */
package cn.mc.module.event.utils;

import cn.mc.module.event.bean.request.PresetNameListBean;

import java.util.Comparator;

public class PresetNameListBeanComparator implements Comparator<PresetNameListBean.RowsBean> {
    @Override
    public int compare(PresetNameListBean.RowsBean s, PresetNameListBean.RowsBean t1) {
        return s.getSort() - t1.getSort();
    }
}
