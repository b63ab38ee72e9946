/*
 * Runs a full-screen hub screen that fetches remote promotion settings, stores them, and shows
 * banner, native and interstitial ads around four actions: open FootballListActivity, rate, share
 * and search for more apps. On create, when the network check passes, GetMoreAppsAds sends one
 * request whose success callback writes the developer name, dialog switches and every ad unit id
 * into AppPreferences, then refills the static Home and Exit lists with the offered apps that are
 * not installed. Each onResume reads those stored ids back to load a banner, a native ad and an
 * interstitial, so ads use whatever ids AppPreferences holds at that moment. The back key opens a
 * popup grid of ExitArrayList with its own native ad, and returning with RESULT_OK from
 * FootballListActivity can open a rate popup.
 */
package com.live.streaming.hd.tv.rkentertainment.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.live.streaming.hd.tv.rkentertainment.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AdUnitIds;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.AppGridAdapter;
import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.AppPreferences;
import unnamed.ResponseCallback;
import unnamed.ShowAdsJob;
import unnamed.StringHolder;
import unnamed.UiUtils;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;

/**
 * Implements AppListAdapter.OnItemClickListener so list items report their URL through click,
 * which opens it with MoveApp.
 */
public class MoreAppsListActivity extends BaseActivity implements AppListAdapter.OnItemClickListener {
    /**
     * Log tag shared by every native-ad listener callback in this class, for both the home and the
     * exit-popup ad.
     */
    private static final String TAG = "fbads";

    /**
     * Last URL handed over by click; MoveApp reads it, so it must be set before MoveApp runs.
     */
    private String AppUrl;

    /**
     * Set to this in onCreate and used as the Context for ads, dialogs and adapters, including
     * from the anonymous listeners.
     */
    private Activity activity;


    private ImageView ivStartWatchVideo, ivShareAppsLink, ivMoreAppsList, ivRate;

    private NativeAd nativeAd;
    private AppGridAdapter moreAppsListPopupAdapter;
    /**
     * Public and static, so they outlive this instance and can be read elsewhere; onCreate
     * replaces both with new empty lists, so a reference kept from before holds the old list, and
     * only callBackAppAds fills them.
     */
    public static ArrayList<AppItem> HomeArrayList, ExitArrayList;

    /**
     * The exit popup and the rate popup; both stay null until first shown, and onBackPressed uses
     * whether either is showing to decide whether to open the exit popup.
     */
    private PopupWindow pw, pwRateDialog;
    /**
     * Request code that ties the startActivityForResult call in ShowInterstitial to the check in
     * onActivityResult; both must use this same value.
     */
    private int IS_BACK_REQUEST_CODE = 1000;
    /**
     * Holds the last user-dialog switch read from AppPreferences in CheckUserDialogIsTrueOrFalse.
     */
    public boolean isUserDialog = false;
    private TextView tvNoappAvilable;
    /**
     * Current banner, owned by this activity: loadAdsBanner destroys the old one before creating
     * the next, and onDestroy destroys the last one.
     */
    private AdView adView;
    /**
     * nativeAdContainer is looked up in inflateAd; nativeAdadView is reassigned each time an
     * exit-popup native ad loads.
     */
    private LinearLayout nativeAdContainer, nativeAdadView;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws an
        // AndroidRuntimeException once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more_app_list_layout);
        activity = MoreAppsListActivity.this;
        // Fresh lists on every create, so a recreated activity starts empty until the response
        // arrives; without network they stay empty and the exit popup shows its "no apps" text.
        HomeArrayList = new ArrayList<AppItem>();
        ExitArrayList = new ArrayList<AppItem>();
        tvNoappAvilable = (TextView) findViewById(R.id.tvNoappAvilable);

        ivStartWatchVideo = (ImageView) findViewById(R.id.ivStartWatchVideo);
        ivShareAppsLink = (ImageView) findViewById(R.id.ivShareAppsLink);
        ivMoreAppsList = (ImageView) findViewById(R.id.ivMoreAppsList);
        ivRate = (ImageView) findViewById(R.id.ivRate);

