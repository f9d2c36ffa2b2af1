package com.zalratra.walc.map;

import android.support.v4.view.ViewPager;
import android.util.Log;

/**
 * Only page selection matters here; both other callbacks are empty.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final WalcMapBinderImpl owner;

    PageChangeListener(WalcMapBinderImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Updates the journey step index when a page is selected.
     */
    @Override
    public void onPageSelected(int position) {
        Log.d(owner.TAG, "on page selected: " + position);
        // The selected index is stored first, then refresh is called with that state in place.
        // A page change from a closed or new route is not a step.
        if (!owner.isJourneyActive()) {
            return;
        }
        owner.journeyManager.setStepIndex(position);
        owner.refresh();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
