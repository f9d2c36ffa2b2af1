/*
 * Device-state checks read from system services: connectivity from ConnectivityManager, and
 * location usability from LocationManager together with LocationPermission. getLocationState
 * builds on isConnected, so both share one notion of being online, and isNetworkAvailable is the
 * same check under another name.
 */
package com.zalratra.walc.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class LocationUtils {

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /**
     * True when the active network is connected. Needs ACCESS_NETWORK_STATE.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network yields null, which counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Sad path type for the current location state: 0 without the location permission or with
     * device location off. With location usable it is 1 when offline (the no-internet view START
     * shows anyway), else -1: nothing to show.
     */
    public static int getLocationState(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough: GPS alone, or network location alone, makes location count as
        // on.
        boolean locationOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Permission or provider trouble outranks connectivity, so an offline device with location
        // off reports 0, not 1.
        if (!LocationPermission.hasLocationPermission() || !locationOn) {
            return 0;
        }
        return isConnected(context) ? -1 : 1;
    }
}
