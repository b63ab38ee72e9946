/*
 * Stand-in for the ad network SDK, which can't be had here: a plain class that lets the app's code
 * run. Not the SDK.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
