/*
 * A click on the field deselects it, then either wipes a shown my-location label or moves the
 * cursor to the end and shows the clear button.
 */
package com.zalratra.walc.view;

import android.text.TextUtils;
import android.view.View;

import com.walcinc.walc.R;

class ClearTextClickListener implements View.OnClickListener {
  final ClearEditTextLayout layout;

  ClearTextClickListener(ClearEditTextLayout clearEditTextLayout) {
    this.layout = clearEditTextLayout;
  }

  @Override
  public void onClick(View view) {
    String s;
    this.layout.setEditTextSelected(false);
    s = this.layout.getText();
    // The location label is cleared rather than edited; empty text gets no clear button.
    if (s.equals(this.layout.getResources().getString(R.string.text_my_location))) {
      this.layout.editText.setText("");
    }
    else if (!TextUtils.isEmpty(s)) {
      this.layout.editText.setSelection(s.length());
      this.layout.showClearButton();
    }
  }
}
