package com.facebook.ads;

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
            record("error: " + adError.b(), ad);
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
        nativeAd.a(recorder);
        assertNull(nativeAd.l());

        nativeAd.i();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nativeAd.j() && nativeAd.k());
        assertEquals("placement_1", nativeAd.m());
        assertEquals("Test ad", nativeAd.n());
        assertTrue(nativeAd.o().contains("placement_1"));
        assertTrue(nativeAd.l() != null);

        TextView title = new TextView(RuntimeEnvironment.getApplication());
        nativeAd.a(title, new MediaView(RuntimeEnvironment.getApplication(), null),
                new AdIconView(RuntimeEnvironment.getApplication(), null), Collections.<View>singletonList(title));
        title.performClick();
        assertEquals(java.util.Arrays.asList("loaded", "media", "impression", "clicked"), recorder.events);
        for (Ad ad : recorder.ads) {
            assertSame(nativeAd, ad);
        }
        nativeAd.v();
        assertFalse(title.hasOnClickListeners());
        assertEquals("Test ad", nativeAd.n());
    }

    @Test
    public void anEmptyPlacementIdReportsAnError() {
        NativeAd nativeAd = new NativeAd(RuntimeEnvironment.getApplication(), "");
        Recorder recorder = new Recorder();
        nativeAd.a(recorder);
        nativeAd.a(o.b.NONE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("error: No fill"), recorder.events);
        assertSame(nativeAd, recorder.ads.get(0));
        assertFalse(nativeAd.j());
    }

    @Test
    public void theViewFilterAcceptsOnlyTheSdksOwnViews() {
        assertTrue(o.f().accepts(new MediaView(RuntimeEnvironment.getApplication(), null)));
        assertTrue(o.f().accepts(new AdIconView(RuntimeEnvironment.getApplication(), null)));
        assertTrue(o.f().accepts(new InternalAdView(RuntimeEnvironment.getApplication(), "ad")));
        assertFalse(o.f().accepts(new TextView(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void autoplayMapsTheInternalFlagAndNullToDefault() {
        assertEquals(s.DEFAULT, s.fromInternalAutoplayBehavior(null));
        assertEquals(s.ON, s.fromInternalAutoplayBehavior(InternalAutoplayBehavior.ON));
        assertEquals(s.OFF, s.fromInternalAutoplayBehavior(InternalAutoplayBehavior.OFF));
    }
}
