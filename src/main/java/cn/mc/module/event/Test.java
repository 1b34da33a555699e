/*
 * Mirrors a server reply of code, message and one event record, and buckets the time between two
 * millisecond timestamps.
 */
package cn.mc.module.event;

public class Test {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public int age;
        public String baseUrl;
        public long beginTime;
        public String beginning;
        public int birthdayType;
        public String constellation;
        public int count;
        public boolean enable;
        public String extraJson;
        public int frequency;
        public String icon;
        public int iconType;
        public int id;
        public boolean ignoreYear;
        public int intercycle;
        public int intervalDay;
        public String introduce;
        public boolean isDoubleBirthday;
        public int lunar;
        public int per;
        public int phone;
        public String qrCode;
        public int remindMode;
        public String ring;
        public int sms;
        public int status;
        public String timeText;
        public String times;
        public boolean toBless;
        public int type;
        public int weixin;
        public String zodiac;
    }

    /**
     * 按分钟差返回区间：不超过1小时"0"，不超过1天"1"，不超过1周"2"，不超过30天"3"，否则""
     */
    public static String getDatePoor(long firstDate, long SecondDateTime) {

        // Both inputs are written to standard output before the difference is taken.
        System.out.println(firstDate);
        System.out.println(SecondDateTime);

        long diff = firstDate - SecondDateTime;//这样得到的差值是毫秒级别

        // Integer division drops partial minutes. A 60-minute-59-second gap becomes 60 and gives
        // "0", while 61 minutes gives "1". A negative difference, when the second time is later,
        // also falls into "0".
        long minutes = diff / (1000 * 60);// 计算差多少分钟
        if (minutes <= 60) return "0";
        if (minutes <= 60 * 24) return "1";
        if (minutes <= 60 * 24 * 7) return "2";
        // Example: a 40-day gap is 57,600 minutes. That is past the 43,200-minute limit here, so
        // the method returns "".
        if (minutes <= 60 * 24 * 30) return "3";

        return "";

    }

}
