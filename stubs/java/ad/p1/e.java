// Stand-in for the ad SDK's bundled image loader configuration (obfuscated name "ad.p1.e", with its
// builder "b", as AdSdk calls them). No ad images are ever loaded here, so the builder's settings
// (thread priority, one size in memory, cache file names, cache size, task order, debug logs) are
// accepted and ignored.
package ad.p1;

import android.content.Context;

import ad.m1.c;
import ad.q1.g;

public class e {

    private e() {
    }

    public static class b {

        public b(Context context) {
        }

        public b b(int threadPriority) {
            return this;
        }

        public b b() {
            return this;
        }

        public b a(c diskCacheFileNameGenerator) {
            return this;
        }

        public b a(int diskCacheSize) {
            return this;
        }

        public b a(g tasksProcessingOrder) {
            return this;
        }

        public b d() {
            return this;
        }

        public e a() {
            return new e();
        }
    }
}
