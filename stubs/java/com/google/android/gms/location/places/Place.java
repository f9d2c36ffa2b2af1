/* Stand-in for Google Play services' Place (not available here): one place of the stand-in data. */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    String getId();

    LatLng getLatLng();
}
