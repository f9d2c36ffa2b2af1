/*
 * Routes a tap on the terms entry in settings to SettingsViewHelper.onSettingsTermsClicked.
 */
package com.zalratra.walc.helper;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsTermsClickListener extends DebouncingOnClickListener {

  final SettingsViewHelper$$ViewBinder binder;
  final SettingsViewHelper helper;

  SettingsTermsClickListener(SettingsViewHelper$$ViewBinder binder, SettingsViewHelper helper) {
    this.binder = binder;
    this.helper = helper;
  }

  /**
   * Butter Knife's debouncing base class calls this once per burst of quick taps.
   */
  @Override public void doClick(View view) {
    helper.onSettingsTermsClicked();
  }
}
