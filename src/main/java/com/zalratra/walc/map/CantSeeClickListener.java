/*
 * Click handler that sends each click the debouncing base class lets through to the owner's
 * cantSeeClicked. The clicked view is not read.
 */
package com.zalratra.walc.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CantSeeClickListener extends DebouncingOnClickListener {
  final WalcMapBinderImpl$$ViewBinder binder;
  final WalcMapBinderImpl owner;

  CantSeeClickListener(WalcMapBinderImpl$$ViewBinder binder, WalcMapBinderImpl owner) {
    this.binder = binder;
    this.owner = owner;
  }

  @Override public void doClick(View view) {
    owner.cantSeeClicked();
  }
}
