/*
 * Holds one mutable static String that is null until assigned.
 */
package com.elrolia.basic.constants;

/**
 * 公共变量
 * Describe:APP所有静态公共变量
 */

public class PublicData {
    public static String weatherCitys;
}
