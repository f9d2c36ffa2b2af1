/*
 * RxJava callback that passes each UIDirection it receives to HomeActivity.handleDirections, so
 * the activity can react to a subscription's direction results.
 */
package com.zalratra.walc;

import com.zalratra.walc.logic.entities.UIDirection;

import rx.functions.Action1;

class HomeActivityDirectionAction implements Action1<UIDirection> {
    final HomeActivity activity;

    HomeActivityDirectionAction(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(UIDirection directions) {
        activity.handleDirections(directions);
    }
}
