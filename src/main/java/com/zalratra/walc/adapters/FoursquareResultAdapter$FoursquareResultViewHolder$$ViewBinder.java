/*
 * ButterKnife view binder for the venue result view holder. bind looks up the required divider
 * view in the source and stores it on the holder, and unbind clears that field.
 */
package com.zalratra.walc.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.walcinc.walc.R;

public class FoursquareResultAdapter$FoursquareResultViewHolder$$ViewBinder<T extends FoursquareResultAdapter.FoursquareResultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.divider = null;
  }
}
