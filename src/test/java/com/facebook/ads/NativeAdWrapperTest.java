/*
 * Robolectric tests of the public native-ad wrapper and of the autoplay mapping. A Recorder
 * listener logs each event name together with the ad it was given. After each load the main looper
 * is idled, so queued callbacks have run before the assertions. The tests cover the event order of
 * a full load, register and click cycle, the error path for an empty placement id, which views the
 * filter accepts, and the null, ON and OFF cases of the autoplay conversion.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.InternalAdView;
import unnamed.InternalAutoplayBehavior;
import unnamed.NativeAdDelegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeAdWrapperTest {

    /**
     * Writes down each event with the ad it names.
     */
    private static class Recorder implements NativeAdListener {
        /**
         * Kept in step with ads: entry i of ads is the ad passed along with entry i of events.
         */
        final List<String> events = new ArrayList<>();
        final List<Ad> ads = new ArrayList<>();

        private void record(String event, Ad ad) {
            events.add(event);
            ads.add(ad);
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
            record("media", ad);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // The error's message is part of the event name, so a test can match the exact text.
            record("error: " + adError.getErrorMessage(), ad);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            record("loaded", ad);
        }

        @Override
        public void onAdClicked(Ad ad) {
            record("clicked", ad);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            record("impression", ad);
        }
    }

    @Test
    public void reportsEachEventWithItselfAsTheAdAndExposesTheFields() {
        NativeAd nativeAd = new NativeAd(RuntimeEnvironment.getApplication(), "placement_1");
        Recorder recorder = new Recorder();
        nativeAd.setAdListener(recorder);
        // Before loading, the delegate has no ad data, so getAdData returns null.
        assertNull(nativeAd.getAdData());

        nativeAd.loadAd();
        // Runs every queued main-thread task, so the load callbacks have fired before the checks
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // loadAd() loads with MediaCacheFlag.ALL; both the loaded state and hasCallToAction, which
        // reads the delegate's cached state, must be true after it.
        assertTrue(nativeAd.isAdLoaded() && nativeAd.hasCallToAction());
        assertEquals("placement_1", nativeAd.getPlacementId());
        assertEquals("Test ad", nativeAd.getAdHeadline());
        assertTrue(nativeAd.getAdBodyText().contains("placement_1"));
        assertTrue(nativeAd.getAdData() != null);

        TextView title = new TextView(RuntimeEnvironment.getApplication());
        nativeAd.registerViewForInteraction(title, new MediaView(RuntimeEnvironment.getApplication(), null),
                new AdIconView(RuntimeEnvironment.getApplication(), null), Collections.<View>singletonList(title));
        // A click on the registered title view must add the clicked event after the events the
        // load and registration produced.
        title.performClick();
        // Checks the exact order: load, then media download, then impression, then the click.
        assertEquals(java.util.Arrays.asList("loaded", "media", "impression", "clicked"), recorder.events);
        // Each recorded ad must be the wrapper itself, not the delegate behind it.
        for (Ad ad : recorder.ads) {
            assertSame(nativeAd, ad);
        }
        nativeAd.destroy();
        // After destroy, the registered view has lost its click listener, yet the headline stays
        // readable, as the next check shows.
        assertFalse(title.hasOnClickListeners());
        assertEquals("Test ad", nativeAd.getAdHeadline());
    }

    @Test
    public void anEmptyPlacementIdReportsAnError() {
        NativeAd nativeAd = new NativeAd(RuntimeEnvironment.getApplication(), "");
        Recorder recorder = new Recorder();
        nativeAd.setAdListener(recorder);
        // Uses the NONE flag explicitly instead of the ALL that the no-argument loadAd picks.
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
        shadowOf(Looper.getMainLooper()).idle();

        // Only the error event arrives, with the message "No fill" after passing through
        // AdError.getAdErrorFromWrapper.
        assertEquals(Collections.singletonList("error: No fill"), recorder.events);
        assertSame(nativeAd, recorder.ads.get(0));
        assertFalse(nativeAd.isAdLoaded());
    }

    @Test
    public void theViewFilterAcceptsOnlyTheSdksOwnViews() {
        NativeAdDelegate.ViewFilter filter = NativeAdBase.getViewTraversalPredicate();
        Context app = RuntimeEnvironment.getApplication();
        // MediaView and AdIconView must pass the filter, and so must InternalAdView.
        assertTrue(filter.accepts(new MediaView(app, null)));
        assertTrue(filter.accepts(new AdIconView(app, null)));
        assertTrue(filter.accepts(new InternalAdView(app, "ad")));
        // A plain TextView is rejected.
        assertFalse(filter.accepts(new TextView(app)));
    }

    @Test
    public void autoplayMapsTheInternalFlagAndNullToDefault() {
        // A null input maps to DEFAULT instead of throwing.
        assertEquals(VideoAutoplayBehavior.DEFAULT, VideoAutoplayBehavior.fromInternalAutoplayBehavior(null));
        assertEquals(VideoAutoplayBehavior.ON,
                VideoAutoplayBehavior.fromInternalAutoplayBehavior(InternalAutoplayBehavior.ON));
        assertEquals(VideoAutoplayBehavior.OFF,
                VideoAutoplayBehavior.fromInternalAutoplayBehavior(InternalAutoplayBehavior.OFF));
    }
}
