/*
 * ButterKnife view binder for the place suggestion row holder. bind finds the required address
 * view, casts it to the field's TextView type and stores it, and unbind sets the field back to
 * null.
 */
package com.zalratra.walc.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.walcinc.walc.R;

public class PlaceAutoCompleteAdapter$ItemViewHolder$$ViewBinder<T extends PlaceAutoCompleteAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_address, "field 'address'");
    target.address = finder.castView(view, R.id.place_address, "field 'address'");
  }

  @Override
  public void unbind(T target) {
    target.address = null;
  }
}
