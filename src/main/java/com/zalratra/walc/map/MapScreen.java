package com.zalratra.walc.map;

import android.location.Location;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;

/**
 * Interface for the map screen.
 */
public interface MapScreen {
    void onStart2();

    void onLocationChanged(Location location);

    void onCreateView(ViewGroup container, Bundle b);

    void onStateChanged(MapScreenListener listener);

    void onMapReady(GoogleMap map);

    void onResume2();

    void onPause2();

    void onStop2();

    /**
     * onMapIdle is called by both camera callbacks; onRouteVisibilityChanged is called from
     * MarkerClickListener.
     */
    interface MapScreenListener {

        void onRouteVisibilityChanged(boolean visible);

        void onRouteTapped();

        void onMapIdle();
    }
}
