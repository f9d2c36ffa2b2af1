/*
 * Debounced click handler that forwards each click that passes ButterKnife's debounce filter to
 * HomeActivity.onShowListClicked.
 */
package com.zalratra.walc;

class ShowListClickListener extends butterknife.internal.DebouncingOnClickListener {
  final HomeActivity$$ViewBinder binder;
  final HomeActivity activity;

  ShowListClickListener(HomeActivity$$ViewBinder binder, HomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.onShowListClicked();
  }
}
