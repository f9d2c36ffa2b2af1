/*
 * Flips the shadowed active network between connected and disconnected, broadcasts
 * CONNECTIVITY_ACTION, and checks what the app shows in three places. At home a full no-internet
 * sad path appears, with a description. Over the suggestion list a smaller one appears, without a
 * description. During a running journey a snackbar appears and no sad path. The phases run in one
 * test, each starting from the state the previous one left.
 */
package com.zalratra.walc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.walcinc.walc.R;
import com.zalratra.walc.view.ClearEditTextLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 15: losing and regaining the network at home, in the suggestion list and during a journey. */
public class ConnectivityTest extends AppTestBase {

    private void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // One boolean chooses both states. DetailedState.valueOf(state.name()) works because
        // DetailedState also has constants named CONNECTED and DISCONNECTED.
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Always a wifi network marked available; only its connected state changes between calls.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()),
                ConnectivityManager.TYPE_WIFI, 0, true, state));
        // The broadcast is what tells the app's registered receivers that the network changed.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Lets the broadcast, and the UI changes it triggers, run before the caller asserts.
        waitFor(() -> true);
    }

    private void type(int field, String text) {
        ClearEditTextLayout layout = activity.findViewById(field);
        layout.getEditText().requestFocus();
        layout.getEditText().setText(text);
        RecyclerView list = activity.findViewById(R.id.suggestions_recycler_view);
        // Returns once suggestions are visible, without picking one; the caller taps the row it
        // wants.
        waitFor(() -> list.isShown() && list.getChildCount() > 0);
    }

    @Test
    public void lostAndRegainedNetwork() {
        deviceAt(40.7128, -74.0060);
        launch();

        // home: the full no-internet view (type 1)
        network(false);
        // The full view is told apart by having a description view. A null from shownSadPath here
        // would end in a NullPointerException rather than an assertion message.
        assertNotNull(shownSadPath(R.string.text_no_internet).findViewById(R.id.sad_path_description));
        network(true);
        assertNull(shownSadPath(R.string.text_no_internet));

        // suggestion list showing: the mini view (type 2)
        activity.findViewById(R.id.button_where).performClick();
        type(R.id.home_where_from_edit_text, "Clocktower");
        network(false);
        // The mini view is shown with the same heading but has no description view.
        assertNull(shownSadPath(R.string.text_no_internet).findViewById(R.id.sad_path_description));
        network(true);
        assertNull(shownSadPath(R.string.text_no_internet));

        // journey: the snackbar instead
        RecyclerView list = activity.findViewById(R.id.suggestions_recycler_view);
        // Picks the origin's last suggestion; the same list then serves the destination after the
        // next type call.
        list.getChildAt(list.getChildCount() - 1).performClick();
        type(R.id.home_where_to_edit_text, "Tamarind");
        list.getChildAt(list.getChildCount() - 1).performClick();
        // The network is cut only once the journey is RUNNING, so the journey case is the one
        // tested.
        waitFor(() -> activity.journeyManager.getState() == Journey.JourneyState.RUNNING);
        network(false);
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(app.getString(R.string.text_no_internet), snackbar.getText().toString());
        assertNull(shownSadPath(R.string.text_no_internet));
        network(true);
        // Reconnecting removes the snackbar, which may take an animation, hence the wait instead
        // of a direct assert.
        waitFor(() -> !snackbar.isShown());
    }
}
