/*
 * Routes a tap on the partnerships entry in settings to
 * SettingsViewHelper.onSettingsPartnershipsClicked.
 */
package com.zalratra.walc.helper;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsPartnershipsClickListener extends DebouncingOnClickListener {

  final SettingsViewHelper$$ViewBinder binder;
  final SettingsViewHelper helper;

  SettingsPartnershipsClickListener(SettingsViewHelper$$ViewBinder binder, SettingsViewHelper helper) {
    this.binder = binder;
    this.helper = helper;
  }

  /**
   * Butter Knife's debouncing base class calls this once per burst of quick taps.
   */
  @Override public void doClick(View view) {
    helper.onSettingsPartnershipsClicked();
  }
}
