/*
 * Click listener that calls LandmarkActivity.onYesClicked on each click. The
 * DebouncingOnClickListener base skips clicks that follow too closely on a previous one and calls
 * doClick for the rest.
 */
package com.zalratra.walc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LandmarkYesClickListener extends DebouncingOnClickListener {
  final LandmarkActivity$$ViewBinder binder;
  final LandmarkActivity activity;

  LandmarkYesClickListener(LandmarkActivity$$ViewBinder binder,
      LandmarkActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onYesClicked();
  }
}
