// Stand-in for the support library's TraceCompat: the framework Trace (lottie uses it).
package android.support.v4.os;

import android.os.Trace;

public final class TraceCompat {
    private TraceCompat() {
    }

    /**
     * Unlike the support library, no API 18 check.
     */
    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
