/*
 * Binding id constants; _all is 0, the one id DataBinderMapperImpl turns back into a name.
 */
package cn.mc.mcxt.account;

public class BR {
  public static final int _all = 0;
}
