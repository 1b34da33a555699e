// Stand-in for the ad SDK's IdGenerator: a fresh id for each ad request.
package ad.util;

import java.util.UUID;

public class IdGenerator {

    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
