/*
 * Binds the views and click handlers of WalcMapBinderImpl from a layout source, the work its @Bind
 * and @OnClick annotations describe. ButterKnife.bind calls bind with the container, and
 * ButterKnife.unbind calls unbind, which nulls every bound field but leaves the click listeners on
 * their views.
 */
package com.zalratra.walc.map;

import android.view.View;

import butterknife.ButterKnife;

import com.walcinc.walc.R;

public class WalcMapBinderImpl$$ViewBinder<T extends WalcMapBinderImpl> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout, so a layout without any of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.marker_animation, "field 'markerAnimationImageView'");
        // castView casts to the field's type, and the description string again names the field if
        // the cast fails.
        target.markerAnimationImageView = finder.castView(view, R.id.marker_animation, "field 'markerAnimationImageView'");
        view = finder.findRequiredView(source, R.id.marker_animation_pulse, "field 'markerAnimationPulseImageView'");
        target.markerAnimationPulseImageView = finder.castView(view, R.id.marker_animation_pulse, "field 'markerAnimationPulseImageView'");
        view = finder.findRequiredView(source, R.id.finished_done_button, "field 'finishedDoneButton' and method 'onFinishedDoneClicked'");
        target.finishedDoneButton = finder.castView(view, R.id.finished_done_button, "field 'finishedDoneButton'");
        // The listener holds this binder and the target; the description above names
        // onFinishedDoneClicked as the handler for this view.
        view.setOnClickListener(new DoneClickListener(this, target));
        target.guideBannerPager = finder.castView(finder.findRequiredView(source, R.id.guide_banner_pager, "field 'guideBannerPager'"), R.id.guide_banner_pager, "field 'guideBannerPager'");
        target.arrivalTitle = finder.castView(finder.findRequiredView(source, R.id.home_toolbar_arrival, "field 'arrivalTitle'"), R.id.home_toolbar_arrival, "field 'arrivalTitle'");
        target.bottomButtonContainer = finder.castView(finder.findRequiredView(source, R.id.bottom_button_container, "field 'bottomButtonContainer'"), R.id.bottom_button_container, "field 'bottomButtonContainer'");
        target.journeyButtonContainer = finder.castView(finder.findRequiredView(source, R.id.journey_button_container, "field 'journeyButtonContainer'"), R.id.journey_button_container, "field 'journeyButtonContainer'");
        view = finder.findRequiredView(source, R.id.button_cant_see, "field 'cantSeeButton' and method 'cantSeeClicked'");
        // Plain View fields need no cast, so the found view is assigned directly.
        target.cantSeeButton = view;
        view.setOnClickListener(new CantSeeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.button_next, "field 'nextButton' and method 'nextClick'");
        target.nextButton = view;
        view.setOnClickListener(new NextClickListener(this, target));
        view = finder.findRequiredView(source, R.id.button_my_location, "field 'myLocationButton' and method 'myLocationClick'");
        target.myLocationButton = view;
        view.setOnClickListener(new MyLocationClickListener(this, target));
    }

    /**
     * Only fields are cleared; listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.markerAnimationImageView = null;
        target.markerAnimationPulseImageView = null;
        target.finishedDoneButton = null;
        target.guideBannerPager = null;
        target.arrivalTitle = null;
        target.bottomButtonContainer = null;
        target.journeyButtonContainer = null;
        target.cantSeeButton = null;
        target.nextButton = null;
        target.myLocationButton = null;
    }
}
