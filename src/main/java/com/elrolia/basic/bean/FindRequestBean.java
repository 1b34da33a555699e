/*
 * A request that adds a last-update value to the base fields, held as a long that defaults to
 * zero.
 */
package com.elrolia.basic.bean;

import com.elrolia.basic.base.BaseRequestBean;

public class FindRequestBean extends BaseRequestBean {
    public long lastUpdateDate;
}
