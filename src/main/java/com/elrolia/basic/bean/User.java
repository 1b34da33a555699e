/*
 * Plain user record. Id, OS type, password, salt, platform type and registration time have getters
 * only, and only mobile, code and username can be changed through setters.
 */
package com.elrolia.basic.bean;

public class User {
    private String id;
    private String osType;
    private String password;
    private String salt;
    private String platformType;
    private String regTime;
    private Boolean mobile;
    private String code;
    private String username;
    /**
     * With no setters for id through regTime, nothing in this class writes them; they stay null
     * unless filled by something that writes fields directly.
     */
    public String getId() {
        return id;
    }
    public String getOsType() {
        return osType;
    }
    public String getPassword() {
        return password;
    }
    public String getSalt() {
        return salt;
    }
    public String getPlatformType() {
        return platformType;
    }
    public String getRegTime() {
        return regTime;
    }
    /**
     * Returns a Boolean that may be null; unboxing it straight into a boolean would throw
     * NullPointerException.
     */
    public Boolean getMobile() {
        return mobile;
    }
    public void setMobile(Boolean mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
