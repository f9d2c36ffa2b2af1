/*
 * Debounced click handler that forwards each click that passes ButterKnife's debounce filter to
 * HomeActivity.closeJourneyButtonClick.
 */
package com.zalratra.walc;

class CloseJourneyClickListener extends butterknife.internal.DebouncingOnClickListener {
  final HomeActivity$$ViewBinder binder;
  final HomeActivity activity;

  CloseJourneyClickListener(HomeActivity$$ViewBinder binder, HomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.closeJourneyButtonClick();
  }
}
