/*
 * Terminal step that follows a route's tactics. It has no places, polylines, time or subtitle, is
 * never enabled, and always shows the journey-ended large icon. Its one live value is the
 * instruction text, built from the owning journey's direction.
 */
package com.zalratra.walc;

import com.zalratra.walc.logic.entities.UIPlace;
import com.zalratra.walc.logic.entities.steps.StepInfo;
import com.zalratra.walc.util.NavigationFormatter;
import com.walcinc.walc.R;

import java.util.List;

class EndStep implements StepInfo {
    final JourneyImpl journey;

    EndStep(JourneyImpl journey) {
        this.journey = journey;
    }

    @Override
    public String getPlaceLogoUrl(int position) {
        return null;
    }

    @Override
    public String getPlaceTacticId(int position) {
        return "";
    }

    @Override
    public int getLargeIconRes() {
        return R.drawable.ic_list_journey_ended_large;
    }

    @Override
    public String getTimeText() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getInstructionText(int position) {
        // The direction is read at call time, so a later setDirection or reset shows up here; with
        // no direction the text is empty.
        return journey.direction == null ? "" : NavigationFormatter.getBannerFinishText(journey.direction);
    }

    @Override
    public String getIncomingPolyline() {
        return null;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public String getOutgoingPolyline() {
        return null;
    }

    @Override
    public List<UIPlace> getPlaces() {
        return null;
    }
}
