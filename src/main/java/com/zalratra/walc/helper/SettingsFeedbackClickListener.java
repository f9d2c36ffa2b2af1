/*
 * Routes a tap on the feedback entry in settings to SettingsViewHelper.onSettingsFeedbackClicked.
 */
package com.zalratra.walc.helper;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsFeedbackClickListener extends DebouncingOnClickListener {

  final SettingsViewHelper$$ViewBinder binder;
  final SettingsViewHelper helper;

  SettingsFeedbackClickListener(SettingsViewHelper$$ViewBinder binder, SettingsViewHelper helper) {
    this.binder = binder;
    this.helper = helper;
  }

  /**
   * Butter Knife's debouncing base class calls this once per burst of quick taps.
   */
  @Override public void doClick(View view) {
    helper.onSettingsFeedbackClicked();
  }
}
