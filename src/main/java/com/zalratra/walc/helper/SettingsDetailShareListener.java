package com.zalratra.walc.helper;

import android.content.Intent;

import com.flipboard.bottomsheet.commons.IntentPickerSheetView.ActivityInfo;
import com.flipboard.bottomsheet.commons.IntentPickerSheetView.OnIntentPickedListener;

class SettingsDetailShareListener implements OnIntentPickedListener {

  final SettingsDetailHelper helper;
  final Intent intent;

  SettingsDetailShareListener(SettingsDetailHelper helper, Intent intent) {
    this.helper = helper;
    this.intent = intent;
  }

  @Override public void onIntentPicked(ActivityInfo component) {
    // Calls dismissSheet() on the bottom sheet first, then starts the activity built from the chosen
    // component and intent.
    helper.bottomSheet.dismissSheet();
    helper.activity.startActivity(component.getConcreteIntent(intent));
  }
}
