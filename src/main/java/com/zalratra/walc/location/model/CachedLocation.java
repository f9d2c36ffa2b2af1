/*
 * Mutable pair of coordinates and the LocationProvider they came from;
 * SharedPreferencesLocationStore keeps one instance and rewrites it through setLocation on every
 * read.
 */
package com.zalratra.walc.location.model;

import com.google.android.gms.maps.model.LatLng;

public class CachedLocation {

    private LatLng latLng;
    private LocationProvider provider;

    public CachedLocation(LatLng latLng, LocationProvider provider) {
        this.latLng = latLng;
        this.provider = provider;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLocation(LatLng latLng, LocationProvider provider) {
        this.provider = provider;
        this.latLng = latLng;
    }

    public LocationProvider getProvider() {
        return provider;
    }
}
