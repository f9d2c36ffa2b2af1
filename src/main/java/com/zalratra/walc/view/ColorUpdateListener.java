/*
 * Applies the color from each animation frame to the helper's status bar.
 */
package com.zalratra.walc.view;

import android.animation.ValueAnimator;

class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final ColorAnimationHelper helper;

  ColorUpdateListener(ColorAnimationHelper colorAnimationHelper) {
    this.helper = colorAnimationHelper;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // The animator must produce Integer values, such as ARGB colors; any other type throws
    // ClassCastException here.
    this.helper.setStatusBarColor((Integer)valueAnimator.getAnimatedValue());
  }
}
