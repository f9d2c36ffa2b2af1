/*
 * Dialog button listener that ends the current journey by calling closeJourney on the held
 * HomeActivity, whichever button is pressed.
 */
package com.zalratra.walc;

import android.content.DialogInterface;

class HomeActivityDialogClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeActivityDialogClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.closeJourney();
    }
}
