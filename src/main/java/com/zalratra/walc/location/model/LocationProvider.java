/*
 * Names used as Location provider strings; FusedLocationSource sets and compares them through
 * getName.
 */
package com.zalratra.walc.location.model;

public enum LocationProvider {
    FUSED_LOCATION_PROVIDER("FusedLocationProvider"), SHARED_PREFERENCES("SharedPreferences");

    private final String name;

    LocationProvider(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
