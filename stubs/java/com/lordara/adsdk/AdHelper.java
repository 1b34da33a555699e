// Stand-in for the ad SDK's AdHelper (missing from the vendored com.lordara.adsdk): remembers which
// configuration was picked for each vendor letter.
package com.lordara.adsdk;

import ad.model.RemoteConfig;

import java.util.HashMap;
import java.util.Map;

public class AdHelper {

    private static final Map<String, RemoteConfig.Vendor> SELECTED = new HashMap<>();

    public static synchronized void setSelectedVendor(String vendorLetter, RemoteConfig.Vendor vendor) {
        SELECTED.put(vendorLetter, vendor);
    }
}
