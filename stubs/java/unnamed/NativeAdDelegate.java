/*
 * Stand-in for the ad network SDK's internals, which can't be had here: a plain class that lets the
 * app's code run. Not the SDK.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The native ad's engine. A load answers on the main looper with a test ad that names its
 * placement id, or with an error for an empty id.
 */
public class NativeAdDelegate {
    private final String placementId;
    private final ViewFilter viewFilter;
    private final NativeAdConfig config = new NativeAdConfig();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> registeredViews = new ArrayList<>();
    private NativeAdCallback callback;
    private NativeAdData data;

    /**
     * Tells the SDK's own views, which handle their taps themselves, from the app's.
     */
    public interface ViewFilter {
        boolean accepts(View view);
    }

    public NativeAdDelegate(Context context, String placementId, ViewFilter viewFilter) {
        this.placementId = placementId;
        this.viewFilter = viewFilter;
    }

    public void setCallback(NativeAdCallback callback) {
        this.callback = callback;
    }

    public void setIconViewEnabled(boolean enabled) {
        config.iconViewEnabled = enabled;
    }

    public void setMediaViewEnabled(boolean enabled) {
        config.mediaViewEnabled = enabled;
    }

    public void loadWithCacheFlag(final InternalCacheFlag flag, String bidPayload) {
        config.cacheFlag = flag;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    if (callback != null) {
                        callback.onError(new InternalAdError("No fill"));
                    }
                    return;
                }
                deliver(NativeAdData.testAd(placementId));
            }
        });
    }

    public void loadFromPayload(final AdPayload payload) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(payload.data);
            }
        });
    }

    private void deliver(NativeAdData adData) {
        data = adData;
        if (callback != null) {
            callback.onAdLoaded();
            if (config.cacheFlag == InternalCacheFlag.ALL) {
                callback.onMediaDownloaded();
            }
        }
    }

    /**
     * A tap on a registered view that is not the SDK's own reports onAdClicked; the first
     * registration logs an impression.
     */
    public void registerViews(View adView, List<View> clickableViews) {
        release();
        for (View view : clickableViews) {
            if (viewFilter.accepts(view)) {
                continue;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                }
            });
            registeredViews.add(view);
        }
        if (callback != null) {
            callback.onLoggingImpression();
        }
    }

    public NativeAdConfig getAdConfig() {
        return config;
    }

    public boolean isLoaded() {
        return data != null;
    }

    public boolean isAdCached() {
        return data != null && config.cacheFlag == InternalCacheFlag.ALL;
    }

    public NativeAdData getAdData() {
        return data;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdTitle() {
        return data == null ? null : data.title;
    }

    public String getAdBody() {
        return data == null ? null : data.body;
    }

    public String getAdCallToAction() {
        return data == null ? null : data.callToAction;
    }

    public String getAdSocialContext() {
        return data == null ? null : data.socialContext;
    }

    public String getAdSponsor() {
        return data == null ? null : data.sponsor;
    }

    public String getAdIconUrl() {
        return data == null ? null : data.iconUrl;
    }

    public String getAdId() {
        return data == null ? null : data.adId;
    }

    /**
     * Drops the registered views; the ad's fields stay.
     */
    public void release() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    public void destroy() {
        release();
    }
}
