/*
 * Binds SettingsViewHelper's toolbar and its click handlers by id. Every lookup is optional, so
 * when an id is missing from the source the toolbar field is set to null or no click listener is
 * attached. Each clickable id gets its own listener class. unbind clears only the toolbar field
 * and leaves the click listeners on their views.
 */
package com.zalratra.walc.helper;

import android.view.View;

import butterknife.ButterKnife;

import com.walcinc.walc.R;

public class SettingsViewHelper$$ViewBinder<T extends SettingsViewHelper> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.settings_main_toolbar, null);
    // Assigned even when not found, so a later bind against a source without the toolbar resets
    // the field to null.
    target.toolbar = view;
    view = finder.findOptionalView(source, R.id.settings_toolbar_close, null);
    if (view != null) {
      view.setOnClickListener(new SettingsCloseClickListener(this, target));
    }
    view = finder.findOptionalView(source, R.id.settings_share, null);
    if (view != null) {
      view.setOnClickListener(new SettingsShareClickListener(this, target));
    }
    view = finder.findOptionalView(source, R.id.settings_terms, null);
    if (view != null) {
      view.setOnClickListener(new SettingsTermsClickListener(this, target));
    }
    view = finder.findOptionalView(source, R.id.settings_partnerships, null);
    if (view != null) {
      view.setOnClickListener(new SettingsPartnershipsClickListener(this, target));
    }
    view = finder.findOptionalView(source, R.id.settings_feedback, null);
    if (view != null) {
      view.setOnClickListener(new SettingsFeedbackClickListener(this, target));
    }
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
