/*
 * Turns route data into display text and icon resources for navigation screens. Durations and
 * arrival clock times are formatted from second counts. Instruction text is either a finish line
 * for the last step or a maneuver phrase, optionally followed by a junction word and a place name.
 * Icon lookups map maneuver types to drawables. All string lookups go through the WalcApplication
 * instance, which must exist before any of these methods run.
 */
package com.zalratra.walc.util;

import android.content.Context;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.logic.entities.ManeuverType;
import com.zalratra.walc.logic.entities.UIDirection;
import com.zalratra.walc.logic.entities.UITactic;
import com.zalratra.walc.logic.entities.steps.StepInfo;
import com.zalratra.walc.logic.entities.steps.StepPosition;
import com.walcinc.walc.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Provides formatting functionality for navigation related data.
 */
public class NavigationFormatter {

    /**
     * Shared by every formatClockTime call. The pattern gives a 12-hour clock with an AM/PM
     * marker, and Locale.US keeps those markers in English whatever the device locale.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

    /**
     * Seconds below a full minute are dropped, not rounded. For 3720 s, hours is 1 and minutes is
     * 2, giving the one-hour string, a space, then the plural minutes string. For 59 s, both parts
     * are 0 and the less-than-a-minute string is returned.
     */
    public static String formatDuration(long durationSeconds) {
        String duration = "";

        Context applicationContext = WalcApplication.getInstance().getApplicationContext();

        long hours = durationSeconds / 3600;
        // Minutes are taken modulo 60 so they count only what is left after whole hours: 7500 s
        // gives 2 hours and 5 minutes.
        long minutes = durationSeconds / 60 % 60;

        if (hours == 1) {
            duration += applicationContext.getString(R.string.hour, 1);
        } else if (hours > 1) {
            duration += applicationContext.getString(R.string.hours, hours);
        }

        // The separator appears only when both parts are present, so 3600 s yields the hour text
        // alone with no trailing space.
        if (hours > 0 && minutes > 0) {
            duration += " ";
        }

        if (minutes == 1) {
            duration += applicationContext.getString(R.string.min, 1);
        } else if (minutes > 1) {
            duration += applicationContext.getString(R.string.mins, minutes);
        }

        // This check runs last so it replaces the empty result; it also covers a negative input.
        if (hours < 1 && minutes < 1) {
            duration = applicationContext.getString(R.string.less_than_1_min);
        }

        return duration;
    }

    /**
     * The direction's duration in seconds. formatClockTime takes this as its offset.
     */
    public static long getDurationInSeconds(UIDirection direction) {
        return direction.getDurationInSeconds();
    }

    /**
     * Adds the offset in seconds, such as the value from getDurationInSeconds, to the current time
     * and formats the result. An offset of 5400 s at 2:10 pm gives "03:40 pm".
     */
    public static String formatClockTime(long secondDistance) {
        long now = System.currentTimeMillis(); //current Milliseconds
        // The long operand makes this multiplication run in long arithmetic, so large offsets do
        // not wrap as an int would.
        long arrivalTime = now + (1000 * secondDistance);

        Date date = new Date(arrivalTime);

        // Lowercasing turns the AM/PM marker into "am" or "pm".
        return timeFormat.format(date).toLowerCase();
    }

    /**
     * The last step always shows the finish text and ignores tactic and index; every other
     * position shows the tactic's maneuver text for the place at index.
     */
    public static String getInstructionText(StepPosition tacticPosition, UIDirection direction, UITactic tactic, int index) {
        if (tacticPosition.equals(StepPosition.LAST)) {
            return getFinishText(direction);
        }

        return getTacticText(tactic, index);
    }

    public static String getTacticText(UITactic tactic, int index) {
        Context applicationContext = WalcApplication.getInstance().getApplicationContext();

        // If fromValue yields null, both text helpers fall back to maneuver_none rather than
        // failing.
        ManeuverType maneuver = ManeuverType.fromValue(tactic.getManeuver());

        // The junction word and place name are appended only when a place exists at index.
        // Otherwise the bare maneuver text is returned, for example for index 2 on a tactic with
        // two places.
        if (tactic.getPlaces() != null && tactic.getPlaces().size() > index) {
            return getManeuverText(applicationContext, maneuver) + " " + getManeuverJunctionText(applicationContext, maneuver) + " " + tactic.getPlaces().get(index).getName();
        }

        return getManeuverText(applicationContext, maneuver);
    }

