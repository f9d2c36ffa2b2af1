/*
 * Dialog button listener that records a Refresh_Route event with Segment analytics and then asks
 * the HomeActivity to reroute the journey.
 */
package com.zalratra.walc;

import android.content.DialogInterface;

class HomeActivityRefreshClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeActivityRefreshClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        com.segment.analytics.Analytics.with(activity).track("Refresh_Route");
        activity.rerouteJourney();
    }
}
