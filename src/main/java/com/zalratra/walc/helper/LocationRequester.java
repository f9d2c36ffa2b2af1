/*
 * Wraps a Play services location request. checkSettings asks the settings API whether the device
 * can meet it and hands the answer to LocationSettingsCallback, which starts updates, opens a
 * resolution dialog or falls back to the last known location. Fixes come back through
 * onLocationChanged to the LocationRequestCallback. The resolution dialog's outcome returns
 * through onActivityResult under request code 101, and RESULT_OK then starts updates.
 */
package com.zalratra.walc.helper;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.location.LocationSource;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public class LocationRequester implements com.google.android.gms.location.LocationListener {
    /**
     * Package-private because LocationSettingsCallback reads these fields directly when the
     * settings check returns.
     */
    Activity activity;
    com.google.android.gms.common.api.GoogleApiClient apiClient;
    LocationRequestCallback callback;
    /**
     * Set by injection in the constructor, not by an argument; stopUpdates and the settings
     * callback both need it.
     */
    LocationSource locationApi;

    /**
     * Shared by the settings check and the update requests, so the settings are checked against
     * the same parameters that are later requested.
     */
    LocationRequest locationRequest;

    public LocationRequester(Activity activity, com.google.android.gms.common.api.GoogleApiClient apiClient, LocationRequestCallback callback) {
        // priority 102: balanced power accuracy
        locationRequest = new LocationRequest()
                .setInterval(30000L)
                .setFastestInterval(5000L)
                .setPriority(102);

        this.activity = activity;
        this.apiClient = apiClient;
        this.callback = callback;
        // Fills locationApi; until this line runs, the requester cannot request or remove updates.
        WalcApplication.getInstance().getComponent().inject(this);
    }

    /**
     * Lets LocationHelper reuse this requester with a new client; the next checkSettings and
     * update request use it.
     */
    public void setApiClient(com.google.android.gms.common.api.GoogleApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The answer arrives later in LocationSettingsCallback; showResolution decides whether a
     * setting that is unmet but fixable opens the system dialog.
     */
    public void checkSettings(final boolean showResolution) {
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true);

        com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build())
                .setResultCallback(new LocationSettingsCallback(this, showResolution));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 101 is the code LocationSettingsCallback passes to startResolutionForResult; only
            // RESULT_OK from that dialog starts updates, and any other outcome is ignored without
            // telling the callback.
            case 101:
                switch (resultCode) {

                    case Activity.RESULT_OK:
                        if (callback != null) {
                            callback.onLocationSearching();
                        }
                        locationApi.requestLocationUpdates(apiClient, locationRequest, this);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Still works after release, since locationApi is kept.
     */
    public void stopUpdates() {
        locationApi.removeLocationUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (callback != null) {
            callback.onLocationReceived(location);
        }
    }

    /**
     * Updates are not removed here; later fixes reach onLocationChanged() and are dropped because callback is
     * null.
     */
    public void release() {
        activity = null;
        callback = null;
    }

    public static interface LocationRequestCallback {
        void onLocationReceived(Location location);

        void onLocationFailed();

        void onLocationSearching();
    }
}
