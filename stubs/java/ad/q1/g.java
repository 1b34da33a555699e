// Stand-in for the ad SDK's bundled image loader's task order (obfuscated name "ad.q1.g", as AdSdk calls it).
package ad.q1;

public enum g {
    LIFO
}
