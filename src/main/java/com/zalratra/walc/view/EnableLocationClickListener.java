/*
 * Passes a click on the enable-location control to SadPathView.onEnableLocationClicked; the
 * butterknife base class skips doClick for clicks that arrive before it re-enables.
 */
package com.zalratra.walc.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnableLocationClickListener
  extends DebouncingOnClickListener {
  final SadPathView$$ViewBinder target;
  final SadPathView sadPathView;

  EnableLocationClickListener(SadPathView$$ViewBinder sadPathView_ViewBinding, SadPathView sadPathView) {
    super();
    this.target = sadPathView_ViewBinding;
    this.sadPathView = sadPathView;
  }

  @Override
  public void doClick(View view) {
    this.sadPathView.onEnableLocationClicked();
  }
}