    /**
     * Returns null when places is null or index is past its end, so callers must handle a missing
     * logo.
     */
    public static String getPlaceLogoUrl(StepInfo stepInfo, int index) {
        if (stepInfo.getPlaces() != null && stepInfo.getPlaces().size() > index) {
            return stepInfo.getPlaces().get(index).getLogoUrl();
        }
        return null;
    }

    public static String getFinishText(UIDirection direction) {
        Context applicationContext = WalcApplication.getInstance();

        // The list form inserts a space before the end location description. getBannerFinishText
        // does not, so any spacing there must come from the resource text.
        return applicationContext.getString(R.string.maneuver_list_finish) + " " + direction.getEndLocationDescriptionText();
    }

    public static String getBannerFinishText(UIDirection direction) {
        Context applicationContext = WalcApplication.getInstance();

        return applicationContext.getString(R.string.maneuver_banner_finish) + direction.getEndLocationDescriptionText();
    }

    /**
     * Unlisted maneuver types and null both resolve to maneuver_none; the initial slight-right
     * value is always replaced before use.
     */
    private static String getManeuverText(Context context, ManeuverType maneuver) {
        int resId = R.string.maneuver_slight_right;

        if (maneuver != null) {
            switch (maneuver) {
                case TURN_LEFT:
                    resId = R.string.maneuver_turn_left;
                    break;
                case TURN_RIGHT:
                    resId = R.string.maneuver_turn_right;
                    break;
                case TURN_SHARP_RIGHT:
                    resId = R.string.maneuver_sharp_right;
                    break;
                case TURN_SHARP_LEFT:
                    resId = R.string.maneuver_sharp_left;
                    break;
                case TURN_SLIGHT_RIGHT:
                    // slight left and slight right have the same text in the maneuver list
                case TURN_SLIGHT_LEFT:
                    resId = R.string.maneuver_slight_right;
                    break;
                case CONTINUE:
                    resId = R.string.maneuver_continue;
                    break;
                case GO_TOWARDS:
                    resId = R.string.maneuver_go;
                    break;
                case MERGE:
                    resId = R.string.maneuver_merge;
                    break;
                case ROUNDABOUT_LEFT:
                    resId = R.string.maneuver_roundabout_left;
                    break;
                case ROUNDABOUT_RIGHT:
                    resId = R.string.maneuver_roundabout_right;
                    break;
                case UTURN_LEFT:
                    resId = R.string.maneuver_uturn_left;
                    break;
                case UTURN_RIGHT:
                    resId = R.string.maneuver_uturn_right;
                    break;
                case RAMP_LEFT:
                    resId = R.string.maneuver_ramp_left;
                    break;
                case RAMP_RIGHT:
                    resId = R.string.maneuver_ramp_right;
                    break;
                case FORK_LEFT:
                    resId = R.string.maneuver_fork_left;
                    break;
                case FORK_RIGHT:
                    resId = R.string.maneuver_fork_right;
                    break;
                case STRAIGHT:
                    resId = R.string.maneuver_straight;
                    break;
                case FERRY:
                    resId = R.string.maneuver_ferry;
                    break;
                case FERRY_TRAIN:
                    resId = R.string.maneuver_ferry_train;
                    break;
                case KEEP_LEFT:
                    resId = R.string.maneuver_keep_left;
                    break;
                case KEEP_RIGHT:
                    resId = R.string.maneuver_keep_right;
                    break;
                default:
                    resId = R.string.maneuver_none;
            }
        } else {
            resId = R.string.maneuver_none;
        }

        return context.getString(resId);
    }

