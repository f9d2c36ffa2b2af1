/*
 * Redraws the owner's routes on every camera change the map reports, so route lines and markers
 * follow each new camera position and zoom.
 */
package com.zalratra.walc.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
    final WalcMapBinderImpl owner;

    CameraChangeListener(WalcMapBinderImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        owner.drawRoutes();
    }
}
