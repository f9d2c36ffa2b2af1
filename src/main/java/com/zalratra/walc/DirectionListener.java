/*
 * Rx action that passes each emitted UIDirection, unchanged, to HomeActivity.handleDirections on
 * the stored activity.
 */
package com.zalratra.walc;

import com.zalratra.walc.logic.entities.UIDirection;

class DirectionListener implements rx.functions.Action1<UIDirection> {
    final HomeActivity activity;

    DirectionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override public void call(UIDirection directions) {
        activity.handleDirections(directions);
    }
}
