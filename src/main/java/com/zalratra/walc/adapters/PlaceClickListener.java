/*
 * Forwards a suggestion row click, with its position and whether the adapter shows a location
 * header, to the adapter's listener when one is set.
 */
package com.zalratra.walc.adapters;

import android.view.View;

class PlaceClickListener implements View.OnClickListener {

	final PlaceAutoCompleteAdapter adapter;
	final int                      position;

	PlaceClickListener(PlaceAutoCompleteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onSuggestionSelected(position, adapter.hasLocationHeader());
		}
	}
}
