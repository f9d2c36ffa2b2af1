/*
 * Click listener that forwards a click to JourneyListDialogFragment.onCloseClick.
 * DebouncingOnClickListener drops clicks that arrive too soon after the previous one and calls
 * doClick for the rest.
 */
package com.zalratra.walc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JourneyListCloseClickListener extends DebouncingOnClickListener {
  final JourneyListDialogFragment$$ViewBinder binder;
  final JourneyListDialogFragment fragment;

  JourneyListCloseClickListener(JourneyListDialogFragment$$ViewBinder binder,
      JourneyListDialogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onCloseClick();
  }
}
