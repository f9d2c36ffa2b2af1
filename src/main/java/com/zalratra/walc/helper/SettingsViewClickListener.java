/*
 * Opens the settings view by calling SettingsViewHelper.show on each click, with no debouncing.
 */
package com.zalratra.walc.helper;

import android.view.View;

class SettingsViewClickListener implements View.OnClickListener {

  final SettingsViewHelper helper;

  SettingsViewClickListener(SettingsViewHelper helper) {
    this.helper = helper;
  }

  @Override public void onClick(View view) {
    helper.show();
  }
}
