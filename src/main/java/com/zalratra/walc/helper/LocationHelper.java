/*
 * Sits between an activity and LocationRequester. It checks the fine-location permission, asks for
 * it only when a location is requested explicitly, and turns requester callbacks into
 * LocationHelperListener events. start must run first, because it creates the requester that the
 * permission path and onPermissionResult use. The activity must forward its permission and
 * activity results here. A missing permission, a failed settings check and a null fix all reach
 * the listener as onPermissionDenied.
 */
package com.zalratra.walc.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import com.zalratra.walc.util.LocationPermission;

public class LocationHelper implements LocationRequester.LocationRequestCallback {
    private static final String TAG = LocationHelper.class.getSimpleName();
    private Activity activity;
    private LocationHelperListener listener;
    /**
     * Created by the first start call and reused by later ones, which only swap its API client.
     */
    private LocationRequester locationRequester;

    public LocationHelper(Activity activity, LocationHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void start(com.google.android.gms.common.api.GoogleApiClient apiClient) {
        if (locationRequester == null) {
            locationRequester = new LocationRequester(activity, apiClient, this);
        } else {
            locationRequester.setApiClient(apiClient);
        }
        // Passing false runs a settings check with no resolution dialog and no permission prompt;
        // without permission, only the listener hears of it.
        checkLocationPermission(false);
    }

    /**
     * getLocationIfGiven is true only on the explicit path from requestLocation: with permission
     * it lets the settings check show a resolution dialog, and without it it asks the system for
     * permission; locationRequester must already exist, so start must have run.
     */
    private void checkLocationPermission(boolean getLocationIfGiven) {
        if (LocationPermission.hasLocationPermission()) {
            Log.i(TAG, "LOCATION permission has already been granted.");

            locationRequester.checkSettings(getLocationIfGiven);
        } else {
            // The listener hears of the denial at once, even when a prompt follows; a later grant
            // arrives through onPermissionResult.
            notifyPermissionDenied();
            Log.i(TAG, "LOCATION permission has NOT been granted.");

            if (getLocationIfGiven) {
                if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Log.i(TAG, "Displaying location permission rationale to provide additional context.");

                }
                // Request code 100 must match the check in onPermissionResult.
                android.support.v4.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            }
        }
    }

    private void notifyPermissionDenied() {
        if (listener != null) {
            listener.onPermissionDenied();
        }
    }

    /**
     * Must be called from the activity's permission-result callback; other request codes are
     * ignored, so other requests can share that callback.
     */
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {

            Log.i(TAG, "Received response for Location permission request.");

            // Check if the only required permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "Location permission has now been granted. Showing preview.");
                // A grant only follows the explicit path, so the settings check may now show its
                // resolution dialog.
                locationRequester.checkSettings(true);
            } else {
                Log.i(TAG, "Location permission was NOT granted.");

                Toast.makeText(activity, "Provide Wandr location permission from App Settings", Toast.LENGTH_SHORT).show();
                notifyPermissionDenied();
            }

        }
    }

    public void requestLocation() {
        checkLocationPermission(true);
    }

    @Override
    public void onLocationFailed() {
        // Settings failures reuse the permission-denied event.
        notifyPermissionDenied();
    }

    @Override
    public void onLocationReceived(Location location) {
        // A null fix counts as a failure; a real one first marks location as available, then
        // delivers it.
        if (location != null) {
            if (listener != null) {
                listener.onLocationAvailable();
                listener.onLocationReceived(location);
            }
        } else {
            notifyPermissionDenied();
        }
    }

    /**
     * Fires when updates start being requested, before any fix arrives.
     */
    @Override
    public void onLocationSearching() {
        if (listener != null) {
            listener.onLocationAvailable();
        }
    }

    /**
     * Forwards the activity's results so the requester can react to the settings resolution
     * dialog; before start there is no requester and the result is dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (locationRequester != null) {
            locationRequester.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Does nothing before start.
     */
    public void stop() {
        if (locationRequester != null) {
            locationRequester.stopUpdates();
        }
    }

    /**
     * The requester keeps its own activity reference until release nulls it along with its
     * callback, after which no requester event reaches this helper.
     */
    public void destroy() {
        activity = null;
        if (locationRequester != null) {
            // The requester is released but kept, so stop still reaches it.
            locationRequester.release();
        }
        listener = null;
    }

    /**
     * onLocationAvailable comes before each delivered fix and also signals that a search has
     * started.
     */
    public static interface LocationHelperListener {
        void onPermissionDenied();

        void onLocationReceived(Location location);

        void onLocationAvailable();
    }
}
