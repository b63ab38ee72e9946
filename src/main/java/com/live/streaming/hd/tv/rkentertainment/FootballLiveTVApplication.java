/*
 * Sets up process-wide services when the app starts. A static field keeps this object so code
 * without a Context can reach one. A job creator for ads is registered with the job manager, and
 * push notifications are started with a handler. When a notification is opened, that handler opens
 * its launch URL, or MoreAppsListActivity if the URL is empty or no app can open it.
 */
package com.live.streaming.hd.tv.rkentertainment;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import com.live.streaming.hd.tv.rkentertainment.activity.MoreAppsListActivity;

import unnamed.AdJobCreator;
import com.evernote.android.job.JobManager;
import android.support.multidex.MultiDex;
import unnamed.NotificationOpenResult;
import unnamed.PushNotificationManager;

public class FootballLiveTVApplication extends Application {

    public static FootballLiveTVApplication instance = null;

    private static final String TAG = FootballLiveTVApplication.class.getSimpleName();

    public FootballLiveTVApplication() {
        // The field is assigned here as well as in onCreate, so it is set as soon as the framework
        // builds the object, before any lifecycle callback runs.
        instance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext so the secondary dex files are available before onCreate
        // and before any class they hold is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The creator is registered at startup so any job scheduled later can be turned into a job
        // instance.
        JobManager.create(this).addJobCreator(new AdJobCreator());
        // The open handler is set on the builder before init(), so it is in place when
        // notifications start arriving.
        PushNotificationManager.startInit(this).setNotificationOpenedHandler(new LaunchUrlListener()).setEnabled( true).init();

        // A builder with nothing enabled gives a VM policy with no detections, replacing any VM
        // policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    public class LaunchUrlListener implements PushNotificationManager.NotificationOpenedHandler {

        @Override
        public void notificationOpened(NotificationOpenResult launchData) {
            String launchUrl = launchData.notification.payload.launchUrl;
            Log.e("launchURL", "0------->" + launchUrl);
            // A null or empty launch URL, or one that no installed app opens, opens
            // MoreAppsListActivity instead.
            if (launchUrl != null && !launchUrl.equalsIgnoreCase("")) {
                Log.d("", "Launch URL: " + launchUrl);

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(launchUrl));
                    // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from an
                    // Application context rather than from an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // LaunchUrlListener is an inner class, so this calls the enclosing
                    // Application's startActivity.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app opens the launch URL, so the home screen opens instead.
                    Intent intent = new Intent(instance, MoreAppsListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }

            } else {
                // This path handles a null or empty URL and uses the same flags as the fallback in
                // the catch block.
                Intent intent = new Intent(instance, MoreAppsListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        }
    }

    public static Context getInstance() {
        if (instance == null) {
            instance = new FootballLiveTVApplication();
        }
        return instance;
    }


}
