/*
 * Mirrors a response envelope of code, data and message, where data holds a has value and a list
 * of flat record rows with public fields only and no behaviour. It parallels
 * NotifyMessagesBean.RecordsBean but has its own nested types, and several shared names differ in
 * type between the two.
 */
package cn.mc.module.event.bean;

import java.util.List;

public class NotifyMessagesBeanTest {

    /**
     * code : 1
     * data : {"has":0,"records":[{"checkFlag":true,"count":0,"eventId":0,"eventTime":0,"extra":{"icon":"string","remindTimes":"string"},"extraAttr":{"icon":"string","remindTimes":"string"},"icon":"string","id":0,"isBeginning":0,"logType":0,"minuteNoticeFlag":true,"nextTime":0,"noticeTime":0,"notificationId":0,"remindTimes":"string","sendCount":0,"status":0,"text1":"string","text2":"string","text3":"string","text4":"string","text5":"string","time":"string","type":0,"typeName":"string"}]}
     * message : string
     */


    public int code;
    /**
     * Null when the response carries no data object, so reading has needs a null check first.
     */
    public DataBean data;
    public String message;


    /**
     * Static nested, so DataBean can be created without an outer instance; has reads 0 and records
     * reads null when never assigned.
     */
    public static class DataBean {
        /**
         * has : 0
         * records : [{"checkFlag":true,"count":0,"eventId":0,"eventTime":0,"extra":{"icon":"string","remindTimes":"string"},"extraAttr":{"icon":"string","remindTimes":"string"},"icon":"string","id":0,"isBeginning":0,"logType":0,"minuteNoticeFlag":true,"nextTime":0,"noticeTime":0,"notificationId":0,"remindTimes":"string","sendCount":0,"status":0,"text1":"string","text2":"string","text3":"string","text4":"string","text5":"string","time":"string","type":0,"typeName":"string"}]
         */

        public int has;
        public List<RecordsBean> records;

        /**
         * Unlike NotifyMessagesBean.RecordsBean, id is an int rather than a long, nextTime a long
         * rather than a String, and notificationId an int rather than a String, so copying between
         * the two needs conversion.
         */
        public static class RecordsBean {
            /**
             * checkFlag : true
             * count : 0
             * eventId : 0
             * eventTime : 0
             * extra : {"icon":"string","remindTimes":"string"}
             * extraAttr : {"icon":"string","remindTimes":"string"}
             * icon : string
             * id : 0
             * isBeginning : 0
             * logType : 0
             * minuteNoticeFlag : true
             * nextTime : 0
             * noticeTime : 0
             * notificationId : 0
             * remindTimes : string
             * sendCount : 0
             * status : 0
             * text1 : string
             * text2 : string
             * text3 : string
             * text4 : string
             * text5 : string
             * time : string
             * type : 0
             * typeName : string
             */

            public boolean checkFlag;
            public int count;
            public int eventId;
            public long eventTime;
            /**
             * Here extra holds icon and remindTimes, the same shape as extraAttr, while
             * NotifyMessagesBean's Extra holds lunarYear and ignoreYear.
             */
            public ExtraBean extra;
            public ExtraAttrBean extraAttr;
            public String icon;
            public int id;
            public int isBeginning;
            public int logType;
            public boolean minuteNoticeFlag;
            public long nextTime;
            public long noticeTime;
            public int notificationId;
            public String remindTimes;
            public int sendCount;
            public int status;
            public String text1;
            public String text2;
            public String text3;
            public String text4;
            public String text5;
            public String time;
            public int type;
            public String typeName;

            /**
             * ExtraBean and ExtraAttrBean have identical fields but are distinct types, so neither
             * can be assigned to the other.
             */
            public static class ExtraBean {
                /**
                 * icon : string
                 * remindTimes : string
                 */

                public String icon;
                public String remindTimes;
            }

            public static class ExtraAttrBean {
                /**
                 * icon : string
                 * remindTimes : string
                 */

                public String icon;
                public String remindTimes;
            }
        }
    }
}
