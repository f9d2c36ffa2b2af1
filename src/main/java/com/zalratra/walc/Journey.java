/*
 * Contract for journey state: the direction being followed, its steps and current step index, the
 * remaining time, and a lifecycle state from JourneyState. One StateListener at a time can be
 * registered to hear state changes, and clearStateListener removes it.
 */
package com.zalratra.walc;

import com.zalratra.walc.logic.entities.UIDirection;
import com.zalratra.walc.logic.entities.UIPlace;
import com.zalratra.walc.logic.entities.steps.StepInfo;

import java.util.List;

public interface Journey {
    enum JourneyState {
        WAITING_FOR_LANDMARK,
        RUNNING,
        FINISHED,
        NOT_STARTED
    }

    interface StateListener {
        void onStateChanged(JourneyState state);
    }

    void setStateListener(StateListener listener);
    void clearStateListener();

    StepInfo getCurrentStep();

    int getStepIndex();

    int getStepCount();

    JourneyState getState();

    boolean hasPlaces();

    UIPlace getFirstPlace();

    long getRemainingTime();

    UIDirection getDirection();

    void setDirection(UIDirection direction);

    void addPlace(UIPlace place);

    void nextStep();

    void setStepIndex(int stepIndex);

    void updateState();

    void reset();

    List<? extends StepInfo> getSteps();
}
