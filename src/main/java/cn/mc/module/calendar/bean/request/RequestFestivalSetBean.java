/*
 * Mutable request bean pairing an integer setId with a nested SetFieldsBean of settings fields,
 * all reached through plain getters and setters. Nothing here validates, converts or fills
 * defaults. Unset fields keep Java's zero, false or null values.
 */
package cn.mc.module.calendar.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestFestivalSetBean extends BaseRequestBean {

    private int setId;

    /**
     * Null until setSetFields is called, since nothing in this class creates it.
     */
    private SetFieldsBean setFields;



    public int getSetId() {
        return setId;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public SetFieldsBean getSetFields() {
        return setFields;
    }

    public void setSetFields(SetFieldsBean setFields) {
        this.setFields = setFields;
    }



    /**
     * Static nested class, so callers can create it without an outer instance and fill it through
     * its setters before passing it to setSetFields.
     */
    public static class SetFieldsBean {

        private boolean enable;
        private boolean byEmail;
        private boolean byWeixin;

        /**
         * Kept as a free-form String; no check limits which values are accepted.
         */
        private String strategy;

        /**
         * interval and count are plain ints that stay 0 unless set, with no range check on
         * negative or large values.
         */
        private int interval;
        private int count;
        /**
         * times and prealertTimes are stored exactly as given, with no parsing or format check
         * here.
         */
        private String times;
        private String prealertTimes;

        /**
         * Stored as given and may stay null if never set.
         */
        private String ring;

        public String getRing() {
            return ring;
        }

        public void setRing(String ring) {
            this.ring = ring;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getPrealertTimes() {
            return prealertTimes;
        }

        public void setPrealertTimes(String prealertTimes) {
            this.prealertTimes = prealertTimes;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isByEmail() {
            return byEmail;
        }

        public void setByEmail(boolean byEmail) {
            this.byEmail = byEmail;
        }

        public boolean isByWeixin() {
            return byWeixin;
        }

        public void setByWeixin(boolean byWeixin) {
            this.byWeixin = byWeixin;
        }


        public String getStrategy() {
            return strategy;
        }

        public void setStrategy(String strategy) {
            this.strategy = strategy;
        }

    }

}
