package com.facebook.ads;

/**
 * o forwards media-download events here, with itself as the ad.
 */
public interface p extends AdListener {

    /**
     * Invoked when the ad's media has been downloaded.
     */
    void onMediaDownloaded(Ad ad);
}
