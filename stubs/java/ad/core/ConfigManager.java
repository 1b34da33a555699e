// Stand-in for the ad SDK's ConfigManager: there is no ad server, so loading the configuration
// answers null (on the main thread), and there are no vendors, placements or units to choose from.
package ad.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ad.model.RemoteConfig;

import java.util.HashMap;
import java.util.Map;

public class ConfigManager {

    private final Map<String, RemoteConfig.Vendor> vendors = new HashMap<>();

    public interface Callback {

        void onResult(RemoteConfig config);
    }

    public void load(Context context, String appId, String sdkVersion, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(null);
            }
        });
    }

    public Map<String, RemoteConfig.Vendor> getVendors() {
        return vendors;
    }

    public RemoteConfig.Placement getPlacement(String unitId) {
        return null;
    }

    public RemoteConfig.Unit selectUnit(Context context, String unitId) {
        return null;
    }

    /** Without a remote configuration there are no click limits. */
    public RemoteConfig.Settings getSettings() {
        return new RemoteConfig.Settings(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void reportUnitError(RemoteConfig.Unit unit, int errorCode) {
    }
}
