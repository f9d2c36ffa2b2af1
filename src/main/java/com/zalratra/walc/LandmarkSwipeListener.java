/*
 * Picasso load callback that hides the landmark activity's progress indicator on both success and
 * error.
 */
package com.zalratra.walc;

import com.squareup.picasso.Callback;

class LandmarkSwipeListener implements Callback {
    final LandmarkActivity activity;

    LandmarkSwipeListener(LandmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.hideProgress();
    }

    @Override
    public void onError() {
        activity.hideProgress();
    }
}
