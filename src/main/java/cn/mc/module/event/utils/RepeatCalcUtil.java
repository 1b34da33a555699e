/*
 * Builds a repeat rule for an event: Builder collects frequency, interval, calendar type and the
 * chosen months, days or week and weekday, and build() encodes the selection into a times string
 * returned with frequency, per and lunar in a RepeatCalcUtil. Setters that change frequency,
 * calendar type or date/week mode clear selections made under the old choice, so callers set those
 * before adding months and days.
 */
package cn.mc.module.event.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RepeatCalcUtil {

    public int frequency;
    public int per;


    public String times;
    public int lunar;

    /**
     * frequency：{0 不重复；1 分钟；2 小时；3 天；4 星期；5 月；6 年；}
     * fre = 4 times: 星期几{多个,号隔开} => {tms: 0,1}
     * fre = 5 times: 0:日期{多个,号隔开} => {tms: 0:1,2,3}
     * fre = 5 times: 1:星期,星期几 => {tms: 1:0,1}
     * fre = 6 times: 月-0:日期{多个_号隔开},... => {tms: 0-0:1_2_3}
     * fre = 6 times: 月-1:星期_星期几,... => {tms: 0-1:0_1}
     *
     */
    public RepeatCalcUtil(int frequency, int per,
                          String times, int lunar){
        this.frequency=frequency;
        this.per = per;
        this.times=times;
        this.lunar=lunar;
    }


    public static class Builder {
        private String[] frequencyArray = {"不重复", "分钟", "小时", "日", "星期", "月", "年"};
        private String[] weekOrDayArray = {"日期", "星期"};

        /**
         * Defaults describe a daily rule, every 1, on the solar calendar, by date.
         */
        private Integer frequency = 3;
        private Integer per = 1;
        public List<Integer> months = new ArrayList<>();
        private Integer week;
        private Integer weekOfDay;

        private Integer lunar = 0; // 0 公历，1 农历

        private Integer weekOrDay = 0; //0 日期，1 星期

        public List<Integer> days = new ArrayList<>();

        public Builder(){

        }

        public Builder setFrequency(String frequencyStr) {
            if(frequency != null){
                // A frequency different from the current one resets lunar, per, months, days and
                // the week fields; an unknown string gives index -1, which build() encodes as an
                // empty times.
                if(Arrays.asList(frequencyArray).indexOf(frequencyStr) != frequency){
                    lunar = 0;
                    months.clear();
                    days.clear();
                    week = null;
                    weekOfDay = null;
                    per = 1;
                }
            }
            frequency = Arrays.asList(frequencyArray).indexOf(frequencyStr);
            return this;
        }

        public Builder setLunar(int lunarInt){
            // Switching calendar type drops chosen months and days; the week fields are kept.
            if(!(lunar == lunarInt)){
                months.clear();
                days.clear();
            }
            lunar = lunarInt;
            return this;
        }

        public Builder setWeekOrDay(String weekOrDayStr){
            if(weekOrDay != null){
                // Changing mode clears months, days and both week fields; an unknown string stores
                // -1.
                if(Arrays.asList(weekOrDayArray).indexOf(weekOrDayStr) != weekOrDay){
                    months.clear();
                    days.clear();
                    week = null;
                    weekOfDay = null;
                }
            }
            weekOrDay = Arrays.asList(weekOrDayArray).indexOf(weekOrDayStr);
            return this;
        }

        public Builder setPer(int perInt){
            per = perInt;
            return this;
        }

        public Builder addMonth(int monthInt){
            // Acts as a toggle: an existing month is removed unless it is the only one, so once
            // any month is added at least one stays selected.
            if(months.contains(monthInt)){
                if(months.size() != 1) {
                    remove(months, monthInt);
                }
            } else {
                months.add(monthInt);
            }

            return this;
        }

        public Builder addDay(int dayInt){
            // Selecting a date switches to by-date mode and sets week and weekOfDay to -1; days
            // toggle the same way as months.
            weekOrDay = 0;
            if(days.contains(dayInt)){
                if(days.size() != 1){
                    remove(days, dayInt);
                }
            } else {
                days.add(dayInt);
            }

            week = -1;
            weekOfDay = -1;
            return this;
        }

        public Builder addAllDay(List<Integer> dayList) {
            days.clear();
            weekOrDay = 0;
            days.addAll(dayList);

            week = -1;
            weekOfDay = -1;
            return this;
        }

        public Builder addAllMonth(List<Integer> monthList) {
            months.clear();
            months.addAll(monthList);
            return this;
        }

        public Builder setWeek(int week){
            // Choosing a week or weekday switches to by-week mode and discards picked days.
            weekOrDay = 1;
            this.week = week;
            days.clear();
            return this;
        }

        public Builder setWeekOfDay(int weekOfDay){
            weekOrDay = 1;
            this.weekOfDay = weekOfDay;
            days.clear();
            return this;
        }

        private void remove(List<Integer> list, int monthInt){
            // Removes every occurrence, with i-- rechecking the index the next element shifted
            // into; values are compared after unboxing, so equal numbers match.
            for(int i=0; i < list.size(); i++){
                if(list.get(i) == monthInt){
                    list.remove(i);
                    i --;
                }
            }
        }


        public RepeatCalcUtil build(){
            String times = "";
            StringBuffer stringBuffer;
            // E.g. frequency 4 with days [0,1] gives "0,1"; frequency 5 by date with days [1,2,3]
            // gives "0:1,2,3"; by week with week 1 and weekOfDay 0 gives "1:1,0"; frequency 6 with
            // months [0] and days [1,2,3] gives "0-0:1_2_3". Other frequencies give an empty
            // times.
            switch (frequency){
                case 4:
                    for(int i=0; i<days.size(); i++){
                        times += "," +days.get(i);
                    }
                    if(times.length()>0){
                        times = times.substring(1);
                    }
                    break;
                case 5:
                    if(weekOrDay == 0){
                        for(int i=0; i < days.size(); i++){
                            times += "," +days.get(i);
                        }
                        // Checks the length first, like case 4, so empty days give an empty list.
                        times = times.length()>0 ? times.substring(1) : times;
                    } else if(weekOrDay == 1) {
                        // Week and weekOfDay are printed as they stand, so unset fields appear as
                        // null.
                        times = week+","+weekOfDay;
                    }
                    times = weekOrDay+":"+times;
                    break;
                case 6:
                    String sStr;
                    stringBuffer = new StringBuffer();
                    for(int i=0; i < months.size(); i++){
                        sStr = "";
                        if(weekOrDay == 0){
                            for(int j=0; j < days.size(); j++ ){
                                sStr += "_"+days.get(j);
                            }
                            sStr = sStr.length()>0 ? sStr.substring(1) : sStr;
                        } else if(weekOrDay == 1){
                            sStr = week+"_"+weekOfDay;
                        }
                        // Every month repeats the same day or week part.
                        stringBuffer.append(","+months.get(i)+"-"+weekOrDay+":"+sStr);
                    }
                    // Empty months give empty times.
                    times = stringBuffer.length()>0 ? stringBuffer.substring(1) : "";
                    break;
            }
            // Clearing months and days here means a second build() on the same Builder sees no
            // dates, while week, weekOfDay and the other settings persist.
            days.clear();
            months.clear();
            return new RepeatCalcUtil(frequency, per, times, lunar);
        }

    }
}
