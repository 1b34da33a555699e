/*
 * Measures wall-clock time between a start and an end call that share a flag. Both boundaries and
 * the duration are logged at error level, prefixed with the calling method, file and line. Start
 * times are kept in a static map keyed by flag, so a second start with the same flag replaces the
 * first.
 */
package com.elrolia.basic.richedit.util;

import android.util.Log;

import java.util.Formatter;
import java.util.HashMap;

/**
 * @Des:操作耗时的统计
 */
public class TimeStatistics {
    /**
     * This is a compile-time switch: setting it to false turns both start and end into no-ops.
     */
    private static final boolean OPEN = true;
    private static final String TAG = "TimeStatistics";
    private static HashMap<String,Long> sMap = new HashMap<>();

    public static void start(String flag){
        if (!OPEN)
            return;

        long startTime = System.currentTimeMillis();
        sMap.put(flag,startTime);

        Log.e(TAG,getTrace() + "【"+flag+"】 Time start "+"-----------------↓");
    }

    public static void end(String flag){
        if (!OPEN)
            return;

        long current = System.currentTimeMillis();
        // Removing the entry lets only one end match each start. An end with no matching start
        // still logs its end marker, but no duration.
        Long start = sMap.remove(flag);
        if (start!=null){
            long time = current - start;
            Log.e(TAG,getTrace() +"【"+flag+"】 Time :"+time);
        }

        Log.e(TAG,getTrace() + "【"+flag+"】 Time end "+"-------------------↑");
    }

    private static String getTrace(){
        // Index 2 skips getTrace and the start or end method, pointing at the code that called
        // them.
        StackTraceElement element = new Throwable().getStackTrace()[2];
        Formatter format = new Formatter();
        format.format("%s(%s:%d)",element.getMethodName(),element.getFileName(),element.getLineNumber());
        return format.toString();
    }
}
