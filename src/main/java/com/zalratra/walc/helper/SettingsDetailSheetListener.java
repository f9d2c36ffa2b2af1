package com.zalratra.walc.helper;

import com.flipboard.bottomsheet.b_2;
import com.flipboard.bottomsheet.b_2.d_2;

class SettingsDetailSheetListener implements b_2.c_2 {

  final SettingsDetailHelper helper;
  final boolean animate;
  final int position;

  SettingsDetailSheetListener(SettingsDetailHelper helper, boolean animate, int position) {
    this.helper = helper;
    this.animate = animate;
    this.position = position;
  }

  /**
   * Clears itself before showing the detail, so the detail opens once for this position.
   */
  @Override public void a(d_2 newState) {
    // Only states for which settingsLeaping returns true trigger anything.
    if (helper.settingsLeaping(newState)) {
      helper.clearSheetStateListener();
      helper.showDetail(animate, position);
    }
  }
}
