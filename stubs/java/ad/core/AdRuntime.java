// Stand-in for the ad SDK's AdRuntime: keeps the context and configuration given at init.
package ad.core;

import android.content.Context;

import com.lordara.adsdk.AdConfig;

public class AdRuntime {

    private static final AdRuntime INSTANCE = new AdRuntime();

    private Context context;
    private AdConfig config;

    public static AdRuntime getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }
}
