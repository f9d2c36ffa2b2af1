/*
 * Progress of a step; together with the ended flag it picks icons and colours.
 */
package com.zalratra.walc.logic.entities.steps;

public enum StepState {
    DONE, CURRENT, NEXT, FINISHED
}
