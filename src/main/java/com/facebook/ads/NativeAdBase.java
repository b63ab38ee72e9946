/*
 * Wraps a native ad around one delegate, which handles loading, listener events and the ad's text
 * fields. A load is posted to the main looper. When the ad arrives, the delegate fires onAdLoaded,
 * plus onMediaDownloaded when the flag is ALL, and setAdListener's adapter passes each event on
 * with this wrapper as the ad. Field getters return null until a load has delivered data. NativeAd
 * registers views by calling both a(...) overloads and then the delegate's registerViews;
 * unregisterView and destroy both clear those registrations.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import unnamed.AdPayload;
import unnamed.InternalAdError;
import unnamed.InternalAdView;
import unnamed.InternalCacheFlag;
import unnamed.NativeAdCallback;
import unnamed.NativeAdConfig;
import unnamed.NativeAdData;
import unnamed.NativeAdDelegate;

/**
 * Public native-ad wrapper. Every operation forwards to the single delegate, which is fixed at
 * construction.
 */
public abstract class NativeAdBase implements Ad {

    private final NativeAdDelegate delegate;

    /**
     * No filter is chosen here, so the delegate keeps whatever filter it was built with.
     */
    NativeAdBase(NativeAdDelegate nativeAd) {
        delegate = nativeAd;
    }

    @SuppressWarnings("unused")
    public NativeAdBase(Context context, String placementId) {
        // The delegate gets the filter from getViewTraversalPredicate(), so it accepts only m, b and
        // InternalAdView views.
        delegate = new NativeAdDelegate(context, placementId, getViewTraversalPredicate());
    }

    /**
     * Accepts only the SDK's own ad views.
     */
    public static NativeAdDelegate.ViewFilter getViewTraversalPredicate() {
        // Each call returns a new filter instance.
        return new NativeAdDelegate.ViewFilter() {
            @Override
            public boolean accepts(View view) {
                return view instanceof m ||
                    view instanceof b || view instanceof InternalAdView;
            }
        };
    }

    /**
     * The payload's data is delivered on the main looper without any placement-id check; payload
     * must be non-null, because the posted task reads payload.data.
     */
    void a(AdPayload payload) {
        delegate.loadFromPayload(payload);
    }

    @SuppressWarnings("unused")
    void a(AdIconView adIcon) {
        // A null view leaves the flag unchanged; nothing in this class sets it back to false.
        if (adIcon != null) {
            delegate.setIconViewEnabled(true);
        }
    }

    @SuppressWarnings("unused")
    void a(MediaView mediaView) {
        if (mediaView != null) {
            delegate.setMediaViewEnabled(true);
        }
    }

    public void loadAd(MediaCacheFlag flags) {
        // A null flags throws NullPointerException here, before anything is posted.
        delegate.loadWithCacheFlag(flags.a(), null);
    }

    public void setAdListener(final NativeAdListener listener) {
        // A null listener leaves any earlier callback in place instead of clearing it.
        if (listener != null) {
            delegate.setCallback(new NativeAdCallback() {

                @Override
                public void onMediaDownloaded() {
                    // Each event reports this wrapper, not the delegate, as the ad. Errors go
                    // through AdError.getAdErrorFromWrapper before reaching the listener.
                    listener.onMediaDownloaded(NativeAdBase.this);
                }

                @Override
                public void onError(InternalAdError adError) {
                    listener.onError(NativeAdBase.this, AdError.getAdErrorFromWrapper(adError));
                }

                @Override
                public void onAdLoaded() {
                    listener.onAdLoaded(NativeAdBase.this);
                }

                @Override
                public void onAdClicked() {
                    listener.onAdClicked(NativeAdBase.this);
                }

                @Override
                public void onLoggingImpression() {
                    listener.onLoggingImpression(NativeAdBase.this);
                }
            });
        }
    }

    /**
     * NativeAd reaches the delegate through this to register its views.
     */
    NativeAdDelegate g() {
        return delegate;
    }

    @SuppressWarnings("WeakerAccess")
    NativeAdConfig h() {
        return delegate.getAdConfig();
    }

    public void loadAd() {
        // Same as loadAd(MediaCacheFlag.ALL).
        loadAd(MediaCacheFlag.ALL);
    }

    @SuppressWarnings("unused")
    public boolean isAdLoaded() {
        return delegate.isLoaded();
    }

    @SuppressWarnings("unused")
    public boolean hasCallToAction() {
        return delegate.isAdCached();
    }

    public AdData getAdData() {
        // Each call builds a new AdData, so two calls never return the same object.
        return delegate.getAdData() == null ? null :
            new AdData(delegate.getAdData());
    }

    public String getPlacementId() {
        return delegate.getPlacementId();
    }

    public String getAdHeadline() {
        return delegate.getAdTitle();
    }

    public String getAdBodyText() {
        return delegate.getAdBody();
    }

    public String getAdCallToAction() {
        return delegate.getAdCallToAction();
    }

    public String getAdSocialContext() {
        return delegate.getAdSocialContext();
    }

    public String getAdSponsor() {
        return delegate.getAdSponsor();
    }

    @SuppressWarnings("unused")
    public String getAdIconUrl() {
        return delegate.getAdIconUrl();
    }

    /**
     * The delegate returns "test-" plus the placement id, so placement "abc" gives "test-abc", or
     * null before loading.
     */
    String t() {
        return delegate.getAdId();
    }

    /**
     * Only the click listeners are dropped; the loaded fields and the getters keep working.
     */
    public void unregisterView() {
        delegate.release();
    }

    public void destroy() {
        delegate.destroy();
    }

    /**
     * Wraps the placement data of this native ad.
     */
    public static class AdData {

        private final NativeAdData data;

        AdData(NativeAdData internalData) {
            this.data = internalData;
        }
    }

    /**
     * This enum defines behaviour of native ads cache.
     */
    public enum MediaCacheFlag {
        /**
         * getCacheFlagValue reports 0 for this constant.
         */
        NONE(InternalCacheFlag.NONE),

        /**
         * getCacheFlagValue reports 1 for this constant; only this flag makes the delegate fire
         * onMediaDownloaded.
         */
        ALL(InternalCacheFlag.ALL);

        private final InternalCacheFlag flag;

        private MediaCacheFlag(InternalCacheFlag flag) {
            this.flag = flag;
        }

        InternalCacheFlag a() {
            return flag;
        }

        public long getCacheFlagValue() {
            return flag.getValue();
        }
    }


}
