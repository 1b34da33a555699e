/*
 * Response holding a code, a message and a list of DataBean entries. Each entry is one festival
 * with an id, a selected flag, remind and rest-day flags, and date, weekday and lunar-date display
 * texts. The nested class holds only private fields with plain get, set and is accessors.
 */
package cn.mc.module.calendar.bean;

import java.util.List;

public class FestivalChoiceListBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        private int id; //	节日ID
        private boolean selected; //	节日是否选中
        /**
         * The accessors for this and isRestDay drop the is prefix in the setter: isRemind() pairs
         * with setRemind, and isRestDay() with setRestDay. Any name-based mapping must account for
         * that.
         */
        private boolean isRemind;
        private boolean isRestDay;
        private String name; //节日名称
        private String lunarChineseText;//农历日期
        private String weekText;//星期
        private String dateText;//日期

        public boolean isRemind() {
            return isRemind;
        }

        public void setRemind(boolean remind) {
            isRemind = remind;
        }

        public boolean isRestDay() {
            return isRestDay;
        }

        public void setRestDay(boolean restDay) {
            isRestDay = restDay;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLunarChineseText() {
            return lunarChineseText;
        }

        public void setLunarChineseText(String lunarChineseText) {
            this.lunarChineseText = lunarChineseText;
        }

        public String getWeekText() {
            return weekText;
        }

        public void setWeekText(String weekText) {
            this.weekText = weekText;
        }

        public String getDateText() {
            return dateText;
        }

        public void setDateText(String dateText) {
            this.dateText = dateText;
        }
    }
}
