/*
 * Gives each screen that extends it one pair of calls to show and hide a progress dialog, both
 * handled by UiUtils.
 */
package com.live.streaming.hd.tv.rkentertainment.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import unnamed.UiUtils;

/**
 * Base screen with the shared progress dialog.
 */
public class BaseActivity extends AppCompatActivity {

    public void ShowProgressDialog(Context context, String msg) {
        UiUtils.showProgress(context, msg);
    }

    /**
     * Dismisses whatever dialog UiUtils is showing; the message given at show time is not needed
     * here.
     */
    public void hideProgressDialog() {
        UiUtils.dismissProgress();
    }
}
