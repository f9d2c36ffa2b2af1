/*
 * Tells whether the device runs API level 21 (Lollipop) or newer.
 */
package com.zalratra.walc.util;

import android.os.Build;

public class SdkVersion {

    public static boolean isAtLeastLollipop(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
