/*
 * Stand-in for the ad network SDK's internals, which can't be had here: a plain class that lets the
 * app's code run. Not the SDK.
 */
package unnamed;

/**
 * What a native ad was asked for.
 */
public class NativeAdConfig {
    public boolean iconViewEnabled;
    public boolean mediaViewEnabled;
    public InternalCacheFlag cacheFlag = InternalCacheFlag.NONE;
}
