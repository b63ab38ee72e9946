/*
 * Stand-in for the ad network SDK's internals, which can't be had here: a plain class that lets the
 * app's code run. Not the SDK.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * An ad view the SDK fills itself: a line of text.
 */
public class InternalAdView extends TextView {
    public InternalAdView(Context context, String text) {
        super(context);
        setText(text);
    }
}
