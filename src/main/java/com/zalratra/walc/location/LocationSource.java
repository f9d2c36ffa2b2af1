package com.zalratra.walc.location;

import android.location.Location;

import com.google.android.gms.common.api.c_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.g;

/**
 * The only implementation AppModule supplies is FusedLocationSource, shared through
 * locationSourceProvider with most injected classes.
 */
public interface LocationSource {

    public Location getLastLocation(c_2 googleApiClient);
    public void saveLocation(Location location);
    public void requestLocationUpdates(c_2 googleApiClient,
                                       LocationRequest mLocationRequest,
                                       g l);
    public void removeLocationUpdates(g l);

    boolean isFromKnownProvider(Location location);
}
