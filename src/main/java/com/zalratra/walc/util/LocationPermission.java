/*
 * Reports whether ACCESS_FINE_LOCATION is currently granted, checking through ContextCompat with
 * the application instance as the context; holding coarse location alone gives false.
 */
package com.zalratra.walc.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.zalratra.walc.WalcApplication;

public class LocationPermission {

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasLocationPermission() {
        Context applicationContext = WalcApplication.getInstance();

        return ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

}
