/*
 * Keeps the settings toolbar tied to the bottom sheet state, showing it only while the sheet is
 * fully expanded.
 */
package com.zalratra.walc.helper;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.BottomSheetLayout.State;

class SettingsSheetStateListener implements BottomSheetLayout.OnSheetStateChangeListener {

  final SettingsViewHelper helper;

  SettingsSheetStateListener(SettingsViewHelper helper) {
    this.helper = helper;
  }

  @Override public void onSheetStateChanged(State newState) {
    // Only EXPANDED shows the toolbar; every other state, including peeked or hidden, hides it.
    if (newState == State.EXPANDED) {
      helper.showToolbar();
    } else {
      helper.hideToolbar();
    }
  }
}
