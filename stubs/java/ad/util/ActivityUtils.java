// Stand-in for the ad SDK's ActivityUtils: whether an activity can still be shown to.
package ad.util;

import android.app.Activity;

public class ActivityUtils {

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
