// Stand-in for the ad SDK's EventReporter: there is no reporting server, so events are only logged.
package ad.core;

import android.content.Context;

import ad.log.AdLog;

import com.lordara.adsdk.AdConfig;

public class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    private AdConfig config;

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void setConfig(AdConfig config) {
        this.config = config;
    }

    public void init(Context context) {
    }

    public void report(String effectiveId, String type, String unitId, String vendor, String vendorUnitId,
                       int event, int errorCode, String errorMessage) {
        AdLog.d("adsdk", "event " + event + " " + type + " " + unitId + " " + vendor + ":" + vendorUnitId
                + " code=" + errorCode + " message=" + errorMessage);
    }
}
