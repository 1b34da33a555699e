/*
 * Holds the binding-variable id constants; only _all, id 0, is defined.
 */
package cn.mc.module.personal;

public class BR {
  public static final int _all = 0;
}
