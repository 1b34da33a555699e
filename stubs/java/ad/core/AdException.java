// Stand-in for the ad SDK's AdException: an ad request error with its code.
package ad.core;

public class AdException extends Exception {

    private final int code;

    public AdException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
