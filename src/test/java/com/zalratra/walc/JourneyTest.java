/*
 * Drives whole journeys through the UI. startJourney sets a fix, routes Clocktower to Tamarind,
 * and waits for RUNNING. The tests then check the map's lines, arrows, markers and camera, and the
 * guide banner pager. They also check the next and can't-see buttons with their votes on the
 * server, the finished state, the journey list dialog, rerouting after the user moves, and
 * closing. Map state is read from the GoogleMap that map() fetches asynchronously, and positions
 * are matched within 1e-6 degrees.
 */
package com.zalratra.walc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.walcinc.walc.R;
import com.zalratra.walc.databinding.GuideJourneyBinding;
import com.zalratra.walc.databinding.RowJourneyBinding;
import com.zalratra.walc.logic.entities.UIDirection;
import com.zalratra.walc.view.ClearEditTextLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/** Jobs 9 to 12: the journey, reached by routing from Old Clocktower to Tamarind Table (no towards-places). */
public class JourneyTest extends AppTestBase {

    @Test
    public void journeyIsDrawnOnTheMapAndFollowsTheBanner() {
        startJourney();
        GoogleMap map = map();
        UIDirection direction = activity.journeyManager.getDirection();
        // The expected geometry is an L shape: from start south to corner at the same longitude,
        // then east to end at the same latitude.
        LatLng start = new LatLng(40.71286, -74.00723);
        LatLng corner = new LatLng(40.70989, -74.00723);
        LatLng end = new LatLng(40.70989, -74.00318);

        assertTrue(activity.findViewById(R.id.home_toolbar_journey).isShown());
        assertFalse(activity.findViewById(R.id.home_toolbar_normal).isShown());
        // Checked at once after RUNNING: the journey toolbar replaces the normal one and shows the
        // arrival time.
        assertEquals("Arrive in 8 mins", ((TextView) activity.findViewById(R.id.home_toolbar_arrival)).getText().toString());
        List<Polyline> lines = map.getPolylines();
        // Four lines. Index 0 spans the whole route, and index 2 is the current step's leg, which
        // is start to corner at step 0.
        assertEquals(4, lines.size());
        assertSameLine(lines.get(0), start, end);
        assertSameLine(lines.get(2), start, corner);
        assertNotNull(markerAt(map, end, R.drawable.ic_finish_marker_green));
        // The flat markers are the direction arrows; there are four, with at least one at the end
        // and one at the corner.
        List<LatLng> arrows = map.getMarkers().stream().filter(Marker::isFlat).map(Marker::getPosition).collect(Collectors.toList());
        assertEquals(4, arrows.size());
        assertTrue(arrows.stream().anyMatch(p -> near(p, end)) && arrows.stream().anyMatch(p -> near(p, corner)));
        // The first place of the first tactic, found by exact position with icon id 0, meaning its
        // icon is not a drawable resource.
        Marker place = markerAt(map, direction.getTactics().get(0).getPlaces().get(0).getLocation(), 0);
        // Waits until that marker's bitmap is no longer the default background bitmap, i.e. the
        // marker image has been replaced after loading.
        waitFor(() -> place.getIcon().getBitmap() != ((BitmapDrawable) app.getDrawable(R.drawable.ic_marker_default_bg)).getBitmap());
        // At step 0 the camera target lies inside the box spanned by start and corner.
        assertTrue(between(map.getCameraPosition().target, start, corner));

        ViewPager pager = activity.findViewById(R.id.guide_banner_pager);
        // The pager has one page more than the route has tactics.
        assertEquals(direction.getTactics().size() + 1, pager.getAdapter().getCount());
        assertEquals("Go towards Old Clocktower", pageTitle(pager, 0));
        // Moving the pager to page 2 moves the journey to step 2, and then both the leg line at
        // index 2 and the camera follow to the corner-to-end leg.
        pager.setCurrentItem(2);
        waitFor(() -> activity.journeyManager.getStepIndex() == 2);
        assertSameLine(map.getPolylines().get(2), corner, end);
        assertTrue(between(map.getCameraPosition().target, corner, end));

        // A second route from Pantry reuses the same pager, so its page 0 title must be rebuilt
        // for the new route.
        closeJourney();
        routeBetween("Pantry", "Tamarind");
        waitFor(() -> activity.journeyManager.getState() == Journey.JourneyState.RUNNING);
        // Page 0 may not be laid out yet after the rebuild; pageTitle gives null until it is.
        waitFor(() -> pageTitle(pager, 0) != null);
        assertEquals("Go towards Pantry & Plum", pageTitle(pager, 0));
    }

