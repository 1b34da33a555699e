/*
 * Pairs an option value with its display text, both as plain strings.
 */
package cn.mc.module.calendar.bean;

import java.io.Serializable;

public class FestivalTabStrategyEnumBean implements Serializable {
    public String option;
    public String text;
}