    private static String getManeuverJunctionText(Context context, ManeuverType maneuver) {
        // Turning-type maneuvers get the "by" junction word, and straight-on or ferry types get
        // "towards"; null and any type not listed keep maneuver_none.
        int resId = R.string.maneuver_none;

        if (maneuver != null) {
            switch (maneuver) {
                case TURN_LEFT:
                case TURN_RIGHT:
                case TURN_SHARP_RIGHT:
                case TURN_SHARP_LEFT:
                case TURN_SLIGHT_RIGHT:
                case TURN_SLIGHT_LEFT:
                case ROUNDABOUT_LEFT:
                case ROUNDABOUT_RIGHT:
                case UTURN_LEFT:
                case UTURN_RIGHT:
                case RAMP_LEFT:
                case RAMP_RIGHT:
                case FORK_LEFT:
                case FORK_RIGHT:
                case KEEP_LEFT:
                case KEEP_RIGHT:
                    resId = R.string.maneuver_junction_by;
                    break;
                case CONTINUE:
                case GO_TOWARDS:
                case MERGE:
                case STRAIGHT:
                case FERRY:
                case FERRY_TRAIN:
                    resId = R.string.maneuver_junction_towards;
                    break;
            }
        }

        return context.getString(resId);
    }


    /**
     * Maps maneuvers to one of five small direction icons. Sharp turns and U-turns share the plain
     * turn icons, and ramps and forks share the slight ones. Roundabouts, keeps, ferries, null and
     * unlisted types return the transparent drawable.
     */
    public static int getManeuverSmallIcon(ManeuverType maneuver) {
        int drawable = R.drawable.transparent;

        if (maneuver != null) {
            switch (maneuver) {
                case TURN_LEFT:
                case TURN_SHARP_LEFT:
                case UTURN_LEFT:
                    drawable = R.drawable.ic_direction_left_small;
                    break;
                case TURN_RIGHT:
                case TURN_SHARP_RIGHT:
                case UTURN_RIGHT:
                    drawable = R.drawable.ic_direction_right_small;
                    break;
                case TURN_SLIGHT_RIGHT:
                case RAMP_RIGHT:
                case FORK_RIGHT:
                    drawable = R.drawable.ic_direction_slightright_small;
                    break;
                case TURN_SLIGHT_LEFT:
                case RAMP_LEFT:
                case FORK_LEFT:
                    drawable = R.drawable.ic_direction_slightleft_small;
                    break;
                case CONTINUE:
                case GO_TOWARDS:
                case MERGE:
                case STRAIGHT:
                    drawable = R.drawable.ic_direction_forward_small;
                    break;

            }
        }

        return drawable;
    }

    /**
     * Groups maneuvers exactly as getManeuverSmallIcon does but returns the large drawables,
     * falling back to the transparent one.
     */
    public static int getManeuverLargeIcon(ManeuverType maneuver) {
        int drawable = R.drawable.transparent;

        if (maneuver != null) {
            switch (maneuver) {
                case TURN_LEFT:
                case TURN_SHARP_LEFT:
                case UTURN_LEFT:
                    drawable = R.drawable.ic_direction_left_large;
                    break;
                case TURN_RIGHT:
                case TURN_SHARP_RIGHT:
                case UTURN_RIGHT:
                    drawable = R.drawable.ic_direction_right_large;
                    break;
                case TURN_SLIGHT_RIGHT:
                case RAMP_RIGHT:
                case FORK_RIGHT:
                    drawable = R.drawable.ic_direction_slightright_large;
                    break;
                case TURN_SLIGHT_LEFT:
                case RAMP_LEFT:
                case FORK_LEFT:
                    drawable = R.drawable.ic_direction_slightleft_large;
                    break;
                case CONTINUE:
                case GO_TOWARDS:
                case MERGE:
                case STRAIGHT:
                    drawable = R.drawable.ic_direction_forward_large;
                    break;

            }
        }

        return drawable;
    }

    /**
     * Like getPlaceLogoUrl, returns null when there is no place at position i.
     */
    public static String getPlaceTacticId(StepInfo stepInfo, int i) {
        if (stepInfo.getPlaces() != null && stepInfo.getPlaces().size() > i) {
            return stepInfo.getPlaces().get(i).getPlaceTacticId();
        }
        return null;
    }
}
