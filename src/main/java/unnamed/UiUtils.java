/*
 * Static helpers for fonts, toasts, alerts, a shared progress dialog and a connectivity check.
 * showProgress and dismissProgress share the static progressDialog, and showProgress closes the
 * previous dialog before opening a new one. isNetworkAvailable reports connectivity and can raise
 * showAlertWithExit, whose OK either closes the dialog or also finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.live.streaming.hd.tv.rkentertainment.R;

public class UiUtils {
    /**
     * Holds the last dialog created by showProgress; being static, it keeps a reference to that
     * dialog's context until replaced.
     */
    public static ProgressDialog progressDialog;
    private static String logTag = UiUtils.class.getSimpleName();


    public static Typeface createTypeface(String assetFontName, Context context) {
        // Loads the font from assets on each call, e.g. with AppConstants.boldFontPath; a missing
        // asset makes Typeface.createFromAsset throw.
        return Typeface.createFromAsset(context.getAssets(), assetFontName);
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public static void showAlert(final Activity activity, String title, String msg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        alert.setTitle(title);
        alert.setMessage(msg);
        // A null listener means OK just closes the dialog.
        alert.setPositiveButton(activity.getString(R.string.ok), null);
        alert.show();

    }

    public static void showAlertWithExit(final Activity activity, String title, String msg, final boolean exit) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Both branches dismiss; with exit true the activity is finished as well,
                        // which is how the no-internet alert closes a screen.
                        if (exit) {
                            dialog.dismiss();
                            activity.finish();
                        } else {
                            dialog.dismiss();
                        }

                    }
                })
                .show();

    }

    public static void showToast(Context activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only when mobile or Wi-Fi is connected or connecting. A null context or a
     * missing ConnectivityManager gives false. The alert appears only when showAlertDialog is set
     * and context is an Activity.
     */
    public static boolean isNetworkAvailable(final Context context, boolean showAlertDialog, final boolean exitOnOk) {

        boolean isConnected = false;
        boolean wifi = false;
        boolean mobile = false;

        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo mobileNwInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); // mobile ni
                NetworkInfo wifiNwInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI); // wifi ni
                // Example: Wi-Fi available but only mobile connecting; the availability check
                // passes, mobile becomes true, and the result is true. If neither type is
                // available, both flags stay false and the result is false.
                if ((wifiNwInfo != null ? wifiNwInfo.isAvailable() : false) || (mobileNwInfo != null ? mobileNwInfo.isAvailable() : false)) {
                    mobile = (mobileNwInfo != null ? mobileNwInfo.isConnectedOrConnecting() : false);
                    wifi = (wifiNwInfo != null ? wifiNwInfo.isConnectedOrConnecting() : false);

                }

                if (mobile || wifi)
                    isConnected = true;

            }
            // Applied to every non-null context on each call, whether connected or not.
            context.setTheme(R.style.AppTheme);
            if (!isConnected && showAlertDialog) {
                Log.v("TAG", "context : " + context.toString());
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAlertWithExit((Activity) context, context.getString(R.string.alert_title), context.getString(R.string.no_internet), exitOnOk);
                        }
                    });
                }
            }

        }
        return isConnected;

    }

    public static void showProgress(final Context context, final String msg) {
        if (progressDialog != null)
            progressDialog.dismiss();

        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
            // Not cancelable, so it closes only through dismissProgress or a later showProgress.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
