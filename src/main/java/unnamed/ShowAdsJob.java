/*
 * Runs as an android-job Job under the tag show_ad_tag. scheduleAdJob turns the stored delay into
 * one exact run and replaces any pending run with that tag. When the job runs, onRunJob checks the
 * stored flag and, if it is set, posts work to the main thread. That work loads an interstitial
 * for the stored launch placement, shows it once loaded and destroys it on dismissal.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.concurrent.TimeUnit;

/**
 * Background job that shows the launch interstitial when the stored is_ad_dialog is true; it is
 * scheduled after the stored ad_dialog_time, in minutes.
 */
public class ShowAdsJob extends Job {
    public static final String TAG = "show_ad_tag";

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // The flag is read when the job runs, not when it is scheduled, so turning it off in
        // between stops the ad.
        if (AppPreferences.getBoolean(AppConstants.adDialogKey)) {
            // The ad is built and loaded on the main looper rather than on the job's worker
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showInterstitial();
                }
            });
        }
        // Returned right after posting, before the ad loads or fails, so the job's result says
        // nothing about the ad.
        return Result.SUCCESS;
    }

    private void showInterstitial() {
        final InterstitialAd interstitialAd = new InterstitialAd(getContext(), AppPreferences.getString(AppConstants.interstitialLaunchKey));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d(TAG, "Interstitial displayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.destroy();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    public static void scheduleAdJob() {
        // The stored value must be a whole decimal number; "30", for example, gives 1,800,000 ms,
        // while null or non-numeric text throws NumberFormatException.
        long minutes = Long.parseLong(AppPreferences.getString(AppConstants.adDialogTimeKey));
        // setUpdateCurrent(true) replaces a pending request with the same tag, so repeated calls
        // leave only one scheduled run.
        new JobRequest.Builder(TAG)
                .setExact(TimeUnit.MINUTES.toMillis(minutes))
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }
}
