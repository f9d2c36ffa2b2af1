/*
 * Read-only contract for a step row: time, instruction and subtitle text, a large icon, per-index
 * place logo, id and enabled lookups, polylines and places.
 */
package com.zalratra.walc.logic.entities.steps;

import com.zalratra.walc.logic.entities.UIPlace;

import java.util.List;

public interface StepInfo {
    String getTimeText();

    String getInstructionText(int ind);

    String getSubtitle();

    int getLargeIconRes();

    String getPlaceLogoUrl(int ind);

    String getPlaceTacticId(int ind);

    String getIncomingPolyline();

    String getOutgoingPolyline();

    boolean isEnabled(int ind);

    List<UIPlace> getPlaces();
}
