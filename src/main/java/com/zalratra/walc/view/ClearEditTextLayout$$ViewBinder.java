/*
 * Looks up the edit_text and edit_text_clear_button views inside the source, casts them into the
 * target's editText and clearButton fields, and routes edit text focus changes to the target's
 * onEditTextFocusChanged; unbind clears both fields again.
 */
package com.zalratra.walc.view;

import android.view.View;

import butterknife.ButterKnife;

import com.walcinc.walc.R;

public class ClearEditTextLayout$$ViewBinder<T extends ClearEditTextLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout lacking
    // either view fails here at bind time.
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText' and method 'onEditTextFocusChanged'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEditTextFocusChanged(hasFocus);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_text_clear_button, "field 'clearButton'");
    target.clearButton = finder.castView(view, R.id.edit_text_clear_button, "field 'clearButton'");
  }

  @Override
  public void unbind(T target) {
    target.editText = null;
    target.clearButton = null;
  }
}
