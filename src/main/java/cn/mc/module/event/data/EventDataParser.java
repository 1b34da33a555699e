/*
 * Looks up and reorders event rows in a list by their integer id. Each lookup stops at the first
 * match, so with duplicate ids only the earliest row counts. When no row matches, getItemById
 * returns null and isItemById returns false.
 */
package cn.mc.module.event.data;

import cn.mc.module.event.bean.EventListBean;

import java.util.Iterator;
import java.util.List;

/**
 * 事件列表信息-解析工具类
 */
public class EventDataParser {

    /**
     *
     *  查询数据源是否存在该元素
     *
     */
    public static boolean isItemById(List<EventListBean.RowsBean> dataSource, int id) {

        boolean isItem = false;

        for (EventListBean.RowsBean rowsBean : dataSource) {
            if(rowsBean.getId() == id){
                isItem = true;
                break;
            }
        }
        return isItem;
    }

    /**
     *
     *  根据ID来获取列表元素
     *
     */
    public static EventListBean.RowsBean getItemById(List<EventListBean.RowsBean> dataSource, int id) {
        Iterator<EventListBean.RowsBean> iterator = dataSource.iterator();
        EventListBean.RowsBean itemResult = null;
        while (iterator.hasNext()) {
            EventListBean.RowsBean rowsBean = iterator.next();
            if (rowsBean.getId() == id){
                itemResult = rowsBean;
               break;
            }
        }

        return itemResult;
    }

    /**
     *
     *  置顶操作，修改数据源
     *
     */
    public static void insterItemById(List<EventListBean.RowsBean> dataSource, EventListBean.RowsBean rowsBean, boolean isTop) {
        int position = -1;

        /**
         *
         *  找到列表位置
         *
         */
        for (EventListBean.RowsBean dataRowsBean : dataSource) {
            if (dataRowsBean.getId() == rowsBean.getId()){
                position = dataSource.indexOf(dataRowsBean);
                break;
            }

        }
        // When no row has this id the list is left unchanged; otherwise the old row is replaced by
        // rowsBean, placed at index 0 when isTop and at its old index when not. Example: ids [5,
        // 7, 9] with rowsBean id 9 and isTop give [9, 5, 7].
        if (position >= 0){

            dataSource.remove(position);
            dataSource.add(isTop ? 0:position, rowsBean);
        }


    }


}
