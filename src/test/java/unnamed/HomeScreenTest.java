/*
 * Drives the home screen, MoreAppsListActivity, mostly through TestSupport.openHome. That helper
 * points the app at a backend, launches the activity and waits until the settings answer closes
 * the progress dialog. Tests then read what the answer left behind: values in AppPreferences, the
 * static HomeArrayList and ExitArrayList, and the latest dialog or popup window. Clicks go through
 * the real views, and started activities are read back one at a time from the application's shadow
 * queue. Several flows run an interstitial first, so the main looper is idled before the next
 * started activity shows up.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.live.streaming.hd.tv.rkentertainment.R;
import com.live.streaming.hd.tv.rkentertainment.activity.FootballListActivity;
import com.live.streaming.hd.tv.rkentertainment.activity.MoreAppsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestSupport.app;
import static unnamed.TestSupport.findShown;
import static unnamed.TestSupport.idleUntil;
import static unnamed.TestSupport.nextStartedActivity;
import static unnamed.TestSupport.openHome;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Every store link the app builds is this prefix followed by a package name, so the expected
     * URIs are built the same way.
     */
    private static final String STORE = AppConstants.playStoreUrlPrefix;

    @Test
    public void storesTheSettingsAndLeavesInstalledAppsOutOfBothLists() throws Exception {
        // Installing these two packages before the answer arrives is what shortens both lists.
        // Other tests show the home list with four entries and the exit list with three when
        // nothing is installed; here they drop to three and two, and their first entries become
        // other packages.
        TestSupport.install("com.example.cricket");
        TestSupport.install("com.example.golf");
        openHome();

        // The settings answer is stored under these keys. adDialogTimeKey holds the text "1", not
        // a number, and rateDialogKey is stored as a boolean.
        assertEquals("Test Developer", AppPreferences.getString(AppConstants.developerNameKey));
        assertEquals("1", AppPreferences.getString(AppConstants.adDialogTimeKey));
        assertTrue(AppPreferences.getBoolean(AppConstants.rateDialogKey));
        assertEquals("test_int_ad_yutube", AppPreferences.getString(AppConstants.interstitialYoutubeKey));
        assertEquals("test_med_ad_tv_frg_adpt", AppPreferences.getString(AppConstants.mediumTvFragKey));
        assertEquals(3, MoreAppsListActivity.HomeArrayList.size());
        assertEquals("com.example.tennis", MoreAppsListActivity.HomeArrayList.get(0).getAppUrl());
        assertEquals(2, MoreAppsListActivity.ExitArrayList.size());
        assertEquals("com.example.boxing", MoreAppsListActivity.ExitArrayList.get(0).getAppUrl());
    }

    @Test
    public void aFailureAnswerShowsItsMessage() throws Exception {
        // The extra "missing/" path segment makes the backend answer with a failure naming the
        // unknown action, missing/app_ads. That message must appear verbatim in a shown
        // AlertDialog, and the home list must stay empty.
        openHome(TestSupport.serverUrl() + "missing/");

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof AlertDialog && alert.isShowing());
        assertEquals("Unknown action: missing/app_ads", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertTrue(MoreAppsListActivity.HomeArrayList.isEmpty());
    }

    @Test
    public void anUnreachableServerClosesTheProgressWithoutAnAlert() throws Exception {
        // Binding port 0 and closing the socket leaves a local port with nothing listening, so the
        // request cannot connect. openHome still returns because the progress dialog closes, but
        // no AlertDialog may follow and the home list stays empty.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        openHome("http://localhost:" + closed.getLocalPort() + "/");

        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(MoreAppsListActivity.HomeArrayList.isEmpty());
    }

    @Test
    public void offlineShowsTheNoInternetAlertWhoseOkClosesTheScreen() throws Exception {
        // Offline is set before the activity is built, so the network check at start-up sees no
        // connection. setup is called directly, since no request is expected and openHome's wait
        // for the progress dialog does not apply.
        TestSupport.setOnline(false);
        MoreAppsListActivity activity = Robolectric.buildActivity(MoreAppsListActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.no_internet), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The alert's positive button, once the looper is idled, must finish the home screen.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePromoDialogOpensTheStoredUrl() throws Exception {
        openHome();

        // The promo dialog's message and button label come from the settings answer, and its
        // positive button opens the store page of the promoted package.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Try our new scores app!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Get it", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(STORE + "com.example.scores"), nextStartedActivity().getData());
    }

    @Test
    public void thePromoDialogIsSkippedWhenThePromotedAppIsInstalled() throws Exception {
        // With the promoted package installed, no promo AlertDialog may show, while the home list
        // still has its four entries.
        TestSupport.install("com.example.scores");
        openHome();

        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(4, MoreAppsListActivity.HomeArrayList.size());
    }

    @Test
    public void watchGoesThroughTheInterstitialAndComingBackShowsTheRatePopup() throws Exception {
        MoreAppsListActivity activity = openHome().get();

        // After the watch round trip, the rate popup shows the message stored from the settings.
        // tvShare must start a chooser and also dismiss the popup.
        PopupWindow popup = watchAndComeBack(activity);
        assertTrue(popup.isShowing());
        View rate = popup.getContentView();
        assertEquals("Enjoying the matches? Rate us five stars!", ((TextView) rate.findViewById(R.id.tvLoveMessage)).getText().toString());
        rate.findViewById(R.id.tvShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStartedActivity().getAction());
        assertFalse(popup.isShowing());
    }

    /**
     * Taps Watch, checks that the list screen opens after the interstitial, and comes back from it.
     */
    private static PopupWindow watchAndComeBack(MoreAppsListActivity activity) {
        // Clearing the started-activity queue and the log makes the checks below see only this
        // tap, which matters because one test calls this method twice.
        shadowOf(activity).clearNextStartedActivities();
        ShadowLog.clear();
        // Right after the tap nothing has been started for a result. The list screen only starts
        // once the idled looper has run the interstitial, which logs under AdManager.
        activity.findViewById(R.id.ivStartWatchVideo).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("AdManager").get(0).msg.equals("Interstitial displayed"));
        // The list screen's intent is answered with RESULT_OK and backListKey set to "Yes", as
        // when coming back from that screen, and this result is what brings up the rate popup.
        Intent list = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FootballListActivity.class.getName(), list.getComponent().getClassName());
        shadowOf(activity).receiveResult(list, android.app.Activity.RESULT_OK, new Intent().putExtra(AppConstants.backListKey, "Yes"));
        // The rate popup is read as the latest popup window on the application's shadow.
        return shadowOf(app()).getLatestPopupWindow();
    }

    @Test
    public void theRatePopupFallsBackToTheLoveMessageRatesAndCloses() throws Exception {
        ActivityController<MoreAppsListActivity> home = openHome();
        MoreAppsListActivity activity = home.get();
        // Storing the action_checking string as the rate text makes the popup fall back to
        // love_msg, and the test expects that fallback.
        AppPreferences.putString(AppConstants.rateTextKey, app().getString(R.string.action_checking));

        PopupWindow popup = watchAndComeBack(activity);
        assertEquals(app().getString(R.string.love_msg), ((TextView) popup.getContentView().findViewById(R.id.tvLoveMessage)).getText().toString());
        // tvRate opens this app's own store page.
        popup.getContentView().findViewById(R.id.tvRate).performClick();
        assertEquals(Uri.parse(STORE + app().getPackageName()), nextStartedActivity().getData());
        // The watch round trip is repeated after a pause, a resume and an idle, and btnClose on
        // the popup it returns must dismiss that popup.
        home.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        popup = watchAndComeBack(activity);
        popup.getContentView().findViewById(R.id.btnClose).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void shareSendsTheStoreUrlThroughAChooser() throws Exception {
        MoreAppsListActivity activity = openHome().get();

        // Share wraps a SEND intent in a chooser. Its text is the this_is_awesome_app string, a
        // blank line, then the store URL built from this app's package name.
        activity.findViewById(R.id.ivShareAppsLink).performClick();
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app().getString(R.string.this_is_awesome_app) + "\n\n" + STORE + app().getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheAppsStorePage() throws Exception {
        MoreAppsListActivity activity = openHome().get();

        // Rate starts a VIEW intent on this app's store page, with no interstitial in between.
        activity.findViewById(R.id.ivRate).performClick();
        Intent rate = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(STORE + app().getPackageName()), rate.getData());
    }

    @Test
    public void moreAppsSearchesTheStoreForTheDeveloperAfterTheInterstitial() throws Exception {
        MoreAppsListActivity activity = openHome().get();
        // The log is cleared so that only the output of this tap is left in it.
        ShadowLog.clear();

        // Nothing starts straight after the tap, because the interstitial runs first. After
        // idling, the store search opens with "pub:" followed by the developer name stored from
        // the settings.
        activity.findViewById(R.id.ivMoreAppsList).performClick();
        assertEquals(null, nextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("market://search?q=pub:Test Developer"), nextStartedActivity().getData());
    }

    @Test
    public void theBannerAndTheNativeAdFillTheirContainers() throws Exception {
        ActivityController<MoreAppsListActivity> home = openHome();
        // A pause, a resume and an idle come before the ad containers are read, and the test
        // expects both of them filled after that.
        home.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        LinearLayout banner = home.get().findViewById(R.id.lvb);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's text carries the banner key from the settings, which checks which placement
        // id was used.
        assertEquals("Test banner ad: test_bann_ad_more_apps", ((AdView) banner.getChildAt(0)).getText().toString());
        LinearLayout nativeAd = home.get().findViewById(R.id.native_ad_container);
        // The native container holds exactly one inflated view. Its title is the home native key,
        // the call to action is visible and the ad choices container has one child.
        assertEquals(1, nativeAd.getChildCount());
        assertEquals("test_native_ad_home", ((TextView) nativeAd.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Test ad", ((TextView) nativeAd.findViewById(R.id.native_ad_subtitle)).getText().toString());
        assertEquals(View.VISIBLE, nativeAd.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals(1, ((LinearLayout) nativeAd.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void backOpensTheExitPopupWhoseGridOpensTheStoreAndWhoseCloseFinishes() throws Exception {
        final MoreAppsListActivity activity = openHome().get();

        // onBackPressed shows the exit popup, but its grid only has view holders after layout. So
        // the loop idles until a shown RecyclerView in any window has bound position 0.
        activity.onBackPressed();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView grid = findShown(R.id.recyclerView);
                return grid != null && grid.findViewHolderForAdapterPosition(0) != null;
            }
        });
        RecyclerView grid = findShown(R.id.recyclerView);
        // With nothing installed, the grid lists all three exit apps and tvexitAdaavilabel is not
        // shown. The popup's native ad uses the exit key, not the home one.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertFalse(findShown(R.id.tvexitAdaavilabel) != null);
        TextView nativeTitle = findShown(R.id.native_ad_title);
        assertEquals("test_native_ad_exit", nativeTitle.getText().toString());

        // The first grid item is the golf package, and tapping it opens that package's store page.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Uri.parse(STORE + "com.example.golf"), nextStartedActivity().getData());
        // ivExitAppRate opens this app's own store page.
        findShown(R.id.ivExitAppRate).performClick();
        assertEquals(Uri.parse(STORE + app().getPackageName()), nextStartedActivity().getData());
        // With checkActivities on, the store intent resolves to nothing, so the same tap must
        // start nothing and throw nothing.
        shadowOf(app()).checkActivities(true);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("no app opens the store page", null, nextStartedActivity());
        // ivClosePopup must finish the home screen itself, not only close the popup.
        findShown(R.id.ivClosePopup).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theExitPopupSaysNoAppsWithoutAnyAndDismissHidesIt() throws Exception {
        MoreAppsListActivity activity = openHome().get();
        // Clearing the static exit list after the home screen has loaded leaves the popup with no
        // apps to show.
        MoreAppsListActivity.ExitArrayList.clear();

        activity.onBackPressed();
        // With no apps, tvexitAdaavilabel is shown and the grid is GONE.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.tvexitAdaavilabel).getVisibility());
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.recyclerView).getVisibility());

        // ivStillDismiss only dismisses the popup, and the activity keeps running. A second back
        // press must then build a new popup window rather than reopen the old one.
        popup.getContentView().findViewById(R.id.ivStillDismiss).performClick();
        assertFalse(popup.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertNotNull(shadowOf(app()).getLatestPopupWindow());
        assertTrue(shadowOf(app()).getLatestPopupWindow() != popup);
    }
}
