/*
 * A page of history entries plus a more field. Each HistoryBean returns its type as the adapter
 * item type and can build a joined date string.
 */
package cn.mc.module.calendar.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HistoryResult {
    public int more;
    public List<HistoryBean> affairArray;

    public static class HistoryBean implements MultiItemEntity{
        public String title;
        public String id;
        public String img;
        public String desc;
        public String url;
        public String year;
        public String month;
        public String day;
        public String date;
        public int type;
        public boolean isEmpty;

        /**
         * Joins year, month and day with 年, 月 and 日: 2017, 11 and 23 give "2017年11月23日". Call it
         * only after all three fields are set.
         */
        public void  toDate(){
            date=year+"年"+month+"月"+day+"日";
        }

        /**
         * Returns type, which a multi-type adapter uses to pick this entry's layout.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }

}
