/*
 * Debounced click handler that forwards each click that passes ButterKnife's debounce filter to
 * HomeActivity.onWhereClick.
 */
package com.zalratra.walc;

class WhereClickListener extends butterknife.internal.DebouncingOnClickListener {
  final HomeActivity$$ViewBinder binder;
  final HomeActivity activity;

  WhereClickListener(HomeActivity$$ViewBinder binder, HomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.onWhereClick();
  }
}
