/*
 * Finds home_toolbar_journey in the source, casts it into the target's journeyToolbar field, and
 * nulls that field again on unbind; no listeners are attached.
 */
package com.zalratra.walc.view;

import android.view.View;

import butterknife.ButterKnife;

import com.walcinc.walc.R;

public class ColorAnimationHelper$$ViewBinder<T extends ColorAnimationHelper> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_toolbar_journey, "field 'journeyToolbar'");
    target.journeyToolbar = finder.castView(view, R.id.home_toolbar_journey, "field 'journeyToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.journeyToolbar = null;
  }
}
