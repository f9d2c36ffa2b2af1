/*
 * Routes a tap on the settings detail back control to
 * SettingsDetailHelper.onSettingsDetailBackClicked.
 */
package com.zalratra.walc.helper;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsDetailBackClickListener extends DebouncingOnClickListener {

  final SettingsDetailHelper$$ViewBinder binder;
  final SettingsDetailHelper helper;

  SettingsDetailBackClickListener(SettingsDetailHelper$$ViewBinder binder, SettingsDetailHelper helper) {
    this.binder = binder;
    this.helper = helper;
  }

  /**
   * Reached through Butter Knife's debouncing base class, so rapid repeat taps are dropped.
   */
  @Override public void doClick(View view) {
    helper.onSettingsDetailBackClicked();
  }
}
