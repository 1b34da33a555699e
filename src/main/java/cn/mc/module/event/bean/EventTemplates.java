package cn.mc.module.event.bean;

import java.util.List;

/**
 * Form templates from app/form/templates. The lists cache it (Gson, by field) under
 * "templatesData" and keep lastUpdateDate to ask only for newer ones; each row's data is a
 * MoreRemindBean in JSON.
 */
public class EventTemplates {

    private long lastUpdateDate;
    private List<RowsBean> rows;

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * RowsBean has getters only; Gson fills its fields directly, from the response and from the
     * cache.
     */
    public static class RowsBean {
        /**
         * Template id: 1 important event, 2 birthday and anniversary.
         */
        private int id;
        /**
         * The JSON string is kept as it is here and parsed into a MoreRemindBean when the template
         * is used.
         */
        private String data;

        public int getId() {
            return id;
        }

        public String getData() {
            return data;
        }
    }
}
