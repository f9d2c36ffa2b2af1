package com.zalratra.walc.helper;

import android.content.Intent;

import com.flipboard.bottomsheet.commons.a_2.a_3;
import com.flipboard.bottomsheet.commons.a_2.e_2;

class SettingsDetailShareListener implements e_2 {

  final SettingsDetailHelper helper;
  final Intent intent;

  SettingsDetailShareListener(SettingsDetailHelper helper, Intent intent) {
    this.helper = helper;
    this.intent = intent;
  }

  @Override public void a(a_3 component) {
    // Calls c() on the bottom sheet first, then starts the activity built from the chosen
    // component and intent.
    helper.bottomSheet.c();
    helper.activity.startActivity(component.a(intent));
  }
}
