package com.zalratra.walc.map;

import android.location.Location;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;

/**
 * Interface for the map screen.
 */
public interface MapScreen {
    void setLocation(Location location);

    void onCreate(ViewGroup container, Bundle savedInstanceState);

    void setListener(MapScreenListener listener);

    void setMap(GoogleMap map);

    void clear();

    void release();

    void refresh();

    void clearRoute();

    /**
     * onMapIdle is called by both camera callbacks; onUserMarkerClicked is called from
     * MarkerClickListener.
     */
    interface MapScreenListener {

        void onUserMarkerClicked(boolean journeyActive);

        void onJourneyDone();

        void onMapIdle();
    }
}
