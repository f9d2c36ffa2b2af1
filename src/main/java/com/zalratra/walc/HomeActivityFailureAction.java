/*
 * RxJava callback that hands each Throwable to HomeActivity.handleDirectionsError, the same path
 * HomeActivityErrorAction takes.
 */
package com.zalratra.walc;

import rx.functions.Action1;

class HomeActivityFailureAction implements Action1<Throwable> {
    final HomeActivity activity;

    HomeActivityFailureAction(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable t) {
        activity.handleDirectionsError(t);
    }
}
