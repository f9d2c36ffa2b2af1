/*
 * Contract for persisting one last-known location and reading it back; callers check
 * hasCachedLocation before calling getCachedLocation.
 */
package com.zalratra.walc.location;

import android.location.Location;

import com.zalratra.walc.location.model.CachedLocation;

public interface CachedLocationStore {
    CachedLocation getCachedLocation();
    void saveLocation(Location location);
    boolean hasCachedLocation();
}
