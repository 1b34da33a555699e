/*
 * Holds the data-binding variable id table, which here has only the _all entry.
 */
package com.elrolia.basic;

public class BR {
  public static final int _all = 0;
}
