/*
 * Binds SettingsDetailHelper's views from a layout source by id and wires its back button to
 * SettingsDetailBackClickListener. Each lookup uses findRequiredView, so a missing id fails
 * binding, and the description string names the field or method in that failure's message. unbind
 * clears the view fields but leaves the click listener on the back button.
 */
package com.zalratra.walc.helper;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.walcinc.walc.R;

public class SettingsDetailHelper$$ViewBinder<T extends SettingsDetailHelper> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_main_layout, "field 'mainLayout'");
    target.mainLayout = view;
    view = finder.findRequiredView(source, R.id.settings_detail_layout, "field 'detailLayout'");
    target.detailLayout = view;
    view = finder.findRequiredView(source, R.id.settings_web_view_loader, "field 'loader'");
    target.loader = view;
    view = finder.findRequiredView(source, R.id.settings_toolbar_title, "field 'toolbarTitle'");
    // castView converts the found View to the field's declared type, TextView here.
    target.toolbarTitle = finder.castView(view, R.id.settings_toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.settings_web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.settings_web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.settings_toolbar_back, "method 'onSettingsDetailBackClicked'");
    view.setOnClickListener(new SettingsDetailBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mainLayout = null;
    target.detailLayout = null;
    target.loader = null;
    target.toolbarTitle = null;
    target.webView = null;
  }
}
