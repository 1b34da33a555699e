// Stand-in for the ad SDK's ContextHolder: keeps the application context.
package ad.util;

import android.content.Context;

public class ContextHolder {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
