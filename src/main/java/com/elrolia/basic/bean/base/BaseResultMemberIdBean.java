/*
 * Holds one public memberId string, which callers read directly because there are no accessors.
 */
package com.elrolia.basic.bean.base;

public class BaseResultMemberIdBean {
    public String memberId;
}
