/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cn.mc.mcxt.account;

public class DataBindingInfo {
}
