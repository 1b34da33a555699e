// Stand-in for the ad SDK's adapter of vendor "k": that vendor's SDK is not present, so it
// behaves as VendorAdapter does (every load reports no fill).
package ad.adapter;

public class VendorKAdapter extends VendorAdapter {
}
