/*
 * Stand-in for the ad network SDK, which can't be had here: a plain class that lets the app's code
 * run. Not the SDK.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.InternalAdView;

/**
 * A banner: a line of text naming its placement id once loaded.
 */
public class AdView extends InternalAdView implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context, "");
        this.placementId = placementId;
        setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the banner; the listener hears on the main looper.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(AdView.this, new AdError("No fill"));
                } else {
                    setText("Test banner ad: " + placementId);
                    listener.onAdLoaded(AdView.this);
                }
            }
        });
    }

    /**
     * Destroys the banner; a pending load is dropped.
     */
    public void destroy() {
        destroyed = true;
    }
}
