/*
 * Camera animation callback. When an animation finishes and the journey is finished, the marker
 * animation is shown and the user markers are hidden; then any set listener gets onMapIdle. A
 * cancelled animation does nothing.
 */
package com.zalratra.walc.map;

import com.google.android.gms.maps.GoogleMap;

class CameraIdleListener implements GoogleMap.CancelableCallback {
    final WalcMapBinderImpl owner;

    CameraIdleListener(WalcMapBinderImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        if (owner.isJourneyFinished()) {
            owner.showMarkerAnimation();
            owner.hideUserMarkers();
        }
        if (owner.listener != null) {
            owner.listener.onMapIdle();
        }
    }

    @Override
    public void onCancel() {

    }
}
