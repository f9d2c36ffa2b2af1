/*
 * Routes a click on the parks view to the result binder's onParksClick; butterknife's
 * DebouncingOnClickListener calls doClick only while its click gate is open, dropping rapid
 * repeats.
 */
package com.zalratra.walc.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ParksClickListener
  extends DebouncingOnClickListener {
  final FoursquareResultBinder$$ViewBinder target;
  final FoursquareResultBinder resultBinder;

  ParksClickListener(FoursquareResultBinder$$ViewBinder foursquareResultBinder_ViewBinding, FoursquareResultBinder resultBinder) {
    super();
    this.target = foursquareResultBinder_ViewBinding;
    this.resultBinder = resultBinder;
  }

  @Override
  public void doClick(View view) {
    this.resultBinder.onParksClick();
  }
}
