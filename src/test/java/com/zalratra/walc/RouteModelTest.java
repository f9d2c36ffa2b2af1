/*
 * Parses the fixed ANSWER with Gson and maps it through DirectionMapper into a UIDirection. The
 * tests then check three things built on that route: the route model itself, the text
 * NavigationFormatter makes from durations and tactics, and how a Journey steps through the route
 * to its end. Every test calls direction() for a fresh UIDirection, so no state passes between
 * tests. Robolectric supplies the Android runtime, including the application instance that the
 * journey test hands to JourneyImpl.
 */
package com.zalratra.walc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.zalratra.walc.api.entities.DirectionsResponse;
import com.zalratra.walc.logic.entities.DirectionMapper;
import com.zalratra.walc.logic.entities.UIDirection;
import com.zalratra.walc.logic.entities.UITactic;
import com.zalratra.walc.util.NavigationFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteModelTest {

    /**
     * Mixes in input the mapper must cope with: coordinates given as strings in turn_location and
     * end_location, a longitude of bad in t2, a place in t2 with no location, and a null third
     * tactic.
     */
    private static final String ANSWER = "{\"tactics\":["
            + "{\"id\":\"t1\",\"turn_location\":{\"latitude\":\"40.7095\",\"longitude\":\"-74.0088\"},"
            + "\"incoming_polyline\":\"\",\"outgoing_polyline\":\"kanwF~yubMsg@?\",\"maneuver\":\"go-towards\","
            + "\"bearing_in\":0,\"bearing_out\":0,\"duration_in\":100,\"duration_out\":516,\"html_instructions\":\"Head <b>north</b>\","
            + "\"places\":[{\"id\":\"park04\",\"name\":\"Little Quillan Square\",\"location\":{\"latitude\":40.70901,\"longitude\":-74.00832},"
            + "\"logo_url\":\"http://127.0.0.1:8765/logos/park04.png\",\"place_tactic_id\":\"t1-park04\"}]},"
            + "{\"id\":\"t2\",\"turn_location\":{\"latitude\":\"40.716\",\"longitude\":\"bad\"},\"maneuver\":\"turn-sharp-left\","
            + "\"duration_in\":516,\"duration_out\":193,\"places\":[{\"id\":\"cof02\",\"name\":\"Morning Ledger Roasters\"}]},"
            + "null],"
            + "\"towards_places\":[{\"id\":\"land03\",\"name\":\"Bronze Heron Statue\",\"place_tactic_id\":\"r1-towards-land03\"}],"
            + "\"distance\":992,\"duration\":709,"
            + "\"end_location\":{\"latitude\":\"40.716\",\"longitude\":\"-74.0056\"}}";

    private UIDirection direction() {
        return DirectionMapper.toUIDirection(new Gson().fromJson(ANSWER, DirectionsResponse.class));
    }

    @Test
    public void directionsAnswerBecomesRoute() {
        UIDirection direction = direction();

        // Three entries in tactics map to two tactics, so the null entry is dropped rather than
        // kept as an empty tactic.
        assertEquals(2, direction.getTactics().size());
        UITactic first = direction.getTactics().get(0);
        assertEquals("kanwF~yubMsg@?", first.getOutgoingPolyline());
        assertEquals("t1-park04", first.getPlaces().get(0).getPlaceTacticId());
        assertEquals(new LatLng(40.70901, -74.00832), first.getPlaces().get(0).getLocation());
        // The cof02 place has no location field, and the mapper leaves its location null instead
        // of failing.
        assertNull(direction.getTactics().get(1).getPlaces().get(0).getLocation());
        assertEquals("Bronze Heron Statue", direction.getTowardsPlaces().get(0).getName());
        // Comes from the top-level duration of 709, not from a sum of the tactics' durations.
        assertEquals(709, direction.getDurationInSeconds());
        assertEquals(new LatLng(40.716, -74.0056), direction.getEndLocation());
    }

    @Test
    public void durationsAndInstructionsRead() {
        // 3720 s is 62 min, shown as 1 hour 2 mins. A whole 7200 s drops the minutes part, and
        // anything under 60 s reads less than 1 min.
        assertEquals("1 hour 2 mins", NavigationFormatter.formatDuration(3720));
        assertEquals("2 hours", NavigationFormatter.formatDuration(7200));
        assertEquals("1 min", NavigationFormatter.formatDuration(60));
        assertEquals("less than 1 min", NavigationFormatter.formatDuration(59));

        UIDirection direction = direction();
        assertEquals("Go towards Little Quillan Square", NavigationFormatter.getTacticText(direction.getTactics().get(0), 0));
        assertEquals("Turn sharp left by Morning Ledger Roasters", NavigationFormatter.getTacticText(direction.getTactics().get(1), 0));
        assertEquals("Go", NavigationFormatter.getTacticText(direction.getTactics().get(0), 1));
    }

    @Test
    public void journeyWalksToFinished() {
        Journey journey = new JourneyImpl(WalcApplication.getInstance());
        journey.setDirection(direction());
        journey.updateState();

        assertEquals(Journey.JourneyState.RUNNING, journey.getState());
        // Two tactics give three steps, so the journey counts one step past its tactics, and the
        // walk ends on the second nextStep.
        assertEquals(3, journey.getStepCount());
        assertEquals(709, journey.getRemainingTime());
        journey.nextStep();
        assertEquals(1, journey.getStepIndex());
        // The 100 taken off after one step matches duration_in of t1, which leaves 609.
        assertEquals(709 - 100, journey.getRemainingTime());
        journey.nextStep();
        assertEquals(Journey.JourneyState.FINISHED, journey.getState());
        assertEquals(0, journey.getRemainingTime());
    }
}
