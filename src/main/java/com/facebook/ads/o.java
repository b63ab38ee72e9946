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
 * Public native-ad wrapper. Every operation forwards to the single delegate held in a, which is
 * fixed at construction.
 */
public abstract class o implements Ad {

    private final NativeAdDelegate a;

    o(NativeAdDelegate nativeAd) {
        a = nativeAd;
    }

    @SuppressWarnings("unused")
    public o(Context context, String placementId) {
        // The delegate gets the filter from f(), so it accepts only m, b and InternalAdView views.
        a = new NativeAdDelegate(context, placementId, f());
    }

    /**
     * Accepts only the SDK's own ad views.
     */
    public static NativeAdDelegate.ViewFilter f() {
        return new NativeAdDelegate.ViewFilter() {
            @Override
            public boolean accepts(View view) {
                return view instanceof m ||
                    view instanceof com.facebook.ads.b || view instanceof InternalAdView;
            }
        };
    }

    void a(AdPayload payload) {
        a.loadFromPayload(payload);
    }

    @SuppressWarnings("unused")
    void a(AdIconView adIcon) {
        // A null view leaves the flag as it was. This method can only enable the icon view, never
        // disable it.
        if (adIcon != null) {
            a.setIconViewEnabled(true);
        }
    }

    @SuppressWarnings("unused")
    void a(MediaView mediaView) {
        if (mediaView != null) {
            a.setMediaViewEnabled(true);
        }
    }

    public void a(b flags) {
        // flags must not be null. The delegate's second argument is always passed as null here.
        a.loadWithCacheFlag(flags.a(), null);
    }

    public void a(final p listener) {
        // A null listener is ignored, and any callback already set on the delegate stays in place.
        if (listener != null) {
            a.setCallback(new NativeAdCallback() {

                @Override
                public void onMediaDownloaded() {
                    // Each event reports this wrapper, not the delegate, as the ad. Errors go
                    // through c.a before reaching the listener.
                    listener.onMediaDownloaded(o.this);
                }

                @Override
                public void onError(InternalAdError adError) {
                    listener.onError(o.this, c.a(adError));
                }

                @Override
                public void onAdLoaded() {
                    listener.onAdLoaded(o.this);
                }

                @Override
                public void onAdClicked() {
                    listener.onAdClicked(o.this);
                }

                @Override
                public void onLoggingImpression() {
                    listener.onLoggingImpression(o.this);
                }
            });
        }
    }

    NativeAdDelegate g() {
        return a;
    }

    @SuppressWarnings("WeakerAccess")
    NativeAdConfig h() {
        return a.getAdConfig();
    }

    public void i() {
        // Same as a(b.ALL).
        a(b.ALL);
    }

    @SuppressWarnings("unused")
    public boolean j() {
        return a.isLoaded();
    }

    @SuppressWarnings("unused")
    public boolean k() {
        return a.isAdCached();
    }

    public a l() {
        // Null until the delegate has ad data; after that, a new wrapper is built on each call.
        return a.getAdData() == null ? null :
            new a(a.getAdData());
    }

    public String m() {
        return a.getPlacementId();
    }

    public String n() {
        return a.getAdTitle();
    }

    public String o() {
        return a.getAdBody();
    }

    public String p() {
        return a.getAdCallToAction();
    }

    public String q() {
        return a.getAdSocialContext();
    }

    public String r() {
        return a.getAdSponsor();
    }

    @SuppressWarnings("unused")
    public String s() {
        return a.getAdIconUrl();
    }

    String t() {
        return a.getAdId();
    }

    public void u() {
        a.release();
    }

    public void v() {
        a.destroy();
    }

    /**
     * Wraps the placement data of this native ad.
     */
    public static class a {

        private final NativeAdData a;

        a(NativeAdData internalData) {
            this.a = internalData;
        }
    }

    /**
     * This enum defines behaviour of native ads cache.
     */
    public enum b {
        /**
         * Each constant carries one InternalCacheFlag, and getCacheFlagValue exposes that flag's
         * value.
         */
        NONE(InternalCacheFlag.NONE),

        ALL(InternalCacheFlag.ALL);

        private final InternalCacheFlag a;

        private b(InternalCacheFlag flag) {
            this.a = flag;
        }

        InternalCacheFlag a() {
            return a;
        }

        public long getCacheFlagValue() {
            return a.getValue();
        }
    }


}
