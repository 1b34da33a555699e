package cn.mc.module.event.bean.request;

import java.util.List;

/**
 * Preset names offered while typing an event name (chooseText/getList). The rows are also cached
 * as a JSON array, so RowsBean keeps a no-argument constructor and setters.
 */
public class PresetNameListBean {

    /**
     * Without a setter, rows are filled by Gson through the field.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * The class declares no constructor, so the implicit no-argument one is what Gson uses to
     * rebuild cached rows.
     */
    public static class RowsBean {
        /**
         * id : 11
         * type : 2
         * text : 奶奶
         * sort : 0
         */
        private int id;
        private int type;
        private String text;
        private int sort;

        /**
         * Each of the four fields has a getter and a setter, so a cached row restores all of them.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
