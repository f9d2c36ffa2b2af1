/*
 * Colors the journey toolbar and the window's status bar green when the injected Journey is
 * FINISHED, and in the primary colors otherwise. updateColors cancels any running animators, picks
 * from and to colors by journey state, then either animates both over 300 ms with a decelerating
 * ARGB blend or sets the target colors at once. The constructor binds the toolbar and injects the
 * Journey, so updateColors may be called as soon as it returns. It needs the activity, so it must
 * not be called after release.
 */
package com.zalratra.walc.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalratra.walc.Journey;
import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.util.SdkVersion;
import com.walcinc.walc.R;

public class ColorAnimationHelper {

	@Inject Journey journeyStore;

	@Bind(R.id.home_toolbar_journey) Toolbar journeyToolbar;

	private ValueAnimator colorAnimator;

	private ValueAnimator statusBarAnimator;

	private Activity activity;

	/**
	 * container must hold home_toolbar_journey. journeyStore is injected after binding and is read
	 * by updateColors.
	 */
	public ColorAnimationHelper(Activity activity, ViewGroup container) {
		this.activity = activity;
		ButterKnife.bind(this, container);
		WalcApplication.getInstance().getComponent().inject(this);
	}

	public void updateColors() {
		// Cancelling first stops an older animation from continuing to write colors after this
		// call has picked new ones.
		cancelAnimations();

		Integer toolbarColorFrom = 0;
		Integer toolbarColorTo = 0;
		Integer statusBarColorFrom = 0;
		Integer statusBarColorTo = 0;

		boolean journeyFinished = isJourneyFinished();

		if (journeyFinished) {
			toolbarColorTo = ContextCompat.getColor(activity, R.color.walc_finished_green);
			statusBarColorTo = ContextCompat.getColor(activity, R.color.walc_finished_green_dark);

			toolbarColorFrom = ContextCompat.getColor(activity, R.color.primary);
			statusBarColorFrom = ContextCompat.getColor(activity, R.color.primary_dark);
		} else {
			toolbarColorTo = ContextCompat.getColor(activity, R.color.primary);
			statusBarColorTo = ContextCompat.getColor(activity, R.color.primary_dark);

			toolbarColorFrom = ContextCompat.getColor(activity, R.color.walc_finished_green);
			statusBarColorFrom = ContextCompat.getColor(activity, R.color.walc_finished_green_dark);
		}

		// From Lollipop on, this animates only when the current status bar color differs from the
		// target; for example, if the journey is finished and the bar is already
		// walc_finished_green_dark, both colors are set directly. Below Lollipop the bar color
		// cannot be read, so the animation runs exactly when the journey is finished.
		if (needsColorTransition(statusBarColorTo)) {
			colorAnimator = createColorAnimator(toolbarColorFrom, toolbarColorTo);
			statusBarAnimator = createColorAnimator(statusBarColorFrom, statusBarColorTo);

			colorAnimator.addUpdateListener(new ToolbarColorListener(this));
			statusBarAnimator.addUpdateListener(new ColorUpdateListener(this));

			if (journeyFinished) {
				colorAnimator.setDuration(300);
				statusBarAnimator.setDuration(300);
			} else {
				colorAnimator.setDuration(300);
				statusBarAnimator.setDuration(300);
			}

			// One interpolator is shared by both animators, so toolbar and status bar ease along
			// the same curve.
			DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
			colorAnimator.setInterpolator(decelerateInterpolator);
			statusBarAnimator.setInterpolator(decelerateInterpolator);

			colorAnimator.start();
			statusBarAnimator.start();
		} else {
			// No transition needed: toolbar and status bar are set straight to the "to" colors.
			this.journeyToolbar.setBackgroundColor(toolbarColorTo);
			setStatusBarColor(statusBarColorTo);
		}
	}

	private void cancelAnimations() {
		if (colorAnimator != null) colorAnimator.cancel();
		if (statusBarAnimator != null) statusBarAnimator.cancel();
	}

	private boolean needsColorTransition(Integer statusBarColorTo) {
		// getStatusBarColor returns int, so the Integer is unboxed and the comparison is by value,
		// not by reference.
		return SdkVersion.isAtLeastLollipop() ? statusBarColorTo != getStatusBarColor() : isJourneyFinished();
	}

	private boolean isJourneyFinished() {
		return journeyStore.getState() == Journey.JourneyState.FINISHED;
	}

	private ValueAnimator createColorAnimator(Integer colorFrom, Integer colorTo) {
		return ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
	}

	/**
	 * Does nothing below Lollipop. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to
	 * paint the status bar with the given color.
	 */
	void setStatusBarColor( int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(color);
		}
	}

	/**
	 * Adds the same window flag as a side effect. The 0 fallback is not reached from
	 * needsColorTransition, which checks the SDK version itself.
	 */
	private int getStatusBarColor() {
		if (SdkVersion.isAtLeastLollipop()) {
			Window window = activity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			return window.getStatusBarColor();
		}
		return 0;
	}

	/**
	 * Cancels the animators before dropping the activity, so no pending frame reaches a released
	 * helper's listeners.
	 */
	public void release() {
		cancelAnimations();
		activity = null;
	}
}
