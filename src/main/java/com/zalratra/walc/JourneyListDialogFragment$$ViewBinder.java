/*
 * ButterKnife binder for JourneyListDialogFragment. bind finds the required list and title views
 * by id, assigns them to the fragment's fields, and wires a debounced close click to onCloseClick.
 * unbind nulls the two view fields but leaves the click listener on its view.
 */
package com.zalratra.walc;

import android.view.View;

import com.walcinc.walc.R;

public class JourneyListDialogFragment$$ViewBinder<T extends com.zalratra.walc.JourneyListDialogFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.journey_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.journey_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.directions_title, "field 'directionsTitle'");
    target.directionsTitle = finder.castView(view, R.id.directions_title, "field 'directionsTitle'");
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'onCloseClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onCloseClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.directionsTitle = null;
  }
}
