/*
 * Runnable that ends the marker completion animation. It re-enables every map gesture, hides both
 * animation image views and stops both animations.
 */
package com.zalratra.walc.map;

import android.view.View;

class HideAnimationRunnable implements Runnable {
    final WalcMapBinderImpl owner;

    HideAnimationRunnable(WalcMapBinderImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // null checks to avoid crashes
        if (owner.animationMarker != null
                && owner.journeyManager != null
                && owner.map != null
                && owner.markerAnimationImageView != null
                && owner.markerAnimationPulseImageView != null
                && owner.completionAnimation != null
                && owner.pulseAnimation != null) {
            // If any of the seven checked references is null, none of these steps runs, so
            // gestures and views stay as they were.
            owner.map.getUiSettings().setAllGesturesEnabled(true);
            owner.markerAnimationImageView.setVisibility(View.INVISIBLE);
            owner.markerAnimationPulseImageView.setVisibility(View.INVISIBLE);
            owner.completionAnimation.stop();
            owner.pulseAnimation.stop();
        }
    }
}
