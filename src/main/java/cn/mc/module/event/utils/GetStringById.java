/*
 * Declares an empty public class with no fields or methods.
 */
package cn.mc.module.event.utils;

public class GetStringById {
}
