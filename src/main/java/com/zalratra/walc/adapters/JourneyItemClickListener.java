/*
 * Row click listener that sets the shared Journey's step index to the row's position and then
 * notifies the adapter's callback of the selection.
 */
package com.zalratra.walc.adapters;

import android.view.View;

class JourneyItemClickListener implements View.OnClickListener {
    final JourneyListAdapter adapter;
    final int position;

    JourneyItemClickListener(JourneyListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.journey.setStepIndex(position);
        adapter.callback.onSelected();
    }
}
