/*
 * Stand-in for the ad network SDK, which can't be had here: a plain class that lets the app's code
 * run. Not the SDK.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The ad's media: a solid grey.
 */
public class MediaView extends m {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs, Color.GRAY);
    }
}
