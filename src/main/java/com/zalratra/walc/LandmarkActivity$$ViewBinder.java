/*
 * ButterKnife binder for LandmarkActivity. bind finds the required logo, question text and
 * progress views and stores them in the activity's fields. It then puts a debounced click listener
 * on each of the back, yes and nope buttons, which calls the matching activity method. unbind
 * clears the three view fields, and the button listeners stay on their views.
 */
package com.zalratra.walc;

import android.view.View;

import com.walcinc.walc.R;

public class LandmarkActivity$$ViewBinder<T extends com.zalratra.walc.LandmarkActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.landmark_logo, "field 'landMarkLogo'");
    target.landMarkLogo = finder.castView(view, R.id.landmark_logo, "field 'landMarkLogo'");
    view = finder.findRequiredView(source, R.id.do_you_see_text, "field 'doYouSeeText'");
    target.doYouSeeText = finder.castView(view, R.id.do_you_see_text, "field 'doYouSeeText'");
    view = finder.findRequiredView(source, R.id.landmark_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.landmark_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.button_back, "method 'onBackClicked'");
    // The debouncing listener keeps rapid repeated taps from running onBackClicked several times
    // in quick succession.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onBackClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.button_yes, "method 'onYesClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onYesClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.button_nope, "method 'onNopeClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onNopeClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.landMarkLogo = null;
    target.doYouSeeText = null;
    target.progressBar = null;
  }
}
