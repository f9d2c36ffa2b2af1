/*
 * Adapter callback for a selected journey row: it first dismisses the dialog fragment and then
 * tells the fragment's callback that the journey list was dismissed.
 */
package com.zalratra.walc;

import com.zalratra.walc.adapters.JourneyListAdapter;

class JourneyListFragmentCallback implements JourneyListAdapter.JourneyListCallback {
    final JourneyListDialogFragment fragment;

    JourneyListFragmentCallback(JourneyListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected() {
        fragment.dismiss();
        fragment.callback.onJourneyDismissed();
    }
}
