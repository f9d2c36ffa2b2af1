package com.zalratra.walc.helper;

import com.flipboard.bottomsheet.commons.a_2.a_3;
import com.flipboard.bottomsheet.commons.a_2.c_2;

class SettingsDetailFilterListener implements c_2 {

  final SettingsDetailHelper helper;

  SettingsDetailFilterListener(SettingsDetailHelper helper) {
    this.helper = helper;
  }

  @Override public boolean a(a_3 component) {
    // The prefix has no trailing dot, so a package like "com.androidfoo" is also excluded.
    return !component.c.getPackageName().startsWith("com.android");
  }
}
