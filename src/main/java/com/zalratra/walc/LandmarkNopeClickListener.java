/*
 * Click listener that calls LandmarkActivity.onNopeClicked on each click. The
 * DebouncingOnClickListener base filters out rapid repeat clicks before doClick runs.
 */
package com.zalratra.walc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LandmarkNopeClickListener extends DebouncingOnClickListener {
  final LandmarkActivity$$ViewBinder binder;
  final LandmarkActivity activity;

  LandmarkNopeClickListener(LandmarkActivity$$ViewBinder binder,
      LandmarkActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onNopeClicked();
  }
}
