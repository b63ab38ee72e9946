/*
 * Stand-in for the ad network SDK's internals, which can't be had here: a plain class that lets the
 * app's code run. Not the SDK.
 */
package unnamed;

/**
 * An ad delivered ahead of time, ready to show without a request.
 */
public class AdPayload {
    public final NativeAdData data;

    public AdPayload(NativeAdData data) {
        this.data = data;
    }
}
