// Stand-in for the ad SDK's bundled image loader (obfuscated name "ad.p1.d", as AdSdk calls it):
// one instance that takes a configuration; no ad images are ever loaded here.
package ad.p1;

public class d {

    private static final d INSTANCE = new d();

    private e configuration;

    public static d b() {
        return INSTANCE;
    }

    public synchronized void a(e configuration) {
        this.configuration = configuration;
    }
}
