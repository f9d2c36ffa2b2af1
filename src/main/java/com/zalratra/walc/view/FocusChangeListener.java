/*
 * Reports focus gains and losses on the bound edit text to
 * ClearEditTextLayout.onEditTextFocusChanged, passing the focus flag unchanged; the view argument
 * is ignored.
 */
package com.zalratra.walc.view;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
  final ClearEditTextLayout$$ViewBinder target;
  final ClearEditTextLayout layout;

  FocusChangeListener(ClearEditTextLayout$$ViewBinder clearEditTextLayout_ViewBinding, ClearEditTextLayout clearEditTextLayout) {
    this.target = clearEditTextLayout_ViewBinding;
    this.layout = clearEditTextLayout;
  }

  @Override
  public void onFocusChange(View view, boolean b) {
    this.layout.onEditTextFocusChanged(b);
  }
}
