/*
 * Tests route entry on the home screen: opening the input panel, place search in both fields,
 * invalid-address dialogs, the route request and its error sad paths, leaving the panel, and
 * category search. A query typed into a field fills suggestionsList, and a picked row fills the
 * field. Once both ends are known, a directions request goes to the test server at base_url. Its
 * answer either starts the landmark screen for request 102, when the route has towards-places, or
 * starts the journey at once. The helpers wait for each step before the tests assert.
 * assertLandmarkScreen cancels each landmark request, so the next check starts from an empty
 * queue.
 */
package com.zalratra.walc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.walcinc.walc.R;
import com.zalratra.walc.view.ClearEditTextLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

/** Jobs 2 to 7: route entry on the home screen, from the launcher intent. */
public class RouteEntryTest extends AppTestBase {

    // A street corner in the places data's lower Manhattan; Copper Kettle Coffee is the nearest coffee.
    private static final double LAT = 40.7128;
    private static final double LNG = -74.0060;

    @Test
    public void whereOpensTheInputPanelWithMyLocation() {
        launchAt(LAT, LNG);
        tap(R.id.button_where);
        // Open means the input container has slid to 0 and the where container has moved off to
        // the left.
        waitFor(() -> activity.locationInputContainer.getTranslationX() == 0
                && activity.whereContainer.getTranslationX() < 0);
        assertEquals(activity.getString(R.string.text_my_location), activity.whereFromEditTextLayout.getText());
        assertEquals("", activity.whereToEditTextLayout.getText());
    }

    @Test
    public void placeSearchFillsEitherField() {
        launchAt(LAT, LNG);
        tap(R.id.button_where);
        ClearEditTextLayout from = activity.whereFromEditTextLayout;
        ClearEditTextLayout to = activity.whereToEditTextLayout;

        // Clicking the origin clears the prefilled My location text.
        from.getEditText().performClick();
        assertEquals("", from.getText());
        from.getEditText().setText("Kettle");
        // With a fix, row 0 is the My location option even for the query Kettle, so the match sits
        // at row 1.
        assertEquals(activity.getString(R.string.text_my_location), rowText(0));
        assertEquals("Copper Kettle Coffee, 23 Ashgrove Street", rowText(1));
        row(1).performClick();
        assertEquals("Copper Kettle Coffee, 23 Ashgrove Street", from.getText());
        assertEquals(View.GONE, activity.suggestionsList.getVisibility());
        // Picking the origin hides the list and moves focus to the destination.
        assertTrue(to.getEditText().hasFocus());

        to.getEditText().setText("Gilded");
        assertEquals("The Gilded Fork, 81 Quillan Street", rowText(0));
        assertEquals(1, activity.suggestionsList.getAdapter().getItemCount());
        // The clear button empties the field, and the list then goes away.
        to.findViewById(R.id.edit_text_clear_button).performClick();
        assertEquals("", to.getText());
        waitFor(() -> activity.suggestionsList.getVisibility() == View.GONE);

        to.getEditText().setText("Gilded");
        row(0).performClick();
        assertEquals("The Gilded Fork, 81 Quillan Street", to.getText());
        assertEquals(View.GONE, activity.suggestionsList.getVisibility());
        // Picking the destination also hides the keyboard.
        assertFalse(keyboardShown());
    }

    @Test
    public void suggestionsKeepTheirRowsWhenAFixArrives() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        tap(R.id.button_where);
        activity.whereFromEditTextLayout.getEditText().performClick();
        activity.whereFromEditTextLayout.getEditText().setText("Kettle");
        // Typed before any fix, the list has no My location row, so the match is row 0.
        assertEquals("Copper Kettle Coffee, 23 Ashgrove Street", rowText(0));

