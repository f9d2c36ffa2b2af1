/*
 * Holds the active direction and walks its tactics as journey steps, with an end step appended
 * after the last one. Every state change goes through setState, which notifies the single
 * registered listener. Step index, state and direction are coupled. Setting a direction returns
 * the state to NOT_STARTED but leaves the index alone. updateState and addPlace restart at index
 * 0, and moving past the last tactic sets FINISHED, after which the current step is a new EndStep.
 */
package com.zalratra.walc;

import android.app.Application;

import com.zalratra.walc.logic.entities.UIDirection;
import com.zalratra.walc.logic.entities.UIPlace;
import com.zalratra.walc.logic.entities.UITactic;
import com.zalratra.walc.logic.entities.steps.StepInfo;
import com.zalratra.walc.util.NavigationFormatter;

import java.util.ArrayList;
import java.util.List;

public class JourneyImpl implements Journey {

    /**
     * Package-visible so EndStep can read it for its banner text; null until setDirection and
     * again after reset.
     */
    UIDirection direction;

    /**
     * Index into the direction's tactics; markFinished and reset set it to -1.
     */
    private int stepIndex;
    private JourneyState state = JourneyState.NOT_STARTED;
    private StateListener listener;
    private Application application;


    public JourneyImpl(Application application) {
        this.application = application;
    }

    @Override
    public UIDirection getDirection() {
        return direction;
    }

    @Override
    public void setDirection(UIDirection direction) {
        this.direction = direction;

        // A new direction returns to NOT_STARTED; stepIndex keeps its old value until updateState
        // or setStepIndex runs.
        setState(JourneyState.NOT_STARTED);
    }

    private void setState(JourneyState state) {
        this.state = state;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public void addPlace(UIPlace place) {
        // Wraps the place in a disabled go-towards tactic with empty instructions and polylines,
        // makes it the first step, then restarts from index 0; direction must already be set.
        UITactic tactic = new UITactic();
        ArrayList<UIPlace> places = new ArrayList<>();
        places.add(place);
        tactic.setPlaces(places);
        tactic.useGoTowardsManeuver();
        tactic.setEnabled(false);
        tactic.setHtmlInstructions("");
        tactic.setIncomingPolyline("");
        tactic.setOutgoingPolyline("");

        direction.getTactics().add(0, tactic);

        updateState();
    }

    @Override
    public void updateState() {
        stepIndex = 0;

        // A count of 1 means only the end step exists, e.g. a direction with no tactics or no
        // direction at all, so the journey is FINISHED at once.
        if (getStepCount() == 1) {
            setState(JourneyState.FINISHED);
        } else {
            setState(JourneyState.RUNNING);
        }
    }

    @Override
    public boolean hasPlaces() {
        StepInfo step = getCurrentStep();
        // True only when the current step has a non-empty place list; once finished, the end
        // step's null places make this false.
        return step != null && step.getPlaces() != null && !step.getPlaces().isEmpty();
    }

    @Override
    public UIPlace getFirstPlace() {
        return hasPlaces() ? getCurrentStep().getPlaces().get(0) : null;
    }

    @Override
    public void nextStep() {
        setStepIndex(stepIndex + 1);
    }

    @Override
    public void setStepIndex(int stepIndex) {
        // Any index at or past the tactic count finishes the journey, e.g. with 3 tactics,
        // nextStep from index 2 asks for 3 and marks it FINISHED.
        if (stepIndex >= direction.getTactics().size()) {
            markFinished();
        } else {
            this.stepIndex = stepIndex;

            setState(JourneyState.RUNNING);
        }
    }

    public void markFinished() {
        this.stepIndex = -1;
        setState(JourneyState.FINISHED);
    }

    @Override
    public void setStateListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearStateListener() {
        this.listener = null;
    }

    @Override
    public StepInfo getCurrentStep() {
        // While finished, the end step is returned without reading stepIndex, which markFinished
        // leaves at -1.
        if (state == JourneyState.FINISHED) {
            return createEndStep();
        }

        return getTactics() != null && !getTactics().isEmpty() ?
                getTactics().get(stepIndex) : null;
    }

    @Override
    public int getStepIndex() {
        // While finished, reports the end step's position in getSteps, e.g. 3 for three tactics,
        // not the stored -1.
        if (state == JourneyState.FINISHED && getTactics() != null) {
            return getTacticCount();
        }

        return stepIndex;
    }

    @Override
    public int getStepCount() {
        return getSteps().size();
    }

    @Override
    public List<? extends StepInfo> getSteps() {
        // A new list on each call, so adding to or removing from it leaves the direction's tactics
        // unchanged; the end step is always last.
        List<StepInfo> list = new ArrayList<>();
        if (getTacticCount() != 0) {
            list.addAll(getTactics());
        }
        list.add(createEndStep());

        return list;
    }

    @Override
    public long getRemainingTime() {
        long remainingTime = 0;
        // Only RUNNING and FINISHED report time; NOT_STARTED and WAITING_FOR_LANDMARK give 0.
        if ((state == JourneyState.RUNNING || state == JourneyState.FINISHED)) {
            if (isFinished()) {
                remainingTime = 0;
            } else {
                List<UITactic> tactics = direction.getTactics();
                int passedTime = 0;
                // Subtracts the durations of the tactics before the current one from the total,
                // e.g. at index 2 with earlier durations 60 and 120, 180 is taken off
                // getTotalDuration.
                for (int index = 0; index < stepIndex; index++) {
                    passedTime += tactics.get(index).getDurationIn();
                }

                remainingTime = getTotalDuration() - passedTime;
            }
        }

        return remainingTime;
    }

    public long getTotalDuration() {
        return NavigationFormatter.getDurationInSeconds(direction);
    }

    private boolean isFinished() {
        return state == JourneyState.FINISHED;
    }

    @Override
    public JourneyState getState() {
        return state;
    }

    private StepInfo createEndStep() {
        return new EndStep(this);
    }


    private List<UITactic> getTactics() {
        return direction != null ? direction.getTactics() : null;
    }

    private int getTacticCount() {
        return getTactics() != null && !getTactics().isEmpty() ? getTactics().size() : 0;
    }

    @Override
    public void reset() {
        // Clears direction and index; a registered listener stays and is told NOT_STARTED.
        stepIndex = -1;
        direction = null;

        setState(JourneyState.NOT_STARTED);
    }
}
