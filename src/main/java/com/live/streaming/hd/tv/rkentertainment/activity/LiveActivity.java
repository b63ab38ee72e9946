/*
 * Shows a streaming web page in a WebView. onCreate reads the "url" extra, calls loadAd with the
 * interstitial key stored in preferences, and loads the page only if the network check passes;
 * otherwise it shows a logo that the user can tap to retry. Every link the page follows goes
 * through LiveWebViewClient, which shows the progress bar, asks AdManager to show the
 * interstitial, and loads the link in the same view. onPageFinished hides the bar again. The back
 * key steps back through WebView history first; once there is no history, onBackPressed shows the
 * interstitial and finishes the activity from the ad callback.
 */
package com.live.streaming.hd.tv.rkentertainment.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.live.streaming.hd.tv.rkentertainment.R;

import unnamed.AdManager;
import unnamed.AppConstants;
import unnamed.AppPreferences;
import unnamed.UiUtils;

public class LiveActivity extends AppCompatActivity implements Handler.Callback {
    private static final int CLICK_ON_WEBVIEW = 1;
    private static final int CLICK_ON_URL     = 2;

    private ImageButton ibtnBack;
    private WebView     web;
    private ProgressBar progressBar;
    private ImageView   imgLogo;
    private Activity activity;
    private String url;

    @Override
    public boolean handleMessage(Message msg) {
        // CLICK_ON_URL and CLICK_ON_WEBVIEW are reported as handled by returning true. Any other
        // what value returns false, so the Handler's own handleMessage processes it.
        switch (msg.what) {
            case CLICK_ON_URL:
            case CLICK_ON_WEBVIEW:
                return true;
        }
        return false;
    }

    public class LiveWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() stops loading any page whose certificate check fails, so the WebView shows
            // nothing for it.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            String interstitialLiveWebKey = AppPreferences.getString(AppConstants.interstitialLiveWebKey);
            // The ad callback is empty, so navigation does not wait for the ad: loadUrl runs right
            // after showAd returns.
            AdManager.getInstance().showAd(activity, new AdManager.AdCallback() {
                @Override
                public void callbackCall(String adKey) {
                }
            }, interstitialLiveWebKey);
            view.loadUrl(url);
            // Returning true tells the WebView the app handled the navigation itself, and the
            // loadUrl above keeps the link inside this WebView.
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        String interstitialLiveWebKey = AppPreferences.getString(AppConstants.interstitialLiveWebKey);
        // The activity finishes only when AdManager invokes this callback, so the screen closes
        // after the interstitial step rather than at once.
        AdManager.getInstance().showAd(activity, new AdManager.AdCallback() {
            @Override
            public void callbackCall(String adKey) {
                finish();
            }
        }, interstitialLiveWebKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);

        activity = this;
        web = (WebView) findViewById(R.id.webLive);
        ibtnBack = (ImageButton) findViewById(R.id.backImage);

        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        web.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.webLive) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    }
                }
                return false;
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setAllowContentAccess(true);
        web.getSettings().setUseWideViewPort(true);
        web.setWebViewClient(new LiveWebViewClient());
        web.setWebChromeClient(new WebChromeClient());

        url = getIntent().getStringExtra("url");

        String interstitialLiveWebKey = AppPreferences.getString(AppConstants.interstitialLiveWebKey);
        // The key passed to loadAd here is the same one later passed to showAd, on navigation and
        // on back.
        AdManager.getInstance().loadAd(activity, interstitialLiveWebKey);

        // Loading happens only when the check passes. Otherwise the logo is shown in place of the
        // page and the progress bar stays hidden.
        if (UiUtils.isNetworkAvailable(LiveActivity.this, true, false)) {
            imgLogo.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            web.loadUrl(url);
        } else {
            imgLogo.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        // Tapping the logo repeats the same network check and load as onCreate, so the user can
        // retry after connectivity returns.
        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UiUtils.isNetworkAvailable(LiveActivity.this, true, false)) {
                    imgLogo.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    web.loadUrl(url);
                } else {
                    imgLogo.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While the WebView has history, the back key moves back one page. Only when there is none
        // does it fall through to onBackPressed via super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
