/*
 * Debounced click handler that forwards each click that passes ButterKnife's debounce filter to
 * HomeActivity.onRouteClicked.
 */
package com.zalratra.walc;

class RouteClickListener extends butterknife.internal.DebouncingOnClickListener {
  final HomeActivity$$ViewBinder binder;
  final HomeActivity activity;

  RouteClickListener(HomeActivity$$ViewBinder binder, HomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.onRouteClicked();
  }
}
