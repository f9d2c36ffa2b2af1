/*
 * Animator listener that sets the activity's route loader to fully transparent when the animation
 * ends, so it stays invisible after the animation finishes.
 */
package com.zalratra.walc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HomeActivityRouteFadeListener extends AnimatorListenerAdapter {
    final HomeActivity activity;

    HomeActivityRouteFadeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        activity.routeLoader.setAlpha(0);
    }
}
