/*
 * Serializable response carrying one festival's detail record: name, images, remaining-days and
 * date texts, several long-form text fields, an html string and an icon. DetailBean only holds
 * public fields and a toString.
 */
package cn.mc.module.calendar.bean;

import java.io.Serializable;

/**
 * Description : 节日详情
 */

public class FestivalDetailsBean implements Serializable {

    public int code;
    public String message;
    public DetailBean data;

    /**
     * Implements Serializable as well, because serializing the outer bean also serializes this
     * field.
     */
    public static class DetailBean implements Serializable {
        public int id;
        public String name;
        public String bgImg;
        public String newBgImg;
        public String leftDay;
        public String health;
        public String lunarChineseText;
        public String weekText;
        public String introduction;
        public String custom;
        public String dateText;
        public String details;
        public String ganZhi;
        public String html;
        public String pushText;
        public String icon;

        /**
         * Lists most fields for logging but leaves out newBgImg and details, so those two never
         * appear in its output.
         */
        @Override
        public String toString() {
            return "DetailBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", bgImg='" + bgImg + '\'' +
                    ", leftDay='" + leftDay + '\'' +
                    ", health='" + health + '\'' +
                    ", lunarChineseText='" + lunarChineseText + '\'' +
                    ", weekText='" + weekText + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", custom='" + custom + '\'' +
                    ", dateText='" + dateText + '\'' +
                    ", ganZhi='" + ganZhi + '\'' +
                    ", html='" + html + '\'' +
                    ", pushText='" + pushText + '\'' +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }
}
