package com.zalratra.walc.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to nextClick; the debouncing base class drops rapid repeat clicks.
 */
class NextClickListener extends DebouncingOnClickListener {
  final WalcMapBinderImpl$$ViewBinder binder;
  final WalcMapBinderImpl owner;

  NextClickListener(WalcMapBinderImpl$$ViewBinder binder, WalcMapBinderImpl owner) {
    this.binder = binder;
    this.owner = owner;
  }

  @Override public void doClick(View view) {
    owner.nextClick();
  }
}
