/*
 * Checks that recreating home keeps several things: the open input panel, the text of both search
 * fields, an open settings sheet, a picked origin and a running journey's toolbar. type focuses a
 * field, sets its text, waits for suggestions and can tap the last one. rotate recreates through
 * the controller and swaps in the new activity, so every later lookup goes through the new
 * instance.
 */
package com.zalratra.walc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.walcinc.walc.R;
import com.zalratra.walc.view.ClearEditTextLayout;

import org.junit.Test;

/** Job 16: recreation keeps the stage, the search fields and the settings sheet. */
public class RotationTest extends AppTestBase {

    /** Types into the field and picks the last suggestion listed, or only types if pick is false. */
    private String type(ClearEditTextLayout field, String text, boolean pick) {
        field.getEditText().requestFocus();
        field.getEditText().setText(text);
        RecyclerView list = activity.findViewById(R.id.suggestions_recycler_view);
        waitFor(() -> list.isShown() && list.getChildCount() > 0);
        if (pick) {
            // The last suggestion listed is tapped, not the first.
            list.getChildAt(list.getChildCount() - 1).performClick();
            waitFor(() -> true);
        }
        // The returned text is whatever the pick wrote, so the test can compare it exactly after
        // recreation.
        return field.getText();
    }

    private void rotate() {
        controller.recreate();
        // recreate builds a new instance; without this the activity field would still point at the
        // destroyed one.
        activity = controller.get();
        waitFor(() -> true);
    }

    @Test
    public void stageFieldsAndSheetSurviveRecreation() {
        deviceAt(40.7128, -74.0060);
        launch();
        activity.findViewById(R.id.button_where).performClick();
        String origin = type(activity.whereFromEditTextLayout, "Clocktower", true);
        // Without a pick, Tamar stays as plain typed text with no place behind it.
        type(activity.whereToEditTextLayout, "Tamar", false);
        activity.findViewById(R.id.toolbar_settings).performClick();

        rotate();
        assertEquals(0, activity.locationInputContainer.getTranslationX(), 0);
        assertEquals(origin, activity.whereFromEditTextLayout.getText());
        assertEquals("Tamar", activity.whereToEditTextLayout.getText());
        BottomSheetLayout sheet = activity.findViewById(R.id.bottomsheet);
        // The settings sheet opened before recreation is showing again.
        assertTrue(sheet.findViewById(R.id.settings_share).isShown());
        activity.onBackPressed();
        assertFalse(sheet.isSheetShowing());

        // the origin is still picked: picking the destination routes
        type(activity.whereToEditTextLayout, "Tamarind", true);
        waitFor(() -> activity.journeyManager.getState() == Journey.JourneyState.RUNNING);

        rotate();
        assertTrue(activity.findViewById(R.id.home_toolbar_journey).isShown());
        // After the second recreation the journey toolbar shows and the where panel stays hidden.
        assertFalse(activity.findViewById(R.id.home_where_container).isShown());
    }
}
