/*
 * Click listener that forwards a click to LandmarkActivity.onBackClicked.
 * DebouncingOnClickListener ignores a click arriving too soon after the last one and passes the
 * rest to doClick.
 */
package com.zalratra.walc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LandmarkBackClickListener extends DebouncingOnClickListener {
  final LandmarkActivity$$ViewBinder binder;
  final LandmarkActivity activity;

  LandmarkBackClickListener(LandmarkActivity$$ViewBinder binder,
      LandmarkActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClicked();
  }
}
