/*
 * Turns the current Journey's direction into the list of steps shown in the journey list. Each
 * tactic becomes one step, and one closing step follows them. Each step gets a position in the
 * list and a state relative to the journey's step index. The constructor injects the journey from
 * the application component, so that component must exist before the builder is created.
 */
package com.zalratra.walc;

import android.content.Context;

import com.zalratra.walc.logic.entities.UIDirection;
import com.zalratra.walc.logic.entities.UITactic;
import com.zalratra.walc.logic.entities.steps.JourneyStep;
import com.zalratra.walc.logic.entities.steps.StepPosition;
import com.zalratra.walc.logic.entities.steps.StepState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class JourneyItemsBuilder {
    @Inject
    Journey journey;

    public JourneyItemsBuilder() {
        WalcApplication.getInstance().getComponent().inject(this);
    }

    public List<JourneyStep> buildItems(Context context) {
        // create the list of step object for the given directions.
        UIDirection direction = this.journey.getDirection();
        int stepIndex = journey.getStepIndex();
        List<UITactic> uiTacticList = direction.getTactics();
        if (uiTacticList == null) {
            throw new IllegalArgumentException("please initialize the uiTacticList");
        }
        // There is one step per tactic plus the closing step; e.g. 3 tactics give 4 steps, and the
        // last of them gets a null tactic.
        int stepCount = uiTacticList.size() + 1;
        List<JourneyStep> items = new ArrayList<>(stepCount);
        for (int i = 0; i < stepCount; i++) {
            // pick the step position based on the position in the list.
            StepPosition position;
            if (i == 0) {
                // A lone step, with no tactics, is both first and last, so it takes LAST.
                position = stepCount == 1 ? StepPosition.LAST : StepPosition.FIRST;
            } else if (i == stepCount - 1) {
                position = StepPosition.LAST;
            } else {
                position = StepPosition.MIDDLE;
            }
            StepState state;
            if (i < stepIndex) {
                state = StepState.DONE;
            } else if (i == stepIndex) {
                // With 4 steps and stepIndex 3, the current step is the closing one and becomes
                // FINISHED; with stepIndex 1 the states are DONE, CURRENT, NEXT, NEXT.
                state = isFinalStep(stepIndex, stepCount) ? StepState.FINISHED : StepState.CURRENT;
            } else {
                state = StepState.NEXT;
            }
            JourneyStep step = JourneyStep.create();
            step.init(context, state, position,
                    i < stepCount - 1 ? uiTacticList.get(i) : null,
                    direction, isFinalStep(stepIndex, stepCount));
            items.add(step);
        }
        return items;
    }

    private boolean isFinalStep(int stepIndex, int stepCount) {
        return stepIndex == stepCount - 1;
    }
}
