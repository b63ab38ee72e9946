package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.live.streaming.hd.tv.rkentertainment.activity.MoreAppsListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import backend.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stub backend for the tests and the start, and does the phone's part: waiting for
 * answers, installing packages, going offline, finding views in every window.
 */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * The stub backend's URL; the server starts once, on a free port of this machine.
     */
    public static String serverUrl() throws IOException {
        if (server == null) {
            server = new StubServer(0);
        }
        return server.url();
    }

    /**
     * Runs the main looper until done holds, as the phone would while answers arrive.
     */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(5);
        }
    }

    /**
     * Launches the home screen against the stub backend and waits for its answer.
     */
    public static ActivityController<MoreAppsListActivity> openHome() throws Exception {
        return openHome(serverUrl());
    }

    /**
     * Launches the home screen against the backend at url and waits for its answer.
     */
    public static ActivityController<MoreAppsListActivity> openHome(String url) throws Exception {
        AppConstants.serverUrl = url;
        UiUtils.progressDialog = null;
        ActivityController<MoreAppsListActivity> controller = Robolectric.buildActivity(MoreAppsListActivity.class).setup();
        waitForProgress();
        return controller;
    }

    /**
     * Waits until the progress dialog that a request shows is closed by its answer.
     */
    public static void waitForProgress() throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UiUtils.progressDialog != null && !UiUtils.progressDialog.isShowing();
            }
        });
    }

    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.DetailedState state = online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, online));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_MOBILE, 0, true, online));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static Intent nextStartedActivity() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * A shown view with this id in any window, popups and dialogs included, the newest first.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findShown(int id) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return (T) view;
            }
        }
        return null;
    }
}