    @Test
    public void nextUpvotesCantSeeDownvotesAndTheEndIsGreen() {
        startJourney();
        GoogleMap map = map();
        Journey journey = activity.journeyManager;
        // Counted before can't-see, which removes one place from the current step.
        int places = journey.getCurrentStep().getPlaces().size();
        // The first place is downvoted on the server under its placeTacticId and then dropped from
        // the step.
        String unseen = journey.getFirstPlace().getPlaceTacticId();
        tap(R.id.button_cant_see);
        waitFor(() -> server.getDownvotes(unseen) == 1);
        assertEquals(places - 1, journey.getCurrentStep().getPlaces().size());
        // After the removal a different place is first, and that is the one next will upvote.
        String seen = journey.getFirstPlace().getPlaceTacticId();
        assertNotEquals(unseen, seen);
        tap(R.id.button_next);
        waitFor(() -> server.getUpvotes(seen) == 1);
        // Next upvotes the first place and then advances from step 0 to step 1.
        assertEquals(1, journey.getStepIndex());
        tap(R.id.button_next);
        // Two more taps from step 1 end the journey on this route.
        tap(R.id.button_next);

        assertEquals(Journey.JourneyState.FINISHED, journey.getState());
        // Finishing turns both the journey toolbar background and the status bar to the finished
        // greens.
        assertEquals(app.getColor(R.color.walc_finished_green), ((ColorDrawable) activity.findViewById(R.id.home_toolbar_journey).getBackground()).getColor());
        assertEquals(app.getColor(R.color.walc_finished_green_dark), activity.getWindow().getStatusBarColor());
        ImageView completion = activity.findViewById(R.id.marker_animation);
        // The completion animation is running right after finishing. It later hides, and the user
        // marker at the route's end takes the complete icon.
        assertTrue(completion.isShown() && ((AnimationDrawable) completion.getDrawable()).isRunning());
        waitFor(() -> markerAt(map, new LatLng(40.70989, -74.00318), R.drawable.ic_user_complete_49) != null && !completion.isShown());
        tap(R.id.finished_done_button);
        // Done resets the journey to NOT_STARTED and brings back the where button and the normal
        // toolbar.
        assertEquals(Journey.JourneyState.NOT_STARTED, journey.getState());
        assertTrue(activity.findViewById(R.id.button_where).isShown());
        assertTrue(activity.findViewById(R.id.home_toolbar_normal).isShown());
    }

