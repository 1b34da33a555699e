// Stand-in for the ad SDK's Session: remembers when ads were last asked for.
package ad.util;

public class Session {

    private static long lastTouch;

    public static void touch() {
        lastTouch = System.currentTimeMillis();
    }
}
