/*
 * Forwards a click on the bars view to the result binder's onBarsClick, through butterknife's
 * DebouncingOnClickListener, which drops repeat clicks that arrive before it re-enables itself.
 */
package com.zalratra.walc.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BarsClickListener
  extends DebouncingOnClickListener {
  final FoursquareResultBinder$$ViewBinder target;
  final FoursquareResultBinder resultBinder;

  BarsClickListener(FoursquareResultBinder$$ViewBinder foursquareResultBinder_ViewBinding, FoursquareResultBinder resultBinder) {
    super();
    this.target = foursquareResultBinder_ViewBinding;
    this.resultBinder = resultBinder;
  }

  @Override
  public void doClick(View view) {
    this.resultBinder.onBarsClick();
  }
}
