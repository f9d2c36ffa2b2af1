/*
 * Sets the helper's journey toolbar background to each animated color frame.
 */
package com.zalratra.walc.view;

import android.animation.ValueAnimator;

class ToolbarColorListener implements ValueAnimator.AnimatorUpdateListener {
  final ColorAnimationHelper helper;

  ToolbarColorListener(ColorAnimationHelper colorAnimationHelper) {
    this.helper = colorAnimationHelper;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // Animated values must be Integer colors, or the cast throws ClassCastException.
    this.helper.journeyToolbar.setBackgroundColor(((Integer)valueAnimator.getAnimatedValue()).intValue());
  }
}
