/*
 * Keeps at most one interstitial per placement id in a map held by one shared instance. loadAd
 * builds an ad, stores it and starts loading, destroying any earlier ad stored for the same id.
 * showAd takes a loaded ad out of the map, swaps in a listener bound to the caller's callback and
 * shows it. The callback then gets "dismissed" after the ad closes, or "not_loaded" at once when
 * nothing loaded is stored.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads interstitials by placement id and shows them; the caller's callback runs once the ad is
 * dismissed, or at once when none is loaded for that id.
 */
public class AdManager {
    private static final String TAG = AdManager.class.getSimpleName();
    private static AdManager instance;
    private final Map<String, InterstitialAd> ads = new HashMap<>();

    public interface AdCallback {
        void callbackCall(String event);
    }

    /**
     * Created on the first call and then reused for the life of the process.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadAd(Activity activity, String placementId) {
        InterstitialAd ad = new InterstitialAd(activity, placementId);
        // A null callback is fine here: this listener only reaches the callback on dismissal, and
        // an ad is shown only after showAd has replaced this listener.
        ad.setAdListener(new Listener(null));
        InterstitialAd previous = ads.put(placementId, ad);
        if (previous != null) {
            previous.destroy();
        }
        ad.loadAd();
    }

    public void showAd(Activity activity, AdCallback callback, String placementId) {
        InterstitialAd ad = ads.get(placementId);
        if (ad != null && ad.isAdLoaded()) {
            // Removed before showing, so the same ad can't be shown twice; the id needs another
            // loadAd before showAd can find an ad again.
            ads.remove(placementId);
            ad.setAdListener(new Listener(callback));
            ad.show();
        } else {
            callback.callbackCall("not_loaded");
        }
    }

    private static class Listener implements InterstitialAdListener {
        private final AdCallback callback;

        Listener(AdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            Log.d(TAG, "Interstitial displayed");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            ((InterstitialAd) ad).destroy();
            // Runs after the ad is destroyed, so whatever the callback does next no longer depends
            // on this ad.
            callback.callbackCall("dismissed");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e(TAG, "Interstitial failed to load: " + adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.d(TAG, "Interstitial loaded");
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
}
