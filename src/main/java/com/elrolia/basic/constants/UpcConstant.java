/*
 * Two non-final static sort values, initial 100000000 and minimum 10000.
 */
package com.elrolia.basic.constants;

public class UpcConstant {
    public static long SORTINIT = 100000000;
    public static long SORTMIN = 10000;
}
