/*
 * A View.OnClickListener created from the adapter's ButtonViewHolder; neither the constructor nor
 * onClick stores or reads anything, so the listener keeps no state.
 */
package com.zalratra.walc.adapters;

import android.view.View;

/**
 * Click on the trailing "powered by Foursquare" row. The row has no action, so the click does
 * nothing.
 */
class FoursquareButtonClickListener implements View.OnClickListener {

    FoursquareButtonClickListener(FoursquareResultAdapter.ButtonViewHolder holder) {
    }

    @Override
    public void onClick(View v) {
    }
}
