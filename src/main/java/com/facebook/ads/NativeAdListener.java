package com.facebook.ads;

/**
 * NativeAdBase forwards media-download events here, with itself as the ad.
 */
public interface NativeAdListener extends AdListener {

    /**
     * Invoked when the ad's media has been downloaded.
     */
    void onMediaDownloaded(Ad ad);
}
