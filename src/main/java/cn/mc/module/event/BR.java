/*
 * Defines the binding-variable id table; only the catch-all id 0 exists.
 */
package cn.mc.module.event;

public class BR {
  public static final int _all = 0;
}
