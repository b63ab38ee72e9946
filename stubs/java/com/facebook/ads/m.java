/*
 * Stand-in for the ad network SDK, which can't be had here: a plain class that lets the app's code
 * run. Not the SDK.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view the SDK draws itself: a solid colour.
 */
public class m extends View {
    public m(Context context, AttributeSet attrs, int color) {
        super(context, attrs);
        setBackgroundColor(color);
    }
}
