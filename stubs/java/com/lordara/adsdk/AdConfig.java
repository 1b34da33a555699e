// Stand-in for the ad SDK's AdConfig (missing from the vendored com.lordara.adsdk): the settings AdSdk reads.
package com.lordara.adsdk;

public class AdConfig {

    private String appId;
    private String userId;
    private boolean debug;
    private boolean test;
    private boolean multiProcess;

    public String getAppId() {
        return appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public boolean isMultiProcess() {
        return multiProcess;
    }
}
