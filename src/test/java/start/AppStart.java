package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConstants;
import unnamed.TestSupport;
import unnamed.UiUtils;

/**
 * The app's start (bash start.sh), not a test: runs the stub backend on a free port of this
 * machine, points the app at it, launches the manifest's launcher activity under Robolectric as
 * the phone, lets the server's answer arrive and prints each visible view's id and text, popups
 * and dialogs included.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppConstants.serverUrl = TestSupport.serverUrl();
        System.out.println("Stub backend: " + AppConstants.serverUrl);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        UiUtils.progressDialog = null;
        Robolectric.buildActivity(launcher, launch).setup();
        TestSupport.waitForProgress();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.isShown()) {
                System.out.println("== window " + window.getClass().getSimpleName());
                print(window, "");
            }
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " id=" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = " id=" + view.getId();
            }
        }
        String text = view instanceof TextView ? " text=\"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
