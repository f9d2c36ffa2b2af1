/*
 * Supplies locations from the Play services fused provider and falls back to the location saved in
 * the injected CachedLocationStore. requestLocationUpdates remembers the GoogleApiClient it
 * registered with, so removeLocationUpdates can unregister through that client later. Returned
 * locations carry a provider name from LocationProvider, which isFromKnownProvider recognises.
 */
package com.zalratra.walc.location;

import android.location.Location;
import android.util.Log;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.location.model.CachedLocation;
import com.zalratra.walc.location.model.LocationProvider;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

public class FusedLocationSource implements LocationSource {

    private static final String TAG = FusedLocationSource.class.getSimpleName();
    /**
     * Package-visible so FusedLocationSourceMembersInjector can assign it during the constructor;
     * null until that call returns.
     */
    CachedLocationStore locationStore;

    /**
     * Set only when a connected client was used to register; while it is null, removal does
     * nothing.
     */
    private GoogleApiClient googleApiClient;

    public FusedLocationSource() {
        WalcApplication.getInstance().getComponent().injectFusedLocationSource(this);
    }

    @Override public void requestLocationUpdates(GoogleApiClient googleApiClient, LocationRequest locationRequest, LocationListener l) {
        // A null or disconnected client skips registration and leaves the stored client unchanged.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            this.googleApiClient = googleApiClient;
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, l);
        }
    }

    @Override public void removeLocationUpdates(LocationListener l) {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, l);
        }
    }

    @Override public void saveLocation(Location location) {
        locationStore.saveLocation(location);
    }

    @Override public Location getLastLocation(GoogleApiClient googleApiClient) {
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            Log.d(TAG, "fused location was not null");

            // Tags the fresh fix so isFromKnownProvider accepts it.
            location.setProvider(LocationProvider.FUSED_LOCATION_PROVIDER.getName());
        } else {
            // Checked first because getCachedLocation throws IllegalArgumentException when only
            // the default string is stored.
            if (locationStore.hasCachedLocation()) {
                Log.d(TAG, "fused location was null using cached location now");
                CachedLocation cachedLocation = locationStore.getCachedLocation();
                // The rebuilt Location carries only latitude and longitude. Its provider name
                // comes from the store, which the shared-preferences store always sets to
                // SHARED_PREFERENCES.
                location = new Location(cachedLocation.getProvider().getName());
                location.setLatitude(cachedLocation.getLatLng().latitude);
                location.setLongitude(cachedLocation.getLatLng().longitude);
            } else {
                Log.d(TAG, "fused location was null and location is not cached");
                location = null;
            }
        }

        return location;
    }

    @Override public boolean isFromKnownProvider(Location location) {
        // equals is called on the enum names, so a null provider string yields false; a null
        // location throws NullPointerException.
        return LocationProvider.FUSED_LOCATION_PROVIDER.getName().equals(location.getProvider()) ||
                LocationProvider.SHARED_PREFERENCES.getName().equals(location.getProvider());
    }

}
