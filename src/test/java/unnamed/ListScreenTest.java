/*
 * Tests the list screen, FootballListActivity, and the live page, LiveActivity. The list screen
 * has two parts. One is a grid of the apps in MoreAppsListActivity.HomeArrayList, which tests fill
 * by calling openHome first. The other is a video list paged from the backend at
 * AppConstants.serverUrl, which tests set directly when they skip the home screen. Paging is seen
 * through the adapter's item count and the view type of its last row, where 0 means a loaded video
 * rather than a loading row. The helpers at the end scroll, read titles and wait for counts, each
 * idling the main looper.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.live.streaming.hd.tv.rkentertainment.R;
import com.live.streaming.hd.tv.rkentertainment.activity.FootballListActivity;
import com.live.streaming.hd.tv.rkentertainment.activity.LiveActivity;
import com.live.streaming.hd.tv.rkentertainment.activity.MoreAppsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestSupport.idleUntil;
import static unnamed.TestSupport.nextStartedActivity;
import static unnamed.TestSupport.openHome;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {
    /**
     * Tapping the first video must pass this URL in the "url" extra, and the live page tests feed
     * it in the same way.
     */
    private static final String LIVE_URL = "https://example.com/live/1";

    /**
     * setup takes the activity through create, start and resume. Callers idle or wait themselves
     * when the screen's requests must finish.
     */
    private static FootballListActivity openList() {
        return Robolectric.buildActivity(FootballListActivity.class).setup().get();
    }

    @Test
    public void ourAppsShowsTheHomeGridWhoseTapOpensTheStorePage() throws Exception {
        openHome();
        FootballListActivity list = openList();
        // Idling lets the grid lay out, so the view holder for position 0 exists.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = list.findViewById(R.id.more_apps_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // With nothing installed, the grid shows four apps with the cricket app first, and a tap
        // opens that package's store page.
        assertEquals(4, grid.getAdapter().getItemCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Cricket Live", ((TextView) first.findViewById(R.id.app_name)).getText().toString());
        first.performClick();
        assertEquals(Uri.parse(AppConstants.playStoreUrlPrefix + "com.example.cricket"), nextStartedActivity().getData());
        LinearLayout banner = list.findViewById(R.id.ad_container);
        // The banner here uses the our-apps placement key, which differs from the home screen's
        // key.
        assertEquals("Test banner ad: test_bann_ad_our_apps", ((AdView) banner.getChildAt(0)).getText().toString());

        // With checkActivities on, the store intent resolves to nothing, so the tap must start
        // nothing and throw nothing.
        shadowOf(TestSupport.app()).checkActivities(true);
        first.performClick();
        assertEquals("no app opens the store page", null, nextStartedActivity());
    }

    @Test
    public void pausingOurAppsWithoutTheHomeListKeepsRunning() {
        // With HomeArrayList null, the screen must get through create, pause and resume. The test
        // passes as long as no exception escapes.
        MoreAppsListActivity.HomeArrayList = null;
        Robolectric.buildActivity(FootballListActivity.class).setup().pause().resume();
    }

    @Test
    public void ourAppsShowsTheEmptyViewWithoutApps() throws Exception {
        openHome();
        // Clearing the list after the home screen has loaded, but before the list screen opens,
        // makes that screen show empty_view and hide the grid.
        MoreAppsListActivity.HomeArrayList.clear();
        FootballListActivity list = openList();

        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.more_apps_grid).getVisibility());
    }

    @Test
    public void videosLoadPageByPageUpToTheTotal() throws Exception {
        // The home screen is skipped here, so the backend URL is set directly for the videos
        // request.
        AppConstants.serverUrl = TestSupport.serverUrl();
        FootballListActivity list = openList();
        final RecyclerView videos = list.findViewById(R.id.recycler_view);
        // Pages hold ten videos: the first load gives 10, the next scroll 20, and the third 25. 25
        // is the total, so the last page has five.
        waitForVideos(videos, 10);
        assertEquals("Match 1", title(videos, 0));

        scrollToEnd(videos);
        waitForVideos(videos, 20);
        assertEquals("Match 11", title(videos, 10));
        scrollToEnd(videos);
        waitForVideos(videos, 25);

        // A scroll at 25 must not add a loading row: the count stays 25 and row 24 keeps type 0.
        scrollToEnd(videos);
        assertEquals(25, videos.getAdapter().getItemCount());
        assertEquals("no loading row", 0, videos.getAdapter().getItemViewType(24));
    }

    @Test
    public void anOfflineOrFailedNextPageKeepsTheVideosAndAScrollLoadsThatPage() throws Exception {
        AppConstants.serverUrl = TestSupport.serverUrl();
        FootballListActivity list = openList();
        final RecyclerView videos = list.findViewById(R.id.recycler_view);
        waitForVideos(videos, 10);

        // Offline, a scroll to the end keeps the 10 videos and adds no row.
        TestSupport.setOnline(false);
        scrollToEnd(videos);
        assertEquals(10, videos.getAdapter().getItemCount());
        TestSupport.setOnline(true);
        // Back online but on a failing path. Reading the first title scrolls back to the top, so
        // the next scrollToEnd is a fresh scroll to the end.
        AppConstants.serverUrl = TestSupport.serverUrl() + "missing/";
        assertEquals("Match 1", title(videos, 0));
        scrollToEnd(videos);
        // Waits until a shown alert's message starts with "Unknown action", which is how the
        // failed page reports itself.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog alert = ShadowDialog.getLatestDialog();
                return alert != null && alert.isShowing() && alert.findViewById(android.R.id.message) != null
                        && ((TextView) alert.findViewById(android.R.id.message)).getText().toString().startsWith("Unknown action");
            }
        });
        // The failed page keeps the 10 videos and removes its loading row, so row 9 has type 0
        // again.
        assertEquals(10, videos.getAdapter().getItemCount());
        assertEquals("no loading row", 0, videos.getAdapter().getItemViewType(9));

        // With the URL restored, the same scroll loads page two, giving 20 videos with Match 11 at
        // index 10. So the failed page is requested again, not skipped.
        AppConstants.serverUrl = TestSupport.serverUrl();
        assertEquals("Match 1", title(videos, 0));
        scrollToEnd(videos);
        waitForVideos(videos, 20);
        assertEquals("Match 11", title(videos, 10));
    }

    @Test
    public void aFailedVideoPageShowsItsMessage() throws Exception {
        // Resetting progressDialog first means waitForProgress only finishes on a dialog that this
        // screen's request shows.
        AppConstants.serverUrl = TestSupport.serverUrl() + "missing/";
        UiUtils.progressDialog = null;
        openList();
        TestSupport.waitForProgress();

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof AlertDialog);
        // The message names the action that failed, missing/videos.
        assertEquals("Unknown action: missing/videos", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aVideoTapOpensTheLivePageWithItsUrl() throws Exception {
        AppConstants.serverUrl = TestSupport.serverUrl();
        FootballListActivity list = openList();
        RecyclerView videos = list.findViewById(R.id.recycler_view);
        waitForVideos(videos, 10);
        // Empties the started-activity queue, so the next read is the intent from the tap.
        while (nextStartedActivity() != null) {
            // drops what the list screen started before
        }

        // After idling, the tap must start LiveActivity with the video's URL in the "url" extra.
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent live = nextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(LIVE_URL, live.getStringExtra("url"));
    }

    @Test
    public void theLivePageLoadsItsUrlAndLinksInPlace() {
        // The live page loads the "url" extra into webLive and hides imgLogo.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, new Intent().putExtra("url", LIVE_URL)).setup().get();
        WebView web = live.findViewById(R.id.webLive);

        assertEquals(LIVE_URL, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, live.findViewById(R.id.imgLogo).getVisibility());
        // Its WebViewClient returns true for a new link and loads it in the same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/live/2"));
        assertEquals("https://example.com/live/2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theLivePageOfflineShowsTheLogoWhoseTapRetries() {
        // Offline at start, the page shows imgLogo and loads nothing. Once back online, tapping
        // the logo hides it and loads the URL.
        TestSupport.setOnline(false);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, new Intent().putExtra("url", LIVE_URL)).setup().get();
        WebView web = live.findViewById(R.id.webLive);
        View logo = live.findViewById(R.id.imgLogo);

        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(null, shadowOf(web).getLastLoadedUrl());
        TestSupport.setOnline(true);
        logo.performClick();
        assertEquals(View.GONE, logo.getVisibility());
        assertEquals(LIVE_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backWalksTheHistoryThenFinishesAfterTheInterstitial() {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, new Intent().putExtra("url", LIVE_URL)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = live.findViewById(R.id.webLive);
        // With history, a KEYCODE_BACK key-down is consumed and calls goBack exactly once.
        shadowOf(web).setCanGoBack(true);

        assertTrue(live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        // Without history, back does not finish the page at once; it only finishes after the idle
        // that runs the interstitial.
        live.onBackPressed();
        assertFalse(live.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(live.isFinishing());
    }

    /**
     * Scrolls the position into view and idles, so its view holder is bound before video_title is
     * read. An unbound holder would end in a NullPointerException.
     */
    private static String title(RecyclerView videos, int position) {
        videos.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) videos.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_title)).getText().toString();
    }

    /**
     * Scrolls to the last adapter position, then idles so that whatever the scroll triggers runs
     * before the caller checks.
     */
    private static void scrollToEnd(RecyclerView videos) {
        videos.scrollToPosition(videos.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the adapter exists, has exactly count items, and its last row has type 0,
     * meaning a video and not a loading row. For count 10, row 9 must be a video.
     */
    private static void waitForVideos(final RecyclerView videos, final int count) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView.Adapter adapter = videos.getAdapter();
                return adapter != null && adapter.getItemCount() == count && adapter.getItemViewType(count - 1) == 0;
            }
        });
        assertNotNull(videos.getAdapter());
    }
}
