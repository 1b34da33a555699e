package cn.mc.module.event.bean;

/**
 * Holder of one repeat of a reminder in the schedule list (see EventUtils.getMergeRemindCount).
 */
public class RemindCountBean {

    /**
     * The outer class holds no data; each repeat is one RowsBean, filled through its setters.
     */
    public static class RowsBean {
        /**
         * Time of this repeat, e.g. "8:30".
         */
        private String time;
        /**
         * Label of this repeat, e.g. "第2次提醒".
         */
        private String count;
        /**
         * True while this repeat is still to come.
         */
        private boolean isSelected;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The setter updates the flag as the list recomputes which repeats are still to come.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
