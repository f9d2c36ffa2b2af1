/*
 * Turns one step of a route into display data for a step list: time and instruction text, icons,
 * line and dot colours, polylines and places. An instance comes from create() and must get init()
 * before any getter that reads its fields is used. The position chooses where text comes from:
 * FIRST and MIDDLE read the tactic, and LAST reads the direction's duration and drops tactic text
 * and icons. The state and the ended flag choose the drawable and colour resources.
 */
package com.zalratra.walc.logic.entities.steps;

import android.content.Context;

import com.zalratra.walc.util.NavigationFormatter;
import com.zalratra.walc.logic.entities.ManeuverType;
import com.zalratra.walc.logic.entities.UIDirection;
import com.zalratra.walc.logic.entities.UIPlace;
import com.zalratra.walc.logic.entities.UITactic;
import com.walcinc.walc.R;

import java.util.List;

public class JourneyStep implements StepInfo {
    public static final String TAG = JourneyStep.class.getSimpleName();

    private Context context;

    private StepState state;
    private StepPosition position;
    private UITactic tactic;
    private UIDirection direction;
    private boolean ended;

    public static JourneyStep create() {
        return new JourneyStep();
    }

    private JourneyStep() {
    }

    /**
     * Sets every field at once; until this runs the fields are null, so getters that read
     * position, state or tactic throw NullPointerException.
     */
    public void init(Context context,
                     StepState state,
                     StepPosition position,
                     UITactic tactic,
                     UIDirection direction,
                     boolean ended) {
        this.context = context;
        this.position = position;
        this.state = state;
        this.tactic = tactic;
        this.direction = direction;
        this.ended = ended;
    }

    @Override
    public String getTimeText() {
        String stepTitle = null;
        // A null position throws NullPointerException here. LAST shows a clock time from the
        // direction's duration instead of the tactic's duration.
        switch (position){
            case FIRST:
            case MIDDLE:
                stepTitle = tactic.getTimeText();
                break;
            case LAST:
                stepTitle = NavigationFormatter.formatClockTime(direction.getDurationInSeconds());
                break;
        }
        return stepTitle;
    }

    @Override
    public String getInstructionText(int index) {
        // Text for every position is built by NavigationFormatter, which gets both the direction
        // and the tactic, so either may be read.
        return NavigationFormatter.getInstructionText(position, direction, tactic, index);
    }

    @Override
    public String getSubtitle() {
        // LAST has no tactic text and returns an empty string; FIRST and MIDDLE use the tactic's
        // subtitle.
        return position.equals(StepPosition.LAST) ? "" : tactic.getSubtitle();
    }

    public int getIconRes() {
        // Once ended, only DONE and FINISHED are accepted; CURRENT or NEXT then make
        // getEndedIconRes throw IllegalArgumentException.
        return ended ? getEndedIconRes() : getActiveIconRes();
    }

    private int getEndedIconRes() {
        int iconResId = -1;
        switch ((state)){
            case DONE:
                iconResId = R.drawable.ic_list_journey_ended;
                break;
            case FINISHED:
                iconResId = R.drawable.ic_list_user_green;
                break;
            default:
                throw new IllegalArgumentException("Unknown step state");
        }
        return iconResId;
    }

    private int getActiveIconRes() {
        int iconResId = -1;
        switch ((state)){
            case DONE:
                iconResId = R.drawable.ic_list_journey_checked;
                break;
            case FINISHED:
                iconResId = R.drawable.ic_list_user_green;
                break;
            case CURRENT:
                iconResId = R.drawable.ic_list_user_blue;
                break;
            case NEXT:
                iconResId = R.drawable.ic_list_journey_unchecked;
                break;
            default:
                throw new IllegalArgumentException("Unknown step state");
        }
        return iconResId;
    }

    public int getSmallIconRes() {
        // LAST returns 0 in place of a maneuver icon; other positions map the tactic's maneuver
        // value to a ManeuverType and then to a small drawable.
        return position.equals(StepPosition.LAST) ? 0 : NavigationFormatter.getManeuverSmallIcon(ManeuverType.fromValue(tactic.getManeuver()));
    }

    @Override
    public int getLargeIconRes() {
        return 0;
    }

    @Override
    public String getPlaceLogoUrl(int ind) {
        // LAST yields null for any index; other positions look up the logo on the tactic.
        return position.equals(StepPosition.LAST) ? null : tactic.getPlaceLogoUrl(ind);
    }

    @Override
    public String getPlaceTacticId(int ind) {
        return "";
    }

    /**
     * FIRST has only a following step and LAST only a preceding one; MIDDLE reports both.
     */
    public boolean hasPrevious() {
        return position == StepPosition.LAST || position == StepPosition.MIDDLE;
    }

    public boolean hasNext() {
        return position == StepPosition.FIRST || position == StepPosition.MIDDLE;
    }

    public int getLineColorRes() {
        // Ended overrides the state, so every state gets the green line.
        return ended ? R.color.walc_finished_green : getLineColorForState();
    }

    private int getLineColorForState() {
        // Teal is the default, and DONE and CURRENT keep it because their cases break without
        // reassigning.
        int colorResId = R.color.walc_teal;
        switch (state){
            case DONE:
                break;
            case CURRENT:
                break;
            case NEXT:
                colorResId = R.color.walc_light_shadow;
                break;
            case FINISHED:
                colorResId = R.color.walc_finished_green;
                break;
            default:
                throw new IllegalArgumentException("unknown step state");
        }
        return colorResId;
    }

    public int getDotColorRes() {
        return ended ? R.color.walc_finished_green : getDotColorForState();
    }

    /**
     * The dot differs from the line for CURRENT: for example, a CURRENT step that has not ended
     * gets a teal line but a light shadow dot.
     */
    private int getDotColorForState() {
        int colorResId;
        switch (state){
            case DONE:
                colorResId = R.color.walc_teal;
                break;
            case FINISHED:
                colorResId = R.color.walc_finished_green;
                break;
            case CURRENT:
            case NEXT:
                colorResId = R.color.walc_light_shadow;
                break;
            default:
                throw new IllegalArgumentException("unknown step state");
        }
        return colorResId;
    }

    @Override
    public String getIncomingPolyline() {
        // Both polylines read the tactic even for LAST, so tactic must be non-null there too.
        return tactic.getIncomingPolyline();
    }

    @Override
    public String getOutgoingPolyline() {
        return tactic.getOutgoingPolyline();
    }

    @Override
    public boolean isEnabled(int ind) {
        // Returns true for any index, so no place is ever disabled.
        return true;
    }

    @Override
    public List<UIPlace> getPlaces() {
        return tactic.getPlaces();
    }
}
