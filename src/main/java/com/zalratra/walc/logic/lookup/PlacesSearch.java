/*
 * Holds a Google API client and search bounds that bias place autocomplete. searchPlaces hands
 * this object to PlacesOnSubscribe, which reads bounds and may overwrite them. locationSource
 * comes from injection and has to be set before updateBounds runs.
 */
package com.zalratra.walc.logic.lookup;

import android.location.Location;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.location.LocationSource;
import com.zalratra.walc.util.LocationPermission;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlacesSearch {

    LocationSource locationSource;

    final com.google.android.gms.common.api.GoogleApiClient apiClient;

    /**
     * Null until a device location or the fallback in PlacesOnSubscribe sets it.
     */
    LatLngBounds bounds;
    public PlacesSearch(com.google.android.gms.common.api.GoogleApiClient apiClient) {
        this.apiClient = apiClient;
        // Injection must come before updateBounds, which reads locationSource. Swapping the two
        // would hit a null field.
        WalcApplication.getInstance().getComponent().inject(this);
        updateBounds(apiClient);
    }

    /**
     * Without location permission or a known last location, bounds keeps its previous value.
     */
    void updateBounds(com.google.android.gms.common.api.GoogleApiClient apiClient) {
        if(LocationPermission.hasLocationPermission()) {
            Location location = locationSource.getLastLocation(apiClient);
            // A builder with only one point gives bounds of zero area at that location.
            if (location != null)
                bounds = new LatLngBounds.Builder().include(new LatLng(location.getLatitude(), location.getLongitude())).build();
        }
    }

    public rx.Observable<com.google.android.gms.location.places.AutocompletePredictionBuffer> searchPlaces(final String query) {
        return rx.Observable.create(new PlacesOnSubscribe(this, query));
    }


}
