/*
 * Row click listener that holds the venue bound to one row. On click, it reads the adapter's
 * listener at that moment and reports the venue to it, but only if a listener is set.
 */
package com.zalratra.walc.adapters;

import android.view.View;

import com.zalratra.walc.logic.entities.UIFoursquareVenue;

class FoursquareVenueClickListener implements View.OnClickListener {
    final FoursquareResultAdapter adapter;
    final UIFoursquareVenue model;

    FoursquareVenueClickListener(FoursquareResultAdapter adapter, UIFoursquareVenue model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onVenueClick(model);
        }
    }
}
