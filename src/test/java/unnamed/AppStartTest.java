/*
 * Checks app-wide wiring that no single screen owns: how an opened push notification is routed,
 * the ad job that the home screen's settings schedule and what running it logs, the widget
 * provider's registration, and the two font assets. Each test works on the shared application and
 * its Robolectric shadow queues. The job test must open the home screen first, because the
 * scheduling happens there. runJob then replays the platform job service by hand, so the job runs
 * at once instead of after its delay.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.live.streaming.hd.tv.rkentertainment.FootballLiveTVApplication;
import com.live.streaming.hd.tv.rkentertainment.R;
import com.live.streaming.hd.tv.rkentertainment.WidgetProviderr;
import com.live.streaming.hd.tv.rkentertainment.activity.MoreAppsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestSupport.app;
import static unnamed.TestSupport.nextStartedActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void anOpenedNotificationOpensItsLaunchUrlOrElseTheHomeScreen() {
        // The application class is checked first, so a manifest naming another Application class
        // fails here and not somewhere inside the notification calls.
        assertTrue(app() instanceof FootballLiveTVApplication);

        // With a URL, the notification must start a VIEW intent whose data is exactly that URL.
        PushNotificationManager.openNotification("https://example.com/news");
        Intent view = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/news"), view.getData());

        // A null URL falls back to starting the home screen, MoreAppsListActivity.
        PushNotificationManager.openNotification(null);
        assertEquals(MoreAppsListActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // checkActivities(true) makes Robolectric refuse intents that nothing installed resolves,
        // so the same URL now has no handler, and the expected result is the same fallback to the
        // home screen as for null.
        shadowOf(app()).checkActivities(true);
        PushNotificationManager.openNotification("https://example.com/news");
        assertEquals("no app opens the URL", MoreAppsListActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeSettingsScheduleShowAdsJobWhichShowsTheLaunchInterstitial() throws Exception {
        TestSupport.openHome();
        // Exactly one request under this tag is expected, which shows that opening the home screen
        // scheduled the job once.
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag("show_ad_tag");
        assertEquals(1, requests.size());
        JobRequest request = requests.iterator().next();
        // The expected start delay is 60000 ms, that is one minute.
        assertEquals(60000L, request.getStartMs());

        // Running the job must succeed, and the first line it logs under the same tag must report
        // the interstitial as shown.
        assertEquals(Job.Result.SUCCESS, runJob(request));
        assertEquals("Interstitial displayed", ShadowLog.getLogsForTag("show_ad_tag").get(0).msg);

        // With adDialogKey set to false, the rescheduled job still returns SUCCESS but logs
        // nothing under the tag, so the flag suppresses the ad without failing the job.
        AppPreferences.putBoolean(AppConstants.adDialogKey, false);
        ShowAdsJob.scheduleAdJob();
        assertEquals(Job.Result.SUCCESS, runJob(JobManager.instance().getAllJobRequestsForTag("show_ad_tag").iterator().next()));
        assertTrue(ShadowLog.getLogsForTag("show_ad_tag").isEmpty());
    }

    /**
     * Runs a scheduled job as android-job's platform service does when its time comes.
     */
    private static Job.Result runJob(JobRequest request) {
        // Clearing the log first lets callers read get(0) and isEmpty as the output of this run
        // alone.
        ShadowLog.clear();
        // The job is run through a PlatformJobService instance set up by Robolectric and a JobCat
        // logger, keyed by the request's job id.
        JobProxy.Common common = new JobProxy.Common(Robolectric.setupService(PlatformJobService.class),
                new JobCat("test"), request.getJobId());
        // The job's Result is returned directly to the caller instead of being reported to a
        // scheduler.
        Job.Result result = common.executeJobRequest(common.getPendingRequest(true, true), null);
        // Idling the main looper lets anything the job posted to the main thread, such as showing
        // the interstitial and logging, run before the caller checks the log.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void theWidgetProviderIsRegisteredWithItsInfo() {
        // Receivers of this package are queried for APPWIDGET_UPDATE with their meta-data, and the
        // match is picked by class name. If WidgetProviderr is not registered, widget stays null
        // and the check below ends in a NullPointerException.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app().getPackageName());
        ActivityInfo widget = null;
        for (ResolveInfo info : app().getPackageManager().queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
            if (info.activityInfo.name.equals(WidgetProviderr.class.getName())) {
                widget = info.activityInfo;
            }
        }
        // The provider meta-data must point at the widget_providerr_info XML resource.
        assertEquals(R.xml.widget_providerr_info, widget.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
    }

    @Test
    public void bothFontsThatAppConstantsNamesLoadFromTheAssets() {
        // The test expects a non-null Typeface for each asset path that AppConstants names, the
        // bold one and the regular one.
        assertNotNull(UiUtils.createTypeface(AppConstants.boldFontPath, app()));
        assertNotNull(UiUtils.createTypeface(AppConstants.regularFontPath, app()));
    }
}
