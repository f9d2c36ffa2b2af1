/*
 * Connects HomeActivity's view fields and click handlers to the inflated layout through
 * ButterKnife's Finder. bind looks up each view by resource id, casts it to the field's declared
 * type and stores it on the target. It then attaches listeners that forward taps to the activity's
 * handler methods. unbind later nulls the same fourteen fields. bind must run after the layout is
 * set, because an id that is not found makes findRequiredView fail with the quoted description.
 */
package com.zalratra.walc;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.walcinc.walc.R;

/**
 * T is bounded by HomeActivity, so the binder can write the activity's package-visible fields and
 * call its handler methods directly.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * source is the object Finder searches in; HomeActivity calls ButterKnife.bind(this), so for
	 * that call it is the activity itself.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted string only feeds the failure message, naming which field or method needed
		// this id.
		view = finder.findRequiredView(source, R.id.bottomsheet, "field 'bottomsheet'");
		// castView converts the found View to the field's declared type, here
		// DismissDisableBottomSheetLayout; a layout element of another type makes the cast fail.
		target.bottomsheet = finder.castView(view, R.id.bottomsheet, "field 'bottomsheet'");
		view = finder.findRequiredView(source, R.id.root_frame_layout, "field 'rootLayout'");
		target.rootLayout = finder.castView(view, R.id.root_frame_layout, "field 'rootLayout'");
		view = finder.findRequiredView(source, R.id.home_where_container, "field 'whereContainer'");
		target.whereContainer = finder.castView(view, R.id.home_where_container, "field 'whereContainer'");
		view = finder.findRequiredView(source, R.id.home_location_input_container, "field 'locationInputContainer'");
		target.locationInputContainer = finder.castView(view, R.id.home_location_input_container, "field 'locationInputContainer'");
		view = finder.findRequiredView(source, R.id.home_where_to_edit_text, "field 'whereToEditTextLayout'");
		target.whereToEditTextLayout = finder.castView(view, R.id.home_where_to_edit_text, "field 'whereToEditTextLayout'");
		view = finder.findRequiredView(source, R.id.home_where_from_edit_text, "field 'whereFromEditTextLayout'");
		target.whereFromEditTextLayout = finder.castView(view, R.id.home_where_from_edit_text, "field 'whereFromEditTextLayout'");
		view = finder.findRequiredView(source, R.id.suggestions_recycler_view, "field 'suggestionsList'");
		target.suggestionsList = finder.castView(view, R.id.suggestions_recycler_view, "field 'suggestionsList'");
		// One lookup serves both the routeButton field and the onRouteClicked handler, so the
		// description names both.
		view = finder.findRequiredView(source, R.id.route_button, "field 'routeButton' and method 'onRouteClicked'");
		// No cast is needed because routeButton and routeLoader are declared as plain View.
		target.routeButton = view;
		// DebouncingOnClickListener ignores further clicks until the main thread has handled the
		// first, so a double tap does not run onRouteClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onRouteClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.route_loader, "field 'routeLoader'");
		target.routeLoader = view;
		view = finder.findRequiredView(source, R.id.home_toolbar_normal, "field 'normalToolbar'");
		target.normalToolbar = finder.castView(view, R.id.home_toolbar_normal, "field 'normalToolbar'");
		view = finder.findRequiredView(source, R.id.home_toolbar_journey, "field 'journeyToolbar'");
		target.journeyToolbar = finder.castView(view, R.id.home_toolbar_journey, "field 'journeyToolbar'");
		view = finder.findRequiredView(source, R.id.home_toolbar_journey_container, "field 'journeyToolbarContainer'");
		target.journeyToolbarContainer = finder.castView(view, R.id.home_toolbar_journey_container, "field 'journeyToolbarContainer'");
		view = finder.findRequiredView(source, R.id.journey_button_container, "field 'journeyButtonContainer'");
		target.journeyButtonContainer = finder.castView(view, R.id.journey_button_container, "field 'journeyButtonContainer'");
		view = finder.findRequiredView(source, R.id.home_foursquare_button_container, "field 'foursquareButtonContainer'");
		target.foursquareButtonContainer = finder.castView(view, R.id.home_foursquare_button_container, "field 'foursquareButtonContainer'");
		// The remaining four ids are needed only for their click handlers, so no field keeps them
		// and unbind does not touch them.
		view = finder.findRequiredView(source, R.id.button_where, "method 'onWhereClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onWhereClick();
			}
		});
		view = finder.findRequiredView(source, R.id.toolbar_journey_close, "method 'closeJourneyButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.closeJourneyButtonClick();
			}
		});
		view = finder.findRequiredView(source, R.id.button_home_location_back, "method 'onBackClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onBackClick();
			}
		});
		view = finder.findRequiredView(source, R.id.home_toolbar_show_list, "method 'onShowListClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onShowListClicked();
			}
		});
	}

	/**
	 * Only the fields are cleared; listeners set in bind stay attached to their views, and any
	 * later access to these fields finds null.
	 */
	@Override public void unbind(T target) {
		target.bottomsheet = null;
		target.rootLayout = null;
		target.whereContainer = null;
		target.locationInputContainer = null;
		target.whereToEditTextLayout = null;
		target.whereFromEditTextLayout = null;
		target.suggestionsList = null;
		target.routeButton = null;
		target.routeLoader = null;
		target.normalToolbar = null;
		target.journeyToolbar = null;
		target.journeyToolbarContainer = null;
		target.journeyButtonContainer = null;
		target.foursquareButtonContainer = null;
	}
}
