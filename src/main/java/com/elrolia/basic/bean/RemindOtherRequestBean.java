/*
 * Request body for a reminder aimed at another person, carrying a phone number, position,
 * signature and type on top of the shared BaseRequestBean content.
 */
package com.elrolia.basic.bean;

import com.elrolia.basic.base.BaseRequestBean;

public class RemindOtherRequestBean extends BaseRequestBean {
    private String phoneNumber;
    private String position;
    private String signature;
    private Integer type;
    /**
     * Each setter returns this, so a request can be built in one chained expression; fields never
     * set stay null.
     */
    public RemindOtherRequestBean setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public RemindOtherRequestBean setPosition(String position) {
        this.position = position;
        return this;
    }

    public RemindOtherRequestBean setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public RemindOtherRequestBean setType(Integer type) {
        this.type = type;
        return this;
    }
}
