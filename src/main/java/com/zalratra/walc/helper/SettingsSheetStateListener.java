package com.zalratra.walc.helper;

import com.flipboard.bottomsheet.b_2;
import com.flipboard.bottomsheet.b_2.d_2;

class SettingsSheetStateListener implements b_2.c_2 {

  final SettingsViewHelper helper;

  SettingsSheetStateListener(SettingsViewHelper helper) {
    this.helper = helper;
  }

  @Override public void a(d_2 newState) {
    // The toolbar shows only when EXPANDED; every other state hides it.
    if (newState == d_2.EXPANDED) {
      helper.showToolbar();
    } else {
      helper.hideToolbar();
    }
  }
}
