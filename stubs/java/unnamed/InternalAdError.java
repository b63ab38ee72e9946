/*
 * Stand-in for the ad network SDK's internals, which can't be had here: a plain class that lets the
 * app's code run. Not the SDK.
 */
package unnamed;

public class InternalAdError {
    private final String message;

    public InternalAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
