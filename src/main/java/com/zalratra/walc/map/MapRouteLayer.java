/*
 * Contract for a map route overlay: start and stop bracket its use, between which it draws or
 * clears a current and a disabled route and exposes their points.
 */
package com.zalratra.walc.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface MapRouteLayer {
    void start();

    void drawRoute(GoogleMap map, List<String> polylines);

    void stop();

    void drawDisabledRoute(GoogleMap map, List<String> polylines);

    void clearRoute();

    void clearRoutes();

    List<LatLng> getEnabledPoints();

    List<LatLng> getDisabledPoints();
}
