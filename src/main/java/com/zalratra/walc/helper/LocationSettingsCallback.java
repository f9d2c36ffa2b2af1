package com.zalratra.walc.helper;

import android.content.IntentSender;
import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Status 0 starts updates, 6 may show the system resolution dialog, and 8502 falls back to the
 * last known location. Any other status throws IllegalArgumentException.
 */
class LocationSettingsCallback implements com.google.android.gms.common.api.ResultCallback<LocationSettingsResult> {
    final LocationRequester requester;
    final boolean showResolution;

    LocationSettingsCallback(final LocationRequester locationRequester, final boolean showResolution) {
        this.requester = locationRequester;
        this.showResolution = showResolution;
    }

    @Override
    public void onResult(LocationSettingsResult result) {
        final Status remoteStatus = result.getStatus();

        switch (remoteStatus.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                if (requester.callback != null) {
                    requester.callback.onLocationSearching();
                }
                requester.locationApi.requestLocationUpdates(requester.apiClient, requester.locationRequest, requester);

                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                if (requester.callback != null) {
                    // Failure is reported even when the dialog follows. A later OK result in
                    // LocationRequester.onActivityResult starts updates.
                    requester.callback.onLocationFailed();
                }

                // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                if (showResolution) {
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        remoteStatus.startResolutionForResult(requester.activity, 101);
                    } catch (IntentSender.SendIntentException e) {
                        // Ignore the error.
                    }
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                if (requester.callback != null) {
                    requester.callback.onLocationFailed();
                }
                // Location settings are not satisfied. However, we have no way to fix the
                // settings so we won't show the dialog.

                Toast.makeText(requester.activity, "no resolution available, using last location", Toast.LENGTH_SHORT).show();
                final Location location = requester.locationApi.getLastLocation(requester.apiClient);

                // With no last known location, nothing follows onLocationFailed.
                if (location != null) {
                    // Goes through requester.onLocationChanged so it gets the same null-callback check as live
                    // fixes.
                    requester.onLocationChanged(location);
                }

                break;

            default:
                throw new IllegalArgumentException();
        }
    }
}
