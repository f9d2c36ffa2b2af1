/*
 * Drives the landmark screen that home starts for result code 102 once a route has towards-places,
 * and checks what each answer does to home's journey. openLandmarks must run first: it takes
 * home's start request, keeps it in landmarkRequest, stops home and builds the screen under the
 * landmarks controller. tapLandmark then clicks through that controller. Only when the click
 * finishes the screen does it hand the result back to home, in the order a device uses. After each
 * handover the tests read the journey state through home's journeyManager.
 */
package com.zalratra.walc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.walcinc.walc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Job 8: the "do you see" screen that a route with towards-places opens (Old Clocktower to Pantry & Plum has two). */
public class LandmarkTest extends AppTestBase {

    /**
     * Controller of the landmark screen built by openLandmarks; tapLandmark tears it down once the
     * screen finishes.
     */
    private ActivityController<LandmarkActivity> landmarks;
    /**
     * Home's start request for the landmark screen; its intent is reused so the result goes back
     * to request 102.
     */
    private IntentForResult landmarkRequest;

    @Test
    public void yesStartsTheJourneyWithThePlace() {
        deviceAt(40.7128, -74.0060);
        launch();
        routeBetween("Clocktower", "Pantry");
        LandmarkActivity screen = openLandmarks();
        ImageView logo = screen.findViewById(R.id.landmark_logo);
        // The question text is read only once the logo has a drawable and the progress view has
        // stopped showing.
        waitFor(() -> logo.getDrawable() != null && screen.findViewById(R.id.landmark_progress).getVisibility() != View.VISIBLE);
        assertEquals("Do you see Mariners Arch?", ((TextView) screen.findViewById(R.id.do_you_see_text)).getText().toString());

        // Nope on Mariners Arch leaves the screen open and moves on to the next place, Old
        // Clocktower.
        tapLandmark(R.id.button_nope);
        assertEquals("Do you see Old Clocktower?", ((TextView) screen.findViewById(R.id.do_you_see_text)).getText().toString());
        // Tactics are counted before Yes, while the direction is still the planned one; the step
        // count after Yes must equal that count plus 2.
        int tactics = activity.journeyManager.getDirection().getTactics().size();
        tapLandmark(R.id.button_yes);

        assertEquals(Journey.JourneyState.RUNNING, activity.journeyManager.getState());
        assertTrue(activity.findViewById(R.id.home_toolbar_journey_container).isShown());
        assertEquals(tactics + 2, activity.journeyManager.getStepCount());
        assertEquals("Old Clocktower", activity.journeyManager.getFirstPlace().getName());
        // Yes leaves step 0 disabled, unlike the all-Nope path in the next test.
        assertFalse(activity.journeyManager.getCurrentStep().isEnabled(0));
    }

    @Test
    public void backCancelsAndNopeToTheEndStartsTheJourney() {
        deviceAt(40.7128, -74.0060);
        launch();
        routeBetween("Clocktower", "Pantry");
        openLandmarks();
        // Back cancels: the loader is hidden, the window is touchable again, the input panel is
        // back in place and no journey has started.
        tapLandmark(R.id.button_back);
        assertEquals(0f, activity.findViewById(R.id.route_loader).getAlpha(), 0f);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertEquals(0f, activity.findViewById(R.id.home_location_input_container).getTranslationX(), 0f);
        assertEquals(Journey.JourneyState.NOT_STARTED, activity.journeyManager.getState());

        // Routing again starts a fresh landmark request, which openLandmarks takes.
        activity.findViewById(R.id.route_button).performClick();
        openLandmarks();
        // With two towards-places, the second Nope runs out of places and closes the screen. The
        // journey still starts with Old Clocktower, and step 0 is enabled.
        tapLandmark(R.id.button_nope);
        tapLandmark(R.id.button_nope);
        assertEquals(Journey.JourneyState.RUNNING, activity.journeyManager.getState());
        assertTrue(activity.findViewById(R.id.home_toolbar_journey_container).isShown());
        assertEquals("Old Clocktower", activity.journeyManager.getFirstPlace().getName());
        assertTrue(activity.journeyManager.getCurrentStep().isEnabled(0));
    }

    /** The landmark screen that home started for result 102, opened with home stopped behind it as on a device. */
    private LandmarkActivity openLandmarks() {
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        landmarkRequest = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, landmarkRequest.requestCode);
        // Home is paused and stopped before the screen is built, as when a started activity covers
        // it.
        controller.pause().stop();
        landmarks = Robolectric.buildActivity(LandmarkActivity.class, landmarkRequest.intent).setup();
        return landmarks.get();
    }

    /** Taps a button of the landmark screen; when that closes it, home restarts with its result. */
    private void tapLandmark(int buttonId) {
        LandmarkActivity screen = landmarks.get();
        screen.findViewById(buttonId).performClick();
        waitFor(() -> true);
        // Nope on a place that is not the last leaves the screen open, so nothing is handed back.
        if (screen.isFinishing()) {
            landmarks.pause().stop().destroy();
            // The result arrives after restart and before resume, the order in which Android calls
            // onActivityResult on return.
            controller.restart();
            shadowOf(activity).receiveResult(landmarkRequest.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            controller.resume();
            waitFor(() -> true);
        }
    }
}
