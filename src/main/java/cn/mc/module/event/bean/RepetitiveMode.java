/*
 * Serializable repeat setting made of boxed Integer frequency and per plus a times string. It is
 * filled through setters that return this.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;

/**
 * 重复模式
 */

public class RepetitiveMode implements Serializable {

    /**
     * Integer rather than int, so null marks an unset value. Unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer frequency;
    private Integer per;
    private String times;

    public Integer getFrequency() {
        return frequency;
    }

    public RepetitiveMode setFrequency(Integer frequency) {
        this.frequency = frequency;
        return this;
    }

    public Integer getPer() {
        return per;
    }

    public RepetitiveMode setPer(Integer per) {
        this.per = per;
        return this;
    }

    public String getTimes() {
        return times;
    }

    public RepetitiveMode setTimes(String times) {
        this.times = times;
        return this;
    }

    @Override
    public String toString() {
        // Quotes every value. For example, frequency 2, per null and times "08:00" print as
        // RepetitiveMode{frequency='2', per='null', times='08:00'}.
        return "RepetitiveMode{" +
                "frequency='" + frequency + '\'' +
                ", per='" + per + '\'' +
                ", times='" + times + '\'' +
                '}';
    }
}
