package com.zalratra.walc.logic.entities.steps;

import com.zalratra.walc.logic.entities.UIPlace;

import java.util.List;

/**
 * Row data read for one journey step; ind selects a place.
 */
public interface StepInfo {
    String getTitle();

    String getTimeText(int ind);

    String getSubtitle();

    int getPlaceCount();

    String getPlaceName(int ind);

    String getPlaceDescription(int ind);

    String getHeader();

    String getFooter();

    boolean isEnabled(int ind);

    List<UIPlace> getPlaces();
}
