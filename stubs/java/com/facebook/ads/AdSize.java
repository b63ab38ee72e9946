/*
 * Stand-in for the ad network SDK, which can't be had here: a plain class that lets the app's code
 * run. Not the SDK.
 */
package com.facebook.ads;

public class AdSize {
    /**
     * The 50dp-high banner.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
