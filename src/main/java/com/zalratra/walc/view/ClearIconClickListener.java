/*
 * Clicking the clear icon calls clearText on the ClearEditTextLayout given at construction.
 */
package com.zalratra.walc.view;

import android.view.View;

class ClearIconClickListener implements View.OnClickListener {
  final ClearEditTextLayout layout;

  ClearIconClickListener(ClearEditTextLayout clearEditTextLayout) {
    this.layout = clearEditTextLayout;
  }

  @Override
  public void onClick(View view) {
    this.layout.clearText();
  }
}
