/*
 * Camera animation callback that only tells the owner's listener, if one is set, that the map is
 * idle; a cancelled animation does nothing.
 */
package com.zalratra.walc.map;

import com.google.android.gms.maps.GoogleMap;

class CameraIdleNotifier implements GoogleMap.CancelableCallback {
    final WalcMapBinderImpl owner;

    CameraIdleNotifier(WalcMapBinderImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        if (owner.listener != null) {
            owner.listener.onMapIdle();
        }
    }

    @Override
    public void onCancel() {

    }
}
