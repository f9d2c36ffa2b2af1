package com.zalratra.walc.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    final WalcMapBinderImpl owner;
    final GoogleMap map;

    MarkerClickListener(WalcMapBinderImpl owner, GoogleMap map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The user location marker refocuses only while no journey is active. Every other
        // marker always refocuses. The result is always true.
        if (owner.isUserLocationMarker(marker)) {
            if (!owner.isJourneyActive()) {
                owner.moveCamera(marker.getPosition(), map);
            }
            if (owner.listener != null) {
                owner.listener.onUserMarkerClicked(owner.isJourneyActive());
            }
        } else {
            owner.moveCamera(marker.getPosition(), map);
        }
        return true;
    }
}
