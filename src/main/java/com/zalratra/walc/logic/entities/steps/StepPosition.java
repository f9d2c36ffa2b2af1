/*
 * Where a step sits; LAST switches JourneyStep to direction-based text.
 */
package com.zalratra.walc.logic.entities.steps;

public enum StepPosition {
    FIRST, MIDDLE, LAST
}
