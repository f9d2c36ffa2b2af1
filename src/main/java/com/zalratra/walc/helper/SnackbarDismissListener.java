/*
 * Dismisses the helper's no-internet snackbar when its okay action is tapped.
 */
package com.zalratra.walc.helper;

import android.view.View;

class SnackbarDismissListener implements View.OnClickListener {

  final SadPathHelper helper;

  SnackbarDismissListener(SadPathHelper helper) {
    this.helper = helper;
  }

  @Override public void onClick(View view) {
    // The field is read at click time, so the snackbar currently held by the helper is the one
    // dismissed.
    helper.noInternetSnackbar.dismiss();
  }
}
