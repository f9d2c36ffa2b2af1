/*
 * Screen measurement and touch-locking helpers. lockInteraction and unlockInteraction are meant as
 * a pair on the same activity, since the flag stays on that window until it is cleared.
 */
package com.zalratra.walc.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * x is the width and y the height, both in pixels.
     */
    public static Point getScreenSize(Context context) {
        // The size comes from the display metrics of the context's resources, not from any
        // particular view.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Touches are ignored by the window until unlockInteraction is called.
     */
    public static void lockInteraction(Activity activity) {
        // Window flags are a bit set, not a count, so locking twice and unlocking once still
        // leaves the window touchable.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public static void unlockInteraction(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

}
