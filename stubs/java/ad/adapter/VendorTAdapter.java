// Stand-in for the ad SDK's adapter of vendor "t": that vendor's SDK is not present, so it
// behaves as VendorAdapter does (every load reports no fill).
package ad.adapter;

public class VendorTAdapter extends VendorAdapter {
}
