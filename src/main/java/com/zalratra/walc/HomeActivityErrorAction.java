/*
 * RxJava error callback that forwards any Throwable it receives to
 * HomeActivity.handleDirectionsError for the activity to handle.
 */
package com.zalratra.walc;

import rx.functions.Action1;

class HomeActivityErrorAction implements Action1<Throwable> {
    final HomeActivity activity;

    HomeActivityErrorAction(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        activity.handleDirectionsError(throwable);
    }
}
