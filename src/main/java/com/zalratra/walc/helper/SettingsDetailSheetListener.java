package com.zalratra.walc.helper;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.BottomSheetLayout.State;

class SettingsDetailSheetListener implements BottomSheetLayout.OnSheetStateChangeListener {

  final SettingsDetailHelper helper;
  final boolean animate;
  final int screenWidth;

  SettingsDetailSheetListener(SettingsDetailHelper helper, boolean animate, int screenWidth) {
    this.helper = helper;
    this.animate = animate;
    this.screenWidth = screenWidth;
  }

  /**
   * Clears itself before showing the detail, so the detail opens once.
   */
  @Override public void onSheetStateChanged(State newState) {
    // Only states for which shouldShowDetail returns true trigger anything.
    if (helper.shouldShowDetail(newState)) {
      helper.clearSheetStateListener();
      helper.showDetail(animate, screenWidth);
    }
  }
}