        deviceAt(LAT, LNG);
        // The coffee category turning enabled is taken as the sign that the fix has arrived.
        waitFor(() -> activity.findViewById(R.id.home_category_coffee).isEnabled());
        row(0).performClick();
        assertEquals("Copper Kettle Coffee, 23 Ashgrove Street", activity.whereFromEditTextLayout.getText());
    }

    @Test
    public void routeWithoutPickedPlacesAsksForThem() {
        launchAt(LAT, LNG);
        tap(R.id.button_where);

        // Routing with an empty destination shows the destination dialog and focuses that field.
        tap(R.id.route_button);
        assertDialog(R.string.invalid_destination_address);
        assertTrue(activity.whereToEditTextLayout.getEditText().hasFocus());

        activity.whereFromEditTextLayout.getEditText().performClick();
        // Text that was typed but never picked counts as no starting place.
        activity.whereFromEditTextLayout.getEditText().setText("Nowhere Street");
        tap(R.id.route_button);
        assertDialog(R.string.invalid_starting_address);
        assertTrue(activity.whereFromEditTextLayout.getEditText().hasFocus());
    }

    @Test
    public void directionsOpenTheLandmarkScreenOrStartTheJourney() {
        // Requests the server has already counted serve as the baseline for the check at the end.
        int asked = server.getDirectionsCount();
        launchAt(LAT, LNG);
        tap(R.id.button_where);

        pickDestination("Clocktower");
        assertLandmarkScreen();
        tap(R.id.route_button);
        assertLandmarkScreen();
        // Picking, the route button and the Go key each make one request, and each opens the
        // landmark screen.
        activity.whereToEditTextLayout.getEditText().onEditorAction(EditorInfo.IME_ACTION_GO);
        assertLandmarkScreen();

        // The route to Tamarind starts the journey without starting any activity for result. The
        // three Clocktower requests plus this one make the count grow by 4.
        pickDestination("Tamarind");
        waitFor(() -> activity.journeyManager.getState() == Journey.JourneyState.RUNNING);
        assertEquals(View.VISIBLE, activity.journeyToolbarContainer.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(asked + 4, server.getDirectionsCount());
    }

    @Test
    public void directionsErrorsShowTheirSadPaths() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        tap(R.id.button_where);

        // No fix yet: "My location" typed by hand has no place to start from.
        activity.whereFromEditTextLayout.getEditText().setText(activity.getString(R.string.text_my_location));
        pickDestination("Clocktower");
        // The failure surfaces as the walc_error toast.
        waitFor(() -> activity.getString(R.string.walc_error).equals(ShadowToast.getTextOfLatestToast()));

        // The device stands at Tamarind Table, so a route to it is no route.
        deviceAt(40.70989, -74.00318);
        // A server holding a token other than the app's key answers 401, which is shown as the API
        // error text.
        restartServer("another-token");
        pickDestination("Clocktower");
        waitFor(() -> shownText(activity.getString(R.string.text_api_error, 401)));

        restartServer(app.getString(R.string.walc_api_key));
        pickDestination("Tamarind");
        // A new route clears the earlier 401 text before its own outcome shows.
        assertFalse(shownText(activity.getString(R.string.text_api_error, 401)));
        waitFor(() -> shownText(activity.getString(R.string.text_no_directions)));

        // A server that takes the request and does not answer: a new query cancels the pending route.
        restartServer(null);
        // The silent socket binds the base_url port on loopback and accepts the request without
        // ever answering.
        try (ServerSocket silent = new ServerSocket(port(), 50, InetAddress.getLoopbackAddress())) {
            // accept gives up after 10 s, so a request that never comes fails the test instead of
            // hanging it.
            silent.setSoTimeout(10000);
            tap(R.id.route_button);
            Socket request = silent.accept();
            // A 50 ms read timeout makes closedByApp return false quickly while the connection is
            // still open, so waitFor can poll it.
            request.setSoTimeout(50);
            // Typing a new destination cancels the pending route, and the app closes its
            // connection.
            activity.whereToEditTextLayout.getEditText().setText("Tamarind Table");
            waitFor(() -> closedByApp(request));
        }
        // The cancelled route leaves no error text and no loader.
        assertFalse(shownText(activity.getString(R.string.text_no_directions)));
        assertEquals(0f, activity.routeLoader.getAlpha(), 0);

        // Leaving the screen while the route loads drops it and gives the route back on return.
        try (ServerSocket silent = new ServerSocket(port(), 50, InetAddress.getLoopbackAddress())) {
            silent.setSoTimeout(10000);
            pickDestination("Tamarind");
            Socket request = silent.accept();
            // Pausing and resuming while the request waits unlocks the screen: the route button is
            // enabled, the loader hidden and the window touchable.
            controller.pause().resume();
            waitFor(() -> true);
            assertTrue(activity.routeButton.isEnabled());
            assertEquals(0f, activity.routeLoader.getAlpha(), 0);
            assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // The test ends the accepted connection itself before the silent socket closes.
            request.close();
        }

        // With the silent socket closed, this route ends in the no-internet text.
        pickDestination("Clocktower");
        waitFor(() -> shownText(activity.getString(R.string.text_no_internet)));
    }

    @Test
    public void backLeavesTheInputPanel() throws Exception {
        launchAt(LAT, LNG);
        tap(R.id.button_where);
        activity.whereToEditTextLayout.getEditText().setText("Clocktower");
        waitFor(() -> activity.suggestionsList.getVisibility() == View.VISIBLE);
        row(0).performClick();

        // Back slides the panel out after a route to Clocktower has already started.
        tap(R.id.button_home_location_back);
        waitFor(() -> activity.whereContainer.getTranslationX() == 0
                && activity.locationInputContainer.getTranslationX() > 0);
        assertEquals(View.GONE, activity.suggestionsList.getVisibility());
        assertFalse(keyboardShown());
        assertFalse(shownText(activity.getString(R.string.text_location_needed)));
        assertEquals(0f, activity.routeLoader.getAlpha(), 0);
        Thread.sleep(500); // time enough for the server's answer to the cancelled route
        waitFor(() -> true);
        // Even after the server's answer has had time to arrive, no landmark screen was started,
        // so the route was dropped.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void categorySearchRoutesToANearbyVenue() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        // Category buttons stay disabled until there is a fix.
        assertFalse(activity.findViewById(R.id.home_category_coffee).isEnabled());
        deviceAt(LAT, LNG);
        waitFor(() -> activity.findViewById(R.id.home_category_coffee).isEnabled());
        tap(R.id.button_where);

        tap(R.id.home_category_coffee);
        waitFor(() -> activity.suggestionsList.getVisibility() == View.VISIBLE);
        // Four coffee venues are listed, with Copper Kettle Coffee at 36 m in row 0.
        assertEquals(4, activity.suggestionsList.getAdapter().getItemCount());
        assertEquals("Copper Kettle Coffee", venueText(0, 0));
        assertEquals("36 m", venueText(0, 1));
        row(0).performClick();
        // A venue fills the field with its name alone, without the address that place rows carry.
        assertEquals("Copper Kettle Coffee", activity.whereToEditTextLayout.getText());
        assertLandmarkScreen();

        // The destination can be searched again after a venue.
        activity.whereToEditTextLayout.getEditText().performClick();
        activity.whereToEditTextLayout.getEditText().setText("Gilded");
        assertEquals("The Gilded Fork, 81 Quillan Street", rowText(0));
    }

    // ---- steps ----

    /** Starts the app on a device with location permission, which then gets a fix at lat,lng. */
    private void launchAt(double lat, double lng) {
        // Permission goes in before launch and the fix after it.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        deviceAt(lat, lng);
        // Waiting for the coffee category to enable makes sure the fix was taken in before the
        // test goes on.
        waitFor(() -> activity.findViewById(R.id.home_category_coffee).isEnabled());
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Types into the destination and picks the first suggestion. */
    private void pickDestination(String query) {
        activity.whereToEditTextLayout.getEditText().performClick();
        activity.whereToEditTextLayout.getEditText().setText(query);
        waitFor(() -> activity.suggestionsList.getVisibility() == View.VISIBLE);
        // row waits for row 0 to be bound, so the pick never runs against an empty list.
        row(0).performClick();
    }

    /** The suggestions row at this position, once the list shows it. */
    private View row(int position) {
        RecyclerView list = activity.suggestionsList;
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the wait
        // covers both the list showing and the row being bound.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position) {
        // Place rows are a single TextView.
        return ((TextView) row(position)).getText().toString();
    }

    private String venueText(int position, int index) {
        // Venue rows hold a ViewGroup whose children are texts: index 0 is the name and index 1
        // the distance.
        return ((TextView) ((ViewGroup) ((ViewGroup) row(position)).getChildAt(0)).getChildAt(index)).getText().toString();
    }

    private boolean keyboardShown() {
        // Reads the soft-input flag of the shadow input method manager.
        return shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    private void assertDialog(int title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(title), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The single okay button is the negative one. Tapping it and waiting for dismissal leaves
        // no dialog over the next step.
        TextView okay = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.okay), okay.getText().toString());
        okay.performClick();
        waitFor(() -> !dialog.isShowing());
    }

    /** The loader shows until the landmark screen (request 102) opens; leaving it without a pick stops the loader. */
    private void assertLandmarkScreen() {
        // The loader is fully shown right after the route starts, before the landmark screen
        // opens.
        assertEquals(1f, activity.routeLoader.getAlpha(), 0);
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        // Taking the request removes it from the shadow's queue, so a later check for started
        // activities sees only new ones.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(LandmarkActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(102, started.requestCode);
        // The landmark screen is opened only for a direction with towards-places.
        assertFalse(activity.journeyManager.getDirection().getTowardsPlaces().isEmpty());
        // A cancelled result stands for leaving the screen without a pick; the loader must then
        // fade to 0.
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> activity.routeLoader.getAlpha() == 0);
    }

    private int port() {
        // The silent sockets must bind the same port the app sends its requests to.
        return android.net.Uri.parse(app.getString(R.string.base_url)).getPort();
    }

    /**
     * Returns true once the app has closed the connection or it has failed, and false while it is
     * open and silent.
     */
    private static boolean closedByApp(Socket socket) {
        try {
            // read returns -1 at end of stream, which ends the loop; any data the app sends is
            // read and dropped.
            while (socket.getInputStream().read(new byte[4096]) >= 0) {
            }
            return true;
        } catch (SocketTimeoutException e) {
            return false;
        } catch (IOException e) {
            return true;
        }
    }

    private boolean shownText(String text) {
        // Matches only text that is visible all the way down from rootLayout.
        return find(activity.rootLayout, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    private static boolean find(View view, java.util.function.Predicate<View> match) {
        // A view that is not VISIBLE hides its whole subtree, so its children are never tested.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The search is depth-first, and the first match ends it.
        if (match.test(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), match)) {
                    return true;
                }
            }
        }
        return false;
    }
}
