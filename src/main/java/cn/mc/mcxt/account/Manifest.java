/*
 * Holds four custom permission names as string constants in the nested permission class, each
 * beginning with the application package name.
 */
package cn.mc.mcxt.account;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public  static final class permission {
    public static final String C2D_MESSAGE = "cn.mc.mcxt.account.permission.C2D_MESSAGE";

    public static final String KW_SDK_BROADCAST = "cn.mc.mcxt.account.permission.KW_SDK_BROADCAST";

    public static final String MESSAGE = "cn.mc.mcxt.account.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "cn.mc.mcxt.account.permission.MIPUSH_RECEIVE";
  }
}
