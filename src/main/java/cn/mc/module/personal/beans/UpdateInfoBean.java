/*
 * Holds version and package details for an app update as strings, with plain getters and setters.
 */
package cn.mc.module.personal.beans;

import java.io.Serializable;

public class UpdateInfoBean implements Serializable {

    private String vname;
    private String vnumber;
    private String fApp;
    /**
     * The size and forceUpdate are strings too, so the caller must turn them into numbers or flags
     * and handle null or malformed text.
     */
    private String fedAppsize;
    private String forceUpdate;
    private String fedUinfo;

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getVnumber() {
        return vnumber;
    }

    public void setVnumber(String vnumber) {
        this.vnumber = vnumber;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getfApp() {
        return fApp;
    }

    public void setfApp(String fApp) {
        this.fApp = fApp;
    }

    public String getFedAppsize() {
        return fedAppsize;
    }

    public void setFedAppsize(String fedAppsize) {
        this.fedAppsize = fedAppsize;
    }

    public String getFedUinfo() {
        return fedUinfo;
    }

    public void setFedUinfo(String fedUinfo) {
        this.fedUinfo = fedUinfo;
    }
}
