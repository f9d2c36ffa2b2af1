/* Stand-in for the location settings check of Google Play services (not available here): SUCCESS
   when the device's GPS or network location provider is on, SETTINGS_CHANGE_UNAVAILABLE when the
   device has neither provider (no setting could help), else RESOLUTION_REQUIRED with a resolution
   that opens the system location settings. */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

class DeviceSettingsApi implements SettingsApi {
    @Override
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest locationSettingsRequest) {
        Context context = client.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The request is never read: any enabled provider counts as success, whereas Play services
        // checks the device settings against the location requests added to the request.
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Status status;
        if (gps || network) {
            status = new Status(LocationSettingsStatusCodes.SUCCESS);
        } else if (!manager.getAllProviders().contains(LocationManager.GPS_PROVIDER)
                && !manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            status = new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "no location provider");
        } else {
            PendingIntent settings = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location is off", settings);
        }
        return new PendingResult<>(new LocationSettingsResult(status));
    }
}