    @Test
    public void journeyListMovesTheJourneyToATappedStep() {
        startJourney();
        // One next first, so step 1 is current when the list opens.
        tap(R.id.button_next);
        JourneyListDialogFragment list = openJourneyList();
        // The dialog's window is stretched to the full height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, list.getDialog().getWindow().getAttributes().height);
        assertEquals("Arrive in 8 mins", ((TextView) list.getDialog().findViewById(R.id.directions_title)).getText().toString());
        RecyclerView rows = list.getDialog().findViewById(R.id.journey_list);
        // This route gives four rows.
        assertEquals(4, rows.getAdapter().getItemCount());
        // Row 1 is the current step; its binding is read with DataBindingUtil to check the title
        // and status icon.
        RowJourneyBinding current = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Turn left by First Cobble Trust", current.titleText.getText().toString());
        assertTrue(current.titleText.isShown() && current.statusIcon.getDrawable() != null);

        // Tapping row 2 dismisses the list and moves the journey, the pager and the current leg
        // line to step 2, staying RUNNING.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> !list.isAdded());
        assertEquals(2, activity.journeyManager.getStepIndex());
        assertEquals(Journey.JourneyState.RUNNING, activity.journeyManager.getState());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.guide_banner_pager)).getCurrentItem());
        // Index 2 now holds the corner-to-end leg.
        assertSameLine(map().getPolylines().get(2), new LatLng(40.70989, -74.00723), new LatLng(40.70989, -74.00318));

        JourneyListDialogFragment again = openJourneyList();
        // Closing the list with its close button leaves the step unchanged.
        again.getDialog().findViewById(R.id.dialog_close).performClick();
        waitFor(() -> !again.isAdded());
        assertEquals(2, activity.journeyManager.getStepIndex());
    }

    @Test
    public void closeResetsToStartAndAMovedUserIsOfferedAReroute() {
        startJourney();
        GoogleMap map = map();
        // A new fix away from the route; the test waits until the visible user marker appears.
        deviceAt(40.7110, -74.0050);
        waitFor(() -> userMarker(map) != null);
        // The directions count is taken before rerouting, so exactly one more request must follow.
        int routes = server.getDirectionsCount();
        UIDirection first = activity.journeyManager.getDirection();
        // Tapping the user marker offers the reroute dialog.
        map.clickMarker(userMarker(map));
        AlertDialog reroute = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.reroute_journey_message), ((TextView) reroute.findViewById(android.R.id.message)).getText().toString());
        reroute.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new direction is told apart by object identity and must be RUNNING again.
        waitFor(() -> activity.journeyManager.getDirection() != first && activity.journeyManager.getState() == Journey.JourneyState.RUNNING);
        assertEquals(routes + 1, server.getDirectionsCount());
        // After the reroute, the whole-route line starts at the moved fix and still ends at the
        // same end point.
        assertSameLine(map.getPolylines().get(0), new LatLng(40.7110, -74.0050), new LatLng(40.70989, -74.00318));

        activity.findViewById(R.id.toolbar_journey_close).performClick();
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.sure_close_journey_message), ((TextView) sure.findViewById(android.R.id.message)).getText().toString());
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.journeyManager.getState() == Journey.JourneyState.NOT_STARTED);
        assertTrue(activity.findViewById(R.id.button_where).isShown());
        assertTrue(activity.findViewById(R.id.home_toolbar_normal).isShown());
        // Confirming close also clears both place fields and removes every polyline.
        assertEquals("", ((ClearEditTextLayout) activity.findViewById(R.id.home_where_from_edit_text)).getText());
        assertEquals("", ((ClearEditTextLayout) activity.findViewById(R.id.home_where_to_edit_text)).getText());
        assertTrue(map.getPolylines().isEmpty());
    }

    private JourneyListDialogFragment openJourneyList() {
        tap(R.id.home_toolbar_show_list);
        // The tag under which the app adds the list dialog fragment.
        JourneyListDialogFragment list = (JourneyListDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("show_journey_list");
        assertTrue(list.getDialog().isShowing());
        return list;
    }

    private static Marker userMarker(GoogleMap map) {
        // The user marker is the visible one titled user_location_marker, or null while none is
        // shown.
        return map.getMarkers().stream().filter(m -> m.isVisible() && "user_location_marker".equals(m.getTitle())).findFirst().orElse(null);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idles once, so the click's effects settle before the caller asserts.
        waitFor(() -> true);
    }

    private void startJourney() {
        deviceAt(40.7128, -74.0060);
        launch();
        // Every test using this starts from the same fix and the same two queries, so the route is
        // the same each time.
        routeBetween("Clocktower", "Tamarind");
        waitFor(() -> activity.journeyManager.getState() == Journey.JourneyState.RUNNING);
    }

    private void closeJourney() {
        activity.findViewById(R.id.toolbar_journey_close).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.journeyManager.getState() == Journey.JourneyState.NOT_STARTED);
    }

    private GoogleMap map() {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        waitFor(() -> map[0] != null);
        return map[0];
    }

    private static boolean near(LatLng a, LatLng b) {
        // Equal within 1e-6 degrees on both axes; for example, 40.709890 and 40.7098905 match.
        return Math.abs(a.latitude - b.latitude) < 1e-6 && Math.abs(a.longitude - b.longitude) < 1e-6;
    }

    private static boolean between(LatLng target, LatLng a, LatLng b) {
        // Inside the box spanned by a and b, widened by 1e-6 on each side. For the start-to-corner
        // leg that box is a thin strip at longitude -74.00723.
        return target.latitude >= Math.min(a.latitude, b.latitude) - 1e-6 && target.latitude <= Math.max(a.latitude, b.latitude) + 1e-6
                && target.longitude >= Math.min(a.longitude, b.longitude) - 1e-6 && target.longitude <= Math.max(a.longitude, b.longitude) + 1e-6;
    }

    private static void assertSameLine(Polyline line, LatLng from, LatLng to) {
        List<LatLng> points = line.getPoints();
        // Only the first and last points are compared; the points in between are not checked.
        assertTrue(near(from, points.get(0)) && near(to, points.get(points.size() - 1)));
    }

    private static Marker markerAt(GoogleMap map, LatLng position, int icon) {
        // Unlike near, the position must equal exactly, and the icon is compared by resource id.
        return map.getMarkers().stream().filter(m -> m.isVisible() && m.getPosition().equals(position) && m.getIcon().getResourceId() == icon)
                .findFirst().orElse(null);
    }

    private static String pageTitle(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages carry their position under the guide_banner tag key and their binding as the
            // plain tag. Only laid-out children are searched, so a page that isn't laid out gives
            // null. Calling equals on the Integer also copes with pages whose tag is null.
            if (Integer.valueOf(position).equals(page.getTag(R.id.guide_banner))) {
                return ((GuideJourneyBinding) page.getTag()).titleText.getText().toString();
            }
        }
        return null;
    }
}
