/*
 * Stand-in for the ad network SDK's internals, which can't be had here: a plain class that lets the
 * app's code run. Not the SDK.
 */
package unnamed;

public class InternalAdError {
    private final int code;
    private final String message;

    public InternalAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
