/*
 * Serializable response for saved festival settings: a code, a message and a DataBean. The
 * DataBean holds a modify time, needChange, a user id and a list of FestivalList entries. Both
 * nested classes keep private fields behind plain accessors.
 */
package cn.mc.module.calendar.bean;

import java.io.Serializable;
import java.util.List;

public class FestivalSetSaveBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;

    /**
     * Payload with the save's modify time, needChange, user id and per-festival entries.
     */
    public static class DataBean {

        private long modifyTime;
        private int needChange;
        private int userId;
        private List<FestivalList> festivalList;

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getNeedChange() {
            return needChange;
        }

        public void setNeedChange(int needChange) {
            this.needChange = needChange;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public List<FestivalList> getFestivalList() {
            return festivalList;
        }

        public void setFestivalList(List<FestivalList> festivalList) {
            this.festivalList = festivalList;
        }

    }

    /**
     * One festival's saved choice. It has the same display texts and selected, remind and rest-day
     * flags as FestivalChoiceListBean.DataBean, plus containLunar.
     */
    public static class FestivalList{

        private int id;
        private boolean selected;
        private String name;
        private String lunarChineseText;
        private String weekText;
        private String dateText;
        private boolean containLunar;
        private boolean isRemind;
        private boolean isRestDay;
        
        public void setDateText(String dateText) {
            this.dateText = dateText;
        }

        public String getDateText() {
            return dateText;
        }
        
        /**
         * Every boolean here uses getIsX and setIsX naming, except selected and containLunar,
         * which use getX and setX. This differs from FestivalChoiceListBean.DataBean, which uses
         * isX and setX.
         */
        public void setIsRestDay(boolean isRestDay) {
            this.isRestDay = isRestDay;
        }

        public boolean getIsRestDay() {
            return isRestDay;
        }
        
        public void setWeekText(String weekText) {
            this.weekText = weekText;
        }

        public String getWeekText() {
            return weekText;
        }
        
        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
        
        public void setLunarChineseText(String lunarChineseText) {
            this.lunarChineseText = lunarChineseText;
        }

        public String getLunarChineseText() {
            return lunarChineseText;
        }
        
        public void setIsRemind(boolean isRemind) {
            this.isRemind = isRemind;
        }

        public boolean getIsRemind() {
            return isRemind;
        }
        
        public void setContainLunar(boolean containLunar) {
            this.containLunar = containLunar;
        }

        public boolean getContainLunar() {
            return containLunar;
        }
        
        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
        
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean getSelected() {
            return selected;
        }
        
        
    }
}
