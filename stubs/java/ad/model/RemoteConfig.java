// Stand-in for the ad SDK's RemoteConfig: the shape of the ad configuration the SDK would fetch.
// No configuration is ever fetched here (see ConfigManager).
package ad.model;

public class RemoteConfig {

    public static class Vendor {

        private int weight;

        public int getWeight() {
            return weight;
        }
    }

    public static class Placement {

        private String type;

        public String getType() {
            return type;
        }
    }

    public static class Unit {

        private String vendor;
        private String unitId;

        public String getVendor() {
            return vendor;
        }

        public String getUnitId() {
            return unitId;
        }
    }

    public static class Settings {

        private final int clickWarn;
        private final int clickKill;

        public Settings(int clickWarn, int clickKill) {
            this.clickWarn = clickWarn;
            this.clickKill = clickKill;
        }

        public int getClickWarn() {
            return clickWarn;
        }

        public int getClickKill() {
            return clickKill;
        }
    }
}
