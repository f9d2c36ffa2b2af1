/*
 * Stores one location as a latitude,longitude string under a fixed key in the injected
 * SharedPreferences, treating 0.0,0.0 as nothing saved. The constructor must inject preferences
 * before creating the editor that saveLocation writes through. getCachedLocation reuses one
 * CachedLocation object and refreshes it from storage on each call.
 */
package com.zalratra.walc.location;

import android.content.SharedPreferences;
import android.location.Location;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.location.model.CachedLocation;
import com.zalratra.walc.location.model.LocationProvider;
import com.google.android.gms.maps.model.LatLng;

public class SharedPreferencesLocationStore implements CachedLocationStore {

    SharedPreferences preferences;
    /**
     * Created once in the constructor and reused for every save.
     */
    private final SharedPreferences.Editor editor;
    /**
     * Shared across calls, so a caller holding an earlier result sees it overwritten by the next
     * read.
     */
    private CachedLocation cachedLocation;

    public SharedPreferencesLocationStore() {
        WalcApplication.getInstance().getComponent().injectSharedPreferencesLocationStore(this);
        editor = preferences.edit();
    }

    @Override public CachedLocation getCachedLocation() {
        String location = readLocationString();
        // Throws IllegalArgumentException when nothing has been saved, which is why callers check
        // hasCachedLocation first.
        LatLng latLng = parseLocation(location);
        if (cachedLocation == null) {
            cachedLocation = new CachedLocation(latLng, LocationProvider.SHARED_PREFERENCES);
        }
        cachedLocation.setLocation(latLng, LocationProvider.SHARED_PREFERENCES);

        return cachedLocation;
    }

    private String readLocationString() {
        return preferences.getString("location_key", "0.0,0.0");
    }

    @Override
    public void saveLocation(Location location) {
        // Example: latitude 51.5 and longitude -0.12 are stored as 51.5,-0.12, and commit writes
        // synchronously.
        editor.putString("location_key", formatLocation(location.getLatitude(), location.getLongitude())).commit();
    }

    public String formatLocation(double latitude, double longitude) {
        return String.valueOf(latitude) + "," + String.valueOf(longitude);
    }

    public LatLng parseLocation(String locationString) {
        if (isDefaultLocation(locationString)) {
            throw new IllegalArgumentException("location String is default");
        }
        // String.valueOf never puts a comma in a double, so strings written by formatLocation
        // split into exactly two parts.
        String[] split = locationString.split(",");
        double latitude = Double.valueOf(split[0]);
        double longitude = Double.valueOf(split[1]);
        return new LatLng(latitude, longitude);
    }

    /**
     * A real fix at exactly 0.0,0.0 cannot be told apart from no saved location.
     */
    private boolean isDefaultLocation(String locationString) {
        return "0.0,0.0".equals(locationString);
    }

    @Override
    public boolean hasCachedLocation() {
        String locationString = readLocationString();
        return !isDefaultLocation(locationString);
    }
}
