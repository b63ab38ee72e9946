/*
 * Stand-in for the ad network SDK, which can't be had here: a plain class that lets the app's code
 * run. Not the SDK.
 */
package com.facebook.ads;

import android.content.Context;

import unnamed.InternalAdView;

/**
 * The "AdChoices" mark of a native ad.
 */
public class AdChoicesView extends InternalAdView {
    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context, "AdChoices");
    }
}
