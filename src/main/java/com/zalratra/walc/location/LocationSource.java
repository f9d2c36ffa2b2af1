/*
 * Abstraction over where locations come from; requestLocationUpdates and removeLocationUpdates
 * pair up per listener. FusedLocationSource returns null from getLastLocation when it has nothing.
 */
package com.zalratra.walc.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;

public interface LocationSource {

    public Location getLastLocation(GoogleApiClient googleApiClient);
    public void saveLocation(Location location);
    public void requestLocationUpdates(GoogleApiClient googleApiClient,
                                       LocationRequest locationRequest,
                                       LocationListener l);
    public void removeLocationUpdates(LocationListener l);

    /**
     * Lets callers tell a location produced by this source from others.
     */
    boolean isFromKnownProvider(Location location);
}
