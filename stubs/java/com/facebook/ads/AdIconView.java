/*
 * Stand-in for the ad network SDK, which can't be had here: a plain class that lets the app's code
 * run. Not the SDK.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The ad's icon: a solid orange.
 */
public class AdIconView extends b {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs, Color.rgb(255, 143, 0));
    }
}
