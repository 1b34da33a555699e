// Stand-in for the ad SDK's bundled image loader's disk-cache file-name generator (obfuscated name
// "ad.m1.c", as AdSdk calls it). No ad images are ever cached here.
package ad.m1;

public class c {
}
