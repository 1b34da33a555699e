/*
 * Sample clock with the fixed id 100 whose content is the object itself serialized to JSON with
 * Gson.
 */
package com.elrolia.basic.utils.alarmclock;

import com.google.gson.Gson;

import java.io.Serializable;

class TestAlarmClock extends BaseAlarmClock implements Serializable {

    @Override
    public int alarmClockId() {
        return 100;
    }

    @Override
    public String alarmClockTitle() {
        return "测试闹钟";
    }

    @Override
    public String content() {
        return new Gson().toJson(this);
    }



    //触发一个延迟时间戳
    @Override
    public long[] triggerAtMillis() {
        // Each call computes fresh times from now: anInt is 60000 ms, giving now+20000, now+40000
        // and now+60000.
        long currentTimeMillis = System.currentTimeMillis();
        long anInt = 1 * 60 * 1000;
        return new long[]{currentTimeMillis + (anInt / 3), currentTimeMillis + ((anInt / 3) * 2), currentTimeMillis + anInt};
    }
}
