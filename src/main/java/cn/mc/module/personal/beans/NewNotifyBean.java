/*
 * Empty class with no fields or methods.
 */
package cn.mc.module.personal.beans;

public class NewNotifyBean {
}
