package com.zalratra.walc.helper;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.BottomSheetLayout.State;

class SettingsDetailSheetListener implements BottomSheetLayout.OnSheetStateChangeListener {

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
  @Override public void onSheetStateChanged(State newState) {
    // Only states for which settingsLeaping returns true trigger anything.
    if (helper.settingsLeaping(newState)) {
      helper.clearSheetStateListener();
      helper.showDetail(animate, position);
    }
  }
}
