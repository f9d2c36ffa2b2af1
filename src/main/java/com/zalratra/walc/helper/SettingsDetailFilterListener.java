/*
 * Filters the share intent picker so that apps whose package name starts with "com.android" are
 * left out.
 */
package com.zalratra.walc.helper;

import com.flipboard.bottomsheet.commons.IntentPickerSheetView.ActivityInfo;
import com.flipboard.bottomsheet.commons.IntentPickerSheetView.Filter;

class SettingsDetailFilterListener implements Filter {

  final SettingsDetailHelper helper;

  SettingsDetailFilterListener(SettingsDetailHelper helper) {
    this.helper = helper;
  }

  @Override public boolean include(ActivityInfo component) {
    // Example: a package named com.android.example gives false and is hidden; any other prefix
    // gives true and stays listed.
    return !component.componentName.getPackageName().startsWith("com.android");
  }
}