        // The watch button does not open the next screen directly: ShowInterstitial opens it from
        // the ad callback.
        ivStartWatchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowInterstitial();
            }
        });

        ivRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store page of this app, built from the stored prefix plus this package
                // name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.playStoreUrlPrefix + getPackageName())));
            }
        });

        ivShareAppsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared text is the awesome-app string, a blank line, then the same store
                // link used by the rate button.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.this_is_awesome_app) + "\n\n" + AppConstants.playStoreUrlPrefix + getPackageName());
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                startActivity(Intent.createChooser(share, getString(R.string.share_link)));
            }
        });

        ivMoreAppsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial id is read at click time, so an id written by a response that
                // arrived after onResume is already used here.
                final String intAdMoreApps = AppPreferences.getString(AppConstants.interstitialMoreAppsKey);
                AdManager.getInstance().showAd(activity, new AdManager.AdCallback() {
                    @Override
                    public void callbackCall(String event) {
                        // Runs from the ad callback: the stored developer name is appended to the
                        // market search prefix and opened with ACTION_VIEW.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.marketSearchPrefix + AppPreferences.getString(AppConstants.developerNameKey))));
                    }
                }, intAdMoreApps);
            }
        });

        // The request is made only when UiUtils reports a network; otherwise no progress dialog is
        // shown and the stored settings from an earlier response stay in use.
        if (UiUtils.isNetworkAvailable(activity, true, true)) {
            GetMoreAppsAds();
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again whenever the screen returns to the front, for example
        // after FootballListActivity, so each return builds a new banner and native ad and
        // preloads the interstitial again.
        super.onResume();
        loadAdsBanner();
        showNativeAd();
        String intAdMoreApps = AppPreferences.getString(AppConstants.interstitialMoreAppsKey);
        AdManager.getInstance().loadAd(activity, intAdMoreApps);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down; it is null only when onResume
        // never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // stores the received settings and keeps only the apps that are not installed
    ResponseCallback callBackAppAds = new ResponseCallback() {
        // Hides the progress dialog shown by GetMoreAppsAds first, so it closes even when the
        // message is not an ApiResponse and nothing else happens.
        @Override
        public void ResponseSuccessCallBack(Object message) {
            hideProgressDialog();
            if (message instanceof ApiResponse) {
                // Any exception in the steps below ends the whole update: settings written so far
                // stay, the lists keep whatever they held at that point, and ShowAdsJob is not
                // scheduled.
                try {

                    ApiResponse apiResponse = (ApiResponse) message;
                    AdUnitIds adUnitIdsResponse = apiResponse.getKey_id();
                    boolean IsAppInMobile = false;
                    // Installed packages are read once, with no extra flags, and reused for the
                    // user-dialog check and both list filters.
                    List<PackageInfo> packList = getPackageManager().getInstalledPackages(0);
                    // These writes must come before CheckUserDialogIsTrueOrFalse, which reads the
                    // switch, text, button label and URL back from AppPreferences rather than from
                    // the response.
                    AppPreferences.putString(AppConstants.developerNameKey, apiResponse.getData().getDeveloperName());
                    AppPreferences.putBoolean(AppConstants.adDialogKey, apiResponse.getData().getIsAdDialog());
                    AppPreferences.putString(AppConstants.adDialogTimeKey, apiResponse.getData().getAdDialogTime());
                    AppPreferences.putBoolean(AppConstants.rateDialogKey, apiResponse.getData().getIsRateDialog());


                    // user dialog
                    AppPreferences.putBoolean(AppConstants.userDialogKey, apiResponse.getData().getIsUserDialog());
                    AppPreferences.putString(AppConstants.userDialogTextKey, apiResponse.getData().getUserDialogText());
                    AppPreferences.putString(AppConstants.userDialogUrlKey, apiResponse.getData().getUserDialogUrl());
                    AppPreferences.putString(AppConstants.userDialogButtonKey, apiResponse.getData().getUsrDialogBtn());

                    // rate text
                    AppPreferences.putString(AppConstants.rateTextKey, apiResponse.getData().getRate_text());

                    // play store
                    AppPreferences.putString(AppConstants.playStoreKey, apiResponse.getData().getIs_play_store());
                    // ad unit ids for banner, medium, native and interstitial
                    AppPreferences.putString(AppConstants.bannerMoreAppsKey, adUnitIdsResponse.getBannAdMoreApps());
                    AppPreferences.putString(AppConstants.bannerOurAppsKey, adUnitIdsResponse.getBannAdOurApps());
                    AppPreferences.putString(AppConstants.mediumTvFragKey, adUnitIdsResponse.getMedAdTvFrgAdpt());
                    AppPreferences.putString(AppConstants.nativeHomeKey, adUnitIdsResponse.getNativeAdHome());
                    AppPreferences.putString(AppConstants.nativeExitKey, adUnitIdsResponse.getNativeAdExit());
                    AppPreferences.putString(AppConstants.interstitialLaunchKey, adUnitIdsResponse.getIntAdLaunch());
                    AppPreferences.putString(AppConstants.interstitialMoreAppsKey, adUnitIdsResponse.getIntAdMoreApps());
                    AppPreferences.putString(AppConstants.interstitialTvFragKey, adUnitIdsResponse.getIntAdTvFrg());
                    AppPreferences.putString(AppConstants.interstitialLiveWebKey, adUnitIdsResponse.getIntAdLiveWeb());
                    AppPreferences.putString(AppConstants.interstitialYoutubeKey, adUnitIdsResponse.getIntAdYutube());
                    // Preloads the interstitial with the id just received, so the next showAd can
                    // use it without waiting for onResume.
                    AdManager.getInstance().loadAd(activity, adUnitIdsResponse.getIntAdMoreApps());

                    // show user dialog unless the promoted app is already installed
                    if (!AppPreferences.getString(AppConstants.playStoreKey).equalsIgnoreCase("0")) {
                        // Only the text from index 46 on is compared with installed package names;
                        // a dialog URL shorter than that compares as empty text.
                        String userDialogUrl = apiResponse.getData().getUserDialogUrl();
                        // Example: for a 50-character dialog URL only its last 4 characters are
                        // compared with installed package names.
                        String appUserpackage = userDialogUrl.substring(Math.min(46, userDialogUrl.length()));
                        // Stops at the first installed package whose name equals that text; the
                        // else branch resets the flag on each miss, so after the loop the flag
                        // tells whether any match was found.
                        for (int i = 0; i < packList.size(); i++) {
                            PackageInfo packInfo = packList.get(i);
                            if (packInfo.packageName.equals(appUserpackage)) {
                                IsAppInMobile = true;
                                break;
                            } else {
                                IsAppInMobile = false;
                            }
                        }

                        // When the promoted app is installed only a log line is written and no
                        // dialog opens.
                        if (IsAppInMobile) {
                            Log.e("String PackageNamer", "IsPackageLits");
                        } else {
                            CheckUserDialogIsTrueOrFalse();
                        }
                    } else {
                        // When the stored play-store value equals "0", ignoring case, the install
                        // check is skipped and the dialog depends only on the stored user-dialog
                        // switch.
                        CheckUserDialogIsTrueOrFalse();
                    }

                    // Both lists are emptied only after the settings are stored, then rebuilt from
                    // this response alone; duplicate entries in the response are kept.
                    HomeArrayList.clear();
                    ExitArrayList.clear();

                    // arraylist home
                    if (apiResponse.getData().getHome() != null) {
                        if (apiResponse.getData().getHome().size() > 0) {
                            for (int i = 0; i < apiResponse.getData().getHome().size(); i++) {
                                // An item is dropped only when its app URL equals an installed
                                // package name exactly; any other value leaves the item in the
                                // list.
                                final String packageString = apiResponse.getData().getHome().get(i).getAppUrl();
                                // Reset per item so a match for an earlier item cannot hide a
                                // later one.
                                IsAppInMobile = false;
                                for (int j = 0; j < packList.size(); j++) {
                                    PackageInfo packInfo = packList.get(j);
                                    if (packageString.equals(packInfo.packageName)) {
                                        IsAppInMobile = true;
                                        break;
                                    } else {
                                        IsAppInMobile = false;
                                    }
                                }

                                if (!IsAppInMobile) {
                                    HomeArrayList.add(apiResponse.getData().getHome().get(i));
                                }
                            }

                        }
                    }
                    // Same filter as the home list, applied to the exit entries that the exit
                    // popup grid shows.
                    if (apiResponse.getData().getExit() != null) {
                        if (apiResponse.getData().getExit().size() > 0) {
                            for (int i = 0; i < apiResponse.getData().getExit().size(); i++) {
                                final String packageString = apiResponse.getData().getExit().get(i).getAppUrl();
                                IsAppInMobile = false;
                                for (int j = 0; j < packList.size(); j++) {
                                    PackageInfo packInfo = packList.get(j);
                                    if (packageString.equals(packInfo.packageName)) {
                                        IsAppInMobile = true;
                                        break;
                                    } else {
                                        IsAppInMobile = false;
                                    }
                                }

                                if (!IsAppInMobile) {
                                    ExitArrayList.add(apiResponse.getData().getExit().get(i));
                                }
                            }

                        }
                    }

                    // Reached only when every step above succeeded, so a failed parse schedules no
                    // ad job.
                    ShowAdsJob.scheduleAdJob();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object message) {
            hideProgressDialog();
            if (message instanceof ApiResponse) {
                ApiResponse apiResponse = (ApiResponse) message;
                UiUtils.showAlert(activity, getString(R.string.alert_title), apiResponse.getResponseMsg());
            }
        }
    };

    /**
     * Reads the switch back from AppPreferences, so it reflects what the callback just stored;
     * when false nothing is shown.
     */
    private void CheckUserDialogIsTrueOrFalse() {
        isUserDialog = AppPreferences.getBoolean(AppConstants.userDialogKey);
        if (isUserDialog) {
            // Building and showing is wrapped so that an exception, such as a
            // WindowManager.BadTokenException when the window is no longer usable, is only
            // printed.
            try {
                new AlertDialog.Builder(this).setCancelable(true).setMessage(AppPreferences.getString(AppConstants.userDialogTextKey)).setPositiveButton(AppPreferences.getString(AppConstants.userDialogButtonKey), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The positive button closes the dialog and opens the stored user-dialog
                        // URL in a new task; the dialog can also be cancelled with no action.
                        redirectStore(AppPreferences.getString(AppConstants.userDialogUrlKey));
                    }
                }).create().show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Shows the progress dialog that both callBackAppAds branches hide, then sends the request
     * with holder value "1" and the action name from resources; the result comes back through
     * callBackAppAds.
     */
    private void GetMoreAppsAds() {
        ShowProgressDialog(activity, getString(R.string.please_wait));
        StringHolder stringHolder = new StringHolder();
        stringHolder.setValue("1");
        ApiClient apiClient = new ApiClient(null, getString(R.string.action_name_app_ads));
        apiClient.requestAdApps(stringHolder, callBackAppAds);
    }

    /**
     * Builds a full-screen exit popup each time it is called, fills a grid with ExitArrayList or
     * shows the empty text, wires its three icons and loads a separate native ad into it.
     */
    private void ShowBackPressOpenAdsDialog() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with the group found in the activity as its parent, if any.
        View popupView = layoutInflater.inflate(R.layout.exit_ads_dialog_layout, (ViewGroup) findViewById(R.id.linGroup));
        pw = new PopupWindow();
        pw.setContentView(popupView);
        pw.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        pw.setHeight(WindowManager.LayoutParams.FILL_PARENT);
        // Not focusable, so key events still reach the activity and onBackPressed sees this popup
        // as showing and does nothing while it is open.
        pw.setFocusable(false);
        pw.setOutsideTouchable(false);
        pw.setAnimationStyle(R.style.PopupAnimation);
        pw.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
        TextView tvexitAdaavilabel = (TextView) popupView.findViewById(R.id.tvexitAdaavilabel);
        final LinearLayout nativeAdContainer = (LinearLayout) popupView.findViewById(R.id.native_ad_container);
        ImageView ivClosePopup = (ImageView) popupView.findViewById(R.id.ivClosePopup);
        ImageView ivExitAppRate = (ImageView) popupView.findViewById(R.id.ivExitAppRate);
        ImageView ivStillDismiss = (ImageView) popupView.findViewById(R.id.ivStillDismiss);
        // Three columns: for example 7 exit apps give rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The grid is used only when the list has items; a null or empty list hides it and shows
        // the "no apps" text.
        if (ExitArrayList != null && ExitArrayList.size() > 0) {
            moreAppsListPopupAdapter = new AppGridAdapter(activity, ExitArrayList);
            recyclerView.setAdapter(moreAppsListPopupAdapter);
            tvexitAdaavilabel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvexitAdaavilabel.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        ivClosePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed never calls super, so the back key does not close this screen;
                // this icon ends the activity.
                finish();
            }
        });

        ivExitAppRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.playStoreUrlPrefix + getPackageName())));
            }
        });

        ivStillDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the popup; pw keeps the dismissed instance, so the next back press
                // builds a new popup.
                if (pw != null) {
                    if (pw.isShowing())
                        pw.dismiss();
                }
            }
        });


        // native ads show
        String nativeAdId = AppPreferences.getString(AppConstants.nativeExitKey);
        // A new native ad object per popup, using the exit id stored by the last response.
        final NativeAd nativeAdExitDialog = new NativeAd(activity, nativeAdId);
        nativeAdExitDialog.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");

                nativeAdExitDialog.destroy();

                // Inflate Native Ad into Container
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated without attaching, then added after removeAllViews so the container
                // holds only this ad view.
                nativeAdadView = (LinearLayout) inflater.inflate(R.layout.native_ads_layout, nativeAdContainer, false);
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdadView);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) nativeAdadView.findViewById(R.id.ad_choices_container);
                // Index 0 places the AdChoices icon first in its container.
                AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAdExitDialog, true);
                adChoicesContainer.addView(adChoicesView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = (AdIconView) nativeAdadView.findViewById(R.id.native_ad_icon);
                TextView title = (TextView) nativeAdadView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) nativeAdadView.findViewById(R.id.native_ad_media);
                TextView socialContext = (TextView) nativeAdadView.findViewById(R.id.native_ad_social_context);
                TextView subtitle = (TextView) nativeAdadView.findViewById(R.id.native_ad_subtitle);
                TextView body = (TextView) nativeAdadView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) nativeAdadView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                title.setText(nativeAdExitDialog.getPlacementId());
                subtitle.setText(nativeAdExitDialog.getAdHeadline());
                socialContext.setText(nativeAdExitDialog.getAdCallToAction());

                // INVISIBLE rather than GONE keeps the button's space in the layout when there is
                // no call to action.
                nativeAdCallToAction.setVisibility(nativeAdExitDialog.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAdExitDialog.getAdBodyText());
                body.setText(nativeAdExitDialog.getAdSocialContext());
                // Register the clickable views
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(title);
                clickableViews.add(nativeAdCallToAction);
                nativeAdExitDialog.registerViewForInteraction(nativeAdadView, nativeAdMedia, nativeAdIcon, clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });
        // Loading is asynchronous; the ad is drawn only in onAdLoaded, and errors are only logged.
        nativeAdExitDialog.loadAd();
    }


    /**
     * Builds a full-screen rate popup with share, rate and close actions; any exception while
     * building it is printed and no popup is shown.
     */
    private void ShowRateDialogOnBackPressFromList() {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.receive_app_details_dialog, (ViewGroup) findViewById(R.id.linRateGroup));
            pwRateDialog = new PopupWindow();
            pwRateDialog.setContentView(popupView);
            pwRateDialog.setWidth(WindowManager.LayoutParams.FILL_PARENT);
            pwRateDialog.setHeight(WindowManager.LayoutParams.FILL_PARENT);
            // Not focusable, so back presses still go to onBackPressed, which does nothing while
            // this popup is showing.
            pwRateDialog.setFocusable(false);
            pwRateDialog.setOutsideTouchable(false);
            pwRateDialog.setAnimationStyle(R.style.PopupAnimation);
            pwRateDialog.showAtLocation(popupView, Gravity.CENTER, 0, 0);

            TextView tvShare = (TextView) popupView.findViewById(R.id.tvShare);
            TextView tvRate = (TextView) popupView.findViewById(R.id.tvRate);
            TextView tvLoveMessage = (TextView) popupView.findViewById(R.id.tvLoveMessage);
            ImageButton btnClose = (ImageButton) popupView.findViewById(R.id.btnClose);
            String rateMsg = AppPreferences.getString(AppConstants.rateTextKey);
            // When the stored rate text equals the action_checking string, ignoring case, the
            // built-in love message is shown instead of the stored text.
            if (rateMsg.equalsIgnoreCase(getString(R.string.action_checking))) {
                tvLoveMessage.setText(getString(R.string.love_msg));
            } else {
                tvLoveMessage.setText(rateMsg);
            }

            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the share chooser opens, so it is gone on
                    // return.
                    pwRateDialog.dismiss();
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.this_is_awesome_app) + "\n\n" + AppConstants.playStoreUrlPrefix + getPackageName());
                    share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    startActivity(Intent.createChooser(share, getString(R.string.share_link)));
                }
            });

            tvRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissed first, then the store page of this package is opened.
                    pwRateDialog.dismiss();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.playStoreUrlPrefix + getPackageName())));
                }
            });

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guarded because the field may refer to a popup that is already dismissed.
                    if (pwRateDialog != null) {
                        if (pwRateDialog.isShowing())
                            pwRateDialog.dismiss();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IS_BACK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Logs the back-list extra sent with the result.
                Log.e("IsBack Useer", data.getStringExtra(AppConstants.backListKey));
                boolean isRateDialog = AppPreferences.getBoolean(AppConstants.rateDialogKey);
                if (isRateDialog) {
                    Log.e("Preferences Useer", "" + AppPreferences.getBoolean(AppConstants.rateDialogKey));
                    ShowRateDialogOnBackPressFromList();
                } else {
                    Log.e("Preferences Fail", "" + AppPreferences.getBoolean(AppConstants.rateDialogKey));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (pwRateDialog != null) {
            if (pwRateDialog.isShowing()) {
            } else {
                // Reached when a rate popup exists but is hidden: the exit popup decides, exactly
                // as in the branch below.
                if (pw != null) {
                    if (pw.isShowing()) {
                    } else {
                        ShowBackPressOpenAdsDialog();
                    }
                } else {
                    ShowBackPressOpenAdsDialog();
                }
            }
        } else {
            if (pw != null) {
                if (pw.isShowing()) {
                } else {
                    ShowBackPressOpenAdsDialog();
                }
            } else {
                ShowBackPressOpenAdsDialog();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void click(String url) {
        AppUrl = url;
        MoveApp();
    }

    private void MoveApp() {
        // A URL no activity can handle, or any other failure, is only printed, so the tap silently
        // does nothing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUrl)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void ShowInterstitial() {
        // interstitial ad show here
        String intnlTvFrg = AppPreferences.getString(AppConstants.interstitialMoreAppsKey);
        AdManager.getInstance().showAd(activity, new AdManager.AdCallback() {
            @Override
            public void callbackCall(String event) {
                // Starts the next screen whatever event string the ad callback passes, so it opens
                // whether the ad was shown or not.
                Intent intent = new Intent(activity, FootballListActivity.class);
                startActivityForResult(intent, IS_BACK_REQUEST_CODE);
            }
        }, intnlTvFrg);
    }


    private void redirectStore(String updateUrl) {
        // Opens the given URL with ACTION_VIEW in a new task; called from the user dialog's
        // positive button.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Replaces the field with a new ad on every resume; the listener compares each loaded ad with
     * the current field before drawing it.
     */
    private void showNativeAd() {
        String nativeAdId = AppPreferences.getString(AppConstants.nativeHomeKey);
        nativeAd = new NativeAd(this, nativeAdId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Race condition, load() called again before last ad was displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * The parameter shadows the field and is always the current ad here, since onAdLoaded checked
     * it first.
     */
    private void inflateAd(NativeAd nativeAd) {

        nativeAd.destroy();

        // Add the Ad view into the ad container.
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        View adView = inflater.inflate(R.layout.native_ads_layout, nativeAdContainer, false);
        // Clearing first keeps a single ad view when a later resume draws another ad.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView title = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView socialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView subtitle = (TextView) adView.findViewById(R.id.native_ad_subtitle);
        TextView body = (TextView) adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        title.setText(nativeAd.getPlacementId());
        subtitle.setText(nativeAd.getAdHeadline());
        socialContext.setText(nativeAd.getAdCallToAction());

        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdBodyText());
        body.setText(nativeAd.getAdSocialContext());
        // Register the clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(nativeAdCallToAction);
        // Registers the whole ad view plus media and icon, with clicks taken only from the title
        // and the button.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);


    }


    // creating banner ads
    private void loadAdsBanner() {
        String bannAdMoreApps = AppPreferences.getString(AppConstants.bannerMoreAppsKey);
        // Each resume destroys the previous banner and creates a new one for the stored more-apps
        // id. The container is left unchanged until a load succeeds, then holds only that banner.
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(activity, bannAdMoreApps, AdSize.BANNER_HEIGHT_50);
        // Banner slot; it is touched only in onAdLoaded, so on error it keeps its previous
        // visibility and contents.
        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.lvb);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Asynchronous; the listener adds the banner when loading finishes.
        adView.loadAd();


    }
}
